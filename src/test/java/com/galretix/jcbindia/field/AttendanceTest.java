/*
 * Drives the attendance screen end to end against the test server. With GPS off the screen is
 * refused. With GPS on, the started services store a frame location, and the first Time in submits
 * it and then clears it. That Time in also schedules an alarm aimed at AlarmReceiver; firing the
 * alarm uploads a fresh fix, which lastLocation() reads back from the server's engineer list, and
 * Time out cancels the alarm. locationAlarm() finds that alarm among Robolectric's scheduled
 * alarms, reached through alarms().
 */
package com.galretix.jcbindia.field;

import android.app.AlarmManager;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.attendance.AlarmReceiver;
import com.galretix.jcbindia.attendance.FragmentAttendacne;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance with the location it reports, then the periodic location alarm until Time out. */
public class AttendanceTest extends FieldTest {

    @Test
    public void timeInReportsLocationAndAlarmUntilTimeOut() throws Exception {
        gps(false);
        MainActivity main = syncedLogin("dsesvc");
        menu(main, "Attendance");
        assertEquals("Please enable gps", toast());
        assertTrue(dialogText(), dialogText().contains("Please turn on location"));
        assertFalse(screen(main) instanceof FragmentAttendacne);

        gps(true);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(12.97, 77.59));
        menu(main, "Attendance");
        View screen = screen(main).getView();
        assertEquals("Time in\nTime out\nSUBMIT\n", text(screen));
        // Running the services started so far is what stores the fix set above as the frame
        // location, in "lat;lng" form.
        runStartedServices();
        assertEquals("12.97;77.59", AppControl.getInstance().getAppPreference().getFrameLocation());

        tap(screen.findViewById(R.id.buttonSubmit));
        assertTrue(dialogText(), dialogText().contains("SUBMITTED SUCCESSFULLY"));
        assertEquals(1, post("JCBEmployee/ValidateWebLogin", "{\"UserName\":\"dsesvc\",\"UserPassword\":\"dsesvc@123\"}")
                .getJSONObject("Data").getInt("AttendanceCount"));
        assertEquals("12.97;77.59", lastLocation());
        // After the upload the frame location is cleared, and the server's copy matches the fix
        // that was set before submit.
        assertNull(AppControl.getInstance().getAppPreference().getFrameLocation());
        ShadowAlarmManager.ScheduledAlarm alarm = locationAlarm();
        assertNotNull(alarm);

        shadowOf(locationManager()).simulateLocation(fix(13.01, 77.61));
        shadowOf(alarms()).fireAlarm(alarm);
        // The alarm's upload finishes asynchronously, so the server is polled up to 50 times,
        // settling between reads, until it reports the simulated fix; lastLocation() returns ""
        // rather than null when the engineer is absent, so equals() never sees null.
        for (int i = 0; i < 50 && !lastLocation().equals("13.01;77.61"); i++) settle();
        assertEquals("13.01;77.61", lastLocation());

        // With GPS off, Time out is still accepted and removes the location alarm, while a later
        // Time in is refused with the GPS toast.
        gps(false);
        ((RadioGroup) screen.findViewById(R.id.radioGroupAttendance)).check(2);
        tap(screen.findViewById(R.id.buttonSubmit));
        assertTrue(dialogText(), dialogText().contains("SUBMITTED SUCCESSFULLY"));
        assertNull(locationAlarm());
        ((RadioButton) ((RadioGroup) screen.findViewById(R.id.radioGroupAttendance)).getChildAt(0)).setChecked(true);
        // Child 0 of the radio group is Time in; checking it again with GPS still off brings back
        // the refusal.
        tap(screen.findViewById(R.id.buttonSubmit));
        assertEquals("Please enable gps", toast());
    }

    static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    static ShadowAlarmManager.ScheduledAlarm locationAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms()).getScheduledAlarms()) {
            // Matches on the target class of the PendingIntent's saved intent, so only the
            // receiver's alarm counts; null means none is scheduled, which is how the Time out
            // step is checked.
            if (AlarmReceiver.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())) return a;
        }
        return null;
    }

    /** The engineer's last location as the server keeps it, "lat;lng". */
    static String lastLocation() throws Exception {
        // Dealer 101's engineer list is searched by the engineer's name; an empty string means the
        // name is not listed.
        JSONArray all = post("JCBService/GetServiceEngineerLocation", "{\"DealerId\":101}").getJSONObject("Data").getJSONArray("ListOfServiceEngineer");
        for (int i = 0; i < all.length(); i++) {
            JSONObject e = all.getJSONObject(i);
            if (e.getString("Name").equals("Ravi Kumar")) return e.getString("Latitude") + ";" + e.getString("Longitude");
        }
        return "";
    }
}
