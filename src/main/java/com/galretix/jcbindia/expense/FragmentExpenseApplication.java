/*
 * Collects one expense claim, stores it as a local database row through RequestParams, and then
 * either posts it to the server or leaves it for a later sync when offline. onCreateView loads
 * three lookup lists from the app database into spinners and wires up the form. onClick checks the
 * required fields, encodes up to three camera thumbnails as Base64, builds the JSON payload from
 * the stored row and calls apiCall. onSuccess reads the server reply and flags rows as submitted.
 * mPendingExpenseDbId carries the row id of an online submit from onClick to onSuccess or to the
 * next submit, while INPUT and TEMP are shared by the days field's filter and its text watcher.
 */
package com.galretix.jcbindia.expense;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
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
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOModeOfTravel;
import com.galretix.jcbindia.db.pojo.POJOOwnership;
import com.galretix.jcbindia.db.pojo.POJOStation;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ImageConversion;
import com.galretix.util.RequestParams;
import com.galretix.util.RoleId;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentExpenseApplication extends BaseFragment implements View.OnClickListener {

    /**
     * Time of the last accepted submit tap, taken from SystemClock.elapsedRealtime; onClick
     * ignores another tap that comes within 1000 ms of it.
     */
    private long mLastClickTime = 0;
    /**
     * Database row id of the last submit sent online and not yet flagged as submitted; -1 means
     * none is pending. onClick sets it just before apiCall, and markPendingExpenseSubmitted clears
     * it.
     */
    private long mPendingExpenseDbId = -1;
    View fragmentView;
    Button buttonNext;
    EditText etCallId, etNoOfDay, etMachine, etTravel, etMisc, etHotel, etTransport, etToll, etOther1, etOther2,
            etOther3, etOther4, etRemarks;
    LinearLayout typeOfExpense,llCall;
    RadioGroup rgExpenseType;
    RadioButton rbExpenseCall, rbExpenseOther;
    /**
     * The three lists are kept so that on submit a spinner position can be turned back into the
     * matching row's id.
     */
    ArrayList<POJOModeOfTravel> travelArrayList;
    ArrayList<POJOStation> stationArrayList;
    ArrayList<POJOOwnership> ownershipArrayList;
    Spinner spinnerModeTravel, spinnerModeType, spinnerModeOwnership;
    /**
     * TEMP is the candidate days text built by validateInput; INPUT is the days text accepted so
     * far, grown by the filter and shortened by the watcher when characters are deleted.
     */
    String TEMP = "";
    String INPUT = "";
    AppAlertDialog mandatoryFieldAlert;
    /**
     * Request codes for startActivityForResult; each one selects which of the three image slots
     * onActivityResult fills.
     */
    static final int REQUEST_IMAGE_CAPTURE1 = 1;
    static final int REQUEST_IMAGE_CAPTURE2 = 2;
    static final int REQUEST_IMAGE_CAPTURE3 = 3;
    ImageView iv1, iv2, iv3;
    /**
     * Captured thumbnails; null means the slot has no photo, and the payload then sends an empty
     * string for it.
     */
    Bitmap bitmapExpenseImage1,bitmapExpenseImage2,bitmapExpenseImage3;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_expense_application, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);
        // initViews must run first, because the spinners and every view used below are looked up
        // there.
        initViews();
        travelArrayList = AppControl.getInstance().getAppDatabase().getTravel();
        setSpinnerTravel(spinnerModeTravel, travelArrayList);
        stationArrayList = AppControl.getInstance().getAppDatabase().getStation();
        setSpinnerStation(spinnerModeType, stationArrayList);
        ownershipArrayList = AppControl.getInstance().getAppDatabase().getOwnership();
        setOwnership(spinnerModeOwnership, ownershipArrayList);
        // One shared single-button alert for missing-field messages; its button only dismisses it.
        mandatoryFieldAlert = new AppAlertDialog(getActivity());
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });

        // Choosing the call type shows the call id and machine fields, and choosing the other type
        // hides them. onClick reads the checked id again, so this listener only changes what is
        // shown.
        rgExpenseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId == R.id.radioButtonExpenseCall){
                    llCall.setVisibility(View.VISIBLE);
                }
                if(checkedId == R.id.radioButtonExpenseOther){
                    llCall.setVisibility(View.GONE);
                }
            }
        });

        // This watcher and the filter below together keep INPUT equal to the field's text: the
        // filter adds accepted characters, and the watcher handles deletions, which the filter
        // lets through.
        etNoOfDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keep the accepted input in sync when characters are deleted
                if (s.toString().length() < INPUT.length()) {
                    INPUT = s.toString();
                }
            }
        });
        // Each edit passes its new characters to validateInput; an empty return drops them, and
        // any other return inserts them as typed. For a deletion the source is empty, so nothing
        // is added and INPUT is left for the watcher to shorten.
        etNoOfDay.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                return validateInput(source.toString());
            }
        }});

        if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM) {
            llCall.setVisibility(View.GONE);
            typeOfExpense.setVisibility(View.GONE);
        }
        return fragmentView;
    }

    // Allows up to two whole digits, or a single ".5" fraction
    private CharSequence validateInput(String number) {
        Log.i("number", "" + number);
        // The check assumes new characters are added at the end of the accepted text, because it
        // joins them to INPUT and does not use the edit position.
        TEMP = INPUT;
        TEMP = TEMP + number;
        // With a dot, only the part after it is limited. Typing "2" then "." gives "2.", where
        // split drops the trailing empty piece, index 1 throws, and the catch accepts it.
        if (TEMP.contains(".")){
            try {
                String FractionNo = TEMP.split("\\.")[1];
                // Next, "5" gives "2.5", a one-character fraction equal to "5", so it is kept.
                // "2.3" is dropped, and a further digit such as "2.50" makes the fraction two
                // characters long and is also dropped.
                if (FractionNo.length() > 1) {
                    number = "";
                } else {
                    if (number.equalsIgnoreCase("5")) {
                        INPUT = TEMP;
                    } else {
                        number = "";
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                INPUT = TEMP;
            }
        } else {
            // Without a dot, "12" is accepted but a third digit, as in "123", is dropped; a
            // rejected character leaves INPUT unchanged.
            if (TEMP.length() > 2) {
                number = "";
            } else {
                INPUT = TEMP;
            }
        }

        // Returns the typed text to accept it, or an empty string to block it.
        return number;
    }

    /**
     * Fills the spinner with one ownership name per row in list order, so spinner position i
     * matches ownershipArrayList index i.
     */
    private void setOwnership(Spinner spinner, ArrayList<POJOOwnership> ownershipArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < ownershipArrayList.size(); i++) {
            listType.add(ownershipArrayList.get(i).getOwnershipName());
        }
        // Creating adapter for spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner.setAdapter(adapter);
    }

    /**
     * Same pattern as setOwnership, using station types, so positions match stationArrayList
     * indexes.
     */
    private void setSpinnerStation(Spinner spinner, ArrayList<POJOStation> stationArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < stationArrayList.size(); i++) {
            listType.add(stationArrayList.get(i).getStationType());
        }
        // Creating adapter for spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner.setAdapter(adapter);
    }

    /**
     * Same pattern as setOwnership, using travel modes, so positions match travelArrayList
     * indexes.
     */
    private void setSpinnerTravel(Spinner spinner, ArrayList<POJOModeOfTravel> travelArrayList) {
        List<String> listType = new ArrayList<String>();
        for (int i = 0; i < travelArrayList.size(); i++) {
            listType.add(travelArrayList.get(i).getModeOfTravel());
        }
        // Creating adapter for spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle(getString(R.string.title_expense));
    }

    /**
     * Looks up every form view in the inflated layout. The shared bottom button is relabelled as
     * submit, and that button and the three image views all send their taps to onClick.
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
        buttonNext = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonNext.setText(getString(R.string.button_submit));
        buttonNext.setOnClickListener(this);
        rgExpenseType = (RadioGroup) fragmentView.findViewById(R.id.radioGroupExpenseType);
        rbExpenseCall = (RadioButton) fragmentView.findViewById(R.id.radioButtonExpenseCall);
        rbExpenseOther = (RadioButton) fragmentView.findViewById(R.id.radioButtonExpenseOther);
        llCall = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutCall);
        typeOfExpense = (LinearLayout) fragmentView.findViewById(R.id.typeOfExpense);

        iv1 = (ImageView) fragmentView.findViewById(R.id.imageView1);
        iv2 = (ImageView) fragmentView.findViewById(R.id.imageView2);
        iv3 = (ImageView) fragmentView.findViewById(R.id.imageView3);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Submit path: debounce, check the required fields, store the row, then send it or keep it
        // offline.
        if (view == buttonNext) {
            // Taps within 1000 ms of the last accepted one are ignored; for example, a tap at 5400
            // ms after one accepted at 4800 ms returns here.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Defaults sent when no call details apply: for the four roles hidden in onCreateView,
            // for the other expense type, and when no radio button is checked.
            String callId = "0";
            String machineNo = "0";
            if(AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SALES && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSM_SALES && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_ASM && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_RPM) {
                if (rgExpenseType.getCheckedRadioButtonId() == R.id.radioButtonExpenseCall) {
                    // Call id and machine number are checked in that order. The first empty one is
                    // scrolled into view, named in the alert, and stops the submit.
                    if (etCallId.getText().toString().length() == 0) {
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
                if (rgExpenseType.getCheckedRadioButtonId() == R.id.radioButtonExpenseOther) {
                    callId = "0";
                    machineNo = "0";
                }
            }
            // The number of days is required for every role and every expense type.
            if (etNoOfDay.getText().toString().length() == 0) {
                etNoOfDay.getParent().requestChildFocus(etNoOfDay, etNoOfDay);
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter no of days.");
                mandatoryFieldAlert.show();
                return;
            }

            // Each captured thumbnail is sent as Base64 text, and an empty slot sends an empty
            // string.
            String image1 = "";
            if(bitmapExpenseImage1!=null) {
                image1 = ImageConversion.encodeToBase64(bitmapExpenseImage1);
            }
            String image2 = "";
            if(bitmapExpenseImage2!=null) {
                image2 = ImageConversion.encodeToBase64(bitmapExpenseImage2);
            }
            String image3 = "";
            if(bitmapExpenseImage3!=null) {
                image3 = ImageConversion.encodeToBase64(bitmapExpenseImage3);
            }


            // A new submit replaces the row of an earlier one that got no answer, so only one
            // of them is synchronized later.
            markPendingExpenseSubmitted();
            UnqID = getUniqueId();
            // Stores the form as a local row and returns its database id. Each spinner position
            // picks the id from the list that filled that spinner, since both share one order.
            long dbId = RequestParams.getInstance().getExpenseParams(UnqID, callId, machineNo, stationArrayList.get(spinnerModeType.getSelectedItemPosition()).getStationTypeId(), travelArrayList.get(spinnerModeTravel.getSelectedItemPosition()).getModeOfTravelId(), etNoOfDay.getText().toString(), etMisc.getText().toString(), etHotel.getText().toString(), etTransport.getText().toString(), etToll.getText().toString(), etOther1.getText().toString(), etOther2.getText().toString(), etOther3.getText().toString(), etOther4.getText().toString(), etRemarks.getText().toString(), etTravel.getText().toString(), ownershipArrayList.get(spinnerModeOwnership.getSelectedItemPosition()).getOwnershipId(),image1,image2,image3);
            // Joins the row id in front of the unique id by string concatenation; for example, row
            // 7 and id "abc" give "7abc", which becomes the payload's Id.
            UnqID = dbId + UnqID;
            try {
                // The payload is rebuilt from the stored row, not read from the form. UnqID is
                // replaced by the combined Id, and the row is wrapped as {"Data":{"List":[row]}}.
                JSONObject expense = new JSONObject(AppControl.getInstance().getAppDatabase().getExpenseData(dbId));
                expense.put("Id", UnqID);
                expense.remove("UnqID");

                JSONArray listArray = new JSONArray();
                listArray.put(expense);
                JSONObject list = new JSONObject();
                list.put("List", listArray);
                JSONObject data = new JSONObject();
                data.put("Data", list);
                DebugLog.showLogCat("Expense", data.toString());

                // When online, the row id is kept and the row is flagged as submitted only when
                // the server reports Status 1. onSuccess flags it using the Id returned by the
                // server when Status is 0. The offline branch keeps the stored row for a later sync.
                if (AppControl.getInstance().isNetworkAvailable()) {
                    // The id must be stored before apiCall, so that onSuccess or the next submit
                    // can flag this row.
                    mPendingExpenseDbId = dbId;
                    apiCall("JCBService/InsertExpenseApllication", data);
                } else {

                    // Offline, the row stays unflagged in the database, and pressing the alert's
                    // button closes this screen through removeFrag(1).
                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);
                    appAlertDialog.setDialog("Expense Application! ", "Your data has been saved offline. Please synchronize the application.");
                    appAlertDialog.show();
                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            ((MainActivity) getActivity()).removeFrag(1);
                            appAlertDialog.dismiss();
                        }
                    });
                }
            } catch (JSONException e) {
                // On a JSON error nothing is sent and no alert appears, although the row is
                // already stored.
                e.printStackTrace();
            }
        }

        // Each image view starts a camera capture with its own request code.
        if(view == iv1){
           openCamera(REQUEST_IMAGE_CAPTURE1);
        }

        if(view == iv2){
            openCamera(REQUEST_IMAGE_CAPTURE2);
        }

        if(view == iv3){
            openCamera(REQUEST_IMAGE_CAPTURE3);
        }
    }

    /**
     * Starts the system camera only when some app can handle the capture intent; otherwise the tap
     * does nothing.
     */
    private void openCamera(int cameraRequest){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, cameraRequest);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no output location given, the camera returns a small thumbnail in the "data" extra,
        // which is kept for the matching slot and shown at once. A cancelled capture leaves the
        // slot as it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE1 && resultCode == getActivity().RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmapExpenseImage1 = (Bitmap) extras.get("data");
            iv1.setImageBitmap(bitmapExpenseImage1);
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE2 && resultCode == getActivity().RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmapExpenseImage2 = (Bitmap) extras.get("data");
            iv2.setImageBitmap(bitmapExpenseImage2);
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE3 && resultCode == getActivity().RESULT_OK) {
            Bundle extras = data.getExtras();
            bitmapExpenseImage3 = (Bitmap) extras.get("data");
            iv3.setImageBitmap(bitmapExpenseImage3);
        }
    }

    /**
     * Flags the row remembered by the last online submit as submitted and then clears the id, so
     * this method flags that row only once. It does nothing when no id is pending.
     */
    private void markPendingExpenseSubmitted() {
        if (mPendingExpenseDbId != -1) {
            String id[] = {mPendingExpenseDbId + ""};
            AppControl.getInstance().getAppDatabase().updateExpenseDataSubmit(id, "(?)");
            mPendingExpenseDbId = -1;
        }
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        // A null response goes to timeout(). Otherwise the reply is shown to the user, and in both
        // cases super.onSuccess runs afterwards.
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("Expense Response", "" + response.toString());
                }

                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);
                try {
                    int msgCode = response.getInt("MessageCode");
                    // Only these two codes carry a per-row result in Data[0].Status; any other
                    // code shows the top-level Message.
                    if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                        int status = response.getJSONArray("Data").getJSONObject(0).getInt("Status");
                        // Status 0: the server's message is shown and the row named by the
                        // returned Id is flagged. The screen stays open and mPendingExpenseDbId is
                        // left as it was.
                        if (status == 0) {
                            appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getJSONArray("Data").getJSONObject(0).getString("Message"));
                            appAlertDialog.show();
                            String id[] = {response.getJSONArray("Data").getJSONObject(0).getInt("Id") + ""};
                            AppControl.getInstance().getAppDatabase().updateExpenseDataSubmit(id, "(?)");
                        }
                        // Status 1: the pending row is flagged, a confirmation is shown, and the
                        // screen is closed.
                        if (status == 1) {
                            markPendingExpenseSubmitted();
                            appAlertDialog.setDialog(getResources().getString(R.string.alert), "Expense has been submitted.");
                            appAlertDialog.show();
                            ((MainActivity) getActivity()).removeFrag(1);
                        }
                    } else {
                        appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getString("Message"));
                        appAlertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The listener is attached after show, which still comes before any button tap, so
                // in every branch the button only dismisses the alert.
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
            timeout();
            super.onSuccess(response, apiName);
        }
    }

    /**
     * Returns the form to its starting state: the first entry in each spinner, empty text fields,
     * no captured images, and the placeholder icon in each image slot. Clearing the days field
     * also empties INPUT through its text watcher.
     */
    private void resetPage(){
        spinnerModeType.setSelection(0);
        spinnerModeTravel.setSelection(0);
        spinnerModeOwnership.setSelection(0);
        etCallId.setText("");
        etNoOfDay.setText("");
        etMachine.setText("");
        etMisc.setText("");
        etTravel.setText("");
        etHotel.setText("");
        etTransport.setText("");
        etToll.setText("");
        etOther1.setText("");
        etOther2.setText("");
        etOther3.setText("");
        etOther4.setText("");
        etRemarks.setText("");
        bitmapExpenseImage1 = null;
        bitmapExpenseImage2 = null;
        bitmapExpenseImage3 = null;
        iv1.setImageResource(R.mipmap.capture);
        iv2.setImageResource(R.mipmap.capture);
        iv3.setImageResource(R.mipmap.capture);
    }
}
