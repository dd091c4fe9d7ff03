package com.galretix.jcbindia.field;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.galretix.jcbindia.AppTest;
import com.galretix.jcbindia.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the field jobs: a synced login, the phone's location, camera and network, and questions to the stand-in. */
@Config(shadows = {FieldTest.FixedGeocoder.class, FieldTest.FileRecorder.class})
public abstract class FieldTest extends AppTest {

    static final String ADDRESS = "MG Road, Bengaluru";

    /** The device geocoder answers every fix with one address, so the web fallback is never used. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.ENGLISH);
            a.setAddressLine(0, ADDRESS);
            return Collections.singletonList(a);
        }
    }

    /** Background tasks of the screens (AsyncTask) run at once, so settle() sees their requests. */
    @Before
    public void inlineAsyncTasks() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The microphone's part: a started recorder writes its output file. */
    @Implements(MediaRecorder.class)
    public static class FileRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void start() {
            super.start();
            try {
                new File(getOutputPath()).createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static MainActivity syncedLogin(String user) {
        MainActivity main = login(user);
        menu(main, "Sync");
        assertTrue(dialogText(), dialogText().contains("App has been synchronized successfully!"));
        return main;
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static void gps(boolean on) {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /** Sets the phone's network (null: offline) and returns the one it had. */
    static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return was;
    }

    /** Lets the next tap through the screens' one-second double-tap guard. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        settle();
    }

    /** Taps a photo slot and answers as the camera app would, with a small picture. */
    static void photo(Activity activity, View slot) {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "camera";
        info.activityInfo.name = "camera.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(capture, info);
        slot.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(started), started != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(started.getAction()));
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    /** Asks the stand-in server directly. */
    static JSONObject ask(String path, String data) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8089/test/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"Data\":" + data + "}").getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        return new JSONObject(body.toString("UTF-8"));
    }
}
