/*
 * Shows a form for creating or updating a sales lead, fills it from fragment arguments, a JSON
 * string or a stored lead row, checks it on submit, and sends it to a sales web service.
 * onCreateView reads typeFlag first, then initViews binds the views and loads lookup lists from
 * the local database into spinners, and then one of three branches fills the form. Pickers for
 * state, district, product, competitor and reason open ListSearchDialog and write the chosen ids
 * into shared string fields such as stateId, productId and CompetitorId, which submitLead reads
 * later. The reply comes back through onSuccess or onError, which update local rows and show a
 * result dialog that calls removeFrag(1) on the activity when dismissed.
 */
package com.galretix.jcbindia.leads;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfIndustry;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfSalesLead;
import com.galretix.jcbindia.db.pojo.sales.POJOOpportunityStatus;
import com.galretix.jcbindia.db.pojo.sales.POJOSourceOfEnquiry;
import com.galretix.jcbindia.db.pojo.sales.POJOStageOfLead;
import com.galretix.jcbindia.db.pojo.sales.POJOTitles;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfLead;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfSale;
import com.galretix.ui.date.DatePickerFragment;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.search.ListSearchDialog;
import com.galretix.ui.search.ListSearchDialogPOJO;
import com.galretix.ui.search.OnListSearchDialogSelectedListener;
import com.galretix.util.AppConstants;
import com.galretix.util.DateConverter;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.SnackToast;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the picker text views, the follow-up date view and the submit button. Network
 * requests go out through apiCall and their replies arrive in the overridden onSuccess and
 * onError.
 */
public class FragmentEnquiryEntry extends BaseFragment implements View.OnClickListener {

    /**
     * Text inputs. initViews disables extMobile, so the mobile number only ever comes from the
     * arguments, the parsed JSON details or the stored lead row.
     */
    EditText extMobile, extMobile2, extProspectName, extEmail, extAddress, extCityTown, extTehsilVillage, extVillage, extBillerName, extFatherName,
            extQuantity, extDealerDays, editTextRemarks, editTextLostRemarks;
    /**
     * Text views that work as pickers. Their placeholder text, such as "Select State" or "Select
     * Product", also marks "nothing chosen": onClick and the submit checks compare against the
     * same strings, so a placeholder changed in one place must be changed everywhere.
     */
    TextView tvFollowDate, textViewJCBSuggestedDays, textViewClosedReason, textViewClosedReasonText,
            textViewProductCategory, textViewProductSubCategory, textViewProduct, textViewCompetitorName, textViewCompetitorModel,
            textViewDistrict, tvState, txtPinCode;
    Button buttonSubmit;
    /**
     * Spinners whose selected position indexes straight into the matching lookup ArrayList,
     * because each adapter is built from that list in the same order by the setSpinner methods.
     */
    Spinner spinnerTitle, spinnerTypeSale, spinnerTypeLead, spinnerIndustry, spinnerSourceEnquiry, spinnerStageLead, spinnerOpportunityStatus;

    View fragmentView;
    ScrollView sl;

    /**
     * Form sections that are shown or hidden by the mode in typeFlag, the selected stage and the
     * selected opportunity status.
     */
    LinearLayout layBiller, layRemarks, layOpportunity, layStageOfLead, layCompetitor, layLostRemarks, layClosedReason;

    /**
     * Lookup rows loaded once in initViews. Each spinner's adapter mirrors one of these lists
     * index by index.
     */
    ArrayList<POJOTypeOfSale> typeOfSaleArrayList;
    ArrayList<POJOTypeOfLead> typeOfLeadArrayList;
    ArrayList<POJOListOfIndustry> industryArrayList;
    ArrayList<POJOSourceOfEnquiry> sourceOfEnquiryArrayList;
    /**
     * stageOfLeadArrayList holds every stage for the product group. stageOfLeadArrayListCopy holds
     * the filtered subset that backs the stage spinner in update mode. The stage listener must
     * index whichever list currently backs the adapter.
     */
    ArrayList<POJOStageOfLead> stageOfLeadArrayList, stageOfLeadArrayListCopy;
    ArrayList<POJOOpportunityStatus> opportunityStatusArrayList;
    ArrayList<POJOTitles> titlesArrayList;
    /**
     * Lists fetched from the database each time a picker dialog opens. Every open overwrites the
     * list; nothing else reads it.
     */
    ArrayList<ListSearchDialogPOJO> productArrayList, districtArrayList, closedReasonArrayList, competitorNameArrayList, competitorModelArrayList,stateArrayList;

    /**
     * Rows of the stored lead loaded by saleId in update mode. Only index 0 is read, by
     * onCreateView, the stage listener and the status listener.
     */
    ArrayList<POJOListOfSalesLead> pojoListOfSalesLeadArrayList;
    /**
     * Selection state shared by the pickers, the listeners and submitLead. typeFlag selects the
     * mode ("NewLead", "ExistingLead" or "UpdateLead"). Ids are kept as strings and only parsed
     * with Integer.parseInt where a number is needed. New leads send opportunityStatusId "0".
     */
    String responseData, cardCode, CardType, typeFlag = "", productId, StageOfLeadId = "", mobile,
    saleId, opportunityStatusId = "0", remarks = "", stateId, districtId, CompetitorId = "", CompetitorModelId = "", DealerId = "", LostRemarks = "";
    /**
     * Id returned by getInsertLeadData in submitLead. onSuccess uses it to mark that local row
     * when the server answers FOUND or NOT_FOUND.
     */
    long dbId;
    /**
     * Server id of the lead being updated, set by fillUpdateLeadData. It stays 0 for new leads. It
     * is passed to getInsertLeadData, and in update mode it is sent as Id.
     */
    int LeadId = 0;
    /**
     * Single-button alert reused by every submit check. Its one button only dismisses it, so the
     * user stays on the form to correct the field.
     */
    AppAlertDialog mandatoryFieldAlert;
    /**
     * Elapsed-realtime milliseconds of the last submit tap that was accepted, used for the
     * one-second debounce in onClick.
     */
    private long mLastClickTime = 0L;

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Sets the toolbar title on every resume, "UPDATE LEAD" in update mode and "SALES LEAD" for
     * the other modes. Running it here rather than once restores the title when the fragment comes
     * back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (typeFlag.equals("UpdateLead")) {
            ((MainActivity) getActivity()).updateTitle("Update Lead".toUpperCase());
        } else {
            ((MainActivity) getActivity()).updateTitle("Sales Lead".toUpperCase());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_enquiry_entry, container, false);
        // typeFlag must be known before initViews runs, because initViews only binds the
        // opportunity status spinner and the competitor and reason pickers in update mode. If
        // reading the arguments throws, the mode falls back to "NewLead".
        try {
            ((MainActivity) getActivity()).toolbarEnable(false);
            ((MainActivity) getActivity()).showSync(false);
            typeFlag = getArguments().getString("typeFlag");
        } catch (Exception e) {
            typeFlag = "NewLead";
            e.printStackTrace();
        }
        // responseData is used only by the ExistingLead branch below.
        responseData = getArguments().getString("responseData");
        initViews();

        // UnqID comes from getUniqueId with "1" put in front; for example "42" becomes "142".
        // submitLead sends it as UnqId with the lead.
        UnqID = getUniqueId();
        UnqID = "1" + UnqID;
        // Defaults for new and existing leads: the remarks section is shown and the opportunity
        // section is hidden. The update branch swaps the two.
        layRemarks.setVisibility(View.VISIBLE);
        layOpportunity.setVisibility(View.GONE);

