/*
 * Edits one service lead that was saved offline as a JSON string. onCreateView loads the lookup
 * lists from the app database into spinners, then fillData parses the "offline_data" argument and
 * restores the machine, customer, requirement-specific selections and images. The requirement
 * spinner decides, through spinnerRequirementSelection, which section is visible: spare part or
 * attachment, ASC, care plus, labor, or none for service. onClick handles camera capture, the item
 * picker dialogs, labour cost entry, machine selection and save. The picked item lists, other-part
 * texts, labour cost map and bitmaps are fields shared by the display builders and
 * dataToSaveOffline, which rebuilds the JSON and writes it back under the "dbId" argument.
 * Requirement kinds are matched by their display text, such as "spare part" or "labor", never by
 * id.
 */
package com.galretix.jcbindia.offline.lead;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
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
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.AppDBConstants;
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
import com.galretix.util.ImageConversion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener. onClick tells the clicked view apart by comparing it by identity
 * with the stored view fields, so every view registered in initViews must also be kept in a field.
 */
public class FragmentServiceLeadOffline extends Fragment implements View.OnClickListener {
    /**
     * Root of the inflated layout, set in onCreateView before initViews runs. Every child view is
     * looked up from it, so initViews would fail on a null root if it were called earlier.
     */
    View fragmentView;
    TextView tvDealerName, tvCoustName, tvCoustMobile, tvModel, tvHeadingReuirement, tvSelectSpare;
    EditText etRemarks, etLabourCost;
    LinearLayout llSparePart, llAsc, llCarePlus, llLabour, llSpareAdd, llAddLabour;
    Button buttonSave, buttonAddLabour;
    /**
     * Requirement rows loaded in onCreateView. spinnerRequirement is filled from this list in the
     * same order, so a spinner position indexes it directly; restore and save both read
     * RequirementId this way.
     */
    ArrayList<POJORequirement> requirementArrayList;

    /**
     * spinnerSparePartRequirement is shared by two modes: it lists spare part kinds while "spare
     * part" is chosen and attachment categories while "attachment" is chosen. Its adapter is
     * swapped in spinnerRequirementSelection.
     */
    Spinner spinnerRequirement, spinnerAscContracDuration, spinnerAscContractCovers, spinnerCarePlusType, spinnerLabourType, spinnerLabourMajor, spinnerSparePartRequirement;
    /**
     * Spare part kinds such as parts, attachment parts and lubs, matched by name. Positions line
     * up with spinnerSparePartRequirement only while the "spare part" adapter is set on it.
     */
    ArrayList<POJORequirementSparePart> requirementSparePartArrayList;
    ArrayList<POJOContractDuration> contractDurationArrayList;
    ArrayList<POJOContractCover> contractCoverArrayList;
    ArrayList<POJOCarePlusType> carePlusTypeArrayList;
    ArrayList<POJOLaborType> laborTypeArrayList;
    ArrayList<POJOMajorJobs> majorJobsArrayList;
    /**
     * Attachment categories. Index i here matches slot i of attachmentItemArrayList and position i
     * of spinnerSparePartRequirement while in attachment mode.
     */
    ArrayList<POJOAttachmentGroup> attachmentCategoryArrayList = new ArrayList<POJOAttachmentGroup>();
    /**
     * One item list per attachment category, created lazily with the category count. A slot is
     * loaded from the database when it is null or empty, and the grid dialog's OK result replaces
     * the slot of the selected category, so checks and quantities live in these lists until save.
     */
    ArrayList<POJOAttachment>[] attachmentItemArrayList;
    /**
     * One one-button alert reused for every validation message in onClick. Its only button
     * dismisses it, and setDialog swaps the text before each show.
     */
    AppAlertDialog mandatoryFieldAlert;
    // constants to distinguish between image requests
    static final int REQUEST_IMAGE_CAPTURE1 = 1;
    /**
     * Each request code pairs one ImageView with one bitmap field: code 1 goes with ivSparePart1
     * and bitmapSparePart1, 2 with the second pair and 3 with the third, in both openCamera and
     * onActivityResult.
     */
    static final int REQUEST_IMAGE_CAPTURE2 = 2;
    static final int REQUEST_IMAGE_CAPTURE3 = 3;
    // ImageView for images
    ImageView ivSparePart1, ivSparePart2, ivSparePart3;
    // Map to store labour cost per labour type when the requirement is Labor
    HashMap<Integer, String> labourCostMap = new HashMap<Integer, String>();
    /**
     * Items of the "parts" kind. Each item carries a check flag and a quantity, and save turns
     * checked items into ListOfRequirement rows. It starts empty because an empty list is how the
     * lazy loaders tell that the list has not been loaded yet.
     */
    ArrayList<POJOItem> partsArrayList = new ArrayList<POJOItem>();
    /**
     * Items of the "attachment parts" kind within the spare part requirement, handled the same way
     * as partsArrayList. These are separate from the per-category attachmentItemArrayList.
     */
    ArrayList<POJOItem> attachmentArrayList = new ArrayList<POJOItem>();
    /**
     * Items of the "lubs" kind, handled the same way as partsArrayList, with their own other-text
     * in OtherLubPart.
     */
    ArrayList<POJOItem> lubsArrayList = new ArrayList<POJOItem>();
    /**
     * Choices for the machine search dialog. The position the user picks is passed straight to
     * getServiceDetail in onClick.
     */
    ArrayList<ListSearchDialogPOJO> machineArrayList;
    /**
     * machineNum starts at the sentinel "Select", which the save check compares against
     * case-insensitively; fillData or the machine dialog replaces it. The Other* strings hold the
     * dialog's free-text entry per kind; an empty string means none, so no line is shown for it.
     * UnqID is read from the offline JSON and written back unchanged.
     */
    String machineNum = "Select", OtherPart = "", OtherAttachmentPart = "", OtherLubPart = "", UnqID = "";
    /**
     * A null bitmap means no image. Save writes "" for a null bitmap and Base64 text otherwise.
     * These fields are filled by showImages from the stored strings or by camera results.
     */
    Bitmap bitmapSparePart1 = null, bitmapSparePart2 = null, bitmapSparePart3 = null;
    // TextView to select the machine number
    TextViewtTtilliumBold tvMachineNum;

