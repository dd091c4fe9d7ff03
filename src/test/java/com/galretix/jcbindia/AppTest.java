package com.galretix.jcbindia;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;

import stubs.backend.BackendServer;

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
        // the screen ignores a tap within a second of the last one (or of boot: the emulated clock starts near 0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        login.findViewById(R.id.buttonLogin).performClick();
        settle();
    }

    /** Logs in as a seed user (password user@123) and opens the screen the login starts. */
    public static MainActivity login(String user) {
        LoginActivity login = launch();
        submitLogin(login, user, user + "@123");
        return next(login, MainActivity.class);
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

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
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