        // ExistingLead: responseData is a JSON array of customer details. An empty string skips
        // parsing and leaves the form blank. Malformed JSON is logged and also leaves the form
        // blank.
        if (typeFlag.equals("ExistingLead")) {
            if (!responseData.equals("")) {
                try {
                    JSONArray jsonArray = new JSONArray(responseData);
                    parseDetails(jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (typeFlag.equals("NewLead")) {
            // NewLead: the mobile number comes from the arguments. cardCode "0" and CardType "L"
            // are sent with the lead, and onSuccess writes CardType back into the stored lead.
            mobile = getArguments().getString("mobile");
            extMobile.setText(mobile);
            cardCode = "0";
            CardType = "L";
        } else if (typeFlag.equals("UpdateLead")) {
            layRemarks.setVisibility(View.GONE);
            layOpportunity.setVisibility(View.VISIBLE);
            saleId = getArguments().getString("saleId");
            pojoListOfSalesLeadArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfSalesLeadOne(saleId);
            textViewProductCategory.setEnabled(false);
            fillUpdateLeadData(0);

            // For stored stage ids 4, 5, 6 or 7, every identity, location, sale and product input
            // is locked. For other stages only the subcategory and product pickers are locked.
            // Together with the category lock above, the product can't be changed in update mode
            // in either case.
            if (StageOfLeadId.equals("4") || StageOfLeadId.equals("5") || StageOfLeadId.equals("6") || StageOfLeadId.equals("7")) {
                disableUpdateLeadFields(false);
            } else {
                textViewProductSubCategory.setEnabled(false);
                textViewProduct.setEnabled(false);
            }
        }
        // Built after the mode branches and used only by the submit checks in onClick.
        mandatoryFieldAlert = new AppAlertDialog(getActivity());
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });
        return fragmentView;
    }

    /**
     * Copies one stored lead row into the form and into the shared ids that submitLead sends. Each
     * spinner is matched by comparing lookup ids with the stored id parsed as an int, and the loop
     * stops at the first match. When nothing matches, the spinner keeps its current selection. A
     * stored id that isn't a decimal integer makes Integer.parseInt throw out of this method.
     * onCreateView calls it with position 0, so the stored list must hold at least one row.
     */
    public void fillUpdateLeadData(int position) {
        extMobile.setText(pojoListOfSalesLeadArrayList.get(position).getMobileNo());
        // Stored text fields can hold the literal word "null" in any case. Those are skipped, so
        // the input stays empty instead of showing that word.
        if (!pojoListOfSalesLeadArrayList.get(position).getSecondaryMobileNo().equalsIgnoreCase("null")) {
            extMobile2.setText(pojoListOfSalesLeadArrayList.get(position).getSecondaryMobileNo());
        }

        for (int i = 0; i < titlesArrayList.size(); i++) {
            if (titlesArrayList.get(i).getTitlesId() == Integer.parseInt(pojoListOfSalesLeadArrayList.get(position).getTitleId())) {
                spinnerTitle.setSelection(i);
                break;
            }
        }
        extProspectName.setText(pojoListOfSalesLeadArrayList.get(position).getProspectName());

        if (!pojoListOfSalesLeadArrayList.get(position).getEmailId().equalsIgnoreCase("null")) {
            extEmail.setText(pojoListOfSalesLeadArrayList.get(position).getEmailId());
        }
        if (!pojoListOfSalesLeadArrayList.get(position).getAddress().equalsIgnoreCase("null")) {
            extAddress.setText(pojoListOfSalesLeadArrayList.get(position).getAddress());
        }
        // "0" means no state or district is stored. In that case the placeholder stays, but the
        // "0" id is still kept and sent. Otherwise the name is found with get_id(result column,
        // table, key column, key value).
        stateId = pojoListOfSalesLeadArrayList.get(position).getStateId();
        if (!stateId.equals("0")) {
            tvState.setText(AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_STATES_NAME, AppDBConstants.TABLE_STATES, AppDBConstants.KEY_STATES_ID, stateId));
        }
        districtId = pojoListOfSalesLeadArrayList.get(position).getDistrictId();
        if (!districtId.equals("0")) {
            textViewDistrict.setText(AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_DISTRICT_NAME, AppDBConstants.TABLE_DISTRICT, AppDBConstants.KEY_DISTRICT_ID, districtId));
        }
        // Pin code, city, tehsil and village are copied exactly as stored, without the "null"
        // check used above.
        txtPinCode.setText(pojoListOfSalesLeadArrayList.get(position).getPinCode());
        extCityTown.setText(pojoListOfSalesLeadArrayList.get(position).getCity());
        extTehsilVillage.setText(pojoListOfSalesLeadArrayList.get(position).getTehsil());
        extVillage.setText(pojoListOfSalesLeadArrayList.get(position).getVillage());

