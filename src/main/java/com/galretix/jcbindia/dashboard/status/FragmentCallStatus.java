/*
 * Shows each dealer's call counts by status as a pie chart, with a spinner for choosing the
 * dealer. When the view is created, it requests the counts, or it replays the stored apiResponse
 * through onSuccess if a list is already held, which rebuilds the spinner and chart without a
 * network call. onSuccess parses one record per dealer, fills the spinner with dealer names in
 * list order and draws the chart for the selected position. Changing the selection redraws the
 * chart, and tapping a slice opens a report for the selected dealer and that call type.
 */
package com.galretix.jcbindia.dashboard.status;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.dashboard.FragmentReport;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.SnackToast;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCallStatus extends BaseFragment {

    View fragmentView;
    PieChart pieChart;
    Spinner spinnerDealer;
    /**
     * Kept on the fragment instance, so it outlives view recreation and serves as the flag for
     * replaying apiResponse.
     */
    ArrayList<POJOCallStatus> callStatusArrayList = new ArrayList<>();
    /**
     * Saved with the parsed list so that a recreated view can be rebuilt from the same response.
     */
    JSONObject apiResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).showSync(false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).setOrientation(true);
        fragmentView = inflater.inflate(R.layout.fragment_call_status, container, false);

        initViews();
        // A non-empty list means apiResponse was saved by an earlier call to onSuccess.
        if (callStatusArrayList.size() == 0) {
            apiCall("JCBService/GetOpenPendingCompletedJobs", RequestParams.getInstance().getCallStatusReportParams());
        } else {
            onSuccess(apiResponse, "JCBService/GetOpenPendingCompletedJobs");
        }

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e instanceof PieEntry) {
                    PieEntry pieEntry = (PieEntry) e;
                    Log.e("en", "" + pieEntry.getLabel());
                    // Slice labels are the four strings set in setPieChart, matched without regard
                    // to case: Fixed maps to call_type 1, Open to -3, Closed to -1, Assigned to
                    // -2.
                    if (pieEntry.getLabel().toLowerCase().equalsIgnoreCase("Fixed Calls".toLowerCase())) {
                        gotoReport(1);
                    }
                    if (pieEntry.getLabel().toLowerCase().equalsIgnoreCase("Open Calls".toLowerCase())) {
                        gotoReport(-3);
                    }
                    if (pieEntry.getLabel().toLowerCase().equalsIgnoreCase("Closed Calls".toLowerCase())) {
                        gotoReport(-1);
                    }
                    if (pieEntry.getLabel().toLowerCase().equalsIgnoreCase("Assigned Calls".toLowerCase())) {
                        gotoReport(-2);
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        spinnerDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is used directly as the list index; this relies on the
                // order set by setSpinnerDealer.
                setPieChart(callStatusArrayList, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return fragmentView;
    }

    /**
     * Always sends type 2, along with the chosen call type and the id of the dealer at the
     * spinner's current position.
     */
    void gotoReport(int callType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putInt("call_type", callType);
        bundle.putInt("dealer_id", callStatusArrayList.get(spinnerDealer.getSelectedItemPosition()).getDealerId());
        ((MainActivity) getActivity()).displayView(new FragmentReport(), bundle);
    }

    private void initViews() {
        pieChart = (PieChart) fragmentView.findViewById(R.id.chart1);
        spinnerDealer = (Spinner) fragmentView.findViewById(R.id.spinnerDealer);
    }

    /**
     * Adds names in list order, so spinner position i always matches callStatusArrayList.get(i).
     */
    private void setSpinnerDealer(Spinner spinner, ArrayList<POJOCallStatus> callStatusArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < callStatusArrayList.size(); i++) {
            listType.add(callStatusArrayList.get(i).getDealerName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, listType);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            // The base handler runs before parsing here, so it runs even when the parse or drawing
            // fails.
            super.onSuccess(response, apiName);
            try {
                apiResponse = response;
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("CALL_STATUS_REPORT Response", "" + response.toString());
                }

                // If MessageCode is missing, msgCode stays 0 and msg stays null; if only Message
                // is missing, the code is kept and msg stays null.
                int msgCode = 0;
                String msg = null;
                try {
                    msgCode = response.getInt("MessageCode");
                    msg = response.getString("Message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (msgCode == StatusCode.FOUND) {
                    callStatusArrayList = ParseData.getInstance().parseCallStatus(response);
                    setSpinnerDealer(spinnerDealer, callStatusArrayList);
                    // With an empty parsed list, the selected position is -1, so get throws; the
                    // catch below stops the chart from being drawn.
                    setPieChart(callStatusArrayList, spinnerDealer.getSelectedItemPosition());
                } else {
                    SnackToast.msgToast(getActivity(), msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            timeout();
            super.onSuccess(response, apiName);
        }
    }

    /**
     * Adds a slice only for a non-zero count, in the order Assigned, Open, Fixed, Closed; if all
     * four counts are zero, the data set is empty.
     */
    private void setPieChart(ArrayList<POJOCallStatus> callStatusArrayList, int selectedDealerPosition) {
        Description d = new Description();
        d.setText("");
        pieChart.setDescription(d);

        List<PieEntry> data = new ArrayList<>();
        if (callStatusArrayList.get(selectedDealerPosition).getAssigned() != 0) {
            data.add(new PieEntry(callStatusArrayList.get(selectedDealerPosition).getAssigned(), "Assigned Calls"));
        }
        if (callStatusArrayList.get(selectedDealerPosition).getOpen() != 0) {
            data.add(new PieEntry(callStatusArrayList.get(selectedDealerPosition).getOpen(), "Open Calls"));
        }
        if (callStatusArrayList.get(selectedDealerPosition).getFixed() != 0) {
            data.add(new PieEntry(callStatusArrayList.get(selectedDealerPosition).getFixed(), "Fixed Calls"));
        }
        if (callStatusArrayList.get(selectedDealerPosition).getClosed() != 0) {
            data.add(new PieEntry(callStatusArrayList.get(selectedDealerPosition).getClosed(), "Closed Calls"));
        }

        PieDataSet pieDataSet = new PieDataSet(data, "");
        // Values are formatted by an inner class created on the AppControl instance.
        pieDataSet.setValueFormatter(AppControl.getInstance().new PieChartValueFormatter());

        // Colours go to slices by entry index, not by category. For example, with Assigned 0, Open
        // 5, Fixed 3 and Closed 2, Open takes the first colour. At most four of the seven colours
        // are used.
        final int[] MY_COLORS = {Color.rgb(51, 192, 46), Color.rgb(255, 192, 46), Color.rgb(144, 255, 217),
                Color.rgb(127, 127, 127), Color.rgb(208, 50, 205), Color.rgb(0, 176, 80), Color.rgb(189, 132, 34)};
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : MY_COLORS) colors.add(c);

        pieDataSet.setColors(colors);
        // PieData.setValueTextSize below sets the size on every data set it holds, so the final
        // value size is 16.
        pieDataSet.setValueTextSize(14);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(16);
        pieChart.setData(pieData);
        pieChart.setCenterText("Call Status");
        pieChart.setEntryLabelColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        // Forces a redraw so that a new dealer's data appears at once.
        pieChart.invalidate();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Call Status");
    }
}