    /**
     * Resets the activity title every time the fragment resumes, including after the camera
     * activity started from openCamera returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Service Lead Offline");
    }

    /**
     * Precondition: fragmentView has been inflated. Registers this fragment as click listener on
     * the save button, machine text, select-spare text, add-labour button and the three image
     * views, which are exactly the views onClick checks. The save button comes from a shared
     * layout id and gets its "Save" label here.
     */
    private void initViews() {
        buttonSave = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonSave.setText("Save");
        buttonSave.setOnClickListener(this);
        llSparePart = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutSparePart);
        llAsc = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutASC);
        llCarePlus = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutCarePlus);
        llLabour = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutLabor);
        llSpareAdd = (LinearLayout) fragmentView.findViewById(R.id.llSpare);
        llAddLabour = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutAddLabour);
        etRemarks = (EditText) fragmentView.findViewById(R.id.editTextRemarks);
        etLabourCost = (EditText) fragmentView.findViewById(R.id.editTextLabourCost);
        tvDealerName = (TextView) fragmentView.findViewById(R.id.tvDealerName);
        tvCoustName = (TextView) fragmentView.findViewById(R.id.tvCustomerName);
        tvCoustMobile = (TextView) fragmentView.findViewById(R.id.textViewMobile);
        tvModel = (TextView) fragmentView.findViewById(R.id.textViewModel);
        tvMachineNum = (TextViewtTtilliumBold) fragmentView.findViewById(R.id.textViewMachineNum);
        tvHeadingReuirement = (TextView) fragmentView.findViewById(R.id.textViewHeadingRequirement);
        tvMachineNum.setOnClickListener(this);
        tvSelectSpare = (TextView) fragmentView.findViewById(R.id.textViewSelectSpare);
        tvSelectSpare.setOnClickListener(this);

        spinnerRequirement = (Spinner) fragmentView.findViewById(R.id.spinnerRequirement);
        spinnerSparePartRequirement = (Spinner) fragmentView.findViewById(R.id.spinnerSparePartRequirement);
        spinnerAscContracDuration = (Spinner) fragmentView.findViewById(R.id.spinnerAscContractDuration);
        spinnerAscContractCovers = (Spinner) fragmentView.findViewById(R.id.spinnerAscContractCovers);
        spinnerCarePlusType = (Spinner) fragmentView.findViewById(R.id.spinnerCarePlusType);
        spinnerLabourMajor = (Spinner) fragmentView.findViewById(R.id.spinnerLaborMajor);
        spinnerLabourType = (Spinner) fragmentView.findViewById(R.id.spinnerLaborType);
        buttonAddLabour = (Button) fragmentView.findViewById(R.id.buttonAddLabour);
        buttonAddLabour.setOnClickListener(this);
        //add imageview and button
        ivSparePart1 = (ImageView) fragmentView.findViewById(R.id.imageViewSparePart1);
        ivSparePart1.setOnClickListener(this);
        ivSparePart2 = (ImageView) fragmentView.findViewById(R.id.imageViewSparePart2);
        ivSparePart2.setOnClickListener(this);
        ivSparePart3 = (ImageView) fragmentView.findViewById(R.id.imageViewSparePart3);
        ivSparePart3.setOnClickListener(this);
    }

    /**
     * Order matters. Views are bound first, then each lookup list is loaded and its spinner filled
     * in list order so spinner positions equal list indexes, then listeners are attached. fillData
     * runs last so its restored selections land on spinners that already have adapters. The
     * fragment must be created with arguments holding "offline_data", and save later reads "dbId"
     * from the same bundle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_service_lead_offline, container, false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);
        initViews();
        // Starts the labour map empty each time the view is built. The view can be rebuilt on the
        // same fragment instance, and fillData then refills the map from the stored rows.
        labourCostMap = new HashMap<Integer, String>();

        // The requirement spinner is filled right after loading, before its listener is set below.
        requirementArrayList = AppControl.getInstance().getAppDatabase().getRequirement();
        setSpinnerRequirement(spinnerRequirement, requirementArrayList);
//        Machine Number
        machineArrayList = AppControl.getInstance().getAppDatabase().getMachine();
//        Get Spare
        requirementSparePartArrayList = AppControl.getInstance().getAppDatabase().getRequirementSparePart();
        // Get Attachment Category
        attachmentCategoryArrayList = AppControl.getInstance().getAppDatabase().getAttachmentCategory();
//        Get Asc Contract Duration
        contractDurationArrayList = AppControl.getInstance().getAppDatabase().getContractDuration();
        // The ASC, care plus and labour spinners are filled once and keep their adapters for the
        // fragment's life, so restore and save can index their lists by spinner position.
        setSpinnerSpareAscDuration(spinnerAscContracDuration, contractDurationArrayList);
//        Get Asc Contract Cover
        contractCoverArrayList = AppControl.getInstance().getAppDatabase().getContractCover();
        setSpinnerSpareAscCover(spinnerAscContractCovers, contractCoverArrayList);
//        Get Care Plus Type
        carePlusTypeArrayList = AppControl.getInstance().getAppDatabase().getCarePlus();
        setSpinnerCarePlusType(spinnerCarePlusType, carePlusTypeArrayList);
//        Get Major Labor
        majorJobsArrayList = AppControl.getInstance().getAppDatabase().getMajorJobs();
        setSpinnerLaborMajor(spinnerLabourMajor, majorJobsArrayList);
//        Get Labour Type
        laborTypeArrayList = AppControl.getInstance().getAppDatabase().getLaborType();
        setSpinnerLaborType(spinnerLabourType, laborTypeArrayList);
//        On Spinner Selection of the Service Requirement
        spinnerRequirement.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerRequirementSelection();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //        On Spinner Selection of the Spare Part Service Requirement
        spinnerSparePartRequirement.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tvSelectSpare.setText("Select " + spinnerSparePartRequirement.getSelectedItem().toString());

                // In "spare part" mode the spinner holds spare kinds, so its position indexes
                // requirementSparePartArrayList. The three name checks choose which list to fill.
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("spare part")) {
                    if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("parts".toLowerCase()) && partsArrayList.size() == 0) {
                        partsArrayList = AppControl.getInstance().getAppDatabase().getItems(requirementSparePartArrayList.get(spinnerSparePartRequirement.getSelectedItemPosition()).getRequirementSparePartId());
                    }
                    if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment parts".toLowerCase()) && attachmentArrayList.size() == 0) {
                        attachmentArrayList = AppControl.getInstance().getAppDatabase().getItems(requirementSparePartArrayList.get(spinnerSparePartRequirement.getSelectedItemPosition()).getRequirementSparePartId());
                    }
                    if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("lubs".toLowerCase()) && lubsArrayList.size() == 0) {
                        lubsArrayList = AppControl.getInstance().getAppDatabase().getItems(requirementSparePartArrayList.get(spinnerSparePartRequirement.getSelectedItemPosition()).getRequirementSparePartId());
                    }
                }
//              Load the attachment items of every category that has none yet
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment")) {
                    // The array is sized once from the category count. Later calls only reload
                    // slots that are still null or empty, so picks already made in other
                    // categories are kept.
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

        // Built once and shared by every mandatory-field check in onClick. show2Buttons(false)
        // leaves one button, and the listener below only closes the dialog.
        mandatoryFieldAlert = new AppAlertDialog(getActivity());
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });
        // Restores the stored lead. This runs after every spinner has its adapter and listener, so
        // the setSelection calls inside fillData resolve against filled lists.
        fillData(getArguments().getString("offline_data"));
        return fragmentView;
    }

    /**
     * Parses the stored JSON and pushes its values into the views and shared fields. Any missing
     * key or wrongly typed value throws a JSONException, caught at the end, so every step after
     * the failing key is skipped and those fields keep their defaults. The order is header fields,
     * requirement, images, remarks, then the requirement-specific rows.
     */
    private void fillData(String offline_data) {
        Log.e("off", offline_data);
        JSONObject data = null;
        try {
            data = new JSONObject(offline_data);
            // Kept so dataToSaveOffline writes the same identifier back.
            UnqID = data.getString("UnqID");
            // Setting machineNum here lets the save check pass without the user reopening the
            // machine dialog.
            machineNum = data.getString("MachineNo");
            tvMachineNum.setText(data.getString("MachineNo"));
            tvCoustName.setText(data.getString("CustomerName"));

            try {
                // Looks up the service lead row whose machine number equals the stored one, loads
                // its details and shows its dealer name. The inner catch handles only
                // NumberFormatException from parseInt when the id text is not a number; the dealer
                // name then stays unset but restore continues.
                String sid = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_ID, AppDBConstants.TABLE_SERVICE_LEAD, AppDBConstants.KEY_SERVICE_LEAD_MACHINE_NO, machineNum);
                POJOServiceLead pojoServiceLead = AppControl.getInstance().getAppDatabase().getServiceDetail(Integer.parseInt(sid));
                tvDealerName.setText(AppControl.getInstance().getAppDatabase().getDealerName(pojoServiceLead.getDealerId()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            tvCoustMobile.setText(data.getString("MobileNo"));

            tvModel.setText(data.getString("ModelNo"));

            // Selects the requirement whose id equals RequirementId. For example, with ids [3, 5,
            // 7] and RequirementId 5, position 1 is selected. If nothing matches, the spinner
            // keeps its current position.
            for (int i = 0; i < requirementArrayList.size(); i++) {
                if (requirementArrayList.get(i).getRequirementId() == data.getInt("RequirementId")) {
                    spinnerRequirement.setSelection(i);
                    break;
                }
            }
            // Called directly so the right section is visible and spinnerSparePartRequirement
            // already has the matching adapter before the item lists are restored below.
            spinnerRequirementSelection();
            showImages(data);
            // Remarks are required again at save, so restoring them lets an unchanged lead pass
            // validation.
            etRemarks.setText(data.getString("Remarks"));


            // Ids of the three spare kinds, found by case-insensitive name. An id stays 0 when its
            // name is absent, and the last match wins if a name repeats.
            int partId = 0;
            int attachmentPartId = 0;
            int lubsId = 0;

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
            // For a spare part lead, any empty kind list is loaded first, then each
            // ListOfRequirement row is matched to a kind by RequirementSparePartId and to an item
            // by AttLubPartId. For example, the row {RequirementSparePartId: lubsId, AttLubPartId:
            // 12, RequirementSparePartQty: "2"} marks lubs item 12 as checked with quantity "2".
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("spare part".toLowerCase())) {
                if (partsArrayList.size() == 0) {
                    partsArrayList = AppControl.getInstance().getAppDatabase().getItems(partId);
                }
                if (attachmentArrayList.size() == 0) {
                    attachmentArrayList = AppControl.getInstance().getAppDatabase().getItems(attachmentPartId);
                }
                if (lubsArrayList.size() == 0) {
                    lubsArrayList = AppControl.getInstance().getAppDatabase().getItems(lubsId);
                }
                // All three keys must be present; a missing one throws and skips the item restore
                // that follows.
                OtherPart = data.getString("OtherPart");
                OtherAttachmentPart = data.getString("OtherAttachmentPart");
                OtherLubPart = data.getString("OtherLubPart");
                JSONArray reqArray = data.getJSONArray("ListOfRequirement");
                for (int i = 0; i < reqArray.length(); i++) {
                    JSONObject j = reqArray.getJSONObject(i);
                    if (partId == j.getInt("RequirementSparePartId")) {
                        for (int k = 0; k < partsArrayList.size(); k++) {
                            if (j.getInt("AttLubPartId") == partsArrayList.get(k).getItemId()) {
                                POJOItem pojoItem = partsArrayList.get(k);
                                pojoItem.setCheck(true);
                                pojoItem.setQty(j.getString("RequirementSparePartQty"));
                                partsArrayList.set(k, pojoItem);
                            }
                        }
                    }
                    if (attachmentPartId == j.getInt("RequirementSparePartId")) {
                        for (int k = 0; k < attachmentArrayList.size(); k++) {
                            if (j.getInt("AttLubPartId") == attachmentArrayList.get(k).getItemId()) {
                                POJOItem pojoItem = attachmentArrayList.get(k);
                                pojoItem.setCheck(true);
                                pojoItem.setQty(j.getString("RequirementSparePartQty"));
                                attachmentArrayList.set(k, pojoItem);
                            }
                        }
                    }
                    if (lubsId == j.getInt("RequirementSparePartId")) {
                        for (int k = 0; k < lubsArrayList.size(); k++) {
                            if (j.getInt("AttLubPartId") == lubsArrayList.get(k).getItemId()) {
                                POJOItem pojoItem = lubsArrayList.get(k);
                                pojoItem.setCheck(true);
                                pojoItem.setQty(j.getString("RequirementSparePartQty"));
                                lubsArrayList.set(k, pojoItem);
                            }
                        }
                    }
                }
                // Rebuilds llSpareAdd from the restored lists. Only checked items that have a
                // quantity are listed.
                addSparePartView();
            }
            // Only the first ListOfRequirement row is read, since save writes one row for ASC. An
            // empty array makes getJSONObject(0) throw a JSONException, which leaves both ASC
            // spinners at their defaults.
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("asc".toLowerCase())) {
                JSONArray reqArray = data.getJSONArray("ListOfRequirement");

                for (int i = 0; i < contractDurationArrayList.size(); i++) {
                    if (contractDurationArrayList.get(i).getContractDurationId() == reqArray.getJSONObject(0).getInt("ContractDurationId")) {
                        spinnerAscContracDuration.setSelection(i);
                        break;
                    }
                }
                for (int i = 0; i < contractCoverArrayList.size(); i++) {
                    if (contractCoverArrayList.get(i).getContractCoversId() == reqArray.getJSONObject(0).getInt("ContractCoversId")) {
                        spinnerAscContractCovers.setSelection(i);
                        break;
                    }
                }
            }
            // Same as the ASC case: the care plus type comes from the first row only, and the
            // spinner keeps its position when no id matches.
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("care plus".toLowerCase())) {
                JSONArray reqArray = data.getJSONArray("ListOfRequirement");

                for (int i = 0; i < carePlusTypeArrayList.size(); i++) {
                    if (carePlusTypeArrayList.get(i).getCarePlusTypeId() == reqArray.getJSONObject(0).getInt("CarePlusTypeId")) {
                        spinnerCarePlusType.setSelection(i);
                        break;
                    }
                }
            }
            // Every row goes into labourCostMap keyed by LaborTypeId, the same map save iterates,
            // and each row also adds a "name-cost" line to llAddLabour. The major job spinner is
            // set from every row in turn, so the last row's JobTypeId decides it; save writes one
            // shared JobTypeId on all rows.
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("labor".toLowerCase())) {
                JSONArray reqArray = data.getJSONArray("ListOfRequirement");
                for (int i = 0; i < reqArray.length(); i++) {
                    JSONObject j = reqArray.getJSONObject(i);
                    labourCostMap.put(j.getInt("LaborTypeId"), j.getString("Cost"));
                    for (int k = 0; k < majorJobsArrayList.size(); k++) {
                        if (majorJobsArrayList.get(k).getJobTypeId() == j.getInt("JobTypeId")) {
                            spinnerLabourMajor.setSelection(k);
                            break;
                        }
                    }

                    for (int k = 0; k < laborTypeArrayList.size(); k++) {
                        if (laborTypeArrayList.get(k).getLaborTypeId() == j.getInt("LaborTypeId")) {
                            TextViewTtillium tv = new TextViewTtillium(getActivity());
                            tv.setText(laborTypeArrayList.get(k).getLaborName() + "-" + j.getString("Cost"));
                            tv.setTextSize(12f);
                            tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                            llAddLabour.addView(tv);
                        }
                    }
                }
            }
            // Makes sure every category slot is loaded, then marks items checked with their stored
            // quantity. The match uses AttLubPartId alone across all categories, so any item whose
            // id equals a row's AttLubPartId is checked, whatever its category.
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment".toLowerCase())) {
                if (attachmentItemArrayList == null) {
                    attachmentItemArrayList = new ArrayList[attachmentCategoryArrayList.size()];
                }
                for (int i = 0; i < attachmentItemArrayList.length; i++) {
                    if (attachmentItemArrayList[i] == null || attachmentItemArrayList[i].size() == 0) {
                        attachmentItemArrayList[i] = new ArrayList<>();
                        attachmentItemArrayList[i] = AppControl.getInstance().getAppDatabase().getAttachmentItem(attachmentCategoryArrayList.get(i).getAttachmentGroupId());
                    }
                }
                showImages(data);
                JSONArray reqArray = data.getJSONArray("ListOfRequirement");
                for (int k = 0; k < reqArray.length(); k++) {
                    JSONObject j = reqArray.getJSONObject(k);
                    for (int i = 0; i < attachmentItemArrayList.length; i++) {
                        for (int c = 0; c < attachmentItemArrayList[i].size(); c++) {
                            POJOAttachment pojoAttachment = attachmentItemArrayList[i].get(c);
                            if (pojoAttachment.getItemId() == j.getInt("AttLubPartId")) {
                                pojoAttachment.setCheck(true);
                                pojoAttachment.setQty(j.getString("RequirementSparePartQty"));
                                attachmentItemArrayList[i].set(c, pojoAttachment);
                            }
                        }
                    }
                }
                // Lists the restored picks. llSpareAdd was already cleared by the earlier
                // spinnerRequirementSelection call.
                addAttachmentView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends one "name - qty" line per checked attachment item whose quantity is non-empty. A
     * checked item with an empty quantity is unchecked here, which also keeps it out of save. This
     * method does not clear llSpareAdd, so callers clear it first. Quantities here are compared by
     * length, so every item's quantity must be non-null.
     */
    void addAttachmentView() {
        // To add list items in linearlayout--addSpareLayout
        if (attachmentItemArrayList != null) {
            for (int i = 0; i < attachmentItemArrayList.length; i++) {
                for (int j = 0; j < attachmentItemArrayList[i].size(); j++) {
                    if (attachmentItemArrayList[i].get(j).isCheck() && attachmentItemArrayList[i].get(j).getQty().length() == 0) {
                        attachmentItemArrayList[i].get(j).setCheck(false);
                    }
                    if (attachmentItemArrayList[i].get(j).isCheck() && attachmentItemArrayList[i].get(j).getQty().length() != 0) {
                        TextViewTtillium tvLubs = new TextViewTtillium(getActivity());
                        tvLubs.setText(attachmentItemArrayList[i].get(j).getItemName() + " - " + attachmentItemArrayList[i].get(j).getQty());
                        tvLubs.setTextSize(12f);
                        tvLubs.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                        llSpareAdd.addView(tvLubs);
                    }
                }
            }
        }
    }

    /**
     * For each of the three image keys, a non-empty string is decoded by ImageConversion into the
     * matching bitmap field and shown. An empty string leaves the field and view as they were. A
     * missing key throws, so the later images are not loaded.
     */
    void showImages(JSONObject data) {
        try {
            if (data.getString("SparePartImage1").length() != 0) {
                bitmapSparePart1 = ImageConversion.convertToBitmap(data.getString("SparePartImage1"));
                ivSparePart1.setImageBitmap(bitmapSparePart1);
            }
            if (data.getString("SparePartImage2").length() != 0) {
                bitmapSparePart2 = ImageConversion.convertToBitmap(data.getString("SparePartImage2"));
                ivSparePart2.setImageBitmap(bitmapSparePart2);
            }
            if (data.getString("SparePartImage3").length() != 0) {
                bitmapSparePart3 = ImageConversion.convertToBitmap(data.getString("SparePartImage3"));
                ivSparePart3.setImageBitmap(bitmapSparePart3);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears llSpareAdd, then for each non-empty kind list adds a bold heading, one line per
     * checked item with a quantity, and an "Other …" line when that kind's other-text is set. A
     * heading is added whenever its list has items, checked or not, so the save check on
     * llSpareAdd's child count passes once any kind list is loaded.
     */
    void addSparePartView() {
        // To add list items in linearlayout--addSpareLayout
        llSpareAdd.removeAllViews();
        if (partsArrayList.size() != 0) {
            TextViewtTtilliumBold textViewtTtillium = new TextViewtTtilliumBold(getActivity());
            textViewtTtillium.setText("Parts");
            textViewtTtillium.setTextSize(14f);
            textViewtTtillium.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
            llSpareAdd.addView(textViewtTtillium);

            for (int i = 0; i < partsArrayList.size(); i++) {
                // In these spare lists a null quantity marks an item as unpicked, unlike the
                // attachment lists, which use an empty string. Unchecking such items keeps save
                // from writing rows without a quantity.
                if (partsArrayList.get(i).isCheck() && partsArrayList.get(i).getQty() == null) {
                    partsArrayList.get(i).setCheck(false);
                }
                if (partsArrayList.get(i).isCheck() && partsArrayList.get(i).getQty() != null) {
                    TextViewTtillium tvParts = new TextViewTtillium(getActivity());
                    tvParts.setText(partsArrayList.get(i).getItemName() + " - " + partsArrayList.get(i).getQty());
                    tvParts.setTextSize(12f);
                    tvParts.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                    llSpareAdd.addView(tvParts);
                }
            }
            if (OtherPart.length() != 0) {
                TextViewTtillium tv = new TextViewTtillium(getActivity());
                tv.setText("Other Part - " + OtherPart);
                tv.setTextSize(12f);
                tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                llSpareAdd.addView(tv);
            }
        }


        if (attachmentArrayList.size() != 0) {
            TextViewtTtilliumBold textViewtTtilliumBold = new TextViewtTtilliumBold(getActivity());
            textViewtTtilliumBold.setText("Attachment Parts");
            textViewtTtilliumBold.setTextSize(14f);
            textViewtTtilliumBold.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
            llSpareAdd.addView(textViewtTtilliumBold);

            for (int i = 0; i < attachmentArrayList.size(); i++) {
                if (attachmentArrayList.get(i).isCheck() && attachmentArrayList.get(i).getQty() == null) {
                    attachmentArrayList.get(i).setCheck(false);
                }
                if (attachmentArrayList.get(i).isCheck() && attachmentArrayList.get(i).getQty() != null) {
                    TextViewTtillium tvAttachemnt = new TextViewTtillium(getActivity());
                    tvAttachemnt.setText(attachmentArrayList.get(i).getItemName() + " - " + attachmentArrayList.get(i).getQty());
                    tvAttachemnt.setTextSize(12f);
                    tvAttachemnt.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                    llSpareAdd.addView(tvAttachemnt);
                }
            }
            if (OtherAttachmentPart.length() != 0) {
                TextViewTtillium tv = new TextViewTtillium(getActivity());
                tv.setText("Other Attachment Part - " + OtherAttachmentPart);
                tv.setTextSize(12f);
                tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                llSpareAdd.addView(tv);
            }
        }
        if (lubsArrayList.size() != 0) {
            TextViewtTtilliumBold textViewtTtilliumBold = new TextViewtTtilliumBold(getActivity());
            textViewtTtilliumBold.setText("Lubs");
            textViewtTtilliumBold.setTextSize(14f);
            textViewtTtilliumBold.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
            llSpareAdd.addView(textViewtTtilliumBold);

            for (int i = 0; i < lubsArrayList.size(); i++) {
                if (lubsArrayList.get(i).isCheck() && lubsArrayList.get(i).getQty() == null) {
                    lubsArrayList.get(i).setCheck(false);
                }
                if (lubsArrayList.get(i).isCheck() && lubsArrayList.get(i).getQty() != null) {
                    TextViewTtillium tvLubs = new TextViewTtillium(getActivity());
                    tvLubs.setText(lubsArrayList.get(i).getItemName() + " - " + lubsArrayList.get(i).getQty());
                    tvLubs.setTextSize(12f);
                    tvLubs.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                    llSpareAdd.addView(tvLubs);
                }
            }
            if (OtherLubPart.length() != 0) {
                TextViewTtillium tv = new TextViewTtillium(getActivity());
                tv.setText("Other Lub Part - " + OtherLubPart);
                tv.setTextSize(12f);
                tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                llSpareAdd.addView(tv);
            }
        }
    }

    /**
     * Shows the section for the selected requirement by name; "service" hides all four. A name
     * matching no branch leaves visibility unchanged. Spare part and attachment share llSparePart
     * and spinnerSparePartRequirement, so each of them swaps in its own adapter and relabels the
     * heading, and replacing the adapter puts that spinner back on its first entry.
     */
    void spinnerRequirementSelection() {
        if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("spare part")) {
            // Cleared before the list is rebuilt so repeated selections do not stack duplicate
            // lines.
            llSpareAdd.removeAllViews();
            llSparePart.setVisibility(View.VISIBLE);
            tvHeadingReuirement.setText("Requirement");
            // Refilling the shared spinner with spare kinds restores the link between its
            // positions and requirementSparePartArrayList.
            setSpinnerSparePartRequirement(spinnerSparePartRequirement, requirementSparePartArrayList);
            addSparePartView();
            llAsc.setVisibility(View.GONE);
            llCarePlus.setVisibility(View.GONE);
            llLabour.setVisibility(View.GONE);

        }
        if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment")) {
            // Attachment picks from all categories are listed together in llSpareAdd, so it is
            // cleared once here and then rebuilt by addAttachmentView.
            llSpareAdd.removeAllViews();
            llSparePart.setVisibility(View.VISIBLE);
            tvHeadingReuirement.setText("Attachment Category");
            setSpinnerSparePartRequirementAttachment(spinnerSparePartRequirement, attachmentCategoryArrayList);
            addAttachmentView();
            llAsc.setVisibility(View.GONE);
            llCarePlus.setVisibility(View.GONE);
            llLabour.setVisibility(View.GONE);
            //Attachment
        }
        // The ASC, care plus and labor sections keep their own views, so llSpareAdd is not cleared
        // in these branches.
        if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("asc")) {
            llSparePart.setVisibility(View.GONE);
            llAsc.setVisibility(View.VISIBLE);
            llCarePlus.setVisibility(View.GONE);
            llLabour.setVisibility(View.GONE);
        }
        if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("care plus")) {
            llSparePart.setVisibility(View.GONE);
            llAsc.setVisibility(View.GONE);
            llCarePlus.setVisibility(View.VISIBLE);
            llLabour.setVisibility(View.GONE);
        }
        if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("labor")) {
            llSparePart.setVisibility(View.GONE);
            llAsc.setVisibility(View.GONE);
            llCarePlus.setVisibility(View.GONE);
            llLabour.setVisibility(View.VISIBLE);
        }
        if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("service")) {
            llSparePart.setVisibility(View.GONE);
            llAsc.setVisibility(View.GONE);
            llCarePlus.setVisibility(View.GONE);
            llLabour.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches by view identity. The branches are independent checks, not an else-chain, but
     * each view matches at most one of them.
     */
    @Override
    public void onClick(View view) {
        if (view == ivSparePart1) {
            openCamera(REQUEST_IMAGE_CAPTURE1);
        }
        if (view == ivSparePart2) {
            openCamera(REQUEST_IMAGE_CAPTURE2);
        }
        if (view == ivSparePart3) {
            openCamera(REQUEST_IMAGE_CAPTURE3);
        }
        if (view == buttonSave) {
            // The machine must have moved off the "Select" sentinel, by restore or by the dialog.
            if (machineNum.trim().toLowerCase().equalsIgnoreCase("Select".trim().toLowerCase())) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Select machine number.");
                mandatoryFieldAlert.show();
                // Asks the parent to bring the field into focus, so the user sees which field is
                // missing.
                tvMachineNum.getParent().requestChildFocus(tvMachineNum, tvMachineNum);
                return;
            }
            // Remarks consisting only of spaces count as empty.
            if (etRemarks.getText().toString().trim().length() == 0) {
                etRemarks.getParent().requestChildFocus(etRemarks, etRemarks);
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter remarks.");
                mandatoryFieldAlert.show();
                return;
            }
            // Spare part and attachment leads need at least one line in llSpareAdd; other
            // requirements skip this check. The alert names the current kind or category from the
            // shared spinner.
            if ((spinnerRequirement.getSelectedItem().toString().trim().toLowerCase().equalsIgnoreCase("spare part".trim()) || spinnerRequirement.getSelectedItem().toString().trim().toLowerCase().equalsIgnoreCase("attachment".trim())) && llSpareAdd.getChildCount() == 0) {
                spinnerSparePartRequirement.getParent().requestChildFocus(spinnerSparePartRequirement, spinnerSparePartRequirement);
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Select " + spinnerSparePartRequirement.getSelectedItem().toString());
                mandatoryFieldAlert.show();
                return;
            }
            // All checks passed. dataToSaveOffline writes the lead and shows the confirmation
            // dialog.
            dataToSaveOffline();
        }

        // Adds one cost per labour type. The key is the id of the labour type at the spinner's
        // position, and a second entry for the same type is refused. The cost text is stored as
        // typed, not parsed. For example, type id 4 with cost "1500" stores {4: "1500"} and adds
        // the line "name-1500".
        if (view == buttonAddLabour) {
            // If the labour cost is empty, alert the user
            if (etLabourCost.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Kindly input labour cost.");
                mandatoryFieldAlert.show();
            } else {
                if (labourCostMap.containsKey(laborTypeArrayList.get(spinnerLabourType.getSelectedItemPosition()).getLaborTypeId())) {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Labour cost already added");
                    mandatoryFieldAlert.show();
                } else {
                    labourCostMap.put(laborTypeArrayList.get(spinnerLabourType.getSelectedItemPosition()).getLaborTypeId(), etLabourCost.getText().toString());
                    TextViewTtillium tv = new TextViewTtillium(getActivity());
                    tv.setText(spinnerLabourType.getSelectedItem().toString() + "-" + etLabourCost.getText().toString());
                    tv.setTextSize(12f);
                    tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                    llAddLabour.addView(tv);
                }
            }
        }
        // In "spare part" mode, opens a ListDialog with an "other" entry over the list of the
        // chosen kind. In "attachment" mode, opens a GridDialog without the other entry over the
        // chosen category's items.
        if (view == tvSelectSpare) {
            // ListDialog showing both other and search option for parts,attachment and lubs
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("spare part")) {
                final ListDialog listDialog = new ListDialog(getActivity());
                listDialog.setTitle(tvSelectSpare.getText().toString());
                listDialog.showOther(true);
                listDialog.setSearchHint("Search for " + spinnerSparePartRequirement.getSelectedItem().toString());
                if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("spare part")) {
                    if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("parts".toLowerCase())) {
                        listDialog.setListData(partsArrayList);
                    }
                    if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment parts".toLowerCase())) {
                        listDialog.setListData(attachmentArrayList);
                    }
                    if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("lubs".toLowerCase())) {
                        listDialog.setListData(lubsArrayList);
                    }
                }
                listDialog.show();
                // The listener is attached after show(); it is only needed once the user presses
                // OK.
                listDialog.setListenerForList(new ListDialog.GetListOnButtonClickListener() {
                    @Override
                    public void onOkClick(ArrayList<POJOItem> listSelectedItems, String other) {
                        listDialog.dismiss();
                        // To add list items in linearlayout--addSpareLayout
                        llSpareAdd.removeAllViews();
                        if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("parts".toLowerCase())) {
                            OtherPart = other;
                            partsArrayList = listSelectedItems;
                        }
                        if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment parts".toLowerCase())) {
                            OtherAttachmentPart = other;
                            attachmentArrayList = listSelectedItems;
                        }
                        if (spinnerSparePartRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("lubs".toLowerCase())) {
                            OtherLubPart = other;
                            lubsArrayList = listSelectedItems;
                        }

                        // Every kind is listed, not only the edited one, because llSpareAdd was
                        // cleared above.
                        if (partsArrayList.size() != 0) {
                            TextViewtTtilliumBold textViewtTtillium = new TextViewtTtilliumBold(getActivity());
                            textViewtTtillium.setText("Parts");
                            textViewtTtillium.setTextSize(14f);
                            textViewtTtillium.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                            llSpareAdd.addView(textViewtTtillium);

                            for (int i = 0; i < partsArrayList.size(); i++) {
                                // As in addSparePartView, a checked item without a quantity is
                                // unchecked so save skips it.
                                if (partsArrayList.get(i).isCheck() && partsArrayList.get(i).getQty() == null) {
                                    partsArrayList.get(i).setCheck(false);
                                }
                                if (partsArrayList.get(i).isCheck() && partsArrayList.get(i).getQty() != null) {
                                    TextViewTtillium tvParts = new TextViewTtillium(getActivity());
                                    tvParts.setText(partsArrayList.get(i).getItemName() + " - " + partsArrayList.get(i).getQty());
                                    tvParts.setTextSize(12f);
                                    tvParts.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                    llSpareAdd.addView(tvParts);
                                }
                            }
                            if (OtherPart.length() != 0) {
                                TextViewTtillium tv = new TextViewTtillium(getActivity());
                                tv.setText("Other Part - " + OtherPart);
                                tv.setTextSize(12f);
                                tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                llSpareAdd.addView(tv);
                            }
                        }


                        if (attachmentArrayList.size() != 0) {
                            TextViewtTtilliumBold textViewtTtilliumBold = new TextViewtTtilliumBold(getActivity());
                            textViewtTtilliumBold.setText("Attachment Parts");
                            textViewtTtilliumBold.setTextSize(14f);
                            textViewtTtilliumBold.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                            llSpareAdd.addView(textViewtTtilliumBold);

                            for (int i = 0; i < attachmentArrayList.size(); i++) {
                                if (attachmentArrayList.get(i).isCheck() && attachmentArrayList.get(i).getQty() == null) {
                                    attachmentArrayList.get(i).setCheck(false);
                                }
                                if (attachmentArrayList.get(i).isCheck() && attachmentArrayList.get(i).getQty() != null) {
                                    TextViewTtillium tvAttachemnt = new TextViewTtillium(getActivity());
                                    tvAttachemnt.setText(attachmentArrayList.get(i).getItemName() + " - " + attachmentArrayList.get(i).getQty());
                                    tvAttachemnt.setTextSize(12f);
                                    tvAttachemnt.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                    llSpareAdd.addView(tvAttachemnt);
                                }
                            }
                            if (OtherAttachmentPart.length() != 0) {
                                TextViewTtillium tv = new TextViewTtillium(getActivity());
                                tv.setText("Other Attachment Part - " + OtherAttachmentPart);
                                tv.setTextSize(12f);
                                tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                llSpareAdd.addView(tv);
                            }
                        }
                        if (lubsArrayList.size() != 0) {
                            TextViewtTtilliumBold textViewtTtilliumBold = new TextViewtTtilliumBold(getActivity());
                            textViewtTtilliumBold.setText("Lubs");
                            textViewtTtilliumBold.setTextSize(14f);
                            textViewtTtilliumBold.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                            llSpareAdd.addView(textViewtTtilliumBold);

                            for (int i = 0; i < lubsArrayList.size(); i++) {
                                if (lubsArrayList.get(i).isCheck() && lubsArrayList.get(i).getQty() == null) {
                                    lubsArrayList.get(i).setCheck(false);
                                }

                                if (lubsArrayList.get(i).isCheck() && lubsArrayList.get(i).getQty() != null) {
                                    TextViewTtillium tvLubs = new TextViewTtillium(getActivity());
                                    tvLubs.setText(lubsArrayList.get(i).getItemName() + " - " + lubsArrayList.get(i).getQty());
                                    tvLubs.setTextSize(12f);
                                    tvLubs.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                    llSpareAdd.addView(tvLubs);
                                }
                            }
                            if (OtherLubPart.length() != 0) {
                                TextViewTtillium tv = new TextViewTtillium(getActivity());
                                tv.setText("Other Lub Part - " + OtherLubPart);
                                tv.setTextSize(12f);
                                tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                llSpareAdd.addView(tv);
                            }
                        }
                    }
                });
            }
