/*
 * Lists the sales leads stored locally and lets the user assign one to a person picked from a
 * searchable dialog. A tap on a row's assign button opens the picker. The chosen id and the row
 * position go to submitLead, which records the lead id and posts the assignment through the base
 * fragment's apiCall. The reply arrives in onSuccess. There, a found status deletes the lead from
 * the local database, the server message is shown, and acknowledging the alert removes the
 * fragment.
 */
package com.galretix.jcbindia.assign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfSalesLead;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.search.ListSearchDialog;
import com.galretix.ui.search.ListSearchDialogPOJO;
import com.galretix.ui.search.OnListSearchDialogSelectedListener;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.RequestParams;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAssignLead extends BaseFragment {
    View fragmentView;
    ListView lvAssignLead;
    ArrayList<POJOListOfSalesLead> pojoListOfSalesLeadArrayList;
    /**
     * Set by submitLead and read in onSuccess, so it holds the lead of the most recent request.
     */
    int salesLeadId = 0;

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("assign lead".toUpperCase());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_assign_lead, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);
        initViews();
        return fragmentView;
    }

    private void initViews() {
        lvAssignLead = (ListView) fragmentView.findViewById(R.id.listViewAssignLead);
        // Loaded once when the view is created. The adapter and submitLead both index into this
        // same list by position.
        pojoListOfSalesLeadArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfSalesLead(false);
        lvAssignLead.setAdapter(new AssignLeadAdapter(pojoListOfSalesLeadArrayList,
                new AssignLeadAdapter.AssignLead() {
                    @Override
                    public void onAssignClick(final int position) {
                        ArrayList<ListSearchDialogPOJO> data = new ArrayList<>();
                        data = AppControl.getInstance().getAppDatabase().getPOJOListOfDSE2();
                        final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
                        listSearchDialog.setTitle("Assign To");
                        listSearchDialog.setListData(data);
                        listSearchDialog.show();
                        listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                            @Override
                            public void onSelectedPositon( int id, String name) {
                                listSearchDialog.dismiss();
                                // Closes the picker first, then sends the tapped row together with
                                // the selected id as the assignee.
                                submitLead(position, id);
                            }
                        });
                    }
                }));
    }

    public void submitLead(int position, int LeadAssignTo) {
        salesLeadId = pojoListOfSalesLeadArrayList.get(position).getId();
        // The lead id and the assignee id are both sent as strings, built by concatenating with an
        // empty string.
        apiCall("JCBSalesServices/AssignReassignLead", RequestParams.getInstance().getLeadAssignTo("" + pojoListOfSalesLeadArrayList.get(position).getId(),"" + LeadAssignTo));
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        // A null response means no reply arrived, so the else branch calls timeout() instead.
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("EE=====", "" + response.toString());
                }
                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);
                try {
                    // Only the found status code removes the lead locally. Any other code still
                    // shows the server message but keeps the row.
                    if (response.getInt("MessageCode") == StatusCode.FOUND) {
                        AppControl.getInstance().getAppDatabase().delete_lead_row(salesLeadId);
                    }
                    appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getString("Message"));
                    appAlertDialog.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Acknowledging the alert dismisses it and removes the fragment through the
                // activity.
                appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                    @Override
                    public void onButton1Click() {
                        appAlertDialog.dismiss();
                        ((MainActivity) getActivity()).removeFrag(1);
                    }
                });
                // The reply is passed on to the base class after the alert is set up. A JSON error
                // inside the block above is caught there, so this still runs.
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            timeout();
        }
    }

}
