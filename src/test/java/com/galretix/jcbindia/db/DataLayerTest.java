/*
 * Checks the local database layer the offline jobs rely on, the JSON request bodies built from its
 * rows, the date and image helpers and the shared network call. Each offline queue works the same
 * way. Insert returns a row id, and unsent rows are listed in insertion order. An update with a
 * list of ids and a matching placeholder string marks exactly those rows sent, so they drop out of
 * later listings and batches. The batch builders return null while no matching unsent row exists,
 * and the network test points the stored base URL elsewhere to reach the error path.
 */
package com.galretix.jcbindia.db;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.AppPreference;
import com.galretix.jcbindia.AppTest;
import com.galretix.jcbindia.calls.jobs.POJOStartEndJobSubmitData;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;
import com.galretix.jcbindia.db.pojo.POJOJobDetail;
import com.galretix.jcbindia.db.pojo.POJOJobStatus;
import com.galretix.util.DateConverter;
import com.galretix.util.ImageConversion;
import com.galretix.util.RequestParams;
import com.galretix.util.netwrok.NetworkCall;
import com.galretix.util.netwrok.NetworkCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on in the local database, the request bodies built from it and the network call. */
public class DataLayerTest extends AppTest {

    /**
     * Maps rows of either queue type to their row ids in list order; any other row type fails the
     * cast.
     */
    private static List<Long> ids(List<?> rows) {
        List<Long> out = new ArrayList<>();
        for (Object r : rows) {
            out.add(r instanceof POJOAppSubmitData ? ((POJOAppSubmitData) r).getId() : ((POJOStartEndJobSubmitData) r).getId());
        }
        return out;
    }

