/*
 * Shows a dialog as soon as it is constructed; the user can open the device location settings or
 * cancel.
 */
package com.galretix.jcbindia.attendance;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to turn location on; the positive button opens the location settings.
 */
public class StartLocationAlert {

    /**
     * Must be built on the UI thread with a live activity, since show() attaches the dialog to
     * that activity's window.
     */
    public StartLocationAlert(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Location")
                .setMessage("Location is off. Please turn on location (GPS) to continue.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system location settings from the given activity.
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
