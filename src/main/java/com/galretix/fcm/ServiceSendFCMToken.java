/*
 * Uploads the saved push token to the server as a one-shot service. It starts the request and
 * stays alive only until either network callback arrives, then stops itself.
 */
package com.galretix.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.VolleyError;
import com.galretix.jcbindia.AppControl;
import com.galretix.util.RequestParams;
import com.galretix.util.netwrok.NetworkCall;
import com.galretix.util.netwrok.NetworkCallback;

import org.json.JSONObject;

/**
 * Started after login with extra type "fcm": sends the stored push token for the user.
 */
public class ServiceSendFCMToken extends Service implements NetworkCallback {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The upload runs only for the "fcm" extra and only when a network is connected. Any other
        // start, including a null intent, stops the service at once.
        if (intent != null && "fcm".equals(intent.getStringExtra("type"))
                && AppControl.getInstance().isNetworkAvailable()) {
            // The service registers itself as the listener first, so the outcome of this POST
            // reaches onSuccess or onError below.
            NetworkCall.getInstance().setNetwrokListener(this);
            NetworkCall.getInstance().makeNetworkCallPost("JCBEmployee/UpdateFCMId", RequestParams.getInstance().getFcmSubmitParams());
        } else {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onSuccess(JSONObject response, String url) {
        // The response content is not read; success and failure both just end the service.
        stopSelf();
    }

    @Override
    public void onError(VolleyError error) {
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
