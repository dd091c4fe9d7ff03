package com.galretix.jcbindia.calls;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.AppTest;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.AppDatabase;
import com.galretix.util.AppConstants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the service engineer (dsesvc, role 11) shared by the call, job-card and offline-data tests. */
public abstract class JobTest extends AppTest {

    /** Logs in as dsesvc and syncs from the drawer, as the profile screen asks. */
    public static MainActivity synced() {
        MainActivity main = login("dsesvc");
        menu(main, "Sync");
        assertEquals("Alert\nApp has been synchronized successfully!\nOK\n", dialogText());
        ok();
        return main;
    }

    public static AppDatabase db() {
        return AppControl.getInstance().getAppDatabase();
    }

    /** Taps the first button (OK / YES) of the alert on top. */
    public static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAlert1).performClick();
        settle();
    }

    /** Lets 2 s pass: the screens ignore a second tap within a second. */
    public static void later() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    static android.net.NetworkInfo network;

    public static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on)
            network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    /** The list of a My Service Calls tab (0 New, 1 Pending, 2 Incomplete). */
    public static ListView tab(MainActivity main, int page) {
        Fragment calls = screen(main);
        ((ViewPager) calls.getView().findViewById(R.id.viewpager)).setCurrentItem(page);
        settle();
        Fragment list = calls.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        return (ListView) list.getView().findViewById(page == 0 ? R.id.listViewNewJobs : R.id.listViewPendingJobs);
    }

    static String id(ListView list, int i) {
        View card = list.getAdapter().getView(i, null, list);
        return ((TextView) card.findViewById(R.id.textViewCallId)).getText().toString().replaceAll("\\D", "");
    }

    /** The call ids the list's cards show, comma separated. */
    public static String ids(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.append(i > 0 ? "," : "").append(id(list, i));
        return out.toString();
    }

    /** Taps the card of this call id. */
    public static void open(ListView list, int callId) {
        int i = 0;
        while (!id(list, i).equals("" + callId))
            i++;
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        settle();
    }

    /** On Job Part 1: END JOB, the status (job_status id), for pending/in progress (reason and remarks shown) a reason (spinner position) and remarks, SUBMIT. */
    public static void endJob(MainActivity main, int statusId, int reason, String remarks) {
        later();
        click(main, R.id.buttonEndJob);
        status(statusId, reason, remarks);
    }

    public static void status(int statusId, int reason, String remarks) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((RadioButton) d.findViewById(statusId)).setChecked(true);
        assertEquals(reason >= 0 ? View.VISIBLE : View.GONE, d.findViewById(R.id.linearLayoutReason).getVisibility());
        if (reason >= 0) {
            ((android.widget.Spinner) d.findViewById(R.id.spinnerReason)).setSelection(reason);
            ((TextView) d.findViewById(R.id.editTextCallStatusRemarks)).setText(remarks);
        }
        d.findViewById(R.id.buttonCommmon).performClick();
        settle();
    }

    public static void pickDate(Activity activity, int id) {
        click(activity, id);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Taps the picture and gives the screen what the camera returns. */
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
        click(activity, id);
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", picture));
        settle();
    }

    /** Draws a stroke on the signature pad. */
    public static void sign(Activity activity) {
        View pad = activity.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        int[][] points = {{20, 20}, {80, 60}, {150, 40}, {220, 90}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, points[i][0], points[i][1], 0));
        }
    }

    /** Job Part 3 and 4 filled in as the engineer does (no SVR), ending on Job Part 5. */
    public static void fillCard(MainActivity main, String hmr) {
        type(main, R.id.editTextHMR, hmr);
        pickDate(main, R.id.textViewHMRDate);
        type(main, R.id.editTextOperatorName, "Mohan Lal");
        type(main, R.id.editTextOperatorMobile, "9810000022");
        ((CheckBox) main.findViewById(R.id.checkBoxCheckList)).setChecked(true);
        type(main, R.id.editTextAdviceToCustomer, "Grease the pins daily");
        type(main, R.id.editTextCustomerComments, "Satisfied");
        click(main, R.id.buttonCommmon);
        pickDate(main, R.id.textViewQues1Date);
        pickDate(main, R.id.textViewQues2Date);
        ((RadioButton) main.findViewById(R.id.radioButtonQues7Option1)).setChecked(true);
        click(main, R.id.buttonNext);
    }

    /** Posts to the stand-in server as another of its clients would. */
    public static JSONObject post(String path, String data) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.BASE + AppConstants.TEST_URL + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"Data\":" + data + "}").getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream()) {
                return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A table of the stand-in server's state (Calls, StartEndJobs, JobReports, Expenses, ServiceLeads). */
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

    /** The server's state of a call: 0 assigned, 1 accepted, 2 started, 3 ended as completed, 4 closed. */
    public static int state(int callId) {
        return rows("Calls", "CallID", callId).optJSONObject(0).optInt("State");
    }
}
