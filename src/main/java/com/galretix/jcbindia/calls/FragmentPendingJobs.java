/*
 * Lists the jobs returned by getJobs(1) and opens a tapped job in MainActivity's fragmentJobPart1
 * screen with its record id. While the list loads, the stored force-close flag is first cleared.
 * It is then set by comparing the stored job start JSON against this list, so it is recomputed
 * each time the view is created.
 */
package com.galretix.jcbindia.calls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOJobDetail;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPendingJobs extends Fragment {
    View fragmentView;
    ListView lvCalls;
    ArrayList<POJOJobDetail> pendingJobArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_pending_jobs, container, false);
        initViews();

        pendingJobArrayList = AppControl.getInstance().getAppDatabase().getJobs(1);

        // Set the force-close flag if the stored started job is still among the pending jobs
        AppControl.getInstance().getAppPreference().setForceClose(false);
        // Logs the flag before and after the check at error level.
        Log.e("A====",""+ AppControl.getInstance().getAppPreference().getForceClose());
        String startTime = AppControl.getInstance().getAppPreference().getJobStart();
        // With no stored start the flag stays false; unparsable JSON or a missing callId also
        // leaves it false.
        if(startTime != null){
            try {
                JSONObject startTimeObj = new JSONObject(startTime);
                // Any matching CallID sets the flag, and the loop does not stop at the first
                // match.
                for (int i=0; i<pendingJobArrayList.size(); i++){
                    if(startTimeObj.getInt("callId") == pendingJobArrayList.get(i).getCallID()
                            ){
                        AppControl.getInstance().getAppPreference().setForceClose(true);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e("B====",""+ AppControl.getInstance().getAppPreference().getForceClose());

        lvCalls.setAdapter(new CallAdapter(pendingJobArrayList,false, 1));
        return fragmentView;

    }

    private void initViews() {
        lvCalls = (ListView) fragmentView.findViewById(R.id.listViewPendingJobs);
        lvCalls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                // record_id is the row's local id, the same key the other job lists pass.
                b.putInt("record_id", pendingJobArrayList.get(position).getId());
                ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).
                                fragmentJobPart1
                    , b);
            }
        });
    }
}