    /**
     * Turns row ids into the string arguments of a mark-sent update; the placeholder string passed
     * with them must hold one ? per id, so two ids need (?,?).
     */
    private static String[] in(long... ids) {
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) out[i] = "" + ids[i];
        return out;
    }

    @Test
    public void offlineQueuesListUnsentRowsUntilMarkedSentByIdList() {
        AppDatabase db = db();
        // Each queue hands back new row ids and lists them in insertion order.
        long e1 = db.insertExpenseApplicationSubmit("{\"n\":1}"), e2 = db.insertExpenseApplicationSubmit("{\"n\":2}");
        long s1 = db.insertServiceLeadSubmit("{\"n\":1}"), s2 = db.insertServiceLeadSubmit("{\"n\":2}");
        long j1 = db.insertJobStartSubmit(11, "start1"), j2 = db.insertJobStartSubmit(12, "start2");
        long f1 = db.insertFinalJobSubmit("{\"n\":1}"), f2 = db.insertFinalJobSubmit("{\"n\":2}");
        long q1 = db.insertEnquirySubmit("{\"n\":1}", 5), q2 = db.insertEnquirySubmit("{\"n\":2}", 6);
        assertEquals(Arrays.asList(e1, e2), ids(db.getAllExpenseDataForSubmit()));
        assertEquals(Arrays.asList(s1, s2), ids(db.getAllServiceLeadDataForSubmit()));
        assertEquals(Arrays.asList(j1, j2), ids(db.getAllStartEndJobDataForSubmit()));
        assertEquals(Arrays.asList(f1, f2), ids(db.getAllFinalJobDataForSubmit()));
        assertEquals(Arrays.asList(q1, q2), ids(db.getAllEnquiryDataForSubmit()));

        // an offline edit replaces the payload and the row stays queued under its id
        db.updateOfflineExpenseData(e1, "{\"n\":3}");
        db.updateOfflineServiceLeadData(s1, "{\"n\":3}");
        db.updateOfflineJobData(f1, "{\"n\":3}");
        // Adding end data keeps the row's start time and job details id.
        db.updateJobEndSubmitData((int) j1, "{\"end\":1}");
        assertEquals("{\"n\":3}", db.getExpenseData(e1));
        assertEquals("{\"n\":3}", db.getServiceLead(s1));
        assertEquals("{\"n\":3}", db.getFinalJobData(f1));
        assertEquals("{\"end\":1}", db.getAllStartEndJobDataForSubmit().get(0).getEndJobData());
        assertEquals("start1", db.getAllStartEndJobDataForSubmit().get(0).getStartJobTime());
        assertEquals(11, db.getAllStartEndJobDataForSubmit().get(0).getJobDetailsId());
        // Enquiry rows can also be read by lead id: lead 6 returns the second payload.
        assertEquals("{\"n\":1}", db.getEnquiryData(q1));
        assertEquals("{\"n\":2}", db.getUpdateLeadData(6));

        // the id list marks exactly those rows sent; they leave the list
        db.updateExpenseDataSubmit(in(e1), "(?)");
        db.updateServiceLeadSubmit(in(s1), "(?)");
        db.updateStartEndJobSubmit(in(j2), "(?)");
        db.updateFinalJobSubmit(in(f1), "(?)");
        db.updateEnquiryDataSubmit(in(q2), "(?)");
        assertEquals(Arrays.asList(e2), ids(db.getAllExpenseDataForSubmit()));
        assertEquals(Arrays.asList(s2), ids(db.getAllServiceLeadDataForSubmit()));
        assertEquals(Arrays.asList(j1), ids(db.getAllStartEndJobDataForSubmit()));
        assertEquals(Arrays.asList(f2), ids(db.getAllFinalJobDataForSubmit()));
        assertEquals(Arrays.asList(q1), ids(db.getAllEnquiryDataForSubmit()));

        // the sync marks the answer's ids, several at once
        long e3 = db.insertExpenseApplicationSubmit("{\"n\":4}");
        db.updateExpenseDataSubmit(in(e2, e3), "(?,?)");
        db.updateServiceLeadDataSubmit(in(s2), "(?)");
        assertTrue(db.getAllExpenseDataForSubmit().isEmpty());
        assertTrue(db.getAllServiceLeadDataForSubmit().isEmpty());
        // an offline edit of a sent row does not queue it again
        db.updateOfflineExpenseData(e3, "{\"n\":5}");
        assertTrue(db.getAllExpenseDataForSubmit().isEmpty());
    }

    @Test
    public void syncWipeKeepsUnsentQueuesAndNewUserClearsThem() {
        AppDatabase db = db();
        // One synced job and one row in each of the five queues.
        db.insertJobDetail(new ArrayList<>(Arrays.asList(job(0, 500))));
        db.insertExpenseApplicationSubmit("{}");
        db.insertServiceLeadSubmit("{}");
        db.insertJobStartSubmit(1, "s");
        db.insertFinalJobSubmit("{}");
        db.insertEnquirySubmit("{}", 1);

        // deleteTable clears synced data such as jobs but leaves every queue with its unsent row;
        // deleteAllTables, for a new user, empties the queues too.
        db.deleteTable(null);
        assertTrue(db.getJobs(0).isEmpty());
        assertEquals(1, db.getAllExpenseDataForSubmit().size());
        assertEquals(1, db.getAllServiceLeadDataForSubmit().size());
        assertEquals(1, db.getAllStartEndJobDataForSubmit().size());
        assertEquals(1, db.getAllFinalJobDataForSubmit().size());
        assertEquals(1, db.getAllEnquiryDataForSubmit().size());

        db.deleteAllTables(null);
        assertTrue(db.getAllExpenseDataForSubmit().isEmpty());
        assertTrue(db.getAllServiceLeadDataForSubmit().isEmpty());
        assertTrue(db.getAllStartEndJobDataForSubmit().isEmpty());
        assertTrue(db.getAllFinalJobDataForSubmit().isEmpty());
        assertTrue(db.getAllEnquiryDataForSubmit().isEmpty());
    }

    @Test
    public void batchBodiesAreBuiltFromUnsentStoredRows() throws Exception {
        // The builders take the user and dealer ids from preferences, so these values show up in
        // the bodies; with all queues empty every batch getter returns null.
        AppPreference pref = AppControl.getInstance().getAppPreference();
        pref.setUserId(42);
        pref.setdDealerId(101);
        RequestParams params = RequestParams.getInstance();
        AppDatabase db = db();
        assertNull(params.getAllExpense());
        assertNull(params.getAllServiceLead());
        assertNull(params.getAllStartEndJob());
        assertNull(params.getAllFinalJobData());
        assertNull(params.getAllEnquiryEntry());

        // expense: stored with the session ids, empty charges as 0; sent with Id = row id + UnqID
        long e = params.getExpenseParams("483", "9", "M1", 1, 2, "3", "", "50", "", "", "", "", "", "", "r", "12", 4, "", "", "");
        JSONObject x = params.getAllExpense().getJSONObject("Data").getJSONArray("List").getJSONObject(0);
        assertEquals(e + "483", x.getString("Id"));
        assertFalse(x.has("UnqID"));
        assertEquals(42, x.getInt("EmployeeID"));
        assertEquals(101, x.getInt("DealerId"));
        assertEquals(0, x.getInt("MiscCharges"));
        assertEquals("50", x.getString("HotelCharges"));
        assertEquals("12", x.getString("Travel"));

        // service lead: the same Id rule
        long s = db.insertServiceLeadSubmit("{\"UnqID\":\"77\",\"UserID\":42}");
        x = params.getAllServiceLead().getJSONObject("Data").getJSONArray("ListOfServiceLead").getJSONObject(0);
        assertEquals(s + "77", x.getString("Id"));
        assertFalse(x.has("UnqID"));

        // start/end: only rows with end data; the row's columns win over the stored end data
        db.insertJobStartSubmit(11, "s1");
        assertNull(params.getAllStartEndJob());
        long j = db.insertJobStartSubmit(12, "s2");
        // The stored end data names Id 99, but the sent Id is the row id j, JobDetailsId and
        // StartJob come from the row, and IsStartEnd is true.
        db.updateJobEndSubmitData((int) j, "{\"JobStatusId\":3,\"Id\":99,\"UserId\":42}");
        JSONArray list = params.getAllStartEndJob().getJSONObject("Data").getJSONArray("ListOdStartEndJob");
        assertEquals(1, list.length());
        x = list.getJSONObject(0);
        assertEquals(j, x.getLong("Id"));
        assertEquals(12, x.getInt("JobDetailsId"));
        assertEquals("s2", x.getString("StartJob"));
        assertTrue(x.getBoolean("IsStartEnd"));
        assertEquals(3, x.getInt("JobStatusId"));
        // the online start/end sends the same shape under the same key
        x = params.getStartEndJobParams("{\"JobStatusId\":3}", (int) j, "s2", 12).getJSONObject("Data")
                .getJSONArray("ListOdStartEndJob").getJSONObject(0);
        assertEquals(42, x.getInt("UserId"));
        assertEquals(12, x.getInt("JobDetailsId"));

        // final job: the three pages joined into one record, sent with its row id
        pref.setCallData1("{\"JobDetailsId\":12");
        pref.setCallData2("\"HMR\":\"5\"");
        pref.setCallData3("\"Remarks\":\"ok\"}");
        long f = params.getJobSubmitParams();
        x = params.getAllFinalJobData().getJSONObject("Data").getJSONArray("ListOfJobDetail").getJSONObject(0);
        assertEquals(f, x.getLong("Id"));
        assertEquals(12, x.getInt("JobDetailsId"));
        assertEquals("5", x.getString("HMR"));
        assertEquals("ok", x.getString("Remarks"));
        assertEquals(42, x.getInt("UserId"));

        // enquiry: sent with its row id
        long q = db.insertEnquirySubmit("{\"Id\":0,\"LeadId\":5}", 5);
        x = params.getAllEnquiryEntry().getJSONObject("Data").getJSONArray("ListOfeSalesLead").getJSONObject(0);
        assertEquals(q, x.getLong("Id"));
        assertEquals(5, x.getInt("LeadId"));

        // rows marked sent leave the batch
        db.updateExpenseDataSubmit(in(e), "(?)");
        db.updateFinalJobSubmit(in(f), "(?)");
        assertNull(params.getAllExpense());
        assertNull(params.getAllFinalJobData());

        // the sync pull sends the stored session ids
        x = params.getSyncParams().getJSONObject("Data");
        assertEquals(101, x.getInt("DealerId"));
        assertEquals(42, x.getInt("UserId"));
        // The sync request carries a CallID of 0.
        assertEquals(0, x.getInt("CallID"));
    }

    /**
     * Builds a job row with the given status and call id; several fields derive from the call id,
     * so call 500 gives mobile 98500 and customer Cust500.
     */
    private static POJOJobDetail job(int status, int callId) {
        POJOJobDetail j = new POJOJobDetail();
        j.setStatus(status);
        j.setCallID(callId);
        j.setSubject("s" + callId);
        j.setModelNo("3DX");
        j.setCustomerName("Cust" + callId);
        j.setMobileNo("98" + callId);
        j.setMachineNo("M" + callId);
        j.setEngineNo("E");
        j.setCallType("Breakdown");
        j.setSubCallType("Engine");
        j.setCallCreateDate("05-Mar-2024");
        j.setFailureDate("");
        j.setInstallationDate("");
        j.setBranch("B");
        j.setHMR("100");
        j.setHMRDate("");
        j.setCallerName("C");
        j.setCallerMobileNo("97");
        return j;
    }

    @Test
    public void jobsMoveFromNewToPendingToIncomplete() {
        AppDatabase db = db();
        // Two new jobs with status 0 and one with status 2.
        db.insertJobDetail(new ArrayList<>(Arrays.asList(job(0, 500), job(0, 501), job(2, 502))));
        assertEquals(2, db.getJobs(0).size());
        assertEquals(1, db.getJobs(1).size());  // pending lists status 1 and 2

        // Accepting call 500 moves it from new to pending and stores job details id 9000; the
        // pending order is not relied on, so the accepted row is picked by call id.
        db.updateJobStatusToPending(500, 9000);
        List<POJOJobDetail> pending = db.getJobs(1);
        assertEquals(501, db.getJobs(0).get(0).getCallID());
        assertEquals(2, pending.size());
        POJOJobDetail accepted = pending.get(0).getCallID() == 500 ? pending.get(0) : pending.get(1);
        assertEquals(9000, accepted.getJobDetailsId());
        // Both detail lookups go by the row id, not the call id.
        POJOJobDetail detail = db.getJobDetail(accepted.getId());
        assertEquals("98500", detail.getMobileNo());
        assertEquals("Cust500", detail.getCustomerName());
        assertEquals(9000, db.getJobDetail3(accepted.getId()).getJobDetailsId());

        // Marking the job incomplete takes it out of pending and lists it under status 3.
        db.updateJobStatusToIncomplete(500);
        assertEquals(1, db.getJobs(1).size());
        assertEquals(500, db.getJobs(3).get(0).getCallID());

        POJOJobStatus done = new POJOJobStatus();
        done.setJobStatusId(4);
        done.setStatus("Completed");
        db.insertJobStatus(new ArrayList<>(Arrays.asList(done)));
        // A status name maps back to its id once inserted.
        assertEquals(4, db.getJobStatusId("Completed"));
    }

    @Test
    public void datesAndImagesReadBackAsStored() {
        // dates: shown as dd-MMM-yyyy, sent back as the day at midnight
        assertEquals("05-Mar-2024", DateConverter.removeT("2024-03-05T14:30:00"));
        assertEquals("2024-03-05T00:00:00", DateConverter.addT("05-Mar-2024"));
        // images: stored as Base64, read back scaled to 128 wide
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Bitmap back = ImageConversion.convertToBitmap(ImageConversion.encodeToBase64(photo));
        assertEquals(128, back.getWidth());
        assertEquals(96, back.getHeight());
    }

    @Test
    public void postGoesToStoredBaseUrlAndAnswerReachesListener() throws Exception {
        AppPreference pref = AppControl.getInstance().getAppPreference();
        final List<Object> got = new ArrayList<>();
        // The listener is held by the network singleton, so it sees both calls; a success adds the
        // posted path and then the response, and a failure adds only the error.
        NetworkCall.getInstance().setNetwrokListener(new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject response, String url) {
                got.add(url);
                got.add(response);
            }

            @Override
            public void onError(VolleyError error) {
                got.add(error);
            }
        });
        NetworkCall.getInstance().makeNetworkCallPost("JCBEmployee/ValidateWebLogin",
                RequestParams.getInstance().getLoginParams("dsesvc", "dsesvc@123"));
        settle();
        // The listener gets back the path that was posted, not a full URL; this login answers with
        // MessageCode 302 and role 11.
        assertEquals("JCBEmployee/ValidateWebLogin", got.get(0));
        JSONObject answer = (JSONObject) got.get(1);
        assertEquals(302, answer.getInt("MessageCode"));
        assertEquals(11, answer.getJSONObject("Data").getInt("RoleId"));

        // the stored base URL is read for each call: nothing listens there, so the error reaches the listener
        got.clear();
        pref.setBaseURL("http://localhost:1/");
        NetworkCall.getInstance().makeNetworkCallPost("JCBGlobal/GetSynDataForApp", RequestParams.getInstance().getSyncParams());
        settle();
        // Exactly one entry arrives, the error, with no success call.
        assertEquals(1, got.size());
        assertTrue(got.get(0) instanceof VolleyError);
    }
}
