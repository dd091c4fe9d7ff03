/*
 * Builds JSON request bodies for server calls from caller arguments and from values read out of
 * the app's stored preferences, such as user id, dealer id, role and FCM token, all through one
 * lazily created shared instance. Most builders put their fields in an inner object and wrap it
 * under a "Data" key. The getAll methods read queued rows from the app database and bundle them
 * into one list under "Data". Three methods (expense, job submit and lead insert) instead store
 * the serialized object through the database and return the insert result. JSON errors are caught
 * and printed, so depending on where an object is created a builder may return a partly filled
 * object or null.
 */
package com.galretix.util;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.calls.jobs.POJOStartEndJobSubmitData;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;
import com.galretix.jcbindia.db.pojo.campaign.POJOAnswers;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionList;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton Class to create high-level request parameters wrapped in JSONObject.
 */
public class RequestParams implements Serializable, Cloneable {
    /**
     * Marked volatile so that the write made inside the lock in getInstance is seen as a fully
     * constructed object by threads that read the field at the unlocked first check.
     */
    private static volatile RequestParams soleInstance = null;

    /**
     * Private so outside code must go through getInstance; the check below throws if an instance
     * already exists, for example when the constructor is reached by reflection after getInstance
     * has run.
     */
    private RequestParams() {
        if (soleInstance != null) {
            throw new RuntimeException("Cannot create, use getInstance()");
        }
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock makes sure that when two threads both pass the outer test,
     * only the first one constructs.
     */
    public static RequestParams getInstance() {
        if (soleInstance == null) {
            synchronized (RequestParams.class) {
                if (soleInstance == null) soleInstance = new RequestParams();
            }
        }
        return soleInstance;
    }

    /*
    * This method protect Singleton to break while de-serializing
    */
    @SuppressWarnings("unused")
    private Object readResolve() throws ObjectStreamException {
        Logger.i(getClass().getSimpleName(), "Read Resolve");
        // Deserialization hands back this shared reference instead of the new copy; if getInstance
        // has not run yet in this process the field is still null, and so is the deserialized
        // result.
        return soleInstance;
    }

    /**
     * Singleton implementation by overriding clone() method
     * if singleton class is Cloneable then instance can be cloned
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        Logger.i(getClass().getSimpleName(), "Read Resolve");
        // Returns the shared instance itself rather than a copy, so cloning never produces a
        // second object.
        return soleInstance;
    }

    /**
     * Result shape: {"Data":{"UserName":name,"UserPassword":password,"IMEI1":device
     * value,"LoginMode":1}}, with the device value taken from AppControl at call time.
     */
    public JSONObject getLoginParams(String name, String password) {
        JSONObject param = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            param.put("UserName", name);
            param.put("UserPassword", password);
            if (!AppConstants.IS_LIVE) {
                param.put("IMEI1", AppControl.getInstance().getMobileImei());
            } else {
                param.put("IMEI1", AppControl.getInstance().getMobileImei());
            }
            param.put("LoginMode", 1);
            mainParam.put("Data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // password is masked in the log
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Login", mainParam.toString().replace(JSONObject.quote(password), "\"****\""));
        // The log masking matches JSONObject.quote(password), which is the same quoted and escaped
        // text that toString writes, so a password containing quotes or backslashes is still
        // replaced; the returned object itself keeps the clear value for sending.
        return mainParam;
    }


