/*
 * Lets the user pick a campaign and, optionally, a dealer, then fetches a campaign report and
 * draws it as horizontal bar charts, pie charts, summary texts and an engineer table. Clicks in
 * onClick send requests through apiCall, and onSuccess dispatches each response by the same
 * endpoint name. Campaign lists are written to the local campaign table and read back into a
 * search dialog. Dealer lists are parsed into pojoCampaignDealerLists. The chosen ids are kept in
 * campaignId and dealerId, while the two label texts act as markers for what has been chosen.
 * Region reports go through parseBarData and dealer reports through parsePieData, which fill
 * lay_graph_new, lay_graph, the summary texts and llTable.
 */
package com.galretix.jcbindia.campaign;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.jcbindia.db.pojo.campaign.CampaignMasterModel;
import com.galretix.jcbindia.db.pojo.campaign.DealerWiseBusinessTargetsModel;
import com.galretix.jcbindia.db.pojo.campaign.DealerWiseEngineerModel;
import com.galretix.jcbindia.db.pojo.campaign.DealerWiseMachineTargetModel;
import com.galretix.jcbindia.db.pojo.campaign.DealerWiseTargetModel;
import com.galretix.jcbindia.db.pojo.campaign.RegionWiseBusinessTargetModel;
import com.galretix.jcbindia.db.pojo.campaign.RegionWiseModel;
import com.galretix.jcbindia.tables.TodayActivityTableCell;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.search.ListSearchDialog2;
import com.galretix.ui.search.ListSearchDialogPOJO;
import com.galretix.ui.search.OnListSearchDialogSelectedListener;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.RoleId;
import com.galretix.util.netwrok.StatusCode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One click handler serves all three clickable views, which are told apart by reference in
 * onClick.
 */
public class FragmentCampaignReports extends BaseFragment implements View.OnClickListener {


    /**
     * Inflated once and kept, so later onCreateView calls return the same view with its current
     * selections and charts.
     */
    View fragmentView;
    TextView textViewCampaigns, txtTitle, textViewDealers;
    LinearLayout ll_data;
    TextView txtDaysLeft, txtMachinesCovered, txtNationalMachinesCovered, txtZoneMachine;
    /**
     * Refilled from the local database each time the campaign dialog opens, so it reflects the
     * latest campaign-list response.
     */
    ArrayList<ListSearchDialogPOJO> pojoCampaignListArrayList;
    LinearLayout lay_graph;
    LinearLayout lay_graph_new;

    Button btnBarChart;
    /**
     * Decimal strings of the ids reported by the selection dialogs. dealerId is read only when the
     * dealer label no longer shows its placeholder text.
     */
    String campaignId, dealerId;
    LinearLayout llTable;
    LinearLayout top_graph_title_layout;
    /**
     * Assigned only by generateBarFromPieChart, whose custom axis renderer receives its size. The
     * other chart builders use local lists of the same name.
     */
    ArrayList<String> xLabels;