//          LIST DIALOG FOR ITEMS TO BE SELECTED----GridDialog
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment")) {
                // The slot at the spinner's position must already be loaded; the kind listener
                // fills every empty slot once attachment mode is chosen.
                final GridDialog gridDialog = new GridDialog(getActivity());
                gridDialog.setTitle(tvSelectSpare.getText().toString());
                gridDialog.showOther(false);
                gridDialog.setSearchHint("Search for " + spinnerSparePartRequirement.getSelectedItem().toString());
                gridDialog.setListData(attachmentItemArrayList[spinnerSparePartRequirement.getSelectedItemPosition()]);
                gridDialog.show();
                gridDialog.setListenerForList(new GridDialog.GetListOnButtonClickListener() {
                    @Override
                    public void onOkClick(ArrayList<POJOAttachment> listSelectedItems, String other) {
                        gridDialog.dismiss();
                        // To add list items in linearlayout--addSpareLayout
                        llSpareAdd.removeAllViews();
                        // The position is read again at OK time, so the result goes to whichever
                        // category is selected when the user confirms.
                        attachmentItemArrayList[spinnerSparePartRequirement.getSelectedItemPosition()] = listSelectedItems;

                        for (int i = 0; i < attachmentItemArrayList.length; i++) {
                            for (int j = 0; j < attachmentItemArrayList[i].size(); j++) {
                                if (attachmentItemArrayList[i].get(j).isCheck() && attachmentItemArrayList[i].get(j).getQty().length() == 0) {
                                    attachmentItemArrayList[i].get(j).setCheck(false);
                                }
                                if (attachmentItemArrayList[i].get(j).isCheck() && attachmentItemArrayList[i].get(j).getQty().length() != 0) {
                                    TextViewTtillium tvLubs = new TextViewTtillium(getActivity());
                                    tvLubs.setText(attachmentItemArrayList[i].get(j).getItemName() + " - " + attachmentItemArrayList[i].get(j).getQty());
                                    tvLubs.setTextSize(12f);
                                    tvLubs.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                    llSpareAdd.addView(tvLubs);
                                }
                            }
                        }
                    }
                });
            }
        }
