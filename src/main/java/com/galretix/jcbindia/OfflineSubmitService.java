/*
 * Background service that uploads locally stored records in four fixed stages, one POST at a time:
 * expenses, service leads, start/end job entries, then final job details. Each stage asks
 * RequestParams for its payload; a null payload skips straight to the next stage. Replies come
 * back through onSuccess, which marks the reported rows in the local database and then starts the
 * next stage, so the order is kept by the callback chain. The service stops itself after the last
 * stage, when offline at start, or on any network error.
 */
package com.galretix.jcbindia;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.android.volley.VolleyError;
import com.galretix.util.DebugLog;
import com.galretix.util.RequestParams;
import com.galretix.util.netwrok.NetworkCall;
import com.galretix.util.netwrok.NetworkCallback;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineSubmitService extends Service implements NetworkCallback {

    NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later the service registers a notification channel and moves itself to
        // the foreground with notification id 1 and empty text. Creating a channel that already
        // exists has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_channel_01";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);

            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);


            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("").build();

            startForeground(1, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs through startService-style starts.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Offline starts stop at once. START_NOT_STICKY means a killed service is not recreated,
        // so unsent data waits for the next explicit start.
        if (AppControl.getInstance().isNetworkAvailable()) {
            Log.e("====start====", "======offline=====");
            submitExpense();
        } else {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /**
     * Registers this service as the shared NetworkCall listener before every post, so the reply is
     * delivered to this object's onSuccess or onError.
     */
    private void callNetwork(String pageUrl, JSONObject postParams) {
        NetworkCall.getInstance().setNetwrokListener(this);
        NetworkCall.getInstance().makeNetworkCallPost(pageUrl, postParams);
    }

    /**
     * First stage. The payload getter is called once to test for null and again to send; a null
     * result moves straight to service leads.
     */
    void submitExpense() {
        if (RequestParams.getInstance().getAllExpense() != null) {
            callNetwork("JCBService/InsertExpenseApllication", RequestParams.getInstance().getAllExpense());
        } else {
            submitServiceLead();
        }
    }

    void submitServiceLead() {
        if (RequestParams.getInstance().getAllServiceLead() != null) {
            callNetwork("JCBService/InsertNewServiceLead", RequestParams.getInstance().getAllServiceLead());
        } else {
            submitStartEndJob();
        }
    }

    void submitStartEndJob() {
        if (RequestParams.getInstance().getAllStartEndJob() != null) {
            callNetwork("JCBService/InsertStartEndJob", RequestParams.getInstance().getAllStartEndJob());
        } else {
            submitFinalJobDetails();
        }
    }

    /**
     * Last stage. A null payload ends the run with stopSelf, since no callback will follow.
     */
    void submitFinalJobDetails() {
        if (RequestParams.getInstance().getAllFinalJobData() != null) {
            callNetwork("JCBService/InsertJobDetailFinal", RequestParams.getInstance().getAllFinalJobData());
        } else {
            Log.e("==stop==", "=offline=with=out=submit==");
            stopSelf();
        }
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (apiName.equalsIgnoreCase("JCBService/InsertExpenseApllication")) {
            DebugLog.showLogCat("SUBMIT_EXPENSE Response", response.toString() + "");
            try {
                int msgCode = response.getInt("MessageCode");
                // Only PARTIAL_INSERTED and CREATED lead to local rows being marked; other codes
                // skip marking but still continue the chain.
                if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                    JSONArray responseData = response.getJSONArray("Data");
                    List<String> sentIds = new ArrayList<>();
                    String questionMark = "(";
                    // Collects the Id of each row whose Status is 1 or 0 and adds one "?," per Id.
                    // Rows with any other Status are left unmarked.
                    for (int i = 0; i < responseData.length(); i++) {
                        JSONObject row = responseData.getJSONObject(i);
                        if (row.getInt("Status") == 1) {
                            sentIds.add("" + row.getInt("Id"));
                            questionMark += "?,";
                        }
                        if (row.getInt("Status") == 0) {
                            sentIds.add("" + row.getInt("Id"));
                            questionMark += "?,";
                        }
                    }
                    // Trims the trailing comma and closes the list into an SQL placeholder group.
                    // Example: Data [{Id:7,Status:1},{Id:9,Status:0},{Id:4,Status:2}] gives ids
                    // ["7","9"] and "(?,?,", trimmed to "(?,?" then "(?,?)". With no matching rows
                    // no update runs.
                    if (sentIds.size() != 0) {
                        questionMark = questionMark.substring(0, questionMark.length() - 1);
                        questionMark = questionMark + ")";
                        String[] submitIds = sentIds.toArray(new String[sentIds.size()]);
                        AppControl.getInstance().getAppDatabase().updateExpenseDataSubmit(submitIds, questionMark);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a JSONException or an unexpected code, so one stage's bad reply does
            // not halt the later stages.
            submitServiceLead();
        }

        if (apiName.equalsIgnoreCase("JCBService/InsertNewServiceLead")) {
            DebugLog.showLogCat("SUBMIT_SERVICE_LEAD Response", response.toString() + "");
            try {
                int msgCode = response.getInt("MessageCode");
                // Same marking rules as the expense stage, applied to service lead rows.
                if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                    JSONArray responseData = response.getJSONArray("Data");
                    List<String> sentIds = new ArrayList<>();
                    String questionMark = "(";
                    for (int i = 0; i < responseData.length(); i++) {
                        JSONObject row = responseData.getJSONObject(i);
                        if (row.getInt("Status") == 1) {
                            sentIds.add("" + row.getInt("Id"));
                            questionMark += "?,";
                        }
                        if (row.getInt("Status") == 0) {
                            sentIds.add("" + row.getInt("Id"));
                            questionMark += "?,";
                        }

                    }
                    if (sentIds.size() != 0) {
                        questionMark = questionMark.substring(0, questionMark.length() - 1);
                        questionMark = questionMark + ")";
                        String[] submitIds = sentIds.toArray(new String[sentIds.size()]);
                        AppControl.getInstance().getAppDatabase().updateServiceLeadDataSubmit(submitIds, questionMark);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Moves on to start/end job entries regardless of how this reply parsed.
            submitStartEndJob();
        }

        if (apiName.equalsIgnoreCase("JCBService/InsertStartEndJob")) {
            DebugLog.showLogCat("SUBMIT_START_END_JOB Response", response.toString() + "");
            try {
                int msgCode = response.getInt("MessageCode");
                // Same marking rules as the expense stage, applied to start/end job rows.
                if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                    JSONArray responseData = response.getJSONArray("Data");
                    List<String> sentIds = new ArrayList<>();
                    String questionMark = "(";
                    for (int i = 0; i < responseData.length(); i++) {
                        JSONObject row = responseData.getJSONObject(i);
                        if (row.getInt("Status") == 1) {
                            sentIds.add("" + row.getInt("Id"));
                            questionMark += "?,";
                        }
                        if (row.getInt("Status") == 0) {
                            sentIds.add("" + row.getInt("Id"));
                            questionMark += "?,";
                        }
                    }
                    if (sentIds.size() != 0) {
                        questionMark = questionMark.substring(0, questionMark.length() - 1);
                        questionMark = questionMark + ")";
                        String[] submitIds = sentIds.toArray(new String[sentIds.size()]);
                        AppControl.getInstance().getAppDatabase().updateStartEndJobSubmit(submitIds, questionMark);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Moves on to the final job stage regardless of how this reply parsed.
            submitFinalJobDetails();
        }

        if (apiName.equalsIgnoreCase("JCBService/InsertJobDetailFinal")) {
            DebugLog.showLogCat("SUBMIT_JOB_LAST Response", response.toString() + "");
            try {
                int msgCode = response.getInt("MessageCode");
                // Same marking rules as the expense stage, applied to final job rows.
                if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                    JSONArray responseData = response.getJSONArray("Data");
                    List<String> sentIds = new ArrayList<>();
                    String questionMark = "(";
                    for (int i = 0; i < responseData.length(); i++) {
                        JSONObject row = responseData.getJSONObject(i);
                        if (row.getInt("Status") == 1) {
                            sentIds.add("" + row.getInt("Id"));
                            questionMark += "?,";
                        }
                        if (row.getInt("Status") == 0) {
                            sentIds.add("" + row.getInt("Id"));
                            questionMark += "?,";
                        }
                    }
                    if (sentIds.size() != 0) {
                        questionMark = questionMark.substring(0, questionMark.length() - 1);
                        questionMark = questionMark + ")";
                        String[] submitIds = sentIds.toArray(new String[sentIds.size()]);
                        AppControl.getInstance().getAppDatabase().updateFinalJobSubmit(submitIds, questionMark);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("==stop==", "===offline==with==submit===");
            // The final stage's reply ends the run.
            stopSelf();
        }
    }

    @Override
    public void onError(VolleyError error) {
        stopSelf();
    }
}
