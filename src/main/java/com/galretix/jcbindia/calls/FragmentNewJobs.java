/*
 * Lists the jobs returned by getJobs(0) and lets the user accept one by tapping it. A tap stores
 * the job in jobData and sends an UpdateJobStatus request with its call id. onSuccess reads the
 * first entry of the response's Data array and either shows the server message or marks the job
 * pending in the database. In the second case it also reloads the list and opens the first job
 * screen for the stored job.
 */
package com.galretix.jcbindia.calls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOJobDetail;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.RequestParams;
import com.galretix.util.SnackToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentNewJobs extends BaseFragment{
    View fragmentView;
    ListView lvCalls;
    ArrayList<POJOJobDetail> newJobArrayList;
    /**
     * Links a tap to its later response, since onSuccess uses it for record_id; a second tap
     * before the reply replaces it.
     */
    POJOJobDetail jobData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_new_jobs, container, false);
        initViews();
        newJobArrayList = AppControl.getInstance().getAppDatabase().getJobs(0);
        lvCalls.setAdapter(new CallAdapter(newJobArrayList,true,0));
        return fragmentView;

    }

    private void initViews() {
        lvCalls = (ListView) fragmentView.findViewById(R.id.listViewNewJobs);

        lvCalls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jobData = newJobArrayList.get(position);
                apiCall("JCBService/UpdateJobStatus", RequestParams.getInstance().
                        getJobAcceptParams(jobData.getCallID()));
            }
        });
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("Accept Job Response", "" + response.toString());
                }
                try {
                    JSONArray returnedJob = response.getJSONArray("Data");
                    int status = returnedJob.getJSONObject(0).getInt("Status");
                    // On status 0, only the top-level Message is shown, and the database and list
                    // stay unchanged.
                    if (status == 0) {
                        try {
                            SnackToast.msgToast(getActivity(),response.getString("Message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other status takes the job ids from the response, not from jobData,
                        // to update the database.
                        int JobDetailsId = returnedJob.getJSONObject(0).getInt("JobDetailsId");
                        int CallID = returnedJob.getJSONObject(0).getInt("CallID");

                        AppControl.getInstance().getAppDatabase().updateJobStatusToPending(CallID,JobDetailsId);
                        // Reloads from the database so the list reflects the update; the
                        // two-argument adapter keeps boxColor 0, the same background as before.
                        newJobArrayList = AppControl.getInstance().getAppDatabase().getJobs(0);
                        lvCalls.setAdapter(new CallAdapter(newJobArrayList,true));
                        Bundle b = new Bundle();
                        b.putInt("record_id", jobData.getId());
                        ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).fragmentJobPart1, b);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Handed to the base class after processing, as it also is in the null branch
                // below.
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                // Catches anything else thrown while handling, such as a failure from the database
                // or navigation, so this branch does not rethrow.
                e.printStackTrace();
            }
        } else {
            // A null response is treated as a timeout.
            timeout();
            super.onSuccess(response, apiName);
        }
    }
}
