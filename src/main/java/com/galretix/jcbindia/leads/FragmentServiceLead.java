/*
 * Collects a service lead for one machine, stores it in the local app database and, when the
 * network is up, sends it to the server. onCreateView loads lookup lists from the database into
 * spinners, and two spinner listeners show the form section that matches the chosen requirement
 * name. onClick checks the mandatory fields. data() then builds the lead JSON, inserts it as a
 * local row and returns the request body that apiCall sends. onSuccess reads the server reply and
 * marks rows as submitted through updateServiceLeadSubmit. The item lists (with their checked
 * flags and quantities), labourCostMap, the three bitmaps, UnqID, offCheck and pendingLeadDbId are
 * shared between the dialogs, data() and onSuccess. UnqID must be set before data() runs.
 */
package com.galretix.jcbindia.leads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOAttachment;
import com.galretix.jcbindia.db.pojo.POJOAttachmentGroup;
import com.galretix.jcbindia.db.pojo.POJOCarePlusType;
import com.galretix.jcbindia.db.pojo.POJOContractCover;
import com.galretix.jcbindia.db.pojo.POJOContractDuration;
import com.galretix.jcbindia.db.pojo.POJOItem;
import com.galretix.jcbindia.db.pojo.POJOLaborType;
import com.galretix.jcbindia.db.pojo.POJOMajorJobs;
import com.galretix.jcbindia.db.pojo.POJORequirement;
import com.galretix.jcbindia.db.pojo.POJORequirementSparePart;
import com.galretix.jcbindia.db.pojo.POJOServiceLead;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.dialog.GridDialog;
import com.galretix.ui.dialog.ListDialog;
import com.galretix.ui.search.ListSearchDialog;
import com.galretix.ui.search.ListSearchDialogPOJO;
import com.galretix.ui.search.OnListSearchDialogSelectedListener;
import com.galretix.ui.views.font.TextViewTtillium;
import com.galretix.ui.views.font.TextViewtTtilliumBold;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ImageConversion;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One fragment instance holds the whole form state in fields. onClick reads the views directly and
 * dispatches by comparing the clicked view's reference against each field.
 */
