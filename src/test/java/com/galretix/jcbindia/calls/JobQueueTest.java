/*
 * With the network off, the engineer starts and ends call 7002, which queues one start/end row and
 * leaves the saved start cleared. A filled and signed card for the same call is then also queued,
 * and the server still holds the call as accepted. A queued card refuses to reopen from
 * Incomplete. Once the network is back, a fresh login and the home tile send both queues up, close
 * the call on the server and reload all three tabs.
 */
package com.galretix.jcbindia.calls;

import android.net.NetworkInfo;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart3;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart5;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * An offline end and an offline job card are queued; a queued card can't be reopened; the home tile sends the
 * queue up, brings the job list down and shows it.
 */
public class JobQueueTest extends JobTest {

    @Test
    public void offlineWorkGoesUpWithMyServiceCallsTile() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        // The network state in place before going offline is kept so it can be restored before the
        // sync.
        NetworkInfo wifi = network(null);
        menu(main, "My Service Calls");
        open(tab(main, 1), 7002);
        tap(main, R.id.buttonCommmon);
        ok();
        endJob(main, 3, -1, null);
        assertEquals("Job Details! \nYour data has been saved offline. Please synchronize the application.\nOK\n", dialogText());
        assertNull(com.galretix.jcbindia.AppControl.getInstance().getAppPreference().getJobStart());
        // Even offline the end clears the saved start, and the change waits as one row in the
        // start/end queue.
        assertEquals(1, db().getAllStartEndJobDataForSubmit().size());
        ok();
        assertTrue(screen(main) instanceof FragmentJobPart3);

        fillCard(main, "530");
        assertTrue(screen(main) instanceof FragmentJobPart5);
        sign(main);
        tap(main, R.id.buttonCommmon);
        assertEquals("JOb Details! \nYour data has been saved offline. Please synchronize the application.\nOK\n", dialogText());
        ok();
        assertEquals(1, db().getAllFinalJobDataForSubmit().size());
        // The server's state is still 1 (accepted), because nothing has been sent yet.
        assertEquals(1, state(7002));

        menu(main, "My Service Calls");
        open(tab(main, 2), 7002);
        // While its card is queued, the call can't be opened again from Incomplete.
        assertEquals("Alert\nCall already submitted in offline mode. Kindly press Sync to submit it on server and this will get"
                + " removed from your Incomplete Jobs\nOK\n", dialogText());
        ok();

        network(wifi);
        main = login("dsesvc");
        // The tile sends the queue before it reloads the lists, so 7002 arrives closed (state 4)
        // and both queues are empty.
        click(main, R.id.linearLayoutMenu2);
        assertTrue(screen(main) instanceof FragmentMyServiceCalls);
        assertEquals(4, state(7002));
        JSONObject card = rows("JobReports", "JobDetailsId", 5002).getJSONObject(0);
        assertEquals("530", card.getString("HMR"));
        assertEquals("Mohan Lal", card.getString("OperatorName"));
        assertTrue(card.getString("CustomerSignature").length() > 100);
        // All seven question answers from the card reach the server.
        assertEquals(7, card.getJSONArray("ListofQuestion").length());
        assertEquals(0, db().getAllStartEndJobDataForSubmit().size());
        assertEquals(0, db().getAllFinalJobDataForSubmit().size());
        assertEquals("7001", ids(tab(main, 0)));
        assertEquals("7003", ids(tab(main, 1)));
        assertEquals("7004", ids(tab(main, 2)));
    }
}
