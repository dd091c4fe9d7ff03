/*
 * Shows a call report for one dealer as a table. The "type" argument chooses the service API: 1
 * requests the service call report, and 2 requests job details, which also needs a call type.
 * onSuccess parses either reply into POJOAssignedCall rows, and createHeaders lays them out in a
 * Table added to the fragment's layout.
 */
package com.galretix.jcbindia.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.ui.table.Table;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class FragmentReport extends BaseFragment {


    View fragmentView;
    TableLayout tlReport;

    ArrayList<POJOAssignedCall> assignedCallArrayList;
    LinearLayout linearLayout;

    public FragmentReport() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_report, container, false);
        ((MainActivity) getActivity()).showSync(false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).setOrientation(false);
        initViews();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Report");
    }

    private void initViews() {
        linearLayout = (LinearLayout) fragmentView.findViewById(R.id.linearLayout);
        // Bundle.getInt returns 0 for a missing key. An absent type starts no request, and an
        // absent dealer_id or call_type is sent as 0.
        if (getArguments().getInt("type") == 1) {
            apiCall("JCBService/GetServiceCallReport",
                    RequestParams.getInstance().getAssignedCallReportParams(getArguments().getInt("dealer_id")));
        }
        if (getArguments().getInt("type") == 2) {
            apiCall("JCBService/GetOpenPendingCompletedJobsDetail",
                    RequestParams.getInstance().getCallStatusDetailReportParams(getArguments().getInt("call_type"),
                            getArguments().getInt("dealer_id")));
        }
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {

                if (getArguments().getInt("type") == 1) {
                    DebugLog.showLogCat("Assigned call Response", "" + response.toString());
                }
                if (getArguments().getInt("type") == 2) {
                    DebugLog.showLogCat("Call Status Detail Response", "" + response.toString());
                }
                // Any exception while parsing or building the table goes to the catch below, which
                // reports a timeout as if no reply had arrived.
                assignedCallArrayList = ParseData.getInstance().parseAssignedCall(response);
                createHeaders();
                super.onSuccess(response, apiName);

            } catch (Exception ex) {
                ex.printStackTrace();
                super.timeout();
                super.onSuccess(response, apiName);
            }
        } else {
            super.timeout();
            super.onSuccess(response, apiName);
        }
    }


    /**
     * The left header is a single "Sr. No." column. The twelve right headers follow the field
     * order of POJOAssignedCall, from call ID to HMR.
     */
    void createHeaders() {

        LinkedHashMap<Object, Object[]> leftHeaders = new LinkedHashMap<>();
        leftHeaders.put("", new String[]{"Sr. No."});

        LinkedHashMap<Object, Object[]> rightHeaders = new LinkedHashMap<>();
        rightHeaders.put("", new String[]{"Call ID", "Service Engineer", "Machine Number", "Model","   Subject     ",
                "Customer Name","Customer Mobile","Call Type","Call Sub Type","Call Status","Call Create Date"
        ,"    HMR    "});

        Table table = new Table(getActivity());
        table.headers(leftHeaders, rightHeaders);
        table.data(assignedCallArrayList);
        table.setUp();
        table.loadData1();
        // addView appends, so each successful reply adds another table below any earlier one.
        linearLayout.addView(table);
    }

}