    /**
     * Rebuilt by parseCampaignDealerList on each dealer response. Index 0 is always a placeholder
     * entry with id 0.
     */
    ArrayList<ListSearchDialogPOJO> pojoCampaignDealerLists;
    LinearLayout lay_dealer_dropdown;
    AppAlertDialog mandatoryFieldAlert;
    /**
     * Shared by every response branch. Each alert's button listener reads it when clicked, so it
     * holds the code of the most recent response, not necessarily the one that opened that alert.
     */
    int msgCode = 0;

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Campaign".toUpperCase());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the view and wires the dialogs. Later calls skip this block
        // and return the cached view.
        if (fragmentView == null) {
            // Inflate the layout for this fragment
            fragmentView = inflater.inflate(R.layout.fragment_fragment_campaign_reports, container, false);
            ((MainActivity) getActivity()).toolbarEnable(false);
            ((MainActivity) getActivity()).showSync(false);

            // Must run before title_view and the role check, because both use fields that
            // initViews assigns.
            initViews();
            // A single one-button alert is reused for every "please select campaign" message. Its
            // only button just dismisses it.
            mandatoryFieldAlert = new AppAlertDialog(getActivity());
            mandatoryFieldAlert.show2Buttons(false);
            mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    mandatoryFieldAlert.dismiss();

                }
            });

            // At this point txtTitle holds the layout's text, so the title and summary block stay
            // hidden until a report sets a non-blank title.
            title_view();


            // A DSM service user is tied to their own dealer from the preferences, so there is no
            // dealer to choose, and Show requests the dealer-manager report instead.
            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE) {
                lay_dealer_dropdown.setVisibility(View.GONE);
            }
        }
        return fragmentView;
    }

    private void initViews() {
        // Looks up and caches every view the other methods write to. This must complete before any
        // click or response is handled.
        llTable = (LinearLayout) fragmentView.findViewById(R.id.tableLayout);

        top_graph_title_layout = (LinearLayout) fragmentView.findViewById(R.id.top_graph_title_layout);
        textViewCampaigns = (TextView) fragmentView.findViewById(R.id.textViewCampaigns);
        textViewCampaigns.setOnClickListener(this);
        // The placeholder string doubles as a marker. onClick compares the label text against it,
        // ignoring case, to decide whether a campaign has been chosen.
        textViewCampaigns.setText(getResources().getString(R.string.select_campaign));
        textViewDealers = (TextView) fragmentView.findViewById(R.id.textViewDealers);
        ll_data = (LinearLayout) fragmentView.findViewById(R.id.ll_data);
        textViewDealers.setOnClickListener(this);
        // Same marker scheme for the dealer label. While it shows this text, Show requests a
        // region or dealer-manager report rather than a single dealer's report.
        textViewDealers.setText(getResources().getString(R.string.select_dealer));
        btnBarChart = (Button) fragmentView.findViewById(R.id.btnBarChart);
        btnBarChart.setText(getString(R.string.show));
        btnBarChart.setOnClickListener(this);
        txtTitle = (TextView) fragmentView.findViewById(R.id.txtTitle);

        txtDaysLeft = (TextView) fragmentView.findViewById(R.id.txtDaysLeft);
        txtMachinesCovered = (TextView) fragmentView.findViewById(R.id.txtMachinesCovered);
        txtZoneMachine = (TextView) fragmentView.findViewById(R.id.txtZoneMachine);
        txtNationalMachinesCovered = (TextView) fragmentView.findViewById(R.id.txtNationalMachinesCovered);
        lay_graph = (LinearLayout) fragmentView.findViewById(R.id.lay_graph);
        lay_graph_new = (LinearLayout) fragmentView.findViewById(R.id.lay_graph_new);
        lay_dealer_dropdown = (LinearLayout) fragmentView.findViewById(R.id.lay_dealer_dropdown);
    }

    @Override
    public void onClick(View v) {

        // Both requests end in onSuccess, which empties the campaign table, parses the response
        // with a role-specific parser and opens the campaign dialog. A DSM user's request is keyed
        // by dealer id; any other user's is keyed by user id.
        if (v == textViewCampaigns) {

            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE) {
                apiCall("JCBCampaignManagement/GetDealerCampaignsList", RequestParams.getInstance()
                        .getCampaignReportsDSMCampaignListParams("" + AppControl.getInstance().getAppPreference().getDealerId()));
            } else {
                apiCall("JCBCampaignInformation/GetAllCampaignsWithMappedDealers", RequestParams.getInstance()
                        .getCampaignReportsASMCampaignListParams("" + AppControl.getInstance().getAppPreference().getUserId()));
            }
        }

        // A dealer list can only be fetched for a chosen campaign, because the request needs
        // campaignId.
        if (v == textViewDealers) {
            if (textViewCampaigns.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select_campaign))) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select campaign name");
                mandatoryFieldAlert.show();
            } else {
                apiCall("JCBCampaignReports/GetCampaignDealers", RequestParams.getInstance().getCampaignDealerParams(campaignId, "" + AppControl.getInstance().getAppPreference().getUserId(), "0", "0"));
            }
        }
        // Show picks the report from the two labels. With no campaign, it alerts. With a campaign
        // but the dealer placeholder, it asks for the region report, or for a DSM user the
        // dealer-manager report. With both chosen, it asks for the dealer report of dealerId.
        if (v == btnBarChart) {
            if (textViewCampaigns.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select_campaign))) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select campaign name");
                mandatoryFieldAlert.show();
            } else if (textViewDealers.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select_dealer))) {

                // A DSM user sends their own dealer id and user id, so the chart set drawn by
                // parsePieData is for that one dealer.
                if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE) {
                    apiCall("JCBCampaignReports/GetDealerManagerCampaignReport", RequestParams.getInstance()
                            .getCampaignReportsDSMParams(campaignId, ""
                                    + AppControl.getInstance().getAppPreference().getDealerId()
                                    , "" + AppControl.getInstance().getAppPreference().getUserId()));
                } else {
                    apiCall("JCBCampaignReports/GetRegionCampaignReport", RequestParams.getInstance().getCampaignDealerParams(campaignId, "" + AppControl.getInstance().getAppPreference().getUserId(), "0", "0"));
                }
            } else {
                // Picking the placeholder row (id 0) in the dealer dialog writes the placeholder
                // text back to the label. Show then takes the branch above, and dealerId "0" is
                // never sent.
                apiCall("JCBCampaignReports/GetDealerCampaignReport", RequestParams.getInstance().getCampaignDealerReportParams(campaignId, dealerId));
            }
        }
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {


        if (response != null) {
            try {

                // The whole response is logged only in non-live builds.
                if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("onSuccess===", "" + response.toString());
                super.onSuccess(response, apiName);

                if (apiName.equalsIgnoreCase("JCBCampaignReports/GetCampaignDealers")) {

                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);

                    try {
                        // Any MessageCode other than StatusCode.FOUND shows the server's Message
                        // text in an alert instead of opening the dealer dialog.
                        msgCode = response.getInt("MessageCode");

                        if (msgCode == StatusCode.FOUND) {
                            // Reading Data with getString and parsing it again works whether Data
                            // arrives as a nested object or as a JSON-encoded string.
                            String responseData = response.getString("Data");
                            JSONObject j1 = new JSONObject(responseData);
                            // When ListOfDealer is null, neither the dealer list nor the dialog is
                            // touched, so an earlier list stays in memory.
                            if (!j1.isNull("ListOfDealer")) {
                                JSONArray ListOfDealer = j1.getJSONArray("ListOfDealer");
                                parseCampaignDealerList(ListOfDealer);

                                // Opens the dialog only after the list has been rebuilt, because
                                // getDealerList reads pojoCampaignDealerLists.
                                getDealerList();
                            }


                        } else {
                            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), response.getString("Message"));
                            appAlertDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Attached after show(); the button is not expected to be pressed before this
                    // line runs on the same thread.
                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            if (msgCode == StatusCode.CREATED) {
                                appAlertDialog.dismiss();
                            } else {
                                appAlertDialog.dismiss();
                            }
                        }
                    });


                } else if (apiName.equalsIgnoreCase("JCBCampaignReports/GetRegionCampaignReport")) {

                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);

                    try {
                        msgCode = response.getInt("MessageCode");

                        if (msgCode == StatusCode.FOUND) {
                            // parseBarData parses the full response string again and clears
                            // lay_graph itself before drawing.
                            parseBarData(response.toString());

                        } else {
                            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), response.getString("Message"));
                            appAlertDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            if (msgCode == StatusCode.CREATED) {
                                appAlertDialog.dismiss();
                            } else {
                                appAlertDialog.dismiss();
                            }
                        }
                    });


                } else if (apiName.equalsIgnoreCase("JCBCampaignReports/GetDealerCampaignReport")) {

                    // parsePieData does not clear lay_graph, so this branch clears it first.
                    // Without this, each Show press would stack new pie charts under the old ones.
                    lay_graph.removeAllViews();

                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);

                    try {
                        msgCode = response.getInt("MessageCode");

                        if (msgCode == StatusCode.FOUND) {
                            parsePieData(response.toString());

                        } else {
                            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), response.getString("Message"));
                            appAlertDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            if (msgCode == StatusCode.CREATED) {
                                appAlertDialog.dismiss();
                            } else {
                                appAlertDialog.dismiss();
                            }
                        }
                    });


                } else if (apiName.equalsIgnoreCase("JCBCampaignManagement/GetDealerCampaignsList")) {

                    // The campaign table is emptied before the response is parsed, and
                    // getCampaignList then reads the list back from the database. A failed parse
                    // therefore leads to the "No Record Found" toast instead of stale campaigns.
                    AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_LIST);
                    ParseData.getInstance().parseDealerCampaign(response);
                    getCampaignList();

                } else if (apiName.equalsIgnoreCase("JCBCampaignReports/GetDealerManagerCampaignReport")) {

                    // Same clearing step as the dealer-report branch, since parsePieData appends
                    // to lay_graph.
                    lay_graph.removeAllViews();
                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);

                    try {
                        msgCode = response.getInt("MessageCode");
                        if (msgCode == StatusCode.FOUND) {
                            parsePieData(response.toString());
                        } else {
                            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), response.getString("Message"));
                            appAlertDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            if (msgCode == StatusCode.CREATED) {
                                appAlertDialog.dismiss();
                            } else {
                                appAlertDialog.dismiss();
                            }
                        }
                    });

                } else if (apiName.equalsIgnoreCase("JCBCampaignInformation/GetAllCampaignsWithMappedDealers")) {

                    // Same flow as the DSM branch, with a different parser for this endpoint's
                    // response.
                    AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_LIST);
                    ParseData.getInstance().parseCampaign(response);
                    getCampaignList();

                }
                super.onSuccess(response, apiName);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // timeout() runs before the base class sees the null response.
            timeout();
            super.onSuccess(response, apiName);
        }
    }

    /**
     * Opens a search dialog over the campaigns stored in the local database. An empty table shows
     * a toast and no dialog. Any exception, such as from a detached fragment, is printed and the
     * dialog is not shown.
     */
    public void getCampaignList() {
        try {
            final ListSearchDialog2 listSearchDialog2 = new ListSearchDialog2(getActivity());
            listSearchDialog2.setTitle(getResources().getString(R.string.select_campaign));

            pojoCampaignListArrayList = AppControl.getInstance().getAppDatabase().getPOJOCampaignList();

            if (pojoCampaignListArrayList.size() <= 0) {
                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();

            } else {
                listSearchDialog2.setListData(pojoCampaignListArrayList, "FragmentCampaignList");
                listSearchDialog2.show();


                listSearchDialog2.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int id, String value) {
                        listSearchDialog2.dismiss();
                        textViewCampaigns.setText(value);

                        // Resetting the dealer label below means a dealer picked for an earlier
                        // campaign is never combined with this one. Show falls back to the region
                        // report until a dealer is picked again.
                        campaignId = id + "";
                        textViewDealers.setText(getResources().getString(R.string.select_dealer));
                        Log.e("campaignId===", campaignId);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the dealer dialog over the list that parseCampaignDealerList just rebuilt. That list
     * always starts with the placeholder row, so choosing that row returns the label to its
     * placeholder text.
     */
    public void getDealerList() {
        try {
            final ListSearchDialog2 listSearchDialog2 = new ListSearchDialog2(getActivity());
            listSearchDialog2.setTitle(getResources().getString(R.string.select_dealer));

            if (pojoCampaignDealerLists.size() <= 0) {
                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();

            } else {
                listSearchDialog2.setListData(pojoCampaignDealerLists, "FragmentCampaignList");
                listSearchDialog2.show();


                listSearchDialog2.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int id, String value) {
                        listSearchDialog2.dismiss();
                        textViewDealers.setText(value);
                        // Set even for the placeholder row (id 0). onClick checks the label, not
                        // this value, before using it.
                        dealerId = id + "";
                        Log.e("dealerId===", dealerId);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the dealer choices from scratch, putting the placeholder first and then one entry
     * per array element in server order. A JSONException keeps the entries added so far. A
     * non-numeric DealerId throws NumberFormatException, which escapes to onSuccess, so the dialog
     * is not opened.
     */
    private void parseCampaignDealerList(JSONArray ListOfDealerArray) {

        pojoCampaignDealerLists = new ArrayList<>();

        try {

            ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
            pojoTitles1.setId(0);
            pojoTitles1.setName(getResources().getString(R.string.select_dealer));
            pojoCampaignDealerLists.add(pojoTitles1);
            for (int i = 0; i < ListOfDealerArray.length(); i++) {
                JSONObject dealer = ListOfDealerArray.getJSONObject(i);
                ListSearchDialogPOJO pojoTitles = new ListSearchDialogPOJO();
                pojoTitles.setId(Integer.parseInt(dealer.getString("DealerId")));
                pojoTitles.setName(dealer.getString("DealerName"));


                pojoCampaignDealerLists.add(pojoTitles);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    ///REGION
    private void parseBarData(String response) {

        // Cleared up front because generateTargetBarChart only appends to lay_graph.
        lay_graph.removeAllViews();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject obData = jsonObject.getJSONObject("Data");


            Gson gson = new Gson();
            ArrayList<RegionWiseModel> arrRegioWiseMachineCoverage = new ArrayList<>();
            ArrayList<RegionWiseBusinessTargetModel> arrBusinessTarget = new ArrayList<>();

            CampaignMasterModel campaignMaster = gson.fromJson(obData.getJSONObject("HOWiseCampaignMaster").toString(), CampaignMasterModel.class);
            JSONArray array = obData.getJSONArray("RegionWiseMachineCoverage");
            JSONArray arrayTarget = obData.getJSONArray("RegionWiseBusinessTargetsList");

            for (int i = 0; i < array.length(); i++) {
                RegionWiseModel regionWiseModel = gson.fromJson(array.getJSONObject(i).toString(), RegionWiseModel.class);
                arrRegioWiseMachineCoverage.add(regionWiseModel);
            }

            for (int i = 0; i < arrayTarget.length(); i++) {
                RegionWiseBusinessTargetModel targetModel = gson.fromJson(arrayTarget.getJSONObject(i).toString(), RegionWiseBusinessTargetModel.class);
                arrBusinessTarget.add(targetModel);
            }

            // The coverage chart replaces the contents of lay_graph_new. Each business-target
            // entry then appends one titled chart to lay_graph, in list order.
            generateBarChart(arrRegioWiseMachineCoverage);

            /*set bar chart for targets*/
            for (int i = 0; i < arrBusinessTarget.size(); i++)
                generateTargetBarChart(arrBusinessTarget.get(i).getRegionWiseBusinessTargets(), arrBusinessTarget.get(i).getTargetName());

            // The title must be set before title_view, which shows the summary block only for a
            // non-blank title.
            txtTitle.setText(campaignMaster.getCampaignName() + " (" + campaignMaster.getFrom() + " To " + campaignMaster.getTo() + ") ");
            title_view();
            txtDaysLeft.setText("Days Left : " + campaignMaster.getDaysLeft());
            // The region report labels this figure as a count. The dealer report shows the same
            // getter as a percentage.
            txtMachinesCovered.setText("Machine Covered Count : " + campaignMaster.getMachinesCovered());
            txtZoneMachine.setText("Zonal Machine Coverage : " + campaignMaster.getZoneMachineCovered() + " %");
            txtNationalMachinesCovered.setText("National Machine Coverage : " + campaignMaster.getNationalMachineCovered() + " %");

        } catch (Exception e) {/*ignore*/}

    }

    /**
     * Shows or hides the title together with the ll_data summary block. A title that is empty
     * after trimming hides both.
     */
    public void title_view() {
        if (txtTitle.getText().toString().trim().equalsIgnoreCase("")) {
            txtTitle.setVisibility(View.GONE);
            ll_data.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.VISIBLE);
        }
    }


//DEALER
    private void parsePieData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject obData = jsonObject.getJSONObject("Data");


            Gson gson = new Gson();

            ArrayList<DealerWiseMachineTargetModel> arrMachineTarget = new ArrayList<>();//generateBarFromPieChart
            ArrayList<DealerWiseBusinessTargetsModel> arrBusinessTarget = new ArrayList<>();//generateTargetPieChart
            ArrayList<DealerWiseEngineerModel> arrDealerEngineer = new ArrayList<>();

            CampaignMasterModel campaignMaster = gson.fromJson(obData.getJSONObject("DealerWiseCampaignMaster").toString(), CampaignMasterModel.class);
            JSONArray array = obData.getJSONArray("DealerWiseMachineTargets");
            JSONArray arrayTarget = obData.getJSONArray("DealerWiseBusinessTargetsList");
            JSONArray arrayDealerEngineer = obData.getJSONArray("DealerWiseEngineers");


            for (int i = 0; i < array.length(); i++) {
                DealerWiseMachineTargetModel dealerWiseMachineTargetModel = gson.fromJson(array.getJSONObject(i).toString(), DealerWiseMachineTargetModel.class);
                arrMachineTarget.add(dealerWiseMachineTargetModel);
            }

            for (int i = 0; i < arrayTarget.length(); i++) {
                DealerWiseBusinessTargetsModel targetModel = gson.fromJson(arrayTarget.getJSONObject(i).toString(), DealerWiseBusinessTargetsModel.class);
                arrBusinessTarget.add(targetModel);
            }

            for (int i = 0; i < arrayDealerEngineer.length(); i++) {
                DealerWiseEngineerModel engineerModel = gson.fromJson(arrayDealerEngineer.getJSONObject(i).toString(), DealerWiseEngineerModel.class);
                arrDealerEngineer.add(engineerModel);
            }

            // Replaces lay_graph_new. showTable then replaces llTable, and the pie charts are
            // appended to the already cleared lay_graph.
            generateBarFromPieChart(arrMachineTarget);
            /*generate table*/
            showTable(arrDealerEngineer);

            /*set pie chart for targets*/
            for (int i = 0; i < arrBusinessTarget.size(); i++)
                generateTargetPieChart(arrBusinessTarget.get(i).getDealerWiseBusinessTargets(), arrBusinessTarget.get(i).getTargetName());

            txtTitle.setText(campaignMaster.getCampaignName() + " (" + campaignMaster.getFrom() + " To " + campaignMaster.getTo() + ") ");
            title_view();
            txtDaysLeft.setText("Days Left : " + campaignMaster.getDaysLeft());
            txtMachinesCovered.setText("Machine Covered Percentage : " + campaignMaster.getMachinesCovered() + " %");
            txtZoneMachine.setText("Zonal Machine Coverage : " + campaignMaster.getZoneMachineCovered() + " %");
            txtNationalMachinesCovered.setText("National Machine Coverage : " + campaignMaster.getNationalMachineCovered() + " %");

        } catch (Exception e) {/*ignore*/}
    }

    /**
     * Draws one horizontal bar per region entry, with entry x = i labelled by the i-th dealer name
     * through IndexAxisValueFormatter. The height is 30 px per entry with a 600 px floor: 10
     * entries give 300, raised to 600, while 25 entries give 750.
     */
    public void generateBarChart(ArrayList<RegionWiseModel> arrRegioWiseMachineCoverage) {
        // Both containers are cleared so that repeated Show presses replace the heading and chart
        // instead of adding more.
        lay_graph_new.removeAllViews();
        top_graph_title_layout.removeAllViews();
        TextView textviewTopTitle = new TextView(getActivity());
        textviewTopTitle.setText("Machine Coverage");
        textviewTopTitle.setPadding(10, 10, 10, 10);
        textviewTopTitle.setBackgroundResource(R.color.colorYellow);
        textviewTopTitle.setTextColor(getResources().getColor(R.color.black_color));
        textviewTopTitle.setTypeface(Typeface.DEFAULT_BOLD);
        top_graph_title_layout.addView(textviewTopTitle);

        ArrayList<String> xLabels = new ArrayList<String>();
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        int height = arrRegioWiseMachineCoverage.size();
        height = height * 30;
        if (height < 600) {
            height = 600;
        }
        HorizontalBarChart barChartBar = new HorizontalBarChart(getActivity());

        for (int i = 0; i < arrRegioWiseMachineCoverage.size(); i++) {
            barEntries.add(new BarEntry(i, arrRegioWiseMachineCoverage.get(i).getMachineCovered()));
            xLabels.add(arrRegioWiseMachineCoverage.get(i).getDealerName());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        barChartBar.setLayoutParams(params);

        XAxis xAxis = barChartBar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(0f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(14f);
        // One label per entry, so every bar gets its name.
        xAxis.setLabelCount(xLabels.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels));

        BarDataSet bardataset = new BarDataSet(barEntries, "MACHINE COVERAGE %");
        bardataset.setValueTextSize(14f);
        // The PercentFormatter set on the BarData below is applied to each data set after this
        // line, so values are drawn as one-decimal numbers with " %": 42 becomes "42.0 %".
        bardataset.setValueFormatter(new DefaultValueFormatter(0));
        barChartBar.animateY(1000);

        BarData data = new BarData(bardataset);
        // Bar width is in x units, so each bar fills half the space between neighbouring indexes.
        data.setBarWidth(0.5f);
        data.setDrawValues(true);

        // A one-colour list makes every bar the same colour.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.bar_graph));//0
        bardataset.setColors(colors);
        data.setValueFormatter(new PercentFormatter());

        barChartBar.setFitBars(false);
        barChartBar.getDescription().setEnabled(false);
        barChartBar.setData(data);
        // Scaling is turned off so the chart keeps the fixed pixel height set above.
        barChartBar.setScaleEnabled(false);

        barChartBar.getAxisLeft().setTextSize(14f);
        barChartBar.getAxisRight().setTextSize(14f);
        barChartBar.getLegend().setTextSize(14f);
        barChartBar.invalidate();

        lay_graph_new.addView(barChartBar);
    }

    /**
     * Builds a chart just like generateBarChart, but for one business target. It uses the same 30
     * px per entry with a 600 px floor, and its legend is the target title. A yellow title view
     * and the chart are appended to lay_graph, which only the callers clear.
     */
    public void generateTargetBarChart(ArrayList<RegionWiseModel> arrRegioWiseMachineCoverage, String title) {

        ArrayList<String> xLabels = new ArrayList<String>();
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        int height = arrRegioWiseMachineCoverage.size();
        height = height * 30;
        if (height < 600) {
            height = 600;
        }

        for (int i = 0; i < arrRegioWiseMachineCoverage.size(); i++) {
            barEntries.add(new BarEntry(i, arrRegioWiseMachineCoverage.get(i).getMachineCovered()));
            // Concatenating with "" turns a null name into the text "null" instead of passing null
            // to the formatter.
            xLabels.add(arrRegioWiseMachineCoverage.get(i).getDealerName() + "");
        }

        HorizontalBarChart barChartBar = new HorizontalBarChart(getActivity());
        barChartBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        XAxis xAxis = barChartBar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(0f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(14f);
        xAxis.setLabelCount(xLabels.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels));

        BarDataSet bardataset = new BarDataSet(barEntries, title);
        bardataset.setValueTextSize(14f);
        bardataset.setValueFormatter(new DefaultValueFormatter(0));
        barChartBar.animateY(1000);
        BarData data = new BarData(bardataset);
        data.setBarWidth(0.5f);
        data.setDrawValues(true);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.bar_graph));//0
        bardataset.setColors(colors);
        data.setValueFormatter(new PercentFormatter());

        barChartBar.setFitBars(false);
        barChartBar.getDescription().setEnabled(false);
        barChartBar.setData(data);
        barChartBar.setScaleEnabled(false);
        barChartBar.getAxisLeft().setTextSize(14f);
        barChartBar.getAxisRight().setTextSize(14f);
        barChartBar.getLegend().setTextSize(14f);
        barChartBar.invalidate();

        //Title
        TextView textviewTitle = new TextView(getActivity());
        textviewTitle.setText(title);
        textviewTitle.setPadding(10, 10, 10, 10);
        textviewTitle.setBackgroundResource(R.color.colorYellow);
        textviewTitle.setTextColor(getResources().getColor(R.color.black_color));
        textviewTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // Full-width title sized to its text, with margins separating it from the chart above.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 15, 5, 10);
        textviewTitle.setLayoutParams(params);

        lay_graph.addView(textviewTitle);
        lay_graph.addView(barChartBar);
    }

    /**
     * Joins manufacturer and model unless the model already begins with the manufacturer string, a
     * case-sensitive check. For example, manufacturer "abc" with model "X1" gives "Abc X1", and
     * model "abc X1" gives "Abc X1".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and leaves the rest as it is. Null or empty input
     * returns "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    /**
     * Daily machine-coverage chart for a dealer report, with bars labelled by getDay. The height
     * is 25 px per day plus 300, and any result under 600 becomes 700. For example, 8 days give
     * 500, which becomes 700; 12 days give exactly 600; and 20 days give 800.
     */
    public void generateBarFromPieChart(ArrayList<DealerWiseMachineTargetModel> arrMachineTarget) {
        lay_graph_new.removeAllViews();
        top_graph_title_layout.removeAllViews();
        TextView textviewTopTitle = new TextView(getActivity());
        textviewTopTitle.setText("Machine Covered");
        textviewTopTitle.setPadding(10, 10, 10, 10);
        textviewTopTitle.setBackgroundResource(R.color.colorYellow);
        textviewTopTitle.setTextColor(getResources().getColor(R.color.black_color));
        textviewTopTitle.setTypeface(Typeface.DEFAULT_BOLD);
        top_graph_title_layout.addView(textviewTopTitle);

        // Stored in the field so its size can be passed to the custom axis renderer below.
        xLabels = new ArrayList<>();
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        int height = arrMachineTarget.size();
        height = (height * 25) + 300;
        if (height < 600) {
            height = 700;
        }
        HorizontalBarChart barChartPie = new HorizontalBarChart(getActivity());

        for (int i = 0; i < arrMachineTarget.size(); i++) {
            barEntries.add(new BarEntry(i, arrMachineTarget.get(i).getMachineCovered()));
            xLabels.add(arrMachineTarget.get(i).getDay());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        barChartPie.setLayoutParams(params);

        XAxis xAxis = barChartPie.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(0f);
        // Starting the axis at 0 keeps the bar at index 0 fully inside the chart.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(xLabels.size());
        // A granularity of 1 puts labels only on whole indexes, so IndexAxisValueFormatter does
        // not repeat a day at fractional positions.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels));


        BarDataSet bardataset = new BarDataSet(barEntries, "MACHINE COVERED");
        bardataset.setValueTextSize(10f);

        bardataset.setValueFormatter(new DefaultValueFormatter(0));
        barChartPie.animateY(1000);

        BarData data = new BarData(bardataset);
        // Set on the BarData, so it replaces the DefaultValueFormatter on the data set. Coverage
        // values show two decimals, and zero bars have no label.
        data.setValueFormatter(new MyValueFormatter());
        data.setBarWidth(0.5f);
        data.setDrawValues(true);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.bar_graph));//0
        bardataset.setColors(colors);

        barChartPie.setFitBars(false);
        barChartPie.getDescription().setEnabled(false);
        barChartPie.setData(data);
        barChartPie.setScaleEnabled(false);
        barChartPie.getAxisLeft().setTextSize(14f);
        barChartPie.getAxisRight().setTextSize(14f);
        barChartPie.getLegend().setTextSize(14f);
        // Replaces the default x-axis renderer with the custom one, giving it the view port, axis,
        // left-axis transformer, chart and label count.
        barChartPie.setXAxisRenderer(new CustomXAxisRendererHorizontalBarChart(barChartPie.getViewPortHandler(),
                xAxis, barChartPie.getTransformer(YAxis.AxisDependency.LEFT), barChartPie, xLabels.size()));
        barChartPie.invalidate();


        lay_graph_new.addView(barChartPie);
    }

    /**
     * Value formatter for the daily coverage bars.
     */
    public class MyValueFormatter implements IValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            // Grouped thousands with exactly two decimals: 1234.5 becomes "1,234.50" and 7 becomes
            // "7.00". The format object is built once and reused for every value.
            mFormat = new DecimalFormat("###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // hide labels for zero and negative values
            return value > 0.0f ? mFormat.format(value) : "";
        }
    }


    /**
     * Adds two slices for each target row, Pending then Achieved, so n rows give 2n slices. The
     * two-colour list cycles by slice index, so even slices take the pending colour and odd slices
     * the achieved colour. The titled chart is appended to lay_graph.
     */
    public void generateTargetPieChart(ArrayList<DealerWiseTargetModel> arrDealerWiseBusinessTargets, String title) {


        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        for (int i = 0; i < arrDealerWiseBusinessTargets.size(); i++) {
            pieEntries.add(new PieEntry(arrDealerWiseBusinessTargets.get(i).getPending(), "Pending"));
            pieEntries.add(new PieEntry(arrDealerWiseBusinessTargets.get(i).getAchieved(), "Achieved"));

        }
        PieChart pieChart = new PieChart(getActivity());
        // Fixed 600 px height, whatever the number of slices.
        pieChart.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));

        // This label appears in the legend as the title in parentheses after a run of spaces. The
        // title view added below shows the plain title.
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "            ( " + title + " )");
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setDrawValues(true);
        // Without setUsePercentValues, slices show their raw values with one decimal and " %":
        // pending 30 and achieved 70 appear as "30.0 %" and "70.0 %".
        pieData.setValueFormatter(new PercentFormatter());

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.pie_pending));//0
        colors.add(getResources().getColor(R.color.pie_achieve));//1
        pieDataSet.setColors(colors);
        pieData.setValueTextSize(14f);

        pieChart.getDescription().setEnabled(false);
        // Each slice also shows its "Pending" or "Achieved" label, drawn in black as set below.
        pieChart.setDrawEntryLabels(true);

        //PIE CHART
        pieChart.setCenterTextSize(14f);
        pieChart.getLegend().setTextSize(14f);
        int colorBlack = Color.parseColor("#000000");
        pieChart.setEntryLabelColor(colorBlack);

        pieChart.setData(pieData);
        // Both axes animate over 1000 ms when the chart is first shown.
        pieChart.animateXY(1000, 1000);
        pieChart.invalidate();


        //Title
        TextView textviewTitle = new TextView(getActivity());
        textviewTitle.setText(title);
        textviewTitle.setPadding(10, 10, 10, 10);
        textviewTitle.setBackgroundResource(R.color.colorYellow);
        textviewTitle.setTextColor(getResources().getColor(R.color.black_color));
        textviewTitle.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 15, 5, 0);
        textviewTitle.setLayoutParams(params);

        // The title goes above its chart because views are appended to lay_graph in order.
        lay_graph.addView(textviewTitle);
        lay_graph.addView(pieChart);

    }


    /**
     * Replaces llTable with a fresh table. The header names Sr.No., Service Engineer and Machines
     * Covered, and each engineer becomes one row of string values built from getSrNo,
     * getServiceEngineer and getMachinesCovered. TodayActivityTableCell then builds the table view
     * from the rows, the header names and the flag true.
     */
    public void showTable(ArrayList<DealerWiseEngineerModel> arrDealerEngineer) {
        llTable.removeAllViews();
        Vector<String> column_name = new Vector<String>();
        column_name.add("Sr.No.");
        column_name.add("Service Engineer");
        column_name.add("Machines Covered");

        Vector<Vector<String>> all_row_data = new Vector<Vector<String>>();
        for (int i = 0; i < arrDealerEngineer.size(); i++) {
            Vector<String> row_data = new Vector<String>();
            row_data.add("" + arrDealerEngineer.get(i).getSrNo());
            row_data.add(arrDealerEngineer.get(i).getServiceEngineer());
            row_data.add("" + arrDealerEngineer.get(i).getMachinesCovered());
            row_data.add("" + arrDealerEngineer.get(i).getMachinesCovered());
            all_row_data.add(row_data);
        }

        // Created with the current activity each time, so no table view is reused across reports.
        TodayActivityTableCell tb = new TodayActivityTableCell(getActivity(), null);
        tb.initializeTable(all_row_data, column_name, true);
        llTable.addView(tb);
    }
}
