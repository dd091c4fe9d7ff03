package com.galretix.jcbindia;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.galretix.jcbindia.db.AppDatabase;
import com.galretix.util.AppConstants;
import com.github.gcacace.signaturepad.views.SignaturePad;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.Set;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as its user does, against the backend stand-in started on this machine for each test class:
 * the launcher, the login form, the drawer, and the network answers delivered on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static BackendServer server;

    @BeforeClass
    public static void startServer() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = BackendServer.start(8089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Ends this test's request queue: each test gets a new app, and with it a new queue and its threads. */
    @After
    public void stopQueue() throws ReflectiveOperationException {
        RequestQueue queue = queue();
        if (queue != null) {
            queue.stop();
        }
    }

    private static RequestQueue queue() throws ReflectiveOperationException {
        Field q = AppControl.class.getDeclaredField("requestQueue");
        q.setAccessible(true);
        return AppControl.getInstance() == null ? null : (RequestQueue) q.get(AppControl.getInstance());
    }

    /** Runs the main looper until no request is in flight and nothing is left to deliver. */
    public static void settle() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = inFlight() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(quiet == 0 ? 10 : 30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static int inFlight() {
        try {
            RequestQueue queue = queue();
            if (queue == null) {
                return 0;
            }
            Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            Set<?> requests = (Set<?>) current.get(queue);
            synchronized (requests) {
                return requests.size();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static LoginActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** Fills the login form, accepts the terms and taps LOGIN. */
    public static void submitLogin(LoginActivity login, String user, String password) {
        type(login, R.id.editTextUserName, user);
        type(login, R.id.editTextPassword, password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkBoxTerms)).setChecked(true);
        // tap() passes the screen's double-tap guard, also at boot (the emulated clock starts near 0)
        tap(login, R.id.buttonLogin);
    }

    /** Logs in as a seed user (password user@123) and opens the screen the login starts. */
    public static MainActivity login(String user) {
        LoginActivity login = launch();
        submitLogin(login, user, user + "@123");
        return next(login, MainActivity.class);
    }

    /** Logs in, syncs from the drawer and closes the success alert. */
    public static MainActivity syncedLogin(String user) {
        MainActivity main = login(user);
        menu(main, "Sync");
        assertEquals("Alert\nApp has been synchronized successfully!\nOK\n", dialogText());
        ok();
        return main;
    }

    /** Builds the activity that {@code from} started, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent
                    + "; toast: " + ShadowToast.getTextOfLatestToast() + "; dialog: " + dialogText());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the services the app started, as the system would. */
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            settle();
        }
    }

    /** Taps the drawer item with this label. */
    public static void menu(MainActivity main, String label) {
        ListView list = (ListView) main.findViewById(R.id.listViewLeftMenu);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = (TextView) row.findViewById(R.id.textViewLeftMenuText);
            if (text.getText().toString().equalsIgnoreCase(label)) {
                AdapterView.OnItemClickListener listener = list.getOnItemClickListener();
                listener.onItemClick(list, row, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + label);
    }

    public static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    public static String field(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Lets 2 s pass: the screens ignore a second tap within a second. */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps a view after the screens' double-tap guard. */
    public static void tap(View view) {
        later();
        view.performClick();
        settle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the first button (OK / YES) of the dialog on top. */
    public static void ok() {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE) : d.findViewById(R.id.buttonAlert1)).performClick();
        settle();
    }

    /** Opens the date picker behind the view and accepts its date (today). */
    public static void pickDate(Activity activity, int id) {
        click(activity, id);
        ok();
    }

    /** Taps the photo button and gives the screen what the camera returns. */
    public static void photo(Activity activity, int id) {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        tap(activity, id);
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        settle();
    }

    /** Draws a stroke on the signature pad. */
    public static void sign(Activity activity) {
        SignaturePad pad = activity.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        int[][] points = {{20, 20}, {80, 60}, {150, 40}, {220, 90}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, points[i][0], points[i][1], 0));
        }
        assertFalse(pad.isEmpty());
    }

    /** Sets the phone's network (null: offline) and returns the one it had. */
    public static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return was;
    }

    public static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void gps(boolean on) {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    public static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /** The device geocoder answers every fix with one address, so the web fallback is never used. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.ENGLISH);
            a.setAddressLine(0, "MG Road, Bengaluru");
            return Collections.singletonList(a);
        }
    }

    public static AppDatabase db() {
        return AppControl.getInstance().getAppDatabase();
    }

    /** Posts {"Data":data} (a JSONObject or JSON text) to the stand-in server as another of its clients would. */
    public static JSONObject post(String path, Object data) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.BASE + AppConstants.TEST_URL + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"Data\":" + data + "}").getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return new JSONObject(s.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A table of the stand-in server's state (Calls, StartEndJobs, JobReports, Expenses, ServiceLeads, Users, Feedback). */
    public static JSONArray table(String name) {
        return post("Stub/Table", "{\"Name\":\"" + name + "\"}").optJSONArray("Data");
    }

    /** The rows of a server table whose field has this value. */
    public static JSONArray rows(String name, String field, Object value) {
        JSONArray all = table(name), out = new JSONArray();
        for (int i = 0; i < all.length(); i++)
            if (String.valueOf(value).equals(all.optJSONObject(i).optString(field)))
                out.put(all.optJSONObject(i));
        return out;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** All text of the latest dialog, or null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** All text the view shows, lines joined. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
