// Stand-in for the MPAndroidChart chart library (v3.0 API), written for this app.
package com.github.mikephil.charting.utils;

import android.content.Context;

public abstract class Utils {
    public static void init(Context context) {
    }
}
