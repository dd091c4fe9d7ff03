/*
 * Shows a sales dashboard table of lead counts per dealer for the ASM, RPM, RGM and DP roles,
 * switchable between a BHL group and an HL group, and opens a drill-down screen when a cell is
 * tapped. Creating the view or switching the radio group stores a group id ("1" or "2") in the app
 * preference and requests the dashboard with opType "0"; onSuccess parses the response, reloads
 * the list from the app database and rebuilds the table. A cell tap reaches onTableClick, which
 * sends the same service call with opType "1" and the tapped id, then opens
 * FragmentTodayActivity2. The opType field and the preference group id tell onSuccess which kind
 * of response it is handling.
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
import com.galretix.jcbindia.tables.TableTodayActivityCellASM;
import com.galretix.jcbindia.tables.TableTodayActivityCellASMHL;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.RoleId;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTodayActivity3 extends BaseFragment implements TableEvent {

    /**
     * Kept across onCreateView calls, so the layout is inflated, the listener attached and the
     * first request sent only once per fragment instance.
     */
    View fragmentView;
    RadioGroup radioModuleGroup;
    RadioButton radioBHL;
    RadioButton radioHL;
    LinearLayout tableLayout;

    /**
     * Request parameters and the last tapped cell are held in fields because onSuccess runs later
     * and reads opType, dealerId and column from here.
     */
    String empId="0", dealerId ="0" , opType="0" , column ="";
    /**
     * Header and row buffers are replaced by showTable or showTableHL on each rebuild.
     */
    Vector<String> columnNames;
    Vector<String> row;
    Vector<Vector<String>> rowData;

    ArrayList<POJOListOfDSMDashboard>  pojoListOfDSMDashboardArrayList ;
    ArrayList<POJOListOfDSMDashboardHL> pojoListOfDSMDashboardHLArrayList;


    Bundle args;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // A returned cached view keeps its current table and group, and no new request is made.
        if (fragmentView == null) {
            fragmentView =inflater.inflate(R.layout.fragment_today_activity3, container, false);
            ((MainActivity) getActivity()).toolbarEnable(false);        
            ((MainActivity) getActivity()).showSync(false);
            ((MainActivity) getActivity()).setOrientation(false);


            // initViews checks radioBHL before the listener below exists, so that check fires no
            // callback; only the explicit call below sends the first request.
            initViews();
            // Group "1" matches the BHL button that initViews checks, so the first request and its
            // response handling use the BHL layout.
            AppControl.getInstance().getAppPreference().setGroupId("1");
            Log.e("GroupId====",AppControl.getInstance().getAppPreference().getGroupId());
            getASMDashboardByASM();


            radioModuleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
{
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) 
                {
                    boolean isChecked;
                    RadioButton checkedRadioButton = (RadioButton)group.findViewById(checkedId);
                    isChecked=checkedRadioButton.isChecked();
                    // The callback also runs when the listener reports a change, so only the
                    // button that is now checked is acted on.
                    if (isChecked) {
                        // Buttons are matched by their shown text against the string resources; if
                        // neither matches, the group id stays as it was and no request is sent.
                        if (checkedRadioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.bhl)))
                        {
                            AppControl.getInstance().getAppPreference().setGroupId("1");
                            getASMDashboardByASM();

                        } else  if (checkedRadioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.hl)))
                        {
                            AppControl.getInstance().getAppPreference().setGroupId("2");
                            getASMDashboardByASM();
                        }                
                        Log.e("GroupId====",AppControl.getInstance().getAppPreference().getGroupId());

                    }
                }
            });

        }

        return fragmentView;
    }




    /**
     * Called only from onSuccess right after parseRPMDashbord, so the list read here reflects the
     * latest BHL response.
     */
    public void fillData()
    {
        pojoListOfDSMDashboardArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfRPMDashboard();

        // The old table is removed first; without it each refresh or group switch would stack
        // another table under the previous one.
        tableLayout.removeAllViews();
        showTable();
    }



    /**
     * HL counterpart of fillData, called after parseRPMDashboardHL.
     */
    public void fillDataHL()
    {
        pojoListOfDSMDashboardHLArrayList = AppControl
                .getInstance().getAppDatabase().getPOJOListOfRPMDashboardHL();


        tableLayout.removeAllViews();
        showTableHL();
    }




    /**
     * Summary request: dealerId and opType are reset to "0" so that onSuccess treats the reply as
     * the dashboard list rather than a drill-down.
     */
    public void getASMDashboardByASM() {
        empId = "" + AppControl.getInstance().getAppPreference().getUserId();
        dealerId = "0";
        opType = "0";
        // The group id from the preference is sent, so the server returns BHL or HL data to match
        // the radio choice.
        apiCall("JCBSalesServices/GetASM_RPM_RGM_DPDashboardListForApp",
                RequestParams.getInstance().dseDashBoardData(empId, dealerId , opType , AppControl.getInstance().getAppPreference().getGroupId()));
    }

    private void initViews() {
        tableLayout = (LinearLayout) fragmentView.findViewById(R.id.tableLayout);
        radioModuleGroup = (RadioGroup) fragmentView.findViewById(R.id.radioModuleGroup);
        radioBHL = (RadioButton) fragmentView.findViewById(R.id.radioBHL);
        radioBHL.setChecked(true);
        radioHL = (RadioButton) fragmentView.findViewById(R.id.radioHL);
    }

    /**
     * Each row holds eleven shown values plus the dse id; the header list has eleven names, so the
     * id is an extra trailing value that TableTodayActivityCellASM receives with the row.
     */
    public void showTable() {
        columnNames = new Vector<String>();
        columnNames.add("Dealer Name");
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

        rowData = new Vector<Vector<String>>();



        // Example: cold 2, warm 3, hot 1, quotation 0, order 1, financier 0 give an Open value of
        // 7. Each count is parsed as an int, so a non-numeric count throws here.
        for(int i=0 ;i <pojoListOfDSMDashboardArrayList.size();i++) {

            // "Open" is the sum of all open lead stages
            int   sum = Integer.parseInt(pojoListOfDSMDashboardArrayList.get(i).getColdLead()) + Integer.parseInt(pojoListOfDSMDashboardArrayList.get(i).getWarmLead()) + Integer.parseInt(pojoListOfDSMDashboardArrayList.get(i).getHotLead()) + Integer.parseInt(pojoListOfDSMDashboardArrayList.get(i).getQuotationInvoice()) + Integer.parseInt(pojoListOfDSMDashboardArrayList.get(i).getOrderWithMM()) + Integer.parseInt(pojoListOfDSMDashboardArrayList.get(i).getFinancierDo()) ;



            // Order must match columnNames: index 7 is the computed Open value, which onTableClick
            // relies on.
            row = new Vector<String>();
            row.add(pojoListOfDSMDashboardArrayList.get(i).getDseName());
            row.add(pojoListOfDSMDashboardArrayList.get(i).getColdLead());
            row.add(pojoListOfDSMDashboardArrayList.get(i).getWarmLead());
            row.add(pojoListOfDSMDashboardArrayList.get(i).getHotLead());
            row.add(pojoListOfDSMDashboardArrayList.get(i).getQuotationInvoice());
            row.add(pojoListOfDSMDashboardArrayList.get(i).getOrderWithMM());
            row.add(pojoListOfDSMDashboardArrayList.get(i).getFinancierDo());
            row.add(String.valueOf(sum));
            row.add(pojoListOfDSMDashboardArrayList.get(i).getWon());
            row.add(pojoListOfDSMDashboardArrayList.get(i).getLost());
            row.add(pojoListOfDSMDashboardArrayList.get(i).getClosed());
            row.add(pojoListOfDSMDashboardArrayList.get(i).getDseId());
            rowData.add(row);

        }

        // This fragment is passed as the TableEvent, so cell taps come back through onTableClick.
        TableTodayActivityCellASM tb = new TableTodayActivityCellASM(getActivity(), this);
        tb.initializeTable(rowData, columnNames, true   );

        tableLayout.addView(tb);

    }




    /**
     * Same build as showTable for HL: twelve named columns before Open, so Open sits at index 12
     * and the dse id again trails the shown values.
     */
    public void showTableHL() {
        columnNames = new Vector<String>();
        columnNames.add("Dealer Name");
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



        rowData = new Vector<Vector<String>>();


        // Open adds the eleven HL stage counts from Prospect through Installation.
        for(int i=0 ;i <pojoListOfDSMDashboardHLArrayList.size();i++) {

            // "Open" is the sum of all open HL stages
            int sum = Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(i).getProduct()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(i).getQuotation()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(i).getProduct_finalization()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(i).getPrice()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(i).getOrder()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(i).getFinancier()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(i).getCivil()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(i).getDoo()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(i).getMargin()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(i).getInvoice()) + Integer.parseInt(pojoListOfDSMDashboardHLArrayList.get(i).getInstallation());



            row = new Vector<String>();
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getDseName());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getProduct());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getQuotation());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getProduct_finalization());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getPrice());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getOrder());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getFinancier());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getCivil());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getDoo());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getMargin());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getInvoice());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getInstallation());
            row.add(String.valueOf(sum));
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getWon());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getLost());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getClosed());
            row.add(pojoListOfDSMDashboardHLArrayList.get(i).getDseId());
            rowData.add(row);

        }

        // The HL table class receives the same row and header vectors and this fragment as
        // listener.
        TableTodayActivityCellASMHL tb = new TableTodayActivityCellASMHL(getActivity(), this);
        tb.initializeTable(rowData, columnNames, true);

        tableLayout.addView(tb);

    }


    /**
     * The bundle supplies the tapped row's id under "dse_id" and the column under "column"; both
     * are kept in fields for onSuccess.
     */
    @Override
    public void onTableClick(Bundle dseId) {
        dealerId = dseId.getString("dse_id");
        column = dseId.getString("column");
        empId = "" + AppControl.getInstance().getAppPreference().getUserId();

        // the computed "Open" column has no drill-down
        if (AppControl.getInstance().getAppPreference().getGroupId().equalsIgnoreCase("1")) 
{
           
            // With zero-based headers, "7" is Open in the BHL table; a tap on it sends no request.
            if(!column.equals("7"))
            {
                getTodayActivity();                           
            }
                            
        }
        else if (AppControl.getInstance().getAppPreference().getGroupId()
                    .equalsIgnoreCase("2")) {     
            // In the HL table Open is at index 12, after the eleven stage columns.
            if(!column.equals("12"))
            {
                getTodayActivity();

            }
                    
        }     
    }




    /**
     * Sends the drill-down request only for the four dashboard roles; for any other role nothing
     * is sent and the screen stays as it is.
     */
    public void getTodayActivity() {


        if( AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM
        ||        AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM
        ||        AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM
                ||        AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP)
        {
            // opType "1" routes the reply into the drill-down branch of onSuccess; it stays "1"
            // until getASMDashboardByASM resets it.
            opType = "1";
            apiCall("JCBSalesServices/GetASM_RPM_RGM_DPDashboardListForApp",
                    RequestParams.getInstance().dseDashBoardData(empId, dealerId , opType , AppControl.getInstance().getAppPreference().getGroupId()));
        }

    }

    /**
     * Handles replies for both the summary and drill-down requests, telling them apart by opType
     * and the preference group id.
     */
    @Override
    public void onSuccess(JSONObject jResponse, String tag_json) {
        if (jResponse != null) {
            try {


                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("EE=====", "" + jResponse.toString());
                }
                // The dialog is built for every reply but shown only when the server reports a
                // status other than FOUND.
                AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());

                appAlertDialog.show2Buttons(false);
                try {

                    if (jResponse.getInt("MessageCode") == StatusCode.FOUND) {
                        // Replies with another tag or for another role fall through with no table
                        // update or navigation.
                        if (tag_json.equalsIgnoreCase("JCBSalesServices/GetASM_RPM_RGM_DPDashboardListForApp") && ( AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM
                                ||        AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM
                                ||        AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM
                                ||        AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP

                        ))
                        {


                            // Summary reply: the group id chooses which parser runs and which
                            // table is rebuilt.
                            if (opType.equalsIgnoreCase("0")) {
                                if (AppControl.getInstance().getAppPreference().getGroupId()
                                        .equalsIgnoreCase("1")) {
                                    ParseData.getInstance().parseRPMDashbord(jResponse);
                                    fillData();
                                } else if (AppControl.getInstance().getAppPreference().getGroupId()
                                        .equalsIgnoreCase("2")) {
                                    ParseData.getInstance().parseRPMDashboardHL(jResponse);
                                    fillDataHL();
                                }
                            } else if (opType.equalsIgnoreCase("1")) {
                                // Drill-down reply: the parsed data is left for the next screen,
                                // and no table is rebuilt here.
                                if (AppControl.getInstance().getAppPreference().getGroupId()
                                        .equalsIgnoreCase("1")) {
                                    ParseData.getInstance().parseDSMDashbordForRPM(jResponse);

                                } else if (AppControl.getInstance().getAppPreference().getGroupId()
                                        .equalsIgnoreCase("2")) {
                                    ParseData.getInstance().parseDSMDashbordForRPMHL(jResponse);

                                }


                                // dealerId holds the tapped dse id from onTableClick, and column
                                // tells the next screen which stage was tapped.
                                args = new Bundle();
                                args.putString("dealerId", dealerId);
                                args.putString("column", column);
                                ((MainActivity) getActivity()).displayView(
                                        new FragmentTodayActivity2(), args);
                            }


                        }
                    }
                    else {
                        // The server's own Message text is shown under the alert title.
                        appAlertDialog.setDialog(
                                getResources().getString(R.string.alert),
                                jResponse.getString("Message"));
                        appAlertDialog.show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An exception from parsing or table building (such as NumberFormatException)
                // falls to the outer catch below, which reports a timeout and makes this call.
                super.onSuccess(jResponse, tag_json);
            } catch (Exception e) {
                e.printStackTrace();
                timeout();
                super.onSuccess(jResponse, tag_json);
            }
        } else {
            // A null reply is handled as a timeout, and the base class is still notified.
            timeout();
            super.onSuccess(jResponse, tag_json);
        }
    }
}
