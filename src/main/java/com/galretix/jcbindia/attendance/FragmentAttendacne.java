/*
 * Lets the user pick an attendance type from radio buttons built from the database, add remarks
 * and submit. For the two service roles it starts the foreground location service on open. After a
 * successful time-in it turns the stored frame location into an address, first with the device
 * geocoder and then with the web geocoder, and posts it with the coordinates. onSuccess dispatches
 * on the API name. The checked button saved in onClick is read again when the reply arrives.
 */
package com.galretix.jcbindia.attendance;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOAttendance;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.views.font.RadioButtonTtillium;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.RequestParams;
import com.galretix.util.SnackToast;
import com.galretix.util.netwrok.NetworkCall;
import com.galretix.util.RoleId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAttendacne extends BaseFragment implements View.OnClickListener {
    View fragmentView;
    RadioGroup rgAttendance;
    Button buttonSubmit;
    EditText etRemarks;
    RadioButton rbAttendance;

    ArrayList<POJOAttendance> attendanceArrayList;
    /**
     * Time of the last accepted submit tap on the elapsedRealtime clock. It is used to drop repeat
     * taps.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_attendacne, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);
        initViews();
        attendanceArrayList = AppControl.getInstance().getAppDatabase().getAttendance();
        setAttendanceView(attendanceArrayList);


        // Only the two service roles run location tracking. A running service is stopped and then
        // started again only if the running-services list no longer shows it. A service that is
        // not running is simply started.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB) {
            if (isMyServiceRunning(LocationFrontService.class)) {
                getActivity().stopService(new Intent(getActivity(), LocationFrontService.class));
                if (!isMyServiceRunning(LocationFrontService.class)) {
                    getActivity().startService(new Intent(getActivity(), LocationFrontService.class));
                }
            } else {
                getActivity().startService(new Intent(getActivity(), LocationFrontService.class));
            }

        }
        return fragmentView;
    }


    /**
     * Scans the running services, asking for up to Integer.MAX_VALUE entries, and matches them by
     * fully qualified class name. From API 26 getRunningServices reports only the caller's own
     * services, which still covers a service of this app.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Each type becomes a radio button whose view id is the type id, so getCheckedRadioButtonId()
     * later yields the id sent to the server. The first child is pre-checked. If the group has no
     * children, getChildAt(0) is null and the caught NullPointerException leaves nothing checked.
     */
    private void setAttendanceView(ArrayList<POJOAttendance> attendanceArrayList) {
        for (int i = 0; i < attendanceArrayList.size(); i++) {
            RadioButtonTtillium rb = new RadioButtonTtillium(getActivity());
            rb.setText(attendanceArrayList.get(i).getAttendanceType());
            rb.setId(attendanceArrayList.get(i).getAttendanceTypeId());
            rb.setTextSize(15);
            rb.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
            rgAttendance.addView(rb);
        }
        try {
            ((RadioButton) rgAttendance.getChildAt(0)).setChecked(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle(getString(R.string.title_attendance));
    }

    private void initViews() {
        rgAttendance = (RadioGroup) fragmentView.findViewById(R.id.radioGroupAttendance);
        etRemarks = (EditText) fragmentView.findViewById(R.id.ediTextRemarks);
        buttonSubmit = (Button) fragmentView.findViewById(R.id.buttonSubmit);
        buttonSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == buttonSubmit) {
            // Debounce: a tap within 1000 ms of the last accepted one is ignored. For example,
            // taps at 5000 ms and 5600 ms send only the first.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            try {
                AppControl.getInstance().getAppPreference().setHit(1);
                // Found by the checked id, which is the type id. It is kept in a field because
                // onSuccess reads its label.
                rbAttendance = (RadioButton) fragmentView.findViewById(rgAttendance.getCheckedRadioButtonId());
                // Non-service roles submit directly. Service roles are stopped only when the
                // choice is Time in and GPS is off, since a time-in leads to the location post.
                if (!(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB)) {
                    apiCall("JCBAttendance/InsertAttendance", RequestParams.getInstance().getSubmitAttendanceParams(rgAttendance.getCheckedRadioButtonId(), etRemarks.getText().toString()));
                } else if (rbAttendance.getText().toString().toLowerCase().equalsIgnoreCase("Time in".toLowerCase()) &&
                        !AppControl.getInstance().isGpsEnabled()) {
                    SnackToast.msgToast(getActivity(), "Please enable gps");
                } else {
                    apiCall("JCBAttendance/InsertAttendance", RequestParams.getInstance().getSubmitAttendanceParams(rgAttendance.getCheckedRadioButtonId(), etRemarks.getText().toString()));
                }
            } catch (Exception e) {
                // Exceptions are only logged and no request is sent. One example is a null
                // rbAttendance when a service role has nothing checked.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        // With no response, the timeout is shown and the null is still passed to the base class.
        if (response != null) {
            DebugLog.showLogCat("apiName", "" + apiName);
            try {
                if (apiName.equals("JCBAttendance/InsertAttendance")) {
                    if (!AppConstants.IS_LIVE) {
                        DebugLog.showLogCat("Attendance Response", "" + response.toString());
                    }
                    // Service roles branch on the chosen type. Every other role cancels the
                    // location alarm on each attendance reply and shows the message.
                    if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE ||
                            AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB) {
                        // The branch depends on the label of the button checked at submit time,
                        // compared without regard to case.
                        if (rbAttendance.getText().toString().toLowerCase().equalsIgnoreCase("Time in".toLowerCase())) {

                            // Only this exact message text counts as success. With a stored frame
                            // location the address lookup runs. Otherwise the placeholder address
                            // is posted with empty coordinates.
                            if (response.getString("Message").equals("SUBMITTED SUCCESSFULLY")) {
                                if (AppControl.getInstance().getAppPreference().getFrameLocation() != null) {
                                    new LocationAsync().execute();
                                } else {
                                    apiCall("JCBService/InsertUserLatLong", RequestParams.getInstance().getJSubmitLocationParams("Address not found", "", ""));
                                }
                            } else {
                                showAlert(response, apiName);
                            }
                        } else if (rbAttendance.getText().toString().toLowerCase().equalsIgnoreCase("Time out".toLowerCase())) {
                            // A Time out choice shows the server message and cancels the location
                            // alarm, whatever the message says.
                            showAlert(response, apiName);
                            ((MainActivity) getActivity()).locationAlarmServiceCancel();
                        } else {
                            showAlert(response, apiName);
                        }
                    } else {
                        ((MainActivity) getActivity()).locationAlarmServiceCancel();
                        showAlert(response, apiName);
                    }
                } else {
                    if (apiName.equals("JCBService/InsertUserLatLong")) {
                        if (!AppConstants.IS_LIVE) {
                            DebugLog.showLogCat("location service Response", "" + response.toString());
                        }
                        // The frame location is cleared once posted, and then the periodic
                        // location alarm is started.
                        AppControl.getInstance().getAppPreference().setFrameLocation(null);
                        callService();
                        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                        appAlertDialog.setDialog(getResources().getString(R.string.alert), "SUBMITTED SUCCESSFULLY");
                        appAlertDialog.show2Buttons(false);
                        appAlertDialog.show();
                        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                            @Override
                            public void onButton1Click() {
                                appAlertDialog.dismiss();
                                try {
                                    ((MainActivity) getActivity()).removeFrag(1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Reached only for the location reply. The alert above then removes the
                        // fragment when acknowledged.
                        super.onSuccess(response, apiName);
                    } else {
                        showAlert(response, apiName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            timeout();
            super.onSuccess(response, apiName);
        }
    }

    void callService() {
        ((MainActivity) getActivity()).locationAlarmService();
    }

    /**
     * Shows the server's Message in a one-button alert and forwards the reply to the base class.
     * If Message is missing, the alert shows a null text. Acknowledging it dismisses the alert and
     * removes the fragment.
     */
    void showAlert(JSONObject response, String apiName) {
        String msg = null;
        try {
            msg = response.getString("Message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
        appAlertDialog.setDialog(getResources().getString(R.string.alert), msg);
        appAlertDialog.show2Buttons(false);
        appAlertDialog.show();
        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                appAlertDialog.dismiss();
                try {
                    ((MainActivity) getActivity()).removeFrag(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        super.onSuccess(response, apiName);
    }

    /**
     * Reverse-geocodes the stored frame location on a background thread and asks for one match.
     * The location is latitude and longitude separated by ';', so "12.97;77.59" splits into 12.97
     * and 77.59.
     */
    private class LocationAsync extends AsyncTask<String, String, String> {
        protected String doInBackground(String... urls) {
            Geocoder geocoder = null;

            try {
                geocoder = new Geocoder(getActivity(), Locale.getDefault());
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<Address> addresses = null;
            try {
                if (geocoder != null) {
                    // An I/O failure, out-of-range coordinates or an unparsable number leave
                    // addresses null, so the lookup returns the placeholder. NumberFormatException
                    // is an IllegalArgumentException, which is why the unparsable case is caught
                    // here.
                    addresses = geocoder.getFromLocation(Double.parseDouble(AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0]), Double.parseDouble(AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1]), 1);
                }
            } catch (IOException e) {

            } catch (IllegalArgumentException e2) {

            }

            if (addresses == null || addresses.size() == 0) {
                return "Address not found";
            } else {
                Address address = addresses.get(0);
                ArrayList<String> addressFragments = new ArrayList<String>();

                // getMaxAddressLineIndex is inclusive, hence the <=. It returns -1 when there are
                // no lines, which gives an empty address string.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressFragments.add(address.getAddressLine(i));
                }
                Log.e("address", TextUtils.join(System.getProperty("line.separator"), addressFragments));

                return TextUtils.join(System.getProperty("line.separator"), addressFragments);
            }

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                if (!AppConstants.IS_LIVE) {
                    Log.e("address========", result);
                }
                // Fall back to the web geocoder when the device geocoder finds nothing
                if (result.equals("Address not found")) {
                    new XLocationAsync().execute();
                } else {
                    // Posts the device address with the two halves of the stored coordinates.
                    apiCall("JCBService/InsertUserLatLong", RequestParams.getInstance().getJSubmitLocationParams(result, AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Asks the web geocoding service for the same coordinates and posts the first result's
     * formatted_address, or the placeholder when there is none.
     */
    private class XLocationAsync extends AsyncTask<String, String, String> {
        String getLocation = "";


        String address = "";

        protected String doInBackground(String... urls) {
            Log.e("=======", "doInBackground_XLocationAsync");
            // The request runs off the main thread. The raw JSON is kept in getLocation, which
            // onPostExecute reads instead of its result argument.
            getLocation = NetworkCall.getInstance().getHit("https://maps.googleapis.com/maps/api/geocode/json?latlng=" + AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0] + "," + AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1] + "&sensor=true" + "&key=YOUR_MAPS_API_KEY", null);
            return getLocation;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // A null reply posts the placeholder with the coordinates.
                if (getLocation != null) {
                    final JSONObject j1 = new JSONObject(getLocation);
                    // Only the first result is read, since the loop runs just for i = 0. An empty
                    // results array throws JSONException there, which goes to the catch.
                    if (!(j1.isNull("results"))) {
                        JSONArray jsonArray = j1.getJSONArray("results");
                        for (int i = 0; i < 1; i++) {
                            final JSONObject j2 = jsonArray.getJSONObject(i);
                            address = j2.getString("formatted_address");
                            if (!AppConstants.IS_LIVE) {
                                Log.e("formatted_address=====", j2.getString("formatted_address"));
                            }
                        }
                    }
                    // A missing or null results field leaves the address empty, so the placeholder
                    // is posted instead.
                    if (address.equals("")) {
                        address = "Address not found";
                        apiCall("JCBService/InsertUserLatLong", RequestParams.getInstance().getJSubmitLocationParams(address, AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1]));
                    } else {
                        apiCall("JCBService/InsertUserLatLong", RequestParams.getInstance().getJSubmitLocationParams(address, AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1]));
                    }
                } else {
                    address = "Address not found";
                    apiCall("JCBService/InsertUserLatLong", RequestParams.getInstance().getJSubmitLocationParams(address, AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1]));
                }
            } catch (JSONException e) {
                if (!AppConstants.IS_LIVE) {
                    Log.e("formatted_address=====", "crrrrrrr");
                }
                address = "Address not found";
                // On a parse failure the coordinates still go along, as in the branch above.
                apiCall("JCBService/InsertUserLatLong", RequestParams.getInstance().getJSubmitLocationParams(address, AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1]));
                e.printStackTrace();
            }

        }
    }


}
