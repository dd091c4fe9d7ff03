/*
 * Draws a pie chart of per-region MTTR counts for one customer group and one time bucket. The
 * parent FragmentGraph gets this fragment as its listener in onAttach and hands over a Bundle
 * through data(). onCreateView then reads the "response", "group" and "time" strings from that
 * Bundle. parseDealer filters the "RegionMTTR" rows into parallel label and count lists, and
 * showPieChart turns each pair into a slice.
 */
package com.galretix.jcbindia.mttr.graph;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.galretix.jcbindia.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentGraphRegion extends Fragment implements FragmentGraph.GraphData {

    View fragmentView;
    /**
     * Assigned in onCreateView; parseDealer and showPieChart draw into it, so they can only run
     * after the view is inflated.
     */
    PieChart pieChart;
    /**
     * Holds the Bundle passed to data(); onCreateView reads it with no null check, so data() must
     * be called before the view is created.
     */
    Bundle bundle;
    /**
     * Builds the chart as soon as the view exists; if the "response" string is not valid JSON, the
     * exception is only logged, parseDealer never runs and the chart has no data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_graph_region, container, false);
        pieChart = (PieChart) fragmentView.findViewById(R.id.chart1);
        try {
            parseDealer(new JSONObject(bundle.getString("response")),bundle.getString("group"),bundle.getString("time"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fragmentView;
    }

    /**
     * Registers with the parent before super.onAttach so the parent can push data through data();
     * under any other kind of parent nothing registers and bundle stays unset.
     */
    @Override
    public void onAttach(Context context) {
        if (getParentFragment() instanceof FragmentGraph) {
            ((FragmentGraph) getParentFragment()).setListener(this);
        }
        super.onAttach(context);
    }

    @Override
    public void data(Bundle data) {
        bundle = data;
    }


    /**
     * Walks the "RegionMTTR" array and keeps rows whose CustomerGroup equals group, ignoring case.
     * For each kept row it pairs RegionName with the count from the column that time picks.
     * Example: time "48" with rows {A, Hrs48 3} and {B, Hrs48 0} gives labels [A, B] and counts
     * [3, 0]. A time other than "24", "48", "72" or ">72" matches no branch, so both lists stay
     * empty.
     */
    public void parseDealer(JSONObject jsonObject, String group, String time) {
        ArrayList<String> dealer = new ArrayList<>();
        ArrayList<Integer> timeY = new ArrayList<>();
        try {
            // "Data" holds a JSON object encoded as a string, so it is parsed a second time.
            String response = jsonObject.getString("Data");
            JSONObject jsonObjectData = new JSONObject(response);
            // A missing or null "RegionMTTR" skips the loop, and the chart is drawn with no
            // slices.
            if (!jsonObjectData.isNull("RegionMTTR")) {
                JSONArray regionMTTR = jsonObjectData.getJSONArray("RegionMTTR");
                for (int i = 0; i < regionMTTR.length(); i++) {
                    JSONObject dealerMTTRObject = regionMTTR.getJSONObject(i);
                    String customerGroup = dealerMTTRObject.getString("CustomerGroup");

                    if (customerGroup.equalsIgnoreCase(group)) {
                        // A string can equal at most one of these four values, so each matching
                        // row adds exactly one label and one count, keeping dealer and timeY the
                        // same length.
                        if (time.equalsIgnoreCase("24")) {
                            dealer.add(dealerMTTRObject.getString("RegionName"));
                            timeY.add(dealerMTTRObject.getInt("Hrs24"));
                        }
                        if (time.equalsIgnoreCase("48")) {
                            dealer.add(dealerMTTRObject.getString("RegionName"));
                            timeY.add(dealerMTTRObject.getInt("Hrs48"));
                        }
                        if (time.equalsIgnoreCase("72")) {
                            dealer.add(dealerMTTRObject.getString("RegionName"));
                            timeY.add(dealerMTTRObject.getInt("Hrs72"));
                        }
                        if (time.equalsIgnoreCase(">72")) {
                            dealer.add(dealerMTTRObject.getString("RegionName"));
                            timeY.add(dealerMTTRObject.getInt("AboveHrs72"));
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // A JSON error stops the loop, but rows collected before it are still charted below.
            e.printStackTrace();
        }
        showPieChart(timeY, dealer);
    }


    /**
     * xValues carries the counts and yValues the labels, matched by index, in the order
     * parseDealer passes them; each pair becomes one PieEntry with the count as slice value.
     */
    private void showPieChart(ArrayList<Integer> xValues, ArrayList<String> yValues) {
        // Initializes the chart library's utility helpers with the activity context before any
        // sizes are applied.
        Utils.init(getActivity());

        // An empty description text keeps the chart from drawing its default description label.
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);

        List<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < yValues.size(); i++) {
            entries.add(new PieEntry(xValues.get(i), yValues.get(i)));
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setValueFormatter(new MyValueFormatter());

        // Seven slice colours; MPAndroidChart picks a data set colour by index modulo the list
        // size, so an eighth region reuses the first colour.
        int[] MY_COLORS = {Color.rgb(51, 192, 46), Color.rgb(255, 192, 46), Color.rgb(144, 255, 217), Color.rgb(127, 127, 127),
                Color.rgb(208, 50, 205), Color.rgb(0, 176, 80), Color.rgb(189, 132, 34)};
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : MY_COLORS) colors.add(c);

        pieDataSet.setColors(colors);
        pieDataSet.setValueTextSize(14);

        PieData pieData = new PieData(pieDataSet);
        // PieData.setValueTextSize applies to every data set it holds, so 16 replaces the 14 set
        // on pieDataSet just above.
        pieData.setValueTextSize(16);

        pieChart.setData(pieData);
        pieChart.setCenterText("Region");
        pieChart.setEntryLabelColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        // invalidate forces a redraw so the new data shows at once.
        pieChart.invalidate();
    }


    /**
     * Formats slice values as whole numbers with digit grouping and hides them for values below
     * one.
     */
    public class MyValueFormatter implements IValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("###,###,###");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

            // Values under 1, such as zero counts, print nothing, so empty slices carry no number;
            // 1234.0 becomes "1,234" in a locale that groups with commas.
            if (value < 1)
                return "";
            else
                return mFormat.format(value);
        }
    }
}