        for (int i = 0; i < typeOfSaleArrayList.size(); i++) {
            if (typeOfSaleArrayList.get(i).getTypeOfSaleId() == Integer.parseInt(pojoListOfSalesLeadArrayList.get(position).getTypeOfSaleId())) {
                spinnerTypeSale.setSelection(i);
                break;
            }
        }
        for (int i = 0; i < typeOfLeadArrayList.size(); i++) {
            if (typeOfLeadArrayList.get(i).getTypeOfLeadId() == Integer.parseInt(pojoListOfSalesLeadArrayList.get(position).getTypeOfLead())) {
                spinnerTypeLead.setSelection(i);
                break;
            }
        }
        // productId comes from the stored model id. The product name, group, machine category and
        // subcategory are then looked up in the product table by that id. groupName selects which
        // stages are offered below.
        productId = "" + pojoListOfSalesLeadArrayList.get(position).getModelId();
        textViewProduct.setText(AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_PRODUCT_NAME, AppDBConstants.TABLE_PRODUCT, AppDBConstants.KEY_PRODUCT_ID, productId));
        groupName = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_PRODUCT_GROUP_NAME, AppDBConstants.TABLE_PRODUCT, AppDBConstants.KEY_PRODUCT_ID, "" + productId);
        machineCategory = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_PRODUCT_MACHINE_CATEGORY, AppDBConstants.TABLE_PRODUCT, AppDBConstants.KEY_PRODUCT_ID, "" + productId);
        productSubCategory = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_PRODUCT_SUB_CATEGORY, AppDBConstants.TABLE_PRODUCT, AppDBConstants.KEY_PRODUCT_ID, "" + productId);
        // The category and subcategory texts come from the lookups, so they no longer show
        // placeholders and the picker checks in onClick treat them as chosen.
        textViewProductCategory.setText(machineCategory);
        textViewProductSubCategory.setText(productSubCategory);
        extQuantity.setText(pojoListOfSalesLeadArrayList.get(position).getQuantity());

        for (int i = 0; i < industryArrayList.size(); i++) {
            if (industryArrayList.get(i).getListOfIndustryId() == Integer.parseInt(pojoListOfSalesLeadArrayList.get(position).getIndustryId())) {
                spinnerIndustry.setSelection(i);
                break;
            }
        }
        for (int i = 0; i < sourceOfEnquiryArrayList.size(); i++) {
            if (sourceOfEnquiryArrayList.get(i).getSourceOfEnquiryId() == Integer.parseInt(pojoListOfSalesLeadArrayList.get(position).getSourceOfEnquiryId())) {
                spinnerSourceEnquiry.setSelection(i);
                break;
            }
        }
        // The stage section is otherwise hidden until a product is chosen. Here the product always
        // comes from the stored row, so the section is shown.
        layStageOfLead.setVisibility(View.VISIBLE);

        // StageOfLeadId is set before the adapter is installed. When the stage listener later
        // fires for the same stored stage, the previous and new ids are equal, so the status
        // adapter is not rebuilt and the stored opportunity status selected below survives.
        StageOfLeadId = pojoListOfSalesLeadArrayList.get(position).getStageOfLeadId();
        stageOfLeadArrayList = AppControl.getInstance().getAppDatabase().getPOJOStageOfLead(groupName);
        // only stages at or beyond the lead's current stage can be chosen
        stageOfLeadArrayListCopy = new ArrayList<POJOStageOfLead>();
        // Worked case: stored stage 5 and group stages 3, 5 and 8 give a copy of 5 and 8, so the
        // user can keep stage 5 or move to 8 but never back to 3.
        for (int i = 0; i < stageOfLeadArrayList.size(); i++) {
            if (stageOfLeadArrayList.get(i).getStageOfLeadId() >= Integer.parseInt(StageOfLeadId)) {
                stageOfLeadArrayListCopy.add(stageOfLeadArrayList.get(i));
            }
        }

        try {
            // Biller and father name are restored only for stage 6 or 13, the same stages for
            // which the stage listener shows layBiller. Exceptions from the getters are logged and
            // the inputs stay empty.
            if (StageOfLeadId.equalsIgnoreCase("6") || StageOfLeadId.equalsIgnoreCase("13")) {
                extBillerName.setText(pojoListOfSalesLeadArrayList.get(position).getBillerName());
                extFatherName.setText(pojoListOfSalesLeadArrayList.get(position).getFatherName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Selects the stored stage within the filtered list. If the stored id is not in the
        // group's stage list, no entry matches and the spinner stays on index 0, the lowest
        // remaining stage.
        setSpinnerStageLead(spinnerStageLead, stageOfLeadArrayListCopy);
        for (int i = 0; i < stageOfLeadArrayListCopy.size(); i++) {
            if (stageOfLeadArrayListCopy.get(i).getStageOfLeadId() == Integer.parseInt(pojoListOfSalesLeadArrayList.get(position).getStageOfLeadId())) {
                spinnerStageLead.setSelection(i);
                break;
            }
        }

        // The listener may overwrite this once it runs for the selected stage.
        textViewJCBSuggestedDays.setText(pojoListOfSalesLeadArrayList.get(position).getJCBSuggestedDays());

        try {
            extDealerDays.setText(pojoListOfSalesLeadArrayList.get(position).getDealerSuggestedDays());
            // A date starting with "00" counts as unset and shows the placeholder, so submit asks
            // for a date. removeT returns a value it cannot read unchanged.
            if (pojoListOfSalesLeadArrayList.get(position).getNextFollowupDate().startsWith("00")) {
                tvFollowDate.setText("Select Date");
            } else {
                tvFollowDate.setText(DateConverter.removeT(pojoListOfSalesLeadArrayList.get(position).getNextFollowupDate()));
            }
        } catch (Exception e) {
            // Reached when removeT throws. The dealer days are set again and the raw stored date
            // text is shown without conversion, or the placeholder if it starts with "00".
            extDealerDays.setText(pojoListOfSalesLeadArrayList.get(position).getDealerSuggestedDays());
            if (pojoListOfSalesLeadArrayList.get(position).getNextFollowupDate().startsWith("00")) {
                tvFollowDate.setText("Select Date");
            } else {
                tvFollowDate.setText(pojoListOfSalesLeadArrayList.get(position).getNextFollowupDate());
            }
            e.printStackTrace();
        }

        // In update mode layRemarks is hidden and submitLead does not read editTextRemarks again,
        // so this stored value in remarks is what gets sent.
        editTextRemarks.setText(pojoListOfSalesLeadArrayList.get(position).getRemarks());
        remarks = pojoListOfSalesLeadArrayList.get(position).getRemarks();

        // cardCode, CardType and LeadId identify the lead to the server. CardType is also written
        // into the rebuilt lead in onSuccess.
        cardCode = pojoListOfSalesLeadArrayList.get(position).getCardCode();
        CardType = pojoListOfSalesLeadArrayList.get(position).getCardType();
        LeadId = pojoListOfSalesLeadArrayList.get(position).getId();

        for (int i = 0; i < opportunityStatusArrayList.size(); i++) {
            if (opportunityStatusArrayList.get(i).getOpportunityStatusId() == Integer.parseInt(pojoListOfSalesLeadArrayList.get(position).getOpportunityStatusId())) {
                spinnerOpportunityStatus.setSelection(i);
                break;
            }
        }

        // Compares the display text, ignoring case. Any stored status other than "open" or
        // "select" locks the spinner. For example, a lead stored as "Lost" keeps that status and
        // can't be changed here.
        if (!spinnerOpportunityStatus.getSelectedItem().toString().trim().toLowerCase().equalsIgnoreCase("open".toLowerCase()) && !spinnerOpportunityStatus.getSelectedItem().toString().trim().toLowerCase().equalsIgnoreCase("select".toLowerCase())) {
            spinnerOpportunityStatus.setEnabled(false);
        }
        // For a stored "Lost" status, the competitor ids and their display names are stashed here.
        // The status listener shows the names once when it first fires and then clears them.
        if (typeFlag.equals("UpdateLead")) {

            editTextLostRemarks.setText(pojoListOfSalesLeadArrayList.get(position).getLostRemarks());
            if (spinnerOpportunityStatus.getSelectedItem().toString().trim().equals("Lost")) {
                CompetitorId = "" + pojoListOfSalesLeadArrayList.get(position).getCompetitorId();
                CompetitorModelId = "" + pojoListOfSalesLeadArrayList.get(position).getCompetitorModelId();
                CompetitorName = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_COMPETITOR_NAME_NAME, AppDBConstants.TABLE_COMPETITOR_NAME, AppDBConstants.KEY_COMPETITOR_NAME_ID, CompetitorId);
                CompetitorModel = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_COMPETITOR_MODEL_COMPETITOR_NAME, AppDBConstants.TABLE_COMPETITOR_MODEL, AppDBConstants.KEY_COMPETITOR_MODEL_MODEL_ID, CompetitorModelId);
            }
        }
    }

    /**
     * Passes f straight to setEnabled, so false locks and true unlocks the listed inputs.
     * onCreateView calls it with false for the stages that freeze the lead's details.
     */
    public void disableUpdateLeadFields(boolean f) {
        extMobile.setEnabled(f);
        extMobile2.setEnabled(f);
        spinnerTitle.setEnabled(f);
        extProspectName.setEnabled(f);
        extEmail.setEnabled(f);
        tvState.setEnabled(f);
        textViewDistrict.setEnabled(f);
        extTehsilVillage.setEnabled(f);
        extVillage.setEnabled(f);
        extBillerName.setEnabled(f);
        extFatherName.setEnabled(f);
        spinnerTypeSale.setEnabled(f);
        spinnerTypeLead.setEnabled(f);
        textViewProductCategory.setEnabled(f);
        textViewProductSubCategory.setEnabled(f);
        textViewProduct.setEnabled(f);
        extQuantity.setEnabled(f);
        spinnerIndustry.setEnabled(f);
        spinnerSourceEnquiry.setEnabled(f);
    }

    /**
     * Each array element overwrites the same inputs, so with several objects the last one wins. A
     * missing key throws JSONException, which ends the loop and is logged; inputs filled before it
     * keep their values. The "County" value goes into the tehsil input.
     */
    public void parseDetails(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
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
                // CardType "C" locks the contact inputs through enableField(false); any other card
                // type leaves them editable. The mobile input stays locked either way, because
                // enableField never touches it.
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
     * The boxed Boolean is unboxed for each setEnabled call, so passing null throws
     * NullPointerException on the first line.
     */
    public void enableField(Boolean b) {
        extMobile2.setEnabled(b);
        extProspectName.setEnabled(b);
        extEmail.setEnabled(b);
        extAddress.setEnabled(b);
        extCityTown.setEnabled(b);
        extTehsilVillage.setEnabled(b);
    }

    /**
     * Binds every view, loads the lookup lists from the database into spinners, sets the
     * placeholder texts that later checks compare against, and wires the click, selection and
     * touch listeners. It needs fragmentView inflated and typeFlag set, because the update-only
     * widgets are bound only when typeFlag is "UpdateLead".
     */
    private void initViews() {
        sl = (ScrollView) fragmentView.findViewById(R.id.sl);
        extMobile = (EditText) fragmentView.findViewById(R.id.extMobile);
        // The mobile number is never editable on this form.
        extMobile.setEnabled(false);
        extMobile2 = (EditText) fragmentView.findViewById(R.id.extMobile2);
        extProspectName = (EditText) fragmentView.findViewById(R.id.extProspectName);
        extEmail = (EditText) fragmentView.findViewById(R.id.extEmail);
        extAddress = (EditText) fragmentView.findViewById(R.id.extAddress);
        extCityTown = (EditText) fragmentView.findViewById(R.id.extCityTown);
        extTehsilVillage = (EditText) fragmentView.findViewById(R.id.extTehsilVillage);
        extVillage = (EditText) fragmentView.findViewById(R.id.extVillage);
        editTextRemarks = (EditText) fragmentView.findViewById(R.id.editTextRemarks);
        extBillerName = (EditText) fragmentView.findViewById(R.id.extBillerName);
        extFatherName = (EditText) fragmentView.findViewById(R.id.extFatherName);
        extQuantity = (EditText) fragmentView.findViewById(R.id.extQuantity);
        editTextLostRemarks = (EditText) fragmentView.findViewById(R.id.editTextLostRemarks);

        spinnerTitle = (Spinner) fragmentView.findViewById(R.id.spinnerTitle);
        // Each lookup list is loaded before its spinner adapter is built, so position i of the
        // spinner is row i of the list.
        titlesArrayList = AppControl.getInstance().getAppDatabase().getPOJOTitles();
        setSpinnerTitle(spinnerTitle, titlesArrayList);

        tvState = (TextView) fragmentView.findViewById(R.id.textViewState);
        tvState.setOnClickListener(this);
        // These placeholder strings mark "not chosen" for the district check in onClick and for
        // the submit checks.
        tvState.setText("Select State");

        textViewDistrict = (TextView) fragmentView.findViewById(R.id.textViewDistrict);
        textViewDistrict.setOnClickListener(this);
        textViewDistrict.setText("Select District");

        txtPinCode = (TextView) fragmentView.findViewById(R.id.txtPinCode);
        spinnerTypeSale = (Spinner) fragmentView.findViewById(R.id.spinnerTypeSale);
        typeOfSaleArrayList = AppControl.getInstance().getAppDatabase().getPOJOTypeOfSale();
        setSpinnerSale(spinnerTypeSale, typeOfSaleArrayList);

        spinnerTypeLead = (Spinner) fragmentView.findViewById(R.id.spinnerTypeLead);
        typeOfLeadArrayList = AppControl.getInstance().getAppDatabase().getPOJOTypeOfLead();
        setSpinnerLead(spinnerTypeLead, typeOfLeadArrayList);

        textViewProductCategory = (TextView) fragmentView.findViewById(R.id.textViewProductCategory);
        textViewProductCategory.setOnClickListener(this);
        textViewProductCategory.setText("Select Product Category");

        textViewProductSubCategory = (TextView) fragmentView.findViewById(R.id.textViewProductSubCategory);
        textViewProductSubCategory.setOnClickListener(this);
        textViewProductSubCategory.setText("Select Product Subcategory");

        textViewProduct = (TextView) fragmentView.findViewById(R.id.textViewProduct);
        textViewProduct.setOnClickListener(this);
        textViewProduct.setText("Select Product");

        spinnerIndustry = (Spinner) fragmentView.findViewById(R.id.spinnerIndustry);
        industryArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfIndustry();
        setSpinnerIndustry(spinnerIndustry, industryArrayList);

        spinnerSourceEnquiry = (Spinner) fragmentView.findViewById(R.id.spinnerSourceEnquiry);
        sourceOfEnquiryArrayList = AppControl.getInstance().getAppDatabase().getPOJOSourceOfEnquiry();
        setSpinnerSourceEnquiry(spinnerSourceEnquiry, sourceOfEnquiryArrayList);

        // The stage spinner gets an adapter only after a product is picked or in
        // fillUpdateLeadData. Until then it has none and layStageOfLead stays hidden.
        spinnerStageLead = (Spinner) fragmentView.findViewById(R.id.spinnerStageLead);
        textViewJCBSuggestedDays = (TextView) fragmentView.findViewById(R.id.textViewJCBSuggestedDays);
        textViewJCBSuggestedDays.setText("");
        textViewClosedReason = (TextView) fragmentView.findViewById(R.id.textViewClosedReason);
        textViewClosedReasonText = (TextView) fragmentView.findViewById(R.id.textViewClosedReasonText);

        // Keeps StageOfLeadId in step with the stage spinner. Installing a new stage adapter also
        // triggers this listener, so picking a product sets the stage id without a user touch.
        spinnerStageLead.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (typeFlag.equals("UpdateLead")) {
                    // The previous id is captured before it is overwritten, so the change check
                    // below can compare the two.
                    String previousStageId = StageOfLeadId;
                    StageOfLeadId = "" + stageOfLeadArrayListCopy.get(spinnerStageLead.getSelectedItemPosition()).getStageOfLeadId();
                    // When the stage changes, rebuilding the status adapter puts the status choice
                    // back on its first entry, which fires the status listener again.
                    if (!StageOfLeadId.equals(previousStageId)) {
                        setOpportunityStatus(spinnerOpportunityStatus, opportunityStatusArrayList);
                    }
                } else {
                    StageOfLeadId = "" + stageOfLeadArrayList.get(spinnerStageLead.getSelectedItemPosition()).getStageOfLeadId();
                }
                // Only stage 6 or 13 shows the biller and father name inputs. Their text is not
                // cleared when hidden, so submitLead still sends whatever they contain.
                if (StageOfLeadId.equals("6") || StageOfLeadId.equals("13")) {
                    layBiller.setVisibility(View.VISIBLE);
                } else {
                    layBiller.setVisibility(View.GONE);
                }
                // Reads the stored lead list at the spinner position rather than at the lead
                // index. With one stored row, position 0 shows the stored days. Any later position
                // throws IndexOutOfBoundsException, and the catch shows the selected stage's days
                // instead.
                if (typeFlag.equals("UpdateLead")) {
                    try {
                        textViewJCBSuggestedDays.setText(pojoListOfSalesLeadArrayList.get(position).getJCBSuggestedDays());
                    } catch (Exception e) {
                        textViewJCBSuggestedDays.setText(stageOfLeadArrayListCopy.get(spinnerStageLead.getSelectedItemPosition()).getDays());
                        e.printStackTrace();
                    }
                } else {
                    // New and existing leads always show the suggested days of the selected stage.
                    textViewJCBSuggestedDays.setText(stageOfLeadArrayList.get(spinnerStageLead.getSelectedItemPosition()).getDays());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The shared submit button layout id gets its label from resources. Clicks reach onClick
        // through this fragment.
        buttonSubmit = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonSubmit.setText(getString(R.string.button_submit));
        buttonSubmit.setOnClickListener(this);

        extDealerDays = (EditText) fragmentView.findViewById(R.id.extDealerDays);
        tvFollowDate = (TextView) fragmentView.findViewById(R.id.textViewFollowDate);
        // Tapping the date opens a date picker in onClick. The placeholder "Select Date" is set
        // only by fillUpdateLeadData here.
        tvFollowDate.setOnClickListener(this);

        // Initial visibility: the biller, stage, competitor, lost remarks and reason sections
        // start hidden. The listeners and the mode branches reveal them.
        layBiller = (LinearLayout) fragmentView.findViewById(R.id.layBiller);
        layBiller.setVisibility(View.GONE);
        layRemarks = (LinearLayout) fragmentView.findViewById(R.id.layRemarks);
        layOpportunity = (LinearLayout) fragmentView.findViewById(R.id.layOpportunity);
        layStageOfLead = (LinearLayout) fragmentView.findViewById(R.id.layStageOfLead);
        layStageOfLead.setVisibility(View.GONE);
        layCompetitor = (LinearLayout) fragmentView.findViewById(R.id.layCompetitor);
        layLostRemarks = (LinearLayout) fragmentView.findViewById(R.id.layLostRemarks);
        layClosedReason = (LinearLayout) fragmentView.findViewById(R.id.layClosedReason);
        layCompetitor.setVisibility(View.GONE);
        layLostRemarks.setVisibility(View.GONE);
        layClosedReason.setVisibility(View.GONE);

        // The competitor and reason pickers and the opportunity status spinner are bound only
        // here. In the other modes these fields stay null, so code that touches them must check
        // typeFlag first. The view comparisons in onClick simply don't match a null view.
        if (typeFlag != null) {
            if (typeFlag.equals("UpdateLead")) {
                layLostRemarks.setVisibility(View.VISIBLE);
                textViewCompetitorName = (TextView) fragmentView.findViewById(R.id.textViewCompetitorName);
                textViewCompetitorName.setOnClickListener(this);
                textViewCompetitorModel = (TextView) fragmentView.findViewById(R.id.textViewCompetitorModel);
                textViewCompetitorModel.setOnClickListener(this);
                textViewClosedReason = (TextView) fragmentView.findViewById(R.id.textViewClosedReason);
                textViewClosedReason.setOnClickListener(this);
                spinnerOpportunityStatus = (Spinner) fragmentView.findViewById(R.id.spinnerOpportunityStatus);
                opportunityStatusArrayList = AppControl.getInstance().getAppDatabase().getPOJOOpportunityStatus();
                // The status adapter is installed before its listener is set below, so the
                // listener sees both the installed list and later rebuilds.
                setOpportunityStatus(spinnerOpportunityStatus, opportunityStatusArrayList);

                // Branches on the id of the selected status. Status 3 shows the competitor, lost
                // remarks and reason sections. Status 4 shows lost remarks and reason. Status 1 is
                // accepted only at certain stages. Any other status shows only lost remarks. Every
                // accepted branch resets the competitor and reason pickers to their placeholders
                // with empty ids, so switching status discards earlier picks.
                spinnerOpportunityStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        if (("" + opportunityStatusArrayList.get(spinnerOpportunityStatus.getSelectedItemPosition()).getOpportunityStatusId()).equals("3")) {
                            layCompetitor.setVisibility(View.VISIBLE);
                            layLostRemarks.setVisibility(View.VISIBLE);
                            layClosedReason.setVisibility(View.VISIBLE);
                            textViewCompetitorName.setText("Select Competitor Name");
                            CompetitorId = "";
                            textViewCompetitorModel.setText("Select Competitor Model");
                            CompetitorModelId = "";
                            textViewClosedReason.setText("Select Reason");
                            ClosedReasonId = "";
                            // The same reason picker serves both statuses; only its label changes
                            // between "Lost Reason*" and "Closed Reason*".
                            textViewClosedReasonText.setText("Lost Reason*");

                            // A stored competitor stashed by fillUpdateLeadData is shown once,
                            // with its ids, then cleared, so re-selecting this status later starts
                            // from the placeholders.
                            if (!CompetitorName.equals("")) {
                                textViewCompetitorName.setText(CompetitorName);
                                textViewCompetitorModel.setText(CompetitorModel);
                                CompetitorId = "" + pojoListOfSalesLeadArrayList.get(0).getCompetitorId();
                                CompetitorModelId = "" + pojoListOfSalesLeadArrayList.get(0).getCompetitorModelId();
                                CompetitorName = "";
                                CompetitorModel = "";
                            }
                        } else if (("" + opportunityStatusArrayList.get(spinnerOpportunityStatus.getSelectedItemPosition()).getOpportunityStatusId()).equals("4")) {
                            layCompetitor.setVisibility(View.GONE);
                            layLostRemarks.setVisibility(View.VISIBLE);
                            layClosedReason.setVisibility(View.VISIBLE);
                            textViewCompetitorName.setText("Select Competitor Name");
                            CompetitorId = "";
                            textViewCompetitorModel.setText("Select Competitor Model");
                            CompetitorModelId = "";
                            textViewClosedReason.setText("Select Reason");
                            ClosedReasonId = "";
                            textViewClosedReasonText.setText("Closed Reason*");

                        } else if (("" + opportunityStatusArrayList.get(spinnerOpportunityStatus.getSelectedItemPosition()).getOpportunityStatusId()).equals("1")) {
                            if (StageOfLeadId.equals("7") || StageOfLeadId.equals("17") || StageOfLeadId.equals("18")) {
                                layCompetitor.setVisibility(View.GONE);
                                layLostRemarks.setVisibility(View.VISIBLE);
                                layClosedReason.setVisibility(View.GONE);
                                textViewCompetitorName.setText("Select Competitor Name");
                                CompetitorId = "";
                                textViewCompetitorModel.setText("Select Competitor Model");
                                CompetitorModelId = "";
                                textViewClosedReason.setText("Select Reason");
                                ClosedReasonId = "";
                            } else {
                                setOpportunityStatus(spinnerOpportunityStatus, opportunityStatusArrayList);
                                SnackToast.msgToast(getActivity(), "You can't select won status here." );
                            }
                        } else {
                            layCompetitor.setVisibility(View.GONE);
                            layLostRemarks.setVisibility(View.VISIBLE);
                            layClosedReason.setVisibility(View.GONE);
                            textViewCompetitorName.setText("Select Competitor Name");
                            CompetitorId = "";
                            textViewCompetitorModel.setText("Select Competitor Model");
                            CompetitorModelId = "";
                            textViewClosedReason.setText("Select Reason");
                            ClosedReasonId = "";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        }

        // Each spinner touch first clears focus from the text inputs through focus(). Returning
        // false lets the spinner still handle the touch and open its dropdown.
        spinnerTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                focus();
                return false;
            }
        });
        spinnerTypeSale.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                focus();
                return false;
            }
        });
        spinnerTypeLead.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                focus();
                return false;
            }
        });
        spinnerIndustry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                focus();
                return false;
            }
        });
        spinnerSourceEnquiry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                focus();
                return false;
            }
        });
        spinnerStageLead.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                focus();
                return false;
            }
        });
        // The status spinner exists only in update mode, so this listener is attached only then.
        if (typeFlag.equals("UpdateLead")) {
            spinnerOpportunityStatus.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    focus();
                    return false;
                }
            });
        }
    }

    /**
     * Clears input focus, then matches the clicked view by identity. Each picker opens a
     * ListSearchDialog over a list fetched fresh from the database. Its listener writes the chosen
     * text and stores the number passed as position as the id. Pickers that depend on another
     * reset their dependent pickers to placeholders.
     */
    @Override
    public void onClick(View view) {
        focus();
        if (view == tvState) {
            final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
            listSearchDialog.setTitle("Select State");
            stateArrayList = AppControl.getInstance().getAppDatabase().getPOJOStates();
            listSearchDialog.setListData(stateArrayList);
            listSearchDialog.show();
            listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                @Override
                public void onSelectedPositon(int position, String value) {
                    listSearchDialog.dismiss();
                    tvState.setText(value);
                    textViewDistrict.setText("Select District");
                    txtPinCode.setText("NA");
                    stateId = "" + position;
                }
            });
        }
        if (view == textViewDistrict) {
            // Districts can only be chosen after a state, detected by comparing the state text
            // with its placeholder. The list is filtered by stateId.
            if (!tvState.getText().toString().equals("Select State")) {
                final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
                listSearchDialog.setTitle("Select District");
                districtArrayList = AppControl.getInstance().getAppDatabase().getPOJODistrict(stateId);
                listSearchDialog.setListData(districtArrayList);
                listSearchDialog.show();
                listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int position, String value) {
                        listSearchDialog.dismiss();
                        textViewDistrict.setText(value);
                        districtId = "" + position;
                        // The pin code is looked up in the district table by the new districtId
                        // and replaces "NA". submitLead sends whatever text this view holds.
                        String pinCode = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_DISTRICT_PIN_CODE, AppDBConstants.TABLE_DISTRICT, AppDBConstants.KEY_DISTRICT_ID, "" + districtId);
                        txtPinCode.setText(pinCode);
                    }
                });
            } else {
                SnackToast.msgToast(getActivity(), "Please select the state.");
            }


        }
        // Picking a category resets the subcategory and product to placeholders and hides the
        // stage section. productId is not cleared, but the submit check on the product placeholder
        // forces a new product pick.
        if (view == textViewProductCategory) {
            final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
            listSearchDialog.setTitle("Select Product Category");
            productArrayList = AppControl.getInstance().getAppDatabase().getPOJOProductCategory();
            listSearchDialog.setListData(productArrayList);
            listSearchDialog.show();
            listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                @Override
                public void onSelectedPositon(int position, String value) {
                    listSearchDialog.dismiss();
                    textViewProductCategory.setText(value);
                    textViewProductSubCategory.setText("Select Product Subcategory");
                    textViewProduct.setText("Select Product");
                    layStageOfLead.setVisibility(View.GONE);
                }
            });
        }
        if (view == textViewProductSubCategory) {
            if (!textViewProductCategory.getText().toString().equals("Select Product Category")) {
                final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
                listSearchDialog.setTitle("Select Product Subcategory");
                // Subcategories are filtered by the trimmed category text, not by an id, so the
                // displayed text must match the stored category name.
                productArrayList = AppControl.getInstance().getAppDatabase().getPOJOProductSubCategory(textViewProductCategory.getText().toString().trim());
                listSearchDialog.setListData(productArrayList);
                listSearchDialog.show();
                listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int position, String value) {
                        listSearchDialog.dismiss();
                        textViewProductSubCategory.setText(value);
                        textViewProduct.setText("Select Product");
                        layStageOfLead.setVisibility(View.GONE);
                    }
                });
            } else {
                SnackToast.msgToast(getActivity(), "Please select product category.");
            }
        }
        // Both parent pickers must be chosen first; the first missing one is named in the toast.
        if (view == textViewProduct) {
            if (textViewProductCategory.getText().toString().equals("Select Product Category")) {
                SnackToast.msgToast(getActivity(), "Please select product category.");
            } else if (textViewProductSubCategory.getText().toString().equals("Select Product Subcategory")) {
                SnackToast.msgToast(getActivity(), "Please select product Subcategory.");
            } else {
                final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
                listSearchDialog.setTitle("Select Product");
                // Products are filtered by the trimmed subcategory text.
                productArrayList = AppControl.getInstance().getAppDatabase().getPOJOProductSingle(textViewProductSubCategory.getText().toString().trim());
                listSearchDialog.setListData(productArrayList);
                listSearchDialog.show();
                listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int position, String value) {
                        listSearchDialog.dismiss();
                        textViewProduct.setText(value);
                        // Picking a product sets productId, loads the stages for the product's
                        // group and installs them in the stage spinner, which fires the stage
                        // listener and sets StageOfLeadId. In update mode the product pickers are
                        // disabled, so this path serves the other modes, where the listener
                        // indexes stageOfLeadArrayList.
                        productId = "" + position;
                        // This local groupName shadows the field of the same name; the field keeps
                        // the value set by fillUpdateLeadData.
                        String groupName = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_PRODUCT_GROUP_NAME, AppDBConstants.TABLE_PRODUCT, AppDBConstants.KEY_PRODUCT_ID, "" + productId);
                        machineCategory = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_PRODUCT_MACHINE_CATEGORY, AppDBConstants.TABLE_PRODUCT, AppDBConstants.KEY_PRODUCT_ID, "" + productId);
                        Log.e("machineCategory===", machineCategory);
                        layStageOfLead.setVisibility(View.VISIBLE);
                        stageOfLeadArrayList = AppControl.getInstance().getAppDatabase().getPOJOStageOfLead(groupName);
                        setSpinnerStageLead(spinnerStageLead, stageOfLeadArrayList);
                    }
                });
            }
        }

        // The picked date string is written to the view as is, and submitLead sends that text as
        // the next follow-up date.
        if (view == tvFollowDate) {
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            Bundle args = new Bundle();
            args.putString("dateFlag", "tvFollowDate");
            datePickerFragment.setArguments(args);
            datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            datePickerFragment.setListener(new DatePickerFragment.DateSelected() {
                @Override
                public void onDateSelected(String str) {
                    tvFollowDate.setText(str);
                }
            });
        }

        // Picking a competitor name resets the model text. CompetitorModelId keeps its old value
        // until a model is picked, but the submit check on the model placeholder forces a new pick
        // when the status is "Lost".
        if (view == textViewCompetitorName) {

            final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
            listSearchDialog.setTitle("Select Competitor Name");
            competitorNameArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfCompetitorName();
            listSearchDialog.setListData(competitorNameArrayList);
            listSearchDialog.show();
            listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                @Override
                public void onSelectedPositon(int position, String value) {
                    listSearchDialog.dismiss();
                    textViewCompetitorName.setText(value);
                    textViewCompetitorModel.setText("Select Competitor Model");
                    CompetitorId = position + "";
                }
            });

        }

        if (view == textViewCompetitorModel) {
            // Models can only be chosen after a name, and the list is filtered by CompetitorId.
            if (!textViewCompetitorName.getText().toString().equals("Select Competitor Name")) {
                final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
                listSearchDialog.setTitle("Select Competitor Model");
                competitorModelArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfCompetitorModel(CompetitorId);
                listSearchDialog.setListData(competitorModelArrayList);
                listSearchDialog.show();
                listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int position, String value) {
                        listSearchDialog.dismiss();
                        textViewCompetitorModel.setText(value);
                        CompetitorModelId = position + "";
                    }
                });
            } else {
                SnackToast.msgToast(getActivity(), "Please select the Competitor Name.");
            }

        }
        if (view == textViewClosedReason) {
            final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
            listSearchDialog.setTitle("Select Reason");
            closedReasonArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfClosedReason();
            listSearchDialog.setListData(closedReasonArrayList);
            listSearchDialog.show();
            listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                @Override
                public void onSelectedPositon(int position, String value) {
                    listSearchDialog.dismiss();
                    textViewClosedReason.setText(value);
                    // ClosedReasonId is sent by submitLead and is reset to "" by the status
                    // listener whenever the status changes.
                    ClosedReasonId = position + "";
                }
            });
        }
        // The checks run in a fixed order and the first failure shows its alert and stops, so the
        // order decides which message the user sees. Only when every check passes does submission
        // go ahead.
        if (view == buttonSubmit) {
            // ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The empty check uses the raw text and the length check the trimmed text, so nine
            // digits are rejected. More than ten characters is not rejected here.
            if (extMobile.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter the Mobile number");
                mandatoryFieldAlert.show();
            } else if(extMobile.getText().toString().trim().length()<10){
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Mobile number should be 10 digit.");
                mandatoryFieldAlert.show();
            } else if (spinnerTitle.getSelectedItem().toString().trim().equals("Select")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the title.");
                mandatoryFieldAlert.show();
            } else if (extProspectName.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter the prospect name.");
                mandatoryFieldAlert.show();
            }
            else if (extAddress.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter the address.");
                mandatoryFieldAlert.show();
            }
            else if (tvState.getText().toString().trim().equals("Select State")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the state");
                mandatoryFieldAlert.show();
            } else if (textViewDistrict.getText().toString().trim().equals("Select District")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the district");
                mandatoryFieldAlert.show();
            }
            else if (extCityTown.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter the city/town name");
                mandatoryFieldAlert.show();
            } else if (spinnerTypeSale.getSelectedItem().toString().trim().equals("Select")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the type of sale.");
                mandatoryFieldAlert.show();
            } else if (spinnerTypeLead.getSelectedItem().toString().trim().equals("Select")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the type of lead.");
                mandatoryFieldAlert.show();
            } else if (textViewProduct.getText().toString().trim().equals("Select Product")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the Product");
                mandatoryFieldAlert.show();
            } else if (extQuantity.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter the quantity");
                mandatoryFieldAlert.show();
            } else if (spinnerIndustry.getSelectedItem().toString().trim().equals("Select")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the Industry.");
                mandatoryFieldAlert.show();
            } else if (spinnerSourceEnquiry.getSelectedItem().toString().trim().equals("Select")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the source of enquiry.");
                mandatoryFieldAlert.show();
            } else if (spinnerStageLead.getSelectedItem().toString().trim().equals("Select")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the stage of lead.");
                mandatoryFieldAlert.show();
            } else if ((StageOfLeadId.equals(""))) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please Select the stage of lead");
                mandatoryFieldAlert.show();
            }
            else if ((spinnerStageLead.getSelectedItem().toString().trim().contains("Select"))) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please Select the stage of lead");
                mandatoryFieldAlert.show();
            }
            else if (extDealerDays.getText().toString().trim().equals("")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please enter the dealer suggested days");
                mandatoryFieldAlert.show();
            } else if (tvFollowDate.getText().toString().trim().equals("Select Date")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the next follow up date");
                mandatoryFieldAlert.show();
            } else {
                // Update mode adds status checks on top of the common ones. "Lost" needs a
                // competitor name, a model and a reason. "Closed" needs a reason. Every other
                // status goes straight to submission. These compare the display text, while the
                // status listener branches on the ids.
                if (typeFlag.equals("UpdateLead")) {
                    if ((spinnerStageLead.getSelectedItem().toString().trim().contains("Select"))) {
                        mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please Select the stage of lead");
                        mandatoryFieldAlert.show();
                    } else {
                        if (spinnerOpportunityStatus.getSelectedItem().toString().trim().equals("Select")) {
                            mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the opportunity status.");
                            mandatoryFieldAlert.show();

                        } else {
                            if (spinnerOpportunityStatus.getSelectedItem().toString().trim().equals("Lost")) {
                                if (textViewCompetitorName.getText().toString().trim().equals("Select Competitor Name")) {
                                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the Competitor Name.");
                                    mandatoryFieldAlert.show();
                                } else if (textViewCompetitorModel.getText().toString().trim().equals("Select Competitor Model")) {
                                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the Competitor Model.");
                                    mandatoryFieldAlert.show();
                                } else if (textViewClosedReason.getText().toString().trim().equals("Select Reason")) {
                                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the reason.");
                                    mandatoryFieldAlert.show();
                                } else {
                                    // The network is checked before submitLead, and submitLead
                                    // checks again before the request.
                                    if (AppControl.getInstance().isNetworkAvailable())
                                        submitLead();
                                    else
                                        SnackToast.internetUnavailableToast(getActivity());
                                }
                            } else if (spinnerOpportunityStatus.getSelectedItem().toString().trim().equals("Closed")) {
                                if (textViewClosedReason.getText().toString().trim().equals("Select Reason")) {
                                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select the reason.");
                                    mandatoryFieldAlert.show();
                                } else {
                                    if (AppControl.getInstance().isNetworkAvailable())
                                        submitLead();
                                    else
                                        SnackToast.internetUnavailableToast(getActivity());
                                }
                            } else {
                                if (AppControl.getInstance().isNetworkAvailable())
                                    submitLead();
                                else
                                    SnackToast.internetUnavailableToast(getActivity());
                            }
                        }
                    }
                } else {
                    // New and existing leads go straight to submission once the common checks
                    // pass.
                    if (AppControl.getInstance().isNetworkAvailable())
                        submitLead();
                    else
                        SnackToast.internetUnavailableToast(getActivity());
                }
            }
        }
    }

    /**
     * On a request error, builds {"Data": {MobileNo, CardCode, DealerId, StageofLead, ModelId,
     * Industry, NextFollowupDate}} and posts it to the verification endpoint, whose reply arrives
     * through onSuccess. DealerId, StageOfLeadId and productId are parsed as ints. A non-numeric
     * value throws NumberFormatException, which the JSONException catch does not handle.
     */
    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        JSONObject data = new JSONObject();
        JSONObject j1 = new JSONObject();
        try {
            j1.put("MobileNo", extMobile.getText().toString());
            j1.put("CardCode", cardCode);
            j1.put("DealerId", Integer.parseInt(DealerId));
            j1.put("StageofLead", Integer.parseInt(StageOfLeadId));
            j1.put("ModelId", Integer.parseInt(productId));
            j1.put("Industry", industryArrayList.get(spinnerIndustry.getSelectedItemPosition()).getListOfIndustryId());
            j1.put("NextFollowupDate", tvFollowDate.getText().toString().trim());
            data.put("Data", j1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiCall("JCBSalesServices/VerifySalesLeadCreation", data);

    }

    /**
     * A null reply counts as a timeout. Otherwise MessageCode selects the handling, a
     * single-button dialog reports the result, and dismissing it calls removeFrag(1) on the
     * activity. super.onSuccess runs after the local handling on both paths.
     */
    @Override
    public void onSuccess(JSONObject jsonObject, String url) {
        if (jsonObject != null) {
            try {
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("EE=====", "" + jsonObject.toString());
                }
                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);

                try {
                    // PARTIAL_INSERTED and CREATED are handled by the Status of the first Data
                    // element. FOUND and NOT_FOUND mark the local row dbId. Any other code just
                    // shows the server message.
                    int msgcode = jsonObject.getInt("MessageCode");
                    if (msgcode == StatusCode.PARTIAL_INSERTED || msgcode == StatusCode.CREATED) {
                        // Only Status 0 and Status 1 show a dialog. Any other Status value leaves
                        // the dialog unshown.
                        int id = jsonObject.getJSONArray("Data").getJSONObject(0).getInt("Status");
                        if (id == 0) {
                            appAlertDialog.setDialog(getResources().getString(R.string.alert), jsonObject.getJSONArray("Data").getJSONObject(0).getString("Message"));
                            appAlertDialog.show();
                            // Status 0 marks the local row with the returned Id through
                            // updateEnquiryDataSubmit, using the one-placeholder clause "(?)" with
                            // that id as its only argument.
                            String[] whereArgs = {"" + jsonObject.getJSONArray("Data").getJSONObject(0).getInt("Id")};
                            AppControl.getInstance().getAppDatabase().updateEnquiryDataSubmit(whereArgs, "(?)");
                        }
                        if (id == 1) {
                            appAlertDialog.setDialog(getResources().getString(R.string.alert), jsonObject.getJSONArray("Data").getJSONObject(0).getString("Message"));
                            appAlertDialog.show();
                            // In update mode the stored update data is read by the returned Id
                            // before the local lead row is deleted, because the delete removes the
                            // source of that data. The rebuilt object, with Id and CardType set,
                            // is then passed to parseListOfSalesLead.
                            if (typeFlag.equals("UpdateLead")) {
                                JSONObject j;
                                j = new JSONObject(AppControl.getInstance().getAppDatabase().getUpdateLeadData(jsonObject.getJSONArray("Data").getJSONObject(0).getInt("Id")));
                                j.put("Id", "" + jsonObject.getJSONArray("Data").getJSONObject(0).getString("Id"));
                                j.put("CardType", CardType);
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(j);
                                Log.e("array=x==============", "" + jsonArray.toString());
                                Log.e("array=x==============", "" + jsonArray.toString());
                                AppControl.getInstance().getAppDatabase().delete_lead_row(jsonObject.getJSONArray("Data").getJSONObject(0).getInt("Id"));
                                ParseData.getInstance().parseListOfSalesLead(jsonArray);
                            } else {
                                JSONObject j;
                                JSONArray jsonArray;
                                j = new JSONObject(AppControl.getInstance().getAppDatabase().getEnquiryData(jsonObject.getJSONArray("Data").getJSONObject(0).getInt("Id")));
                                j.put("Id", jsonObject.getJSONArray("Data").getJSONObject(0).getString("SalesId"));
                                j.put("CardType", CardType);
                                jsonArray = new JSONArray();
                                jsonArray.put(j);
                                Log.e("array=x==============", "" + jsonArray.toString());
                                ParseData.getInstance().parseListOfSalesLead(jsonArray);
                                String[] whereArgs = {"" + jsonObject.getJSONArray("Data").getJSONObject(0).getInt("Id")};
                                AppControl.getInstance().getAppDatabase().updateEnquiryDataSubmit(whereArgs, "(?)");
                            }
                        }
                    } else if (msgcode == StatusCode.FOUND) {
                        // FOUND marks the row created by this submitLead call, identified by dbId,
                        // and shows the server's message.
                        String[] whereArgs = {"" + dbId};
                        AppControl.getInstance().getAppDatabase().updateEnquiryDataSubmit(whereArgs, "(?)");
                        appAlertDialog.setDialog(getResources().getString(R.string.alert), jsonObject.getString("Message"));
                        appAlertDialog.show();
                    } else if (msgcode == StatusCode.NOT_FOUND) {
                        // NOT_FOUND also marks the dbId row and shows a fixed retry message
                        // instead of the server text.
                        String[] whereArgs = {"" + dbId};
                        AppControl.getInstance().getAppDatabase().updateEnquiryDataSubmit(whereArgs, "(?)");
                        appAlertDialog.setDialog(getResources().getString(R.string.alert), "Lead not submitted. Please try again.");
                        appAlertDialog.show();
                    } else {
                        appAlertDialog.setDialog(getResources().getString(R.string.alert), jsonObject.getString("Message"));
                        appAlertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The button listener is attached after show, which still takes effect before the
                // user can tap. If a JSONException stops the handling before any show, no dialog
                // appears and the fragment stays open.
                appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                    @Override
                    public void onButton1Click() {
                        appAlertDialog.dismiss();
                        ((MainActivity) getActivity()).removeFrag(1);
                    }
                });

                super.onSuccess(jsonObject, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null reply means timeout() runs, and no dialog is shown.
            timeout();
            super.onSuccess(jsonObject, url);
        }
    }

    /**
     * True only for non-empty text that fully matches the platform email pattern. Empty or null
     * input returns false before the pattern runs.
     */
    public boolean isValidEmail(CharSequence target) {
        return !(TextUtils.isEmpty(target)) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Fills the free-text inputs with fixed sample values. Spinners, pickers and the follow-up
     * date are untouched, so submit still asks for them.
     */
    public void dummyData() {
        extMobile2.setText("");
        extProspectName.setText("Test Prospect");
        extEmail.setText("test.prospect@example.com");
        extAddress.setText("MG Road Gurgoan");

        extCityTown.setText("Gurugram");
        extTehsilVillage.setText("Tehsil");
        extVillage.setText("Village");

        extQuantity.setText("1");
        extDealerDays.setText("5");
        editTextRemarks.setText("sdsd");
    }

    /**
     * State shared by fillUpdateLeadData, the pickers, the status listener and submitLead.
     * ClosedReasonId stays "" when no reason is chosen, and "" is what gets sent. CompetitorName
     * and CompetitorModel hold names stashed for the status listener to show once.
     */
    String groupName = "", machineCategory = "", ClosedReasonId = "", CompetitorName = "", CompetitorModel = "", productSubCategory = "", pinCode = "";

    /**
     * Collects the form into one lead record through getInsertLeadData, reads it back as JSON by
     * the returned id, adjusts the ids and posts it to the update or insert endpoint. The reply is
     * handled in onSuccess, which uses dbId set here.
     */
    public void submitLead() {
        pinCode = txtPinCode.getText().toString().trim();

        // Update mode sends the id of the selected status. New and existing leads send "0" and
        // take remarks from the visible remarks input.
        if (typeFlag.equals("UpdateLead")) {
            opportunityStatusId = "" + opportunityStatusArrayList.get(spinnerOpportunityStatus.getSelectedItemPosition()).getOpportunityStatusId();
        } else {
            opportunityStatusId = "0";
            remarks = editTextRemarks.getText().toString().trim();
        }
        // Lost remarks are read in every mode. Outside update mode the input is never shown, so it
        // is normally empty.
        LostRemarks = editTextLostRemarks.getText().toString().trim();
        // DealerId comes from the app preferences and is also reused by onError.
        DealerId = "" + AppControl.getInstance().getAppPreference().getDealerId();
        // Arguments are positional and must stay in the order getInsertLeadData expects. Spinner
        // positions are turned into ids through their lookup lists, and the literal "" arguments
        // fill unused slots. The returned id is what getEnquiryData reads back just below.
        dbId = RequestParams.getInstance().getInsertLeadData(LeadId, "" + AppControl.getInstance().getAppPreference().getUserId(), "Opportunity Form",
                cardCode, extMobile.getText().toString().trim(), extMobile2.getText().toString().trim(),
                titlesArrayList.get(spinnerTitle.getSelectedItemPosition()).getTitlesId(), extProspectName.getText().toString().trim(), extEmail.getText().toString().trim(),
                extAddress.getText().toString().trim(), stateId, districtId, extCityTown.getText().toString().trim(),
                extTehsilVillage.getText().toString().trim(), extVillage.getText().toString().trim(), pinCode,
                typeOfSaleArrayList.get(spinnerTypeSale.getSelectedItemPosition()).getTypeOfSaleId(), typeOfLeadArrayList.get(spinnerTypeLead.getSelectedItemPosition()).getTypeOfLeadId(),
                productId, extQuantity.getText().toString().trim(),
                industryArrayList.get(spinnerIndustry.getSelectedItemPosition()).getListOfIndustryId(), sourceOfEnquiryArrayList.get(spinnerSourceEnquiry.getSelectedItemPosition()).getSourceOfEnquiryId(), StageOfLeadId,
                textViewJCBSuggestedDays.getText().toString().trim(), extDealerDays.getText().toString().trim(),
                tvFollowDate.getText().toString().trim(), "", remarks, extBillerName.getText().toString().trim(),
                extFatherName.getText().toString().trim(), "", "", "", opportunityStatusId, CompetitorId, CompetitorModelId, DealerId, LostRemarks, ClosedReasonId);

        try {
            // The record is read back and its Id replaced: LeadId for updates, the local id for
            // new leads. UnqId is added and the LeadId key removed. It is then wrapped as {"Data":
            // {"ListOfeSalesLead": [record]}}.
            JSONObject j = new JSONObject(AppControl.getInstance().getAppDatabase().getEnquiryData(dbId));
            if (typeFlag.equals("UpdateLead")) {
                j.put("Id", LeadId);
            } else {
                j.put("Id", dbId);
            }
            j.put("UnqId", UnqID);
            j.remove("LeadId");
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(j);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ListOfeSalesLead", jsonArray);
            JSONObject dataObject = new JSONObject();
            dataObject.put("Data", jsonObject);

            DebugLog.showLogCat("enquiry", dataObject.toString());

            if (AppControl.getInstance().isNetworkAvailable()) {
                // The mode picks the update or insert endpoint; both replies come back through
                // onSuccess.
                if (typeFlag.equals("UpdateLead"))
                    apiCall("JCBSalesServices/UpdateSalesLead", dataObject);
                else
                    apiCall("JCBSalesServices/InsertNewSalesLead", dataObject);
            } else
                SnackToast.internetUnavailableToast(getContext());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each setSpinner method builds a display list in the same order as its source list, so
     * spinner position i maps back to row i. setAdapter also resets the selection to the first
     * entry.
     */
    private void setSpinnerTitle(Spinner spinner, ArrayList<POJOTitles> arrayList) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.add(arrayList.get(i).getTitlesName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    private void setSpinnerSale(Spinner spinner, ArrayList<POJOTypeOfSale> arrayList) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.add(arrayList.get(i).getTypeOfSaleName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    private void setSpinnerLead(Spinner spinner, ArrayList<POJOTypeOfLead> arrayList) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.add(arrayList.get(i).getTypeOfLeadName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    private void setSpinnerIndustry(Spinner spinner, ArrayList<POJOListOfIndustry> arrayList) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.add(arrayList.get(i).getListOfIndustryName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    private void setSpinnerSourceEnquiry(Spinner spinner, ArrayList<POJOSourceOfEnquiry> arrayList) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.add(arrayList.get(i).getSourceOfEnquiryName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Each stage is labelled with its name and percentage. A stage named "A" with percentage 25
     * shows "A ( 25 %) ", trailing space included, which is why the submit checks on stage text
     * use trim and contains.
     */
    private void setSpinnerStageLead(Spinner spinner, ArrayList<POJOStageOfLead> arrayList) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.add(arrayList.get(i).getStageOfLeadName() + " ( " + arrayList.get(i).getPercentage() + " %) ");
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Besides the first setup, this is called again to reset the status selection to the first
     * entry after a stage change or a refused status 1.
     */
    private void setOpportunityStatus(Spinner spinner, ArrayList<POJOOpportunityStatus> arrayList) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.add(arrayList.get(i).getOpportunityStatusName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Clears focus from any text input that holds it before a spinner opens or a click is handled.
     * Each input is checked on its own, so whichever one has focus is the one cleared.
     */
    void focus() {
        if (extMobile.hasFocus()) {
            extMobile.clearFocus();
        }

        if (extMobile2.hasFocus()) {
            extMobile2.clearFocus();
        }

        if (extProspectName.hasFocus()) {
            extProspectName.clearFocus();
        }

        if (extEmail.hasFocus()) {
            extEmail.clearFocus();
        }

        if (extAddress.hasFocus()) {
            extAddress.clearFocus();
        }

        if (extCityTown.hasFocus()) {
            extCityTown.clearFocus();
        }

        if (extTehsilVillage.hasFocus()) {
            extTehsilVillage.clearFocus();
        }

        if (extVillage.hasFocus()) {
            extVillage.clearFocus();
        }

        if (extBillerName.hasFocus()) {
            extBillerName.clearFocus();
        }

        if (extFatherName.hasFocus()) {
            extFatherName.clearFocus();
        }

        if (extDealerDays.hasFocus()) {
            extDealerDays.clearFocus();
        }

        if (editTextRemarks.hasFocus()) {
            editTextRemarks.clearFocus();
        }

        if (editTextLostRemarks.hasFocus()) {
            editTextLostRemarks.clearFocus();
        }
    }
}