    /**
     * Starts an object holding DealerId and UserId from preferences, which is not wrapped;
     * getSyncParams, getServiceLocationParams, getJobAcceptParams and getServiceCallParams add
     * their own keys onto it and then wrap it under "Data".
     */
    private JSONObject commonParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DealerId", AppControl.getInstance().getAppPreference().getDealerId());
            jsonObject.put("UserId", AppControl.getInstance().getAppPreference().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Sends only the preference dealer id; getSalesSyncParams below also adds RoleId and
     * EmployeeId.
     */
    public JSONObject salesSyncParams() {
        JSONObject jsonObject = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            jsonObject.put("DealerId", AppControl.getInstance().getAppPreference().getDealerId());
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Sync", mainParam.toString());
        return mainParam;
    }

    /**
     * commonParams plus CallID 0, giving {"Data":{"DealerId":d,"UserId":u,"CallID":0}};
     * getServiceCallParams builds the same body.
     */
    public JSONObject getSyncParams() {
        JSONObject jsonObject = commonParams();
        JSONObject mainParam = new JSONObject();
        try {
            jsonObject.put("CallID", 0);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Sync", mainParam.toString());
        return mainParam;
    }

    /**
     * Starts from commonParams, but put replaces an existing key, so the dealerId argument
     * overrides the stored dealer id; for example stored 12 and argument 40 send "DealerId":40.
     * UserId is written again with the same stored value, and CallID is 1.
     */
    public JSONObject getServiceLocationParams(int dealerId) {
        JSONObject jsonObject = commonParams();
        JSONObject mainParam = new JSONObject();
        try {
            jsonObject.put("DealerId", dealerId);
            jsonObject.put("UserId", AppControl.getInstance().getAppPreference().getUserId());
            jsonObject.put("CallID", 1);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Service Location", mainParam.toString());
        return mainParam;
    }

    /**
     * The dealerId comes from the caller, while the stored user id is sent under the key
     * EmployeeID rather than UserId.
     */
    public JSONObject getAssignedCallReportParams(int dealerId) {
        JSONObject jsonObject = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            jsonObject.put("DealerId", dealerId);
            jsonObject.put("EmployeeID", AppControl.getInstance().getAppPreference().getUserId());
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("assigned call report", mainParam.toString());
        return mainParam;
    }

    /**
     * Both ids are read from preferences, with the user id sent as EmployeeID.
     */
    public JSONObject getCallStatusReportParams() {
        JSONObject jsonObject = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            jsonObject.put("EmployeeID", AppControl.getInstance().getAppPreference().getUserId());
            jsonObject.put("DealerId", AppControl.getInstance().getAppPreference().getDealerId());
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("call status report", mainParam.toString());
        return mainParam;
    }

    /**
     * Like getAssignedCallReportParams, with an added Status filter passed through unchanged.
     */
    public JSONObject getCallStatusDetailReportParams(int status, int dealerId) {
        JSONObject jsonObject = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            jsonObject.put("DealerId", dealerId);
            jsonObject.put("EmployeeID", AppControl.getInstance().getAppPreference().getUserId());
            jsonObject.put("Status", status);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("call status detail report", mainParam.toString());
        return mainParam;
    }

    /**
     * commonParams plus the given CallID, e.g. callId 305 gives
     * {"Data":{"DealerId":d,"UserId":u,"CallID":305}}.
     */
    public JSONObject getJobAcceptParams(int callId) {
        JSONObject param = commonParams();
        JSONObject mainParam = new JSONObject();
        try {
            param.put("CallID", callId);
            mainParam.put("Data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Job accept", mainParam.toString());
        return mainParam;
    }

    /**
     * The user id goes under EmployeeId with a lowercase d. With org.json, putting a null remarks
     * removes the key instead of sending null, so the body then has no Remarks field.
     */
    public JSONObject getSubmitAttendanceParams(int attId, String remarks) {
        JSONObject param = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            param.put("DealerId", AppControl.getInstance().getAppPreference().getDealerId());
            param.put("EmployeeId", AppControl.getInstance().getAppPreference().getUserId());
            param.put("AttTypeId", attId);
            param.put("Remarks", remarks);
            mainParam.put("Data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Attendance Submit", mainParam.toString());
        return mainParam;
    }

    /**
     * Latitude and longitude are sent as the strings received, not converted to numbers.
     */
    public JSONObject getJSubmitLocationParams(String adddress, String lati, String longi) {
        JSONObject param = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            param.put("UserId", AppControl.getInstance().getAppPreference().getUserId());
            param.put("Latitude", lati);
            param.put("Longitude", longi);
            param.put("Location", adddress);
            mainParam.put("Data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Location Submit", mainParam.toString());
        return mainParam;
    }

    /**
     * Parses endJob as a JSON object and adds keys onto it; a key already in endJob with one of
     * the same names is overwritten. The record is wrapped in a one-element array under
     * ListOdStartEndJob, the same shape getAllStartEndJob builds for each queued row. mainParam
     * stays null, and null is returned, when endJob is not valid object text.
     */
    public JSONObject getStartEndJobParams(String endJob, int dbId, String startjob, int jobCardId) {
        JSONObject mainParam = null;
        try {
            JSONObject param = new JSONObject(endJob);
            param.put("UserId", AppControl.getInstance().getAppPreference().getUserId());
            param.put("Id", dbId);
            param.put("IsStartEnd", true);
            param.put("StartJob", startjob);
            param.put("JobDetailsId", jobCardId);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(param);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ListOdStartEndJob", jsonArray);
            mainParam = new JSONObject();
            mainParam.put("Data", jsonObject);
            if (!AppConstants.IS_LIVE)
                DebugLog.showLogCat("StartEndJob", mainParam.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainParam;
    }

    /**
     * Returns no request body; it builds a flat object without a "Data" wrapper, stores its text
     * through insertExpenseApplicationSubmit and returns that call's result. Every charge and
     * distance string must be non-null, because length() is called on each one.
     */
    public long getExpenseParams(String randomNo, String callId, String machineNo, int statioTypeId, int modeOfTravelId,
                             String expenseDays, String miscCharges, String hotelCharges, String transportCharges,
                             String toll, String otherCharges1, String otherCharges2, String otherCharges3,
                             String otherCharges4, String remarks, String travelKm, int ownerId, String imageString1, String imageString2, String imageString3) {
        JSONObject params = new JSONObject();
        try {
            // UnqID is later joined to the database row id and then removed when getAllExpense
            // builds the upload list.
            params.put("UnqID", randomNo);
            params.put("EmployeeID", AppControl.getInstance().getAppPreference().getUserId());
            params.put("DealerId", AppControl.getInstance().getAppPreference().getDealerId());
            params.put("CallID", callId);
            params.put("MachineNo", machineNo);
            params.put("StationTypeId", statioTypeId);
            params.put("ModeOfTravelId", modeOfTravelId);
            params.put("ExpenseDays", expenseDays);

            // An empty field is sent as the number 0 and a filled one as the string typed; for
            // example travelKm "" gives "Travel":0 and "120" gives "Travel":"120". The same rule
            // is repeated for each charge below.
            if (travelKm.length() != 0) {
                params.put("Travel", travelKm);
            } else {
                params.put("Travel", 0);
            }
            if (transportCharges.length() != 0) {
                params.put("TransportCharges", transportCharges);
            } else {
                params.put("TransportCharges", 0);
            }

            if (miscCharges.length() != 0) {
                params.put("MiscCharges", miscCharges);
            } else {
                params.put("MiscCharges", 0);
            }

            if (hotelCharges.length() != 0) {
                params.put("HotelCharges", hotelCharges);
            } else {
                params.put("HotelCharges", 0);
            }
            if (toll.length() != 0) {
                params.put("Toll", toll);
            } else {
                params.put("Toll", 0);
            }
            if (otherCharges1.length() != 0) {
                params.put("OtherCharges1", otherCharges1);
            } else {
                params.put("OtherCharges1", 0);
            }
            if (otherCharges2.length() != 0) {
                params.put("OtherCharges2", otherCharges2);
            } else {
                params.put("OtherCharges2", 0);
            }
            if (otherCharges3.length() != 0) {
                params.put("OtherCharges3", otherCharges3);
            } else {
                params.put("OtherCharges3", 0);
            }
            if (otherCharges4.length() != 0) {
                params.put("OtherCharges4", otherCharges4);
            } else {
                params.put("OtherCharges4", 0);
            }


            // Remarks and the three images are stored as given, with no empty-string default,
            // unlike the charges.
            params.put("Remarks", remarks);
            params.put("Image1", imageString1);
            params.put("Image2", imageString2);
            params.put("Image3", imageString3);
            params.put("Owner", ownerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Expense", params.toString());

        // Logged before storage when not live; what is returned is whatever the database insert
        // returns.
        return AppControl.getInstance().getAppDatabase().insertExpenseApplicationSubmit(params.toString());
    }


    /**
     * Same body as getSyncParams: commonParams plus CallID 0 under "Data".
     */
    public JSONObject getServiceCallParams() {
        JSONObject jsonObject = commonParams();
        JSONObject mainParam = new JSONObject();
        try {
            jsonObject.put("CallID", 0);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Sync", mainParam.toString());
        return mainParam;
    }

    /**
     * Sends only the stored user id under "Data".
     */
    public JSONObject getMyLeadsParams() {
        JSONObject param = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            param.put("UserId", AppControl.getInstance().getAppPreference().getUserId());
            mainParam.put("Data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Location Submit", mainParam.toString());
        return mainParam;
    }

    /**
     * The FCM token is read from preferences at call time and sent with the user id.
     */
    public JSONObject getFcmSubmitParams() {
        JSONObject param = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            param.put("UserId", AppControl.getInstance().getAppPreference().getUserId());
            param.put("FCMId", AppControl.getInstance().getAppPreference().getFCMTokenId());
            mainParam.put("Data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("FCM Submit", mainParam.toString());
        return mainParam;
    }

    /**
     * Same body as getMyLeadsParams: only the stored user id.
     */
    public JSONObject getMsgBoardParams() {
        JSONObject param = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            param.put("UserId", AppControl.getInstance().getAppPreference().getUserId());
            mainParam.put("Data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("msg board", mainParam.toString());
        return mainParam;
    }

    /**
     * Wraps a single feedback record, with a fixed Id of 1, in a list:
     * {"Data":{"ListOfFeedback":[{"UserId":u,"ModuleName":..,"Description":query,"Screenshot":..,"MobileNo":..,"Id":1}]}}.
     * The variable named jsonArray1 is an object that holds that list.
     */
    public JSONObject getFeedbackParams(String module, String screenShot, String query, String mobile) {
        JSONObject jsonObject = new JSONObject();
        JSONObject param = new JSONObject();
        JSONObject jsonArray1 = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonObject.put("UserId", AppControl.getInstance().getAppPreference().getUserId());
            jsonObject.put("ModuleName", module);
            jsonObject.put("Description", query);
            jsonObject.put("Screenshot", screenShot);
            jsonObject.put("MobileNo", mobile);
            jsonObject.put("Id", 1);
            jsonArray.put(jsonObject);
            jsonArray1.put("ListOfFeedback", jsonArray);
            param.put("Data", jsonArray1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Feedback submit", param.toString());
        return param;
    }

    /**
     * Joins three stored fragments with commas and parses the result as one JSON object, so the
     * first fragment must open the object and the last must close it. For example, "{\"A\":1",
     * "\"B\":2" and "\"C\":3}" become {"A":1,"B":2,"C":3}. Adds UserId, stores the text via
     * insertFinalJobSubmit and returns that call's result, or -1 when the joined text does not parse.
     */
    public long getJobSubmitParams() {
        JSONObject param = null;
        String appData = AppControl.getInstance().getAppPreference().getCallData1()
                + ","
                + AppControl.getInstance().getAppPreference().getCallData2()
                + ","
                + AppControl.getInstance().getAppPreference().getCallData3();
        try {
            param = new JSONObject(appData);
            // UserId is added after parsing, so it replaces any UserId that the stored fragments
            // carried.
            param.put("UserId", AppControl.getInstance().getAppPreference().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }

        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("job submit", param.toString());

        // Stores the merged text rather than returning it; it is logged first when not live.
        return AppControl.getInstance().getAppDatabase().insertFinalJobSubmit(param.toString());
    }

    /**
     * Reads every queued expense row and parses each stored text, as written by getExpenseParams.
     * Returns null when there are no rows, and also when any row fails to parse or lacks UnqID,
     * because jsonObject is only created after the loop finishes. The data list must be non-null,
     * since size() is called on it.
     */
    public JSONObject getAllExpense(){
        JSONObject jsonObject = null;
        ArrayList<POJOAppSubmitData> data = AppControl.getInstance().getAppDatabase().getAllExpenseDataForSubmit();
        if(data.size() != 0){
            try {
                JSONArray jsonArray = new JSONArray();
                for(int i = 0; i < data.size(); i++){
                    JSONObject object = new JSONObject(data.get(i).getData());
                    // Id is built by string concatenation of the row id and UnqID, e.g. row 7 with
                    // UnqID "4821" gives "74821"; UnqID is then removed so only the combined value
                    // is sent.
                    object.put("Id", (data.get(i).getId()+object.getString("UnqID")));
                    object.remove("UnqID");
                    jsonArray.put(object);
                }
                if(jsonArray.length() != 0){
                    jsonObject = new JSONObject();
                    JSONObject object = new JSONObject();
                    // Result shape: {"Data":{"List":[row objects]}}.
                    object.put("List", jsonArray);
                    jsonObject.put("Data", object);
                    if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("expense list submit", ""+jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Same pattern as getAllExpense, but Id is the bare row id, no UnqID is involved, and the list
     * key is ListOfeSalesLead.
     */
    public JSONObject getAllEnquiryEntry(){
        JSONObject jsonObject = null;
        ArrayList<POJOAppSubmitData> data = AppControl.getInstance().getAppDatabase().getAllEnquiryDataForSubmit();
        if(data.size() != 0){
            try {
                JSONArray jsonArray = new JSONArray();
                for(int i = 0; i < data.size(); i++){
                    JSONObject object = new JSONObject(data.get(i).getData());
                    object.put("Id", (data.get(i).getId()));
                    jsonArray.put(object);
                }
                if(jsonArray.length() != 0){
                    jsonObject = new JSONObject();
                    JSONObject object = new JSONObject();
                    object.put("ListOfeSalesLead", jsonArray);
                    jsonObject.put("Data", object);
                    if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("enquiry data submit", ""+jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Same Id scheme as getAllExpense (row id concatenated with UnqID, then UnqID removed), with
     * the list under ListOfServiceLead.
     */
    public JSONObject getAllServiceLead(){
        JSONObject jsonObject = null;
        ArrayList<POJOAppSubmitData> data = AppControl.getInstance().getAppDatabase().getAllServiceLeadDataForSubmit();
        if(data.size() != 0){
            try {
                JSONArray jsonArray = new JSONArray();
                for(int i = 0; i < data.size(); i++){
                    JSONObject object = new JSONObject(data.get(i).getData());
                    object.put("Id", (data.get(i).getId()+object.getString("UnqID")));
                    object.remove("UnqID");
                    jsonArray.put(object);
                }
                if(jsonArray.length() != 0){
                    jsonObject = new JSONObject();
                    JSONObject object = new JSONObject();
                    object.put("ListOfServiceLead", jsonArray);
                    jsonObject.put("Data", object);
                    if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("service lead submit", ""+jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Rows whose end-job text is null are skipped, so when every row lacks it the array is empty
     * and the method returns null. For each included row, the row's id, job details id and start
     * time overwrite any keys with the same names in the parsed text. Unlike getStartEndJobParams,
     * no UserId is added here.
     */
    public JSONObject getAllStartEndJob(){
        JSONObject jsonObject = null;
        ArrayList<POJOStartEndJobSubmitData> data = AppControl.getInstance().getAppDatabase().getAllStartEndJobDataForSubmit();
        if(data.size() != 0){
            try {
                JSONArray jsonArray = new JSONArray();
                for(int i = 0; i < data.size(); i++){
                    if(data.get(i).getEndJobData() != null){
                        JSONObject object = new JSONObject(data.get(i).getEndJobData());
                        object.put("Id", (data.get(i).getId()));
                        object.put("JobDetailsId", (data.get(i).getJobDetailsId()));
                        object.put("StartJob", (data.get(i).getStartJobTime()));
                        object.put("IsStartEnd", (true));
                        jsonArray.put(object);
                    }
                }
                // This check matters here because skipped rows can leave the array empty even when
                // data is not.
                if(jsonArray.length() != 0){
                    jsonObject = new JSONObject();
                    JSONObject object = new JSONObject();
                    object.put("ListOdStartEndJob", jsonArray);
                    jsonObject.put("Data", object);
                    if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("job start end submit", ""+jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Each stored text is parsed and given the row id as Id, then the records are listed under
     * ListOfJobDetail. As with the other getAll methods, a parse error in any row makes the method
     * return null.
     */
    public JSONObject getAllFinalJobData(){
        JSONObject jsonObject = null;
        ArrayList<POJOAppSubmitData> data = AppControl.getInstance().getAppDatabase().getAllFinalJobDataForSubmit();
        if(data.size() != 0){
            try {
                JSONArray jsonArray = new JSONArray();
                for(int i = 0; i < data.size(); i++){
                    JSONObject object = new JSONObject(data.get(i).getData());
                    object.put("Id", (data.get(i).getId()));
                    jsonArray.put(object);
                }
                if(jsonArray.length() != 0){
                    jsonObject = new JSONObject();
                    JSONObject object = new JSONObject();
                    object.put("ListOfJobDetail", jsonArray);
                    jsonObject.put("Data", object);
                    if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("final Job Data submit", ""+jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Both the user id (sent as EmployeeID) and the image are read from preferences at call time.
     */
    public JSONObject submitProfileImageParams(){
        JSONObject param = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            param.put("EmployeeID", AppControl.getInstance().getAppPreference().getUserId());
            param.put("Image", AppControl.getInstance().getAppPreference().getUserImage());
            mainParam.put("Data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Profile image submit", mainParam.toString());
        return mainParam;
    }

    /**
     * The name and code are sent as given, under "Data".
     */
    public JSONObject mobileVersionParams(String name, int code){
        JSONObject param = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            param.put("Name", name);
            param.put("Code", code);
            mainParam.put("Data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("mobile version", mainParam.toString());
        return mainParam;
    }

    /**
     * Sends the stored dealer id, role id and user id, the user id going under EmployeeId.
     */
    public JSONObject getSalesSyncParams() {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DealerId", AppControl.getInstance().getAppPreference().getDealerId());
            jsonObject.put("RoleId", AppControl.getInstance().getAppPreference().getRoleId());
            jsonObject.put("EmployeeId", AppControl.getInstance().getAppPreference().getUserId());
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Sync", mainParam.toString());
        return mainParam;
    }


    /**
     * The dealer id comes from the caller as a string and is sent with the mobile number.
     */
    public JSONObject getSalesOpportunityData (String str, String dealerId) {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MobileNo", str);
            jsonObject.put("DealerId", dealerId);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getSalesOpportunityData", mainParam.toString());
        return mainParam;
    }

    /**
     * CreatedBy is the stored user id; the other two ids pass through as strings.
     */
    public JSONObject getLeadAssignTo (String saleLeadId, String LeadAssignTo) {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SalesLeadId", saleLeadId);
            jsonObject.put("LeadAssignTo", LeadAssignTo);
            jsonObject.put("CreatedBy", AppControl.getInstance().getAppPreference().getUserId());
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getLeadAssignTO", mainParam.toString());
        return mainParam;
    }

    /**
     * Builds a flat lead object without a "Data" wrapper, stores its text through
     * insertEnquirySubmit together with LeadId, and returns that call's result. The stage argument
     * and the stored app type must be non-null, since equals is called on both.
     */
    public long getInsertLeadData(int LeadId, String creadtedBy, String form, String cardCode,
                                  String mobile, String secMob, int title, String pro_name,
                                  String email, String address, String state, String distric,
                                  String city, String tehsil, String village, String pincode,
                                  int typeSale, int typeLead, String productName, String quantity,
                                  int industry, int sourceOfEnq, String stage, String jcbSgtDay,
                                  String sgtDay, String nextFoll, String purchaseDate, String remarks,
                                  String billerName, String billerFatherName, String leadAssignTo,
                                  String typeOfPerson, String otherPerson, String opportunityStatus,
                                  String compitatorId, String competitorModelId, String dealerId, String lostRemarks, String closedReasonId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CreatedBy", creadtedBy);

            // For the "sales" app type, the form id is looked up by form name in the sales form
            // table through get_id; for any other type the fixed string "1" is sent.
            if (AppControl.getInstance().getAppPreference().getAppType().equals("sales"))
                jsonObject.put("SalesFormId", AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_SALES_FORM_ID, AppDBConstants.TABLE_SALES_FORM, AppDBConstants.KEY_SALES_FORM_NAME, form));
            else
                jsonObject.put("SalesFormId", "1");

            jsonObject.put("CardCode", cardCode);
            jsonObject.put("MobileNo", mobile);
            jsonObject.put("SecondaryMobileNo", secMob);
            jsonObject.put("TitleId", title);
            jsonObject.put("ProspectName", pro_name);
            jsonObject.put("EmailId", email);
            jsonObject.put("Address", address);
            jsonObject.put("StateId", state);
            jsonObject.put("DistrictId", distric);
            jsonObject.put("City", city);
            jsonObject.put("Tehsil", tehsil);
            jsonObject.put("Village", village);
            jsonObject.put("PinCode", pincode);
            jsonObject.put("TypeOfSaleId", typeSale);
            jsonObject.put("TypeOfLead", typeLead);
            jsonObject.put("ModelId", productName);
            jsonObject.put("Quantity", quantity);
            jsonObject.put("IndustryId", industry);
            jsonObject.put("SourceOfEnquiryId", sourceOfEnq);
            jsonObject.put("StageOfLeadId", stage);
            jsonObject.put("JCBSuggestedDays", jcbSgtDay);
            jsonObject.put("DealerSuggestedDays", sgtDay);
            jsonObject.put("NextFollowupDate", nextFoll);
            jsonObject.put("ExpectedPurchaseDate", purchaseDate);
            jsonObject.put("Remarks", remarks);
            // Biller and father names are kept only when stage is "6"; for every other stage they
            // are sent as empty strings, even if the caller passed values.
            if (stage.equals("6")) {
                jsonObject.put("BillerName", billerName);
                jsonObject.put("FatherName", billerFatherName);
            } else {
                jsonObject.put("BillerName", "");
                jsonObject.put("FatherName", "");
            }
            jsonObject.put("LeadAssignedTo", leadAssignTo);
            jsonObject.put("TypeOfPersonId", typeOfPerson);
            jsonObject.put("OtherPerson", otherPerson);
            jsonObject.put("OpportunityStatusId", opportunityStatus);
            jsonObject.put("LeadId", LeadId);
            jsonObject.put("CompetitorId", compitatorId);
            jsonObject.put("CompetitorModelId", competitorModelId);
            jsonObject.put("DealerId", dealerId);
            jsonObject.put("LostRemarks", lostRemarks);
            jsonObject.put("ClosedReasonId", closedReasonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getInsertLeadData", jsonObject.toString());

        // LeadId is passed to the insert call separately as well as inside the JSON text.
        return AppControl.getInstance().getAppDatabase().insertEnquirySubmit(jsonObject.toString(), LeadId);
    }


    /**
     * All four values pass through as strings, and gId is sent under the key GroupId.
     */
    public JSONObject dseDashBoardData(String id, String dealerId, String opType, String gId) {
        JSONObject jsonObject = new JSONObject();
        JSONObject param = new JSONObject();
        try {
            jsonObject.put("Id", id);
            jsonObject.put("DealerId", dealerId);
            jsonObject.put("OpType", opType);
            jsonObject.put("GroupId", gId);

            param.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("dashboard", param.toString());
        return param;
    }

    /**
     * Result shape: {"Data":{"EmployeeID":u,"NewPassword":..,"OldPassword":..}}. The returned
     * object keeps both passwords in clear text; only the log text is masked.
     */
    public JSONObject getPassChangeParams(String oldPass, String newPass) {
        JSONObject param = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            param.put("EmployeeID", AppControl.getInstance().getAppPreference().getUserId());
            param.put("NewPassword", newPass);
            param.put("OldPassword", oldPass);
            mainParam.put("Data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // passwords are masked in the log
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("Change Password submit", mainParam.toString()
                    .replace(JSONObject.quote(oldPass), "\"****\"")
                    .replace(JSONObject.quote(newPass), "\"****\""));
        return mainParam;
    }

    /**
     * The dealer id comes from the argument rather than from preferences.
     */
    public JSONObject getCampaignSyncParams(String DealerId) {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DealerId", DealerId);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getCampaignListParams", mainParam.toString());
        return mainParam;
    }

    /**
     * The user id comes from the argument rather than from preferences.
     */
    public JSONObject getCampaignASMRSMSyncParams(String UserId) {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", UserId);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getCampaignListParams", mainParam.toString());
        return mainParam;
    }

    /**
     * All four fields pass through as given under "Data".
     */
    public JSONObject getCampaignDealerParams(String CampaignId, String UserId, String RegionId, String Mode) {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CampaignId", CampaignId);
            jsonObject.put("UserId", UserId);
            jsonObject.put("RegionId", RegionId);
            jsonObject.put("Mode", Mode);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getCampaignListParams", mainParam.toString());
        return mainParam;
    }


    /**
     * Both ids are taken from the arguments.
     */
    public JSONObject getCampaignDealerReportParams(String CampaignId, String DealerId) {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CampaignId", CampaignId);
            jsonObject.put("DealerId", DealerId);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getCampaignListParams", mainParam.toString());
        return mainParam;
    }

    /**
     * The employee id comes from the argument.
     */
    public JSONObject getCampaignListParams(String EmployeeId) {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EmployeeId", EmployeeId);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getCampaignListParams", mainParam.toString());
        return mainParam;
    }

    /**
     * Both ids are taken from the arguments.
     */
    public JSONObject getCampaignMachineListParams(String CampaignId, String EmployeeId) {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CampaignId", CampaignId);
            jsonObject.put("EmployeeId", EmployeeId);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getCampaignListParams", mainParam.toString());
        return mainParam;
    }

    /**
     * Returns the flat location object itself, without a "Data" wrapper, and does not log it.
     */
    public JSONObject getCampaignCheckInCheckOutParams(String Id, String CampaignId, String TargetId, String EngineerId, String Location, String Latitude, String Longitude, String UserId, String InOut) {
        JSONObject locationParams = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            locationParams.put("Id", Id);
            locationParams.put("CampaignId", CampaignId);
            locationParams.put("TargetId", TargetId);
            locationParams.put("EngineerId", EngineerId);
            locationParams.put("Location", Location);
            locationParams.put("Latitude", Latitude);
            locationParams.put("Longitude", Longitude);
            locationParams.put("UserId", UserId);
            locationParams.put("InOut", InOut);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            ;

        return locationParams;
    }

    /**
     * Both ids are sent under "Data" as given.
     */
    public JSONObject getCampaignQuestionParams(String CampaignId, String TargetId) {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CampaignId", CampaignId);
            jsonObject.put("TargetId", TargetId);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getCampaignListParams", mainParam.toString());
        return mainParam;
    }


    /**
     * Builds one entry per question, pairing question i with answer list i, so answerMain must
     * hold at least as many lists as there are questions. Otherwise get(i) throws an
     * IndexOutOfBoundsException, which the JSONException catch does not handle. For example, two
     * questions with answers [["Yes"],["A","B"]] give two entries, the second carrying
     * "Answers":[{"Answer":"A"},{"Answer":"B"}].
     */
    public JSONObject getQuestionSubmitParams(String CampaignId, String TargetId, String EngineerId, ArrayList<POJOCampaignQuestionList> pojoCampaignQuestionList, List<List<POJOAnswers>> answerMain) {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = null;
        try {
            JSONArray mainJsonArray = new JSONArray();

            for (int i = 0; i < pojoCampaignQuestionList.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("CampaignId", CampaignId);
                jsonObject1.put("TargetId", TargetId);
                jsonObject1.put("EngineerId", EngineerId);
                jsonObject1.put("QuestionId", pojoCampaignQuestionList.get(i).getId());
                jsonObject1.put("QuestionTypeId", pojoCampaignQuestionList.get(i).getQuestionTypeId());
                // UserId repeats EngineerId in every entry.
                jsonObject1.put("UserId", EngineerId);

                JSONArray jsonArray = new JSONArray();

                for (int j = 0; j < answerMain.get(i).size(); j++) {
                    JSONObject jsonAMain = new JSONObject();
                    jsonAMain.put("Answer", answerMain.get(i).get(j).getAnswer());
                    jsonArray.put(jsonAMain);
                }

                jsonObject1.put("Answers", jsonArray);
                mainJsonArray.put(jsonObject1);

            }
            // The result is {"CampaignAnswers":[...]} with no "Data" wrapper, and it stays null if
            // a JSONException is raised inside the loop.
            jsonObject = new JSONObject();
            jsonObject.put("CampaignAnswers", mainJsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            ;

        return jsonObject;
    }

    /**
     * Returns the flat remarks object without a "Data" wrapper, with UserId set to EngineerId.
     */
    public JSONObject getCampaignRemarksParams(String CampaignId, String TargetId, String EngineerId, String Remarks, String SignatureLink) {
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CampaignId", CampaignId);
            jsonObject.put("TargetId", TargetId);
            jsonObject.put("EngineerId", EngineerId);
            jsonObject.put("Remarks", Remarks);
            jsonObject.put("SignatureLink", SignatureLink);
            jsonObject.put("UserId", EngineerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            ;

        return jsonObject;
    }


    /**
     * Sends only the given user id under "Data".
     */
    public JSONObject getCampaignReportsASMCampaignListParams(String UserId){
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", UserId);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getCampaignReportsCampaignListParams", mainParam.toString());
        return mainParam;
    }

    /**
     * Sends only the given dealer id under "Data".
     */
    public JSONObject getCampaignReportsDSMCampaignListParams(String DealerId){
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DealerId", DealerId);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getCampaignReportsCampaignListParams", mainParam.toString());
        return mainParam;
    }

    /**
     * All three ids are taken from the arguments.
     */
    public JSONObject getCampaignReportsDSMParams(String CampaignId, String DealerId, String UserId){
        JSONObject mainParam = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CampaignId", CampaignId);
            jsonObject.put("DealerId", DealerId);
            jsonObject.put("UserId", UserId);
            mainParam.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!AppConstants.IS_LIVE)
            DebugLog.showLogCat("getCampaignReportsCampaignListParams", mainParam.toString());
        return mainParam;
    }

}
