/*
 * Draws a pie chart of per-call-type MTTR counts from the "WBWMTTR" array, using the same flow as
 * FragmentGraphRegion. The parent FragmentGraph stores this fragment as its listener, and data()
 * delivers the Bundle. onCreateView parses that Bundle through parseDealer, and showPieChart
 * renders one slice per matching row with "Warranty" in the centre.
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

public class FragmentGraphWB extends Fragment implements FragmentGraph.GraphData {


    View fragmentView;
    /**
     * Holds the Bundle from data(); onCreateView reads it with no null check, so data() has to be
     * called before the view is created.
     */
    Bundle bundle;
    PieChart pieChart;

    /**
     * Inflates the layout and builds the chart at once; if the "response" string cannot be parsed,
     * the exception is logged and the chart keeps no data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_graph_wb, container, false);

        pieChart = (PieChart) fragmentView.findViewById(R.id.chart1);

        try {
            parseDealer(new JSONObject(bundle.getString("response")),bundle.getString("group"),bundle.getString("time"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fragmentView;
    }

    /**
     * The parent learns about this fragment before super.onAttach; under a parent that is not a
     * FragmentGraph, nothing here is registered to receive data().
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
     * Keeps rows of "WBWMTTR" whose CustomerGroup matches group, ignoring case, and pairs each
     * CallType with the count in the column chosen by time: "24" reads Hrs24, "48" Hrs48, "72"
     * Hrs72 and ">72" AboveHrs72. For time ">72" and rows {X, AboveHrs72 5}, {Y, AboveHrs72 2},
     * the lists become [X, Y] and [5, 2]. An unknown time leaves both lists empty.
     */
    public void parseDealer(JSONObject jsonObject, String group, String time) {
        ArrayList<String> dealer = new ArrayList<>();
        ArrayList<Integer> timeY = new ArrayList<>();
        try {
            // The payload under "Data" is a string that itself contains JSON, hence the second
            // parse.
            String response = jsonObject.getString("Data");
            JSONObject jsonObjectData = new JSONObject(response);
            // When "WBWMTTR" is absent or null, no rows are read and an empty chart is drawn.
            if (!jsonObjectData.isNull("WBWMTTR")) {
                JSONArray regionMTTR = jsonObjectData.getJSONArray("WBWMTTR");
                for (int i = 0; i < regionMTTR.length(); i++) {
                    JSONObject dealerMTTRObject = regionMTTR.getJSONObject(i);
                    String customerGroup = dealerMTTRObject.getString("CustomerGroup");

                    if (customerGroup.equalsIgnoreCase(group)) {
                        // At most one of these four conditions can hold, so labels and counts grow
                        // together and stay index-aligned.
                        if (time.equalsIgnoreCase("24")) {
                            dealer.add(dealerMTTRObject.getString("CallType"));
                            timeY.add(dealerMTTRObject.getInt("Hrs24"));
                        }
                        if (time.equalsIgnoreCase("48")) {
                            dealer.add(dealerMTTRObject.getString("CallType"));
                            timeY.add(dealerMTTRObject.getInt("Hrs48"));
                        }
                        if (time.equalsIgnoreCase("72")) {
                            dealer.add(dealerMTTRObject.getString("CallType"));
                            timeY.add(dealerMTTRObject.getInt("Hrs72"));
                        }
                        if (time.equalsIgnoreCase(">72")) {
                            dealer.add(dealerMTTRObject.getString("CallType"));
                            timeY.add(dealerMTTRObject.getInt("AboveHrs72"));
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // Rows parsed before a JSON error are kept, and showPieChart still runs with them.
            e.printStackTrace();
        }
        showPieChart(timeY, dealer);
    }


    /**
     * xValues are the counts and yValues the CallType labels; entry i combines xValues.get(i) as
     * slice value with yValues.get(i) as label, which relies on both lists having equal size.
     */
    private void showPieChart(ArrayList<Integer> xValues, ArrayList<String> yValues) {
        Utils.init(getActivity());

        // A blank description means no default description text is drawn on the chart.
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);

        List<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < yValues.size(); i++) {
            entries.add(new PieEntry(xValues.get(i), yValues.get(i)));
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setValueFormatter(new MyValueFormatter());

        // With more call types than these seven colours, MPAndroidChart cycles back through the
        // list by index.
        int[] MY_COLORS = {Color.rgb(51, 192, 46), Color.rgb(255, 192, 46), Color.rgb(144, 255, 217), Color.rgb(127, 127, 127),
                Color.rgb(208, 50, 205), Color.rgb(0, 176, 80), Color.rgb(189, 132, 34)};
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : MY_COLORS) colors.add(c);

        pieDataSet.setColors(colors);
        pieDataSet.setValueTextSize(14);

        PieData pieData = new PieData(pieDataSet);
        // Set on the PieData, this size reaches all its data sets and supersedes the 14 set on
        // pieDataSet.
        pieData.setValueTextSize(16);

        pieChart.setData(pieData);
        pieChart.setCenterText("Warranty");
        pieChart.setEntryLabelColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        pieChart.invalidate();
    }


    /**
     * Renders slice values as grouped whole numbers and leaves anything below one blank.
     */
    public class MyValueFormatter implements IValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("###,###,###");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

            // A zero count yields an empty string, so the slice shows no number; 2500.0 prints as
            // "2,500" where the locale groups with commas.
            if (value < 1)
                return "";
            else
                return mFormat.format(value);
        }
    }
}
