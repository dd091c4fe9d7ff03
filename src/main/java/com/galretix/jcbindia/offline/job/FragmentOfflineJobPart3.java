/*
 * Fragment for the third step of editing an offline job record. It parses the JSON string passed
 * in its arguments under "offline_data" and uses it to fill the form inputs, the industry spinner,
 * three photo slots and the parts and lubs lists, which the user can then change. The parts and
 * lubs items are loaded from the app database on demand. fillData, the two list dialogs,
 * showPartLubView and partLub all read and mark those same POJOItem lists and the otherParts and
 * otherLub texts. Pressing next runs the mandatory-field checks in a fixed order and builds a new
 * JSON object from the form, which partLub writes to the app preferences before the fourth-step
 * fragment is shown. Photo slots are filled from the loaded strings or from camera results
 * delivered to onActivityResult.
 */
package com.galretix.jcbindia.offline.job;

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
 * Registers itself as the click listener for the next button, the date label, both replaced-item
 * rows and the three images, so every click arrives in onClick and is routed by comparing view
 * references.
 */
public class FragmentOfflineJobPart3 extends Fragment implements View.OnClickListener {
    /**
     * Root inflated in onCreateView. initViews and initColoredTextViews look up children from it,
     * so they can only run after inflation.
     */
    View fragmentView;
    /**
     * Read from the loaded JSON and written back unchanged under JobDetailsId when the form is
     * saved.
     */
    String jobDetailId;
    Button buttonNext;
    /**
     * One dialog is reused for every validation message; setDialog replaces its text before each
     * show.
     */
    AppAlertDialog mandatoryFieldAlert;
    /**
     * Adapter positions follow this list's order, so spinner position i always refers to
     * industryArrayList.get(i), both when selecting a loaded code and when saving.
     */
    ArrayList<POJOIndustry> industryArrayList;
    Spinner spinnerApplication;
    EditText etHmr;
    TextView tvHmrDate;
    EditText etCallerName;
    EditText etCallerMobile;
    EditText etOperatorName;
    EditText etOperatorMobile;
    EditText etAdviceToCustomer;
    EditText etCustomerComments;
    EditText etRemarks;
    CheckBox cbSvr;
    LinearLayout llSvr;
    EditText etSvrObservation;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    CheckBox cbCheckList;
    LinearLayout llCheckList;
    TextView tvSvrPartsReplaced;
    TextView tvSvrLubReplaced;
    /**
     * Labels beside the inputs; onClick uses them only as focus targets when a check fails.
     */
    TextView tvHMR, tvCallerName, tvCallerMobile, tvOperatorName, tvOperatorMobile, tvAdviceToCustomer, tvCustomerComments, tvObservation;
    /**
     * Request codes passed to the camera intent; onActivityResult uses them to pick which of the
     * three slots receives the photo.
     */
    static final int REQUEST_IMAGE_CAPTURE1 = 1;
    static final int REQUEST_IMAGE_CAPTURE2 = 2;
    static final int REQUEST_IMAGE_CAPTURE3 = 3;
    /**
     * Null means the slot has no photo, and it is then saved as an empty string; a non-null bitmap
     * is Base64-encoded on save.
     */
    Bitmap bitmapCheckList1, bitmapCheckList2, bitmapCheckList3;
    /**
     * Set from the list dialogs, and by fillData from the loaded "other" text that it also shows
     * in the rows.
     */
    String otherLub = "";
    /**
     * Written under OtherPartsReplaced in onClick and again in partLub, where it is replaced by an
     * empty string if the SVR box is unchecked.
     */
    String otherParts = "";
    /**
     * Both lists stay null until fillData loads them (only when the saved SVR flag is 1) or the
     * matching row is first tapped. A dialog may replace a list with the one it returns.
     */
    ArrayList<POJOItem> partsArrayList = null;
    ArrayList<POJOItem> lubsArrayList = null;
    POJOJobDetail jobDetail;
    /**
     * Each holds one row per checked item with a quantity, plus an optional Other row; partLub
     * uses their child counts to decide whether to send a placeholder entry.
     */
    LinearLayout llParts, llLub;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the fragment manager, which adds the
        // returned view itself.
        fragmentView = inflater.inflate(R.layout.fragment_job_part3, container, false);

        ((MainActivity) (getActivity())).showSync(false);
        ((MainActivity) (getActivity())).toolbarEnable(false);

