/*
 * Lists the jobs returned by getJobs(3) and opens a tapped one in FragmentJobPart3, unless the job
 * already appears in the stored final-submit data. onCreateView wires the list through initViews,
 * then loads the jobs and attaches a CallAdapter with the incomplete background and no accept
 * button. It also prepares a single-button alert that blocks reopening a call already submitted
 * offline.
 */
package com.galretix.jcbindia.calls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart3;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;
import com.galretix.jcbindia.db.pojo.POJOJobDetail;
import com.galretix.ui.dialog.AppAlertDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentInompleteJobs extends Fragment {
    View fragmentView;
    ListView lvCalls;
    ArrayList<POJOJobDetail> incompleteJobDetailArrayList;
    AppAlertDialog mandatoryFieldAlert;
    /**
     * Set during a click when a match is found and cleared before the alert shows, so each click
     * starts from false.
     */
    Boolean checkOfflineCall = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_pending_jobs, container, false);
        initViews();
        // The click listener set in initViews reads this list by position, so it has to be
        // assigned before any click arrives.
        incompleteJobDetailArrayList = AppControl.getInstance().getAppDatabase().getJobs(3);
        lvCalls.setAdapter(new CallAdapter(incompleteJobDetailArrayList,false,2));
        mandatoryFieldAlert = new AppAlertDialog(getActivity());
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });
        return fragmentView;

    }

    private void initViews() {
        lvCalls = (ListView) fragmentView.findViewById(R.id.listViewPendingJobs);
        lvCalls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each stored submission holds JSON whose JobDetailsId is compared with the
                // clicked job's; any match marks the call as already submitted offline.
                ArrayList<POJOAppSubmitData> finalJobData = AppControl.getInstance().getAppDatabase()
                        .getAllFinalJobDataForSubmit();
                for(int  i=0; i<finalJobData.size(); i++){

                    try {
                        JSONObject jobDetailsIdJson = new JSONObject(finalJobData.get(i).getData()
                                .toString());
                        if(incompleteJobDetailArrayList.get(position).getJobDetailsId() ==
                                Integer.parseInt(jobDetailsIdJson.get("JobDetailsId").toString())){
                                    checkOfflineCall = true;
                        }
                    } catch (JSONException e) {
                        // An entry whose data cannot be parsed, or that lacks JobDetailsId, is
                        // skipped and the scan goes on.
                        e.printStackTrace();
                    }
                }
                if(!checkOfflineCall) {
                    Bundle b = new Bundle();
                    // Passes the row's local id as record_id so the next screen can load its
                    // record.
                    b.putInt("record_id", incompleteJobDetailArrayList.get(position).getId());
                    ((MainActivity) getActivity()).displayView(new FragmentJobPart3(), b);
                }
                else{
                    // Reset before the alert shows, so the next click rechecks from scratch.
                    checkOfflineCall = false;
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert),
                            "Call already submitted in offline mode. " +
                                    "Kindly press Sync to submit it on " +
                                    "server and this will get removed from your Incomplete Jobs");
                    mandatoryFieldAlert.show();
                }
            }
        });
    }
}
