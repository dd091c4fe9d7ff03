/*
 * Draws the Product page's pie chart, with one slice per product type for the customer group and
 * time bucket chosen on the MTTR list. The parent FragmentGraph supplies the bundle through
 * setListener while this page attaches. onCreateView then parses the carried response with
 * parseDealer, which reads the ProductTypeMTTR array. The filtered names and counts go to
 * showPieChart, which applies the seven-colour palette, the value formatter and the "Product"
 * centre label.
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

public class FragmentGraphProduct extends Fragment implements FragmentGraph.GraphData {

    View fragmentView;
    PieChart pieChart;
    /**
     * Filled by data() during onAttach; it stays null if the parent is not a FragmentGraph, and
     * onCreateView reads it with no null check.
     */
    Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_graph_product, container, false);
        pieChart = (PieChart) fragmentView.findViewById(R.id.chart1);
        try {
            // The bundle keeps the response as a string, so it is turned back into a JSONObject
            // before parsing; a JSONException here is only logged and leaves the chart empty.
            parseDealer(new JSONObject(bundle.getString("response")), bundle.getString("group"), bundle.getString("time"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fragmentView;
    }

    @Override
    public void onAttach(Context context) {
        // Registration comes before super.onAttach, and FragmentGraph.setListener calls data() at
        // once, so the bundle is set before onCreateView.
        if (getParentFragment() instanceof FragmentGraph)
            ((FragmentGraph) getParentFragment()).setListener(this);
        super.onAttach(context);
    }

    @Override
    public void data(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Despite its name, this reads ProductTypeMTTR entries and labels each slice with ProductType.
     * Only entries whose CustomerGroup equals group, ignoring case, count. For example, time ">72"
     * with {CustomerGroup:"G1", ProductType:"P1", AboveHrs72:3} and group "G1" gives the slice P1
     * = 3.
     */
    public void parseDealer(JSONObject response, String group, String time) {
        ArrayList<String> dealerList = new ArrayList<>();
        ArrayList<Integer> timeList = new ArrayList<>();
        try {
            // The payload under "Data" is a JSON string, so it needs a second parse.
            String responseData = response.getString("Data");
            JSONObject j1 = new JSONObject(responseData);
            // A missing or null ProductTypeMTTR leaves both lists empty, and the chart is drawn
            // with no slices.
            if (!j1.isNull("ProductTypeMTTR")) {
                JSONArray dealer = j1.getJSONArray("ProductTypeMTTR");
                for (int i = 0; i < dealer.length(); i++) {
                    JSONObject j2 = dealer.getJSONObject(i);
                    if (j2.getString("CustomerGroup").equalsIgnoreCase(group)) {
                        // The bucket label from MTTRAdapter picks the field to read; a label other
                        // than the four adds no entry.
                        if (time.equalsIgnoreCase("24")) {
                            dealerList.add(j2.getString("ProductType"));
                            timeList.add(j2.getInt("Hrs24"));
                        }
                        if (time.equalsIgnoreCase("48")) {
                            dealerList.add(j2.getString("ProductType"));
                            timeList.add(j2.getInt("Hrs48"));
                        }
                        if (time.equalsIgnoreCase("72")) {
                            dealerList.add(j2.getString("ProductType"));
                            timeList.add(j2.getInt("Hrs72"));
                        }
                        if (time.equalsIgnoreCase(">72")) {
                            dealerList.add(j2.getString("ProductType"));
                            timeList.add(j2.getInt("AboveHrs72"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Parsing stops at the first JSONException, and the entries gathered before it are
            // still passed to the chart.
            e.printStackTrace();
        }
        showPieChart(timeList, dealerList);
    }

    private void showPieChart(ArrayList<Integer> timeList, ArrayList<String> dealerList) {
        // Initialises the chart library's unit conversions with this page's context before the
        // chart is styled.
        Utils.init(getActivity());
        Description d = new Description();
        d.setText("");
        pieChart.setDescription(d);
        List<PieEntry> entries = new ArrayList<>();
        // Builds slices by index: the count at i in timeList with the name at i in dealerList.
        for (int i = 0; i < dealerList.size(); i++) {
            entries.add(new PieEntry(timeList.get(i), dealerList.get(i)));
        }
        PieDataSet set = new PieDataSet(entries, "");
        set.setValueFormatter(new MyValueFormatter());
        // With more than seven slices, the library cycles back through these colours from the
        // start.
        int[] MY_COLORS = {Color.rgb(51, 192, 46), Color.rgb(255, 192, 46), Color.rgb(144, 255, 217),
                Color.rgb(127, 127, 127), Color.rgb(208, 50, 205), Color.rgb(0, 176, 80), Color.rgb(189, 132, 34)};
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : MY_COLORS) colors.add(c);
        set.setColors(colors);
        set.setValueTextSize(14);
        PieData data = new PieData(set);
        // Set on PieData, this size applies to each data set inside it, so the value labels draw
        // at 16.
        data.setValueTextSize(16f);

        pieChart.setData(data);
        // The centre text labels the page, since the description was cleared above.
        pieChart.setCenterText("Product");
        pieChart.setEntryLabelColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        pieChart.invalidate();
    }

    public class MyValueFormatter implements IValueFormatter {

        private DecimalFormat mFormat = new DecimalFormat("###,###,###");

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                        ViewPortHandler viewPortHandler) {
            // Blanks values under 1 so zero slices show no number, and formats the rest without
            // decimals and with grouping, so 2500 shows as "2,500".
            return value < 1 ? "" : mFormat.format(value);
        }
    }
}
