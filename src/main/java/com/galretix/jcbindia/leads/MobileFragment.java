/*
 * Asks for a mobile number and a dealership, asks the server for existing opportunity details for
 * that pair, and opens the matching lead screen. In the service app the view first calls the sales
 * sync API, and the sync reply refreshes the stored dealer list and the dealership spinner. On
 * submit, the app type and role from the app preference decide whether a sync is required, where
 * the dealer id comes from, and which lead fragment receives the reply. Requests go through
 * apiCall and replies come back in onSuccess keyed by API name, so both sides must use the same
 * name strings.
 */
package com.galretix.jcbindia.leads;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfMappedDealer;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.views.font.TextViewtTtilliumBold;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.SnackToast;
import com.galretix.util.RoleId;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated once and kept across onCreateView calls.
     */
    View fragmentView;
    /**
     * Shared debounce time for both the submit button and the sync text, so a tap on one holds off
     * the other for a second.
     */
    private long mLastClickTime = 0;
    Button buttonCommmon;
    EditText extMobile;
    /**
     * Whether sales data is usable: forced true for the sales app, read from the stored sync
     * status for the service app.
     */
    Boolean sync;
    TextViewtTtilliumBold txtSync;
    AppAlertDialog mandatoryFieldAlert;
    LinearLayout layDealerShip;
    Spinner spinnerDealerShip;
    /**
     * Dealer records backing the spinner; replaced after every sync reply.
     */
    ArrayList<POJOListOfMappedDealer> listOfMappedDealerArrayList;
    /**
     * Arguments for the next fragment, rebuilt on each opportunity reply.
     */
    Bundle args;
    /**
     * Dealer id as text for the opportunity request; it starts empty and keeps its last value
     * between submits, and the submit checks treat empty as no dealership.
     */
    String DealerId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the field and reused, so inflation, the initial sync call
        // and initViews run only for the first onCreateView on this instance.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_mobile, container, false);
            ((MainActivity) getActivity()).toolbarEnable(false);
            ((MainActivity) getActivity()).showSync(false);

            if (AppControl.getInstance().getAppPreference().getAppType().equals("service")) {
                // The service app fetches sales sync data up front so the dealer list behind the
                // spinner is available; the reply is handled in onSuccess.
                apiCall("JCBSalesServices/GetSalesSyncDataForServiceApp", RequestParams.getInstance().getSalesSyncParams());
            }
            initViews();
            mandatoryFieldAlert = new AppAlertDialog(getActivity());
            mandatoryFieldAlert.show2Buttons(false);
            mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    mandatoryFieldAlert.dismiss();
                }
            });
        }
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Sales lead");
    }

    private void initViews() {
        layDealerShip = (LinearLayout) fragmentView.findViewById(R.id.layDealerShip);
        buttonCommmon = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonCommmon.setText(getString(R.string.button_submit));
        buttonCommmon.setOnClickListener(this);

        extMobile = (EditText) fragmentView.findViewById(R.id.extMobile);

        spinnerDealerShip = (Spinner) fragmentView.findViewById(R.id.spinnerDealerShip);


        // The list may be null here, and the spinner then stays without an adapter until a sync
        // reply fills it.
        listOfMappedDealerArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfMappedDealer();
        if (listOfMappedDealerArrayList != null) {
            setSpinnerDealerShip(spinnerDealerShip, listOfMappedDealerArrayList);
        }

        txtSync = (TextViewtTtilliumBold) fragmentView.findViewById(R.id.txtSync);
        txtSync.setVisibility(View.GONE);

        // The click listener is attached only in the service app, where a tap re-runs the sync.
        if (AppControl.getInstance().getAppPreference().getAppType().equals("service")) {
            txtSync.setVisibility(View.GONE);
            txtSync.setOnClickListener(this);
        } else {
            txtSync.setVisibility(View.GONE);
        }

        // The sales app shows the dealership picker only for the five listed roles, and other
        // sales roles use the dealer id from preferences instead.
        if (AppControl.getInstance().getAppPreference().getAppType().equals("sales")) {
            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM ||
                    AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM ||
                    AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM ||
                    AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP ||
                    AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES) {
                layDealerShip.setVisibility(View.VISIBLE);
            } else {
                layDealerShip.setVisibility(View.GONE);

            }
        } else {
            // The service app always shows the picker, since its dealer always comes from the
            // spinner.
            layDealerShip.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View view) {
        if (view == buttonCommmon) {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The service app may submit only after a successful sales sync; otherwise a sync
            // toast is shown below.
            if (AppControl.getInstance().getAppPreference().getAppType().equals("sales")) {
                sync = true;
            } else {
                sync = AppControl.getInstance().getAppPreference().getAppSyncSalesforServiceStatus();
            }

            if (sync == true) {

                if (AppControl.getInstance().getAppPreference().getAppType().equals("sales")) {
                    // Hides the keyboard; any failure, such as having no focused view, is
                    // swallowed so validation still runs.
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }

                    // Empty input gets its own message before the length check.
                    if (extMobile.getText().toString().length() == 0) {
                        mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter the Mobile number");
                        mandatoryFieldAlert.show();
                        return;
                    }

                    // Uses the trimmed length and rejects only fewer than 10 characters, so "
                    // 12345 " (5 after trimming) fails while 10 or more passes.
                    if (extMobile.getText().toString().trim().length() < 10) {
                        mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Mobile number should be 10 digit.");
                        mandatoryFieldAlert.show();
                        return;
                    }

                    // Roles with a dealership picker take the dealer from the selected spinner
                    // row; other roles use the single dealer id stored in preferences.
                    if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM ||
                            AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM ||
                            AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM ||
                            AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP ||
                            AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES) {
                        // Spinner positions match list indices because setSpinnerDealerShip adds
                        // names in list order; a position of -1 (no selection) or a null list
                        // leaves DealerId unchanged.
                        if (listOfMappedDealerArrayList != null && spinnerDealerShip.getSelectedItemPosition() >= 0) {
                            DealerId = "" + listOfMappedDealerArrayList.get(spinnerDealerShip.getSelectedItemPosition()).getDealerId();
                        }
                    } else {
                        DealerId = "" + AppControl.getInstance().getAppPreference().getDealerId();
                    }

                    // Catches a first submit where the picker had no selection or no list, since
                    // DealerId still holds its initial empty value.
                    if (DealerId.equalsIgnoreCase("")) {
                        mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select dealership.");
                        mandatoryFieldAlert.show();
                        return;
                    }

                    // The reply arrives in onSuccess under this API name.
                    apiCall("JCBSalesServices/GetOpportunityDetailDataForApp", RequestParams.getInstance().getSalesOpportunityData(extMobile.getText().toString().trim(), DealerId));
                } else {
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }

                    if (extMobile.getText().toString().length() == 0) {
                        mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter the Mobile number");
                        mandatoryFieldAlert.show();
                        return;
                    }

                    if (extMobile.getText().toString().trim().length() < 10) {
                        mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Mobile number should be 10 digit.");
                        mandatoryFieldAlert.show();
                        return;
                    }

                    // In the service app a dealer list is required, and a null or empty list stops
                    // here, before the list is indexed.
                    if (listOfMappedDealerArrayList == null || listOfMappedDealerArrayList.size() == 0) {
                        mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select dealership.");
                        mandatoryFieldAlert.show();
                        return;
                    }

                    if (listOfMappedDealerArrayList != null) {
                        // The index is the spinner's selected position, which follows the list
                        // order built by setSpinnerDealerShip.
                        DealerId = "" + listOfMappedDealerArrayList.get(spinnerDealerShip.getSelectedItemPosition()).getDealerId();
                    }

                    if (DealerId.equalsIgnoreCase("")) {
                        mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select dealership.");
                        mandatoryFieldAlert.show();
                        return;
                    }
                    apiCall("JCBSalesServices/GetOpportunityDetailDataForApp", RequestParams.getInstance().getSalesOpportunityData(extMobile.getText().toString().trim(), DealerId));
                }
            } else {
                // Service app without a completed sync: shows the sync reminder instead of calling
                // the server.
                SnackToast.syncToast(getActivity());
            }
        }
        if (view == txtSync) {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Re-runs the sales sync; onSuccess then refreshes the sync status and the dealer
            // spinner.
            apiCall("JCBSalesServices/GetSalesSyncDataForServiceApp", RequestParams.getInstance().getSalesSyncParams());

        }

    }


    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                // The reply body is logged only when AppConstants.IS_LIVE is false.
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("Mobile Fragment===", "" + response.toString());
                }

                if (apiName.equalsIgnoreCase("JCBSalesServices/GetSalesSyncDataForServiceApp")) {
                    try {
                        DebugLog.showLogCat("Sync Response", "" + response.toString());
                        // Parsing stores the sync data; the sync flag and dealer list are then
                        // re-read from preferences and the database, so the next submit sees them.
                        ParseData.getInstance().parseSalesSyncData(response);
                        // The base handler and the refresh below run only if parsing did not
                        // throw, and a parse failure is only printed.
                        super.onSuccess(response, apiName);
                        sync = AppControl.getInstance().getAppPreference().getAppSyncSalesforServiceStatus();
                        listOfMappedDealerArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfMappedDealer();
                        setSpinnerDealerShip(spinnerDealerShip, listOfMappedDealerArrayList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Routing by app type and role: in the sales app the five picker roles go to
                // FragmentSalesLead with the dealer id, and other sales roles go to
                // FragmentEnquiryEntry for a new lead or FragmentLeads for an existing one,
                // without a dealer id. The service app always goes to FragmentSalesLead with the
                // dealer id.
                if (apiName.equalsIgnoreCase("JCBSalesServices/GetOpportunityDetailDataForApp")) {
                    if (AppControl.getInstance().getAppPreference().getAppType().equals("sales")) {
                        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                        appAlertDialog.show2Buttons(false);
                        try {
                            int MessageCode = response.getInt("MessageCode");
                            // Only the FOUND code is read as data; any other code shows the
                            // server's Message text.
                            if (MessageCode == StatusCode.FOUND) {
                                // Data holds a JSON object encoded as a string, so it is parsed a
                                // second time.
                                String responseData = response.getString("Data");
                                JSONObject j1 = new JSONObject(responseData);
                                if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES ||
                                        AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM ||
                                        AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM ||
                                        AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM ||
                                        AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP) {
                                    // A null or absent opportunity list means a new lead, so the
                                    // typed mobile is passed on with an empty responseData;
                                    // otherwise the list is passed as a JSON array string without
                                    // the mobile.
                                    if (j1.isNull("ListOfOpportunityDetails")) {
                                        args = new Bundle();
                                        args.putString("responseData", "");
                                        args.putString("typeFlag", "NewLead");
                                        args.putString("DealerId", DealerId);
                                        args.putString("mobile", extMobile.getText().toString().trim());
                                        ((MainActivity) getActivity()).displayView(new FragmentSalesLead(), args);

                                    } else {
                                        JSONArray opportunityDetails = j1.getJSONArray("ListOfOpportunityDetails");
                                        args = new Bundle();
                                        args.putString("responseData", opportunityDetails.toString());
                                        args.putString("typeFlag", "ExistingLead");
                                        args.putString("DealerId", DealerId);
                                        ((MainActivity) getActivity()).displayView(new FragmentSalesLead(), args);
                                    }
                                } else {
                                    // Sales roles without a picker: a new lead opens the enquiry
                                    // entry screen, and an existing one opens the leads list.
                                    if (j1.isNull("ListOfOpportunityDetails")) {
                                        args = new Bundle();
                                        args.putString("responseData", "");
                                        args.putString("typeFlag", "NewLead");
                                        args.putString("mobile", extMobile.getText().toString().trim());
                                        ((MainActivity) getActivity()).displayView(new FragmentEnquiryEntry(), args);

                                    } else {
                                        JSONArray opportunityDetails = j1.getJSONArray("ListOfOpportunityDetails");
                                        args = new Bundle();
                                        args.putString("responseData", opportunityDetails.toString());
                                        args.putString("typeFlag", "ExistingLead");
                                        ((MainActivity) getActivity()).displayView(new FragmentLeads(), args);
                                    }
                                }
                            } else {
                                appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getString("Message"));
                                appAlertDialog.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing key or a malformed Data string ends here with a generic
                            // message.
                            appAlertDialog.setDialog(getResources().getString(R.string.alert), "Unable to read the server response.");
                            appAlertDialog.show();
                        }
                        // The dismiss handler is set after show() and only closes this dialog.
                        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                            @Override
                            public void onButton1Click() {
                                appAlertDialog.dismiss();
                            }
                        });
                        super.onSuccess(response, apiName);
                    } else {
                        // Service app path: the same message code handling, but every outcome goes
                        // to FragmentSalesLead and carries DealerId.
                        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                        appAlertDialog.show2Buttons(false);
                        try {
                            int MessageCode = response.getInt("MessageCode");
                            if (MessageCode == StatusCode.FOUND) {
                                String responseData = response.getString("Data");
                                JSONObject j1 = new JSONObject(responseData);
                                if (j1.isNull("ListOfOpportunityDetails")) {
                                    args = new Bundle();
                                    args.putString("responseData", "");
                                    args.putString("typeFlag", "NewLead");
                                    args.putString("DealerId", DealerId);
                                    args.putString("mobile", extMobile.getText().toString().trim());
                                    ((MainActivity) getActivity()).displayView(new FragmentSalesLead(), args);

                                } else {
                                    JSONArray opportunityDetails = j1.getJSONArray("ListOfOpportunityDetails");
                                    args = new Bundle();
                                    args.putString("responseData", opportunityDetails.toString());
                                    args.putString("typeFlag", "ExistingLead");
                                    args.putString("DealerId", DealerId);
                                    ((MainActivity) getActivity()).displayView(new FragmentSalesLead(), args);
                                }
                            } else {
                                appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getString("Message"));
                                appAlertDialog.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            appAlertDialog.setDialog(getResources().getString(R.string.alert), "Unable to read the server response.");
                            appAlertDialog.show();
                        }
                        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                            @Override
                            public void onButton1Click() {
                                appAlertDialog.dismiss();
                            }
                        });
                        super.onSuccess(response, apiName);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null response goes through timeout() instead of being parsed.
            timeout();
            super.onSuccess(response, apiName);
        }
    }


    /**
     * Fills the spinner with dealer names in list order, so selected positions index the same
     * list; the list must not be null, and an empty list leaves no choices.
     */
    private void setSpinnerDealerShip(Spinner spinner, ArrayList<POJOListOfMappedDealer> arrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            listType.add(arrayList.get(i).getDealerName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner.setAdapter(adapter);
    }

}
