/*
 * Logs at debug level only while AppConstants.IS_LIVE is false.
 */
package com.galretix.util;

import android.util.Log;

public class DebugLog {

    public static void showLogCat(String tag, String msg) {
        if (!AppConstants.IS_LIVE) {
            Log.d(tag, msg);
        }
    }
}
