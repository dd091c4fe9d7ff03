/*
 * Shows the MTTR dashboard as a list and opens a graph screen when one of its count cells is
 * tapped. onCreateView requests the dashboard, and onSuccess turns that reply into POJOMTTR rows
 * for MTTRAdapter. A tap reaches onClickTime, which stores the row index and time bucket and then
 * requests graph data. When the graph reply arrives, the stored row's group, the bucket and the
 * raw response go into a Bundle for FragmentGraph. The graph request body is an empty JSONObject,
 * so the graph pages filter the full response by group and bucket themselves.
 */
package com.galretix.jcbindia.mttr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.mttr.graph.FragmentGraph;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.SnackToast;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMTTR extends BaseFragment implements MTTRAdapter.ViewClick {

    View fragmentView;
    /**
     * Set only from the dashboard reply, and read at the stored position in the graph branch, so
     * this list must be loaded before a graph reply arrives.
     */
    ArrayList<POJOMTTR> mttrList;

    ListView lvMttr;
    /**
     * Row index and bucket label ("24", "48", "72" or ">72") from the last tap, kept until the
     * graph reply comes back.
     */
    int position;
    String time;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_mttr, container, false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);

        lvMttr = (ListView) fragmentView.findViewById(R.id.listViewMTTR);
        // The request is made each time the view is created, so the list reloads whenever this
        // fragment's view is rebuilt.
        apiCall("JCBWebReports/MTTRDashboard", new JSONObject());
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("MTTR");
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        DebugLog.showLogCat("MTTR Response", "" + response.toString());
        // If MessageCode cannot be read, msgCode stays 0 and msg stays null, and the reply takes
        // the toast branch unless 0 equals StatusCode.FOUND.
        int msgCode = 0;
        String msg = null;
        try {
            msgCode = response.getInt("MessageCode");
            msg = response.getString("Message");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (msgCode == StatusCode.FOUND) {
            // Both checks use equalsIgnoreCase against the names passed to apiCall, so each reply
            // is told apart only by its endpoint name.
            if (apiName.equalsIgnoreCase("JCBWebReports/MTTRGraphDashboard")) {
                Bundle args = new Bundle();
                args.putString("time", time);
                args.putString("response", response.toString());
                // The graph pages match this group name, not the key name shown in the row,
                // against each entry's CustomerGroup.
                args.putString("group", mttrList.get(position).getGroupName());
                ((MainActivity) getActivity()).displayView(new FragmentGraph(), args);
            }
            if (apiName.equalsIgnoreCase("JCBWebReports/MTTRDashboard")) {
                mttrList = ParseData.getInstance().parseMTTR(response);
                lvMttr.setAdapter(new MTTRAdapter(mttrList, this));
            }
        } else {
            SnackToast.msgToast(getActivity(), msg);
        }
        super.onSuccess(response, apiName);
    }

    @Override
    public void onClickTime(int position, String time) {
        // These are stored rather than sent, because the graph request carries an empty body.
        this.position = position;
        this.time = time;
        apiCall("JCBWebReports/MTTRGraphDashboard", new JSONObject());
    }
}
