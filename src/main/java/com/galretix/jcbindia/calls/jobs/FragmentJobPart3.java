/*
 * Collects the third step of a job's data entry: the HMR reading and date, caller and operator
 * contacts, an optional service observation with replaced parts and lubricants, advice, comments,
 * remarks and up to three camera snapshots. onCreateView binds the views, prefills the caller
 * fields from the stored job detail and fills the application spinner from the industry table. The
 * Next button runs mandatory-field checks in a fixed order and then builds a JSON object. partLub
 * then adds the replaced-item list and writes the result to app preferences before the next
 * fragment is shown. Item selections, their other text and the captured bitmaps sit in fields
 * shared by the click handlers, onActivityResult and partLub.
 */
package com.galretix.jcbindia.calls.jobs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.StringUtils;
import com.galretix.jcbindia.db.pojo.POJOIndustry;
import com.galretix.jcbindia.db.pojo.POJOItem;
import com.galretix.jcbindia.db.pojo.POJOJobDetail;
import com.galretix.ui.date.DatePickerFragment;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.dialog.ListDialog;
import com.galretix.ui.views.font.TextViewTtillium;
import com.galretix.util.DateConverter;
import com.galretix.util.ImageConversion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for Next, the date text, the parts and lubricant pickers and the
 * three image views; onClick tells them apart by comparing view references.
 */
public class FragmentJobPart3 extends Fragment implements View.OnClickListener {

