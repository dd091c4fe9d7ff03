/*
 * Shows a sales dashboard table with one row per DSE, in one of two layouts chosen by the group id
 * in app preferences: "1" gives eleven lead columns and "2" gives sixteen stage columns. For ASM,
 * RPM, RGM and DP roles, onCreateView draws straight from the app database; for other roles it
 * shows the radio buttons, forces group "1" and asks the server for the DSM list. onSuccess parses
 * that list and rebuilds the table through fillData or fillDataHL. Tapping a cell reaches
 * onTableClick, which requests that DSE's list; that response opens FragmentTodayActivity with the
 * tapped column.
 */
package com.galretix.jcbindia.dashboard.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSMDashboard;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSMDashboardHL;
import com.galretix.jcbindia.tables.TableEvent;
import com.galretix.jcbindia.tables.TableTodayActivityCellASMHL;
import com.galretix.jcbindia.tables.TableTodayActivityCellDSM;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.RoleId;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TableEvent so that the table views built here, which receive this fragment, can
 * report cell taps through onTableClick.
 */
public class FragmentTodayActivity2 extends BaseFragment implements TableEvent {

    /**
     * Container that holds exactly one table view; fillData and fillDataHL empty it before each
     * rebuild.
     */
    LinearLayout tableLayout;
    RadioGroup radioModuleGroup;
    RadioButton radioBHL, radioHL;
    View fragmentView;
    Bundle args;
    ArrayList<POJOListOfDSMDashboard> pojoListOfDSMDashboardArrayList;
    ArrayList<POJOListOfDSMDashboardHL> pojoListOfDSMDashboardHLArrayList;
    /**
     * Header and row vectors are rebuilt on every showTable or showTableHL call and handed to the
     * table view, so they hold only the latest render.
     */
    Vector<String> columnNames;
    Vector<Vector<String>> rowData;
    /**
     * Reused for each row in turn; a new Vector is made per row so rows already added to rowData
     * are not changed.
     */
    Vector<String> row;

