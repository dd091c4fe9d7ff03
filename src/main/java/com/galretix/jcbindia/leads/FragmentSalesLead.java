/*
 * Collects one sales lead (mobile, title, prospect name, a product picked through category,
 * subcategory and product dialogs, quantity, and an assignee) and sends it to the server.
 * onCreateView builds the form from local database lists and prefills it from the fragment
 * arguments, either with a mobile number for a new lead or with a JSON record for an existing one.
 * The dealership is fixed to the DealerId argument, and the assignee spinner lists DSEs or DSMs
 * depending on app type and role. On submit, onClick validates the fields in order, and submitLead
 * has RequestParams produce a local row whose JSON is wrapped and posted, or shows an offline
 * notice. onSuccess and onError then report the server reply.
 */
package com.galretix.jcbindia.leads;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfDSE;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfDSM;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfIndustry;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfMappedDealer;
import com.galretix.jcbindia.db.pojo.sales.POJOSourceOfEnquiry;
import com.galretix.jcbindia.db.pojo.sales.POJOTitles;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.search.ListSearchDialog;
import com.galretix.ui.search.ListSearchDialogPOJO;
import com.galretix.ui.search.OnListSearchDialogSelectedListener;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.RequestParams;
import com.galretix.util.SnackToast;
import com.galretix.util.RoleId;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSalesLead extends BaseFragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; initViews finds every widget through it, so it must be set
     * before initViews runs.
     */
    View fragmentView;
    EditText extMobile, extProspectName, extQuantity;
    Spinner spinnerTitle, spinnerDealerShip, spinnerDSM;
    TextView txtDsmDes;
    TextView textViewProduct, textViewProductCategory, textViewProductSubCategory;
    Button buttonNext;
    /**
     * Each of these lists backs a spinner in the same order, so a spinner position is used
     * directly as an index into its list. DSM role fills the DSE list, other cases fill the DSM
     * list, and submitLead reads whichever matches the role.
     */
    ArrayList<POJOTitles> titlesArrayList;
    ArrayList<POJOListOfDSM> listOfDSMArrayList;
    ArrayList<POJOListOfDSE> listOfDSEArrayList;
    ArrayList<POJOListOfMappedDealer> listOfMappedDealerArrayList;
    /**
     * Holds whichever list the last opened product picker loaded; each picker replaces it.
     */
    ArrayList<ListSearchDialogPOJO> productArrayList;
    /**
     * Starts as the DealerId argument string and is later overwritten with the id of the selected
     * dealership, as a string.
     */
    String DealerId = "";
    AppAlertDialog mandatoryFieldAlert;
    /**
     * Id passed back by the product dialog; this is what is submitted, while validation only
     * checks the product label.
     */
    int productId;
    /**
     * New leads get cardCode "0" and CardType "L"; existing leads take both from the parsed
     * record.
     */
    String mobile, cardCode, CardType, typeFlag, responseData;
    /**
     * Employee id of the selected DSM or DSE as a string, filled in submitLead.
     */
    String leadAssignTo = "";
    /**
     * elapsedRealtime of the last accepted submit tap; starting at 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews needs the inflated view, and it also loads the dealership list that the
        // matching loop below walks.
        fragmentView = inflater.inflate(R.layout.fragment_sales_lead, container, false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);
        initViews();

        UnqID = getUniqueId();
        // The id gets a leading "1" and is later sent as UnqId; for example a generated value "X"
        // becomes "1X".
        UnqID = "1" + UnqID;
        // Missing arguments or a null typeFlag throw inside this block and are caught below,
        // leaving cardCode and CardType unset and the form unfilled.
        try {
            typeFlag = getArguments().getString("typeFlag");
            responseData = getArguments().getString("responseData");
            DealerId = getArguments().getString("DealerId");
            if (typeFlag.equals("ExistingLead")) {
                // responseData is expected to be a JSON array string; an empty string skips
                // parsing and malformed JSON only prints a stack trace.
                if (!responseData.equals("")) {
                    try {
                        JSONArray jsonArray = new JSONArray(responseData);
                        parseDetails(jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (typeFlag.equals("NewLead")) {
                // extMobile is disabled in initViews, so the number from the arguments is the only
                // value the lead can carry.
                mobile = getArguments().getString("mobile");
                extMobile.setText(mobile);
                cardCode = "0";
                CardType = "L";
            }
        } catch (Exception e) {
        }

        // Selects the dealership whose id equals DealerId; with ids [12, 40, 7] and DealerId "40"
        // the spinner moves to position 1, and with no match it stays where the adapter put it.
        // DealerId must be numeric here because parseInt runs outside the try above.
        for (int i = 0; i < listOfMappedDealerArrayList.size(); i++) {
            if (listOfMappedDealerArrayList.get(i).getDealerId() == Integer.parseInt(DealerId)) {
                spinnerDealerShip.setSelection(i);
                break;
            }
        }
        // A single one-button dialog is reused for every validation message; its button only
        // dismisses it.
        mandatoryFieldAlert = new AppAlertDialog(getActivity());
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });
        // Sales app with DSM role lists DSEs; every other combination lists the DSMs of the
        // dealership now shown in the spinner.
        if (AppControl.getInstance().getAppPreference().getAppType().equals("sales")) {
            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES) {
                txtDsmDes.setText("DSE Name");
                listOfDSEArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfDSE();
                setSpinnerDse(spinnerDSM, listOfDSEArrayList);
            } else {
                Log.e("====", spinnerDealerShip.getSelectedItemPosition() + "");
                // Re-reads DealerId from the spinner after the matching loop, so the DSM query
                // uses the dealership actually displayed.
                DealerId = listOfMappedDealerArrayList.get(spinnerDealerShip.getSelectedItemPosition()).getDealerId() + "";
                txtDsmDes.setText("DSM Name");
                listOfDSMArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfDSMWithEmployee(DealerId);
                setSpinnerDsm(spinnerDSM, listOfDSMArrayList);
            }
        } else {
            Log.e("====", spinnerDealerShip.getSelectedItemPosition() + "");
            DealerId = listOfMappedDealerArrayList.get(spinnerDealerShip.getSelectedItemPosition()).getDealerId() + "";
            txtDsmDes.setText("DSM Name");
            listOfDSMArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfDSMWithEmployee(DealerId);
            setSpinnerDsm(spinnerDSM, listOfDSMArrayList);
        }
        return fragmentView;
    }

    /**
     * Every array element overwrites the same fields, so with several records the last one wins. A
     * missing key throws, and the fields already set by earlier statements stay filled.
     */
    public void parseDetails(JSONArray array) {
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject j1 = array.getJSONObject(i);
                extMobile.setText(j1.getString("MoibileNo"));
                extProspectName.setText(j1.getString("ProspectName"));
                cardCode = j1.getString("CardCode");
                CardType = j1.getString("CardType");
                // A card type of "C" locks the prospect name; any other type leaves it editable.
                if (CardType.equals("C")) {
                    enableField(false);
                } else {
                    enableField(true);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the prospect name field is toggled; mobile stays disabled regardless.
     */
    public void enableField(Boolean b) {
        extProspectName.setEnabled(b);
    }

    @Override
    public void onResume() {
        // Sets the toolbar title each time the fragment becomes visible, not just on creation.
        super.onResume();
        ((MainActivity) getActivity()).updateTitle(getString(R.string.title_sales));
    }

    /**
     * Looks up all widgets and fills the title and dealership spinners from the local database.
     * The placeholder texts set here are compared against in onClick to detect that nothing was
     * chosen, so both places must use identical strings.
     */
    private void initViews() {
        buttonNext = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonNext.setText(getString(R.string.button_submit));
        buttonNext.setOnClickListener(this);

        extMobile = (EditText) fragmentView.findViewById(R.id.extMobile);
        extMobile.setEnabled(false);
        extProspectName = (EditText) fragmentView.findViewById(R.id.extProspectName);
        extQuantity = (EditText) fragmentView.findViewById(R.id.extQuantity);

        spinnerTitle = (Spinner) fragmentView.findViewById(R.id.spinnerTitle);
        titlesArrayList = AppControl.getInstance().getAppDatabase().getPOJOTitles();
        setSpinnerTitle(spinnerTitle, titlesArrayList);

        textViewProductCategory = (TextView) fragmentView.findViewById(R.id.textViewProductCategory);
        textViewProductCategory.setOnClickListener(this);
        textViewProductCategory.setText("Select Product Category");

        textViewProductSubCategory = (TextView) fragmentView.findViewById(R.id.textViewProductSubCategory);
        textViewProductSubCategory.setOnClickListener(this);
        textViewProductSubCategory.setText("Select Product Subcategory");

        textViewProduct = (TextView) fragmentView.findViewById(R.id.textViewProduct);
        textViewProduct.setOnClickListener(this);
        textViewProduct.setText("Select Product");

        spinnerDealerShip = (Spinner) fragmentView.findViewById(R.id.spinnerDealerShip);
        listOfMappedDealerArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfMappedDealer();
        setSpinnerDealerShip(spinnerDealerShip, listOfMappedDealerArrayList);

        spinnerDSM = (Spinner) fragmentView.findViewById(R.id.spinnerDSM);
        // The dealership can only be changed by onCreateView's matching loop, not by the user.
        spinnerDealerShip.setEnabled(false);
        txtDsmDes = (TextView) fragmentView.findViewById(R.id.txtDsmDes);
    }

    /**
     * One listener serves the submit button and the three product pickers; views are matched by
     * identity in separate if blocks.
     */
    @Override
    public void onClick(View view) {
        if (view == buttonNext) {

            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            // The timestamp is recorded before validation, so even a tap that fails validation
            // opens a new one-second window; taps at 5000 ms and 5600 ms give one attempt, a third
            // at 6100 ms gives another.
            mLastClickTime = SystemClock.elapsedRealtime();

            // Checks run in order (mobile, title, name, product label, quantity, assignee list),
            // and the first failure shows its message and stops the chain.
            if (extMobile.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter the Mobile number");
                mandatoryFieldAlert.show();
            } else if (spinnerTitle.getSelectedItem().toString().trim().equals("Select")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the title.");
                mandatoryFieldAlert.show();
            } else if (extProspectName.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter the prospect name.");
                mandatoryFieldAlert.show();
            } else if (textViewProduct.getText().toString().trim().equals("Select Product")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the Product");
                mandatoryFieldAlert.show();
            } else if (extQuantity.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter the quantity");
                mandatoryFieldAlert.show();
            } else if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES) {
                if (listOfDSEArrayList.size() == 0) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select dse.");
                    mandatoryFieldAlert.show();
                } else if (AppControl.getInstance().isNetworkAvailable()) {
                    submitLead();
                } else {
                    SnackToast.internetUnavailableToast(getActivity());
                }
            } else if (listOfDSMArrayList.size() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select dsm.");
                mandatoryFieldAlert.show();
            } else if (AppControl.getInstance().isNetworkAvailable()) {
                submitLead();
            } else {
                SnackToast.internetUnavailableToast(getActivity());
            }
        }
        if (view == textViewProductCategory) {

            final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
            listSearchDialog.setTitle("Select Product Category");
            // Loads all product categories into the search dialog.
            productArrayList = AppControl.getInstance().getAppDatabase().getPOJOProductCategory();
            listSearchDialog.setListData(productArrayList);
            listSearchDialog.show();
            listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                @Override
                public void onSelectedPositon(int id, String name) {
                    listSearchDialog.dismiss();
                    textViewProductCategory.setText(name);
                    // Picking a category resets both lower labels to their placeholders, so the
                    // product validation fails until a product under the new category is chosen.
                    textViewProductSubCategory.setText("Select Product Subcategory");
                    textViewProduct.setText("Select Product");
                }
            });
        }
        if (view == textViewProductSubCategory) {
            // Subcategories are looked up by the category's displayed name, trimmed.
            if (!textViewProductCategory.getText().toString().equals("Select Product Category")) {
                final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
                listSearchDialog.setTitle("Select Product Subcategory");
                productArrayList = AppControl.getInstance().getAppDatabase().getPOJOProductSubCategory(textViewProductCategory.getText().toString().trim());
                listSearchDialog.setListData(productArrayList);
                listSearchDialog.show();
                listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int id, String name) {
                        listSearchDialog.dismiss();
                        textViewProductSubCategory.setText(name);
                        // A new subcategory clears the product label so a product from another
                        // subcategory cannot be submitted.
                        textViewProduct.setText("Select Product");
                    }
                });
            } else {
                SnackToast.msgToast(getActivity(), "Please select product category.");
            }

        }
        if (view == textViewProduct) {
            if (textViewProductCategory.getText().toString().equals("Select Product Category")) {
                SnackToast.msgToast(getActivity(), "Please select product category.");
            } else if (textViewProductSubCategory.getText().toString().equals("Select Product Subcategory")) {
                SnackToast.msgToast(getActivity(), "Please select product Subcategory.");
            } else {
                final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
                listSearchDialog.setTitle("Select Product");
                // Products are looked up by the subcategory's displayed name, trimmed.
                productArrayList = AppControl.getInstance().getAppDatabase().getPOJOProductSingle(textViewProductSubCategory.getText().toString().trim());
                listSearchDialog.setListData(productArrayList);
                listSearchDialog.show();
                listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int id, String name) {
                        listSearchDialog.dismiss();
                        textViewProduct.setText(name);
                        // The id argument from the dialog becomes the product id sent in
                        // submitLead.
                        productId = id;
                    }
                });
            }
        }
    }

    public void submitLead() {
        // Dealer id and assignee are read from spinner positions used as indexes into the backing
        // lists, so list order must match adapter order.
        DealerId = listOfMappedDealerArrayList.get(spinnerDealerShip.getSelectedItemPosition()).getDealerId() + "";

        if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSM_SALES) {
            leadAssignTo = listOfDSMArrayList.get(spinnerDSM.getSelectedItemPosition()).getEmployeeId() + "";
        } else {
            leadAssignTo = listOfDSEArrayList.get(spinnerDSM.getSelectedItemPosition()).getEmployeeId() + "";
        }

        // Arguments are positional and must follow getInsertLeadData's parameter order; empty
        // strings and zeros fill the fields this form does not collect. The returned id is the key
        // used to read the record back below.
        long dbId = RequestParams.getInstance().getInsertLeadData(0,
                AppControl.getInstance().getAppPreference().getUserId() + "",
                "Opportunity Form",
                cardCode,
                extMobile.getText().toString().trim(),
                "",
                titlesArrayList.get(spinnerTitle.getSelectedItemPosition()).getTitlesId(),
                extProspectName.getText().toString().trim(),
                "", "", "", "", "", "", "", "",
                0,
                0,
                productId + "", extQuantity.getText().toString().trim(),
                0,
                0,
                "", "", "", "", "", "", "", "",
                leadAssignTo, "", "", "", "", "",
                DealerId, "", "");
        try {
            // The record comes back as a JSON string; Id is set to the local row id, LeadId is
            // dropped and UnqId is added. The sent body has the shape
            // {"Data":{"ListOfeSalesLead":[record]}}.
            JSONObject enquiry = new JSONObject(AppControl.getInstance().getAppDatabase().getEnquiryData(dbId));
            enquiry.put("Id", dbId);
            enquiry.remove("LeadId");
            enquiry.put("UnqId", UnqID);
            JSONArray listArray = new JSONArray();
            listArray.put(enquiry);

            JSONObject list = new JSONObject();
            list.put("ListOfeSalesLead", listArray);

            JSONObject data = new JSONObject();
            data.put("Data", list);

            if (AppControl.getInstance().isNetworkAvailable()) {
                // When online, the local row is updated through updateEnquiryDataSubmit before the
                // request is sent.
                String id[] = {dbId + ""};
                AppControl.getInstance().getAppDatabase().updateEnquiryDataSubmit(id, "(?)");
            }
            if (AppControl.getInstance().isNetworkAvailable()) {
                apiCall("JCBSalesServices/InsertNewSalesLead", data);
            } else {
                // Offline, the row stays in the local database and the user is told to
                // synchronize; the button closes the form through MainActivity.removeFrag and then
                // dismisses.
                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);
                appAlertDialog.setDialog("Enquiry Entry! ", "Your data has been saved offline. Please synchronize the application.");
                appAlertDialog.show();
                appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                    @Override
                    public void onButton1Click() {
                        ((MainActivity) getActivity()).removeFrag(4);
                        appAlertDialog.dismiss();
                    }
                });
            }
        } catch (JSONException e) {
            // A JSON failure here only prints a stack trace: nothing is posted and no dialog
            // appears.
            e.printStackTrace();
        }
    }

    /**
     * After the base handling, hides the progress dialog and shows the generic network error
     * toast; any exception while showing it is only printed.
     */
    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        dismissProgressDialog();
        try {
            SnackToast.volleyError(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null response is handled as a timeout. Otherwise MessageCode PARTIAL_INSERTED or CREATED
     * leads to reading Data[0]: Status 0 and 1 both show the server message and update the row
     * whose Id the server returns, while any other Status shows no dialog. Other codes show the
     * top-level Message.
     */
    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                // The raw response is logged only when the build is not live.
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("EE=====", response.toString() + "");
                }

                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);
                try {
                    final int msgCode = response.getInt("MessageCode");
                    if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                        final int status = response.getJSONArray("Data").getJSONObject(0).getInt("Status");
                        if (status == 0) {
                            appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getJSONArray("Data").getJSONObject(0).getString("Message"));
                            appAlertDialog.show();
                            // The row updated is identified by the Id in the server's reply, not
                            // by the local id from submitLead.
                            String id[] = {response.getJSONArray("Data").getJSONObject(0).getInt("Id") + ""};
                            AppControl.getInstance().getAppDatabase().updateEnquiryDataSubmit(id, "(?)");
                        }
                        if (status == 1) {
                            appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getJSONArray("Data").getJSONObject(0).getString("Message"));
                            appAlertDialog.show();
                            String id[] = {response.getJSONArray("Data").getJSONObject(0).getInt("Id") + ""};
                            AppControl.getInstance().getAppDatabase().updateEnquiryDataSubmit(id, "(?)");
                        }
                    } else {
                        appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getString("Message"));
                        appAlertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The listener is attached after show(); pressing the button dismisses the dialog
                // and closes the form through MainActivity.removeFrag.
                appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                    @Override
                    public void onButton1Click() {
                        appAlertDialog.dismiss();
                        ((MainActivity) getActivity()).removeFrag(1);
                    }
                });
                // Runs inside the outer try, so an exception from dialog setup skips this call and
                // is only printed.
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Null response path: timeout() handles the user notice before the base class sees the
            // null.
            timeout();
            super.onSuccess(response, apiName);
        }
    }

    /**
     * Builds a name list in the same order as the title list, so a spinner position maps back to
     * the same title, whose id submitLead reads.
     */
    private void setSpinnerTitle(final Spinner spinner, ArrayList<POJOTitles> arrayList) {
        final List<String> listType = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            listType.add(arrayList.get(i).getTitlesName());
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Same pattern with dealership names; position i matches the dealer whose id the matching loop
     * and submitLead read.
     */
    private void setSpinnerDealerShip(final Spinner spinner, ArrayList<POJOListOfMappedDealer> arrayList) {
        final List<String> listType = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            listType.add(arrayList.get(i).getDealerName());
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }


    /**
     * Same pattern with DSM names; submitLead reads the employee id at the selected position.
     */
    private void setSpinnerDsm(final Spinner spinner, ArrayList<POJOListOfDSM> arrayList) {
        final List<String> listType = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            listType.add(arrayList.get(i).getName());
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Same pattern with DSE names; used when the user has the DSM role.
     */
    private void setSpinnerDse(final Spinner spinner, ArrayList<POJOListOfDSE> arrayList) {
        final List<String> listType = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            listType.add(arrayList.get(i).getName());
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Same name-list adapter pattern, using industry names.
     */
    private void setSpinnerIndustry(final Spinner spinner, ArrayList<POJOListOfIndustry> arrayList) {
        final List<String> listType = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            listType.add(arrayList.get(i).getListOfIndustryName());
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Same name-list adapter pattern, using source-of-enquiry names.
     */
    private void setSpinnerSourceEnquiry(final Spinner spinner, ArrayList<POJOSourceOfEnquiry> arrayList) {
        final List<String> listType = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            listType.add(arrayList.get(i).getSourceOfEnquiryName());
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

}
