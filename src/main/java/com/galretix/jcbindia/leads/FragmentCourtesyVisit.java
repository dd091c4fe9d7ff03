/*
 * Drives the courtesy-visit lead form: onCreateView inflates the layout, wires the views in
 * initViews and, from the "responseData" argument, pre-fills contact fields through parseDetails.
 * onClick opens search dialogs for state, district and the product chain, date pickers for the two
 * dates, and validates the form on submit. submitLead stores the lead locally through
 * RequestParams, reads the stored row back as JSON and either posts it or tells the user it was
 * kept offline. onSuccess reports the server's reply, marks the local row as submitted and closes
 * the fragment. The picked ids (stateId, districtId, productId, machineCategory) are shared fields
 * set by the dialogs and read at submit time.
 */
package com.galretix.jcbindia.leads;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.jcbindia.db.pojo.sales.POJOTitles;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfPerson;
import com.galretix.ui.date.DatePickerFragment;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.search.ListSearchDialog;
import com.galretix.ui.search.ListSearchDialogPOJO;
import com.galretix.ui.search.OnListSearchDialogSelectedListener;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.RequestParams;
import com.galretix.util.SnackToast;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each on-screen selector shows a placeholder text such as "Select State" until a choice is made,
 * and the validation and the dependent dialogs test for those exact strings, so a label must be
 * reset to its placeholder whenever its choice becomes invalid.
 */
