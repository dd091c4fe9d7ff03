/*
 * Acts as the process-wide holder that other classes reach through the static getInstance. It
 * builds the preference store, database and Volley queue lazily, on first use, and answers device
 * questions: connectivity, GPS, keyboard, device id and app version. All of these go through
 * Android system services on the application context.
 */
package com.galretix.jcbindia;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galretix.jcbindia.db.AppDatabase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The Application: shared preferences, database and Volley queue, plus device checks.
 */
public class AppControl extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    private static AppControl instance;
    private AppPreference appPreference;
    private AppDatabase appDatabase;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppControl getInstance() {
        return instance;
    }

    /**
     * The object is created lazily on first call. The synchronized modifier keeps two threads from
     * each building a separate instance.
     */
    public synchronized AppPreference getAppPreference() {
        if (appPreference == null)
            appPreference = new AppPreference(this);
        return appPreference;
    }

    public synchronized AppDatabase getAppDatabase() {
        if (appDatabase == null)
            appDatabase = new AppDatabase(this);
        return appDatabase;
    }

    /**
     * The queue is created on the first request and then reused for every later one.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(req);
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Reports false both when there is no active network and when the active one is still
        // connecting.
        return info != null && info.isConnected();
    }

    public boolean isGpsEnabled() {
        return ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void hideKeybooard(boolean hide) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Passing false does nothing. The keyboard is toggled only when it is currently taking
        // input, so the call does not pop it open when it is already hidden.
        if (hide && imm.isAcceptingText())
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    /** The device id, or ANDROID_ID where it is not readable (no permission, API 29+). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getMobileImei() {
        String id = null;
        try {
            // getDeviceId can throw a SecurityException without the phone permission; the catch
            // turns that into the ANDROID_ID fallback below.
            id = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id == null)
            id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return id;
    }

    public int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        // Returns 0 when package info could not be read, and otherwise the manifest version code.
        return info == null ? 0 : info.versionCode;
    }

    public String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private PackageInfo getPackageInfo() {
        try {
            // Looks up this app's own package with no extra flags. Any failure is logged and
            // turned into null, which both version getters map to a default.
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Pie slice values are counts: shown as whole numbers. */
    public class PieChartValueFormatter implements IValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry e, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // The cast truncates toward zero, so a slice value of 3.9 is labelled "3".
            return String.valueOf((int) value);
        }
    }
}
