/*
 * Shows a menu of the three kinds of offline records with their saved counts, and opens the record
 * list for the kind the user taps. Each onResume reloads expense, service lead and final job rows
 * from the app database into the Offline singleton and rebuilds the list. A tap checks the
 * matching list in Offline and either shows an alert or passes a title and type to
 * FragmentOfflineRecord through MainActivity.displayView.
 */
package com.galretix.jcbindia.offline;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.LeftMenuAdapter;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.POJOLeftMenu;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;
import com.galretix.ui.dialog.AppAlertDialog;

import java.util.ArrayList;

public class FragmentOfflineData extends Fragment {


    View fragmentView;
    ListView lvOffline;
    /**
     * Rows built by createOfflineList; their order, lead then expense then service call, is what
     * the click positions 0, 1 and 2 rely on.
     */
    ArrayList<POJOLeftMenu> offlineArrayList;

    /**
     * Reloading here rather than in onCreateView refreshes the counts every time the fragment
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).updateTitle("Offline");
        offlineData();
    }

    private void initViews() {
        lvOffline = (ListView) fragmentView.findViewById(R.id.listViewOffline);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_offline_data, container, false);

        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);

        initViews();
        // The click handler reads the Offline lists filled in onResume, which runs before any tap
        // can arrive. Position 0 maps to type "lead", 1 to "expense" and 2 to "call"; an empty
        // list shows an alert instead of opening an empty screen.
        lvOffline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    if (Offline.getInstance().getServiceLead().size() == 0)
                        showAlert("service lead");
                    else
                        gotoNext("Service Lead Offline", "lead");
                }
                if (position == 1) {
                    if (Offline.getInstance().getExpense().size() == 0)
                        showAlert("expense");
                    else
                        gotoNext("Expense Offline", "expense");
                }
                if (position == 2) {
                    if (Offline.getInstance().getServiceCall().size() == 0)
                        showAlert("service call");
                    else
                        gotoNext("Service Call Offline", "call");
                }
            }
        });
        return fragmentView;
    }

    /**
     * FragmentOfflineRecord needs both arguments: it uses type to choose its list and title for
     * the toolbar.
     */
    void gotoNext(String title, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        ((MainActivity) getActivity()).displayView(new FragmentOfflineRecord(), bundle);
    }

    /**
     * A one-button alert in which msg completes the sentence, so "expense" gives "...saved data
     * for expense.".
     */
    private void showAlert(String msg) {

        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
        appAlertDialog.setDialog(getResources().getString(R.string.alert), "Uh-Oh...You don't have any saved data for " + msg + ".");
        appAlertDialog.show2Buttons(false);
        appAlertDialog.show();
        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                appAlertDialog.dismiss();
            }
        });
    }


    /**
     * Stores each freshly loaded list in Offline so FragmentOfflineRecord reads the same lists. It
     * then passes the three sizes in the parameter order of createOfflineList: service lead,
     * expense, service call.
     */
    private void offlineData() {

        //Get expense values
        ArrayList<POJOAppSubmitData> expenseSubmitData;
        expenseSubmitData = AppControl.getInstance().getAppDatabase().getAllExpenseDataForSubmit();
        Offline.getInstance().setExpense(expenseSubmitData);

        ArrayList<POJOAppSubmitData> serviceLeadData;
        serviceLeadData = AppControl.getInstance().getAppDatabase().getAllServiceLeadDataForSubmit();
        Offline.getInstance().setServiceLead(serviceLeadData);

        ArrayList<POJOAppSubmitData> finalJobData;
        finalJobData = AppControl.getInstance().getAppDatabase().getAllFinalJobDataForSubmit();
        Offline.getInstance().setServiceCall(finalJobData);

        createOfflineList(serviceLeadData.size(), expenseSubmitData.size(), finalJobData.size());
    }


    /**
     * Example: 2 leads, 0 expenses and 5 final jobs give the rows "Service Lead (2)", "Expense
     * (0)" and "Service Call (5)"; a new adapter replaces the old one on each call.
     */
    private void createOfflineList(int serviceLead, int expense, int service) {

        offlineArrayList = new ArrayList<>();
        offlineArrayList.add(new POJOLeftMenu(R.drawable.select_lead, "Service Lead (" + serviceLead + ")"));
        offlineArrayList.add(new POJOLeftMenu(R.drawable.select_expense, "Expense (" + expense + ")"));
        offlineArrayList.add(new POJOLeftMenu(R.drawable.select_service, "Service Call (" + service + ")"));

        LeftMenuAdapter leftMenuAdapter = new LeftMenuAdapter(offlineArrayList);
        lvOffline.setAdapter(leftMenuAdapter);
    }
}