    /**
     * Thumbnails from the camera, one per image slot; each stays null until a capture for that
     * slot succeeds, and a null slot is sent as an empty string.
     */
    Bitmap bitmapCheckList1, bitmapCheckList2, bitmapCheckList3;
    /**
     * Loaded in onCreateView from the record_id argument; its JobDetailsId is the first key
     * written into the JSON built on Next.
     */
    POJOJobDetail jobDetail;
    View fragmentView;
    EditText etHmr, etCallerName, etCallerMobile, etOperatorName, etOperatorMobile, etRemarks;
    EditText etSvrObservation, etAdviceToCustomer, etCustomerComments;
    CheckBox cbSvr, cbCheckList;
    TextView tvHmrDate, tvSvrPartsReplaced, tvSvrLubReplaced;
    Spinner spinnerApplication;
    ArrayList<POJOIndustry> industryArrayList;
    LinearLayout llSvr, llCheckList;
    Button buttonNext;
    /**
     * Free text from a dialog's other field, empty by default and replaced on each OK; partLub
     * overwrites the JSON value with an empty string unless SVR is checked.
     */
    String otherLub = "";
    String otherParts = "";
    ImageView iv1, iv2, iv3;
    LinearLayout llParts, llLub;
    AppAlertDialog mandatoryFieldAlert;
    /**
     * Null until the matching dialog is first opened; after that each list keeps the user's check
     * marks and quantities across reopenings and is what partLub reads.
     */
    ArrayList<POJOItem> partsArrayList = null, lubsArrayList = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later lookup goes through fragmentView, so the init methods must run after this
        // inflate, and before setJobData, which writes into the fields they bind.
        fragmentView = inflater.inflate(R.layout.fragment_job_part3, container, false);
        ((MainActivity) getActivity()).showSync(false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        initViews();
        initColoredTextViews();

        jobDetail = new POJOJobDetail();
        // The record_id argument is required: getArguments() must be non-null here and again on
        // Next, when the same id is passed on.
        jobDetail = AppControl.getInstance().getAppDatabase().getJobDetail3(getArguments().getInt("record_id"));
        setJobData(jobDetail);

        // Kept in a field because onClick indexes it by spinner position to get the industry code.
        industryArrayList = AppControl.getInstance().getAppDatabase().getIndustry();

        setApplicationSpinner(spinnerApplication, industryArrayList);

        // One dialog is reused for every validation message; it shows a single button that only
        // dismisses it.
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
     * Labels above the inputs; when the matching field fails validation, their parent is asked to
     * bring them into view.
     */
    TextView tvHMR, tvHMRDate, tvCallerName, tvCallerMobile, tvOperatorName, tvOperatorMobile, tvAdviceToCustomer, tvCustomerComments, tvObservation;

    private void initColoredTextViews() {
        tvHMR = (TextView) fragmentView.findViewById(R.id.textViewHMR);
        tvHMRDate = (TextView) fragmentView.findViewById(R.id.textViewHMRDateText);
        tvCallerName = (TextView) fragmentView.findViewById(R.id.textViewCallerName);
        tvCallerMobile = (TextView) fragmentView.findViewById(R.id.textViewCallerMobile);
        tvOperatorName = (TextView) fragmentView.findViewById(R.id.textViewOperatorName);
        tvOperatorMobile = (TextView) fragmentView.findViewById(R.id.textViewOperatorMobile);
        tvAdviceToCustomer = (TextView) fragmentView.findViewById(R.id.textViewAdviceToCustomer);
        tvCustomerComments = (TextView) fragmentView.findViewById(R.id.textViewCustomerComments);
        tvObservation = (TextView) fragmentView.findViewById(R.id.textViewObservation);
    }


    /**
     * Adds names in list order, so spinner position i matches industryArrayList.get(i); an empty
     * list gives an empty spinner, which the check on Next rejects.
     */
    private void setApplicationSpinner(Spinner spinner, ArrayList<POJOIndustry> industryArrayList) {
        List<String> listType = new ArrayList<>();

        for (int i = 0; i < industryArrayList.size(); i++) {
            listType.add(industryArrayList.get(i).getIndName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Puts the placeholder text that onClick reads as "no date chosen", so changing this string
     * means changing that check too. Only caller name and mobile are prefilled from the stored
     * detail.
     */
    private void setJobData(POJOJobDetail jobDetail) {
        tvHmrDate.setText("Select Date");
        etCallerName.setText(jobDetail.getCallerName());
        etCallerMobile.setText(jobDetail.getCallerMobileNo());

    }

    private void initViews() {
        buttonNext = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonNext.setText(getString(R.string.button_next));
        buttonNext.setOnClickListener(this);

        spinnerApplication = (Spinner) fragmentView.findViewById(R.id.spinnerApplication);

        etHmr = (EditText) fragmentView.findViewById(R.id.editTextHMR);

        tvHmrDate = (TextView) fragmentView.findViewById(R.id.textViewHMRDate);
        tvHmrDate.setOnClickListener(this);

        etCallerName = (EditText) fragmentView.findViewById(R.id.editTextCallerName);
        etCallerMobile = (EditText) fragmentView.findViewById(R.id.editTextCallerMobile);

        etOperatorName = (EditText) fragmentView.findViewById(R.id.editTextOperatorName);
        etOperatorMobile = (EditText) fragmentView.findViewById(R.id.editTextOperatorMobile);

        cbSvr = (CheckBox) fragmentView.findViewById(R.id.checkBoxSvr);
        llSvr = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutSVR);
        etSvrObservation = (EditText) fragmentView.findViewById(R.id.editTextSvrObservation);

        tvSvrPartsReplaced = (TextView) fragmentView.findViewById(R.id.textViewSvrPartsReplaced);
        tvSvrPartsReplaced.setOnClickListener(this);
        tvSvrLubReplaced = (TextView) fragmentView.findViewById(R.id.textViewSvrLubReplaced);
        tvSvrLubReplaced.setOnClickListener(this);

        cbCheckList = (CheckBox) fragmentView.findViewById(R.id.checkBoxCheckList);
        llCheckList = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutCheckList);
        etAdviceToCustomer = (EditText) fragmentView.findViewById(R.id.editTextAdviceToCustomer);
        etCustomerComments = (EditText) fragmentView.findViewById(R.id.editTextCustomerComments);

        iv1 = (ImageView) fragmentView.findViewById(R.id.imageView1);
        iv2 = (ImageView) fragmentView.findViewById(R.id.imageView2);
        iv3 = (ImageView) fragmentView.findViewById(R.id.imageView3);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);

        etRemarks = (EditText) fragmentView.findViewById(R.id.editTextRemarks);

        llParts = (LinearLayout) fragmentView.findViewById(R.id.llParts);
        llLub = (LinearLayout) fragmentView.findViewById(R.id.llLub);

        // Both optional sections start hidden unless their box is already checked, and the
        // listeners below keep visibility in step with the box.
        if (!cbSvr.isChecked()) {
            llSvr.setVisibility(View.GONE);
        }
        if (!cbCheckList.isChecked()) {
            llCheckList.setVisibility(View.GONE);
        }

        cbSvr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llSvr.setVisibility(View.VISIBLE);
                } else {
                    llSvr.setVisibility(View.GONE);
                }
            }
        });

        cbCheckList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llCheckList.setVisibility(View.VISIBLE);
                } else {
                    llCheckList.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Checks run in a fixed order and stop at the first failure, which shows its message and
        // returns without saving or navigating. For example, a blank HMR together with a blank
        // caller name reports only the HMR.
        if (v == buttonNext) {
            if (etHmr.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter HMR.");
                mandatoryFieldAlert.show();
                // requestChildFocus on the label's parent asks it to scroll the label into view
                // while the alert is shown.
                tvHMR.getParent().requestChildFocus(tvHMR, tvHMR);
                return;
            } else if (tvHmrDate.getText().toString().trim().equals("Select Date")) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select date.");
                mandatoryFieldAlert.show();
                return;
            } else if (etCallerName.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter caller name.");
                mandatoryFieldAlert.show();
                tvCallerName.getParent().requestChildFocus(tvCallerName, tvCallerName);
                return;
            } else if (etCallerMobile.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter caller mobile.");
                mandatoryFieldAlert.show();
                tvCallerMobile.getParent().requestChildFocus(tvCallerMobile, tvCallerMobile);
                return;
            } else if (etCallerMobile.getText().toString().trim().length() != 10) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter 10 digit caller mobile.");
                mandatoryFieldAlert.show();
                tvCallerMobile.getParent().requestChildFocus(tvCallerMobile, tvCallerMobile);
                return;
            } else if (etOperatorName.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter operator name.");
                mandatoryFieldAlert.show();
                tvOperatorName.getParent().requestChildFocus(tvOperatorName, tvOperatorName);
                return;
            } else if (etOperatorMobile.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter operator mobile.");
                mandatoryFieldAlert.show();
                tvOperatorMobile.getParent().requestChildFocus(tvOperatorMobile, tvOperatorMobile);
                return;
            } else if (etOperatorMobile.getText().toString().trim().length() != 10) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter 10 digit operator mobile.");
                mandatoryFieldAlert.show();
                tvOperatorMobile.getParent().requestChildFocus(tvOperatorMobile, tvOperatorMobile);
                return;
            } else if (cbSvr.isChecked() && etSvrObservation.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter observation.");
                mandatoryFieldAlert.show();
                tvObservation.getParent().requestChildFocus(tvObservation, tvObservation);
                return;
            } else if (etAdviceToCustomer.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter advice to customer.");
                mandatoryFieldAlert.show();
                tvAdviceToCustomer.getParent().requestChildFocus(tvAdviceToCustomer, tvAdviceToCustomer);
                return;
            } else if (etCustomerComments.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter customer comments.");
                mandatoryFieldAlert.show();
                tvCustomerComments.getParent().requestChildFocus(tvCustomerComments, tvCustomerComments);
                return;
            } else if (spinnerApplication.getSelectedItemPosition() < 0 || spinnerApplication.getSelectedItemPosition() >= industryArrayList.size()) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select application.");
                mandatoryFieldAlert.show();
                return;
            } else {
                // Mobile numbers are stored trimmed, while names, remarks, advice and comments
                // keep their raw text.
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("JobDetailsId", jobDetail.getJobDetailsId());
                    jsonObject.put("HMR", etHmr.getText().toString());
                    jsonObject.put("HMRDate", DateConverter.addT(tvHmrDate.getText().toString()));
                    // The spinner position indexes industryArrayList directly, which works because
                    // setApplicationSpinner adds the names in list order. The check above stops
                    // an empty list, which leaves no valid position.
                    jsonObject.put("IndustryCodeId", industryArrayList.get(spinnerApplication.getSelectedItemPosition()).getIndCode());
                    jsonObject.put("CallerName", etCallerName.getText().toString());
                    jsonObject.put("CallerMobileNo", etCallerMobile.getText().toString().trim());
                    jsonObject.put("OperatorName", etOperatorName.getText().toString());
                    jsonObject.put("OperatorMobileNo", etOperatorMobile.getText().toString().trim());
                    jsonObject.put("C_Remarks", etRemarks.getText().toString());
                    jsonObject.put("AdviceToCustomer", etAdviceToCustomer.getText().toString());
                    jsonObject.put("CustomerComments", etCustomerComments.getText().toString());
                    jsonObject.put("OtherLubReplaced", otherLub);
                    jsonObject.put("OtherPartsReplaced", otherParts);

                    // Each slot becomes a Base64 string or an empty string, so all three image
                    // keys are present whether or not a photo was taken.
                    if (bitmapCheckList1 != null) {
                        jsonObject.put("C_Image1", ImageConversion.encodeToBase64(bitmapCheckList1));
                    } else {
                        jsonObject.put("C_Image1", "");
                    }
                    if (bitmapCheckList2 != null) {
                        jsonObject.put("C_Image2", ImageConversion.encodeToBase64(bitmapCheckList2));
                    } else {
                        jsonObject.put("C_Image2", "");
                    }
                    if (bitmapCheckList3 != null) {
                        jsonObject.put("C_Image3", ImageConversion.encodeToBase64(bitmapCheckList3));
                    } else {
                        jsonObject.put("C_Image3", "");
                    }

                    // Adds the SVR fields and ListOfReplaceItems and saves the result to
                    // preferences. A JSONException earlier in this block skips this call, but the
                    // navigation below still happens.
                    partLub(partsArrayList, lubsArrayList, cbSvr.isChecked(), jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AppControl.getInstance().hideKeybooard(true);
                Bundle args = new Bundle();
                // Forwards the same record id so the next step loads the same job.
                args.putInt("record_id", getArguments().getInt("record_id"));
                ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).fragmentJobPart4, args);
            }
        }

        // The chosen date string goes straight into the date text, which is then read back on
        // Next.
        if (v == tvHmrDate) {
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            datePickerFragment.setListener(new DatePickerFragment.DateSelected() {
                @Override
                public void onDateSelected(String date) {
                    tvHmrDate.setText(date);
                }
            });
        }

        if (v == tvSvrPartsReplaced) {
            // Loaded from the database only once; later openings reuse this list, so earlier check
            // marks and quantities show again.
            if (partsArrayList == null)
                partsArrayList = AppControl.getInstance().getAppDatabase().getItems(1);

            final ListDialog listDialog = new ListDialog(getActivity());
            listDialog.setTitle("Parts");
            listDialog.setListData(partsArrayList);
            listDialog.show();
            listDialog.setListenerForList(new ListDialog.GetListOnButtonClickListener() {
                @Override
                public void onOkClick(ArrayList<POJOItem> arrayList, String other) {
                    listDialog.dismiss();

                    otherParts = other;
                    // The list returned by the dialog replaces the field, so partLub sees these
                    // selections.
                    partsArrayList = arrayList;

                    llParts.removeAllViews();
                    for (int i = 0; i < partsArrayList.size(); i++) {

                        // A checked item with no quantity is unchecked here, so partLub, which
                        // tests only isCheck, leaves it out. An item checked with quantity "0"
                        // stays checked but gets no summary row.
                        if (partsArrayList.get(i).isCheck() && StringUtils.isNullOrEmpty(partsArrayList.get(i).getQty())) {
                            partsArrayList.get(i).setCheck(false);
                        }

                        // Each summary row reads "name - qty"; for example, an item with quantity
                        // 2 shows as its name followed by " - 2".
                        if (partsArrayList.get(i).isCheck() && !StringUtils.isNullOrEmpty(partsArrayList.get(i).getQty()) && !partsArrayList.get(i).getQty().equals("0")) {
                            TextViewTtillium tv = new TextViewTtillium(getActivity());
                            tv.setText(partsArrayList.get(i).getItemName() + " - " + partsArrayList.get(i).getQty());
                            tv.setTextSize(12);
                            tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                            llParts.addView(tv);

                        }
                    }
                    // Non-empty other text adds one row, so llParts can have children even when no
                    // list item is checked; partLub uses this child count to choose its branch.
                    if (other.length() != 0) {
                        TextViewTtillium tv = new TextViewTtillium(getActivity());
                        tv.setText("Other - " + other);
                        tv.setTextSize(12);
                        tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                        llParts.addView(tv);
                    }
                }

            });
        }

        // Follows the parts flow, with its own list, other text and summary layout.
        if (v == tvSvrLubReplaced) {

            if (lubsArrayList == null)
                lubsArrayList = AppControl.getInstance().getAppDatabase().getItems(3);

            final ListDialog listDialog = new ListDialog(getActivity());
            listDialog.setTitle("Lubs");
            listDialog.setListData(lubsArrayList);
            listDialog.show();
            listDialog.setListenerForList(new ListDialog.GetListOnButtonClickListener() {
                @Override
                public void onOkClick(ArrayList<POJOItem> selectedArrayList, String other) {
                    listDialog.dismiss();

                    otherLub = other;
                    // Replacing the field lets partLub read the lubricant selections made in this
                    // dialog.
                    lubsArrayList = selectedArrayList;

                    llLub.removeAllViews();

                    for (int i = 0; i < lubsArrayList.size(); i++) {

                        // Same rule as for parts: an item checked without a quantity is unchecked
                        // and is neither shown nor sent.
                        if (lubsArrayList.get(i).isCheck() && StringUtils.isNullOrEmpty(lubsArrayList.get(i).getQty())) {
                            lubsArrayList.get(i).setCheck(false);
                        }

                        if (lubsArrayList.get(i).isCheck() && !StringUtils.isNullOrEmpty(lubsArrayList.get(i).getQty()) && !lubsArrayList.get(i).getQty().equals("0")) {
                            TextViewTtillium tv = new TextViewTtillium(getActivity());
                            tv.setText(lubsArrayList.get(i).getItemName() + " - " + lubsArrayList.get(i).getQty());
                            tv.setTextSize(12);
                            tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                            llLub.addView(tv);

                        }
                    }
                    // The other text gets its own row, which counts as a child of llLub in
                    // partLub.
                    if (other.length() != 0) {
                        TextViewTtillium tv = new TextViewTtillium(getActivity());
                        tv.setText("Other - " + other);
                        tv.setTextSize(12);
                        tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                        llLub.addView(tv);
                    }
                }

            });
        }

        // Each image view starts a capture with its own request code, which onActivityResult maps
        // back to the same slot.
        if (v == iv1) {
            openCamera(REQUEST_IMAGE_CAPTURE1);
        }

        if (v == iv2) {
            openCamera(REQUEST_IMAGE_CAPTURE2);
        }

        if (v == iv3) {
            openCamera(REQUEST_IMAGE_CAPTURE3);
        }
    }

    /**
     * Distinct codes let each result land in the matching bitmap and image view.
     */
    static final int REQUEST_IMAGE_CAPTURE1 = 1;
    static final int REQUEST_IMAGE_CAPTURE2 = 2;
    static final int REQUEST_IMAGE_CAPTURE3 = 3;

    /**
     * The capture starts only when some activity can handle the intent; otherwise the tap does
     * nothing.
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

        // With no output location set, the camera returns a small thumbnail in the "data" extra,
        // and that thumbnail is what gets encoded on Next. A cancelled capture leaves the earlier
        // bitmap in place.
        if (requestCode == REQUEST_IMAGE_CAPTURE1 && resultCode == getActivity().RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmapCheckList1 = (Bitmap) extras.get("data");

            iv1.setImageBitmap(bitmapCheckList1);
        }

        if (requestCode == REQUEST_IMAGE_CAPTURE2 && resultCode == getActivity().RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmapCheckList2 = (Bitmap) extras.get("data");
            iv2.setImageBitmap(bitmapCheckList2);
        }

        if (requestCode == REQUEST_IMAGE_CAPTURE3 && resultCode == getActivity().RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmapCheckList3 = (Bitmap) extras.get("data");
            iv3.setImageBitmap(bitmapCheckList3);
        }
    }

    /**
     * Finishes the payload built on Next: sets the SVR fields, builds ListOfReplaceItems and saves
     * the JSON text to preferences. Because it runs after the main puts, this branch decides the
     * final values of OtherPartsReplaced and OtherLubReplaced.
     */
    void partLub(ArrayList<POJOItem> parts, ArrayList<POJOItem> lubs, boolean isSvrChecked, JSONObject mainJson) {
        JSONArray partLub = new JSONArray();
        JSONObject j;
        try {
            if (isSvrChecked) {

                mainJson.put("IsSVRObservation", 1);
                mainJson.put("SVRObservation", etSvrObservation.getText().toString());
                mainJson.put("OtherPartsReplaced", otherParts);
                mainJson.put("OtherLubReplaced", otherLub);

                // No summary rows means a single zero entry with an empty tag stands in for parts.
                // When rows exist, partsArrayList is non-null, because rows are added only after a
                // dialog OK has assigned it.
                if (llParts.getChildCount() == 0) {
                    j = new JSONObject();
                    j.put("ItemReplaceId", 0);
                    j.put("Quantity", 0);
                    j.put("TagType", "");
                    partLub.put(j);
                } else {
                    // Example: part A checked with quantity "2", part B unchecked and no lubricant
                    // rows give two entries: A with TagType PARTS and Quantity "2", then the zero
                    // entry for lubricants.
                    for (int i = 0; i < parts.size(); i++) {
                        if (parts.get(i).isCheck()) {
                            j = new JSONObject();
                            j.put("ItemReplaceId", parts.get(i).getItemId());
                            j.put("Quantity", parts.get(i).getQty());
                            j.put("TagType", "Parts".toUpperCase());

                            partLub.put(j);
                        }
                    }
                }

                // The lubricant half is decided separately, so the list can mix real part entries
                // with a zero lubricant entry, or the reverse.
                if (llLub.getChildCount() == 0) {
                    j = new JSONObject();
                    j.put("ItemReplaceId", 0);
                    j.put("Quantity", 0);
                    j.put("TagType", "");
                    partLub.put(j);
                } else {
                    for (int i = 0; i < lubs.size(); i++) {
                        if (lubs.get(i).isCheck()) {
                            j = new JSONObject();
                            j.put("ItemReplaceId", lubs.get(i).getItemId());
                            j.put("Quantity", lubs.get(i).getQty());
                            j.put("TagType", "Lubs".toUpperCase());
                            partLub.put(j);
                        }
                    }
                }
            } else {
                mainJson.put("IsSVRObservation", 0);
                mainJson.put("SVRObservation", "");
                mainJson.put("OtherPartsReplaced", "");
                mainJson.put("OtherLubReplaced", "");

                j = new JSONObject();
                j.put("ItemReplaceId", 0);
                j.put("Quantity", 0);
                j.put("TagType", "");

                partLub.put(j);
            }

            mainJson.put("ListOfReplaceItems", partLub);

        } catch (JSONException e) {
            // The preference write below still runs after a JSON error and saves whatever was put
            // before the failure.
            e.printStackTrace();
        }

        // Stored in preferences without the closing brace of the JSON object
        AppControl.getInstance().getAppPreference().setCallData1(mainJson.toString().substring(0, mainJson.toString().length() - 1));
    }
}
