package com.galretix.jcbindia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

/**
 * MainActivity's 4-hourly alarm: starts OfflineSubmitService, which uploads pending rows when
 * online. The service goes to the foreground itself on O+.
 */
public class OfflineSubmitReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, new Intent(context, OfflineSubmitService.class));
    }
}
