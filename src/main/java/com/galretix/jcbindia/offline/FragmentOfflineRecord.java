/*
 * Lists the saved offline records of one kind, chosen by the "type" argument ("lead", "expense" or
 * "call"), and lets the user open or delete one by database id. The list comes from the Offline
 * singleton. onResume calls updateList, which reloads all three kinds from the database, picks the
 * list for type again and resets the adapter. The OfflineRecordAdapter receives this fragment, and
 * gotoNext opens the editing fragment that matches type.
 */
package com.galretix.jcbindia.offline;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;
import com.galretix.jcbindia.offline.expense.FragmentExpenseOffline;
import com.galretix.jcbindia.offline.job.FragmentOfflineJobPart3;
import com.galretix.jcbindia.offline.lead.FragmentServiceLeadOffline;
import com.galretix.ui.dialog.AppAlertDialog;

import java.util.ArrayList;

public class FragmentOfflineRecord extends Fragment {


    View fragmentView;
    ListView lvOffline;
    /**
     * The list object held by Offline for the current type; type must be one of the three known
     * values, otherwise it stays null.
     */
    ArrayList<POJOAppSubmitData> offlineData;

    /**
     * The title comes from the arguments set in FragmentOfflineData.gotoNext.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).updateTitle(getArguments().getString("title"));

        updateList();
    }

    private void initViews() {
        lvOffline = (ListView) fragmentView.findViewById(R.id.listViewOffline);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_offlince_record, container, false);

        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);

        initViews();

        // All three checks read the same "type" argument, and at most one can match.
        if (getArguments().getString("type").equalsIgnoreCase("lead"))
            offlineData = Offline.getInstance().getServiceLead();
        if (getArguments().getString("type").equalsIgnoreCase("expense"))
            offlineData = Offline.getInstance().getExpense();
        if (getArguments().getString("type").equalsIgnoreCase("call"))
            offlineData = Offline.getInstance().getServiceCall();

        lvOffline.setAdapter(new OfflineRecordAdapter(offlineData, this));
        return fragmentView;
    }


    /**
     * Reloads all three kinds, not only the current one, so every list in Offline matches the
     * database again.
     */
    void updateList() {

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


        if (getArguments().getString("type").equalsIgnoreCase("lead"))
            offlineData = Offline.getInstance().getServiceLead();
        if (getArguments().getString("type").equalsIgnoreCase("expense"))
            offlineData = Offline.getInstance().getExpense();
        if (getArguments().getString("type").equalsIgnoreCase("call"))
            offlineData = Offline.getInstance().getServiceCall();


        // When nothing of this kind remains, such as after the last record is deleted,
        // MainActivity.removeFrag(1) is called; the adapter below is still set on the empty list.
        if (offlineData.size() == 0)
            ((MainActivity) getActivity()).removeFrag(1);


        lvOffline.setAdapter(new OfflineRecordAdapter(offlineData, this));
    }

    /**
     * bundleId is stored as "dbId" and offlineData as "offline_data" for the target screen:
     * FragmentExpenseOffline for "expense", FragmentServiceLeadOffline for "lead" and
     * FragmentOfflineJobPart3 for "call".
     */
    public void gotoNext(long bundleId, String offlineData) {
        Bundle bundle = new Bundle();
        bundle.putLong("dbId", bundleId);
        bundle.putString("offline_data", offlineData);

        if (getArguments().getString("type").equalsIgnoreCase("expense"))
            ((MainActivity) getActivity()).displayView(new FragmentExpenseOffline(), bundle);
        if (getArguments().getString("type").equalsIgnoreCase("lead"))
            ((MainActivity) getActivity()).displayView(new FragmentServiceLeadOffline(), bundle);
         if (getArguments().getString("type").equalsIgnoreCase("call"))
            ((MainActivity) getActivity()).displayView(new FragmentOfflineJobPart3(), bundle);
    }

    /**
     * Asks for confirmation first; offlineData is used only in the message text.
     */
    public void deleteRecord(final long id, String offlineData) {

        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
        appAlertDialog.setDialog(getResources().getString(R.string.alert), "Are you sure you want to delete " + offlineData + ".");
        appAlertDialog.show2Buttons(true);
        appAlertDialog.show();
        // Button 1 confirms. The id goes as a one-element string array, together with "(?)", to
        // the update method for this type. updateList then re-reads the database and rebuilds the
        // list.
        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                appAlertDialog.dismiss();

                if (getArguments().getString("type").equalsIgnoreCase("expense"))
                    AppControl.getInstance().getAppDatabase().updateExpenseDataSubmit(new String[]{"" + id}, "(?)");
                if (getArguments().getString("type").equalsIgnoreCase("lead"))
                    AppControl.getInstance().getAppDatabase().updateServiceLeadSubmit(new String[]{"" + id}, "(?)");
                if (getArguments().getString("type").equalsIgnoreCase("call"))
                    AppControl.getInstance().getAppDatabase().updateFinalJobSubmit(new String[]{"" + id}, "(?)");

                updateList();

            }
        });

        // Button 2 closes the dialog and leaves the record untouched.
        appAlertDialog.setListener2(new AppAlertDialog.OnButton2ClickListener() {
            @Override
            public void onButton2Click() {
                appAlertDialog.dismiss();
            }
        });
    }


}