public class FragmentCourtesyVisit extends BaseFragment implements View.OnClickListener {
    View fragmentView;
    Spinner spinnerTypePerson, spinnerTitle;
    AppAlertDialog mandatoryFieldAlert;
    TextView tvExpectedDate, tvFollowDate;
    /**
     * Passed as the lead id to getInsertLeadData and never changed in this class, so every submit
     * from here uses 0.
     */
    int LeadId = 0;
    String DealerId = "" ;
    EditText extMobile, extMobile2, extProspectName, extEmail, extAddress,
            extCityTown, extTehsilVillage, extVillage, extQuantity, extOther;
    TextView textViewDistrict, textViewProductCategory, textViewProductSubCategory;
    TextView textViewProduct, tvState;
    TextView txtPinCode;
    /**
     * Both spinner lists are loaded from the database in initViews, and the spinners show names in
     * the same order, so a spinner position indexes straight into its list in submitLead.
     */
    ArrayList<POJOTypeOfPerson> typeOfPersonArrayList;
    ArrayList<POJOTitles> titlesArrayList;
    ArrayList<ListSearchDialogPOJO> stateArrayList, productArrayList;
    ArrayList<ListSearchDialogPOJO> districtArrayList;
    Button buttonSubmit;
    /**
     * Set by the selection dialogs and read only by submitLead; machineCategory starts as "" so
     * the expected-date picker can tell that no product has been picked yet.
     */
    String stateId, districtId, productId, machineCategory = "", cardCode, CardType;
    String typeFlag, responseData;
    /**
     * Filled only in submitLead from the pin code label; the district dialog uses its own local
     * variable of the same name.
     */
    String pinCode = "";

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("COURTESY VISIT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run after this inflate, since it looks every view up in fragmentView, and
        // before parseDetails, which writes into the EditTexts it finds.
        fragmentView = inflater.inflate(R.layout.fragment_courtesy_visit, container, false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);
        initViews();
        // UnqID is inherited from BaseFragment; it gets a "1" prefix here and is later put into
        // the submitted JSON as "UnqId".
        UnqID = getUniqueId();
        UnqID = "1"+UnqID;
        typeFlag = getArguments().getString("typeFlag");
        responseData = getArguments().getString("responseData");
        try {

            // The argument is parsed as a JSON array of lead records; text that is not valid JSON
            // is caught below and leaves the form empty.
            JSONArray jsonArray = new JSONArray(responseData);
            parseDetails(jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // One single-button alert is reused for every validation message; its only button just
        // closes it, so the user stays on the form to correct the field.
        mandatoryFieldAlert = new AppAlertDialog(getActivity());
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });
        // For an existing lead with a non-empty response, the same array is parsed into the form
        // again; parseDetails only overwrites field values, so the end state matches a single
        // parse.
        if(typeFlag.equals("ExistingLead")) {
            if (!responseData.equals("")) {
                try {
                    JSONArray jsonArray = new JSONArray(responseData);
                    parseDetails(jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return fragmentView;
    }

    /**
     * Copies contact details from each record into the form, so with several records the last one
     * wins. getString throws on a missing key, and the catch below then stops the loop, leaving
     * the fields set up to that point. cardCode and CardType are kept for submitLead and for the
     * edit lock.
     */
    public void parseDetails(JSONArray jsonArray)
    {

        try {
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject j1 = jsonArray.getJSONObject(i);
                extMobile.setText(j1.getString("MoibileNo"));
                extMobile2.setText(j1.getString("SecondaryMobileNo"));
                extProspectName.setText(j1.getString("ProspectName"));
                extEmail.setText(j1.getString("EmailId"));
                extAddress.setText(j1.getString("Address"));
                extCityTown.setText(j1.getString("City"));
                extTehsilVillage.setText(j1.getString("County"));
                cardCode = j1.getString("CardCode");
                CardType = j1.getString("CardType");
                // A card type of "C" locks the pre-filled contact fields so the stored details are
                // sent unchanged; any other type leaves them editable.
                if(CardType.equals("C"))
                {
                    enableField(false);
                }
                else
                {
                    enableField(true);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the same seven contact fields that parseDetails fills; the village, quantity and
     * "other" fields stay editable either way.
     */
    public void enableField(Boolean flag)
    {
        extMobile.setEnabled(flag);
        extMobile2.setEnabled(flag);
        extProspectName.setEnabled(flag);
        extEmail.setEnabled(flag);
        extAddress.setEnabled(flag);
        extCityTown.setEnabled(flag);
        extTehsilVillage.setEnabled(flag);
    }

    private void initViews() {
        tvExpectedDate = (TextView) fragmentView.findViewById(R.id.textViewExpectedDate);
        tvFollowDate = (TextView) fragmentView.findViewById(R.id.textViewFollowDate);
        tvExpectedDate.setOnClickListener(this);
        tvFollowDate.setOnClickListener(this);
        spinnerTitle =  (Spinner) fragmentView.findViewById(R.id.spinnerTitle);
        titlesArrayList = AppControl.getInstance().getAppDatabase().getPOJOTitles();
        setSpinnerTitle(spinnerTitle,titlesArrayList);
        tvState = (TextView) fragmentView.findViewById(R.id.textViewState);
        tvState.setOnClickListener(this);
        // The placeholder texts set here are the exact strings that onClick and the submit checks
        // compare against.
        tvState.setText("Select State");
        textViewDistrict = (TextView) fragmentView.findViewById(R.id.textViewDistrict);
        textViewDistrict.setOnClickListener(this);
        textViewDistrict.setText("Select District");
        txtPinCode = (TextView) fragmentView.findViewById(R.id.txtPinCode);
        textViewProductCategory = (TextView) fragmentView.findViewById(R.id.textViewProductCategory);
        textViewProductCategory.setOnClickListener(this);
        textViewProductCategory.setText("Select Product Category");
        textViewProductSubCategory = (TextView) fragmentView.findViewById(R.id.textViewProductSubCategory);
        textViewProductSubCategory.setOnClickListener(this);
        textViewProductSubCategory.setText("Select Product Subcategory");
        textViewProduct = (TextView) fragmentView.findViewById(R.id.textViewProduct);
        textViewProduct.setOnClickListener(this);
        textViewProduct.setText("Select Product");
        spinnerTypePerson =  (Spinner) fragmentView.findViewById(R.id.spinnerTypePerson);
        typeOfPersonArrayList = AppControl.getInstance().getAppDatabase().getPOJOTypeOfPerson();
        setSpinnerPerson(spinnerTypePerson,typeOfPersonArrayList);
        buttonSubmit =(Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonSubmit.setText(getString(R.string.button_submit));
        buttonSubmit.setOnClickListener(this);
        extMobile = (EditText) fragmentView.findViewById(R.id.extMobile);
        extMobile2 = (EditText) fragmentView.findViewById(R.id.extMobile2);
        extProspectName = (EditText) fragmentView.findViewById(R.id.extProspectName);
        extEmail = (EditText) fragmentView.findViewById(R.id.extEmail);
        extAddress = (EditText)fragmentView.findViewById(R.id.extAddress);
        extCityTown = (EditText) fragmentView.findViewById(R.id.extCityTown);
        extTehsilVillage = (EditText) fragmentView.findViewById(R.id.extTehsilVillage);
        extVillage = (EditText) fragmentView.findViewById(R.id.extVillage);
        extQuantity = (EditText) fragmentView.findViewById(R.id.extQuantity);
        extOther = (EditText) fragmentView.findViewById(R.id.extOther);
        // The free-text "other" field starts hidden and is shown only while the person-type
        // spinner holds "Other".
        extOther.setVisibility(View.GONE);

        // For display other when other is selected ...
        spinnerTypePerson.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds plain name strings, so the selected item is the display name
                // and is compared by text. Leaving "Other" clears the field, so a stale value is
                // not sent with a different person type.
                if (spinnerTypePerson.getSelectedItem().equals("Other")) {
                    extOther.setVisibility(View.VISIBLE);

                } else {
                    extOther.setVisibility(View.GONE);
                    extOther.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Time of the last accepted submit tap, on the elapsedRealtime clock, used to ignore rapid
     * repeat taps.
     */
    private long mLastClickTime = 0;
    @Override
    public void onClick(View v) {
        // Every branch below compares v with one known view, so only one branch matches a given
        // click.
        if (v==tvState) {
            final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
            listSearchDialog.setTitle("Select State");
            stateArrayList = AppControl.getInstance().getAppDatabase().getPOJOStates();
            listSearchDialog.setListData(stateArrayList);
            listSearchDialog.show();
            listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                @Override
                public void onSelectedPositon(int position, String listName) {
                    listSearchDialog.dismiss();
                    tvState.setText(listName);
                    // The dialog's position is stored as text and later used both to filter
                    // districts and as the submitted state id.
                    stateId = ""+position;
                    // A new state invalidates the district and its pin code, so submit asks for a
                    // district of the new state, whose pick sets the pin code again.
                    txtPinCode.setText("NA");
                    textViewDistrict.setText("Select District");


                }

            });
        }
        if (v==textViewDistrict) {
            // Districts are loaded per state, so the dialog opens only once the state label no
            // longer shows its placeholder.
            if (!tvState.getText().toString().equals("Select State")) {
                final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
                listSearchDialog.setTitle("Select District");
                districtArrayList = AppControl.getInstance().getAppDatabase().getPOJODistrict(stateId);
                listSearchDialog.setListData(districtArrayList);
                listSearchDialog.show();
                listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int position, String listName) {
                        listSearchDialog.dismiss();
                        textViewDistrict.setText(listName);
                        // The pin code is looked up from the district table by this id and shown
                        // in the label that submitLead later reads.
                        districtId = "" + position;

                        String pinCode = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_DISTRICT_PIN_CODE,
                                AppDBConstants.TABLE_DISTRICT, AppDBConstants.KEY_DISTRICT_ID, "" + districtId);
                        txtPinCode.setText(pinCode);
                    }
                });
            } else {
                SnackToast.msgToast(getActivity(), "Please select the state.");
            }
        }
        if (v==textViewProductCategory) {
            final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
            listSearchDialog.setTitle("Select Product Category");
            productArrayList = AppControl.getInstance().getAppDatabase().getPOJOProductCategory();
            listSearchDialog.setListData(productArrayList);
            listSearchDialog.show();
            listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                @Override
                public void onSelectedPositon(int position, String listName) {
                    listSearchDialog.dismiss();
                    // A new category resets both dependent labels to their placeholders, so submit
                    // rejects the form until a product is chosen again. productId and
                    // machineCategory keep their old values until then.
                    textViewProductCategory.setText(listName);
                    textViewProductSubCategory.setText("Select Product Subcategory");
                    textViewProduct.setText("Select Product");

                }

            });
        }
        if (v==textViewProductSubCategory) {
            // The subcategory list is queried by the category label text, trimmed, so the category
            // must be chosen first.
            if (!textViewProductCategory.getText().toString().equals("Select Product Category")) {
                final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
                listSearchDialog.setTitle("Select Product Subcategory");
                productArrayList = AppControl.getInstance().getAppDatabase().getPOJOProductSubCategory(textViewProductCategory.getText().toString().trim());
                listSearchDialog.setListData(productArrayList);
                listSearchDialog.show();
                listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int position, String listName) {
                        listSearchDialog.dismiss();
                        textViewProductSubCategory.setText(listName);
                        textViewProduct.setText("Select Product");

                    }

                });
            } else {
                SnackToast.msgToast(getActivity(), "Please select product category.");
            }

        }
        if (v==textViewProduct) {
            // A product can be picked only after both category and subcategory, each checked
            // against its placeholder in turn.
            if (textViewProductCategory.getText().toString().equals("Select Product Category")) {
                SnackToast.msgToast(getActivity(), "Please select product category.");
            } else if(textViewProductSubCategory.getText().toString().equals("Select Product Subcategory")) {
                SnackToast.msgToast(getActivity(), "Please select product Subcategory.");
            } else {
                final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
                listSearchDialog.setTitle("Select Product");
                productArrayList = AppControl.getInstance().getAppDatabase().getPOJOProduct();
                listSearchDialog.setListData(productArrayList);
                listSearchDialog.show();
                listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int position, String listName) {
                        listSearchDialog.dismiss();
                        textViewProduct.setText(listName);
                        productId = ""+position;

                        // The product's machine category is read from the product table for this
                        // id; a non-empty value is what unlocks the expected-date picker.
                        machineCategory = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_PRODUCT_MACHINE_CATEGORY,
                                AppDBConstants.TABLE_PRODUCT, AppDBConstants.KEY_PRODUCT_ID, "" + productId);
                        Log.e("machineCategory===", machineCategory);
                    }

                });
            }
        }
        if(v==buttonSubmit) {
            // Debounce: with an accepted tap at 5000 ms, a tap at 5600 ms (600 < 1000) is dropped,
            // while one at 6100 ms passes. Dropped taps do not move mLastClickTime, so the window
            // counts from the last accepted tap.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The checks run in order and only the first failure is shown. Untrimmed length
            // catches a blank field; trimmed length under 10 (for example "987654321", 9
            // characters) gets the 10-digit message, and longer input passes this check.
            if (extMobile.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter the Mobile number");
                mandatoryFieldAlert.show();
            } else if (extMobile.getText().toString().trim().length() < 10) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Mobile number should be 10 digit.");
                mandatoryFieldAlert.show();
            } else if (extProspectName.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter the prospect name.");
                mandatoryFieldAlert.show();
            } else if (extAddress.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter the address.");
                mandatoryFieldAlert.show();
            } else if (tvState.getText().toString().trim().equals("Select State")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the state");
                mandatoryFieldAlert.show();
            } else if (textViewDistrict.getText().toString().trim().equals("Select District")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the district");
                mandatoryFieldAlert.show();
            } else if (extCityTown.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter the city/town name");
                mandatoryFieldAlert.show();
            } else if (textViewProduct.getText().toString().trim().equals("Select Product")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the Product");
                mandatoryFieldAlert.show();
            } else if (extQuantity.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter the quantity");
                mandatoryFieldAlert.show();
            } else if (tvExpectedDate.getText().toString().trim().equals("Select Date")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the expected date of purchase");
                mandatoryFieldAlert.show();
            } else if (tvFollowDate.getText().toString().trim().equals("Select Date")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the next follow up date");
                mandatoryFieldAlert.show();
            } else {
                    // Connectivity is checked before saving, so with no network the lead is
                    // neither stored nor sent and only a toast is shown.
                    if (AppControl.getInstance().isNetworkAvailable()) {
                        submitLead();
                    } else {
                        SnackToast.internetUnavailableToast(getActivity());
                    }
            }
        }
        if (v==tvExpectedDate) {
            // The expected-date picker needs machineCategory, which only the product dialog sets,
            // so a product must be chosen first; the category is passed to the picker in its
            // arguments.
            if(machineCategory.equals(""))
            {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the Product");
                mandatoryFieldAlert.show();
            }
            else {
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                Bundle data = new Bundle();
                data.putString("dateFlag", "tvDealerDate");
                data.putString("machineCategory", machineCategory);
                datePickerFragment.setArguments(data);
                datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
                datePickerFragment.setListener(new DatePickerFragment.DateSelected() {
                    @Override
                    public void onDateSelected(String date) {
                        tvExpectedDate.setText(date);
                    }
                });
            }
        }
        // The follow-up date has no prerequisite and uses its own "dateFlag", so the picker can
        // tell the two date fields apart.
        if (v==tvFollowDate) {
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            Bundle data = new Bundle();
            data.putString("dateFlag", "tvFollowDate");
            datePickerFragment.setArguments(data);
            datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            datePickerFragment.setListener(new DatePickerFragment.DateSelected() {
                @Override
                public void onDateSelected(String date) {
                    tvFollowDate.setText(date);
                }
            });
        }
    }
    /**
     * Saves the form through RequestParams, which returns the local row id, then reads that row
     * back as the JSON to send. The spinner positions index the lists loaded in initViews, and the
     * pin code comes from the label the district dialog filled.
     */
    public void submitLead() {
         pinCode = txtPinCode.getText().toString().trim();
            DealerId = "" + AppControl.getInstance().getAppPreference().getDealerId();
        long dbId = RequestParams.getInstance().getInsertLeadData(LeadId, "" + AppControl.getInstance().getAppPreference().getUserId(),
                "Courtsey Visit Form", cardCode,
                extMobile.getText().toString().trim(), extMobile2.getText().toString().trim(),
                titlesArrayList.get(spinnerTitle.getSelectedItemPosition()).getTitlesId(), extProspectName.getText().toString().trim(),
                extEmail.getText().toString().trim(), extAddress.getText().toString().trim(), stateId,
                districtId, extCityTown.getText().toString().trim(), extTehsilVillage.getText().toString().trim(),
                extVillage.getText().toString().trim(), pinCode, 0, 0,
                productId, extQuantity.getText().toString().trim(), 0, 0, "", "", "",
                tvFollowDate.getText().toString().trim(), tvExpectedDate.getText().toString().trim(),
                "", "", "", "", "" + typeOfPersonArrayList.get(spinnerTypePerson.getSelectedItemPosition()).getTypeOfPersonId(), extOther.getText().toString().trim(),
                "", "", "", DealerId, "", "");

        JSONObject dataObject = null;
        try {
            dataObject = new JSONObject(AppControl.getInstance().getAppDatabase().getEnquiryData(dbId));
            // The payload is keyed by the local row id under "Id" in place of "LeadId", so the
            // server reply can name the row that updateEnquiryDataSubmit marks in onSuccess.
            dataObject.remove("LeadId");
            dataObject.put("Id", dbId);
            dataObject.put("UnqId", UnqID);
            // The record is wrapped as {"Data":{"ListOfeSalesLead":[record]}}, an array holding
            // this one lead.
            final JSONArray jsonArray = new JSONArray();
            jsonArray.put(dataObject);
            JSONObject object1 = new JSONObject();
            object1.put("ListOfeSalesLead", jsonArray);
            JSONObject object2 = new JSONObject();
            object2.put("Data", object1);

            // The network is checked again here. If it is gone, the row saved above stays in the
            // database and the user is told to sync; closing the alert calls removeFrag(4).
            if (AppControl.getInstance().isNetworkAvailable()) {
                apiCall("JCBSalesServices/InsertNewSalesLead", object2);
            } else {
                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);
                appAlertDialog.setDialog("Country Visit! ", "Your data has been saved offline. Please synchronize the application.");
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
            e.printStackTrace();
        }
    }
    /**
     * Handles the reply to InsertNewSalesLead. A null response is treated as a timeout, and both
     * paths still hand the response to BaseFragment.
     */
    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("EE=====", "" + response.toString());
                }
                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);

                try {
                    int code = response.getInt("MessageCode");
                    // Only PARTIAL_INSERTED and CREATED carry a per-record result in Data[0]. Any
                    // other code shows the top-level Message instead.
                    if (code == StatusCode.PARTIAL_INSERTED || code == StatusCode.CREATED)
                    {
                        int status = response.getJSONArray("Data").getJSONObject(0).getInt("Status");
                            // Status 0 and 1 are handled the same way: show the record's Message
                            // and mark the local row named by the returned Id as submitted. Any
                            // other status shows no dialog.
                            if (status == 0) {
                                appAlertDialog.setDialog(getResources().getString(R.string.alert),response.getJSONArray("Data").getJSONObject(0).getString("Message"));
                                appAlertDialog.show();
                                String[] whereArgs = {""+response.getJSONArray("Data").getJSONObject(0).getInt("Id")};
                                AppControl.getInstance().getAppDatabase().updateEnquiryDataSubmit(whereArgs, "(?)");
                            }
                            if(status==1)
                            {
                                appAlertDialog.setDialog(getResources().getString(R.string.alert),response.getJSONArray("Data").getJSONObject(0).getString("Message"));
                                appAlertDialog.show();
                                String[] whereArgs = {""+response.getJSONArray("Data").getJSONObject(0).getInt("Id")};
                                AppControl.getInstance().getAppDatabase().updateEnquiryDataSubmit(whereArgs, "(?)");

                            }
                    } else {
                        appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getString("Message"));
                        appAlertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The close listener is attached on every non-null reply. Closing pops the form
                // with removeFrag(1), unlike the offline path in submitLead.
                appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {

                    @Override
                    public void onButton1Click() {
                        appAlertDialog.dismiss();
                        ((MainActivity) getActivity()).removeFrag(1);

                    }
                });
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            timeout();
            super.onSuccess(response, apiName);
        }
    }
    /**
     * True only for non-empty text that matches Android's built-in email pattern, so null and ""
     * both give false.
     */
    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    /**
     * Builds a string adapter from the title names in list order; that order is what lets
     * submitLead map the selected position back to getTitlesId.
     */
    private void setSpinnerTitle(Spinner spinnerTitle, ArrayList<POJOTitles> titlesArrayList) {
        List<String> listType = new ArrayList<>();
        for (int i = 0; i < titlesArrayList.size(); i++) {
            listType.add(titlesArrayList.get(i).getTitlesName());
        }
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, listType);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinnerTitle.setAdapter(dataAdapter);
    }
    /**
     * Same as setSpinnerTitle for person types. The display names fill the adapter, which is why
     * the "Other" check compares the selected item as text.
     */
    private void setSpinnerPerson(Spinner spinnerTypePerson, ArrayList<POJOTypeOfPerson> typeOfPersonArrayList) {
        List<String> listType = new ArrayList<>();
        for (int i = 0; i < typeOfPersonArrayList.size(); i++) {
            listType.add(typeOfPersonArrayList.get(i).getTypeOfPersonName());
        }
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, listType);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinnerTypePerson.setAdapter(dataAdapter);
    }


}
