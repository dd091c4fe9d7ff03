/*
 * Collects a signature and remarks at the end of a campaign visit, adds a reverse-geocoded
 * checkout location, and then either posts the whole campaign record to the server or stores it
 * locally for later sync. A checkout press runs saveOfflineSignature, which parses the campaign
 * JSON passed in the arguments and adds the remarks. checkOut then starts LocationAsync, which
 * turns the stored "lat;lng" frame location into an address and falls back to XLocationAsync's web
 * lookup when online. Both tasks end in saveOffline, which adds the checkout block and wraps the
 * record, and goToNext, which sends or stores it depending on the internet flag. Server replies
 * arrive in onSuccess, which shows the message and pops back to the screen named by page.
 */
package com.galretix.jcbindia.campaign;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.attendance.LocationFrontService;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ImageConversion;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.netwrok.NetworkCall;
import com.galretix.util.netwrok.StatusCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the view, the arguments and the JSON being built in fields because the steps run across
 * dialog callbacks and two AsyncTasks. jsonObject must be created by saveOfflineSignature before
 * saveOffline or goToNext touch it.
 */
public class FragmentCampaignCheckout extends BaseFragment implements View.OnClickListener {
    /**
     * Cached after the first inflation, so returning to this fragment reuses the same view, drawn
     * signature and typed remarks instead of rebuilding them.
     */
    View fragmentView;
    SignaturePad signaturePad;
    Bundle bundle;
    Button button_checkout, button_checkout_offline, button_clear;
    EditText editTextRemarks;
    /**
     * Snapshots taken on each button press. signature holds a Base64 bitmap, or an empty string
     * when nothing was drawn.
     */
    String signature,remarks;
    AppAlertDialog mandatoryFieldAlert;
    /**
     * Read once from the fragment arguments. page names the screen that opened this one and
     * decides which removeFrag index is used when leaving.
     */
    String jsonObjectString, campaignId, machineId, machineName, targetId, page;
    /**
     * jsonObject is the campaign record parsed from jsonObjectString and extended with "Remarks"
     * and "CheckOut". finalObject wraps it as {"Data":{"Campaigns":[jsonObject]}} for the upload
     * call.
     */
    JSONObject jsonObject,finalObject;
    /**
     * Chooses between upload and local storage in goToNext. The confirm dialog of either checkout
     * button sets it before the location lookup starts: from real network state for one button,
     * forced false for the other.
     */
    Boolean internet;

    /**
     * Shared by both checkout buttons, so a press on either one also blocks the other for one
     * second.
     */
    private long mLastClickTime = 0;
    /**
     * Held in a field so that a dialog listener reads the code of the reply that built it when the
     * user taps OK.
     */
    int msgCode=0;

