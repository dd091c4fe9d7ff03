/*
 * Keeps one CallReceiver registered for screen-on and screen-off broadcasts while the service
 * runs: the first start command creates and registers it, and onDestroy unregisters it. Binding is
 * not supported.
 */
package com.galretix.jcbindia.settings;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class AppService extends Service {

    CallReceiver callReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yeta implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The first start command creates and registers the receiver; later ones keep it, so one
        // receiver counts the screen-on events.
        if (callReceiver == null) {
            callReceiver = new CallReceiver ();
            registerCallBroadcast();
        }
        // If the system kills the service, it is not recreated until another start command
        // arrives, and the receiver goes with it.
        return START_NOT_STICKY;
    }
    void registerCallBroadcast(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(1001);

        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on and off broadcasts reach only receivers registered at runtime, as this one is.
        registerReceiver(callReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        if (callReceiver != null) {
            unregisterReceiver(callReceiver);
        }
        super.onDestroy();
    }
}