        // Views must be looked up before fillData runs, because fillData writes into them.
        initViews();
        initColoredTextViews();

        // Loaded before fillData, because fillData searches this list for the saved industry code.
        industryArrayList = AppControl.getInstance().getAppDatabase().getIndustry();
        setApplicationSpinner(spinnerApplication, industryArrayList);

        // A single-button alert whose only button dismisses it; validation failures reuse it.
        mandatoryFieldAlert = new AppAlertDialog(getActivity());
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });

        // The arguments must carry the saved record under "offline_data"; onClick later passes
        // that same string on unchanged.
        fillData(getArguments().getString("offline_data"));

        return fragmentView;
    }

    /**
     * Fills the form from the saved JSON. Every getString or getInt call throws JSONException when
     * its key is missing, and the single catch then ends the method, so fields read before the
     * missing key are filled and the rest keep their defaults. For example, without "CallerName"
     * the HMR and date are set, but nothing from the caller name onward is.
     */
    private void fillData(String offline_data) {
        Log.e("off", offline_data);

        JSONObject data;
        int i;
        try {
            data = new JSONObject(offline_data);

            jobDetailId = data.getString("JobDetailsId");
            etHmr.setText(data.getString("HMR"));
            // removeT is the counterpart of the addT that onClick applies before saving, so the
            // date round-trips through both.
            tvHmrDate.setText(DateConverter.removeT(data.getString("HMRDate")));
            etCallerName.setText(data.getString("CallerName"));
            etCallerMobile.setText(data.getString("CallerMobileNo"));
            etOperatorName.setText(data.getString("OperatorName"));
            etOperatorMobile.setText(data.getString("OperatorMobileNo"));
            etRemarks.setText(data.getString("C_Remarks"));
            etAdviceToCustomer.setText(data.getString("AdviceToCustomer"));
            etCustomerComments.setText(data.getString("CustomerComments"));
            // Linear search that selects the first industry whose code equals the saved
            // IndustryCodeId. If none matches, the spinner keeps its default position.
            for (i = 0; i < industryArrayList.size(); i++) {
                if (industryArrayList.get(i).getIndCode() == data.getInt("IndustryCodeId")) {
                    spinnerApplication.setSelection(i);
                    break;
                }
            }

            // An empty string means no photo. Decoded bitmaps are also kept in the fields, so
            // saving again without retaking the photo re-encodes the same image.
            if (data.getString("C_Image1").length() != 0) {
                bitmapCheckList1 = ImageConversion.convertToBitmap(data.getString("C_Image1"));
                iv1.setImageBitmap(bitmapCheckList1);
            }

            if (data.getString("C_Image2").length() != 0) {
                bitmapCheckList2 = ImageConversion.convertToBitmap(data.getString("C_Image2"));
                iv2.setImageBitmap(bitmapCheckList2);
            }

            if (data.getString("C_Image3").length() != 0) {
                bitmapCheckList3 = ImageConversion.convertToBitmap(data.getString("C_Image3"));
                iv3.setImageBitmap(bitmapCheckList3);
            }

            // Only a flag of 1 opens the SVR section and loads the item lists. Any other value
            // hides it, and the lists stay null until a row is tapped.
            if (data.getInt("IsSVRObservation") == 1) {
                cbSvr.setChecked(true);
                llSvr.setVisibility(View.VISIBLE);
                etSvrObservation.setText(data.getString("SVRObservation"));

                JSONArray partLub = data.getJSONArray("ListOfReplaceItems");
                // Keeps a list that has already been loaded, so the checks and quantities already
                // on its items are not lost.
                if (partsArrayList == null)
                    partsArrayList = AppControl.getInstance().getAppDatabase().getItems(1);

                if (lubsArrayList == null)
                    lubsArrayList = AppControl.getInstance().getAppDatabase().getItems(3);

                JSONObject j1;
                // Each saved entry is tested against both lists, and its TagType decides which one
                // can match. For example, {"TagType":"Parts","ItemReplaceId":12,"Quantity":"2"}
                // marks parts item 12 as checked with quantity "2", and the lubs loop skips it. A
                // placeholder entry with TagType "" matches neither list.
                for (i = 0; i < partLub.length(); i++) {
                    j1 = partLub.getJSONObject(i);

                    for (int j = 0; j < partsArrayList.size(); j++) {
                        // Lowercasing both sides and then using equalsIgnoreCase makes the test
                        // case-insensitive, so the "PARTS" that partLub writes matches. The loop
                        // does not break, so every item with that id is marked.
                        if (j1.getString("TagType").toLowerCase().equalsIgnoreCase("PARTS".toLowerCase()) && partsArrayList.get(j).getItemId() == j1.getInt("ItemReplaceId")) {
                            POJOItem pojoItem = partsArrayList.get(j);
                            pojoItem.setCheck(true);
                            pojoItem.setQty(j1.getString("Quantity"));
                        }
                    }

                    for (int j = 0; j < lubsArrayList.size(); j++) {
                        if (j1.getString("TagType").toLowerCase().equalsIgnoreCase("LUBS".toLowerCase()) && lubsArrayList.get(j).getItemId() == j1.getInt("ItemReplaceId")) {
                            POJOItem pojoItem = lubsArrayList.get(j);
                            pojoItem.setCheck(true);
                            pojoItem.setQty(j1.getString("Quantity"));
                        }
                    }
                }

                // Kept in the fields so they are saved again unless a list dialog replaces them.
                otherLub = data.getString("OtherLubReplaced");
                otherParts = data.getString("OtherPartsReplaced");
                showPartLubView(data.getString("OtherLubReplaced"), data.getString("OtherPartsReplaced"));

            } else {
                cbSvr.setChecked(false);
                llSvr.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a row for each checked item with a quantity, then an optional Other row, for both
     * lists. It appends without clearing, relying on the layouts being freshly inflated. Both
     * lists must be non-null, which fillData ensures before calling it.
     */
    private void showPartLubView(String otherLubReplaced, String otherPartsReplaced) {
        int i;
        TextViewTtillium tv;
        for (i = 0; i < partsArrayList.size(); i++) {
            // A checked item without a quantity is unchecked here, so partLub and later dialogs
            // also treat it as not replaced.
            if (partsArrayList.get(i).isCheck() && partsArrayList.get(i).getQty() == null) {
                partsArrayList.get(i).setCheck(false);
            }

            if (partsArrayList.get(i).isCheck() && partsArrayList.get(i).getQty() != null) {
                tv = new TextViewTtillium(getActivity());
                // Row text is name and quantity, for example "Filter - 2".
                tv.setText(partsArrayList.get(i).getItemName() + " - " + partsArrayList.get(i).getQty());
                tv.setTextSize(12);
                tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                llParts.addView(tv);
            }
        }
        // The Other row always comes after the item rows, for example "Other - hose".
        if (otherPartsReplaced.length() != 0) {
            tv = new TextViewTtillium(getActivity());
            tv.setText("Other" + " - " + otherPartsReplaced);
            tv.setTextSize(12);
            tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
            llParts.addView(tv);
        }


        // Same rules as the parts loop, applied to the lubs list and layout.
        for (i = 0; i < lubsArrayList.size(); i++) {
            if (lubsArrayList.get(i).isCheck() && lubsArrayList.get(i).getQty() == null) {
                lubsArrayList.get(i).setCheck(false);
            }

            if (lubsArrayList.get(i).isCheck() && lubsArrayList.get(i).getQty() != null) {
                tv = new TextViewTtillium(getActivity());
                tv.setText(lubsArrayList.get(i).getItemName() + " - " + lubsArrayList.get(i).getQty());
                tv.setTextSize(12);
                tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                llLub.addView(tv);
            }
        }

        if (otherLubReplaced.length() != 0) {
            tv = new TextViewTtillium(getActivity());
            tv.setText("Other" + " - " + otherLubReplaced);
            tv.setTextSize(12);
            tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
            llLub.addView(tv);
        }
    }

    /**
     * These labels are only targets for requestChildFocus when a check in onClick fails.
     */
    private void initColoredTextViews() {
        tvHMR = ((TextView) fragmentView.findViewById(R.id.textViewHMR));
        tvCallerName = ((TextView) fragmentView.findViewById(R.id.textViewCallerName));
        tvCallerMobile = ((TextView) fragmentView.findViewById(R.id.textViewCallerMobile));
        tvOperatorName = ((TextView) fragmentView.findViewById(R.id.textViewOperatorName));
        tvOperatorMobile = ((TextView) fragmentView.findViewById(R.id.textViewOperatorMobile));
        tvAdviceToCustomer = ((TextView) fragmentView.findViewById(R.id.textViewAdviceToCustomer));
        tvCustomerComments = ((TextView) fragmentView.findViewById(R.id.textViewCustomerComments));
        tvObservation = ((TextView) fragmentView.findViewById(R.id.textViewObservation));
    }

    /**
     * Fills the spinner with industry names in list order; the parameter hides the field of the
     * same name. With an empty list the spinner has no items and reports position -1, which the
     * check in onClick rejects.
     */
    private void setApplicationSpinner(Spinner spinner, ArrayList<POJOIndustry> industryArrayList) {
        List<String> listType = new ArrayList<String>();

        for (int i = 0; i < industryArrayList.size(); i++) {
            listType.add(industryArrayList.get(i).getIndName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Looks up every input and registers this fragment as the listener for the clickable views.
     * The checkbox listeners set here only toggle section visibility.
     */
    private void initViews() {
        // The shared button is relabelled as the next button.
        buttonNext = ((Button) fragmentView.findViewById(R.id.buttonCommmon));
        buttonNext.setText(getString(R.string.button_next));
        buttonNext.setOnClickListener(this);

        spinnerApplication = ((Spinner) fragmentView.findViewById(R.id.spinnerApplication));
        etHmr = ((EditText) fragmentView.findViewById(R.id.editTextHMR));
        tvHmrDate = ((TextView) fragmentView.findViewById(R.id.textViewHMRDate));
        tvHmrDate.setOnClickListener(this);

        etCallerName = ((EditText) fragmentView.findViewById(R.id.editTextCallerName));
        etCallerMobile = ((EditText) fragmentView.findViewById(R.id.editTextCallerMobile));
        etOperatorName = ((EditText) fragmentView.findViewById(R.id.editTextOperatorName));
        etOperatorMobile = ((EditText) fragmentView.findViewById(R.id.editTextOperatorMobile));
        cbSvr = ((CheckBox) fragmentView.findViewById(R.id.checkBoxSvr));
        llSvr = ((LinearLayout) fragmentView.findViewById(R.id.linearLayoutSVR));
        etSvrObservation = ((EditText) fragmentView.findViewById(R.id.editTextSvrObservation));
        tvSvrPartsReplaced = ((TextView) fragmentView.findViewById(R.id.textViewSvrPartsReplaced));
        tvSvrPartsReplaced.setOnClickListener(this);
        tvSvrLubReplaced = ((TextView) fragmentView.findViewById(R.id.textViewSvrLubReplaced));
        tvSvrLubReplaced.setOnClickListener(this);
        cbCheckList = ((CheckBox) fragmentView.findViewById(R.id.checkBoxCheckList));
        llCheckList = ((LinearLayout) fragmentView.findViewById(R.id.linearLayoutCheckList));
        etAdviceToCustomer = ((EditText) fragmentView.findViewById(R.id.editTextAdviceToCustomer));
        etCustomerComments = ((EditText) fragmentView.findViewById(R.id.editTextCustomerComments));
        iv1 = ((ImageView) fragmentView.findViewById(R.id.imageView1));
        iv2 = ((ImageView) fragmentView.findViewById(R.id.imageView2));
        iv3 = ((ImageView) fragmentView.findViewById(R.id.imageView3));
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        etRemarks = ((EditText) fragmentView.findViewById(R.id.editTextRemarks));
        llParts = (LinearLayout) fragmentView.findViewById(R.id.llParts);
        llLub = (LinearLayout) fragmentView.findViewById(R.id.llLub);

        // Sets the starting visibility to match each checkbox. Later changes go through the
        // listeners, including the setChecked call in fillData, which also sets visibility
        // directly.
        if (!cbSvr.isChecked())
            llSvr.setVisibility(View.GONE);

        if (!cbCheckList.isChecked())
            llCheckList.setVisibility(View.GONE);

        // Hiding the SVR section keeps whatever was entered in it, but partLub sends blanks
        // whenever the box is unchecked.
        cbSvr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llSvr.setVisibility(View.VISIBLE);
                } else {
                    llSvr.setVisibility(View.GONE);
                }
            }
        });

        // Only shows or hides the photo section; the photos are saved whatever its state.
        cbCheckList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llCheckList.setVisibility(View.VISIBLE);
                } else {
                    llCheckList.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Checks run in this order, and the first failure shows its message, brings its label into
        // focus and returns without saving or navigating.
        if (view == buttonNext) {
            if (etHmr.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter HMR.");
                mandatoryFieldAlert.show();

                tvHMR.getParent().requestChildFocus(tvHMR, tvHMR);
                return;
            }

            if (etCallerName.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter caller name.");
                mandatoryFieldAlert.show();

                tvCallerName.getParent().requestChildFocus(tvCallerName, tvCallerName);
                return;
            }

            if (etCallerMobile.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter caller mobile.");
                mandatoryFieldAlert.show();

                tvCallerMobile.getParent().requestChildFocus(tvCallerMobile, tvCallerMobile);
                return;
            }

            // Only the trimmed length is compared, so any 10 characters pass; " 98765 43210 "
            // trims to 11 characters and is rejected.
            if (etCallerMobile.getText().toString().trim().length() != 10) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter 10 digit caller mobile.");
                mandatoryFieldAlert.show();

                tvCallerMobile.getParent().requestChildFocus(tvCallerMobile, tvCallerMobile);
                return;
            }

            if (etOperatorName.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter operator name.");
                mandatoryFieldAlert.show();

                tvOperatorName.getParent().requestChildFocus(tvOperatorName, tvOperatorName);
                return;
            }

            if (etOperatorMobile.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter operator mobile.");
                mandatoryFieldAlert.show();

                tvOperatorMobile.getParent().requestChildFocus(tvOperatorMobile, tvOperatorMobile);
                return;
            }

            if (etOperatorMobile.getText().toString().trim().length() != 10) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter 10 digit operator mobile.");
                mandatoryFieldAlert.show();

                tvOperatorMobile.getParent().requestChildFocus(tvOperatorMobile, tvOperatorMobile);
                return;
            }

            if (etAdviceToCustomer.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter advice to customer.");
                mandatoryFieldAlert.show();

                tvAdviceToCustomer.getParent().requestChildFocus(tvAdviceToCustomer, tvAdviceToCustomer);
                return;
            }

            if (etCustomerComments.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter customer comments.");
                mandatoryFieldAlert.show();

                tvCustomerComments.getParent().requestChildFocus(tvCustomerComments, tvCustomerComments);
                return;
            }

            // An observation is required only while the SVR box is checked.
            if (cbSvr.isChecked() && etSvrObservation.getText().toString().trim().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter observation.");
                mandatoryFieldAlert.show();

                tvObservation.getParent().requestChildFocus(tvObservation, tvObservation);
                return;
            }

            // The position is -1 only when the spinner has no items.
            if (spinnerApplication.getSelectedItemPosition() < 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select application.");
                mandatoryFieldAlert.show();
                return;
            }

            // Mobile numbers are stored trimmed; the other texts are stored exactly as typed.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("JobDetailsId", jobDetailId);
                jsonObject.put("HMR", etHmr.getText().toString());
                // addT undoes the removeT applied when the date was loaded.
                jsonObject.put("HMRDate", DateConverter.addT(tvHmrDate.getText().toString()));
                jsonObject.put("IndustryCodeId", industryArrayList.get(spinnerApplication.getSelectedItemPosition()).getIndCode());
                jsonObject.put("CallerName", etCallerName.getText().toString());
                jsonObject.put("CallerMobileNo", etCallerMobile.getText().toString().trim());
                jsonObject.put("OperatorName", etOperatorName.getText().toString());
                jsonObject.put("OperatorMobileNo", etOperatorMobile.getText().toString().trim());
                jsonObject.put("C_Remarks", etRemarks.getText().toString());
                jsonObject.put("AdviceToCustomer", etAdviceToCustomer.getText().toString());
                jsonObject.put("CustomerComments", etCustomerComments.getText().toString());
                // partLub writes these two keys again, so its values are the ones that end up in
                // the stored JSON.
                jsonObject.put("OtherLubReplaced", otherLub);
                jsonObject.put("OtherPartsReplaced", otherParts);
                // Empty strings for absent photos match the length check in fillData, so such
                // slots stay empty when the record is reloaded.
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

                // Adds the SVR fields and ListOfReplaceItems, then stores the result in the
                // preferences.
                partLub(partsArrayList, lubsArrayList, cbSvr.isChecked(), jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppControl.getInstance().hideKeybooard(true);

            // The next fragment receives dbId and the original offline_data string from this
            // fragment's arguments, not the JSON built above; the edited values are kept through
            // the preference write in partLub.
            Bundle args = new Bundle();
            args.putLong("dbId", getArguments().getLong("dbId"));
            args.putString("offline_data", getArguments().getString("offline_data"));
            ((MainActivity) getActivity()).displayView(new FragmentOfflineJobPart4(), args);
        }

        if (view == tvHmrDate) {
            // The picker's listener writes the chosen string straight into the label, which is
            // what addT receives on save.
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            datePickerFragment.setListener(new DatePickerFragment.DateSelected() {
                @Override
                public void onDateSelected(String date) {
                    tvHmrDate.setText(date);
                }
            });
        }

        // The dialog gets the same list object, so the checks and quantities already set on its
        // items are shown in it.
        if (view == tvSvrPartsReplaced) {
            if (partsArrayList == null)
                partsArrayList = AppControl.getInstance().getAppDatabase().getItems(1);

            final ListDialog listDialog = new ListDialog(getActivity());
            listDialog.setTitle("Parts");
            listDialog.setListData(partsArrayList);
            listDialog.show();
            listDialog.setListenerForList(new ListDialog.GetListOnButtonClickListener() {
                @Override
                public void onOkClick(ArrayList<POJOItem> partslub, String other) {
                    listDialog.dismiss();
                    otherParts = other;
                    partsArrayList = partslub;
                    TextViewTtillium tv;

                    llParts.removeAllViews();

                    for (int i = 0; i < partsArrayList.size(); i++) {
                        // As in showPartLubView, a checked item without a quantity is unchecked,
                        // so it gets no row and is not saved.
                        if (partsArrayList.get(i).isCheck() && partsArrayList.get(i).getQty() == null) {
                            partsArrayList.get(i).setCheck(false);
                        }

                        if (partsArrayList.get(i).isCheck() && partsArrayList.get(i).getQty() != null) {
                            tv = new TextViewTtillium(getActivity());
                            tv.setText(partsArrayList.get(i).getItemName() + " - " + partsArrayList.get(i).getQty());
                            tv.setTextSize(12);
                            tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                            llParts.addView(tv);
                        }
                    }


                    // The Other row is added only for non-empty text, after the item rows.
                    if (other.length() != 0) {
                        tv = new TextViewTtillium(getActivity());
                        tv.setText("Other" + " - " + other);
                        tv.setTextSize(12);
                        tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                        llParts.addView(tv);
                    }
                }
            });
        }

        // Same flow as the parts dialog, applied to the lubs list, otherLub and llLub.
        if (view == tvSvrLubReplaced) {
            if (lubsArrayList == null)
                lubsArrayList = AppControl.getInstance().getAppDatabase().getItems(3);

            final ListDialog listDialog = new ListDialog(getActivity());
            listDialog.setTitle("Lubs");
            listDialog.setListData(lubsArrayList);
            listDialog.show();
            listDialog.setListenerForList(new ListDialog.GetListOnButtonClickListener() {
                @Override
                public void onOkClick(ArrayList<POJOItem> partslub, String other) {
                    listDialog.dismiss();
                    otherLub = other;
                    lubsArrayList = partslub;
                    TextViewTtillium tv;

                    llLub.removeAllViews();

                    for (int i = 0; i < lubsArrayList.size(); i++) {
                        if (lubsArrayList.get(i).isCheck() && lubsArrayList.get(i).getQty() == null) {
                            lubsArrayList.get(i).setCheck(false);
                        }

                        if (lubsArrayList.get(i).isCheck() && lubsArrayList.get(i).getQty() != null) {
                            tv = new TextViewTtillium(getActivity());
                            tv.setText(lubsArrayList.get(i).getItemName() + " - " + lubsArrayList.get(i).getQty());
                            tv.setTextSize(12);
                            tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                            llLub.addView(tv);
                        }
                    }

                    if (other.length() != 0) {
                        tv = new TextViewTtillium(getActivity());
                        tv.setText("Other" + " - " + other);
                        tv.setTextSize(12);
                        tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                        llLub.addView(tv);
                    }
                }
            });
        }

        // Each image opens the camera with its own request code, so the result lands in that slot.
        if (view == iv1) {
            openCamera(REQUEST_IMAGE_CAPTURE1);
        }
        if (view == iv2) {
            openCamera(REQUEST_IMAGE_CAPTURE2);
        }
        if (view == iv3) {
            openCamera(REQUEST_IMAGE_CAPTURE3);
        }
    }

    /**
     * If no activity can handle the capture intent, nothing happens and no message is shown.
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

        if (requestCode == REQUEST_IMAGE_CAPTURE1) {
            if (resultCode == getActivity().RESULT_OK) {
                bitmapCheckList1 = (Bitmap) data.getExtras().get("data");

                iv1.setImageBitmap(bitmapCheckList1);
            }
        }

        if (requestCode == REQUEST_IMAGE_CAPTURE2) {
            if (resultCode == getActivity().RESULT_OK) {
                bitmapCheckList2 = (Bitmap) data.getExtras().get("data");

                iv2.setImageBitmap(bitmapCheckList2);
            }
        }

        if (requestCode == REQUEST_IMAGE_CAPTURE3) {
            if (resultCode == getActivity().RESULT_OK) {
                bitmapCheckList3 = (Bitmap) data.getExtras().get("data");

                iv3.setImageBitmap(bitmapCheckList3);
            }
        }
    }

    /**
     * Writes the SVR keys and ListOfReplaceItems into mainJson, overwriting the Other values that
     * onClick put earlier, then stores the serialised JSON in the preferences.
     */
    void partLub(ArrayList<POJOItem> parts, ArrayList<POJOItem> lubs, boolean isSvrChecked, JSONObject mainJson) {
        JSONArray partLub = new JSONArray();
        int i;
        try {
            if (isSvrChecked) {
                mainJson.put("IsSVRObservation", 1);
                mainJson.put("SVRObservation", etSvrObservation.getText().toString());
                mainJson.put("OtherPartsReplaced", otherParts);
                mainJson.put("OtherLubReplaced", otherLub);

                // The child count includes the Other row. If only Other text was entered, the
                // count is 1 and the loop adds no parts entry, so there is neither an item entry
                // nor a placeholder. An empty layout yields one placeholder with id 0, quantity 0
                // and TagType "".
                if (llParts.getChildCount() == 0) {
                    JSONObject j1 = new JSONObject();
                    j1.put("ItemReplaceId", 0);
                    j1.put("Quantity", 0);
                    j1.put("TagType", "");
                    partLub.put(j1);
                } else {
                    // Uses the same check-and-quantity test as row creation, so the entries match
                    // the rows shown.
                    for (i = 0; i < parts.size(); i++) {
                        JSONObject j1 = new JSONObject();
                        if (parts.get(i).isCheck() && parts.get(i).getQty() != null) {
                            j1.put("ItemReplaceId", parts.get(i).getItemId());
                            j1.put("Quantity", parts.get(i).getQty());
                            // Written as "PARTS"; fillData matches TagType case-insensitively when
                            // reloading.
                            j1.put("TagType", "Parts".toUpperCase());
                            partLub.put(j1);
                        }
                    }
                }

                // Same rule for lubs, so with both layouts empty the array holds two placeholder
                // entries.
                if (llLub.getChildCount() == 0) {
                    JSONObject j1 = new JSONObject();
                    j1.put("ItemReplaceId", 0);
                    j1.put("Quantity", 0);
                    j1.put("TagType", "");
                    partLub.put(j1);
                } else {
                    for (i = 0; i < lubs.size(); i++) {
                        JSONObject j1 = new JSONObject();

                        if (lubs.get(i).isCheck() && lubs.get(i).getQty() != null) {
                            j1.put("ItemReplaceId", lubs.get(i).getItemId());
                            j1.put("Quantity", lubs.get(i).getQty());
                            j1.put("TagType", "Lubs".toUpperCase());
                            partLub.put(j1);
                        }
                    }
                }

            } else {
                // When unchecked, any selected items and Other texts are ignored: the flag is 0,
                // the texts are blanked and the array holds a single placeholder.
                mainJson.put("IsSVRObservation", 0);
                mainJson.put("SVRObservation", "");
                mainJson.put("OtherPartsReplaced", "");
                mainJson.put("OtherLubReplaced", "");
                JSONObject j1 = new JSONObject();
                j1.put("ItemReplaceId", 0);
                j1.put("Quantity", 0);
                j1.put("TagType", "");
                partLub.put(j1);
            }
            // Set in both branches, so the key is present whenever no JSONException occurs before
            // it.
            mainJson.put("ListOfReplaceItems", partLub);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stored without the closing brace of the JSON object
        AppControl.getInstance().getAppPreference().setCallData1(mainJson.toString().substring(0, mainJson.toString().length() - 1));

    }

}