    /**
     * Request parameters and the selected column; column goes to the database queries and is
     * passed on to FragmentTodayActivity, while empId switches between the logged-in user and a
     * tapped DSE.
     */
    String empId = "0", dealerId = "0", opType = "0", column = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is kept across calls, so coming back to this fragment reuses the built table
        // and does not fetch again or register the listener twice.
        if (fragmentView == null) {

            fragmentView = inflater.inflate(R.layout.fragment_today_activity2,
                    container, false);

            ((MainActivity) getActivity()).toolbarEnable(false);
            ((MainActivity) getActivity()).showSync(false);
            ((MainActivity) getActivity()).setOrientation(false);

            // Must run before the role check, which uses radioModuleGroup and tableLayout; it
            // checks radioBHL before the listener exists, so no change callback fires.
            initViews();

            // getArguments() can be null when the fragment is made without a Bundle; the
            // NullPointerException is caught and column falls back to "0".
            try {
                column = getArguments().getString("column");
            } catch (Exception e) {
                column = "0";
                e.printStackTrace();
            }

            // These four roles see the dashboard for the group already in preferences, with no way
            // to switch and no server call; a group id other than "1" or "2" leaves the table
            // empty.
            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP) {
                radioModuleGroup.setVisibility(View.GONE);
                if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("1")) {
                    fillData();
                } else if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("2")) {
                    fillDataHL();
                }
            } else {
                // Group "1" is forced so that the stored group matches radioBHL, which initViews
                // checked, before the request that sends the group id goes out.
                radioModuleGroup.setVisibility(View.VISIBLE);
                AppControl.getInstance().getAppPreference().setGroupId("1");
                Log.e("GroupId====", AppControl.getInstance().getAppPreference().getGroupId());
                getDSMDashboardByDSM();
            }

            // Picks the module by comparing the button text with the bhl and hl string resources,
            // so those labels must match the layout's button text.
            radioModuleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = ((RadioButton) group.findViewById(checkedId));
                    boolean isChecked = radioButton.isChecked();
                    if (isChecked) {
                        if (radioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.bhl))) {
                            // The column filter is cleared and the group saved before the fetch,
                            // because both the request and the choice of parser in onSuccess read
                            // the group from preferences.
                            column = "0";
                            AppControl.getInstance().getAppPreference().setGroupId("1");
                            getDSMDashboardByDSM();
                        } else if (radioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.hl))) {
                            column = "0";
                            AppControl.getInstance().getAppPreference().setGroupId("2");
                            getDSMDashboardByDSM();
                        }
                        Log.e("GroupId====", AppControl.getInstance().getAppPreference().getGroupId());
                    }
                }
            });
        }

        return fragmentView;
    }

    /**
     * Reads the group "1" rows from the app database, filtered by column, and replaces whatever
     * table is showing.
     */
    public void fillData() {
        pojoListOfDSMDashboardArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfDSMDashboard(column);
        tableLayout.removeAllViews();
        showTable();
    }

    /**
     * Group "2" counterpart of fillData, using the HL query and table.
     */
    public void fillDataHL() {
        pojoListOfDSMDashboardHLArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfDSMDashboardHL(column);
        tableLayout.removeAllViews();
        showTableHL();
    }

    /**
     * Requests the DSM list for the logged-in user and dealer in the current group; the response
     * comes back to onSuccess under this API name. empId is reset here, which undoes any DSE id
     * set by an earlier tap.
     */
    public void getDSMDashboardByDSM() {
        empId = AppControl.getInstance().getAppPreference().getUserId() + "";
        dealerId = AppControl.getInstance().getAppPreference().getDealerId() + "";
        opType = "0";
        apiCall("JCBSalesServices/GetDSMDashboardListForApp", RequestParams.getInstance().dseDashBoardData(empId, dealerId, opType, AppControl.getInstance().getAppPreference().getGroupId()));
    }

    private void initViews() {
        tableLayout = (LinearLayout) fragmentView.findViewById(R.id.tableLayout);
        radioModuleGroup = (RadioGroup) fragmentView.findViewById(R.id.radioModuleGroup);
        radioBHL = (RadioButton) fragmentView.findViewById(R.id.radioBHL);
        radioBHL.setChecked(true);
        radioHL = (RadioButton) fragmentView.findViewById(R.id.radioHL);
    }

    /**
     * Builds eleven header names but twelve values per row; the DSE id comes after the displayed
     * counts, where the table view can reach it. An empty list gives a header with no rows.
     */
    public void showTable() {
        columnNames = new Vector<>();
        columnNames.add("DSE Name");
        columnNames.add("Cold Lead");
        columnNames.add("Warm Lead");
        columnNames.add("Hot Lead");
        columnNames.add("Quotation/Performa Invoice");
        columnNames.add("Order with MM");
        columnNames.add("Financier DO");
        columnNames.add("Open");
        columnNames.add("Won");
        columnNames.add("Lost");
        columnNames.add("Closed");

        rowData = new Vector<>();
        for (int k = 0; k < pojoListOfDSMDashboardArrayList.size(); k++) {

            row = new Vector<>();
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getDseName());
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getColdLead());
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getWarmLead());
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getHotLead());
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getQuotationInvoice());
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getOrderWithMM());
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getFinancierDo());
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getOpen());
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getWon());
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getLost());
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getClosed());
            row.add(pojoListOfDSMDashboardArrayList.get(k)
                    .getDseId());
            rowData.add(row);
        }

        // The table gets this fragment as its TableEvent listener, so cell taps come back to
        // onTableClick.
        TableTodayActivityCellDSM tb = new TableTodayActivityCellDSM(getActivity(), this);
        tb.initializeTable(rowData, columnNames, true);
        tableLayout.addView(tb);
    }

    /**
     * HL layout: sixteen header names and seventeen values per row, with the DSE id last and the
     * Open value computed here instead of read from the row.
     */
    public void showTableHL() {
        columnNames = new Vector<>();
        columnNames.add("DSE Name");
        columnNames.add("Prospect-HL");
        columnNames.add("Quotation/PI/Offer-HL");
        columnNames.add("Product Finalization-HL");
        columnNames.add("Price Negotiation-HL");
        columnNames.add("Order/Token Advance-HL");
        columnNames.add("Financier Finalization-HL");
        columnNames.add("Cibil/CAM-HL");
        columnNames.add("DO-HL");
        columnNames.add("Margin Money-HL");
        columnNames.add("Invoice/Bill-HL");
        columnNames.add("Installation-HL");
        columnNames.add("Open");
        columnNames.add("Won");
        columnNames.add("Lost");
        columnNames.add("Closed");

        rowData = new Vector<>();
        // Every stage getter must return an integer string: a null or non-numeric value throws
        // NumberFormatException, which is uncaught when this runs from onCreateView and goes to
        // the outer catch and timeout() when it runs from onSuccess. For example, stage counts of
        // 2, 1, 3 and zeros elsewhere give an Open of 6.
        for (int k = 0; k < pojoListOfDSMDashboardHLArrayList.size(); k++) {

            // "Open" column is the sum of all HL stage counts
            int open = Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getProduct()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getQuotation()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getProduct_finalization()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getPrice()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getOrder()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getFinancier()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getCivil()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getDoo()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getMargin()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getInvoice()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getInstallation());

            row = new Vector<>();
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getDseName());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getProduct());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getQuotation());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getProduct_finalization());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getPrice());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getOrder());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getFinancier());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getCivil());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getDoo());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getMargin());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getInvoice());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getInstallation());
            // Put at index 12, right after Installation, so it lines up with the "Open" header.
            row.add(String.valueOf(open));
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getWon());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getLost());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getClosed());
            row.add(pojoListOfDSMDashboardHLArrayList.get(k)
                    .getDseId());
            rowData.add(row);
        }

        TableTodayActivityCellASMHL tb = new TableTodayActivityCellASMHL(getActivity(), this);
        tb.initializeTable(rowData, columnNames, true);
        tableLayout.addView(tb);
    }

    /**
     * The Bundle from the table must carry "dse_id" and "column". Column 7 in group "1" and column
     * 12 in group "2" are each the index of "Open" in that group's header, so taps there store the
     * values but send no request.
     */
    @Override
    public void onTableClick(Bundle args) {
        empId = args.getString("dse_id");
        column = args.getString("column");
        if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("1")) {
            if (!column.equals("7")) {
                getTodayActivity();
            }
        } else if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("2")) {
            if (!column.equals("12")) {
                getTodayActivity();
            }
        }
    }

    /**
     * Asks for the tapped DSE's own list, with dealer "0", in the current group. The
     * ROLE_DSM_SALES branch and the four-role branch send the same request; any other role sends
     * nothing.
     */
    public void getTodayActivity() {

        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES) {

            dealerId = "0";
            opType = "0";
            apiCall("JCBSalesServices/GetDSEDashboardListForApp", RequestParams.getInstance().dseDashBoardData(empId, dealerId, opType, AppControl.getInstance().getAppPreference().getGroupId()));

        } else if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP) {

            dealerId = "0";
            opType = "0";
            apiCall("JCBSalesServices/GetDSEDashboardListForApp", RequestParams.getInstance().dseDashBoardData(empId, dealerId, opType, AppControl.getInstance().getAppPreference().getGroupId()));
        }
    }

    /**
     * Routes a server reply by API name: a DSE list opens FragmentTodayActivity, and a DSM list is
     * parsed for the current group and then redrawn from the database.
     */
    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                DebugLog.showLogCat("EE=====", "" + response.toString());
                // The dialog is built on every reply but shown only when MessageCode is not FOUND.
                AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);
                try {
                    if (response.getInt("MessageCode") == StatusCode.FOUND) {
                        if (apiName.equalsIgnoreCase("JCBSalesServices/GetDSEDashboardListForApp")) {

                            // Both groups use the same DSE parser; a group other than "1" or "2"
                            // skips parsing but still navigates.
                            if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("1")) {
                                ParseData.getInstance().parseDSEDashbord(response);
                            } else if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("2")) {
                                ParseData.getInstance().parseDSEDashbord(response);
                            }
                            // Carries the tapped column to FragmentTodayActivity; dse_id is not
                            // put in this Bundle.
                            args = new Bundle();
                            args.putString("column", column);
                            ((MainActivity) getActivity()).displayView(new FragmentTodayActivity(), args);
                        } else if (apiName.equalsIgnoreCase("JCBSalesServices/GetDSMDashboardListForApp")) {

                            // The group read here is the one saved before the request, which is
                            // why the radio listener sets it before calling getDSMDashboardByDSM.
                            if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("1")) {
                                ParseData.getInstance().parseDSMDashbord(response);
                                fillData();
                            } else if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("2")) {
                                ParseData.getInstance().parseDSMDashboardHL(response);
                                fillDataHL();
                            }
                        }
                    } else {
                        // Shows the server's own Message text for any code other than FOUND, and
                        // nothing is redrawn.
                        appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getString("Message"));
                        appAlertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException is caught by the inner block, so this call still runs; any other
                // exception ends in the outer catch, which reports a timeout and makes this call.
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
                timeout();
                super.onSuccess(response, apiName);
            }
        } else {
            // A null response is handled like a failed call: timeout() runs and the base class is
            // still told of the reply.
            timeout();
            super.onSuccess(response, apiName);
        }
    }
}
