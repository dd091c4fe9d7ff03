/*
 * Tests of what a sync sends and in what order: queued offline work is uploaded before the masters
 * are pulled, the local queues end up empty, and the server holds the work. Further tests cover
 * the offline refusal, sales enquiries going first, a service role pulling the sales masters, and
 * the four-hourly alarm. The helper sent() reads the request URLs the app logs under the "URL==="
 * tag and clears the log, so each call returns only the paths requested since the previous call.
 * Tests therefore call sent() once to discard earlier requests before the step they check.
 * queueServiceWork and the two assert helpers bracket a sync, filling each queue before it and
 * checking both the queues and the server afterwards.
 */
package com.galretix.jcbindia.session;

import android.app.AlarmManager;
import android.content.Context;
import android.net.NetworkInfo;
import android.widget.Spinner;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.AppPreference;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.AppDatabase;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfSalesLead;
import com.galretix.jcbindia.leads.MobileFragment;
import com.galretix.util.MobileInfo;
import com.galretix.util.RequestParams;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SyncJobsTest extends SessionTest {

    /** The paths requested since the last call. */
    static List<String> sent() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("URL==="))
            out.add(item.msg.substring(item.msg.indexOf("/test/") + 6));
        ShadowLog.clear();
        return out;
    }

    /** Queues one expense, service lead, ended job and final job card, the way their screens store them offline. */
    static void queueServiceWork(String note, String unq) throws Exception {
        AppDatabase db = db();
        // Called for its effect of queuing the expense; the returned value is not used.
        RequestParams.getInstance().getExpenseParams(unq, "7002", "EX2-20001", 1, 1, "Full Day", "", "", "120", "", "", "", "", "",
                note, "35", 1, "", "", "");
        db.insertServiceLeadSubmit(new JSONObject().put("UnqID", unq).put("MachineNo", "BL3-10001").put("CustomerName", "Sharma Constructions")
                .put("UserID", 1001).put("RequirementId", 6).put("Remarks", note).toString());
        // Starts job 5002 today; the returned row id is the row that the end data is attached to.
        long job = db.insertJobStartSubmit(5002, MobileInfo.getTodayDate());
        db.updateJobEndSubmitData((int) job, new JSONObject().put("EndJob", MobileInfo.getTodayDate())
                .put("JobStatusId", db.getJobStatusId("Completed")).put("ReasonId", 0).put("Remarks", "Done").put("UserId", 1001).toString());
        AppPreference pref = AppControl.getInstance().getAppPreference();
        // The call data is split over three preferences: the first part opens the JSON object and
        // the last part closes it.
        pref.setCallData1("{\"JobDetailsId\":5003,\"HMR\":\"2215\"");
        pref.setCallData2("\"HMRDate\":\"" + MobileInfo.getTodayDate() + "\"");
        pref.setCallData3("\"CustomerRemarks\":\"Good\"}");
        // Called for its effect of queuing the final job card from the call data just set.
        RequestParams.getInstance().getJobSubmitParams();
    }

    static void assertQueueSent() {
        AppDatabase db = db();
        // Every one of the four upload queues must be empty after an upload.
        assertEquals(0, db.getAllExpenseDataForSubmit().size());
        assertEquals(0, db.getAllServiceLeadDataForSubmit().size());
        assertEquals(0, db.getAllStartEndJobDataForSubmit().size());
        assertEquals(0, db.getAllFinalJobDataForSubmit().size());
    }

    static void assertServerHasServiceWork(String note) throws Exception {
        assertEquals(1001, rows("Expenses", "Remarks", note).getJSONObject(0).getInt("EmployeeID"));
        assertEquals(1001, rows("ServiceLeads", "Remarks", note).getJSONObject(0).getInt("UserID"));
        // Calls 7002 and 7003 on the server end in states 3 and 4.
        assertEquals(3, rows("Calls", "CallID", 7002).getJSONObject(0).getInt("State"));
        assertEquals(4, rows("Calls", "CallID", 7003).getJSONObject(0).getInt("State"));
    }

    @Test
    public void serviceSyncUploadsTheQueueThenPullsTheMasters() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        queueServiceWork("Sync", "4321");
        // Discards requests made before the sync so that only the sync's requests are compared.
        sent();
        menu(main, "Sync");
        // The four uploads go in this fixed order, with the master pull last.
        assertEquals("[JCBService/InsertExpenseApllication, JCBService/InsertNewServiceLead, JCBService/InsertStartEndJob, "
                + "JCBService/InsertJobDetailFinal, JCBGlobal/GetSynDataForApp]", sent().toString());
        assertTrue(dialogText().contains("App has been synchronized successfully!"));
        assertQueueSent();
        assertServerHasServiceWork("Sync");
        assertTrue(db().getJobStatus().size() > 0);

        main.findViewById(R.id.imageViewSync).performClick();
        settle();
        // With nothing queued, the toolbar sync icon only pulls the masters.
        assertEquals("[JCBGlobal/GetSynDataForApp]", sent().toString());

        network(null);
        menu(main, "Sync");
        // Offline, both the menu and the toolbar refuse with a toast, each showing its own message
        // text, and no request is made.
        assertEquals("Uanble to sync data in offline mode. Please enable internet and sync again.", toast());
        main.findViewById(R.id.imageViewSync).performClick();
        assertEquals("Unable to sync data in offline mode. Please enable internet and sync again.", toast());
        assertTrue(sent().isEmpty());
    }

    @Test
    public void salesSyncSendsEnquiriesFirst() {
        MainActivity main = syncedLogin("dsesales");
        // Queues one sales enquiry as the lead form would.
        RequestParams.getInstance().getInsertLeadData(0, "1010", "Opportunity Form", "0", "9822200011", "", 1, "Kiran Patil", "", "Baner Road",
                "4", "41", "Pune", "", "", "411001", 1, 1, "2", "1", 1, 1, "1", "30", "30", "", "", "Needs a loader", "", "", "", "", "", "0",
                "", "", "101", "", "");
        sent();
        menu(main, "Sync");
        // The enquiry upload comes before the sales master pull.
        assertEquals("[JCBSalesServices/InsertNewSalesLead, JCBSalesServices/GetSynDataForApp]", sent().toString());
        assertTrue(dialogText().contains("App has been synchronized successfully!"));
        AppDatabase db = db();
        assertEquals(0, db.getAllEnquiryDataForSubmit().size());
        boolean pulled = false;
        // The pulled sales leads include the prospect that was just uploaded.
        for (POJOListOfSalesLead lead : db.getPOJOListOfSalesLead(false))
            pulled |= "Kiran Patil".equals(lead.getProspectName());
        assertTrue(pulled);
        assertTrue(db.getPOJOTitles().size() > 1);
    }

    @Test
    public void serviceRolePullsSalesMastersOnFirstSalesLead() {
        MainActivity main = syncedLogin("dsesvc");
        AppDatabase db = db();
        // A service login starts with one title; opening the second lead tile pulls the sales
        // masters, sets the sales-for-service flag, and fills the dealership spinner.
        assertEquals(1, db.getPOJOTitles().size());
        menu(main, "New Leads");
        screen(main).getView().findViewById(R.id.linearLayoutLead2).performClick();
        settle();
        assertTrue(screen(main) instanceof MobileFragment);
        assertTrue(AppControl.getInstance().getAppPreference().getAppSyncSalesforServiceStatus());
        assertTrue(db.getPOJOTitles().size() > 1);
        assertTrue(db.getJobStatus().size() > 0);
        assertTrue(((Spinner) screen(main).getView().findViewById(R.id.spinnerDealerShip)).getCount() > 0);
    }

    @Test
    public void fourHourlyAlarmUploadsTheQueue() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        queueServiceWork("Alarm", "5678");
        AlarmManager am = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        // Of the scheduled alarms, the last one with a four-hour interval is kept.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms())
            if (a.getIntervalMs() == 4 * AlarmManager.INTERVAL_HOUR)
                alarm = a;
        assertNotNull(alarm);
        // Runs the services the login started so that their requests are cleared by the next
        // sent() and not counted with the alarm's.
        runStartedServices();
        sent();
        NetworkInfo net = network(null);
        // Offline, firing the alarm sends nothing and the expense stays queued.
        alarm.operation.send();
        settle();
        runStartedServices();
        assertTrue(sent().isEmpty());
        assertEquals(1, db().getAllExpenseDataForSubmit().size());
        network(net);
        // Back online, the alarm uploads all four queues but pulls no masters.
        alarm.operation.send();
        settle();
        runStartedServices();
        assertEquals("[JCBService/InsertExpenseApllication, JCBService/InsertNewServiceLead, JCBService/InsertStartEndJob, "
                + "JCBService/InsertJobDetailFinal]", sent().toString());
        assertQueueSent();
        assertServerHasServiceWork("Alarm");
    }
}