//            To Select Machine Numbers
        if (view == tvMachineNum) {
            // Picking a machine sets machineNum for the save check and fills customer, mobile,
            // model and dealer from the service detail looked up by the picked list position.
            final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
            listSearchDialog.setTitle("Select Machine Number");
            listSearchDialog.setListData(machineArrayList);
            // Applies the dialog's own input type to its search field before showing it.
            listSearchDialog.setInputType();
            listSearchDialog.show();
            listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {

                @Override
                public void onSelectedPositon(int position, String value) {
                    listSearchDialog.dismiss();
                    tvMachineNum.setText(value);
                    machineNum = value;
                    POJOServiceLead pojoServiceLead = AppControl.getInstance().getAppDatabase().getServiceDetail(position);
                    tvCoustName.setText(pojoServiceLead.getCustomerName());
                    // A mobile stored as the text "null", or not stored at all, is not shown, and
                    // the field is cleared.
                    if (pojoServiceLead.getMobileNo() != null && !pojoServiceLead.getMobileNo().equalsIgnoreCase("null")) {
                        tvCoustMobile.setText(pojoServiceLead.getMobileNo());
                    } else {
                        tvCoustMobile.setText("");
                    }
                    // The model and dealer name are taken from the same service detail record as
                    // the customer name.
                    tvModel.setText(pojoServiceLead.getModelNo());
                    tvDealerName.setText(AppControl.getInstance().getAppDatabase().getDealerName(pojoServiceLead.getDealerId()));
                }
            });
        }
    }

    /**
     * Labels are added in list order so spinner positions equal list indexes. This spinner uses
     * the app's own text layouts, while the other spinners below use the platform's simple
     * layouts.
     */
    private void setSpinnerRequirement(Spinner spinner, ArrayList<POJORequirement> requirementArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < requirementArrayList.size(); i++) {
            listType.add(requirementArrayList.get(i).getRequirement());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text, listType);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_text);
        spinner.setAdapter(adapter);

    }

    /**
     * Called on every switch to "spare part", not only once, because the attachment branch reuses
     * the same spinner for categories.
     */
    private void setSpinnerSparePartRequirement(Spinner spinner, ArrayList<POJORequirementSparePart> requirementSparePartArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < requirementSparePartArrayList.size(); i++) {
            listType.add(requirementSparePartArrayList.get(i).getRequirementSparePart());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Fills the shared spinner with category names so its position indexes both
     * attachmentCategoryArrayList and attachmentItemArrayList.
     */
    private void setSpinnerSparePartRequirementAttachment(Spinner spinner, ArrayList<POJOAttachmentGroup> attachmentCategoryArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < attachmentCategoryArrayList.size(); i++) {
            listType.add(attachmentCategoryArrayList.get(i).getAttachmentGroupName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Position i shows the duration of list entry i; fillData and save rely on this when they turn
     * positions into ContractDurationId.
     */
    private void setSpinnerSpareAscDuration(Spinner spinner, ArrayList<POJOContractDuration> contractDurationArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < contractDurationArrayList.size(); i++) {
            listType.add(contractDurationArrayList.get(i).getContractDuration());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Same position-to-index rule as above, used for ContractCoversId.
     */
    private void setSpinnerSpareAscCover(Spinner spinner, ArrayList<POJOContractCover> contractCoverArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < contractCoverArrayList.size(); i++) {
            listType.add(contractCoverArrayList.get(i).getContractCovers());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Same position-to-index rule, used for CarePlusTypeId.
     */
    private void setSpinnerCarePlusType(Spinner spinner, ArrayList<POJOCarePlusType> carePlusTypeArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < carePlusTypeArrayList.size(); i++) {
            listType.add(carePlusTypeArrayList.get(i).getCarePlusType());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Same position-to-index rule, used for the JobTypeId that save writes on every labour row.
     */
    private void setSpinnerLaborMajor(Spinner spinner, ArrayList<POJOMajorJobs> majorJobsArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < majorJobsArrayList.size(); i++) {
            listType.add(majorJobsArrayList.get(i).getJobName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Same position-to-index rule, used to key labourCostMap by LaborTypeId.
     */
    private void setSpinnerLaborType(Spinner spinner, ArrayList<POJOLaborType> laborTypeArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < laborTypeArrayList.size(); i++) {
            listType.add(laborTypeArrayList.get(i).getLaborName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Starts the camera only when some installed activity can handle the capture intent; otherwise
     * the tap does nothing. The request code comes back in onActivityResult to choose which image
     * slot to fill.
     */
    private void openCamera(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, requestCode);
        }
    }

    /**
     * Without an output location, the capture result carries a small bitmap in the "data" extra,
     * which is stored and shown for the slot named by the request code. Results other than
     * RESULT_OK, such as a cancel, leave the slot unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE1 && resultCode == getActivity().RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmapSparePart1 = (Bitmap) extras.get("data");
            ivSparePart1.setImageBitmap(bitmapSparePart1);
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE2 && resultCode == getActivity().RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmapSparePart2 = (Bitmap) extras.get("data");
            ivSparePart2.setImageBitmap(bitmapSparePart2);
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE3 && resultCode == getActivity().RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmapSparePart3 = (Bitmap) extras.get("data");
            ivSparePart3.setImageBitmap(bitmapSparePart3);
        }
    }

    /**
     * Finds a spare kind's id by case-insensitive name. It returns 0 when no name matches, and the
     * last match when a name repeats.
     */
    private int getSparePartId(String name) {
        int id = 0;
        for (int i = 0; i < requirementSparePartArrayList.size(); i++) {
            if (requirementSparePartArrayList.get(i).getRequirementSparePart().equalsIgnoreCase(name)) {
                id = requirementSparePartArrayList.get(i).getRequirementSparePartId();
            }
        }
        return id;
    }

    /**
     * Builds the JSON that fillData reads, with the same keys. Every ListOfRequirement row carries
     * every id field, and fields unused by the chosen requirement are 0. It then writes the JSON
     * to the offline row named by the "dbId" argument, shows a confirmation dialog whose button
     * closes this screen, and returns the object.
     */
    JSONObject dataToSaveOffline() {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("UnqID", UnqID);
            obj.put("MachineNo", tvMachineNum.getText().toString());
            obj.put("CustomerName", tvCoustName.getText().toString());
            obj.put("MobileNo", tvCoustMobile.getText().toString());
            obj.put("ModelNo", tvModel.getText().toString());
            obj.put("OtherPart", OtherPart);
            obj.put("OtherAttachmentPart", OtherAttachmentPart);
            obj.put("OtherLubPart", OtherLubPart);
            obj.remove("JobStatusId");
            // The user id comes from the app preferences, not from the restored data.
            obj.put("UserID", AppControl.getInstance().getAppPreference().getUserId());
            JSONObject insideObj;
            JSONArray requirement = new JSONArray();
            // SPARE PART
            obj.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
            // Spare part and attachment leads carry the three images as Base64 text, with "" for a
            // slot that has no bitmap. The other requirements always write "".
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("spare part".toLowerCase())) {
                if (bitmapSparePart1 != null) {
                    obj.put("SparePartImage1", ImageConversion.encodeToBase64(bitmapSparePart1));
                } else {
                    obj.put("SparePartImage1", "");
                }
                if (bitmapSparePart2 != null) {
                    obj.put("SparePartImage2", ImageConversion.encodeToBase64(bitmapSparePart2));
                } else {
                    obj.put("SparePartImage2", "");
                }
                if (bitmapSparePart3 != null) {
                    obj.put("SparePartImage3", ImageConversion.encodeToBase64(bitmapSparePart3));
                } else {
                    obj.put("SparePartImage3", "");
                }

                // Every checked item becomes a row, with its kind id looked up by name. Quantities
                // are not checked again here; addSparePartView and the dialog handler uncheck
                // items without one.
                for (int i = 0; i < partsArrayList.size(); i++) {
                    if (partsArrayList.get(i).isCheck()) {
                        insideObj = new JSONObject();
                        insideObj.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                        insideObj.put("RequirementSparePartId", getSparePartId("parts"));
                        insideObj.put("AttLubPartId", partsArrayList.get(i).getItemId());
                        insideObj.put("RequirementSparePartQty", partsArrayList.get(i).getQty());
                        insideObj.put("ContractDurationId", 0);
                        insideObj.put("ContractCoversId", 0);
                        insideObj.put("CarePlusTypeId", 0);
                        insideObj.put("JobTypeId", 0);
                        insideObj.put("LaborTypeId", 0);
                        insideObj.put("AttachmentGroupId", 0);
                        insideObj.put("Cost", 0);
                        requirement.put(insideObj);
                    }
                }
                for (int i = 0; i < attachmentArrayList.size(); i++) {
                    if (attachmentArrayList.get(i).isCheck()) {
                        insideObj = new JSONObject();
                        insideObj.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                        insideObj.put("RequirementSparePartId", getSparePartId("attachment parts"));
                        insideObj.put("AttLubPartId", attachmentArrayList.get(i).getItemId());
                        insideObj.put("RequirementSparePartQty", attachmentArrayList.get(i).getQty());
                        insideObj.put("ContractDurationId", 0);
                        insideObj.put("ContractCoversId", 0);
                        insideObj.put("CarePlusTypeId", 0);
                        insideObj.put("JobTypeId", 0);
                        insideObj.put("AttachmentGroupId", 0);
                        insideObj.put("LaborTypeId", 0);
                        insideObj.put("Cost", 0);
                        requirement.put(insideObj);
                    }
                }
                for (int i = 0; i < lubsArrayList.size(); i++) {
                    if (lubsArrayList.get(i).isCheck()) {
                        insideObj = new JSONObject();
                        insideObj.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                        insideObj.put("RequirementSparePartId", getSparePartId("lubs"));
                        insideObj.put("AttLubPartId", lubsArrayList.get(i).getItemId());
                        insideObj.put("RequirementSparePartQty", lubsArrayList.get(i).getQty());
                        insideObj.put("ContractDurationId", 0);
                        insideObj.put("ContractCoversId", 0);
                        insideObj.put("CarePlusTypeId", 0);
                        insideObj.put("JobTypeId", 0);
                        insideObj.put("AttachmentGroupId", 0);
                        insideObj.put("LaborTypeId", 0);
                        insideObj.put("Cost", 0);
                        requirement.put(insideObj);
                    }
                }
            }
            //ATTACHMENT
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("attachment".toLowerCase())) {
                if (bitmapSparePart1 != null) {
                    obj.put("SparePartImage1", ImageConversion.encodeToBase64(bitmapSparePart1));
                } else {
                    obj.put("SparePartImage1", "");
                }
                if (bitmapSparePart2 != null) {
                    obj.put("SparePartImage2", ImageConversion.encodeToBase64(bitmapSparePart2));
                } else {
                    obj.put("SparePartImage2", "");
                }
                if (bitmapSparePart3 != null) {
                    obj.put("SparePartImage3", ImageConversion.encodeToBase64(bitmapSparePart3));
                } else {
                    obj.put("SparePartImage3", "");
                }
                // One row per checked attachment item with a non-empty quantity. The item's own
                // AttachmentGroupId is written and RequirementSparePartId is 0. Every slot must be
                // non-null here; the slots are loaded once attachment mode is chosen.
                for (int i = 0; i < attachmentItemArrayList.length; i++) {
                    for (int c = 0; c < attachmentItemArrayList[i].size(); c++) {
                        if (attachmentItemArrayList[i].get(c).isCheck() && attachmentItemArrayList[i].get(c).getQty().length() != 0) {
                            insideObj = new JSONObject();
                            insideObj.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                            insideObj.put("RequirementSparePartId", 0);
                            insideObj.put("AttachmentGroupId", attachmentItemArrayList[i].get(c).getAttachmentGroupId());
                            insideObj.put("AttLubPartId", attachmentItemArrayList[i].get(c).getItemId());
                            insideObj.put("RequirementSparePartQty", attachmentItemArrayList[i].get(c).getQty());
                            insideObj.put("ContractDurationId", 0);
                            insideObj.put("ContractCoversId", 0);
                            insideObj.put("CarePlusTypeId", 0);
                            insideObj.put("JobTypeId", 0);
                            insideObj.put("LaborTypeId", 0);
                            insideObj.put("Cost", 0);
                            requirement.put(insideObj);
                        }
                    }
                }

            }

            // AttLubPartId for the ASC, care plus, labor and service rows: 0 when
            // AppConstants.IS_LIVE is true, otherwise the fixed value below.
            int attLubID;
            if (AppConstants.IS_LIVE) {
                attLubID = 0;
            } else {
                attLubID = 63906;
            }
            // ASC
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("asc".toLowerCase())) {
                obj.put("SparePartImage1", "");
                obj.put("SparePartImage2", "");
                obj.put("SparePartImage3", "");
                insideObj = new JSONObject();
                insideObj.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                insideObj.put("RequirementSparePartId", 0);
                insideObj.put("AttLubPartId", attLubID);
                insideObj.put("RequirementSparePartQty", 0);
                insideObj.put("ContractDurationId", contractDurationArrayList.get(spinnerAscContracDuration.getSelectedItemPosition()).getContractDurationId());
                insideObj.put("ContractCoversId", contractCoverArrayList.get(spinnerAscContractCovers.getSelectedItemPosition()).getContractCoversId());
                insideObj.put("CarePlusTypeId", 0);
                insideObj.put("JobTypeId", 0);
                insideObj.put("LaborTypeId", 0);
                insideObj.put("AttachmentGroupId", 0);
                insideObj.put("Cost", 0);
                requirement.put(insideObj);

            }
            // CARE PLUS
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("care plus".toLowerCase())) {
                obj.put("SparePartImage1", "");
                obj.put("SparePartImage2", "");
                obj.put("SparePartImage3", "");
                insideObj = new JSONObject();
                insideObj.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                insideObj.put("RequirementSparePartId", 0);
                insideObj.put("AttLubPartId", attLubID);
                insideObj.put("RequirementSparePartQty", 0);
                insideObj.put("ContractDurationId", 0);
                insideObj.put("ContractCoversId", 0);
                insideObj.put("CarePlusTypeId", carePlusTypeArrayList.get(spinnerCarePlusType.getSelectedItemPosition()).getCarePlusTypeId());
                insideObj.put("JobTypeId", 0);
                insideObj.put("LaborTypeId", 0);
                insideObj.put("AttachmentGroupId", 0);
                insideObj.put("Cost", 0);
                requirement.put(insideObj);
            }
            // LABOR
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("labor".toLowerCase())) {
                obj.put("SparePartImage1", "");
                obj.put("SparePartImage2", "");
                obj.put("SparePartImage3", "");
                Iterator entries = labourCostMap.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry thisEntry = (Map.Entry) entries.next();
                    insideObj = new JSONObject();
                    insideObj.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                    insideObj.put("RequirementSparePartId", 0);
                    insideObj.put("AttLubPartId", attLubID);
                    insideObj.put("RequirementSparePartQty", 0);
                    insideObj.put("ContractDurationId", 0);
                    insideObj.put("ContractCoversId", 0);
                    insideObj.put("AttachmentGroupId", 0);
                    insideObj.put("CarePlusTypeId", 0);
                    insideObj.put("JobTypeId", majorJobsArrayList.get(spinnerLabourMajor.getSelectedItemPosition()).getJobTypeId());
                    insideObj.put("LaborTypeId", thisEntry.getKey());
                    insideObj.put("Cost", thisEntry.getValue());
                    requirement.put(insideObj);
                }
            }
            //      Service==========================================
            if (spinnerRequirement.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("service".toLowerCase())) {
                obj.put("SparePartImage1", "");
                obj.put("SparePartImage2", "");
                obj.put("SparePartImage3", "");
                insideObj = new JSONObject();
                insideObj.put("RequirementId", requirementArrayList.get(spinnerRequirement.getSelectedItemPosition()).getRequirementId());
                insideObj.put("RequirementSparePartId", 0);
                insideObj.put("AttLubPartId", attLubID);
                insideObj.put("RequirementSparePartQty", 0);
                insideObj.put("ContractDurationId", 0);
                insideObj.put("ContractCoversId", 0);
                insideObj.put("CarePlusTypeId", 0);
                insideObj.put("AttachmentGroupId", 0);
                insideObj.put("JobTypeId", 0);
                insideObj.put("LaborTypeId", 0);
                insideObj.put("Cost", 0);
                requirement.put(insideObj);

            }
            // Remarks and the row array are added last; a JSONException before this point is only
            // printed, and the object is still written as built so far.
            obj.put("Remarks", etRemarks.getText().toString());
            obj.put("ListOfRequirement", requirement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stores the whole lead as one JSON string in the offline row named by the "dbId"
        // argument; the row itself stays offline until the user synchronizes.
        AppControl.getInstance().getAppDatabase().updateOfflineServiceLeadData(getArguments().getLong("dbId"), obj.toString());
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

        return obj;
    }
}
