/*
 * The engineer starts call 7002, and the server then refuses a later status for it because the job
 * is already completed there. The job stays recorded as started in preferences. After a fresh
 * login the refreshed lists move 7002 to Incomplete. Ending 7003 then has to force-end 7002 first,
 * which clears the saved start and frees 7003 to be started.
 */
package com.galretix.jcbindia.calls;

import android.view.View;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart1;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A started job that the server has ended and the refreshed list no longer has as pending is force-ended from another job. */
public class ForceEndTest extends JobTest {

    @Test
    public void forceEndStartedJobNoLongerPending() throws Exception {
        // Opening 7002 from Pending, tapping START and dismissing the confirmation puts the job in
        // start mode.
        MainActivity main = syncedLogin("dsesvc");
        menu(main, "My Service Calls");
        open(tab(main, 1), 7002);
        tap(main, R.id.buttonCommmon);
        ok();
        // the call is ended as completed elsewhere: the server refuses another status, and the job stays started here
        post("JCBService/InsertStartEndJob", "{\"ListOdStartEndJob\":[{\"Id\":77,\"UserId\":1001,\"JobDetailsId\":5002,\"JobStatusId\":3}]}");
        endJob(main, 2, 0, "Waiting for parts");
        assertEquals("Alert\nThis job has already been completed\nOK\n", dialogText());
        ok();
        // The refusal leaves the saved job-start preference pointing at call 7002, which the
        // force-end below reads.
        assertTrue(AppControl.getInstance().getAppPreference().getJobStart().contains("\"callId\":7002"));

        // the list refreshed from the home tile no longer has it as pending
        main = login("dsesvc");
        click(main, R.id.linearLayoutMenu2);
        // Tab 1 is Pending and tab 2 is Incomplete, so 7002 has moved from the first to the
        // second.
        assertEquals("7003", ids(tab(main, 1)));
        assertEquals("7002,7004", ids(tab(main, 2)));

        open(tab(main, 1), 7003);
        // START stays hidden on 7003 because another job is still held as started.
        assertEquals(View.GONE, main.findViewById(R.id.buttonCommmon).getVisibility());
        tap(main, R.id.buttonEndJob);
        assertEquals("Call ID - 7003\nJob is already in start mode but not present in your pending list you must force close this job"
                + " before start another job. Do you want to end the job with Call id - 7002\nNO\nYES\n", dialogText());
        // Here ok() answers YES, which opens the status dialog for 7002.
        ok();
        android.widget.RadioGroup statuses = (android.widget.RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupCallStatus);
        // The dialog opens with status 3 checked and its first option disabled, so that option
        // can't be chosen for the forced end.
        assertEquals(3, statuses.getCheckedRadioButtonId());
        assertFalse(statuses.getChildAt(0).isEnabled());
        // Passing reason -1 also asserts that the reason and remarks panel is hidden for status 3.
        status(3, -1, null);
        assertEquals("Alert\nJob has been ended.\nOK\n", dialogText());
        // Index 1 skips the row posted to the server earlier. A non-empty StartJob shows the
        // forced end carries the start value kept for 7002.
        JSONObject end = rows("StartEndJobs", "JobDetailsId", 5002).getJSONObject(1);
        assertEquals(1, end.getInt("Id"));
        assertTrue(end.getString("StartJob").length() > 0);
        ok();
        // Once the preference is cleared, the app is back on Part 1 of 7003 with START shown, so
        // 7003 can now be started.
        assertNull(AppControl.getInstance().getAppPreference().getJobStart());
        assertEquals(FragmentJobPart1.class, screen(main).getClass());
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonCommmon).getVisibility());
        main.onBackPressed();
        settle();
        assertEquals("7003", ids(tab(main, 1)));
    }
}
