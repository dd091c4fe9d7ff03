/*
 * Exercises the dashboard and MTTR screens against the test server, reading pie charts back as
 * label=value text. A slice is tapped by turning its share of the total into a point on a circle
 * around the chart centre. The call status test uses this to open the call report for one slice.
 * Other tests cover the refusals before sync, for an unknown user and without network, plus the
 * assigned call report per dealer, the engineer map markers, the lead pie and the MTTR graph tabs.
 */
package com.galretix.jcbindia.dashboard;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.Spinner;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.AppTest;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.dashboard.locate.FragmentLocateEngineer;
import com.galretix.jcbindia.dashboard.status.FragmentCallStatus;
import com.galretix.jcbindia.mttr.FragmentMTTR;
import com.galretix.jcbindia.mttr.graph.FragmentGraph;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTest {

    /** Logs in, syncs and opens the dashboard from the drawer. */
    private static MainActivity dashboard(String user) {
        MainActivity main = syncedLogin(user);
        menu(main, "Dashboard");
        return main;
    }

    private static PieChart chart(MainActivity main) {
        return (PieChart) main.findViewById(R.id.chart1);
    }

    /** The slices as "label=value ...", or null without data. */
    private static String pie(PieChart chart) {
        // A chart that never got data has none, which the failure tests take as the sign that
        // nothing was drawn.
        if (chart.getData() == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (PieEntry e : chart.getData().getDataSet().getValues()) {
            // Values are cut to whole numbers, and slices keep the data set's order.
            out.append(out.length() > 0 ? " " : "").append(e.getLabel()).append('=').append((int) e.getY());
        }
        return out.toString();
    }

    /** Taps the middle of a slice with a finger (down, up). */
    private static void tap(PieChart chart, String label) {
        PieDataSet set = chart.getData().getDataSet();
        // before ends as the running total up to the middle of the wanted slice; with Assigned
        // Calls=1 and Closed Calls=1, tapping Closed Calls gives before 1.5 of total 2.
        float total = 0, before = -1;
        for (PieEntry e : set.getValues()) {
            if (e.getLabel().equals(label)) {
                before = total + e.getY() / 2;
            }
            total += e.getY();
        }
        // The share becomes an angle clockwise from the top: 1.5 of 2 is 270 degrees, so x is the
        // centre minus r and y the centre, left of the middle; r is a fifth of the chart's shorter
        // side.
        double angle = Math.toRadians(before / total * 360);
        float r = Math.min(chart.getWidth(), chart.getHeight()) * 0.2f;
        float x = chart.getWidth() / 2f + (float) Math.sin(angle) * r, y = chart.getHeight() / 2f - (float) Math.cos(angle) * r;
        // Down and up at one point, 80 ms apart, so the chart sees a tap.
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void pickDealer(MainActivity main, int position) {
        // Clicks the dealer row at this position and settles so the screen it opens is current.
        shadowOf((ListView) main.findViewById(R.id.listViewDealer)).performItemClick(position);
        settle();
    }

    @Test
    public void callStatusPieOfEachDealerOpensTheCallsOfATappedSlice() {
        MainActivity main = login("dp");
        click(main, R.id.buttonService);
        menu(main, "Sync");
        menu(main, "Dashboard");
        // This role sees only the call status and locate engineer tiles.
        assertEquals("Call Status\nLocate Engineer\n", text(screen(main).getView()));

        click(main, R.id.linearLayoutDashMenu2);
        // The pie first shows 3, 1 and 2 calls; choosing the second of the two dealers redraws it
        // with only that dealer's counts.
        assertEquals("Assigned Calls=3 Fixed Calls=1 Closed Calls=2", pie(chart(main)));
        Spinner dealers = (Spinner) main.findViewById(R.id.spinnerDealer);
        assertEquals(2, dealers.getCount());
        dealers.setSelection(1);
        settle();
        assertEquals("Ganga Motors", dealers.getSelectedItem());
        assertEquals("Assigned Calls=1 Closed Calls=1", pie(chart(main)));

        // Tapping a slice opens the call report for that status: the dealer's closed call is
        // listed in full and call 7005 is not.
        tap(chart(main), "Closed Calls");
        assertTrue(screen(main) instanceof FragmentReport);
        String table = text(screen(main).getView());
        assertTrue(table, table.contains("Call ID\nService Engineer\n"));
        assertTrue(table, table.contains("7008\nImran Khan\nTH1-30001\nTH-17 Telehandler\nBoom extension jerks\nSingh Rentals\n9810000006\n"
                + "Breakdown\nHydraulic\nClosed\n"));
        assertFalse(table, table.contains("7005"));

        // Back returns to call status with the dealer choice and its pie kept.
        main.onBackPressed();
        settle();
        assertTrue(screen(main) instanceof FragmentCallStatus);
        assertEquals("Ganga Motors", ((Spinner) main.findViewById(R.id.spinnerDealer)).getSelectedItem());
        assertEquals("Assigned Calls=1 Closed Calls=1", pie(chart(main)));
    }

    @Test
    public void callStatusNeedsSyncNetworkAndTheServersAnswer() {
        MainActivity main = login("dsmsvc");
        menu(main, "Dashboard");
        assertEquals("Please synchronize the app and proceed further.", toast());
        assertFalse(screen(main) instanceof FragmentDashboard);

        menu(main, "Sync");
        menu(main, "Dashboard");
        // An id the server does not know makes it answer with an error message, shown as a toast,
        // and the pie stays without data.
        AppControl.getInstance().getAppPreference().setUserId(9999);
        click(main, R.id.linearLayoutDashMenu2);
        assertEquals("Employee 9999 not found", toast());
        assertNull(pie(chart(main)));

        main.onBackPressed();
        settle();
        // With no network the toast reports it and the pie again gets no data.
        network(null);
        click(main, R.id.linearLayoutDashMenu2);
        assertEquals("No Internet Connection!", toast());
        assertNull(pie(chart(main)));
    }

    @Test
    public void assignedCallReportListsEveryCallOfTheDealer() {
        MainActivity main = syncedLogin("rm");
        // Opening the dealer list with type 1 leads to the assigned call report; the list shows
        // each dealer of this user.
        Bundle type = new Bundle();
        type.putInt("type", 1);
        main.displayView(main.fragmentDealers, type);
        settle();
        assertEquals("Sunrise Earthmovers\nDeccan Equipments\nWestern Infra Machines\nGanga Motors\n", text(screen(main).getView()));

        // The second dealer's report numbers its rows from 1 and lists both of its calls, and no
        // call of another dealer.
        pickDealer(main, 1);
        assertTrue(screen(main) instanceof FragmentReport);
        String table = text(screen(main).getView());
        assertTrue(table, table.contains("Sr. No.\n1\n2\nCall ID"));
        assertTrue(table, table.contains("7006\nSuresh Gowda\nBL4-10004\nBL-400 Backhoe\nAC not cooling\nReddy Infra Projects\n"));
        assertTrue(table, table.contains("7007\nSuresh Gowda\nEX1-20002\n"));
        assertFalse(table, table.contains("7001"));
    }

    @Test
    public void locateEngineersPutsAMarkerPerEngineerOfTheDealer() {
        MainActivity main = dashboard("am");
        assertEquals("Call Status\nLocate Engineer\n", text(screen(main).getView()));
        click(main, R.id.linearLayoutDashMenu4);
        assertEquals("Sunrise Earthmovers\nGanga Motors\n", text(screen(main).getView()));

        pickDealer(main, 0);
        assertTrue(screen(main) instanceof FragmentLocateEngineer);
        // The one-element array lets the callback hand the map out of the anonymous class; settle
        // runs the pending callback before the map is read.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen(main).getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        settle();
        assertEquals(1, map[0].getMarkers().size());
        // The title holds the engineer's name, a date and a time; the date is matched by pattern
        // and only the time is fixed.
        assertTrue(map[0].getMarkers().get(0).getTitle(), map[0].getMarkers().get(0).getTitle().matches("Ravi Kumar \\d\\d-\\w{3}-\\d{4} 09:40 AM"));
        assertEquals(28.4595, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);
        // The camera targets longitude 77.0266 at zoom 7.
        assertEquals(77.0266, map[0].getCameraPosition().target.longitude, 1e-6);
        assertEquals(7f, map[0].getCameraPosition().zoom, 0f);
    }

    @Test
    public void myLeadsPieCountsTheServiceEngineersLeads() {
        MainActivity main = dashboard("dsesvc");
        // This role sees only the lead report tile, whose pie counts one lead of each type.
        assertEquals("Lead Report\n", text(screen(main).getView()));
        click(main, R.id.linearLayoutDashMenu3);
        assertTrue(screen(main) instanceof FragmentLeadReport);
        assertEquals("Spare Part=1 ASC=1", pie(chart(main)));
    }

    @Test
    public void mttrBucketOpensGraphTabsOfItsGroup() {
        MainActivity main = login("md");
        click(main, R.id.linearLayoutMenu1);
        assertTrue(screen(main) instanceof FragmentMTTR);
        ListView rows = (ListView) main.findViewById(R.id.listViewMTTR);
        // Each row is a customer group followed by its four bucket counts.
        assertEquals("Government\n0\n0\n0\n1\nKey Account\n1\n2\n0\n0\nRental\n0\n0\n1\n0\n", text(rows));

        // Clicks the 48-hour cell of the second row; the graph screen's four tabs each split the
        // same two calls by another field: 0+2, 2+0, 1+1 and 1+1.
        rows.getChildAt(1).findViewById(R.id.textView48Hrs).performClick();
        settle();
        assertTrue(screen(main) instanceof FragmentGraph);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        String[] expected = {"Deccan Equipments=0 Sunrise Earthmovers=2", "Delhi NCR=2 Karnataka=0", "Breakdown=1 Warranty=1",
                "Backhoe Loader=1 Excavator=1"};
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            settle();
            // Pager pages are found by the tag a pager adapter gives them, built from the pager id
            // and the page index; the tab's own text serves as the failure message.
            Fragment page = screen(main).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
            assertEquals(text(tabs.getTabAt(i).getCustomView()), expected[i], pie((PieChart) page.getView().findViewById(R.id.chart1)));
        }
    }
}