    @Override
    public void onResume() {
        super.onResume();
        // Focus is needed so the key listener below receives the back key. The listener is
        // registered again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is handled, so the key-down does not open a second
                // dialog. Returning true consumes the event; every other key returns false and
                // follows normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), "Do you really want to leave this campaign incomplete ?");
                    appAlertDialog.show2Buttons(true);
                    appAlertDialog.show();
                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            appAlertDialog.dismiss();
                            Log.e("====", "YES");
                            // page must be non-null here. Any value other than the two known
                            // screen names closes the dialog but leaves the fragment in place.
                            if (page.equalsIgnoreCase("FragmentStartCampaign")) {
                                ((MainActivity) getActivity()).removeFrag(3);
                            } else if (page.equalsIgnoreCase("FragmentReview")) {
                                ((MainActivity) getActivity()).removeFrag(5);
                            }
                        }
                    });

                    appAlertDialog.setListener2(new AppAlertDialog.OnButton2ClickListener() {
                        @Override
                        public void onButton2Click() {
                            appAlertDialog.dismiss();
                            Log.e("====", "NO");
                        }
                    });

                    return true;
                } else return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first call. Later calls return the cached view with its existing
        // listeners and argument fields.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_fragment_campaign_checkout, container, false);
            ((MainActivity) getActivity()).toolbarEnable(false);
            ((MainActivity) getActivity()).showSync(false);
            initViews();
            mandatoryFieldAlert = new AppAlertDialog(getActivity());
            mandatoryFieldAlert.show2Buttons(false);
            mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    mandatoryFieldAlert.dismiss();
                }
            });
            // A missing arguments bundle throws here and is only logged, so every field read from
            // the arguments stays null.
            try {
                jsonObjectString = getArguments().getString("jsonObjectString");
                campaignId = getArguments().getString("campaignId");
                machineId = getArguments().getString("machineId");
                machineName = getArguments().getString("machineName");
                targetId = getArguments().getString("targetId");
                page = getArguments().getString("page");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Started only on first inflation. The location tasks below read the frame location
            // from app preferences, not from this service.
            getActivity().startService(new Intent(getActivity(), LocationFrontService.class));
        }
        return fragmentView;
    }

    /**
     * Binds all three buttons to this fragment's onClick, which tells them apart by object
     * identity.
     */
    private void initViews() {
        button_checkout = (Button) fragmentView.findViewById(R.id.button_checkout);
        button_clear = (Button) fragmentView.findViewById(R.id.button_clear);
        button_checkout_offline = (Button) fragmentView.findViewById(R.id.button_checkout_offline);
        button_checkout.setOnClickListener(this);
        button_clear.setOnClickListener(this);
        button_checkout_offline.setOnClickListener(this);
        signaturePad = (SignaturePad) fragmentView.findViewById(R.id.signature_pad);
        editTextRemarks = (EditText) fragmentView.findViewById(R.id.editTextRemarks);
    }

    @Override
    public void onClick(final View v) {
        if (v == button_checkout) {
            // Debounce: with a press at 5000 ms and another at 5600 ms of elapsed time, the second
            // returns here because 600 is under 1000. elapsedRealtime does not jump when the wall
            // clock changes.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The signature and remarks are captured before the dialog opens, so edits made while
            // it is showing are not part of this submission.
            if (signaturePad.isEmpty()) {
                signature = "";
            } else {
                signature = ImageConversion.encodeToBase64(signaturePad.getSignatureBitmap());
            }
            // Remarks are trimmed, so input made only of whitespace becomes an empty string.
            if (editTextRemarks.getText().toString().trim().equalsIgnoreCase("")) {
                remarks = "";
            } else {
                remarks = editTextRemarks.getText().toString().trim();
            }

            // Button 1 confirms and button 2 only closes the dialog. The snapshot taken above is
            // then replaced on the next press.
            final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), "Do you want to submit all inputs?");
            appAlertDialog.show2Buttons(true);
            appAlertDialog.show();
            appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    appAlertDialog.dismiss();
                    // Network state is read at confirm time. When it is false, the record goes to
                    // local storage exactly as it does with the offline button.
                    internet = AppControl.getInstance().isNetworkAvailable();
                    // The remarks object carries campaign, target, user id, remarks and signature.
                    // This call starts the chain that ends in goToNext.
                    saveOfflineSignature(RequestParams.getInstance().getCampaignRemarksParams(campaignId, targetId,
                            "" + AppControl.getInstance().getAppPreference().getUserId(), remarks, signature));
                }
            });

            appAlertDialog.setListener2(new AppAlertDialog.OnButton2ClickListener() {
                @Override
                public void onButton2Click() {
                    appAlertDialog.dismiss();
                }
            });
        }
        if (v == button_clear) {
            // Clears only the drawing; the remarks text stays.
            signaturePad.clear();
        }
        // Same capture and confirmation as checkout, except that internet is forced false.
        // goToNext then always stores the record locally, even when a network is present.
        if (v == button_checkout_offline) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (signaturePad.isEmpty()) {
                signature = "";
            } else {
                signature = ImageConversion.encodeToBase64(signaturePad.getSignatureBitmap());
            }
            if (editTextRemarks.getText().toString().trim().equalsIgnoreCase("")) {
                remarks = "";
            } else {
                remarks = editTextRemarks.getText().toString().trim();
            }

            final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), "Do you want to save all inputs offline?");
            appAlertDialog.show2Buttons(true);
            appAlertDialog.show();
            appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    appAlertDialog.dismiss();
                    // Also makes LocationAsync skip the web lookup when the device geocoder finds
                    // nothing.
                    internet = false;
                    saveOfflineSignature(RequestParams.getInstance().getCampaignRemarksParams(campaignId, targetId,
                            "" + AppControl.getInstance().getAppPreference().getUserId(), remarks, signature));
                }
            });

            appAlertDialog.setListener2(new AppAlertDialog.OnButton2ClickListener() {
                @Override
                public void onButton2Click() {
                    appAlertDialog.dismiss();
                }
            });
        }
    }

    /**
     * Rebuilds jsonObject from the original argument string on each call, so a second attempt does
     * not carry an earlier CheckOut block. A parse failure is only logged, and the following steps
     * use whatever jsonObject already held.
     */
    public void saveOfflineSignature(JSONObject obj) {
        Log.e("=====", "saveOfflineSignature()");
        try {
            jsonObject = new JSONObject(jsonObjectString);
            jsonObject.put("Remarks", obj);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        goToCheckOut();
    }

    /**
     * A thin step between adding the remarks and starting the location lookup.
     */
    public void goToCheckOut() {
        checkOut();
    }

    /**
     * Called from the location tasks' onPostExecute on the main thread with the checkout params.
     * It adds them under "CheckOut" and builds finalObject around that same jsonObject instance.
     */
    public void saveOffline(JSONObject obj) {
        Log.e("=====", "saveOffline()");
        JSONObject j2 = new JSONObject();
        finalObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // jsonObject itself is changed here, so the copy stored offline in goToNext also holds
            // both Remarks and CheckOut.
            jsonObject.put("CheckOut", obj);
            jsonArray.put(jsonObject);
            j2.put("Campaigns", jsonArray);
            finalObject.put("Data", j2);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Logs the full payload only in non-live builds.
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("offline Submit", finalObject.toString());
        goToNext();
    }

    public void goToNext() {
        Log.e("====", "goToNextFinal()");
        // Unboxes the Boolean. Online, the wrapped finalObject is sent; offline, the bare
        // jsonObject is stored instead.
        if (internet) {
            apiCall("JCBCampaignMobile/InsertCampaignData", finalObject);
        } else {
            // Stores the bare jsonObject, not finalObject, together with machineName. The user
            // returns to the opening screen only after tapping OK.
            AppControl.getInstance().getAppDatabase().insertCampaignOfflineList(machineName, jsonObject.toString());
            final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
            appAlertDialog.show2Buttons(false);
            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), "Campaign data has been saved offline. Please synchronize the campaign.");
            appAlertDialog.show();
            appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    appAlertDialog.dismiss();
                    if (page.equalsIgnoreCase("FragmentStartCampaign")) {
                        ((MainActivity) getActivity()).removeFrag(3);
                    } else if (page.equalsIgnoreCase("FragmentReview")) {
                        ((MainActivity) getActivity()).removeFrag(5);
                    }
                }
            });
        }
    }

    /**
     * Requests all campaign data for the user's dealer. The reply is handled in the
     * GetCampaignSyncData branch of onSuccess.
     */
    public void campaignSync() {
        apiCall("JCBCampaignInformation/GetCampaignSyncData", RequestParams.getInstance().getCampaignSyncParams("" + AppControl.getInstance().getAppPreference().getDealerId()));
    }

    /**
     * Starts the address lookup in the background. Everything after it continues from that task's
     * onPostExecute.
     */
    public void checkOut() {
        new LocationAsync().execute();
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        // A null response takes the timeout path at the bottom.
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("onSuccess===", "" + response.toString());
                super.onSuccess(response, apiName);
                // API names are matched case-insensitively. A name that matches no branch only
                // runs the base handler.
                if (apiName.equalsIgnoreCase("JCBCampaignMobile/InsertCampaignRemarks")) {

                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);
                    try {
                        msgCode = response.getInt("MessageCode");
                        // A created reply starts the location lookup again with the current
                        // jsonObject. saveOffline then replaces its CheckOut entry.
                        if (msgCode == StatusCode.CREATED) {
                            checkOut();
                        } else {
                            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), response.getString("Message"));
                            appAlertDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Attached after the dialog is built; only the failure path above actually
                    // shows this dialog.
                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            appAlertDialog.dismiss();
                        }
                    });
                } else if (apiName.equalsIgnoreCase("JCBCampaignMobile/InsertEngineerLocation")) {
                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);
                    try {
                        msgCode = response.getInt("MessageCode");
                        // Both outcomes show the server message. The difference lies in the OK
                        // handler, which leaves the screen only on CREATED.
                        if (msgCode == StatusCode.CREATED) {
                            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), response.getString("Message"));
                            appAlertDialog.show();
                        } else {
                            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), response.getString("Message"));
                            appAlertDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            if (msgCode == StatusCode.CREATED) {
                                appAlertDialog.dismiss();
                                if (page.equalsIgnoreCase("FragmentStartCampaign")) {
                                    ((MainActivity) getActivity()).removeFrag(3);
                                } else if (page.equalsIgnoreCase("FragmentReview")) {
                                    ((MainActivity) getActivity()).removeFrag(5);
                                }
                            } else {
                                appAlertDialog.dismiss();
                            }
                        }
                    });
                } else if (apiName.equalsIgnoreCase("JCBCampaignMobile/InsertCampaignData")) {
                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);
                    try {
                        msgCode = response.getInt("MessageCode");
                        if (msgCode == StatusCode.CREATED) {
                            // optString returns an empty string when Message is missing, so a
                            // created reply without one still shows the dialog.
                            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), response.optString("Message"));
                            appAlertDialog.show();
                            try {
                                // Data arrives as a JSON string and is parsed a second time.
                                // isNull is true when SubmitStatus is absent or null, which skips
                                // the loop.
                                String responseData = response.getString("Data");
                                JSONObject j1 = new JSONObject(responseData);
                                if (!j1.isNull("SubmitStatus")) {
                                    JSONArray submitStatuses = j1.getJSONArray("SubmitStatus");
                                    // Each entry's ErrorMessage is written into the same dialog
                                    // and replaces the previous text.
                                    for (int i = 0; i < submitStatuses.length(); i++) {
                                        JSONObject submitStatus = submitStatuses.getJSONObject(i);
                                        appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), submitStatus.getString("ErrorMessage"));
                                        appAlertDialog.show();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), response.getString("Message"));
                            appAlertDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            // msgCode is read at tap time, so only a created upload returns to the
                            // opening screen. Otherwise the user stays here and can submit again.
                            if (msgCode == StatusCode.CREATED) {
                                appAlertDialog.dismiss();
                                if (page.equalsIgnoreCase("FragmentStartCampaign")) {
                                    ((MainActivity) getActivity()).removeFrag(3);
                                } else if (page.equalsIgnoreCase("FragmentReview")) {
                                    ((MainActivity) getActivity()).removeFrag(5);
                                }
                            } else {
                                appAlertDialog.dismiss();
                            }
                        }
                    });
                } else if (apiName.equalsIgnoreCase("JCBCampaignInformation/GetCampaignSyncData")) {
                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);
                    try {
                        msgCode = response.getInt("MessageCode");
                        // The five campaign tables, the offline list among them, are emptied
                        // before parsing, so they hold only the freshly synced data. The sync flag
                        // is then set and the screen closes without a dialog.
                        if (msgCode == StatusCode.FOUND) {
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_LIST);
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST);
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_QUESTION_LIST);
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST);
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_OFFLINE_LIST);
                            ParseData.getInstance().parseCampaign(response);
                            AppControl.getInstance().getAppPreference().setCampaignSyncStatus(true);
                            ((MainActivity) getActivity()).removeFrag(5);
                        } else {
                            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message), response.getString("Message"));
                            appAlertDialog.show();
                        }
                        // Attached in both cases, though only the failure path shows this dialog.
                        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                            @Override
                            public void onButton1Click() {
                                appAlertDialog.dismiss();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The base handler runs after the matched branch; for every name it has also run
                // once before it.
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On a null response the timeout handling runs, and the base onSuccess is still told
            // of the call.
            timeout();
            super.onSuccess(response, apiName);
        }
    }

    /**
     * Reverse-geocodes the stored frame location with the device Geocoder off the main thread. It
     * hands the result to saveOffline, or to XLocationAsync when nothing is found and the network
     * flag is set.
     */
    private class LocationAsync extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            Geocoder geocoder = null;
            try {
                // A construction failure leaves geocoder null, which leads to the "Address not
                // found" result below.
                geocoder = new Geocoder(getActivity(), Locale.getDefault());
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<Address> addresses = null;
            // A malformed half throws NumberFormatException, which is an IllegalArgumentException.
            // It is caught together with geocoder I/O failures and out-of-range coordinates, and
            // all of them leave addresses null.
            try {
                if (AppControl.getInstance().getAppPreference().getFrameLocation() != null) {
                    if (geocoder != null) {
                        // The stored location is "latitude;longitude". For "10.5;20.25", split
                        // gives "10.5" and "20.25", which are passed as latitude and longitude
                        // with at most one result requested.
                        addresses = geocoder.getFromLocation(Double.parseDouble(AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0]), Double.parseDouble(AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1]), 1);
                    }
                }
            } catch (IOException | IllegalArgumentException ignored) {
            }

            String locationAddress;
            // "Address not found" is a sentinel that onPostExecute compares by exact text.
            if (addresses == null || addresses.size() == 0) {
                locationAddress = "Address not found";
            } else {
                Address address = addresses.get(0);
                ArrayList<String> addressFragments = new ArrayList<String>();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressFragments.add(address.getAddressLine(i));
                }
                Log.e("address", TextUtils.join(System.getProperty("line.separator"), addressFragments));
                locationAddress = TextUtils.join(System.getProperty("line.separator"), addressFragments);
            }
            return locationAddress;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread. Any exception in these branches is only logged, so the
            // record is neither sent nor stored and no dialog appears.
            try {
                if (!AppConstants.IS_LIVE)
                    Log.e("address========", result);
                if (result.equals("Address not found")) {
                    // Device geocoder failed; fall back to the web geocoding service when online
                    if (internet) {
                        new XLocationAsync().execute();
                    } else {
                        // Without a connection and without an address, the stored coordinates are
                        // sent when present, otherwise empty strings.
                        String[] frame = AppControl.getInstance().getAppPreference().getFrameLocation() != null ? AppControl.getInstance().getAppPreference().getFrameLocation().split(";") : new String[0];
                        // Both halves are required. A stored value without ";" splits into one
                        // element and sends empty coordinates.
                        boolean hasFrame = frame.length > 1;
                        saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, ""+AppControl.getInstance().getAppPreference().getUserId(), result,
                                hasFrame ? frame[0] : "", hasFrame ? frame[1] : "", "" + AppControl.getInstance().getAppPreference().getUserId(), "true"));
                    }
                } else {
                    // A found address always means a frame location was stored, because
                    // doInBackground only geocodes when one exists.
                    saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, ""+AppControl.getInstance().getAppPreference().getUserId(), result,
                            AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1],
                            "" + AppControl.getInstance().getAppPreference().getUserId(), "true"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fallback lookup through the web geocoding service using the same frame location. Its
     * address, or the sentinel when nothing usable comes back, goes to saveOffline with the same
     * params as LocationAsync.
     */
    private class XLocationAsync extends AsyncTask<String, String, String> {
        /**
         * Stays empty when no frame location is stored. new JSONObject("") then throws, and the
         * catch path sends the sentinel with empty coordinates.
         */
        String getLocation = "";
        String address = "";

        @Override
        protected String doInBackground(String... params) {
            Log.e("=======", "doInBackground_XLocationAsync");
            if (AppControl.getInstance().getAppPreference().getFrameLocation() != null) {
                // Calls getHit with the coordinates joined as "lat,lng". The reply text is kept in
                // getLocation and also returned.
                getLocation = NetworkCall.getInstance().getHit("https://maps.googleapis.com/maps/api/geocode/json?latlng="
                        + AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0] + "," + AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1]
                        + "&sensor=true&key=YOUR_API_KEY", null);
            }
            return getLocation;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Reads the field rather than result; both hold the same value. A null reply from
                // getHit takes the else branch.
                if (getLocation != null) {
                    JSONObject j1 = new JSONObject(getLocation);
                    if (!j1.isNull("results")) {
                        JSONArray jsonArray = j1.getJSONArray("results");
                        // Only the first result is read. An empty results array makes
                        // getJSONObject(0) throw, which also ends in the catch path, with the
                        // frame coordinates when known.
                        for (int i = 0; i < 1; i++) {
                            JSONObject j2 = jsonArray.getJSONObject(i);
                            address = j2.getString("formatted_address");
                            if (!AppConstants.IS_LIVE) {
                                Log.e("formatted_address=====", j2.getString("formatted_address"));
                            }

                        }
                    }

                    // address stays empty when results is null or absent.
                    if (address.equals("")) {
                        address = "Address not found";
                        if (AppControl.getInstance().getAppPreference().getFrameLocation() != null)
                            saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, ""+AppControl.getInstance().getAppPreference().getUserId(), address,
                                    AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1],
                                    "" + AppControl.getInstance().getAppPreference().getUserId(), "true"));
                        else
                            saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, ""+AppControl.getInstance().getAppPreference().getUserId(), address,
                                    "", "", "" + AppControl.getInstance().getAppPreference().getUserId(), "true"));
                    } else {
                        // A non-empty address implies a reply, and a reply was only requested
                        // while a frame location was stored.
                        if (AppControl.getInstance().getAppPreference().getFrameLocation() != null)
                            saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, ""+AppControl.getInstance().getAppPreference().getUserId(), address,
                                    AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1],
                                    "" + AppControl.getInstance().getAppPreference().getUserId(), "true"));
                    }
                } else {
                    // On a null reply, the sentinel is sent together with the stored coordinates.
                    address = "Address not found";
                    saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, ""+AppControl.getInstance().getAppPreference().getUserId(), address,
                            AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1],
                            "" + AppControl.getInstance().getAppPreference().getUserId(), "true"));
                }
            } catch (JSONException e) {
                // A malformed or empty reply, an empty results array and a missing
                // formatted_address all end up here.
                if (!AppConstants.IS_LIVE)
                    Log.e("formatted_address=====", "crrrrrrr");
                address = "Address not found";
                if (AppControl.getInstance().getAppPreference().getFrameLocation() != null)
                    saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, ""+AppControl.getInstance().getAppPreference().getUserId(), address,
                            AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1],
                            "" + AppControl.getInstance().getAppPreference().getUserId(), "true"));
                else
                    saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, ""+AppControl.getInstance().getAppPreference().getUserId(), address,
                            "", "", "" + AppControl.getInstance().getAppPreference().getUserId(), "true"));
                e.printStackTrace();
            }
        }
    }
}
