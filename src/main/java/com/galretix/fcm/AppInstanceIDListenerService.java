/*
 * Saves the push token reported by PushTokenSource into AppPreference whenever the service is
 * started, then ends at once.
 */
package com.galretix.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galretix.jcbindia.AppControl;

import push.PushTokenSource;

/**
 * Stores this install's push token; ServiceSendFCMToken sends it after login.
 */
public class AppInstanceIDListenerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppControl.getInstance().getAppPreference().setFCMTokenId(PushTokenSource.getToken(this));
        // The work is done synchronously above, so the service stops itself; START_NOT_STICKY
        // keeps the system from restarting it after a kill.
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
