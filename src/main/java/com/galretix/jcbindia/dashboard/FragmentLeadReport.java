/*
 * Fetches lead counts from the GetMyLeads service and draws them as a pie chart. initViews starts
 * the call as soon as the view is inflated. onSuccess decodes the reply's Data string, copies
 * seven category counts from the first element of ListOfMyLeads into a map, and hands the map to
 * showPieChart. showPieChart turns only the nonzero counts into slices.
 */
package com.galretix.jcbindia.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLeadReport extends BaseFragment {
    View fragmentView;
    PieChart pieChart;

    public FragmentLeadReport() {

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("My Leads");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_lead_report, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);
        initViews();
        return fragmentView;
    }

    private void initViews() {
        pieChart = (PieChart) fragmentView.findViewById(R.id.chart1);

        // The request starts from onCreateView, so each new view of this fragment fetches fresh
        // data.
        apiCall("JCBService/GetMyLeads", RequestParams.getInstance().getMyLeadsParams());
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("My lead response", response.toString());
                }

                JSONObject j1;
                String responseData;
                JSONArray myLeadArray;
                try {
                    // Data holds JSON as a string, so it is read as text and parsed a second time
                    // into j1.
                    responseData = response.getString("Data");
                    j1 = new JSONObject(responseData);
                    // isNull is true both for a missing key and for a JSON null, so either case
                    // leaves the chart without data.
                    if (!j1.isNull("ListOfMyLeads")) {
                        myLeadArray = j1.getJSONArray("ListOfMyLeads");
                        HashMap<String, Integer> map = new HashMap<String, Integer>();
                        // Only the first array element is read. An empty array makes
                        // getJSONObject(0) throw JSONException, and so does a missing or
                        // non-numeric count. The catch below logs the exception, and
                        // super.onSuccess still runs.
                        map.put("SparePart", myLeadArray.getJSONObject(0).getInt("SparePart"));
                        map.put("ASC", myLeadArray.getJSONObject(0).getInt("ASC"));
                        map.put("CarePlus", myLeadArray.getJSONObject(0).getInt("CarePlus"));
                        map.put("Labor", myLeadArray.getJSONObject(0).getInt("Labor"));
                        map.put("Service", myLeadArray.getJSONObject(0).getInt("Service"));
                        map.put("Sales", myLeadArray.getJSONObject(0).getInt("Sales"));
                        map.put("Attachment", myLeadArray.getJSONObject(0).getInt("Attachment"));
                        showPieChart(map);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();

                }
                // Reached whether or not the chart was drawn, because JSON errors are caught in
                // the inner block.
                super.onSuccess(response, apiName);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            super.timeout();
            super.onSuccess(response, apiName);
        }
    }

    /**
     * onSuccess fills all seven keys before calling this method, so unboxing in the comparisons
     * below never meets a null.
     */
    private void showPieChart(HashMap<String, Integer> map) {
        Description d = new Description();
        d.setText("");
        pieChart.setDescription(d);
        List<PieEntry> entries = new ArrayList<>();
        // A zero count adds no slice. If all seven counts are zero, the data set has no entries.
        if (map.get("SparePart") != 0) {
            entries.add(new PieEntry(map.get("SparePart"), "Spare Part"));
        }
        if (map.get("ASC") != 0) {
            entries.add(new PieEntry(map.get("ASC"), "ASC"));
        }
        if (map.get("CarePlus") != 0) {
            entries.add(new PieEntry(map.get("CarePlus"), "Care Plus"));
        }
        if (map.get("Labor") != 0) {
            entries.add(new PieEntry(map.get("Labor"), "Labour"));
        }
        if (map.get("Service") != 0) {
            entries.add(new PieEntry(map.get("Service"), "Service"));
        }
        if (map.get("Sales") != 0) {
            entries.add(new PieEntry(map.get("Sales"), "Sales"));
        }
        if (map.get("Attachment") != 0) {
            entries.add(new PieEntry(map.get("Attachment"), "Attachment"));
        }
        PieDataSet set = new PieDataSet(entries, "");
        set.setValueFormatter(AppControl.getInstance().new PieChartValueFormatter());

        // slice colors
        int[] MY_COLORS = {
                Color.rgb(51, 192, 46),
                Color.rgb(255, 192, 46),
                Color.rgb(144, 255, 217),
                Color.rgb(127, 127, 127),
                Color.rgb(208, 50, 205),
                Color.rgb(0, 176, 80),
                Color.rgb(189, 132, 34),
                Color.rgb(255, 88, 234)
        };
        // Colours are given to slices by position, not by category, so they shift with the zeros.
        // For example, with SparePart at 0, ASC becomes the first slice and takes the first
        // colour. Eight colours cover the at most seven slices.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : MY_COLORS) colors.add(c);
        set.setColors(colors);
        set.setValueTextSize(14f);
        PieData data = new PieData(set);
        // PieData applies its text size to every data set it holds, so 16f here replaces the 14f
        // set on the data set above.
        data.setValueTextSize(16f);
        pieChart.setData(data);
        pieChart.setCenterText("My Leads");
        pieChart.setEntryLabelColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        // invalidate makes the chart redraw with the new data.
        pieChart.invalidate();

    }
}
