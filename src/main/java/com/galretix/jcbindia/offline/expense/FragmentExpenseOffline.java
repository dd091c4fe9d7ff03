/*
 * Edits one expense record that was saved offline. It parses the record's JSON from the
 * "offline_data" argument into the form and, on Save, writes a rebuilt JSON string back to the
 * database row given by the "dbId" argument. Spinners map their positions to id lists loaded from
 * the local database, both when restoring a saved id and when reading one back on save. Up to
 * three receipt photos are taken with the camera app, held as bitmaps, and stored as Base64 text.
 * onCreateView must load the lists and bind the views before fillData runs, because fillData
 * selects spinner entries by searching those lists.
 */
package com.galretix.jcbindia.offline.expense;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOModeOfTravel;
import com.galretix.jcbindia.db.pojo.POJOOwnership;
import com.galretix.jcbindia.db.pojo.POJOStation;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.ImageConversion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks from the Save button and the three image views through the single onClick method.
 */
public class FragmentExpenseOffline extends Fragment implements View.OnClickListener {
    View fragmentView;
    /**
     * Spinner position i shows the name of element i in the matching list, so the selected
     * position directly indexes these lists to obtain the id.
     */
    ArrayList<POJOStation> stationArrayList;
    ArrayList<POJOModeOfTravel> travelArrayList;
    ArrayList<POJOOwnership> ownershipArrayList;
    EditText etCallId, etMachine, etMisc, etHotel, etTransport, etToll, etRemarks, etNoOfDay, etOther1, etOther2, etOther3, etOther4, etTravel;
    Spinner spinnerModeTravel, spinnerModeType, spinnerModeOwnership;
    Button buttonSave;
    RadioGroup rgExpenseType;
    RadioButton rbExpenseCall, rbExpenseOther;
    LinearLayout llCall;
    ImageView iv1, iv2, iv3;
    AppAlertDialog mandatoryFieldAlert;
    /**
     * These are set either by fillData or by a camera result. A null bitmap means no image, and
     * save then stores it as an empty string.
     */
    Bitmap bitmapExpenseImage1, bitmapExpenseImage2, bitmapExpenseImage3;
    /**
     * The request codes tell onActivityResult which of the three image slots a photo belongs to.
     */
    static final int REQUEST_IMAGE_CAPTURE1 = 1;
    static final int REQUEST_IMAGE_CAPTURE2 = 2;
    static final int REQUEST_IMAGE_CAPTURE3 = 3;
    /**
     * Read from the stored JSON and written back unchanged, so the edited record keeps its unique
     * id.
     */
    String UnqID = "";

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Expense App Offline");
    }

    /**
     * Needs fragmentView to be already inflated, so it is called only from onCreateView after
     * inflation.
     */
    private void initViews() {
        etCallId = (EditText) fragmentView.findViewById(R.id.editTextCallId);
        etMachine = (EditText) fragmentView.findViewById(R.id.editTextMachine);
        etMisc = (EditText) fragmentView.findViewById(R.id.editTextMisc);
        etHotel = (EditText) fragmentView.findViewById(R.id.editTextHotel);
        etTransport = (EditText) fragmentView.findViewById(R.id.editTextTransport);
        etToll = (EditText) fragmentView.findViewById(R.id.editTextToll);
        etRemarks = (EditText) fragmentView.findViewById(R.id.ediTextRemarks);
        etOther1 = (EditText) fragmentView.findViewById(R.id.editTextOther1);
        etOther2 = (EditText) fragmentView.findViewById(R.id.editTextOther2);
        etOther3 = (EditText) fragmentView.findViewById(R.id.editTextOther3);
        etOther4 = (EditText) fragmentView.findViewById(R.id.editTextOther4);
        etTravel = (EditText) fragmentView.findViewById(R.id.editTextTravel);
        etNoOfDay = (EditText) fragmentView.findViewById(R.id.editTextNoOfDays);

        spinnerModeTravel = (Spinner) fragmentView.findViewById(R.id.spinnerModeTravel);
        spinnerModeType = (Spinner) fragmentView.findViewById(R.id.spinnerModeType);
        spinnerModeOwnership = (Spinner) fragmentView.findViewById(R.id.spinnerModeOwnership);
        // The layout's shared action button is relabelled "Save" and sends its clicks to onClick.
        buttonSave = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonSave.setText("Save");
        buttonSave.setOnClickListener(this);

        rgExpenseType = (RadioGroup) fragmentView.findViewById(R.id.radioGroupExpenseType);
        rbExpenseCall = (RadioButton) fragmentView.findViewById(R.id.radioButtonExpenseCall);
        rbExpenseOther = (RadioButton) fragmentView.findViewById(R.id.radioButtonExpenseOther);
        llCall = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutCall);


        iv1 = (ImageView) fragmentView.findViewById(R.id.imageView1);
        iv2 = (ImageView) fragmentView.findViewById(R.id.imageView2);
        iv3 = (ImageView) fragmentView.findViewById(R.id.imageView3);
        // Each image view opens the camera for its own slot when tapped.
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_expense_application, container, false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);
        // The views must be bound before the spinner adapters, the dialog and fillData below use
        // them.
        initViews();
        //////////////////////////////////////////////////Mode Of travel/////////////////////////////////////////////////////////////
        travelArrayList = AppControl.getInstance().getAppDatabase().getTravel();
        // Each spinner gets its adapter before fillData calls setSelection on it.
        setSpinnerTravel(spinnerModeTravel, travelArrayList);

        //////////////////////////////////////////////////Station Type/////////////////////////////////////////////////////////////
        stationArrayList = AppControl.getInstance().getAppDatabase().getStation();
        setSpinnerStation(spinnerModeType, stationArrayList);

        //////////////////////////////////////////////////Ownership/////////////////////////////////////////////////////////////
        ownershipArrayList = AppControl.getInstance().getAppDatabase().getOwnership();
        setOwnership(spinnerModeOwnership, ownershipArrayList);

        // One dialog is reused for every validation message, and its single button just closes it.
        mandatoryFieldAlert = new AppAlertDialog(getActivity());
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });

        // The listener is registered before fillData, so the setChecked calls there also fire it.
        // fillData sets the call section's visibility directly as well.
        rgExpenseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.radioButtonExpenseCall) {
                    llCall.setVisibility(View.VISIBLE);
                }
                if (checkedId == R.id.radioButtonExpenseOther) {
                    llCall.setVisibility(View.GONE);
                }
            }
        });

        // If the string does not parse, or any key read in fillData is missing, the JSONException
        // is caught and the form keeps whatever was filled up to that point.
        fillData(getArguments().getString("offline_data"));
        return fragmentView;
    }

    private void fillData(String offline_data) {

        try {
            JSONObject data = new JSONObject(offline_data);
            // getString throws if "UnqID" is absent, which skips every later field and leaves the
            // whole form blank.
            UnqID=data.getString("UnqID");
            // Reads back what updateOfflineData wrote. CallID and MachineNo are saved as strings,
            // with "0" for the Other type, and getString reads them back as text, so "0" restores the
            // Other choice. A call's id and machine number are shown as the strings they were saved as.
            if (data.getString("CallID").equals("0") && data.getString("MachineNo").equals("0")) {
                llCall.setVisibility(View.GONE);
                rbExpenseOther.setChecked(true);
            } else {
                etCallId.setText(data.getString("CallID"));
                etMachine.setText(data.getString("MachineNo"));
                llCall.setVisibility(View.VISIBLE);
                rbExpenseCall.setChecked(true);
            }

            // Searches for the saved id and selects its position. For example, a saved
            // StationTypeId of 3 held at list index 1 gives setSelection(1). If nothing matches,
            // the spinner keeps its default selection.
            for (int i = 0; i < stationArrayList.size(); i++) {
                if (stationArrayList.get(i).getStationTypeId() == data.getInt("StationTypeId")) {
                    spinnerModeType.setSelection(i);
                    break;
                }
            }

            for (int i = 0; i < travelArrayList.size(); i++) {
                if (travelArrayList.get(i).getModeOfTravelId() == data.getInt("ModeOfTravelId")) {
                    spinnerModeTravel.setSelection(i);
                    break;
                }
            }

            // The ownership id is stored under the key "Owner", not under an "...Id" name like the
            // other two.
            for (int i = 0; i < ownershipArrayList.size(); i++) {
                if (ownershipArrayList.get(i).getOwnershipId() == data.getInt("Owner")) {
                    spinnerModeOwnership.setSelection(i);
                    break;
                }
            }

            // Zero means not entered: save writes 0 for blank fields, so 0 is shown blank again
            // rather than as "0". Other values are shown as the text they were saved as, so a
            // decimal such as "120.50" comes back whole.
            if (!data.getString("ExpenseDays").equals("0")) {
                etNoOfDay.setText(data.getString("ExpenseDays"));
            }

            if (!data.getString("Travel").equals("0")) {
                etTravel.setText(data.getString("Travel"));
            }

            if (!data.getString("TransportCharges").equals("0")) {
                etTransport.setText(data.getString("TransportCharges"));
            }

            if (!data.getString("MiscCharges").equals("0")) {
                etMisc.setText(data.getString("MiscCharges"));
            }

            if (!data.getString("HotelCharges").equals("0")) {
                etHotel.setText(data.getString("HotelCharges"));
            }

            if (!data.getString("Toll").equals("0")) {
                etToll.setText(data.getString("Toll"));
            }

            if (!data.getString("OtherCharges1").equals("0")) {
                etOther1.setText(data.getString("OtherCharges1"));
            }

            if (!data.getString("OtherCharges2").equals("0")) {
                etOther2.setText(data.getString("OtherCharges2"));
            }

            if (!data.getString("OtherCharges3").equals("0")) {
                etOther3.setText(data.getString("OtherCharges3"));
            }

            if (!data.getString("OtherCharges4").equals("0")) {
                etOther4.setText(data.getString("OtherCharges4"));
            }

            etRemarks.setText("" + data.getString("Remarks"));

            // An empty string is what save writes for a missing bitmap, so only non-empty text is
            // decoded into an image.
            if (data.getString("Image1").length() != 0) {
                bitmapExpenseImage1 = ImageConversion.convertToBitmap(data.getString("Image1"));
                iv1.setImageBitmap(bitmapExpenseImage1);
            }

            if (data.getString("Image2").length() != 0) {
                bitmapExpenseImage2 = ImageConversion.convertToBitmap(data.getString("Image2"));
                iv2.setImageBitmap(bitmapExpenseImage2);
            }

            if (data.getString("Image3").length() != 0) {
                bitmapExpenseImage3 = ImageConversion.convertToBitmap(data.getString("Image3"));
                iv3.setImageBitmap(bitmapExpenseImage3);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Names are added in list order, so each spinner position lines up with the same index in
     * ownershipArrayList.
     */
    private void setOwnership(Spinner spinner, ArrayList<POJOOwnership> ownershipArrayList) {
        List<String> listType = new ArrayList<>();
        for (int i = 0; i < ownershipArrayList.size(); i++) {
            listType.add(ownershipArrayList.get(i).getOwnershipName());
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void setSpinnerStation(Spinner spinner, ArrayList<POJOStation> stationArrayList) {
        List<String> listType = new ArrayList<>();
        for (int i = 0; i < stationArrayList.size(); i++) {
            listType.add(stationArrayList.get(i).getStationType());
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void setSpinnerTravel(Spinner spinner, ArrayList<POJOModeOfTravel> travelList) {
        List<String> listType = new ArrayList<>();
        for (int i = 0; i < travelList.size(); i++) {
            listType.add(travelList.get(i).getModeOfTravel());
        }


        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Validation runs in order: the call fields first, and only for the Call type, then the
        // number of days. The first empty field is focused and reported, and the method returns
        // without saving.
        if (view == buttonSave) {
            String callId = "", machineNo = "";

            if (rgExpenseType.getCheckedRadioButtonId() == R.id.radioButtonExpenseCall) {
                if (etCallId.getText().toString().length() == 0) {
                    // Asking the parent to focus this child brings the empty field into view
                    // before the alert appears.
                    etCallId.getParent().requestChildFocus(etCallId, etCallId);
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter call Id.");
                    mandatoryFieldAlert.show();
                    return;
                } else if (etMachine.getText().toString().length() == 0) {
                    etMachine.getParent().requestChildFocus(etMachine, etMachine);
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter machine number.");
                    mandatoryFieldAlert.show();
                    return;
                } else {
                    callId = etCallId.getText().toString();
                    machineNo = etMachine.getText().toString();
                }
            }

            // The "0" pair is what fillData reads as the Other type. If neither radio button is
            // checked, both values stay "" and the record reopens with Call selected and empty
            // fields.
            if (rgExpenseType.getCheckedRadioButtonId() == R.id.radioButtonExpenseOther) {
                callId = "0";
                machineNo = "0";
            }

            if (etNoOfDay.getText().toString().length() == 0) {
                etNoOfDay.getParent().requestChildFocus(etNoOfDay, etNoOfDay);
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter no of days.");
                mandatoryFieldAlert.show();
                return;
            }

            // Only images that are present are encoded. The others are saved as "", which fillData
            // skips.
            String image1 = "";
            if (bitmapExpenseImage1 != null) {
                image1 = ImageConversion.encodeToBase64(bitmapExpenseImage1);
            }
            String image2 = "";
            if (bitmapExpenseImage2 != null) {
                image2 = ImageConversion.encodeToBase64(bitmapExpenseImage2);
            }
            String image3 = "";
            if (bitmapExpenseImage3 != null) {
                image3 = ImageConversion.encodeToBase64(bitmapExpenseImage3);
            }
            // Each spinner's selected position is turned into its id through the list it was built
            // from. Free-text fields are passed as typed, and updateOfflineData decides how blanks
            // are stored.
            String data = updateOfflineData(callId, machineNo, stationArrayList.get(spinnerModeType.getSelectedItemPosition()).getStationTypeId(),
                    travelArrayList.get(spinnerModeTravel.getSelectedItemPosition()).getModeOfTravelId(), etNoOfDay.getText().toString(),
                    etMisc.getText().toString(), etHotel.getText().toString(), etTransport.getText().toString(), etToll.getText().toString(),
                    etOther1.getText().toString(), etOther2.getText().toString(), etOther3.getText().toString(), etOther4.getText().toString(),
                    etRemarks.getText().toString(), etTravel.getText().toString(), ownershipArrayList.get(spinnerModeOwnership.getSelectedItemPosition()).getOwnershipId(),
                    image1, image2, image3).toString();

            // The stored JSON for this database row is overwritten in full by the rebuilt record.
            AppControl.getInstance().getAppDatabase().updateOfflineExpenseData(getArguments().getLong("dbId"), data);


            final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
            appAlertDialog.show2Buttons(false);
            appAlertDialog.setDialog("Expense Application! ", "Your data has been saved offline. Please synchronize the application.");
            appAlertDialog.show();
            // Pressing the confirmation button asks MainActivity to remove the fragment and then
            // closes the dialog.
            appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    ((MainActivity) getActivity()).removeFrag(1);
                    appAlertDialog.dismiss();
                }
            });


        }

        // A click comes from only one of the views, so at most one of these branches runs.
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
     * Builds the record in the same key layout that fillData reads. Optional charge fields that
     * are blank are stored as the number 0. Non-blank fields are stored as the text typed, without
     * parsing, so a toll of "" becomes 0 and "45.5" stays "45.5". ExpenseDays is stored as given
     * because onClick already requires it. EmployeeID and DealerId come from the current
     * preferences on every save. On a JSONException the partly filled object is still returned.
     */
    JSONObject updateOfflineData(String callId, String machineNo, int statioType, int travelMode, String days, String miscCharges, String hotelCharges,
                                 String transportCharges, String toll, String otherCharges1, String otherCharges2,
                                 String otherCharges3, String otherCharges4, String remarks, String travel, int ownerId, String image1, String image2, String image3) {

        JSONObject expenseParams = new JSONObject();

        try {
            expenseParams.put("UnqID", UnqID);
            expenseParams.put("EmployeeID", AppControl.getInstance().getAppPreference().getUserId());
            expenseParams.put("DealerId", AppControl.getInstance().getAppPreference().getDealerId());
            expenseParams.put("CallID", callId);
            expenseParams.put("MachineNo", machineNo);
            expenseParams.put("StationTypeId", statioType);
            expenseParams.put("ModeOfTravelId", travelMode);
            expenseParams.put("ExpenseDays", days);
            if (travel.length() != 0) {
                expenseParams.put("Travel", travel);
            } else {
                expenseParams.put("Travel", 0);
            }
            if (transportCharges.length() != 0) {
                expenseParams.put("TransportCharges", transportCharges);
            } else {
                expenseParams.put("TransportCharges", 0);
            }
            if (miscCharges.length() != 0) {
                expenseParams.put("MiscCharges", miscCharges);
            } else {
                expenseParams.put("MiscCharges", 0);
            }
            if (hotelCharges.length() != 0) {
                expenseParams.put("HotelCharges", hotelCharges);
            } else {
                expenseParams.put("HotelCharges", 0);
            }
            if (toll.length() != 0) {
                expenseParams.put("Toll", toll);
            } else {
                expenseParams.put("Toll", 0);
            }
            if (otherCharges1.length() != 0) {
                expenseParams.put("OtherCharges1", otherCharges1);
            } else {
                expenseParams.put("OtherCharges1", 0);
            }

            if (otherCharges2.length() != 0) {
                expenseParams.put("OtherCharges2", otherCharges2);
            } else {
                expenseParams.put("OtherCharges2", 0);
            }

            if (otherCharges3.length() != 0) {
                expenseParams.put("OtherCharges3", otherCharges3);
            } else {
                expenseParams.put("OtherCharges3", 0);
            }

            if (otherCharges4.length() != 0) {
                expenseParams.put("OtherCharges4", otherCharges4);
            } else {
                expenseParams.put("OtherCharges4", 0);
            }

            expenseParams.put("Remarks", remarks);
            expenseParams.put("Image1", image1);
            expenseParams.put("Image2", image2);
            expenseParams.put("Image3", image3);
            expenseParams.put("Owner", ownerId);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return expenseParams;
    }

    /**
     * The camera is launched only if some activity can handle the capture intent. Otherwise the
     * tap does nothing.
     */
    private void openCamera(int cameraRequest) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, cameraRequest);
        }
    }

    /**
     * Without an output location, the camera app returns a small bitmap in the "data" extra. A
     * result other than RESULT_OK, such as a cancel, leaves that slot's previous image and bitmap
     * in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code chooses which bitmap field and image view receive the photo, matching
        // the code passed to openCamera.
        if (requestCode == REQUEST_IMAGE_CAPTURE1) {
            if (resultCode == getActivity().RESULT_OK) {
                Bundle extras = data.getExtras();
                bitmapExpenseImage1 = (Bitmap) extras.get("data");
                iv1.setImageBitmap(bitmapExpenseImage1);
            }
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE2) {
            if (resultCode == getActivity().RESULT_OK) {
                Bundle extras = data.getExtras();
                bitmapExpenseImage2 = (Bitmap) extras.get("data");
                iv2.setImageBitmap(bitmapExpenseImage2);
            }
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE3) {
            if (resultCode == getActivity().RESULT_OK) {
                Bundle extras = data.getExtras();
                bitmapExpenseImage3 = (Bitmap) extras.get("data");
                iv3.setImageBitmap(bitmapExpenseImage3);
            }
        }
    }
}
