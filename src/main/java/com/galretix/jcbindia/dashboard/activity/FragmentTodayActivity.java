/*
 * Shows a table of dashboard entries filtered by a date range picked in a spinner, and dials a
 * number when a table cell reports a click. onCreateView chooses a path by role. For DSM sales and
 * the ASM, RPM, RGM and DP roles it loads rows from the app database straight away, using fillData
 * or fillDataHL according to the stored group id. For every other role it shows a BHL/HL radio
 * group and requests data from the server; onSuccess hands the response to ParseData and then
 * calls fillData. Each spinner selection sets Tag, queries the database with Tag and column, and
 * showTable adds a newly built TodayActivityTableCell to tableLayout.
 */
package com.galretix.jcbindia.dashboard.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSEDashboard;
import com.galretix.jcbindia.tables.TableEvent;
import com.galretix.jcbindia.tables.TodayActivityTableCell;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.RoleId;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTodayActivity extends BaseFragment implements TableEvent {
    LinearLayout tableLayout;
    TableLayout tlReport;
    /**
     * Date-range key passed to the database query. Each spinner selection overwrites it with one
     * of ALL, Today, Last3Days, Last7Days, Next3Days or Next7Days.
     */
    String Tag = "Today";
    /**
     * Filter value read from the fragment arguments under "column" and passed unchanged into every
     * dashboard query. It is "0" when reading the arguments throws.
     */
    String column = "0";
    View fragmentView;
    /**
     * rowData, columnNames and row are rebuilt from scratch on every showTable call, so nothing
     * carries over between selections.
     */
    Vector<Vector<String>> rowData;
    Vector<String> columnNames;
    /**
     * Result of the latest database query. showTable reads it, so it must be assigned before
     * showTable runs.
     */
    ArrayList<POJOListOfDSEDashboard> pojoListOfDSEDashboardArrayList;
    Vector<String> row;
    Spinner spinnerDate;
    RadioGroup radioModuleGroup;
    RadioButton radioHL, radioBHL;
    /**
     * empId, dealerId and opType are filled in by getDSEDashboardByDSE just before the server
     * request is built.
     */
    String empId = "0";
    String dealerId = "0";
    String opType = "0";

    /**
     * Inflates the layout, switches off the toolbar, sync and orientation features of
     * MainActivity, then loads data by role: a local query for the listed roles, or a server
     * request for the rest.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater
                .inflate(R.layout.fragment_today, container, false);

        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);
        ((MainActivity) getActivity()).setOrientation(false);
        // Must run after inflation, because initViews looks views up in fragmentView. It must also
        // run before the role checks below, which use radioModuleGroup and, through fillData,
        // spinnerDate.
        initViews();

        // The catch covers a thrown exception, for example when no arguments bundle was supplied;
        // column then falls back to "0".
        try {
            column = getArguments().getString("column");
        } catch (Exception e) {
            column = "0";
            e.printStackTrace();
        }

        // DSM sales users get no module toggle. Group id "1" selects the BHL query and "2" the HL
        // query. Any other value sets up no spinner, so the table stays empty.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES) {
            radioModuleGroup.setVisibility(View.GONE);
            if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("1")) {
                fillData();
            } else if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("2")) {
                fillDataHL();
            }
        } else if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP) {
            radioModuleGroup.setVisibility(View.GONE);
            if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("1")) {
                fillData();
            } else if(AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("2")) {
                fillDataHL();
            }
        } else {
            // The remaining roles see the toggle. Group id is forced to "1" so that it matches
            // radioBHL, which initViews has already checked, before the first server request goes
            // out.
            radioModuleGroup.setVisibility(View.VISIBLE);
            AppControl.getInstance().getAppPreference().setGroupId("1");
            Log.e("GroupId====", AppControl.getInstance().getAppPreference().getGroupId());
            getDSEDashboardByDSE();
        }
        // Registered for every role, but it can only fire where the group is visible. It is
        // attached after initViews checks radioBHL, so that default check does not start a
        // request.
        radioModuleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup rgroup, int checkedId) {
                // The checked button is matched by its visible text against the bhl and hl string
                // resources. BHL stores group id "1" and HL stores "2", and either one requests
                // the dashboard again from the server.
                RadioButton radioModuleButton = (RadioButton) rgroup.findViewById(checkedId);
                boolean isChecked = radioModuleButton.isChecked();

                // Only the newly checked button is acted on. A text that matches neither resource
                // changes nothing except the log line.
                if (isChecked) {
                    if (radioModuleButton.getText().toString()
                            .equalsIgnoreCase(getResources().getString(R.string.bhl))) {
                        AppControl.getInstance().getAppPreference().setGroupId("1");
                        getDSEDashboardByDSE();
                    } else if (radioModuleButton.getText().toString()
                            .equalsIgnoreCase(getResources().getString(R.string.hl))) {
                        AppControl.getInstance().getAppPreference().setGroupId("2");
                        getDSEDashboardByDSE();
                    }
                    Log.e("GroupId====", AppControl.getInstance().getAppPreference().getGroupId());
                }
            }
        });

        return fragmentView;
    }

    /**
     * Fills the date spinner and installs a listener that reloads the table from
     * getPOJOListOfDSEDashboard on each selection. Calling it again replaces both the adapter and
     * the listener.
     */
    public void fillData() {
        setDateSpinner(spinnerDate);
        spinnerDate
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        // Labels are compared exactly after trim, so they must stay identical to
                        // those in setDateSpinner. Only ALL passes true as the second query
                        // argument; the other five ranges pass false.
                        if (spinnerDate.getSelectedItem().toString().trim()
                                .equals("ALL")) {
                            Tag = "ALL";
                            // Clearing first is needed because showTable appends a new table view;
                            // without it, each selection would stack another table under the old
                            // one.
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboard(Tag, true,
                                            column);
                            showTable();
                        } else if (spinnerDate.getSelectedItem().toString()
                                .trim().equals("Today")) {
                            Tag = "Today";
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboard(Tag, false,
                                            column);
                            showTable();
                        } else if (spinnerDate.getSelectedItem().toString()
                                .trim().equals("Last 3 Days")) {
                            Tag = "Last3Days";
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboard(Tag, false,
                                            column);
                            showTable();
                        } else if (spinnerDate.getSelectedItem().toString()
                                .trim().equals("Last 7 Days")) {
                            Tag = "Last7Days";
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboard(Tag, false,
                                            column);
                            showTable();
                        } else if (spinnerDate.getSelectedItem().toString()
                                .trim().equals("Next 3 Days")) {
                            Tag = "Next3Days";
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboard(Tag, false,
                                            column);
                            showTable();
                        } else if (spinnerDate.getSelectedItem().toString()
                                .trim().equals("Next 7 Days")) {
                            Tag = "Next7Days";
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboard(Tag, false,
                                            column);
                            showTable();
                        }
                    }

                    // No selection leaves the current table in place.
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    /**
     * Same flow as fillData, but every branch queries getPOJOListOfDSEDashboardHL; it is used when
     * the stored group id is "2".
     */
    public void fillDataHL() {
        setDateSpinner(spinnerDate);
        spinnerDate
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        // Same label-to-Tag mapping as in fillData: ALL passes true, the rest pass
                        // false.
                        if (spinnerDate.getSelectedItem().toString().trim()
                                .equals("ALL")) {
                            Tag = "ALL";
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboardHL(Tag, true,
                                            column);
                            showTable();
                        } else if (spinnerDate.getSelectedItem().toString()
                                .trim().equals("Today")) {
                            Tag = "Today";
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboardHL(Tag, false,
                                            column);
                            showTable();
                        } else if (spinnerDate.getSelectedItem().toString()
                                .trim().equals("Last 3 Days")) {
                            Tag = "Last3Days";
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboardHL(Tag, false,
                                            column);
                            showTable();
                        } else if (spinnerDate.getSelectedItem().toString()
                                .trim().equals("Last 7 Days")) {
                            Tag = "Last7Days";
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboardHL(Tag, false,
                                            column);
                            showTable();
                        } else if (spinnerDate.getSelectedItem().toString()
                                .trim().equals("Next 3 Days")) {
                            Tag = "Next3Days";
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboardHL(Tag, false,
                                            column);
                            showTable();
                        } else if (spinnerDate.getSelectedItem().toString()
                                .trim().equals("Next 7 Days")) {
                            Tag = "Next7Days";
                            tableLayout.removeAllViews();
                            pojoListOfDSEDashboardArrayList = AppControl
                                    .getInstance()
                                    .getAppDatabase()
                                    .getPOJOListOfDSEDashboardHL(Tag, false,
                                            column);
                            showTable();
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    /**
     * Sends the current user id as empId, with dealer and operation type fixed to "0", plus the
     * stored group id. The response arrives in onSuccess, which matches on this same API path
     * string, so the two must change together.
     */
    public void getDSEDashboardByDSE() {
        empId = "" + AppControl.getInstance().getAppPreference().getUserId();
        dealerId = "0";
        opType = "0";
        apiCall("JCBSalesServices/GetDSEDashboardListForApp", RequestParams
                .getInstance().dseDashBoardData(empId, dealerId, opType, AppControl.getInstance().getAppPreference().getGroupId()));
    }

    /**
     * Looks up the spinner, table container and radio controls in fragmentView.
     */
    private void initViews() {
        spinnerDate = (Spinner) fragmentView.findViewById(R.id.spinnerDate);
        tableLayout = (LinearLayout) fragmentView
                .findViewById(R.id.tableLayout);
        radioModuleGroup = (RadioGroup) fragmentView
                .findViewById(R.id.radioModuleGroup);
        radioBHL = (RadioButton) fragmentView.findViewById(R.id.radioBHL);
        // Makes BHL the default choice, which matches the group id "1" that onCreateView stores
        // for roles that see the toggle.
        radioBHL.setChecked(true);
        radioHL = (RadioButton) fragmentView.findViewById(R.id.radioHL);

    }

    /**
     * Turns pojoListOfDSEDashboardArrayList into a header vector and a vector of string rows,
     * wraps them in a TodayActivityTableCell and appends it to tableLayout. The caller clears
     * tableLayout first.
     */
    public void showTable() {
        // Header order must follow the order of the row values below, because each row is
        // positional: the fourth header, DSE Name, labels the fourth value, getDSEName.
        columnNames = new Vector<String>();
        columnNames.add("Creation Date");
        columnNames.add("Zone");
        columnNames.add("Dealership");
        columnNames.add("DSE Name");
        columnNames.add("Name");
        columnNames.add("District");
        columnNames.add("Stage of Lead");
        columnNames.add("City");
        columnNames.add("Tehsil");
        columnNames.add("Village");
        columnNames.add("Status");
        // The "Call" column is filled with the mobile number.
        columnNames.add("Call");
        columnNames.add("Product category");
        columnNames.add("Product Subcategory");
        columnNames.add("Product");
        columnNames.add("Last Updated Date");
        columnNames.add("Next Follow up Date");
        columnNames.add("Lead Created By");
        columnNames.add("System Creation/App/DBMS");

        rowData = new Vector<Vector<String>>();

        // With an empty list, rowData stays empty and only the headers are passed to the table.
        for (int i = 0; i < pojoListOfDSEDashboardArrayList.size(); i++) {
            row = new Vector<String>();
            row.add(pojoListOfDSEDashboardArrayList.get(i).getCreationDate());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getZone());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getDealerName());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getDSEName());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getName());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getDistrict());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getStageOfLead());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getCity());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getTehsil());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getVillage());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getOpportunityStatus());
            // Mobile number, shown under the "Call" header.
            row.add(pojoListOfDSEDashboardArrayList.get(i).getMobileNo());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getMachineCategory());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getMachineSubCategory());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getProduct());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getLastUpdatedDate());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getNextFollowUpDate());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getCreatedBy());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getSystemCreationStatus());
            row.add(pojoListOfDSEDashboardArrayList.get(i).getSystemCreationStatus());
            rowData.add(row);
        }
        // Passing this as the TableEvent sends cell clicks back to onTableClick.
        TodayActivityTableCell tb = new TodayActivityTableCell(getActivity(),
                this);
        tb.initializeTable(rowData, columnNames, true);
        tableLayout.addView(tb);
    }

    /**
     * The six labels here drive the if-chains in fillData and fillDataHL. A label with no matching
     * branch would select nothing and leave the old table showing.
     */
    private void setDateSpinner(Spinner spinner) {
        List<String> listType = new ArrayList<String>();
        listType.add("ALL");
        listType.add("Today");
        listType.add("Last 3 Days");
        listType.add("Last 7 Days");
        listType.add("Next 3 Days");
        listType.add("Next 7 Days");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // ALL is first, so it is the spinner's initial selection.
        spinner.setAdapter(adapter);

    }

    /**
     * Reads "dse_id" from the click bundle and opens the dialer with a tel: URI. ACTION_DIAL only
     * fills in the number; the user still places the call.
     */
    @Override
    public void onTableClick(Bundle params) {
        String number = params.getString("dse_id");

        // An empty value opens nothing.
        if (!number.equals("")) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + number));
            startActivity(callIntent);
        }

    }

    /**
     * Handles server replies. A null json is treated as a timeout. Otherwise a reply with
     * MessageCode equal to StatusCode.FOUND for the dashboard request is parsed and the table is
     * reloaded, and any other code shows the server's Message in an alert. super.onSuccess runs on
     * both the null and non-null paths.
     */
    @Override
    public void onSuccess(JSONObject json, String apiName) {
        if (json != null) {
            try {

                // The raw response is logged only in non-live builds.
                if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("EE=====", "" + json.toString());
                // The dialog is created for every response but is shown only when MessageCode is
                // not FOUND.
                AppAlertDialog dialog = new AppAlertDialog(getActivity());
                dialog.show2Buttons(false);
                try {
                    if (json.getInt("MessageCode") == StatusCode.FOUND) {
                        if (apiName.equalsIgnoreCase("JCBSalesServices/GetDSEDashboardListForApp")) {
                            ParseData.getInstance().parseDSEDashbord(json);
                            // fillData resets the spinner adapter and listener, and the listener
                            // fills the table from the database query.
                            fillData();
                        }
                    } else {
                        dialog.setDialog(getResources().getString(R.string.alert), json.getString("Message"));
                        dialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the response has been handled; the outer catch logs any other
                // exception from this block.
                super.onSuccess(json, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null response is treated as a timeout before the base class handles it.
            timeout();
            super.onSuccess(json, apiName);
        }
    }

}