public class FragmentServiceLead extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the SystemClock.elapsedRealtime value of the last Submit or Save click that passed the
     * one-second guard. Both buttons share it, so a Save click less than a second after an
     * accepted Submit is also ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Root of the inflated layout. initViews looks every widget up through it, so it must be
     * assigned before initViews runs.
     */
    View fragmentView;
    TextView tvDealerName, tvCustName, tvCustMobile, tvModel, tvHeadingReuirement;
    TextViewtTtilliumBold tvMachineNum;
    EditText etRmarks, etLabourCost;
    Button buttonSubmit, buttonCommmonSave, buttonAddLabour;
    ImageView ivSparePart1, ivSparePart2, ivSparePart3;
    TextView tvSpare;
    LinearLayout llSparePart, llAsc, llCare, llLabor, llSpare, llAddLabour;
    Spinner spinnerRequirement, spinnerSparePartRequirement, spinnerAscContractDuration, spinnerAscContractCovers,
            spinnerCarePlusType, spinnerLaborMajor, spinnerLaborType;

    /**
     * Each lookup list below is copied into its spinner's adapter in list order. Spinner position
     * i therefore names element i, and the code reads ids with
     * list.get(spinner.getSelectedItemPosition()).
     */
    ArrayList<POJOMajorJobs> majorJobsArrayList;
    ArrayList<POJOLaborType> laborTypeArrayList;
    /**
     * Maps a labor type id to the cost text exactly as typed. Each type appears at most once
     * because buttonAddLabour rejects a key that is already present. data() turns each entry into
     * one labor row.
     */
    HashMap<Integer, String> labourCostMap = new HashMap<>();
    ArrayList<POJOCarePlusType> carePlusTypeArrayList;
    ArrayList<POJORequirementSparePart> requirementSparePartArrayList;
    ArrayList<POJORequirement> requirementArrayList;
    ArrayList<POJOContractDuration> contractDurationArrayList;
    ArrayList<POJOContractCover> contractCoverArrayList;
    ArrayList<ListSearchDialogPOJO> machineArrayList;
    /**
     * These three lists hold spare part items together with their checked flag and quantity. Each
     * is loaded at most once while it is empty and is then replaced by the list that the
     * ListDialog returns. data() sends the checked items from all three.
     */
    ArrayList<POJOItem> partsArrayList = new ArrayList<>();
    ArrayList<POJOItem> attachmentArrayList = new ArrayList<>();
    ArrayList<POJOItem> lubsArrayList = new ArrayList<>();
    /**
     * Attachment groups that feed the secondary spinner when the requirement is "attachment". Its
     * positions match the slots of attachmentItemArrayList.
     */
    ArrayList<POJOAttachmentGroup> attachmentCategoryArrayList = new ArrayList<>();

    /**
     * One item list per attachment group, indexed like attachmentCategoryArrayList. It stays null
     * until a secondary spinner selection is made while "attachment" is the requirement.
     */
    ArrayList<POJOAttachment>[] attachmentItemArrayList;

    /**
     * machineNum keeps the text "Select" until a machine is picked, and both buttons test for that
     * text. offCheck records which button last started validation so that data() can tell Submit
     * apart from Save offline.
     */
    String machineNum = "Select", OtherPart = "", OtherAttachmentPart = "", OtherLubPart = "", offCheck = "";
    /**
     * A single-button dialog reused for every validation message. Its button only dismisses it.
     */
    AppAlertDialog mandatoryFieldAlert;
    /**
     * Local row id of a lead that was sent and not yet confirmed. -1 means there is none.
     */
    private long pendingLeadDbId = -1;
    /**
     * Photos returned by the camera for the three spare part image views. data() encodes them only
     * for the "spare part" and "attachment" requirements.
     */
    Bitmap bitmapSparePart1 = null, bitmapSparePart2 = null, bitmapSparePart3 = null;

    /**
     * Request codes passed to startActivityForResult so that onActivityResult knows which of the
     * three image slots the photo belongs to.
     */
    static final int REQUEST_IMAGE_CAPTURE1 = 1;
    static final int REQUEST_IMAGE_CAPTURE2 = 2;
    static final int REQUEST_IMAGE_CAPTURE3 = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_service_lead, container, false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);
        initViews();
        // Re-creating the map here means a view rebuilt for the same fragment instance starts with
        // no labor costs added.
        labourCostMap = new HashMap<>();
        // The requirement names in this list are what the listeners and data() compare against:
        // "spare part", "attachment", "asc", "care plus", "labor" and "service".
        requirementArrayList = AppControl.getInstance().getAppDatabase().getRequirement();
        setSpinnerRequirement(spinnerRequirement, requirementArrayList);
        // This list is also reloaded each time the machine number is tapped, so the value set here
        // is only the initial copy.
        machineArrayList = AppControl.getInstance().getAppDatabase().getMachine();
        // This list is loaded now, but it is bound to the secondary spinner only when "spare part"
        // is chosen as the requirement.
        requirementSparePartArrayList = AppControl.getInstance().getAppDatabase().getRequirementSparePart();

        attachmentCategoryArrayList = AppControl.getInstance().getAppDatabase().getAttachmentCategory();
        contractDurationArrayList = AppControl.getInstance().getAppDatabase().getContractDuration();
        setSpinnerSpareAscDuration(spinnerAscContractDuration, contractDurationArrayList);
        contractCoverArrayList = AppControl.getInstance().getAppDatabase().getContractCover();
        setSpinnerSpareAscCover(spinnerAscContractCovers, contractCoverArrayList);
        carePlusTypeArrayList = AppControl.getInstance().getAppDatabase().getCarePlus();
        setSpinnerCarePlusType(spinnerCarePlusType, carePlusTypeArrayList);
        majorJobsArrayList = AppControl.getInstance().getAppDatabase().getMajorJobs();
        setSpinnerLaborMajor(spinnerLaborMajor, majorJobsArrayList);
        laborTypeArrayList = AppControl.getInstance().getAppDatabase().getLaborType();
        setSpinnerLaborType(spinnerLaborType, laborTypeArrayList);

        // Spinner reports the selected item once it is laid out, so this listener also runs for
        // the first requirement and sets up its section without any user action.
        spinnerRequirement.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The name must match exactly apart from case. For example, "Spare Part" matches,
                // while "Spare Parts" matches none of the branches and leaves every section as it
                // was.
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("spare part")) {
                    // Only the summary views are removed here. The checked flags on the item lists
                    // stay, and data() reads those flags rather than the summary.
                    llSpare.removeAllViews();
                    llSparePart.setVisibility(View.VISIBLE);
                    tvHeadingReuirement.setText("Requirement");
                    // Setting a new adapter changes the secondary spinner's selection, and that
                    // runs the second listener, which loads the items for the sub-type.
                    setSpinnerSparePartRequirement(spinnerSparePartRequirement, requirementSparePartArrayList);
                    llAsc.setVisibility(View.GONE);
                    llCare.setVisibility(View.GONE);
                    llLabor.setVisibility(View.GONE);
                }
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment")) {
                    llSpare.removeAllViews();
                    llSparePart.setVisibility(View.VISIBLE);
                    tvHeadingReuirement.setText("Attachment Category");
                    // The same secondary spinner is reused for attachment groups. From this point
                    // its positions index attachmentCategoryArrayList and attachmentItemArrayList
                    // instead of requirementSparePartArrayList.
                    setSpinnerSparePartRequirementAttachment(spinnerSparePartRequirement, attachmentCategoryArrayList);
                    llAsc.setVisibility(View.GONE);
                    llCare.setVisibility(View.GONE);
                    llLabor.setVisibility(View.GONE);
                }
                // The "asc", "care plus", "labor" and "service" branches only switch section
                // visibility. "service" hides all three optional sections and leaves llSparePart
                // unchanged.
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("asc")) {
                    llSparePart.setVisibility(View.GONE);
                    llAsc.setVisibility(View.VISIBLE);
                    llCare.setVisibility(View.GONE);
                    llLabor.setVisibility(View.GONE);

                }
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("care plus")) {
                    llSparePart.setVisibility(View.GONE);
                    llAsc.setVisibility(View.GONE);
                    llCare.setVisibility(View.VISIBLE);
                    llLabor.setVisibility(View.GONE);

                }
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("labor")) {
                    llSparePart.setVisibility(View.GONE);
                    llAsc.setVisibility(View.GONE);
                    llCare.setVisibility(View.GONE);
                    llLabor.setVisibility(View.VISIBLE);

                }
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("service")) {
                    llSparePart.setVisibility(View.GONE);
                    llAsc.setVisibility(View.GONE);
                    llCare.setVisibility(View.GONE);
                    llLabor.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Runs whenever the secondary spinner changes, including right after an adapter is set on
        // it. It relabels tvSpare and makes sure the item lists for the current choice are loaded.
        spinnerSparePartRequirement.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This label also becomes the ListDialog or GridDialog title, for example "Select
                // Parts".
                tvSpare.setText("Select " + spinnerSparePartRequirement.getSelectedItem().toString());
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("spare part")) {
                    // Loading only while the list is empty keeps the user's checked flags and
                    // quantities when the sub-type is chosen again. If the database returns no
                    // items, the load is simply repeated on the next selection.
                    if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("parts".toLowerCase()) && partsArrayList.size() == 0) {
                        // The id is read from requirementSparePartArrayList at the spinner
                        // position. This works because setSpinnerSparePartRequirement built the
                        // adapter from that same list in the same order.
                        partsArrayList = AppControl.getInstance().getAppDatabase().getItems(requirementSparePartArrayList.get(spinnerSparePartRequirement.getSelectedItemPosition()).getRequirementSparePartId());
                    }
                    if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment parts".toLowerCase()) && attachmentArrayList.size() == 0) {
                        attachmentArrayList = AppControl.getInstance().getAppDatabase().getItems(requirementSparePartArrayList.get(spinnerSparePartRequirement.getSelectedItemPosition()).getRequirementSparePartId());
                    }
                    if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("lubs".toLowerCase()) && lubsArrayList.size() == 0) {
                        lubsArrayList = AppControl.getInstance().getAppDatabase().getItems(requirementSparePartArrayList.get(spinnerSparePartRequirement.getSelectedItemPosition()).getRequirementSparePartId());
                    }
                }
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment")) {
                    // The array is sized once to the number of attachment groups. Every slot is
                    // filled, not just the selected one, so data() and the grid summary can walk
                    // all groups. A slot that is still empty is queried again on the next
                    // selection.
                    if (attachmentItemArrayList == null) {
                        attachmentItemArrayList = new ArrayList[attachmentCategoryArrayList.size()];
                    }
                    for (int i = 0; i < attachmentItemArrayList.length; i++) {
                        if (attachmentItemArrayList[i] == null || attachmentItemArrayList[i].size() == 0) {
                            attachmentItemArrayList[i] = new ArrayList<>();
                            attachmentItemArrayList[i] = AppControl.getInstance().getAppDatabase().getAttachmentItem(attachmentCategoryArrayList.get(i).getAttachmentGroupId());
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Built once and reused. Each check calls setDialog to change the text before show().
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

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle(getString(R.string.title_service));
    }

    /**
     * Looks up every widget in fragmentView and registers this fragment as the click listener on
     * the eight clickable views, which onClick then tells apart by reference.
     */
    private void initViews() {
        llSparePart = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutSparePart);
        llAsc = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutASC);
        llCare = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutCarePlus);
        llLabor = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutLabor);
        llSpare = (LinearLayout) fragmentView.findViewById(R.id.llSpare);
        llAddLabour = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutAddLabour);

        etRmarks = (EditText) fragmentView.findViewById(R.id.editTextRemarks);
        etLabourCost = (EditText) fragmentView.findViewById(R.id.editTextLabourCost);

        tvDealerName = (TextView) fragmentView.findViewById(R.id.tvDealerName);
        tvCustName = (TextView) fragmentView.findViewById(R.id.tvCustomerName);
        tvCustMobile = (TextView) fragmentView.findViewById(R.id.textViewMobile);
        tvModel = (TextView) fragmentView.findViewById(R.id.textViewModel);
        tvMachineNum = (TextViewtTtilliumBold) fragmentView.findViewById(R.id.textViewMachineNum);
        tvHeadingReuirement = (TextView) fragmentView.findViewById(R.id.textViewHeadingRequirement);
        tvMachineNum.setOnClickListener(this);

        tvSpare = (TextView) fragmentView.findViewById(R.id.textViewSelectSpare);
        tvSpare.setOnClickListener(this);

        spinnerRequirement = (Spinner) fragmentView.findViewById(R.id.spinnerRequirement);
        spinnerSparePartRequirement = (Spinner) fragmentView.findViewById(R.id.spinnerSparePartRequirement);
        spinnerAscContractDuration = (Spinner) fragmentView.findViewById(R.id.spinnerAscContractDuration);
        spinnerAscContractCovers = (Spinner) fragmentView.findViewById(R.id.spinnerAscContractCovers);
        spinnerCarePlusType = (Spinner) fragmentView.findViewById(R.id.spinnerCarePlusType);
        spinnerLaborMajor = (Spinner) fragmentView.findViewById(R.id.spinnerLaborMajor);
        spinnerLaborType = (Spinner) fragmentView.findViewById(R.id.spinnerLaborType);

        // The layout's shared button ids get their labels here. buttonSubmit is sent online
        // through apiCall, and buttonCommmonSave only stores the lead locally.
        buttonSubmit = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonSubmit.setText("SUBMIT");
        buttonSubmit.setOnClickListener(this);

        buttonCommmonSave = (Button) fragmentView.findViewById(R.id.buttonCommmonSave);
        buttonCommmonSave.setText("SAVE OFFLINE");
        buttonCommmonSave.setOnClickListener(this);

        buttonAddLabour = (Button) fragmentView.findViewById(R.id.buttonAddLabour);
        buttonAddLabour.setOnClickListener(this);

        ivSparePart1 = (ImageView) fragmentView.findViewById(R.id.imageViewSparePart1);
        ivSparePart1.setOnClickListener(this);

        ivSparePart2 = (ImageView) fragmentView.findViewById(R.id.imageViewSparePart2);
        ivSparePart2.setOnClickListener(this);

        ivSparePart3 = (ImageView) fragmentView.findViewById(R.id.imageViewSparePart3);
        ivSparePart3.setOnClickListener(this);


    }



    @Override
    public void onClick(View v) {
        try {
            if (v == ivSparePart1) {
                openCamera(REQUEST_IMAGE_CAPTURE1);
            }
            if (v == ivSparePart2) {
                openCamera(REQUEST_IMAGE_CAPTURE2);
            }
            if (v == ivSparePart3) {
                openCamera(REQUEST_IMAGE_CAPTURE3);
            }
            if (v == buttonSubmit) {
                // This is a debounce. For example, with an accepted click at 5000 ms and another
                // at 5600 ms, 600 < 1000, so the second click returns at once and mLastClickTime
                // stays at 5000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Must be set before data() runs, because data() reads it to decide whether to
                // keep the new row id for onSuccess.
                offCheck = "buttonSubmit";

                if (machineNum.trim().toLowerCase().equalsIgnoreCase("Select".trim().toLowerCase())) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Select machine number.");
                    mandatoryFieldAlert.show();
                    tvMachineNum.getParent().requestChildFocus(tvMachineNum, tvMachineNum);
                    return;
                }

                // For "spare part" and "attachment", at least one view in llSpare is required. The
                // heading and "Other" lines count as views too, so a filled "Other Part" text with
                // no checked items is enough to pass.
                if (spinnerRequirement.getSelectedItem().toString().trim().toLowerCase().equalsIgnoreCase("spare part".trim()) || spinnerRequirement.getSelectedItem().toString().trim().toLowerCase().equalsIgnoreCase("attachment".trim())) {
                    if (llSpare.getChildCount() == 0) {
                        spinnerSparePartRequirement.getParent().requestChildFocus(spinnerSparePartRequirement, spinnerSparePartRequirement);
                        mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Select " + spinnerSparePartRequirement.getSelectedItem().toString());
                        mandatoryFieldAlert.show();
                        return;
                    }
                }

                // The remarks are trimmed for this check only. A value of only spaces fails, while
                // data() sends the untrimmed text.
                if (etRmarks.getText().toString().trim().length() == 0) {
                    etRmarks.getParent().requestChildFocus(etRmarks, etRmarks);
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter remarks.");
                    mandatoryFieldAlert.show();
                    return;
                }
                // UnqID has to be fresh before data() is called, since data() stores it in the row
                // and then rebuilds it from the new row id.
                UnqID = getUniqueId();
                // When online, the body returned by data() is what gets sent. When offline, data()
                // is still called so that the row is inserted for a later sync, and its return
                // value is not used.
                if (AppControl.getInstance().isNetworkAvailable()) {

                    apiCall("JCBService/InsertNewServiceLead", data());

                } else {
                    data();
                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);
                    appAlertDialog.setDialog("Service Lead! ", "Your data has been saved offline. Please synchronize the application.");
                    appAlertDialog.show();
                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            ((MainActivity) getActivity()).removeFrag(1);
                            appAlertDialog.dismiss();
                        }
                    });
                }
            }
            // Runs the same three checks as Submit but never calls apiCall. Because offCheck holds
            // "buttonCommmonSave", data() does not keep the row id for onSuccess.
            if (v == buttonCommmonSave) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                offCheck = "buttonCommmonSave";
                if (machineNum.trim().toLowerCase().equalsIgnoreCase("Select".trim().toLowerCase())) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Select machine number.");
                    mandatoryFieldAlert.show();
                    tvMachineNum.getParent().requestChildFocus(tvMachineNum, tvMachineNum);
                    return;
                }
                if (spinnerRequirement.getSelectedItem().toString().trim().toLowerCase().equalsIgnoreCase("spare part".trim()) || spinnerRequirement.getSelectedItem().toString().trim().toLowerCase().equalsIgnoreCase("attachment".trim())) {
                    if (llSpare.getChildCount() == 0) {
                        spinnerSparePartRequirement.getParent().requestChildFocus(spinnerSparePartRequirement, spinnerSparePartRequirement);
                        mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Select " + spinnerSparePartRequirement.getSelectedItem().toString());
                        mandatoryFieldAlert.show();
                        return;
                    }
                }

                if (etRmarks.getText().toString().trim().length() == 0) {
                    etRmarks.getParent().requestChildFocus(etRmarks, etRmarks);
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter remarks.");
                    mandatoryFieldAlert.show();
                    return;
                }

                UnqID = getUniqueId();
                data();
                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);
                appAlertDialog.setDialog("Service Lead! ", "Your data has been saved offline. Please synchronize the application.");
                appAlertDialog.show();
                appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                    @Override
                    public void onButton1Click() {
                        ((MainActivity) getActivity()).removeFrag(1);
                        appAlertDialog.dismiss();
                    }
                });


            }
            // Adds one cost for the selected labor type. Only an empty field is rejected, so
            // spaces are accepted as a cost, and the field is not cleared after an add.
            if (v == buttonAddLabour) {
                if (etLabourCost.getText().toString().length() == 0) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Kindly input labour cost.");
                    mandatoryFieldAlert.show();
                } else if (labourCostMap.containsKey(laborTypeArrayList.get(spinnerLaborType.getSelectedItemPosition()).getLaborTypeId())) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Labour cost already added");
                    mandatoryFieldAlert.show();
                } else {
                    // The map key is taken from laborTypeArrayList at the spinner position, and
                    // the text line shows the spinner's display name and the cost, for example
                    // "Type-1500".
                    labourCostMap.put(laborTypeArrayList.get(spinnerLaborType.getSelectedItemPosition()).getLaborTypeId(), etLabourCost.getText().toString());
                    TextViewTtillium tv1 = new TextViewTtillium(getActivity());
                    tv1.setText(spinnerLaborType.getSelectedItem().toString() + "-" + etLabourCost.getText().toString());
                    tv1.setTextSize(12);
                    tv1.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                    llAddLabour.addView(tv1);
                }
            }

            // Opens the list picker for "spare part" or the grid picker for "attachment". For any
            // other requirement, tapping this label does nothing.
            if (v == tvSpare) {
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("spare part")) {

                    final ListDialog listDialog = new ListDialog(getActivity());
                    listDialog.setTitle(tvSpare.getText().toString());
                    listDialog.showOther(true);
                    listDialog.setSearchHint("Search for " + spinnerSparePartRequirement.getSelectedItem().toString());
                    // The list handed to the dialog is chosen by the sub-type text. If the text
                    // matches none of "parts", "attachment parts" or "lubs", no list data is set.
                    if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("spare part")) {
                        if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("parts".toLowerCase()))
                            listDialog.setListData(partsArrayList);
                        if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment parts".toLowerCase()))
                            listDialog.setListData(attachmentArrayList);
                        if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("lubs".toLowerCase()))
                            listDialog.setListData(lubsArrayList);
                    }
                    listDialog.show();
                    listDialog.setListenerForList(new ListDialog.GetListOnButtonClickListener() {
                        @Override
                        public void onOkClick(ArrayList<POJOItem> items, String other) {
                            listDialog.dismiss();
                            llSpare.removeAllViews();
                            if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("parts".toLowerCase())) {
                                OtherPart = other;
                                partsArrayList = items;
                            }
                            if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment parts".toLowerCase())) {
                                OtherAttachmentPart = other;
                                attachmentArrayList = items;
                            }
                            if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("lubs".toLowerCase())) {
                                OtherLubPart = other;
                                lubsArrayList = items;
                            }

                            // Each section adds its heading first and then one row per checked
                            // item with a quantity. A section is built only when its list is
                            // non-empty.
                            if (partsArrayList.size() != 0) {
                                final TextViewtTtilliumBold tvPartsHeading = new TextViewtTtilliumBold(getActivity());
                                tvPartsHeading.setText("Parts");
                                tvPartsHeading.setTextSize(14);
                                tvPartsHeading.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                llSpare.addView(tvPartsHeading);
                                for (int i = 0; i < partsArrayList.size(); i++) {
                                    // A checked item with a null quantity is unchecked here.
                                    // data() calls getQty().equalsIgnoreCase on every checked
                                    // item, and this keeps that call off a null quantity. Items
                                    // checked with "" stay checked, but both this loop and data()
                                    // skip them.
                                    if ((partsArrayList.get(i).isCheck() && partsArrayList.get(i).getQty() == null)) {
                                        partsArrayList.get(i).setCheck(false);
                                    }
                                    if ((partsArrayList.get(i).isCheck() && partsArrayList.get(i).getQty() != null)) {
                                        if (!partsArrayList.get(i).getQty().equalsIgnoreCase("")) {
                                            TextViewTtillium tvParts = new TextViewTtillium(getActivity());
                                            tvParts.setText(partsArrayList.get(i).getItemName() + " - " + partsArrayList.get(i).getQty());
                                            tvParts.setTextSize(12);
                                            tvParts.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                            llSpare.addView(tvParts);
                                        }
                                    }
                                }
                                // If nothing was added after the heading, the heading is removed.
                                // For example, with no checked parts and OtherPart set to
                                // "gasket", the heading goes and only "Other Part - gasket"
                                // remains.
                                if (llSpare.getChildAt(llSpare.getChildCount() - 1) == tvPartsHeading) {
                                    llSpare.removeView(tvPartsHeading);
                                }
                                if (OtherPart.length() != 0) {
                                    TextViewTtillium tv = new TextViewTtillium(getActivity());
                                    tv.setText("Other Part - " + OtherPart);
                                    tv.setTextSize(12);
                                    tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                    llSpare.addView(tv);
                                }
                            }

                            // Built like the parts section, using the "Attachment Parts" heading
                            // and OtherAttachmentPart.
                            if (attachmentArrayList.size() != 0) {
                                final TextViewtTtilliumBold tvAttHeading = new TextViewtTtilliumBold(getActivity());
                                tvAttHeading.setText("Attachment Parts");
                                tvAttHeading.setTextSize(14);
                                tvAttHeading.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                llSpare.addView(tvAttHeading);
                                for (int i = 0; i < attachmentArrayList.size(); i++) {
                                    if ((attachmentArrayList.get(i).isCheck() && attachmentArrayList.get(i).getQty() == null)) {
                                        attachmentArrayList.get(i).setCheck(false);
                                    }
                                    if ((attachmentArrayList.get(i).isCheck() && attachmentArrayList.get(i).getQty() != null)) {
                                        if (!attachmentArrayList.get(i).getQty().equalsIgnoreCase("")) {
                                            TextViewTtillium tvAttachemnt = new TextViewTtillium(getActivity());
                                            tvAttachemnt.setText(attachmentArrayList.get(i).getItemName() + " - " + attachmentArrayList.get(i).getQty());
                                            tvAttachemnt.setTextSize(12);
                                            tvAttachemnt.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                            llSpare.addView(tvAttachemnt);
                                        }
                                    }
                                }
                                if (llSpare.getChildAt(llSpare.getChildCount() - 1) == tvAttHeading) {
                                    llSpare.removeView(tvAttHeading);
                                }
                                if (OtherAttachmentPart.length() != 0) {
                                    TextViewTtillium tv = new TextViewTtillium(getActivity());
                                    tv.setText("Other Attachment Part - " + OtherAttachmentPart);
                                    tv.setTextSize(12);
                                    tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                    llSpare.addView(tv);
                                }
                            }

                            // Built like the parts section, using the "Lubs" heading and
                            // OtherLubPart.
                            if (lubsArrayList.size() != 0) {
                                final TextViewtTtilliumBold tvLubsHeading = new TextViewtTtilliumBold(getActivity());
                                tvLubsHeading.setText("Lubs");
                                tvLubsHeading.setTextSize(14);
                                tvLubsHeading.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                llSpare.addView(tvLubsHeading);
                                for (int i = 0; i < lubsArrayList.size(); i++) {
                                    if ((lubsArrayList.get(i).isCheck() && lubsArrayList.get(i).getQty() == null)) {
                                        lubsArrayList.get(i).setCheck(false);
                                    }
                                    if ((lubsArrayList.get(i).isCheck() && lubsArrayList.get(i).getQty() != null)) {
                                        if (!lubsArrayList.get(i).getQty().equalsIgnoreCase("")) {
                                            TextViewTtillium tvLubs = new TextViewTtillium(getActivity());
                                            tvLubs.setText(lubsArrayList.get(i).getItemName() + " - " + lubsArrayList.get(i).getQty());
                                            tvLubs.setTextSize(12);
                                            tvLubs.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                            llSpare.addView(tvLubs);
                                        }
                                    }
                                }
                                if (llSpare.getChildAt(llSpare.getChildCount() - 1) == tvLubsHeading) {
                                    llSpare.removeView(tvLubsHeading);
                                }
                                if (OtherLubPart.length() != 0) {
                                    TextViewTtillium tv = new TextViewTtillium(getActivity());
                                    tv.setText("Other Lub Part - " + OtherLubPart);
                                    tv.setTextSize(12);
                                    tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                    llSpare.addView(tv);
                                }
                            }
                        }
                    });
                }

                // The grid shows only the slot for the attachment group currently selected, and it
                // offers no "Other" entry.
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment")) {
                    final GridDialog gridDialog = new GridDialog(getActivity());
                    gridDialog.setTitle(tvSpare.getText().toString());
                    gridDialog.showOther(false);
                    gridDialog.setSearchHint("Search for " + spinnerSparePartRequirement.getSelectedItem().toString());
                    gridDialog.setListData(attachmentItemArrayList[spinnerSparePartRequirement.getSelectedItemPosition()]);
                    gridDialog.show();
                    gridDialog.setListenerForList(new GridDialog.GetListOnButtonClickListener() {
                        @Override
                        public void onOkClick(ArrayList<POJOAttachment> items, String other) {

                            gridDialog.dismiss();
                            llSpare.removeAllViews();

                            // The returned list replaces that group's slot. The summary is then
                            // rebuilt from every group's slot, with no headings, so items checked
                            // in other groups still appear.
                            attachmentItemArrayList[spinnerSparePartRequirement.getSelectedItemPosition()] = items;
                            try {
                                for (int i = 0; i < attachmentItemArrayList.length; i++) {
                                    for (int j = 0; j < attachmentItemArrayList[i].size(); j++) {
                                        // An attachment item checked with an empty quantity is
                                        // unchecked. Only items that are checked and have a
                                        // quantity become summary rows, which is the same rule
                                        // data() uses.
                                        if ((attachmentItemArrayList[i].get(j).isCheck() && attachmentItemArrayList[i].get(j).getQty().length() == 0)) {
                                            attachmentItemArrayList[i].get(j).setCheck(false);
                                        }
                                        if ((attachmentItemArrayList[i].get(j).isCheck() && attachmentItemArrayList[i].get(j).getQty().length() != 0)) {

                                            TextViewTtillium tvLubs = new TextViewTtillium(getActivity());
                                            tvLubs.setText(attachmentItemArrayList[i].get(j).getItemName() + " - " + attachmentItemArrayList[i].get(j).getQty());
                                            tvLubs.setTextSize(12);
                                            tvLubs.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                            llSpare.addView(tvLubs);

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            }

            if (v == tvMachineNum) {
                // Reloaded on every tap, so the dialog shows the machines in the database at that
                // moment.
                machineArrayList = AppControl.getInstance().getAppDatabase().getMachine();
                final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
                listSearchDialog.setTitle("Select Machine Number");
                listSearchDialog.setListData(machineArrayList);
                listSearchDialog.setInputType();
                listSearchDialog.show();
                listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int pos, String value) {
                        listSearchDialog.dismiss();
                        tvMachineNum.setText(value);

                        machineNum = value;
                        // The details are looked up with the position the dialog reports, not with
                        // a machine id.
                        POJOServiceLead pojoServiceLead = AppControl.getInstance().getAppDatabase().getServiceDetail(pos);

                        // The customer, mobile, model and dealer fields filled here are the ones
                        // data() later copies into the lead JSON.
                        tvCustName.setText(pojoServiceLead.getCustomerName());
                        // A mobile stored as the text "null", or not stored at all, is not shown,
                        // and the field is cleared.
                        if (pojoServiceLead.getMobileNo() != null && !pojoServiceLead.getMobileNo().equalsIgnoreCase("null"))
                            tvCustMobile.setText(pojoServiceLead.getMobileNo());
                        else
                            tvCustMobile.setText("");

                        tvModel.setText(pojoServiceLead.getModelNo());
                        // The dealer name comes from a second lookup that uses the dealer id
                        // stored on the service detail.
                        tvDealerName.setText(AppControl.getInstance().getAppDatabase().getDealerName(pojoServiceLead.getDealerId()));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the display names in list order so that spinner positions line up with
     * requirementArrayList. Unlike the other spinners, this one uses the app's own item and
     * dropdown layouts.
     */
    private void setSpinnerRequirement(Spinner spinner, ArrayList<POJORequirement> requirementArrayList) {

        List<String> listType = new ArrayList<>();
        for (int i = 0; i < requirementArrayList.size(); i++) {
            listType.add(requirementArrayList.get(i).getRequirement());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text, listType);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_text);
        spinner.setAdapter(adapter);
    }

    /**
     * Used for the "spare part" requirement and by resetFields. Replacing the adapter makes the
     * secondary spinner's positions index requirementSparePartArrayList.
     */
    private void setSpinnerSparePartRequirement(Spinner spinner, ArrayList<POJORequirementSparePart> requirementSparePartArrayList) {

        List<String> listType = new ArrayList<>();
        for (int i = 0; i < requirementSparePartArrayList.size(); i++) {
            listType.add(requirementSparePartArrayList.get(i).getRequirementSparePart());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Put on the same secondary spinner for the "attachment" requirement, so that its positions
     * index attachment groups instead.
     */
    private void setSpinnerSparePartRequirementAttachment(Spinner spinner, ArrayList<POJOAttachmentGroup> attachmentCategoryArrayList) {

        List<String> listType = new ArrayList<>();
        for (int i = 0; i < attachmentCategoryArrayList.size(); i++) {
            listType.add(attachmentCategoryArrayList.get(i).getAttachmentGroupName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * data() reads this spinner's position against contractDurationArrayList for the ASC row.
     */
    private void setSpinnerSpareAscDuration(Spinner spinner, ArrayList<POJOContractDuration> contractDurationArrayList) {

        List<String> listType = new ArrayList<>();
        for (int i = 0; i < contractDurationArrayList.size(); i++) {
            listType.add(contractDurationArrayList.get(i).getContractDuration());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * data() reads this spinner's position against contractCoverArrayList for the ASC row.
     */
    private void setSpinnerSpareAscCover(Spinner spinner, ArrayList<POJOContractCover> contractCoverArrayList) {

        List<String> listType = new ArrayList<>();
        for (int i = 0; i < contractCoverArrayList.size(); i++) {
            listType.add(contractCoverArrayList.get(i).getContractCovers());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * data() reads this spinner's position against carePlusTypeArrayList for the care plus row.
     */
    private void setSpinnerCarePlusType(Spinner spinner, ArrayList<POJOCarePlusType> carePlusTypeArrayList) {

        List<String> listType = new ArrayList<>();
        for (int i = 0; i < carePlusTypeArrayList.size(); i++) {
            listType.add(carePlusTypeArrayList.get(i).getCarePlusType());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Only one major job is selected at a time, and data() puts its JobTypeId on every labor row.
     */
    private void setSpinnerLaborMajor(Spinner spinner, ArrayList<POJOMajorJobs> majorJobsArrayList) {

        List<String> listType = new ArrayList<>();
        for (int i = 0; i < majorJobsArrayList.size(); i++) {
            listType.add(majorJobsArrayList.get(i).getJobName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * The selected labor type's id is the key that buttonAddLabour stores in labourCostMap.
     */
    private void setSpinnerLaborType(Spinner spinner, ArrayList<POJOLaborType> laborTypeArrayList) {

        List<String> listType = new ArrayList<>();
        for (int i = 0; i < laborTypeArrayList.size(); i++) {
            listType.add(laborTypeArrayList.get(i).getLaborName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }


    /**
     * If no installed app can handle the capture intent, nothing happens. No output file is given,
     * so the camera app returns a small bitmap in the "data" extra, which is the value
     * onActivityResult reads.
     */
    private void openCamera(int cameraRequest) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, cameraRequest);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE1 && resultCode == getActivity().RESULT_OK) {
            bitmapSparePart1 = (Bitmap) data.getExtras().get("data");
            ivSparePart1.setImageBitmap(bitmapSparePart1);
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE2 && resultCode == getActivity().RESULT_OK) {
            bitmapSparePart2 = (Bitmap) data.getExtras().get("data");
            ivSparePart2.setImageBitmap(bitmapSparePart2);
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE3 && resultCode == getActivity().RESULT_OK) {
            bitmapSparePart3 = (Bitmap) data.getExtras().get("data");
            ivSparePart3.setImageBitmap(bitmapSparePart3);
        }
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("Service Lead Response", "" + response.toString());

                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);
                try {
                    if (response.getInt("MessageCode") == StatusCode.PARTIAL_INSERTED || response.getInt("MessageCode") == StatusCode.CREATED) {

                        JSONObject data1 = response.getJSONArray("Data").getJSONObject(0);
                        int status = data1.getInt("Status");
                         // Status 0 shows the message from the Data item, marks the row the server
                         // names plus any pending row, and leaves the form open.
                         if (status == 0) {
                             appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getJSONArray("Data").getJSONObject(0).getString("Message"));
                             appAlertDialog.show();
                            // The server's Id is passed as a one-element string array to the same
                            // update that markPendingLeadSubmitted uses.
                            String[] id = {response.getJSONArray("Data").getJSONObject(0).getInt("Id") + ""};
                            AppControl.getInstance().getAppDatabase().updateServiceLeadSubmit(id, "(?)");
                            markPendingLeadSubmitted();
                        }
                        // Status 1 shows the top-level Message, marks the rows the same way, and
                        // then replaces this screen with a new, empty FragmentServiceLead.
                        if (status == 1) {
                            appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getString("Message"));
                            appAlertDialog.show();
                            String[] id = {response.getJSONArray("Data").getJSONObject(0).getInt("Id") + ""};
                            AppControl.getInstance().getAppDatabase().updateServiceLeadSubmit(id, "(?)");
                            markPendingLeadSubmitted();
                            ((MainActivity) getActivity()).removeFrag(1);
                            ((MainActivity) getActivity()).displayView(new FragmentServiceLead(),null);
                        }
                    } else {
                        // When the code is not a success code, no row is marked, so
                        // pendingLeadDbId keeps its value until the next data() call or a later
                        // success.
                        appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getString("Message"));
                        appAlertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The listener is attached after show() has been called, which is fine because it
                // is needed only when the user presses the button.
                appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                    @Override
                    public void onButton1Click() {
                        appAlertDialog.dismiss();
                    }
                });
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null response calls timeout(), and pendingLeadDbId is left unchanged.
            timeout();
            super.onSuccess(response, apiName);
        }
    }

    /**
     * Builds the lead JSON from the form and inserts it as a local row. It returns
     * {"Data":{"ListOfServiceLead":[lead]}}, where the stored UnqID is replaced by "Id". If a
     * JSONException is thrown before the wrapper is built, it returns null.
     */
    JSONObject data() {
        JSONObject data = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("UnqID", UnqID);
            jsonObject.put("MachineNo", tvMachineNum.getText().toString());
            jsonObject.put("CustomerName", tvCustName.getText().toString());
            jsonObject.put("MobileNo", tvCustMobile.getText().toString());
            jsonObject.put("ModelNo", tvModel.getText().toString());
            jsonObject.put("OtherPart", OtherPart);
            jsonObject.put("OtherAttachmentPart", OtherAttachmentPart);
            jsonObject.put("OtherLubPart", OtherLubPart);
            jsonObject.remove("JobStatusId");
            jsonObject.put("UserID", AppControl.getInstance().getAppPreference().getUserId());
            // Each requirement row carries every id field, and the fields that do not apply to the
            // chosen requirement are set to 0.
            JSONArray requirement = new JSONArray();
            // The top-level RequirementId comes from requirementArrayList at the requirement
            // spinner position.
            jsonObject.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
            // Images are encoded only for "spare part" and "attachment", and an empty slot is sent
            // as "". The other four types send three empty strings. A requirement name that
            // matches none of the branches adds no image keys.
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("spare part".toLowerCase())) {
                if (bitmapSparePart1 != null)
                    jsonObject.put("SparePartImage1", ImageConversion.encodeToBase64(bitmapSparePart1));
                else
                    jsonObject.put("SparePartImage1", "");
                if (bitmapSparePart2 != null)
                    jsonObject.put("SparePartImage2", ImageConversion.encodeToBase64(bitmapSparePart2));
                else
                    jsonObject.put("SparePartImage2", "");
                if (bitmapSparePart3 != null)
                    jsonObject.put("SparePartImage3", ImageConversion.encodeToBase64(bitmapSparePart3));
                else
                    jsonObject.put("SparePartImage3", "");

                // The sub-type ids are found by name in requirementSparePartArrayList. An id stays
                // 0 if its name is missing, and if a name appears more than once, the last match
                // wins.
                int partId = 0, attachmentPartId = 0, lubsId = 0;
                for (int i = 0; i < requirementSparePartArrayList.size(); i++) {
                    if (requirementSparePartArrayList.get(i).getRequirementSparePart().toLowerCase().equalsIgnoreCase("parts".toLowerCase())) {
                        partId = requirementSparePartArrayList.get(i).getRequirementSparePartId();
                    }
                    if (requirementSparePartArrayList.get(i).getRequirementSparePart().toLowerCase().equalsIgnoreCase("attachment parts".toLowerCase())) {
                        attachmentPartId = requirementSparePartArrayList.get(i).getRequirementSparePartId();
                    }
                    if (requirementSparePartArrayList.get(i).getRequirementSparePart().toLowerCase().equalsIgnoreCase("lubs".toLowerCase())) {
                        lubsId = requirementSparePartArrayList.get(i).getRequirementSparePartId();
                    }

                }
                // All three lists are scanned no matter which sub-type is on screen. For example,
                // two checked parts with quantities "1" and "3" plus one checked lub with "5"
                // produce three rows.
                for (int i = 0; i < partsArrayList.size(); i++) {
                    if (partsArrayList.get(i).isCheck()) {
                        JSONObject j1 = new JSONObject();
                        // A checked item with an empty quantity is skipped. The JSONObject already
                        // created for it is simply dropped.
                        if (!partsArrayList.get(i).getQty().equalsIgnoreCase("")) {
                            j1.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                            j1.put("RequirementSparePartId", partId);
                            j1.put("AttLubPartId", partsArrayList.get(i).getItemId());
                            j1.put("RequirementSparePartQty", partsArrayList.get(i).getQty());
                            j1.put("ContractDurationId", 0);
                            j1.put("ContractCoversId", 0);
                            j1.put("CarePlusTypeId", 0);
                            j1.put("AttachmentGroupId", 0);
                            j1.put("JobTypeId", 0);
                            j1.put("LaborTypeId", 0);
                            j1.put("Cost", 0);
                            requirement.put(j1);
                        }
                    }

                }

                for (int i = 0; i < attachmentArrayList.size(); i++) {
                    if (attachmentArrayList.get(i).isCheck()) {
                        JSONObject j1 = new JSONObject();
                        if (!attachmentArrayList.get(i).getQty().equalsIgnoreCase("")) {
                            j1.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                            j1.put("RequirementSparePartId", attachmentPartId);
                            j1.put("AttLubPartId", attachmentArrayList.get(i).getItemId());
                            j1.put("RequirementSparePartQty", attachmentArrayList.get(i).getQty());
                            j1.put("ContractDurationId", 0);
                            j1.put("ContractCoversId", 0);
                            j1.put("CarePlusTypeId", 0);
                            j1.put("AttachmentGroupId", 0);
                            j1.put("JobTypeId", 0);
                            j1.put("LaborTypeId", 0);
                            j1.put("Cost", 0);
                            requirement.put(j1);

                        }
                    }
                }
                for (int i = 0; i < lubsArrayList.size(); i++) {
                    if (lubsArrayList.get(i).isCheck()) {
                        JSONObject j1 = new JSONObject();
                        if (!lubsArrayList.get(i).getQty().equalsIgnoreCase("")) {
                            j1.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                            j1.put("RequirementSparePartId", lubsId);
                            j1.put("AttLubPartId", lubsArrayList.get(i).getItemId());
                            j1.put("RequirementSparePartQty", lubsArrayList.get(i).getQty());
                            j1.put("ContractDurationId", 0);
                            j1.put("ContractCoversId", 0);
                            j1.put("CarePlusTypeId", 0);
                            j1.put("AttachmentGroupId", 0);
                            j1.put("JobTypeId", 0);
                            j1.put("LaborTypeId", 0);
                            j1.put("Cost", 0);
                            requirement.put(j1);

                        }
                    }
                }
            }

            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment".toLowerCase())) {
                if (bitmapSparePart1 != null)
                    jsonObject.put("SparePartImage1", ImageConversion.encodeToBase64(bitmapSparePart1));
                else
                    jsonObject.put("SparePartImage1", "");
                if (bitmapSparePart2 != null)
                    jsonObject.put("SparePartImage2", ImageConversion.encodeToBase64(bitmapSparePart2));
                else
                    jsonObject.put("SparePartImage2", "");
                if (bitmapSparePart3 != null)
                    jsonObject.put("SparePartImage3", ImageConversion.encodeToBase64(bitmapSparePart3));
                else
                    jsonObject.put("SparePartImage3", "");

                // Walks every attachment group slot, so items checked in any group go into the one
                // request.
                for (int i = 0; i < attachmentItemArrayList.length; i++) {
                    for (int j = 0; j < attachmentItemArrayList[i].size(); j++) {

                        if (attachmentItemArrayList[i].get(j).isCheck() && attachmentItemArrayList[i].get(j).getQty().length() != 0) {
                            JSONObject j1 = new JSONObject();
                            j1.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                            j1.put("RequirementSparePartId", 0);
                            // The group id is taken from the item itself, not from the spinner.
                            j1.put("AttachmentGroupId", attachmentItemArrayList[i].get(j).getAttachmentGroupId());
                            j1.put("AttLubPartId", attachmentItemArrayList[i].get(j).getItemId());
                            j1.put("RequirementSparePartQty", attachmentItemArrayList[i].get(j).getQty());
                            j1.put("ContractDurationId", 0);
                            j1.put("ContractCoversId", 0);
                            j1.put("CarePlusTypeId", 0);
                            j1.put("JobTypeId", 0);
                            j1.put("LaborTypeId", 0);
                            j1.put("Cost", 0);
                            requirement.put(j1);
                        }
                    }
                }
            }
            // The live build uses 0 as the AttLubPartId for the ASC, care plus, labor and service
            // rows, and a non-live build uses the fixed id given here.
            int defaultAttLubPartId;
            if (AppConstants.IS_LIVE)
                defaultAttLubPartId = 0;
            else
                defaultAttLubPartId = 63906;
            // ASC adds exactly one row, holding the duration and cover ids read from their spinner
            // positions.
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("asc".toLowerCase())) {
                jsonObject.put("SparePartImage1", "");
                jsonObject.put("SparePartImage2", "");
                jsonObject.put("SparePartImage3", "");

                JSONObject j1 = new JSONObject();
                j1.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                j1.put("RequirementSparePartId", 0);
                j1.put("AttLubPartId", defaultAttLubPartId);
                j1.put("RequirementSparePartQty", 0);
                j1.put("ContractDurationId", contractDurationArrayList.get(spinnerAscContractDuration.getSelectedItemPosition()).getContractDurationId());
                j1.put("ContractCoversId", contractCoverArrayList.get(spinnerAscContractCovers.getSelectedItemPosition()).getContractCoversId());
                j1.put("CarePlusTypeId", 0);
                j1.put("JobTypeId", 0);
                j1.put("LaborTypeId", 0);
                j1.put("AttachmentGroupId", 0);
                j1.put("Cost", 0);
                requirement.put(j1);

            }

            // Care plus adds exactly one row, holding the care plus type id read from its spinner
            // position.
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("care plus".toLowerCase())) {
                jsonObject.put("SparePartImage1", "");
                jsonObject.put("SparePartImage2", "");
                jsonObject.put("SparePartImage3", "");

                JSONObject j1 = new JSONObject();
                j1.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                j1.put("RequirementSparePartId", 0);
                j1.put("AttLubPartId", defaultAttLubPartId);
                j1.put("RequirementSparePartQty", 0);
                j1.put("ContractDurationId", 0);
                j1.put("ContractCoversId", 0);
                j1.put("CarePlusTypeId", carePlusTypeArrayList.get(spinnerCarePlusType.getSelectedItemPosition()).getCarePlusTypeId());
                j1.put("JobTypeId", 0);
                j1.put("LaborTypeId", 0);
                j1.put("AttachmentGroupId", 0);
                j1.put("Cost", 0);
                requirement.put(j1);
            }

            // Adds one row per labourCostMap entry, and an empty map adds none. HashMap iteration
            // order is not specified, so the order of these rows can differ from the order in
            // which costs were added.
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("labor".toLowerCase())) {
                jsonObject.put("SparePartImage1", "");
                jsonObject.put("SparePartImage2", "");
                jsonObject.put("SparePartImage3", "");

                for (Map.Entry<Integer, String> labour : labourCostMap.entrySet()) {
                    JSONObject j1 = new JSONObject();
                    j1.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                    j1.put("RequirementSparePartId", 0);
                    j1.put("AttLubPartId", defaultAttLubPartId);
                    j1.put("RequirementSparePartQty", 0);
                    j1.put("ContractDurationId", 0);
                    j1.put("ContractCoversId", 0);
                    j1.put("AttachmentGroupId", 0);
                    j1.put("CarePlusTypeId", 0);
                    j1.put("JobTypeId", majorJobsArrayList.get(spinnerLaborMajor.getSelectedItemPosition()).getJobTypeId());
                    j1.put("LaborTypeId", labour.getKey());
                    // The cost is sent as the text that was typed, not as a number.
                    j1.put("Cost", labour.getValue());
                    requirement.put(j1);
                }
            }

            // Service adds exactly one row, with every optional id set to 0.
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("service".toLowerCase())) {
                jsonObject.put("SparePartImage1", "");
                jsonObject.put("SparePartImage2", "");
                jsonObject.put("SparePartImage3", "");

                JSONObject j1 = new JSONObject();
                j1.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                j1.put("RequirementSparePartId", 0);
                j1.put("AttLubPartId", defaultAttLubPartId);
                j1.put("RequirementSparePartQty", 0);
                j1.put("ContractDurationId", 0);
                j1.put("ContractCoversId", 0);
                j1.put("CarePlusTypeId", 0);
                j1.put("AttachmentGroupId", 0);
                j1.put("JobTypeId", 0);
                j1.put("LaborTypeId", 0);
                j1.put("Cost", 0);
                requirement.put(j1);
            }

            // The remarks are sent untrimmed, while onClick trims them only to check that they are
            // not empty.
            jsonObject.put("Remarks", etRmarks.getText().toString());
            jsonObject.put("ListOfRequirement", requirement);

            // A new submit or save replaces the row of an earlier submit that got no answer, so
            // only one of them is synchronized later.
            markPendingLeadSubmitted();
            // The whole JSON, including any base64 images, is stored as a string, and the call
            // returns the new row id.
            long dbId = AppControl.getInstance().getAppDatabase().insertServiceLeadSubmit(jsonObject.toString());
            // Rebuilding UnqID from the new row id and its earlier value ties the "Id" sent to the
            // server to this local row.
            UnqID = dbId + UnqID;
            // The row is read back and parsed, so the object that is sent is the stored text
            // rather than the jsonObject built in memory.
            JSONObject serviceLead = new JSONObject(AppControl.getInstance().getAppDatabase().getServiceLead(dbId));
            // The server receives the identifier under "Id", and the stored "UnqID" key is dropped
            // from the outgoing copy.
            serviceLead.put("Id", UnqID);
            serviceLead.remove("UnqID");

            JSONArray listArray = new JSONArray();
            listArray.put(serviceLead);

            JSONObject list = new JSONObject();
            list.put("ListOfServiceLead", listArray);

            data = new JSONObject();
            data.put("Data", list);
            DebugLog.showLogCat("New Service", data.toString());

            // This runs only when online and only when the submit button started data(). The new
            // row id is then kept so onSuccess can pass it to updateServiceLeadSubmit once the
            // server answers. Saving offline, or having no network, leaves the row untouched for a
            // later sync.
            if (AppControl.getInstance().isNetworkAvailable()) {
                // offCheck is compared by reference here. This only matches because both sides are
                // the same string literal in this class, which Java interns, so the check is true
                // only after the Save offline button set it. If offCheck were ever built at
                // runtime, this test would be false and the row id would be kept for onSuccess.
                if (offCheck == "buttonCommmonSave") {

                } else {
                    // Kept so that onSuccess, or the next data() call, can mark this row once the
                    // submit ends.
                    pendingLeadDbId = dbId;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


    /**
     * Marks the row saved by the last online submit and resets the id to -1, so each row is marked
     * at most once. It is called at the start of each data() build and on either success status in
     * onSuccess.
     */
    private void markPendingLeadSubmitted() {
        if (pendingLeadDbId != -1) {
            String[] id = {pendingLeadDbId + ""};
            AppControl.getInstance().getAppDatabase().updateServiceLeadSubmit(id, "(?)");
            pendingLeadDbId = -1;
        }
    }

    /**
     * Returns the visible form to its spare part layout and clears the three "Other" texts.
     * machineNum, offCheck, labourCostMap, the item lists and their checked flags, the attachment
     * slots, the labor text lines and the bitmaps keep their values.
     */
    void resetFields() {
        etRmarks.setText("");
        etLabourCost.setText("");
        llSpare.removeAllViews();
        tvMachineNum.setText("Select");
        tvCustName.setText("");
        tvCustMobile.setText("");
        tvModel.setText("");
        // setSelection only notifies the listener when the position actually changes, so the lines
        // below set up the spare part section directly instead of relying on the listener.
        spinnerRequirement.setSelection(0);
        llSparePart.setVisibility(View.VISIBLE);
        tvHeadingReuirement.setText("Requirement");
        setSpinnerSparePartRequirement(spinnerSparePartRequirement, requirementSparePartArrayList);
        llAsc.setVisibility(View.GONE);
        llCare.setVisibility(View.GONE);
        llLabor.setVisibility(View.GONE);
        OtherPart = "";
        OtherAttachmentPart = "";
        OtherLubPart = "";
    }

}
