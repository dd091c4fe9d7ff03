/*
 * Runs the campaign home screen, whose four buttons lead to the campaign list, a data sync, the
 * offline entries and the reports. Continue and sync first upload any locally stored offline
 * campaign entries as one batch; when the server accepts it, a role-specific sync request follows.
 * Replies arrive in onSuccess, which routes them by API name, empties and refills the campaign
 * tables, and turns on the stored sync flag that unlocks continue and reports. The shared field
 * pressedButtonTag, set on click and read when the sync reply arrives, decides whether the screen
 * moves to the list or shows the server message. The batch fields are built in the order
 * campaignOfflineSubmit, then saveOffline, then goToNext.
 */
package com.galretix.jcbindia.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.attendance.LocationFrontService;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.SnackToast;
import com.galretix.util.RoleId;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCampaignOne extends BaseFragment implements View.OnClickListener {
    View fragmentView;
    LinearLayout button_continue, button_sync, button_offline, button_report;
    FrameLayout frameLayout1, frameLayout2, frameLayout3;
    /**
     * Time of the last accepted continue or sync click, used by both buttons to ignore repeat taps
     * within one second.
     */
    private long mLastClickTime = 0;
    /**
     * Offline entries read on each continue or sync click; null means the database read threw.
     */
    ArrayList<POJOCampaignOffline> pojoCampaignOfflines;
    /**
     * Request body parts, rebuilt on every upload so an earlier batch never leaks into the next
     * one.
     */
    JSONObject campaignData, finalObject;
    JSONArray jsonArray;
    /**
     * Copy of the stored campaign sync flag, refreshed at the start of every click.
     */
    Boolean sync;
    /**
     * Remembers which button started the current upload or sync, because the reply is handled
     * later in onSuccess; it stays empty until a button is pressed.
     */
    String pressedButtonTag = "";
    AppAlertDialog mandatoryFieldAlert;
    /**
     * Last MessageCode read from a reply, kept in a field so the dialog listener can still read it
     * after onSuccess returns.
     */
    int msgCode = 0;


    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Campaign".toUpperCase());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is cached, so the toolbar setup, the alert creation and the service start
        // happen only on the first inflation; later calls return the same view.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(
                    R.layout.fragment_fragment_campaign_one, container, false);
            ((MainActivity) getActivity()).toolbarEnable(false);
            ((MainActivity) getActivity()).showSync(false);
            initViews();
            // Only AM and RM roles see frameLayout3; INVISIBLE hides it but keeps its space in the
            // layout.
            if (AppControl.getInstance().getAppPreference().getRoleId()==RoleId.ROLE_AM||AppControl.getInstance().getAppPreference().getRoleId()==RoleId.ROLE_RM){
                frameLayout3.setVisibility(View.VISIBLE);
            }else {
                frameLayout3.setVisibility(View.INVISIBLE);
            }
            // Single-button alert whose only button dismisses it.
            mandatoryFieldAlert = new AppAlertDialog(getActivity());
            mandatoryFieldAlert.show2Buttons(false);
            mandatoryFieldAlert
                    .setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        public void onButton1Click() {
                            mandatoryFieldAlert.dismiss();
                        }
                    });
            getActivity().startService(new Intent(getActivity(), LocationFrontService.class));
        }

        return fragmentView;
    }

    private void initViews() {
        button_continue = (LinearLayout) fragmentView.findViewById(R.id.button_continue);
        button_continue.setOnClickListener(this);
        button_sync = (LinearLayout) fragmentView.findViewById(R.id.button_sync);
        button_sync.setOnClickListener(this);
        button_offline = (LinearLayout) fragmentView.findViewById(R.id.button_offline);
        button_offline.setOnClickListener(this);
        button_report = (LinearLayout) fragmentView.findViewById(R.id.button_report);
        button_report.setOnClickListener(this);
        frameLayout1 = (FrameLayout) fragmentView.findViewById(R.id.frameLayout1);
        frameLayout2 = (FrameLayout) fragmentView.findViewById(R.id.frameLayout2);
        frameLayout3 = (FrameLayout) fragmentView.findViewById(R.id.frameLayout3);
    }

    @Override
    public void onClick(View v) {

        // Read on every click, including the offline button, which does not use it.
        sync = AppControl.getInstance().getAppPreference().getCampaignSyncStatus();

        if (v == button_continue) {
            // Debounce: with an accepted click at 5000 ms and a new one at 5600 ms, the gap of 600
            // is under 1000, so the second is dropped; only accepted clicks move the timestamp.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Continue is allowed only after at least one successful sync has set the stored flag;
            // otherwise a toast asks for a sync.
            if (sync) {
                pressedButtonTag = "button_continue";
                try {
                    pojoCampaignOfflines = AppControl.getInstance().getAppDatabase().getPOJOCampaignOffline();

                } catch (Exception e) {
                    // A failed read becomes null, and with network available the click then ends
                    // silently.
                    pojoCampaignOfflines = null;
                    e.printStackTrace();
                }
                // Without network, continue still opens the list from stored data, while the sync
                // button below only shows a toast.
                if (AppControl.getInstance().isNetworkAvailable()) {
                    if (pojoCampaignOfflines == null) {
                        return;
                    } else if (pojoCampaignOfflines.size() > 0) {
                        campaignOfflineSubmit();
                    } else {
                        campaignSync();
                    }
                } else {
                    ((MainActivity) getActivity()).displayView(new FragmentCampaignList(), null);
                }
            } else {
                SnackToast.syncCampaignToast(getActivity());
            }

        }
        if (v == button_sync) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            pressedButtonTag = "button_sync";
            try {
                pojoCampaignOfflines = AppControl.getInstance().getAppDatabase().getPOJOCampaignOffline();

            } catch (Exception e) {
                pojoCampaignOfflines = null;
                e.printStackTrace();
            }
            if (AppControl.getInstance().isNetworkAvailable()) {
                if (pojoCampaignOfflines == null) {
                    return;
                } else if (pojoCampaignOfflines.size() > 0) {
                    campaignOfflineSubmit();
                } else {
                    campaignSync();
                }
            } else {
                SnackToast.internetUnavailableToast(getActivity());
            }

        }
        if (v == button_offline) {
            ((MainActivity) getActivity()).displayView(new FragmentCampaignOffline(), null);
        }
        // Reports have no debounce but, like continue, need a completed sync.
        if (v == button_report) {
            if (sync) {
                ((MainActivity) getActivity()).displayView(new FragmentCampaignReports(), null);
            } else {
                SnackToast.syncCampaignToast(getActivity());
            }
        }
    }

    /**
     * AM and RM users sync by user id through the ASMRSM endpoint, all other roles by dealer id;
     * onSuccess treats both endpoint names the same way.
     */
    public void campaignSync() {
        if (AppControl.getInstance().getAppPreference().getRoleId()==RoleId.ROLE_AM||AppControl.getInstance().getAppPreference().getRoleId()==RoleId.ROLE_RM){
            apiCall("JCBCampaignInformation/GetCampaignSyncDataforASMRSM",
                    RequestParams.getInstance().getCampaignASMRSMSyncParams("" + AppControl.getInstance().getAppPreference().getUserId()));

        }else {
            apiCall("JCBCampaignInformation/GetCampaignSyncData",
                    RequestParams.getInstance().getCampaignSyncParams("" + AppControl.getInstance().getAppPreference().getDealerId()));

        }


    }

    /**
     * Each offline record stores one JSON object as text in getName; a record that fails to parse
     * is skipped, so three records with one malformed give a batch of two.
     */
    public void campaignOfflineSubmit() {
        campaignData = new JSONObject();
        finalObject = new JSONObject();
        jsonArray = new JSONArray();
        for (int i = 0; i < pojoCampaignOfflines.size(); i++) {
            try {
                JSONObject singleObject = new JSONObject(pojoCampaignOfflines.get(i).getName());
                jsonArray.put(singleObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        saveOffline();
    }

    /**
     * Wraps the batch as {"Data":{"Campaigns":[...]}}; this needs the three fields already set up
     * by campaignOfflineSubmit.
     */
    public void saveOffline() {
        Log.e("=====", "saveOffline()");
        try {
            campaignData.put("Campaigns", jsonArray);
            finalObject.put("Data", campaignData);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The request body is logged only in non-live builds.
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("offline Submit", finalObject.toString());
        goToNext();
    }

    /**
     * Posts the batch built by saveOffline; its reply is handled in the InsertCampaignData branch
     * of onSuccess.
     */
    public void goToNext() {
        Log.e("====", "goToNextFinal()");
        apiCall("JCBCampaignMobile/InsertCampaignData", finalObject);
    }

    @Override
    public void onSuccess(JSONObject response, final String apiName) {
        // A null response counts as a timeout and goes to the else branch at the end.
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("onSuccess===", "" + response.toString());

                // The base handler sees the reply before the campaign-specific handling runs.
                super.onSuccess(response, apiName);
                if (apiName
                        .equalsIgnoreCase("JCBCampaignInformation/GetCampaignSyncData")||apiName.equalsIgnoreCase("JCBCampaignInformation/GetCampaignSyncDataforASMRSM")) {
                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);
                    try {
                        msgCode=response.getInt("MessageCode");
                        // On FOUND, all eight campaign tables, including the offline list, are
                        // emptied and the stored document cleared, so the parsed reply replaces
                        // the old data rather than merging with it; the sync flag is set only
                        // after parsing.
                        if (msgCode==StatusCode.FOUND){
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_LIST);
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST);
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_QUESTION_LIST);
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST);
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_OFFLINE_LIST);
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_DOCUMENT_LIST);
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_TARGET_LIST);
                            AppControl.getInstance().getAppDatabase().deleteTableSingle(AppDBConstants.TABLE_CAMPAIGN_OBJECTIVE_LIST);
                            AppControl.getInstance().getAppPreference().setCampaignDocument(null);
                            ParseData.getInstance().parseCampaign(response);
                            AppControl.getInstance().getAppPreference().setCampaignSyncStatus(true);
                            // Continue goes straight to the list with no dialog; the sync button
                            // shows the server message instead.
                            if (pressedButtonTag.equalsIgnoreCase("button_continue")){

                                ((MainActivity) getActivity()).displayView(new FragmentCampaignList(), null);
                            }else {

                                appAlertDialog.setDialog(getResources().getString(R.string.alert),
                                        response.getString("Message"));
                                appAlertDialog.show();
                            }
                        }else {
                            appAlertDialog.setDialog(getResources().getString(R.string.alert),
                                    response.getString("Message"));
                            appAlertDialog.show();
                        }
                        // The listener is attached after show(), which works because it is only
                        // needed once the user taps the button.
                        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                            public void onButton1Click() {
                                appAlertDialog.dismiss();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (apiName
                        .equalsIgnoreCase("JCBCampaignMobile/InsertCampaignData")) {
                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);
                    try {
                        msgCode=response.getInt("MessageCode");
                        // On CREATED the Data field holds JSON as a string, so it is parsed a
                        // second time to reach SubmitStatus.
                        if (msgCode==StatusCode.CREATED){
                            try {
                                String responseData = response.getString("Data");
                                JSONObject submitData = new JSONObject(responseData);
                                if (!submitData.isNull("SubmitStatus")) {
                                    JSONArray SubmitStatuses = submitData.getJSONArray("SubmitStatus");
                                    for (int i = 0; i < SubmitStatuses.length(); i++) {
                                        JSONObject submitStatus = SubmitStatuses.getJSONObject(i);

                                        // Entries with status "1" or "2" have their local record,
                                        // found by MachineNo, removed; entries with any other
                                        // status stay stored and are sent again with the next
                                        // upload.
                                        if (submitStatus.getString("Status").equalsIgnoreCase("1") || submitStatus.getString("Status").equalsIgnoreCase("2")) {
                                            AppControl.getInstance().getAppDatabase()
                                                    .delete_record_single(submitStatus.getString("MachineNo"));
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A parse failure here still falls through to the sync below.
                                e.printStackTrace();
                            }
                            // Both paths sync next; the choice between navigating and showing the
                            // message is made from pressedButtonTag when the sync reply arrives.
                            if (pressedButtonTag.equalsIgnoreCase("button_continue")){

                                campaignSync();
                            }else {
                                campaignSync();
                            }
                        }else {
                            // When the upload is not CREATED, the server message is shown and no
                            // sync follows.
                            appAlertDialog.setDialog(getResources().getString(R.string.confirmation_message),
                                    response.getString("Message"));
                            appAlertDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    appAlertDialog
                            .setListener1(new AppAlertDialog.OnButton1ClickListener() {
                                public void onButton1Click() {
                                    // Both codes just dismiss the dialog.
                                    if (msgCode==StatusCode.CREATED){
                                        appAlertDialog.dismiss();

                                    }else {
                                        appAlertDialog.dismiss();
                                    }
                                }
                            });
                }

                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null reply triggers timeout() and is still passed to the base handler.
            timeout();
            super.onSuccess(response, apiName);
        }
    }
}
