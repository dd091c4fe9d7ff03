/*
 * Helpers and setup shared by the campaign tests. Before each test the phone gets GPS and a last
 * known fix. Login helpers log in twice to reach the home tiles, and check-in picks a campaign and
 * a machine from searchable dialogs. Other helpers read validation messages, poll the main looper
 * until a condition holds, list a chart's label and values, and read the server's stored visits
 * through reflection.
 */
package com.galretix.jcbindia.campaign;

import android.app.Dialog;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galretix.jcbindia.AppTest;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Campaign screens driven from login against the stand-in; the phone has a GPS fix and a geocoder address. */
@Config(shadows = AppTest.FixedGeocoder.class)
public abstract class CampaignBase extends AppTest {

    /**
     * Runs before each test: GPS is switched on and a last known GPS fix is set at 12.97, 77.59.
     */
    @Before
    public void phone() {
        gps(true);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(12.97, 77.59));
    }

    /** Logs in, syncs the app and logs in again, which opens the home tiles. */
    static MainActivity home(String user) {
        syncedLogin(user);
        return login(user);
    }

    /**
     * Check-in goes: continue, choose campaign, choose machine, submit. If the dialog says the
     * machine is "already" checked in, no start screen is awaited.
     */
    static void checkIn(MainActivity main, String campaign, String machine) {
        tap(main, R.id.button_continue);
        tap(main, R.id.textViewCampaigns);
        pick(campaign);
        tap(main, R.id.textViewMachineNo);
        pick(machine);
        tap(main, R.id.buttonCommmon);
        // String.valueOf turns a missing dialog text into "null", so contains never meets a null.
        if (!String.valueOf(dialogText()).contains("already"))
            waitFor(() -> screen(main) instanceof FragmentStartCampaign);
    }

    /** Taps Next/Preview and returns the validation message shown, or null. */
    static String next(MainActivity main) {
        tap(main, R.id.button_next);
        Dialog d = ShadowDialog.getLatestDialog();
        // No dialog, or one already dismissed, means the step passed with no message to report.
        if (d == null || !d.isShowing()) return null;
        // The message is read before ok() dismisses the dialog.
        String msg = ((android.widget.TextView) d.findViewById(R.id.textViewAlertMessage)).getText().toString();
        ok();
        return msg;
    }

    static void pick(String name) {
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.listViewDialogSearch);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            // The match needs the name followed by a newline, so a name that only shares a prefix
            // with the wanted one is skipped.
            if (text(row).startsWith(name + "\n")) {
                lv.performItemClick(row, i, i);
                settle();
                return;
            }
        }
        // The error carries the dialog's text, which shows which names were on offer.
        throw new AssertionError("no " + name + " in " + dialogText());
    }

    static void waitFor(BooleanSupplier done) {
        // Waits up to 10 s of wall-clock time, moving the main looper 100 ms each round. On
        // timeout it fails with the current dialog and toast.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("dialog " + dialogText() + " toast " + toast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    static String names(List<com.galretix.ui.search.ListSearchDialogPOJO> l) {
        List<String> n = new ArrayList<>();
        for (com.galretix.ui.search.ListSearchDialogPOJO p : l) n.add(p.getName());
        // Joins the names with ", ". An empty list gives "".
        return String.join(", ", n);
    }

    /** Label and values of every chart in the group, from the chart stand-in's data. */
    static String charts(ViewGroup g) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < g.getChildCount(); i++) {
            // Children that are not charts are skipped. Each chart adds its first data set's
            // label, a colon and every Y value, for example "Filter kits sold: 20.0 30.0 0.0".
            if (!(g.getChildAt(i) instanceof Chart)) continue;
            DataSet<?> set = (DataSet<?>) ((Chart<?>) g.getChildAt(i)).getData().getDataSetByIndex(0);
            b.append(set.getLabel()).append(':');
            for (Entry e : set.getValues()) b.append(' ').append(e.getY());
        }
        return b.toString();
    }

    /** The visit the stand-in stored for a campaign's machine, or null. */
    static JsonObject visit(String campaign, String machine) throws Exception {
        // The path runs from the static server field in AppTest to its backend, then to that
        // backend's JSON db.
        Object o = field(AppTest.class, null, "server");
        o = field(o.getClass(), o, "backend");
        JsonObject db = (JsonObject) field(o.getClass(), o, "db");
        for (JsonElement e : db.getAsJsonArray("CampaignVisits"))
            if ((e.getAsJsonObject().get("CampaignId").getAsString() + e.getAsJsonObject().get("MachineNo").getAsString()).equals(campaign + machine))
                return e.getAsJsonObject();
        return null;
    }

    /**
     * Only fields declared on c itself are found, not inherited ones. Passing a null o reads a
     * static field.
     */
    static Object field(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Reads the whole response body into memory in 4 KB chunks until the stream ends.
     */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }
}
