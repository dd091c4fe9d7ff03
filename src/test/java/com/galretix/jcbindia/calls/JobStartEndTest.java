/*
 * The engineer opens a new call, which marks it accepted, and END JOB is refused before a start.
 * The call is then started and ended in progress with a reason and remarks. While 7001 is
 * restarted and held, a second call can't be ended and is pointed back to it. 7001 is then ended
 * as completed, which opens the job card. Finally the database is deleted and 7002 is started and
 * ended again, to check the server still takes the new row.
 */
package com.galretix.jcbindia.calls;

import android.view.View;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart1;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart3;
import com.galretix.jcbindia.db.AppDBConstants;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Accept a new job, view and start it, end it online (in progress, then completed). */
public class JobStartEndTest extends JobTest {

    @Test
    public void acceptStartAndEndJobsOnline() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        menu(main, "My Service Calls");
        assertEquals("7001", ids(tab(main, 0)));
        assertEquals("7002,7003", ids(tab(main, 1)));

        open(tab(main, 0), 7001);
        assertTrue(screen(main) instanceof FragmentJobPart1);
        assertTrue(text(screen(main).getView()).startsWith("Call ID\n7001\nSubject\nHydraulic oil leak at boom cylinder\nCustomer Name\nSharma Constructions\n"));
        // Opening a new call is enough for the server to mark it accepted (state 1).
        assertEquals(1, state(7001));
        // getJobs(0) is empty right after 7001 is accepted.
        assertEquals(0, db().getJobs(0).size());

        // Without a start, END JOB only shows a dialog and sends no status.
        tap(main, R.id.buttonEndJob);
        assertEquals("JCB\nPlease start a job first.\nOK\n", dialogText());
        ok();

        tap(main, R.id.buttonCommmon);
        assertEquals("Call ID - 7001\nJob has been started.\nOK\n", dialogText());
        ok();
        assertEquals(View.GONE, main.findViewById(R.id.buttonCommmon).getVisibility());
        // The start waits as one row in the submit queue until an end is sent. The end below is
        // sent online, which leaves the queue empty.
        assertEquals(1, db().getAllStartEndJobDataForSubmit().size());

        // Status 2 shows the reason panel, and spinner position 1 is stored as ReasonId 2 on the
        // server.
        endJob(main, 2, 1, "Customer away till noon");
        assertEquals("Alert\nJob has been ended.\nOK\n", dialogText());
        ok();
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonCommmon).getVisibility());
        assertNull(AppControl.getInstance().getAppPreference().getJobStart());
        assertEquals(2, state(7001));
        // The server keys start/end rows by JobDetailsId, so the call's JobDetailsId is first
        // looked up from its Calls row.
        JSONObject end = rows("StartEndJobs", "JobDetailsId", rows("Calls", "CallID", 7001).getJSONObject(0).get("JobDetailsId")).getJSONObject(0);
        assertEquals(2, end.getInt("ReasonId"));
        assertEquals("Customer away till noon", end.getString("Remarks"));
        assertEquals(0, db().getAllStartEndJobDataForSubmit().size());

        // 7001 is started again and then the list is reopened, where the in-progress call now
        // leads the Pending tab.
        tap(main, R.id.buttonCommmon);
        ok();
        main.onBackPressed();
        settle();
        assertEquals("7001,7002,7003", ids(tab(main, 1)));
        open(tab(main, 1), 7002);
        // With 7001 held as started, 7002 shows no START, and its END JOB names the call that must
        // be ended first.
        assertEquals(View.GONE, main.findViewById(R.id.buttonCommmon).getVisibility());
        tap(main, R.id.buttonEndJob);
        assertEquals("Call ID - 7002\nThis job has yet not been started. Please end this job first. Call id - 7001\nOK\n", dialogText());
        ok();
        main.onBackPressed();
        settle();

        open(tab(main, 1), 7001);
        endJob(main, 3, -1, null);
        assertEquals("Alert\nJob has been ended.\nOK\n", dialogText());
        // Status 3 moves the call to state 3 and opens Part 3 of the job card.
        assertEquals(3, state(7001));
        ok();
        assertTrue(screen(main) instanceof FragmentJobPart3);
        assertEquals(7001, db().getJobs(3).get(0).getCallID());

        // a new install: the phone's row ids start again at 1, and the next start is still new to the server
        main.deleteDatabase(AppDBConstants.DATABASE_NAME);
        main = syncedLogin("dsesvc");
        menu(main, "My Service Calls");
        open(tab(main, 1), 7002);
        tap(main, R.id.buttonCommmon);
        ok();
        endJob(main, 2, 1, "Parts awaited");
        assertEquals("Alert\nJob has been ended.\nOK\n", dialogText());
        // Exactly one server row has these remarks, so the repeated phone row id was stored as a
        // new record.
        assertEquals(1, rows("StartEndJobs", "Remarks", "Parts awaited").length());
    }
}
