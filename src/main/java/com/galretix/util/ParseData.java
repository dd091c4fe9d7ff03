/*
 * Turns server JSON replies into local records for service calls, lookup lists, sales leads,
 * dashboards and campaigns, either writing them into the app database through AppControl or
 * returning them to the caller as lists. One shared instance, reached through getInstance, holds
 * the sync listener and the context last passed to parseLogin. The top-level sync methods clear
 * tables, read the Data field as JSON text and parse it again, then hand each named array to a
 * private per-table parser that builds plain objects and inserts them in one batch. Most parsers
 * catch and print their own JSONException, so one bad section leaves only its own table without
 * new rows while the others still load. The dashboard parsers fold per-stage count rows into one
 * row per person or dealer before storing them.
 */
package com.galretix.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.LoginActivity;
import com.galretix.jcbindia.campaign.POJOTargetObjective;
import com.galretix.jcbindia.dashboard.POJOAssignedCall;
import com.galretix.jcbindia.dashboard.locate.POJOServiceEnggLocation;
import com.galretix.jcbindia.dashboard.status.POJOCallStatus;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.jcbindia.db.pojo.POJOAttachment;
import com.galretix.jcbindia.db.pojo.POJOAttachmentGroup;
import com.galretix.jcbindia.db.pojo.POJOAttendance;
import com.galretix.jcbindia.db.pojo.POJOCarePlusType;
import com.galretix.jcbindia.db.pojo.POJOContractCover;
import com.galretix.jcbindia.db.pojo.POJOContractDuration;
import com.galretix.jcbindia.db.pojo.POJODays;
import com.galretix.jcbindia.db.pojo.POJODealer;
import com.galretix.jcbindia.db.pojo.POJOIndustry;
import com.galretix.jcbindia.db.pojo.POJOItem;
import com.galretix.jcbindia.db.pojo.POJOJobDetail;
import com.galretix.jcbindia.db.pojo.POJOJobStatus;
import com.galretix.jcbindia.db.pojo.POJOLaborType;
import com.galretix.jcbindia.db.pojo.POJOMajorJobs;
import com.galretix.jcbindia.db.pojo.POJOModeOfTravel;
import com.galretix.jcbindia.db.pojo.POJOOwnership;
import com.galretix.jcbindia.db.pojo.POJOReason;
import com.galretix.jcbindia.db.pojo.POJORequirement;
import com.galretix.jcbindia.db.pojo.POJORequirementSparePart;
import com.galretix.jcbindia.db.pojo.POJOServiceLead;
import com.galretix.jcbindia.db.pojo.POJOStation;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignList;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignMachineList;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionDetails;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionList;
import com.galretix.jcbindia.db.pojo.campaign.POJODocView;
import com.galretix.jcbindia.db.pojo.sales.POJODistrict;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfCompetitorModel;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfCompetitorName;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfDSE;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfDSM;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfIndustry;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfMappedDealer;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfReason;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfSalesLead;
import com.galretix.jcbindia.db.pojo.sales.POJOOpportunityStatus;
import com.galretix.jcbindia.db.pojo.sales.POJOProduct;
import com.galretix.jcbindia.db.pojo.sales.POJOSalesForm;
import com.galretix.jcbindia.db.pojo.sales.POJOSourceOfEnquiry;
import com.galretix.jcbindia.db.pojo.sales.POJOStageOfLead;
import com.galretix.jcbindia.db.pojo.sales.POJOStates;
import com.galretix.jcbindia.db.pojo.sales.POJOTitles;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfLead;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfPerson;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfSale;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSEDashboard;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSMDashboard;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSMDashboardHL;
import com.galretix.jcbindia.msg.POJOMsg;
import com.galretix.jcbindia.mttr.POJOMTTR;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parse Data
 */

public class ParseData implements Serializable, Cloneable {

    /**
     * Cloneable
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Hands back the shared instance instead of a copy, so cloning can never yield a second
        // parser; the call is logged under the class's simple name before returning.
        Logger.i(getClass().getSimpleName(), "Read Resolve");
        return soleInstance;
    }

    /**
     * To Resolve Serializable and Deserilizable Issue
     *
     * @return
     * @throws ObjectStreamException
     */
    private Object readResolve() throws ObjectStreamException {
        // Java serialization calls this after an object is read back from a stream; returning
        // soleInstance makes the stream give back the shared parser instead of the freshly read
        // one, so the one-instance rule holds across a write and a read.
        Logger.i(getClass().getSimpleName(), "Read Resolve");
        return soleInstance;
    }

    /**
     * The one parser; volatile, so a thread that sees it non-null in the unlocked check of
     * getInstance also sees a fully constructed object rather than a partly built one.
     */
    private volatile static ParseData soleInstance = null;
    /**
     * Set by parseLogin and cast to LoginActivity there when the logged-in user changes; because
     * the parser is shared, this keeps pointing at whatever context parseLogin received last.
     */
    Context mContext;
    /**
     * Listener for the outcome of the sync, dashboard and campaign parses, which call it directly,
     * so it must be set through setSyncListener before any of them run; with one shared parser the
     * most recent setter receives every callback.
     */
    OnSyncParse onSyncParse;

    /**
     * To Restrict the Object Creation from implicit call of constructor
     */
    private ParseData() {
        // Throws when an instance already exists, so reflection cannot build a second parser once
        // getInstance has made one; the first construction passes because it runs while
        // soleInstance is still null.
        if (soleInstance != null) {
            throw new RuntimeException("Cannot create, use getInstance()");
        }
    }

    /**
     * Getting Instance
     *
     * @return Object of ParseData
     */
    public static ParseData getInstance() {
        // Double-checked locking: the outer test lets every call after the first skip the lock,
        // and the inner test, made while holding the class lock, stops two threads that both saw
        // null from each building an instance.
        if (soleInstance == null) {
            synchronized (ParseData.class) {
                if (soleInstance == null) {
                    // Assigned only after the constructor returns, so the constructor's own check
                    // still sees null during this first build.
                    soleInstance = new ParseData();
                }
            }
        }
        // Every caller gets the same object, so fields such as the listener and context are shared
        // between all users of the parser.
        return soleInstance;
    }

    /**
     * Interface OnSyncParse
     */
    public interface OnSyncParse {
        /**
         * When Sync Parsing Done success
         */
        void onSyncParseSuccess();

        /**
         * When Sync parsing Done with error
         */
        void onSyncParseError();
    }

    /**
     * Set Sync Listener
     *
     * @param onSyncParse Object of OnSyncParse
     */
    public void setSyncListener(OnSyncParse onSyncParse) {
        // Replaces any earlier listener without keeping it; a caller sharing the parser should set
        // its own listener just before starting a parse whose outcome it wants.
        this.onSyncParse = onSyncParse;
    }

    /**
     * Parse Service Call Data
     *
     * @param response
     */
    public void parseServiceCallData(JSONObject response) {
        // Only the job detail table is cleared, leaving the other lists from parseSyncData in
        // place; the delete runs before the reply is read, so even a reply with an unreadable Data
        // field leaves the table empty.
        AppControl.getInstance().getAppDatabase().deleteTableJobDetail();

        try {
            // Data is read as text and then parsed into its own object; a missing Data key or text
            // that is not a JSON object throws JSONException and sends control to the error
            // callback.
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            // isNull is true both for a missing key and for an explicit null, so a reply without
            // jobs skips parsing, leaves the cleared table empty and is still reported as a
            // success.
            if (!dataObject.isNull("ListJobDetail")) {
                JSONArray jobDetail = dataObject.getJSONArray("ListJobDetail");
                parseJobDetail(jobDetail);
            }
            // Reached whenever Data was readable, even if parseJobDetail dropped rows, since that
            // method catches its own exceptions; the listener is called before the sync status
            // preference is set to true.
            onSyncParse.onSyncParseSuccess();
            AppControl.getInstance().getAppPreference().setAppSyncStatus(true);
        } catch (JSONException e) {
            // Only failures outside parseJobDetail land here: no Data key, Data not a JSON object,
            // or ListJobDetail present but not an array. The sync status is not changed on this
            // path.
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }

    /**
     * Parse Whole Data
     *
     * @param response Data Response
     */
    public void parseSyncData(JSONObject response) {
        // deleteTable is called with null before anything is read, so whatever it clears stays
        // cleared even if Data turns out to be unreadable and the error callback fires.
        AppControl.getInstance().getAppDatabase().deleteTable(null);

        try {
            // Same Data handling as parseServiceCallData: the field is read as text and parsed
            // again into an object.
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            // Each block below follows one pattern: skip the section when its key is missing or
            // null, otherwise hand the array to a parser that builds rows, inserts them in one
            // call and swallows its own JSONException. A malformed row therefore drops only that
            // list's batch while the later sections still load.
            if (!dataObject.isNull("ListOfRequirements")) {
                JSONArray requirement = dataObject.getJSONArray("ListOfRequirements");
                parseRequirement(requirement);
            }

            // Spare part rows are read as id and name pairs; parseItem later stores a
            // RequirementSparePartId value on each item from the same reply.
            if (!dataObject.isNull("ListOfRequirementsSparePart")) {
                JSONArray sparePart = dataObject.getJSONArray("ListOfRequirementsSparePart");
                parseRequirementSparePart(sparePart);
            }

            // Contract durations and covers are separate lookup lists, each parsed and inserted on
            // its own.
            if (!dataObject.isNull("ListOfContractDuration")) {
                JSONArray contractDuration = dataObject.getJSONArray("ListOfContractDuration");
                parseContractDuration(contractDuration);
            }

            if (!dataObject.isNull("ListOfContractCovers")) {
                JSONArray contractCovers = dataObject.getJSONArray("ListOfContractCovers");
                parseContractCovers(contractCovers);
            }

            if (!dataObject.isNull("ListOfCarePlusType")) {
                JSONArray carePlusType = dataObject.getJSONArray("ListOfCarePlusType");
                parseCarePlusType(carePlusType);
            }

            // Major jobs and labor types are independent of each other; a bad row in one does not
            // affect the other.
            if (!dataObject.isNull("ListOfMajorJobs")) {
                JSONArray majorJobs = dataObject.getJSONArray("ListOfMajorJobs");
                parseMajorJobs(majorJobs);
            }
            if (!dataObject.isNull("ListOfLaborType")) {
                JSONArray laborType = dataObject.getJSONArray("ListOfLaborType");
                parseLaborType(laborType);
            }
            // This key starts with List rather than ListOf like its neighbours; keys are matched
            // exactly, so a reply using another spelling is treated as absent and the section
            // skipped.
            if (!dataObject.isNull("ListServiceLead")) {
                JSONArray serviceLead = dataObject.getJSONArray("ListServiceLead");
                parseServiceLead(serviceLead);
            }
            if (!dataObject.isNull("ListOfJobStatus")) {
                JSONArray jobStatus = dataObject.getJSONArray("ListOfJobStatus");
                parseJobStatus(jobStatus);
            }
            // The same job list that parseServiceCallData refreshes on its own is loaded here as
            // part of the full sync, using the same parser and the same per-row error handling.
            if (!dataObject.isNull("ListJobDetail")) {
                JSONArray jobDetail = dataObject.getJSONArray("ListJobDetail");
                parseJobDetail(jobDetail);
            }
            // Industry is read here through parseIndustry with IndCode and IndName keys; the sales
            // sync reads the same ListOfIndustry key through parseListOfIndustry, which expects
            // IndustryId and Name instead.
            if (!dataObject.isNull("ListOfIndustry")) {
                JSONArray industry = dataObject.getJSONArray("ListOfIndustry");
                parseIndustry(industry);
            }
            if (!dataObject.isNull("ListOfAttendanceType")) {
                JSONArray attendance = dataObject.getJSONArray("ListOfAttendanceType");
                parseAttendance(attendance);
            }
            // Station and item lists follow the attendance list; each parser reads only its own
            // keys.
            if (!dataObject.isNull("ListOfStationTypeList")) {
                JSONArray station = dataObject.getJSONArray("ListOfStationTypeList");
                parseStation(station);
            }
            if (!dataObject.isNull("ListOfItemList")) {
                JSONArray item = dataObject.getJSONArray("ListOfItemList");
                parseItem(item);
            }
            // Reasons go through parseReason here, while the sales sync sends the same
            // ListOfReason key to parseListOfReason.
            if (!dataObject.isNull("ListOfReason")) {
                JSONArray reason = dataObject.getJSONArray("ListOfReason");
                parseReason(reason);
            }
            // ListOfMappedDealer is read through parseDealer in this sync; the sales sync reads
            // the same key through parseListOfMappedDealer into a different object type.
            if (!dataObject.isNull("ListOfMappedDealer")) {
                JSONArray dealer = dataObject.getJSONArray("ListOfMappedDealer");
                parseDealer(dealer);
            }
            // Mode of travel and expense days are also parsed by the sales sync, through the same
            // private methods.
            if (!dataObject.isNull("ListOfModeOfTravel")) {
                JSONArray modeOfTravel = dataObject.getJSONArray("ListOfModeOfTravel");
                parseModeOfTravel(modeOfTravel);
            }

            if (!dataObject.isNull("ListOfExpenseDays")) {
                JSONArray days = dataObject.getJSONArray("ListOfExpenseDays");
                parseDays(days);
            }

            // Groups are parsed before attachments; each attachment row carries an
            // AttachmentGroupId value read by parseAttachment.
            if (!dataObject.isNull("ListOfAttachmentGroup")) {
                JSONArray attachmentGrp = dataObject.getJSONArray("ListOfAttachmentGroup");
                parseAttachmentGroup(attachmentGrp);
            }

            if (!dataObject.isNull("ListOfAttachmentList")) {
                JSONArray attachment = dataObject.getJSONArray("ListOfAttachmentList");
                parseAttachment(attachment);
            }

            // Ownership is shared with the sales sync as well.
            if (!dataObject.isNull("ListOfOwnership")) {
                JSONArray ownership = dataObject.getJSONArray("ListOfOwnership");
                parseOwnership(ownership);
            }

            // parseProduct is shared with parseSalesSyncData, so both syncs store products with
            // the same fields and the same MachineCategory default.
            if (!dataObject.isNull("ListOfProduct")) {
                JSONArray product = dataObject.getJSONArray("ListOfProduct");
                parseProduct(product);
            }
            // parseListOfDSM is shared with the sales sync; each row keeps a DealerId, EmployeeId
            // and Name.
            if (!dataObject.isNull("ListOfDSM")) {
                JSONArray listOfDSM = dataObject.getJSONArray("ListOfDSM");
                parseListOfDSM(listOfDSM);
            }

            // Success is reported once every present section has been handed off, whatever those
            // parsers did with bad rows; then the stored job start is cleared to null and the app
            // is marked as synced.
            onSyncParse.onSyncParseSuccess();
            AppControl.getInstance().getAppPreference().setJobStart(null);
            AppControl.getInstance().getAppPreference().setAppSyncStatus(true);
        } catch (JSONException e) {
            // Reached only when Data is missing or not a JSON object, or when a present section is
            // not an array; sections handled before that point keep the rows they already
            // inserted.
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }

    /**
     * Parse Requirement
     *
     * @param requirement
     */
    private void parseRequirement(JSONArray requirement) {
        // Rows are collected first and inserted in one call after the loop, so a JSONException on
        // any row, for example a missing Requirement key on the third of five rows, skips the
        // insert and none of the five are stored.
        ArrayList<POJORequirement> requirementArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < requirement.length(); i++) {
                JSONObject row = requirement.getJSONObject(i);
                POJORequirement requirement1 = new POJORequirement();
                // getInt also accepts a numeric string such as "7" through org.json coercion; a
                // non-numeric value throws and aborts the batch like a missing key.
                requirement1.setRequirementId(row.getInt("RequirementId"));
                requirement1.setRequirement(row.getString("Requirement"));
                requirementArrayList.add(requirement1);
            }
            // An empty ListOfRequirements array still reaches this call, with an empty list.
            AppControl.getInstance().getAppDatabase().insertRequirement(requirementArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Requirement Spare Part
     *
     * @param requirementSparePart
     */
    private void parseRequirementSparePart(JSONArray requirementSparePart) {
        // Same build-then-insert pattern as parseRequirement, keyed on RequirementSparePartId and
        // RequirementSparePart.
        ArrayList<POJORequirementSparePart> requirementSparePartArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < requirementSparePart.length(); i++) {
                JSONObject row = requirementSparePart.getJSONObject(i);
                POJORequirementSparePart sparePart = new POJORequirementSparePart();
                sparePart.setRequirementSparePartId(row.getInt("RequirementSparePartId"));
                sparePart.setRequirementSparePart(row.getString("RequirementSparePart"));
                requirementSparePartArrayList.add(sparePart);
            }
            // Reached only after every row converted; one failing row means no spare part is
            // inserted.
            AppControl.getInstance().getAppDatabase().insertRequirementSparePart(requirementSparePartArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Contract Duration
     *
     * @param contractDuration
     */
    private void parseContractDuration(JSONArray contractDuration) {
        // Durations are kept as the server's text next to an integer id; an empty array inserts an
        // empty list.
        ArrayList<POJOContractDuration> contractDurationArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < contractDuration.length(); i++) {
                JSONObject row = contractDuration.getJSONObject(i);
                POJOContractDuration contract = new POJOContractDuration();
                // ContractDurationId must be numeric; ContractDuration is taken as text with no
                // conversion.
                contract.setContractDurationId(row.getInt("ContractDurationId"));
                contract.setContractDuration(row.getString("ContractDuration"));
                contractDurationArrayList.add(contract);
            }
            AppControl.getInstance().getAppDatabase().insertContractDuration(contractDurationArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Contract Covers
     *
     * @param contractCover
     */
    private void parseContractCovers(JSONArray contractCover) {
        // The reply keys for this list are plural, ContractCoversId and ContractCovers; a row
        // using other keys throws and drops the batch.
        ArrayList<POJOContractCover> contractCoverArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < contractCover.length(); i++) {
                JSONObject row = contractCover.getJSONObject(i);
                POJOContractCover cover = new POJOContractCover();
                cover.setContractCoversId(row.getInt("ContractCoversId"));
                cover.setContractCovers(row.getString("ContractCovers"));
                contractCoverArrayList.add(cover);
            }
            // Inserted through insertContractCover once the whole array has converted.
            AppControl.getInstance().getAppDatabase().insertContractCover(contractCoverArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Care Plus Type
     *
     * @param carePlusType
     */
    private void parseCarePlusType(JSONArray carePlusType) {
        // CarePlusTypeId and CarePlusType pairs, parsed and inserted as one batch.
        ArrayList<POJOCarePlusType> carePlusTypeArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < carePlusType.length(); i++) {
                JSONObject row = carePlusType.getJSONObject(i);
                POJOCarePlusType carePlus = new POJOCarePlusType();
                carePlus.setCarePlusTypeId(row.getInt("CarePlusTypeId"));
                carePlus.setCarePlusType(row.getString("CarePlusType"));
                carePlusTypeArrayList.add(carePlus);
            }
            AppControl.getInstance().getAppDatabase().insertCarePlusType(carePlusTypeArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Major Jobs
     *
     * @param majorJobs
     */
    private void parseMajorJobs(JSONArray majorJobs) {
        // Each major job is a JobTypeId number and a JobName text; a row missing either drops all
        // major jobs from this reply.
        ArrayList<POJOMajorJobs> majorJobsArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < majorJobs.length(); i++) {
                JSONObject row = majorJobs.getJSONObject(i);
                POJOMajorJobs pojoMajorJobs = new POJOMajorJobs();
                // The id is read as an int, so a value such as "12" passes but "12a" throws.
                pojoMajorJobs.setJobTypeId(row.getInt("JobTypeId"));
                pojoMajorJobs.setJobName(row.getString("JobName"));
                majorJobsArrayList.add(pojoMajorJobs);
            }
            AppControl.getInstance().getAppDatabase().insertMajorJobs(majorJobsArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Labor Type
     *
     * @param laborType
     */
    private void parseLaborType(JSONArray laborType) {
        // Labor types follow the same pattern with LaborTypeId and LaborName.
        ArrayList<POJOLaborType> laborTypeArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < laborType.length(); i++) {
                JSONObject row = laborType.getJSONObject(i);
                POJOLaborType pojoLaborType = new POJOLaborType();
                pojoLaborType.setLaborTypeId(row.getInt("LaborTypeId"));
                pojoLaborType.setLaborName(row.getString("LaborName"));
                laborTypeArrayList.add(pojoLaborType);
            }
            AppControl.getInstance().getAppDatabase().insertLaborType(laborTypeArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Service Lead
     *
     * @param serviceLead
     */
    private void parseServiceLead(JSONArray serviceLead) {
        // Service leads have no id of their own here; every row needs all five keys, and one lead
        // missing any of them drops every lead in the array.
        ArrayList<POJOServiceLead> serviceLeadArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < serviceLead.length(); i++) {
                JSONObject row = serviceLead.getJSONObject(i);
                POJOServiceLead pojoServiceLead = new POJOServiceLead();
                // MachineNo, CustomerName, MobileNo and ModelNo are all kept as text, so values
                // with leading zeros or letters are stored as sent.
                pojoServiceLead.setMachineNo(row.getString("MachineNo"));
                pojoServiceLead.setCustomerName(row.getString("CustomerName"));
                pojoServiceLead.setMobileNo(row.getString("MobileNo"));
                pojoServiceLead.setModelNo(row.getString("ModelNo"));
                // DealerId is the only number on a service lead and must be numeric.
                pojoServiceLead.setDealerId(row.getInt("DealerId"));
                serviceLeadArrayList.add(pojoServiceLead);
            }
            AppControl.getInstance().getAppDatabase().insertServiceLead(serviceLeadArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Job Status
     *
     * @param jobStatus
     */
    private void parseJobStatus(JSONArray jobStatus) {
        // Job statuses pair a JobStatusId with a Status text and are inserted together.
        ArrayList<POJOJobStatus> jobStatusArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < jobStatus.length(); i++) {
                JSONObject row = jobStatus.getJSONObject(i);
                POJOJobStatus pojoJobStatus = new POJOJobStatus();
                pojoJobStatus.setJobStatusId(row.getInt("JobStatusId"));
                pojoJobStatus.setStatus(row.getString("Status"));
                jobStatusArrayList.add(pojoJobStatus);
            }
            AppControl.getInstance().getAppDatabase().insertJobStatus(jobStatusArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Job Detail
     *
     * @param jobDetails
     */
    private void parseJobDetail(JSONArray jobDetails) {
        // Unlike the other table parsers, rows are checked one by one, so the insert at the end
        // still runs with the good rows; the outer handler is left for failures outside the
        // per-row check.
        ArrayList<POJOJobDetail> jobDetailArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < jobDetails.length(); i++) {
                // getJSONObject sits outside the per-row check, so an array element that is not an
                // object ends the loop and skips the insert for the whole batch.
                JSONObject row = jobDetails.getJSONObject(i);
                // A broken row skips this job only, not the whole list
                try {
                POJOJobDetail jobDetail = new POJOJobDetail();
                // Status and CallID must be numbers or numeric strings; either failing discards
                // this job.
                jobDetail.setStatus(row.getInt("Status"));
                jobDetail.setCallID(row.getInt("CallID"));

                // The key is lower-case subject, unlike the capitalised keys around it; a reply
                // using Subject would discard the job.
                jobDetail.setSubject(row.getString("subject"));
                // ModelNo may be null or absent: isNull covers both and stores an empty string,
                // whereas a plain getString on a missing key would discard the whole job.
                if (row.isNull("ModelNo"))
                    jobDetail.setModelNo("");
                else
                    jobDetail.setModelNo(row.getString("ModelNo"));

                jobDetail.setCustomerName(row.getString("CustomerName"));
                jobDetail.setMobileNo(row.getString("MobileNo"));
                jobDetail.setMachineNo(row.getString("MachineNo"));

                // EngineNo gets the same empty-string default as ModelNo; every other text field
                // of the job is required.
                if (row.isNull("EngineNo"))
                    jobDetail.setEngineNo("");
                else
                    jobDetail.setEngineNo(row.getString("EngineNo"));

                jobDetail.setCallType(row.getString("CallType"));
                jobDetail.setSubCallType(row.getString("SubCallType"));
                // Dates are stored as the text the server sends; no date parsing or validation
                // happens here.
                jobDetail.setCallCreateDate(row.getString("CallCreateDate"));
                jobDetail.setFailureDate(row.getString("FailureDate"));
                jobDetail.setInstallationDate(row.getString("InstallationDate"));
                jobDetail.setBranch(row.getString("Branch"));
                // HMR and HMRDate are both kept as text.
                jobDetail.setHMR(row.getString("HMR"));
                jobDetail.setHMRDate(row.getString("HMRDate"));
                jobDetail.setCallerName(row.getString("CallerName"));
                jobDetail.setCallerMobileNo(row.getString("CallerMobileNo"));
                // JobDetailsId is read last; if it is missing every earlier setter has already
                // run, but the object is dropped because add is never reached.
                jobDetail.setJobDetailsId(row.getInt("JobDetailsId"));
                jobDetailArrayList.add(jobDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs once after the loop with the jobs that survived, including an empty list when
            // every row failed.
            AppControl.getInstance().getAppDatabase().insertJobDetail(jobDetailArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Industry
     *
     * @param industry
     */
    private void parseIndustry(JSONArray industry) {
        // Industry rows need IndCode and IndName; the sales variant uses other keys for the same
        // list.
        ArrayList<POJOIndustry> industryArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < industry.length(); i++) {
                JSONObject row = industry.getJSONObject(i);
                POJOIndustry pojoIndustry = new POJOIndustry();
                pojoIndustry.setIndCode(row.getInt("IndCode"));
                pojoIndustry.setIndName(row.getString("IndName"));
                industryArrayList.add(pojoIndustry);
            }
            AppControl.getInstance().getAppDatabase().insertIndustry(industryArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Attendance
     *
     * @param attendance
     */
    private void parseAttendance(JSONArray attendance) {
        // Attendance types pair an AttendanceTypeId with an AttendanceType text.
        ArrayList<POJOAttendance> attendanceArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < attendance.length(); i++) {
                JSONObject row = attendance.getJSONObject(i);
                POJOAttendance pojoAttendance = new POJOAttendance();
                pojoAttendance.setAttendanceTypeId(row.getInt("AttendanceTypeId"));
                pojoAttendance.setAttendanceType(row.getString("AttendanceType"));
                attendanceArrayList.add(pojoAttendance);
            }
            // Inserted through insertAttendacne once all rows converted; both syncs call this
            // parser.
            AppControl.getInstance().getAppDatabase().insertAttendacne(attendanceArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Station
     *
     * @param station
     */
    private void parseStation(JSONArray station) {
        // Station types are parsed like attendance types and are shared with the sales sync.
        ArrayList<POJOStation> stationArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < station.length(); i++) {
                JSONObject row = station.getJSONObject(i);
                POJOStation pojoStation = new POJOStation();
                pojoStation.setStationTypeId(row.getInt("StationTypeId"));
                pojoStation.setStationType(row.getString("StationType"));
                stationArrayList.add(pojoStation);
            }
            AppControl.getInstance().getAppDatabase().insertStation(stationArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Item
     *
     * @param item
     */
    private void parseItem(JSONArray item) {
        // Each item carries its own ItemId, a RequirementSparePartId value and an ItemName; all
        // three are required.
        ArrayList<POJOItem> itemArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < item.length(); i++) {
                JSONObject row = item.getJSONObject(i);
                POJOItem pojoItem = new POJOItem();
                pojoItem.setItemId(row.getInt("ItemId"));
                // RequirementSparePartId is stored as a number on each item, matching the id type
                // used in parseRequirementSparePart.
                pojoItem.setRequirementSparePartId(row.getInt("RequirementSparePartId"));
                pojoItem.setItemName(row.getString("ItemName"));
                itemArrayList.add(pojoItem);
            }
            AppControl.getInstance().getAppDatabase().insertItem(itemArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Reason
     *
     * @param reason
     */
    private void parseReason(JSONArray reason) {
        // Reasons pair a ReasonId with a Reason text; the sales sync uses parseListOfReason for
        // the same key.
        ArrayList<POJOReason> reasonArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < reason.length(); i++) {
                JSONObject row = reason.getJSONObject(i);
                POJOReason pojoReason = new POJOReason();
                pojoReason.setReasonId(row.getInt("ReasonId"));
                pojoReason.setReason(row.getString("Reason"));
                reasonArrayList.add(pojoReason);
            }
            AppControl.getInstance().getAppDatabase().insertReason(reasonArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Dealer
     *
     * @param dealer
     */
    private void parseDealer(JSONArray dealer) {
        // Dealers for the full sync, read from the mapped dealer list.
        ArrayList<POJODealer> dealerArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < dealer.length(); i++) {
                JSONObject row = dealer.getJSONObject(i);
                POJODealer pojoDealer = new POJODealer();
                pojoDealer.setDealerId(row.getInt("DealerId"));
                // The reply key is DealerName while the setter is setDealer.
                pojoDealer.setDealer(row.getString("DealerName"));
                dealerArrayList.add(pojoDealer);
            }
            AppControl.getInstance().getAppDatabase().insertDealer(dealerArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the ModeOfTravel lookup list into POJOModeOfTravel rows, an integer id and a text
     * each, and stores them in one insert; both syncs call this parser, and one bad row drops the
     * whole list.
     */
    private void parseModeOfTravel(JSONArray modeOfTravel) {
        ArrayList<POJOModeOfTravel> modeOfTravelArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < modeOfTravel.length(); i++) {
                JSONObject row = modeOfTravel.getJSONObject(i);
                POJOModeOfTravel pojoModeOfTravel = new POJOModeOfTravel();
                pojoModeOfTravel.setModeOfTravelId(row.getInt("ModeOfTravelId"));
                pojoModeOfTravel.setModeOfTravel(row.getString("ModeOfTravel"));
                modeOfTravelArrayList.add(pojoModeOfTravel);
            }
            AppControl.getInstance().getAppDatabase().insertModeOfTravel(modeOfTravelArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the expense day list, ExpenseDaysId as a number and ExpenseDays as text, and inserts
     * it as one batch; both syncs call it.
     */
    private void parseDays(JSONArray days) {
        ArrayList<POJODays> daysArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < days.length(); i++) {
                JSONObject row = days.getJSONObject(i);
                POJODays pojoDays = new POJODays();
                pojoDays.setExpenseDaysId(row.getInt("ExpenseDaysId"));
                pojoDays.setExpenseDays(row.getString("ExpenseDays"));
                daysArrayList.add(pojoDays);
            }
            AppControl.getInstance().getAppDatabase().insertDays(daysArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads attachment groups as AttachmentGroupId and AttachmentGroupName pairs and inserts them
     * together; parseAttachment rows carry these group ids.
     */
    private void parseAttachmentGroup(JSONArray attachmentGrp) {
        ArrayList<POJOAttachmentGroup> attachmentGroupArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < attachmentGrp.length(); i++) {
                JSONObject row = attachmentGrp.getJSONObject(i);
                POJOAttachmentGroup pojoAttachmentGroup = new POJOAttachmentGroup();
                pojoAttachmentGroup.setAttachmentGroupId(row.getInt("AttachmentGroupId"));
                pojoAttachmentGroup.setAttachmentGroupName(row.getString("AttachmentGroupName"));
                attachmentGroupArrayList.add(pojoAttachmentGroup);
            }
            AppControl.getInstance().getAppDatabase().insertAttachmentGroup(attachmentGroupArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads attachments, each with ItemId, ItemName, an Images text and its AttachmentGroupId, and
     * inserts them together; these ItemId values come from a different section than the items in
     * parseItem.
     */
    private void parseAttachment(JSONArray attachment) {
        ArrayList<POJOAttachment> attachmentArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < attachment.length(); i++) {
                JSONObject row = attachment.getJSONObject(i);
                POJOAttachment pojoAttachment = new POJOAttachment();
                pojoAttachment.setItemId(row.getInt("ItemId"));
                pojoAttachment.setItemName(row.getString("ItemName"));
                // Images is stored as one text value, exactly as sent.
                pojoAttachment.setImages(row.getString("Images"));
                pojoAttachment.setAttachmentGroupId(row.getInt("AttachmentGroupId"));
                attachmentArrayList.add(pojoAttachment);
            }
            AppControl.getInstance().getAppDatabase().insertAttachment(attachmentArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads ownership types as OwnershipId and OwnershipName pairs and inserts them as one batch;
     * both syncs call it.
     */
    private void parseOwnership(JSONArray ownership) {
        ArrayList<POJOOwnership> ownershipArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < ownership.length(); i++) {
                JSONObject row = ownership.getJSONObject(i);
                POJOOwnership pojoOwnership = new POJOOwnership();
                pojoOwnership.setOwnershipId(row.getInt("OwnershipId"));
                pojoOwnership.setOwnershipName(row.getString("OwnershipName"));
                ownershipArrayList.add(pojoOwnership);
            }
            AppControl.getInstance().getAppDatabase().insertOwnership(ownershipArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse Login Data
     *
     * @param context
     * @param response
     * @param username
     * @param password
     */
    public void parseLogin(Context context, JSONObject response, String username, String password) {
        try {
            // Stored first so the user-change check below has a context to cast; the shared parser
            // keeps this context after the method returns.
            mContext = context;
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            // A required number; if it is missing the JSONException ends the method before any
            // preference is written.
            int attendance = dataObject.getInt("AttendanceCount");
            // Zero means no attendance; any other value, including a negative one, stores true.
            if (attendance == 0) {
                AppControl.getInstance().getAppPreference().setUserAttendance(false);
            } else {
                AppControl.getInstance().getAppPreference().setUserAttendance(true);
            }

            // Username, password and profile fields are written before the later keys are read, so
            // a missing key further down leaves these updated while the later settings keep their
            // old values.
            AppControl.getInstance().getAppPreference().setAppUsername(username);
            AppControl.getInstance().getAppPreference().setAppPassword(password);
            AppControl.getInstance().getAppPreference().setName(dataObject.getString("Name"));
            AppControl.getInstance().getAppPreference().setDealer(dataObject.getString("Dealer"));
            // DealerId must be numeric; a text value here stops the method and leaves the user id,
            // role and update settings untouched.
            AppControl.getInstance().getAppPreference().setdDealerId(dataObject.getInt("DealerId"));


            // Compared with the id saved by the previous login, so this must run before setUserId
            // below overwrites it, or the check would always match. When the ids differ, mContext
            // must be a LoginActivity, since any other Context makes the cast throw
            // ClassCastException, which the JSONException handler does not catch.
            if (AppControl.getInstance().getAppPreference().getUserId() != dataObject.getInt("EmployeeID")) {
                // Different user: cancel the running location alarm and clear stored data
                ((LoginActivity) mContext).locationAlarmServiceCancel();

                // Removes the previous user's stored tables and sets both the app and campaign
                // sync flags to false, so both syncs read as not done for the new user; the stored
                // user image is cleared too.
                AppControl.getInstance().getAppDatabase().deleteAllTables(null);
                AppControl.getInstance().getAppPreference().setAppSyncStatus(false);
                AppControl.getInstance().getAppPreference().setCampaignSyncStatus(false);
                AppControl.getInstance().getAppPreference().setUserImage(null);
            }
            // Saved only after the comparison above, so the next login compares against this user.
            AppControl.getInstance().getAppPreference().setUserId(dataObject.getInt("EmployeeID"));
            AppControl.getInstance().getAppPreference().setRoleId(dataObject.getInt("RoleId"));
            AppControl.getInstance().getAppPreference().setUserType(dataObject.getString("UserTypeName"));
            AppControl.getInstance().getAppPreference().setRole(dataObject.getString("RoleName"));

            // No update only when both the version code and the version name match, the name
            // compared ignoring case; for example local code 12 and name "1.2.0" against server
            // Code 12 and VName "1.2.0" stores false, while server Code 13 stores true.
            if (AppControl.getInstance().getAppVersionCode() == dataObject.getInt("Code") &&
                    AppControl.getInstance().getAppVersionName().equalsIgnoreCase(dataObject.getString("VName"))) {
                AppControl.getInstance().getAppPreference().setAppUpdate(false);
            } else {
                AppControl.getInstance().getAppPreference().setAppUpdate(true);
                // DownloadLink is read only in the update case, so a reply whose versions match
                // need not carry it; if it is missing here, the update flag is already true but
                // the link keeps its old value.
                AppControl.getInstance().getAppPreference().setAppLink(dataObject.getString("DownloadLink"));
            }
        } catch (JSONException e) {
            // A JSONException here leaves earlier preference writes in place and does not call the
            // sync listener; parseLogin reports nothing to its caller.
            e.printStackTrace();
        }
    }

    /**
     * Method used check service is running or not
     *
     * @param serviceClass
     * @return
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parse Service Engineer Location
     *
     * @param response
     * @return
     */
    public ArrayList<POJOServiceEnggLocation> parseServiceEnggLocation(JSONObject response) {
        // The list is returned directly and nothing is written to the database.
        ArrayList<POJOServiceEnggLocation> locationArrayList = new ArrayList<>();
        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            // A missing or null ListOfServiceEngineer returns the empty list without error.
            if (!dataObject.isNull("ListOfServiceEngineer")) {
                JSONArray serviceEngg = dataObject.getJSONArray("ListOfServiceEngineer");
                for (int i = 0; i < serviceEngg.length(); i++) {
                    JSONObject engg = serviceEngg.getJSONObject(i);
                    POJOServiceEnggLocation serviceEnggLocation = new POJOServiceEnggLocation();
                    // Both start at zero so a failed number parse leaves the point at 0,0.
                    double latitude = 0.0;
                    double longitude = 0.0;
                    // If Latitude fails to parse, both values stay 0.0; if only Longitude fails,
                    // latitude was already set and the catch resets it to 0.0, so any bad number
                    // gives 0,0 rather than half a position.
                    try {
                        // getString on a missing key throws JSONException, not
                        // NumberFormatException, so that case is not handled here and ends the
                        // whole loop in the outer handler.
                        latitude = Double.parseDouble(engg.getString("Latitude"));
                        longitude = Double.parseDouble(engg.getString("Longitude"));
                    } catch (NumberFormatException e) {
                        latitude = 0.0;
                    }
                    // The Maps LatLng constructor clamps latitude to the range -90 to 90 and wraps
                    // longitude into -180 to 180, so out-of-range numbers become a different point
                    // rather than an error.
                    LatLng location = new LatLng(latitude, longitude);

                    serviceEnggLocation.setLocation(location);
                    // Name and LocationDateTime are required; either missing ends the loop with
                    // the engineers read so far.
                    serviceEnggLocation.setName(engg.getString("Name"));
                    serviceEnggLocation.setLocationDateTime(engg.getString("LocationDateTime"));
                    locationArrayList.add(serviceEnggLocation);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Partial results are returned: a JSONException on the fifth engineer returns the four
        // before it.
        return locationArrayList;
    }


    /**
     * Parsing Service Call Report Data
     *
     * @param response Response
     * @return ArrayList of Details
     */
    public ArrayList<POJOAssignedCall> parseAssignedCall(JSONObject response) {
        // Built and returned to the caller; nothing is written to the database.
        ArrayList<POJOAssignedCall> assignedCallArrayList = new ArrayList<>();

        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            // No ServiceCallReport key, or a null one, returns an empty list.
            if (!dataObject.isNull("ServiceCallReport")) {
                JSONArray report = dataObject.getJSONArray("ServiceCallReport");
                for (int i = 0; i < report.length(); i++) {
                    JSONObject attribute = report.getJSONObject(i);
                    POJOAssignedCall assignedCall = new POJOAssignedCall();
                    assignedCall.setServiceEngineer(attribute.getString("ServiceEngineer"));
                    assignedCall.setMachineNo(attribute.getString("MachineNo"));
                    assignedCall.setModel(attribute.getString("Model"));
                    // The key is lower-case callID and the value is kept as text here, whereas
                    // parseJobDetail reads CallID as a number.
                    assignedCall.setCallID(attribute.getString("callID"));
                    assignedCall.setSubject(attribute.getString("subject"));
                    assignedCall.setCustomerName(attribute.getString("CustomerName"));
                    assignedCall.setCustomerMobileNo(attribute.getString("CustomerMobileNo"));
                    assignedCall.setCallType(attribute.getString("CallType"));
                    assignedCall.setCallSubType(attribute.getString("CallSubType"));
                    assignedCall.setCallStatus(attribute.getString("CallStatus"));
                    // The creation date passes through DateConverter.removeT before it is set on
                    // the object.
                    assignedCall.setCallCreateDate(DateConverter.removeT(attribute.getString("CallCreateDate")));
                    assignedCall.setHMR(attribute.getString("HMR"));
                    assignedCallArrayList.add(assignedCall);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the calls read before it are still returned.
        return assignedCallArrayList;
    }

    /**
     * Parsing Service Call Status Data
     *
     * @param response Response
     * @return Array List of Call Status
     */
    public ArrayList<POJOCallStatus> parseCallStatus(JSONObject response) {
        ArrayList<POJOCallStatus> callStatusArrayList = new ArrayList<>();

        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);
            // No isNull check here: a missing or null ListOfJobStatusCount throws and the method
            // returns an empty list.
            JSONArray report = dataObject.getJSONArray("ListOfJobStatusCount");
            for (int i = 0; i < report.length(); i++) {
                JSONObject attribute = report.getJSONObject(i);
                POJOCallStatus callStatus = new POJOCallStatus();
                // Each row is one dealer with Open, Assigned, Fixed and Closed counts, all of
                // which must be numeric.
                callStatus.setDealerId(attribute.getInt("DealerId"));
                callStatus.setDealerName(attribute.getString("DealerName"));
                callStatus.setOpen(attribute.getInt("Open"));
                callStatus.setAssigned(attribute.getInt("Assigned"));
                callStatus.setFixed(attribute.getInt("Fixed"));
                callStatus.setClosed(attribute.getInt("Closed"));
                // A failing row ends the loop; dealers already added are returned.
                callStatusArrayList.add(callStatus);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return callStatusArrayList;
    }

    /**
     * Builds message objects from ListOfMessage for the caller without touching the database; it
     * returns an empty list when Data or the list is missing, and the messages read so far when a
     * later one is malformed.
     */
    public ArrayList<POJOMsg> parseMsg(JSONObject response) {
        ArrayList<POJOMsg> msgArrayList = new ArrayList<>();

        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            if (!dataObject.isNull("ListOfMessage")) {
                JSONArray msgArray = dataObject.getJSONArray("ListOfMessage");
                for (int i = 0; i < msgArray.length(); i++) {
                    JSONObject msgJSONObject = msgArray.getJSONObject(i);
                    POJOMsg msg = new POJOMsg();
                    // Reply and object names differ: TypeofMessage goes to type, Message to url
                    // and Remarks to msg.
                    msg.setType(msgJSONObject.getString("TypeofMessage"));
                    msg.setUrl(msgJSONObject.getString("Message"));
                    msg.setMsg(msgJSONObject.getString("Remarks"));
                    msgArrayList.add(msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgArrayList;
    }

    /**
     * Parse Whole Sales Data
     *
     * @param response Data Response
     */
    public void parseSalesSyncData(JSONObject response) {
        // In the service app type only deleteTableOnlySalesForService runs; any other type calls
        // deleteTable(null). The comparison is exact, so a type string differing in case takes the
        // second path.
        if (AppControl.getInstance().getAppPreference().getAppType().equals("service"))
            AppControl.getInstance().getAppDatabase().deleteTableOnlySalesForService(null);
        else
            AppControl.getInstance().getAppDatabase().deleteTable(null);
        try {
            // Data is read as text and parsed again, as in the other sync methods.
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);
            // Sections follow the same missing-or-null skip as parseSyncData, each parser catching
            // its own errors so later sections still load.
            if (!dataObject.isNull("ListOfSalesLead")) {
                JSONArray listOfSalesLead = dataObject.getJSONArray("ListOfSalesLead");
                parseListOfSalesLead(listOfSalesLead);
            }

            // Here ListOfMappedDealer goes to parseListOfMappedDealer, which stores DealerId and
            // DealerName in a different object than parseDealer.
            if (!dataObject.isNull("ListOfMappedDealer")) {
                JSONArray listOfMappedDealer = dataObject.getJSONArray("ListOfMappedDealer");
                parseListOfMappedDealer(listOfMappedDealer);
            }

            // ListOfDSM goes through the same parser as in the full sync; ListOfDSE has no dealer
            // id.
            if (!dataObject.isNull("ListOfDSM")) {
                JSONArray listOfDSM = dataObject.getJSONArray("ListOfDSM");
                parseListOfDSM(listOfDSM);
            }
            if (!dataObject.isNull("ListOfDSE")) {
                JSONArray listOfDSE = dataObject.getJSONArray("ListOfDSE");
                parseListOfDSE(listOfDSE);
            }
            // Sales forms read generic Id and FormName keys.
            if (!dataObject.isNull("ListOfSalesForm")) {
                JSONArray salesForm = dataObject.getJSONArray("ListOfSalesForm");
                parseSalesForm(salesForm);
            }


            // Titles, states and districts follow; each district row stores a StateId value.
            if (!dataObject.isNull("ListOfTitles")) {
                JSONArray titles = dataObject.getJSONArray("ListOfTitles");
                parseTitles(titles);
            }
            if (!dataObject.isNull("ListOfStates")) {
                JSONArray states = dataObject.getJSONArray("ListOfStates");
                parseStates(states);
            }
            if (!dataObject.isNull("ListOfDistrict")) {
                JSONArray district = dataObject.getJSONArray("ListOfDistrict");
                parseDistrict(district);
            }
            // Type of sale and type of lead are separate lookup lists with their own id keys.
            if (!dataObject.isNull("ListOfTypeOfSale")) {
                JSONArray typeOfSale = dataObject.getJSONArray("ListOfTypeOfSale");
                parseTypeOfSale(typeOfSale);
            }
            if (!dataObject.isNull("ListOfTypeOfLead")) {
                JSONArray typeOfLead = dataObject.getJSONArray("ListOfTypeOfLead");
                parseTypeOfLead(typeOfLead);
            }
            // Shared with parseSyncData, so a later run of either sync stores products the same
            // way.
            if (!dataObject.isNull("ListOfProduct")) {
                JSONArray product = dataObject.getJSONArray("ListOfProduct");
                parseProduct(product);
            }
            // Same ListOfIndustry key as the full sync, but here rows need IndustryId and Name.
            if (!dataObject.isNull("ListOfIndustry")) {
                JSONArray industry = dataObject.getJSONArray("ListOfIndustry");
                parseListOfIndustry(industry);
            }
            // Source of enquiry, stage of lead, type of person and opportunity status each go to
            // their own parser and table.
            if (!dataObject.isNull("ListOfSourceOfEnquiry")) {
                JSONArray sourceOfEnquiry = dataObject.getJSONArray("ListOfSourceOfEnquiry");
                parseSourceOfEnquiry(sourceOfEnquiry);
            }
            if (!dataObject.isNull("ListOfStageOfLead")) {
                JSONArray stageOfLead = dataObject.getJSONArray("ListOfStageOfLead");
                parseStageOfLead(stageOfLead);
            }
            if (!dataObject.isNull("ListOfTypeOfPerson")) {
                JSONArray typeOfPerson = dataObject.getJSONArray("ListOfTypeOfPerson");
                parseTypeOfPerson(typeOfPerson);
            }
            if (!dataObject.isNull("ListOfOpportunityStatus")) {
                JSONArray OpportunityStatus = dataObject.getJSONArray("ListOfOpportunityStatus");
                parseOpportunityStatus(OpportunityStatus);
            }
            // The attendance, station, travel, expense day and ownership lists reuse the parsers
            // of the full sync.
            if (!dataObject.isNull("ListOfAttendanceType")) {
                JSONArray attendance = dataObject.getJSONArray("ListOfAttendanceType");
                parseAttendance(attendance);
            }
            if (!dataObject.isNull("ListOfStationTypeList")) {
                JSONArray station = dataObject.getJSONArray("ListOfStationTypeList");
                parseStation(station);
            }

            if (!dataObject.isNull("ListOfModeOfTravel")) {
                JSONArray modeOfTravel = dataObject.getJSONArray("ListOfModeOfTravel");
                parseModeOfTravel(modeOfTravel);
            }

            if (!dataObject.isNull("ListOfExpenseDays")) {
                JSONArray days = dataObject.getJSONArray("ListOfExpenseDays");
                parseDays(days);
            }

            if (!dataObject.isNull("ListOfOwnership")) {
                JSONArray ownership = dataObject.getJSONArray("ListOfOwnership");
                parseOwnership(ownership);
            }
            // The local variable is named ownership but holds the competitor name array; the next
            // two blocks reuse that name for competitor models and reasons.
            if (!dataObject.isNull("ListOfCompetitorName")) {
                JSONArray ownership = dataObject.getJSONArray("ListOfCompetitorName");
                parseListOfCompetitorName(ownership);
            }
            if (!dataObject.isNull("ListOfCompetitorModel")) {
                JSONArray ownership = dataObject.getJSONArray("ListOfCompetitorModel");
                parseListOfCompetitorModel(ownership);
            }
            // ListOfReason goes to parseListOfReason here rather than to parseReason as in the
            // full sync.
            if (!dataObject.isNull("ListOfReason")) {
                JSONArray ownership = dataObject.getJSONArray("ListOfReason");
                parseListOfReason(ownership);
            }

            // In the service app type the listener is not called; a separate sales-for-service
            // flag is set instead. Any other type reports success to the listener, and both paths
            // then store the sync status as true.
            if (AppControl.getInstance().getAppPreference().getAppType().equals("service"))
                AppControl.getInstance().getAppPreference().setAppSyncSalesforServiceStatus(true);
            else
                onSyncParse.onSyncParseSuccess();
            AppControl.getInstance().getAppPreference().setAppSyncStatus(true);
        } catch (JSONException e) {
            // Called whatever the app type, unlike the success path above.
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }


    /**
     * Copies every sales lead field as text except Id, then inserts the batch once; this method
     * clears no table itself, so a call outside parseSalesSyncData adds rows to whatever is
     * stored.
     */
    public void parseListOfSalesLead(JSONArray array) {
        ArrayList<POJOListOfSalesLead> pojoListOfSalesLeadArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOListOfSalesLead pojoListOfSalesLead = new POJOListOfSalesLead();
                // Every one of the many keys below is required; a lead missing any of them, even
                // an optional-looking one such as SecondaryMobileNo, drops every lead in the
                // array.
                pojoListOfSalesLead.setAddress(row.getString("Address"));
                pojoListOfSalesLead.setBillerName(row.getString("BillerName"));
                pojoListOfSalesLead.setCardCode(row.getString("CardCode"));
                pojoListOfSalesLead.setCardType(row.getString("CardType"));
                pojoListOfSalesLead.setCity(row.getString("City"));
                pojoListOfSalesLead.setDealerSuggestedDays(row.getString("DealerSuggestedDays"));
                pojoListOfSalesLead.setDistrictId(row.getString("DistrictId"));
                pojoListOfSalesLead.setEmailId(row.getString("EmailId"));
                // The employee id on the object comes from CreatedBy, while LeadAssignedTo is kept
                // separately.
                pojoListOfSalesLead.setEmployeeId(row.getString("CreatedBy"));
                pojoListOfSalesLead.setExpectedPurchaseDate(row.getString("ExpectedPurchaseDate"));
                pojoListOfSalesLead.setFatherName(row.getString("FatherName"));
                // Id is the only field read as a number; the other ids, such as DistrictId or
                // ModelId, stay text.
                pojoListOfSalesLead.setId(row.getInt("Id"));
                pojoListOfSalesLead.setIndustryId(row.getString("IndustryId"));
                pojoListOfSalesLead.setJCBSuggestedDays(row.getString("JCBSuggestedDays"));
                pojoListOfSalesLead.setLeadAssignedTo(row.getString("LeadAssignedTo"));
                pojoListOfSalesLead.setMobileNo(row.getString("MobileNo"));
                pojoListOfSalesLead.setModelId(row.getString("ModelId"));
                pojoListOfSalesLead.setNextFollowupDate(row.getString("NextFollowupDate"));
                pojoListOfSalesLead.setOpportunityStatusId(row.getString("OpportunityStatusId"));
                pojoListOfSalesLead.setOtherPerson(row.getString("OtherPerson"));
                pojoListOfSalesLead.setProspectName(row.getString("ProspectName"));
                pojoListOfSalesLead.setQuantity(row.getString("Quantity"));
                pojoListOfSalesLead.setRemarks(row.getString("Remarks"));
                pojoListOfSalesLead.setSalesFormId(row.getString("SalesFormId"));
                pojoListOfSalesLead.setSecondaryMobileNo(row.getString("SecondaryMobileNo"));
                pojoListOfSalesLead.setSourceOfEnquiryId(row.getString("SourceOfEnquiryId"));
                pojoListOfSalesLead.setStageOfLeadId(row.getString("StageOfLeadId"));
                pojoListOfSalesLead.setStateId(row.getString("StateId"));
                pojoListOfSalesLead.setTehsil(row.getString("Tehsil"));
                pojoListOfSalesLead.setTitleId(row.getString("TitleId"));
                pojoListOfSalesLead.setTypeOfLead(row.getString("TypeOfLead"));
                pojoListOfSalesLead.setTypeOfPersonId(row.getString("TypeOfPersonId"));
                pojoListOfSalesLead.setTypeOfSaleId(row.getString("TypeOfSaleId"));
                pojoListOfSalesLead.setCompetitorId(row.getString("CompetitorId"));
                pojoListOfSalesLead.setCompetitorModelId(row.getString("CompetitorModelId"));
                pojoListOfSalesLead.setLostRemarks(row.getString("LostRemarks"));
                pojoListOfSalesLead.setClosedReasonId(row.getString("ClosedReasonId"));
                pojoListOfSalesLead.setPinCode(row.getString("PinCode"));
                pojoListOfSalesLead.setVillage(row.getString("Village"));
                pojoListOfSalesLeadArrayList.add(pojoListOfSalesLead);
            }
            // Insert happens once after the loop; an empty array inserts an empty list.
            AppControl.getInstance().getAppDatabase().insertListOfSalesLead(pojoListOfSalesLeadArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the mapped dealers for the sales sync as DealerId and DealerName pairs and inserts
     * them together; one bad row drops the whole list.
     */
    private void parseListOfMappedDealer(JSONArray array) {
        ArrayList<POJOListOfMappedDealer> dealers = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOListOfMappedDealer dealer = new POJOListOfMappedDealer();
                dealer.setDealerId(row.getInt("DealerId"));
                dealer.setDealerName(row.getString("DealerName"));
                dealers.add(dealer);
            }
            AppControl.getInstance().getAppDatabase().insertListOfMappedDealer(dealers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows tie each EmployeeId and Name to a DealerId; both syncs call this parser, and any
     * missing field drops the batch.
     */
    private void parseListOfDSM(JSONArray array) {
        ArrayList<POJOListOfDSM> dsms = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOListOfDSM dsm = new POJOListOfDSM();
                dsm.setDealerId(row.getInt("DealerId"));
                dsm.setEmployeeId(row.getInt("EmployeeId"));
                dsm.setName(row.getString("Name"));
                dsms.add(dsm);
            }
            AppControl.getInstance().getAppDatabase().insertListOfDSM(dsms);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads ListOfDSE rows as EmployeeId and Name only, with no dealer id, and inserts them
     * together.
     */
    private void parseListOfDSE(JSONArray array) {
        ArrayList<POJOListOfDSE> dses = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOListOfDSE dse = new POJOListOfDSE();
                dse.setEmployeeId(row.getInt("EmployeeId"));
                dse.setName(row.getString("Name"));
                dses.add(dse);
            }
            AppControl.getInstance().getAppDatabase().insertListOfDSE(dses);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads sales forms from generic Id and FormName keys into id and name, inserted as one batch.
     */
    private void parseSalesForm(JSONArray array) {
        ArrayList<POJOSalesForm> salesFormsArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOSalesForm pojoSalesForm = new POJOSalesForm();
                pojoSalesForm.setSalesFormId(row.getInt("Id"));
                pojoSalesForm.setSalesFormName(row.getString("FormName"));
                salesFormsArrayList.add(pojoSalesForm);
            }
            AppControl.getInstance().getAppDatabase().insertSalesForm(salesFormsArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseOpportunityDetails(JSONArray requirement) {
        ArrayList<POJORequirement> requirementArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < requirement.length(); i++) {
                JSONObject row = requirement.getJSONObject(i);
                POJORequirement requirement1 = new POJORequirement();
                requirement1.setRequirementId(row.getInt("Id"));
                requirement1.setRequirement(row.getString("FormName"));
                requirementArrayList.add(requirement1);
            }
            AppControl.getInstance().getAppDatabase().insertRequirement(requirementArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads titles as TitleId and Title pairs and inserts them together.
     */
    private void parseTitles(JSONArray array) {
        ArrayList<POJOTitles> pojoTitlesArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOTitles pojoTitles1 = new POJOTitles();
                pojoTitles1.setTitlesId(row.getInt("TitleId"));
                pojoTitles1.setTitlesName(row.getString("Title"));
                pojoTitlesArrayList.add(pojoTitles1);
            }
            AppControl.getInstance().getAppDatabase().insertTitles(pojoTitlesArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads states as StateId and Name pairs; the StateId numbers match the type of the StateId
     * kept on each district.
     */
    private void parseStates(JSONArray array) {
        ArrayList<POJOStates> pojoStatesArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOStates pojoStates = new POJOStates();
                pojoStates.setStatesId(row.getInt("StateId"));
                pojoStates.setStatesName(row.getString("Name"));
                pojoStatesArrayList.add(pojoStates);
            }
            AppControl.getInstance().getAppDatabase().insertStates(pojoStatesArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads districts, each with its own id, a name, a StateId and a PinCode text, and inserts
     * them as one batch.
     */
    private void parseDistrict(JSONArray array) {
        ArrayList<POJODistrict> pojoDistrictArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJODistrict pojoDistrict = new POJODistrict();
                // The id key is DistrictID, ending in a capital D, unlike StateId below; the other
                // spelling would drop every district.
                pojoDistrict.setDistrictId(row.getInt("DistrictID"));
                pojoDistrict.setDistrictName(row.getString("Name"));
                pojoDistrict.setStateId(row.getInt("StateId"));
                pojoDistrict.setPinCode(row.getString("PinCode"));
                pojoDistrictArrayList.add(pojoDistrict);
            }
            AppControl.getInstance().getAppDatabase().insertDistrict(pojoDistrictArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads TypeOfSaleId and TypeOfSale pairs and inserts them together.
     */
    private void parseTypeOfSale(JSONArray array) {
        ArrayList<POJOTypeOfSale> pojoTypeOfSaleArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOTypeOfSale pojoTypeOfSale = new POJOTypeOfSale();
                pojoTypeOfSale.setTypeOfSaleId(row.getInt("TypeOfSaleId"));
                pojoTypeOfSale.setTypeOfSaleName(row.getString("TypeOfSale"));
                pojoTypeOfSaleArrayList.add(pojoTypeOfSale);
            }
            AppControl.getInstance().getAppDatabase().insertTypeOfSale(pojoTypeOfSaleArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads TypeOfLeadId and TypeOfLead pairs and inserts them together.
     */
    private void parseTypeOfLead(JSONArray array) {
        ArrayList<POJOTypeOfLead> pojoTypeOfLeadArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOTypeOfLead pojoTypeOfLead = new POJOTypeOfLead();
                pojoTypeOfLead.setTypeOfLeadId(row.getInt("TypeOfLeadId"));
                pojoTypeOfLead.setTypeOfLeadName(row.getString("TypeOfLead"));
                pojoTypeOfLeadArrayList.add(pojoTypeOfLead);
            }
            AppControl.getInstance().getAppDatabase().insertTypeOfLead(pojoTypeOfLeadArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both syncs; ProductID, Name, GroupName and ProductSubCategory are required,
     * MachineCategory is optional.
     */
    private void parseProduct(JSONArray array) {
        ArrayList<POJOProduct> pojoProductArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOProduct pojoProduct = new POJOProduct();
                pojoProduct.setProductId(row.getInt("ProductID"));
                pojoProduct.setProductName(row.getString("Name"));
                pojoProduct.setGroupName(row.getString("GroupName"));
                pojoProduct.setProductSubCategory(row.getString("ProductSubCategory"));
                // has() only checks presence, so an explicit null is still read through getString;
                // only an absent key yields the empty string, unlike the isNull test
                // parseJobDetail uses.
                if (row.has("MachineCategory")) {
                    pojoProduct.setMachineCategory(row.getString("MachineCategory"));
                } else {
                    pojoProduct.setMachineCategory("");
                }
                pojoProductArrayList.add(pojoProduct);
            }
            AppControl.getInstance().getAppDatabase().insertProduct(pojoProductArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sales-side industry list read from IndustryId and Name keys.
     */
    private void parseListOfIndustry(JSONArray array) {
        ArrayList<POJOListOfIndustry> pojoListOfIndustryArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOListOfIndustry pojoListOfIndustry = new POJOListOfIndustry();
                pojoListOfIndustry.setListOfIndustryId(row.getInt("IndustryId"));
                pojoListOfIndustry.setListOfIndustryName(row.getString("Name"));
                pojoListOfIndustryArrayList.add(pojoListOfIndustry);
            }
            AppControl.getInstance().getAppDatabase().insertListOfIndustry(pojoListOfIndustryArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads SourceOfEnquiryId and SourceOfEnquiry pairs and inserts them together.
     */
    private void parseSourceOfEnquiry(JSONArray array) {
        ArrayList<POJOSourceOfEnquiry> pojoSourceOfEnquiryArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOSourceOfEnquiry pojoSourceOfEnquiry = new POJOSourceOfEnquiry();
                pojoSourceOfEnquiry.setSourceOfEnquiryId(row.getInt("SourceOfEnquiryId"));
                pojoSourceOfEnquiry.setSourceOfEnquiryName(row.getString("SourceOfEnquiry"));
                pojoSourceOfEnquiryArrayList.add(pojoSourceOfEnquiry);
            }
            AppControl.getInstance().getAppDatabase().insertSourceOfEnquiry(pojoSourceOfEnquiryArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides the id and name, each stage carries Days, Group, Percentage and StepId, all kept as
     * text, so no numeric check happens here.
     */
    private void parseStageOfLead(JSONArray array) {
        ArrayList<POJOStageOfLead> pojoStageOfLeadArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOStageOfLead pojoStageOfLead = new POJOStageOfLead();
                pojoStageOfLead.setStageOfLeadId(row.getInt("StageOfLeadId"));
                pojoStageOfLead.setStageOfLeadName(row.getString("StageOfLead"));
                pojoStageOfLead.setDays(row.getString("Days"));
                pojoStageOfLead.setGroup(row.getString("Group"));
                pojoStageOfLead.setPercentage(row.getString("Percentage"));
                pojoStageOfLead.setStepId(row.getString("StepId"));
                pojoStageOfLeadArrayList.add(pojoStageOfLead);
            }
            AppControl.getInstance().getAppDatabase().insertStageOfLead(pojoStageOfLeadArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads TypeOfPersonId and TypeOfPerson pairs and inserts them together.
     */
    private void parseTypeOfPerson(JSONArray array) {
        ArrayList<POJOTypeOfPerson> pojoTypeOfPersonArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOTypeOfPerson pojoTypeOfPerson = new POJOTypeOfPerson();
                pojoTypeOfPerson.setTypeOfPersonId(row.getInt("TypeOfPersonId"));
                pojoTypeOfPerson.setTypeOfPersonName(row.getString("TypeOfPerson"));
                pojoTypeOfPersonArrayList.add(pojoTypeOfPerson);
            }
            AppControl.getInstance().getAppDatabase().insertTypeOfPerson(pojoTypeOfPersonArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads OpportunityStatusId and OpportunityStatus pairs and inserts them together.
     */
    private void parseOpportunityStatus(JSONArray array) {
        ArrayList<POJOOpportunityStatus> pojoOpportunityStatusArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOOpportunityStatus pojoOpportunityStatus = new POJOOpportunityStatus();
                pojoOpportunityStatus.setOpportunityStatusId(row.getInt("OpportunityStatusId"));
                pojoOpportunityStatus.setOpportunityStatusName(row.getString("OpportunityStatus"));
                pojoOpportunityStatusArrayList.add(pojoOpportunityStatus);
            }
            AppControl.getInstance().getAppDatabase().insertOpportunityStatus(pojoOpportunityStatusArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * CoId and CompetitorId are both kept as text; competitor model rows also carry a CompetitorId
     * text.
     */
    private void parseListOfCompetitorName(JSONArray array) {
        ArrayList<POJOListOfCompetitorName> pojoListOfCompetitorNameArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOListOfCompetitorName pojoListOfCompetitorName = new POJOListOfCompetitorName();
                pojoListOfCompetitorName.setCoId(row.getString("CoId"));
                pojoListOfCompetitorName.setCompetitorId(row.getString("CompetitorId"));
                pojoListOfCompetitorName.setName(row.getString("Name"));
                pojoListOfCompetitorNameArrayList.add(pojoListOfCompetitorName);
            }
            AppControl.getInstance().getAppDatabase().insertListOfCompetitorName(pojoListOfCompetitorNameArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each competitor model keeps a CompetitorId, ModelId and Name, all as text.
     */
    private void parseListOfCompetitorModel(JSONArray array) {
        ArrayList<POJOListOfCompetitorModel> pojoListOfCompetitorModelArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOListOfCompetitorModel pojoListOfCompetitorModel = new POJOListOfCompetitorModel();
                pojoListOfCompetitorModel.setCompetitorId(row.getString("CompetitorId"));
                pojoListOfCompetitorModel.setModelId(row.getString("ModelId"));
                pojoListOfCompetitorModel.setName(row.getString("Name"));
                pojoListOfCompetitorModelArrayList.add(pojoListOfCompetitorModel);
            }
            AppControl.getInstance().getAppDatabase().insertListOfCompetitorModel(pojoListOfCompetitorModelArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sales-side reasons, ReasonId as a number and Reason as text, inserted to their own table.
     */
    private void parseListOfReason(JSONArray array) {
        ArrayList<POJOListOfReason> pojoListOfReasonArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOListOfReason pojoListOfReason = new POJOListOfReason();
                pojoListOfReason.setReasonId(row.getInt("ReasonId"));
                pojoListOfReason.setReason(row.getString("Reason"));
                pojoListOfReasonArrayList.add(pojoListOfReason);
            }
            AppControl.getInstance().getAppDatabase().insertListOfReason(pojoListOfReasonArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes ListOfDSEDashboard to parseListOfDSEDashboard; only failures reach the listener from
     * here, and callers learn of completion when this returns.
     */
    public void parseDSEDashbord(JSONObject response) {
        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            // A missing or null list leaves the dashboard table untouched, since the clear happens
            // inside parseListOfDSEDashboard and that is never called.
            if (!dataObject.isNull("ListOfDSEDashboard")) {
                JSONArray listOfDSEDashboard = dataObject.getJSONArray("ListOfDSEDashboard");
                parseListOfDSEDashboard(listOfDSEDashboard);
            }

        } catch (JSONException e) {
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }

    /**
     * Clears the DSE dashboard table and refills it with one flat row per reply entry, every field
     * read as text; the clear comes before parsing, so a row with a missing key leaves the table
     * empty.
     */
    private void parseListOfDSEDashboard(JSONArray array) {
        AppControl.getInstance().getAppDatabase().deleteIndividualTable(AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD);
        ArrayList<POJOListOfDSEDashboard> pojoListOfDSEDashboardArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOListOfDSEDashboard pojoListOfDSEDashboard = new POJOListOfDSEDashboard();
                pojoListOfDSEDashboard.setCreatedBy(row.getString("CreatedBy"));
                pojoListOfDSEDashboard.setCreationDate(row.getString("CreationDate"));
                pojoListOfDSEDashboard.setDistrict(row.getString("District"));
                pojoListOfDSEDashboard.setMobileNo(row.getString("MobileNo"));
                pojoListOfDSEDashboard.setName(row.getString("Name"));
                pojoListOfDSEDashboard.setOpportunityStatus(row.getString("OpportunityStatus"));
                pojoListOfDSEDashboard.setProduct(row.getString("Product"));
                pojoListOfDSEDashboard.setStageOfLead(row.getString("StageOfLead"));
                pojoListOfDSEDashboard.setStatus(row.getString("Status"));
                pojoListOfDSEDashboard.setSystemCreationStatus(row.getString("SystemCreationStatus"));
                pojoListOfDSEDashboard.setTehsil(row.getString("Tehsil"));
                pojoListOfDSEDashboard.setCity(row.getString("City"));
                pojoListOfDSEDashboard.setLastUpdatedDate(row.getString("LastUpdatedDate"));
                pojoListOfDSEDashboard.setOpportunityStatusId(row.getString("OpportunityStatusId"));
                pojoListOfDSEDashboard.setStageOfLeadId(row.getString("StageOfLeadId"));
                pojoListOfDSEDashboard.setMachineCategory(row.getString("MachineCategory"));
                pojoListOfDSEDashboard.setMachineSubCategory(row.getString("MachineSubCategory"));
                pojoListOfDSEDashboard.setNextFollowUpDate(row.getString("NextFollowUpDate"));
                pojoListOfDSEDashboard.setVillage(row.getString("Village"));
                pojoListOfDSEDashboard.setDealerName(row.getString("DealerName"));
                pojoListOfDSEDashboard.setZone(row.getString("Zone"));
                pojoListOfDSEDashboard.setDSEName(row.getString("DSEName"));
                // No grouping or totals here, unlike the DSM and RPM dashboards; rows are stored
                // in reply order.
                pojoListOfDSEDashboardArrayList.add(pojoListOfDSEDashboard);
            }
            AppControl.getInstance().getAppDatabase().insertListOfDSEDashboard(pojoListOfDSEDashboardArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeds the ASM_RPM_RGM_DP list into the per-person aggregation, so rows are grouped by
     * LeadAssignedTo and stored in the DSM dashboard table.
     */
    public void parseDSMDashbordForRPM(JSONObject response) {
        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            if (!dataObject.isNull("ListOfASM_RPM_RGM_DPDashboard")) {
                JSONArray listOfDashboard = dataObject.getJSONArray("ListOfASM_RPM_RGM_DPDashboard");
                parseListOfDSMDashboard(listOfDashboard);
            }

        } catch (JSONException e) {
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }

    /**
     * Same as parseDSMDashbordForRPM but through the HL aggregation for stages 8 to 18, stored in
     * the DSM HL table.
     */
    public void parseDSMDashbordForRPMHL(JSONObject response) {
        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            if (!dataObject.isNull("ListOfASM_RPM_RGM_DPDashboard")) {
                JSONArray listOfDashboard = dataObject.getJSONArray("ListOfASM_RPM_RGM_DPDashboard");
                parseListOfDSMDashboardHL(listOfDashboard);
            }

        } catch (JSONException e) {
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }

    /**
     * Groups ListOfDSMDashboard by LeadAssignedTo into the DSM dashboard table; this and
     * parseDSMDashbordForRPM write the same table, and each clears it first, so the later call's
     * rows replace the earlier ones.
     */
    public void parseDSMDashbord(JSONObject response) {
        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            if (!dataObject.isNull("ListOfDSMDashboard")) {
                JSONArray listOfDSMDashboard = dataObject.getJSONArray("ListOfDSMDashboard");
                parseListOfDSMDashboard(listOfDSMDashboard);
            }

        } catch (JSONException e) {
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }

    /**
     * HL counterpart of parseDSMDashbord, writing the DSM HL table that parseDSMDashbordForRPMHL
     * also writes.
     */
    public void parseDSMDashboardHL(JSONObject response) {
        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            if (!dataObject.isNull("ListOfDSMDashboard")) {
                JSONArray listOfDSMDashboard = dataObject.getJSONArray("ListOfDSMDashboard");
                parseListOfDSMDashboardHL(listOfDSMDashboard);
            }

        } catch (JSONException e) {
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }

    /**
     * Folds count rows, one per person, status and stage, into one dashboard row per person by
     * filling parallel vectors, then computes an open total and stores the batch.
     */
    private void parseListOfDSMDashboard(JSONArray array) {
        // Cleared before any row is read, so if a row throws the table stays empty rather than
        // mixing old and new figures.
        AppControl.getInstance().getAppDatabase().deleteIndividualTable(AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD);

        // Parallel vectors: one entry per DSE, holding the lead count of each stage
        ArrayList<POJOListOfDSMDashboard> pojoListOfDSMDashboardArrayList = new ArrayList<>();
        // A new person appends one entry to all twelve vectors at once, so index i means the same
        // person in each; an existing person only has one stage slot replaced.
        Vector<String> vctDseId = new Vector<>();
        Vector<String> vctDseName = new Vector<>();
        Vector<String> vctCold = new Vector<>();
        Vector<String> vctWarm = new Vector<>();
        Vector<String> vctHot = new Vector<>();
        Vector<String> vctQInvoice = new Vector<>();
        Vector<String> vctOrderWithMM = new Vector<>();
        Vector<String> vctFinancierDO = new Vector<>();
        Vector<String> vctInvoice = new Vector<>();
        Vector<String> vctWon = new Vector<>();
        Vector<String> vctLost = new Vector<>();
        Vector<String> vctClosed = new Vector<>();

        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);

                // Status LEAD selects the stages 1 to 7; any other status maps stage 1 to won, 3
                // to lost and 4 to closed. Stage ids outside these sets are ignored and never add
                // the person.
                if (row.getString("Status").equals("LEAD")) {

                    // Stage 1 under LEAD fills the cold column; contains then indexOf scan the id
                    // vector, and the index found is the person's slot in every vector.
                    if (row.getString("StageOfLeadId").equals("1")) {
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            // setElementAt overwrites rather than adds, so two rows for the same
                            // person and stage keep only the later count; 3 followed by 5 leaves
                            // 5.
                            vctCold.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            // First sight of this person: the name comes from this row, cold gets
                            // the count, and every other column starts at "0" so the later
                            // parseInt calls always have a number.
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctCold.add(row.getString("StageLeadCount"));
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("2")) {
                        // Stage 2 fills the warm column, with the same find-or-append handling as
                        // stage 1.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctWarm.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctCold.add("0");
                            vctWarm.add(row.getString("StageLeadCount"));
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("3")) {
                        // Stage 3 under LEAD fills hot; the same id 3 means lost when the status
                        // is not LEAD.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctHot.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add(row.getString("StageLeadCount"));
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("4")) {
                        // Stage 4 fills vctQInvoice; under another status id 4 means closed
                        // instead.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctQInvoice.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add(row.getString("StageLeadCount"));
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("5")) {
                        // Stage 5 fills vctOrderWithMM, the last of the five columns summed first
                        // in the open total below.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctOrderWithMM.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add(row.getString("StageLeadCount"));
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("6")) {
                        // Stage 6 fills vctFinancierDO, which the open total adds on top of the
                        // first five.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctFinancierDO.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add(row.getString("StageLeadCount"));
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("7")) {
                        // Stage 7 fills invoice, which is stored but left out of the open total.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctInvoice.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add(row.getString("StageLeadCount"));
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    }


                } else {
                    // Outside LEAD, stage 1 means won, although the same id means cold under LEAD.
                    if (row.getString("StageOfLeadId").equals("1")) {
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctWon.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add(row.getString("StageLeadCount"));
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("3")) {
                        // Stage 3 here means lost; there is no branch for stage 2 outside LEAD, so
                        // such rows are skipped.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctLost.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add(row.getString("StageLeadCount"));
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("4")) {
                        // Stage 4 here means closed; a person first seen in this branch gets zeros
                        // for every open stage.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctClosed.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add(row.getString("StageLeadCount"));
                        }
                    }
                }


            }
            // Rows are built in the order persons were first seen in the reply.
            for (int i = 0; i < vctDseId.size(); i++) {
                POJOListOfDSMDashboard pojoListOfDSMDashboard = new POJOListOfDSMDashboard();
                pojoListOfDSMDashboard.setDseId(vctDseId.elementAt(i));
                pojoListOfDSMDashboard.setDseName(vctDseName.elementAt(i));
                pojoListOfDSMDashboard.setColdLead(vctCold.elementAt(i));
                pojoListOfDSMDashboard.setWarmLead(vctWarm.elementAt(i));
                pojoListOfDSMDashboard.setHotLead(vctHot.elementAt(i));
                pojoListOfDSMDashboard.setQuotationInvoice(vctQInvoice.elementAt(i));
                pojoListOfDSMDashboard.setOrderWithMM(vctOrderWithMM.elementAt(i));
                pojoListOfDSMDashboard.setFinancierDo(vctFinancierDO.elementAt(i));
                pojoListOfDSMDashboard.setInvoice(vctInvoice.elementAt(i));
                // All counts are strings; parseInt throws NumberFormatException on a non-numeric
                // StageLeadCount, and the JSONException handler does not catch that.
                int total = Integer.parseInt(vctCold.elementAt(i)) + Integer.parseInt(vctWarm.elementAt(i)) + Integer.parseInt(vctHot.elementAt(i)) +
                        Integer.parseInt(vctQInvoice.elementAt(i)) + Integer.parseInt(vctOrderWithMM.elementAt(i));
                // Open is cold + warm + hot + vctQInvoice + vctOrderWithMM + vctFinancierDO,
                // leaving out invoice, won, lost and closed; counts 2, 3, 1, 0 and 1 give 7, and a
                // financier count of 4 stores "11".
                pojoListOfDSMDashboard.setOpen(String.valueOf(total + Integer.parseInt(vctFinancierDO.elementAt(i))));
                pojoListOfDSMDashboard.setWon(vctWon.elementAt(i));
                pojoListOfDSMDashboard.setLost(vctLost.elementAt(i));
                pojoListOfDSMDashboard.setClosed(vctClosed.elementAt(i));
                pojoListOfDSMDashboardArrayList.add(pojoListOfDSMDashboard);
            }
            // One insert for all persons; an empty reply array inserts an empty list after the
            // table was cleared.
            AppControl.getInstance().getAppDatabase().insertListOfDSMDashboard(pojoListOfDSMDashboardArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same folding as parseListOfDSMDashboard for the longer stage set 8 to 18, with sixteen
     * parallel vectors and no open total, stored in the DSM HL table.
     */
    private void parseListOfDSMDashboardHL(JSONArray array) {
        // Cleared first, so a failing row leaves this table empty.
        AppControl.getInstance().getAppDatabase().deleteIndividualTable(AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL);

        ArrayList<POJOListOfDSMDashboardHL> pojoListOfDSMDashboardHLS = new ArrayList<>();
        // Each new person appends one entry to all sixteen vectors, keeping them the same length
        // so elementAt(i) is valid in each.
        Vector<String> vctDseId = new Vector<>();
        Vector<String> vctDseName = new Vector<>();
        Vector<String> vctProduct = new Vector<>();
        Vector<String> vctQuotation = new Vector<>();
        Vector<String> vctProductFinalization = new Vector<>();
        Vector<String> vctPrice = new Vector<>();
        Vector<String> vctOrder = new Vector<>();
        Vector<String> vctFinancier = new Vector<>();
        Vector<String> vctCivil = new Vector<>();
        Vector<String> vctDo = new Vector<>();
        Vector<String> vctMargin = new Vector<>();
        Vector<String> vctInvoice = new Vector<>();
        Vector<String> vctInstallation = new Vector<>();
        Vector<String> vctWon = new Vector<>();
        Vector<String> vctLost = new Vector<>();
        Vector<String> vctClosed = new Vector<>();

        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);

                if (row.getString("Status").equals("LEAD")) {

                    // Under LEAD only stage ids 8 to 18 count here; rows with ids 1 to 7 in the
                    // same reply are ignored by this method, and stage 8 fills vctProduct.
                    if (row.getString("StageOfLeadId").equals("8")) {
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            // Overwrites the person's product slot; a second row for the same
                            // person and stage replaces the first count.
                            vctProduct.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            // New person: product takes this row's count and the fifteen other
                            // count vectors start at "0".
                            vctProduct.add(row.getString("StageLeadCount"));
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("9")) {
                        // Stage 9 fills vctQuotation.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctQuotation.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add(row.getString("StageLeadCount"));
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("10")) {
                        // Stage 10 fills vctProductFinalization.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctProductFinalization.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add(row.getString("StageLeadCount"));
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("11")) {
                        // Stage 11 fills vctPrice.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctPrice.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add(row.getString("StageLeadCount"));
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("12")) {
                        // Stage 12 fills vctOrder.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctOrder.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add(row.getString("StageLeadCount"));
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("13")) {
                        // Stage 13 fills vctFinancier.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctFinancier.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add(row.getString("StageLeadCount"));
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("14")) {
                        // Stage 14 fills vctCivil.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctCivil.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add(row.getString("StageLeadCount"));
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("15")) {
                        // Stage 15 fills vctDo, later stored through setDoo.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctDo.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add(row.getString("StageLeadCount"));
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("16")) {
                        // Stage 16 fills vctMargin.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctMargin.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add(row.getString("StageLeadCount"));
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("17")) {
                        // Stage 17 fills vctInvoice.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctInvoice.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add(row.getString("StageLeadCount"));
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("18")) {
                        // Stage 18 fills vctInstallation, the last LEAD stage handled.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctInstallation.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add(row.getString("StageLeadCount"));
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    }
                } else {
                    // Outside LEAD the mapping matches the shorter dashboard: stage 1 is won, 3 is
                    // lost, 4 is closed, and other ids are skipped.
                    if (row.getString("StageOfLeadId").equals("1")) {
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctWon.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add(row.getString("StageLeadCount"));
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("3")) {
                        // Stage 3 fills lost for this person.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctLost.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add(row.getString("StageLeadCount"));
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("4")) {
                        // Stage 4 fills closed for this person.
                        if (vctDseId.contains(row.getString("LeadAssignedTo"))) {
                            int index = vctDseId.indexOf(row.getString("LeadAssignedTo"));
                            vctClosed.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("LeadAssignedTo"));
                            vctDseName.add(row.getString("Name"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add(row.getString("StageLeadCount"));
                        }
                    }
                }


            }
            // Rows are built from the vectors in first-seen order; counts are copied as text
            // without parsing, so no NumberFormatException can arise in this method.
            for (int i = 0; i < vctDseId.size(); i++) {
                POJOListOfDSMDashboardHL main_model = new POJOListOfDSMDashboardHL();
                main_model.setDseId(vctDseId.elementAt(i));
                main_model.setDseName(vctDseName.elementAt(i));
                main_model.setProduct(vctProduct.elementAt(i));
                main_model.setQuotation(vctQuotation.elementAt(i));
                main_model.setProduct_finalization(vctProductFinalization.elementAt(i));
                main_model.setPrice(vctPrice.elementAt(i));
                main_model.setOrder(vctOrder.elementAt(i));
                main_model.setFinancier(vctFinancier.elementAt(i));
                main_model.setCivil(vctCivil.elementAt(i));
                // setDoo receives the stage 15 count from vctDo.
                main_model.setDoo(vctDo.elementAt(i));
                main_model.setMargin(vctMargin.elementAt(i));
                main_model.setInvoice(vctInvoice.elementAt(i));
                main_model.setInstallation(vctInstallation.elementAt(i));
                main_model.setWon(vctWon.elementAt(i));
                main_model.setLost(vctLost.elementAt(i));
                main_model.setClosed(vctClosed.elementAt(i));
                pojoListOfDSMDashboardHLS.add(main_model);
            }
            // One batch insert into the DSM HL table after all rows are built.
            AppControl.getInstance().getAppDatabase().insertListOfDSMDashboardHL(pojoListOfDSMDashboardHLS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Groups the ASM_RPM_RGM_DP list by dealer into the RPM dashboard table; only errors reach the
     * listener.
     */
    public void parseRPMDashbord(JSONObject response) {
        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            if (!dataObject.isNull("ListOfASM_RPM_RGM_DPDashboard")) {
                JSONArray listOfDashboard = dataObject.getJSONArray("ListOfASM_RPM_RGM_DPDashboard");
                parseListOfRPMDashboard(listOfDashboard);
            }

        } catch (JSONException e) {
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }

    /**
     * HL counterpart, grouping the same list by dealer into the RPM HL table.
     */
    public void parseRPMDashboardHL(JSONObject response) {
        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            if (!dataObject.isNull("ListOfASM_RPM_RGM_DPDashboard")) {
                JSONArray listOfDashboard = dataObject.getJSONArray("ListOfASM_RPM_RGM_DPDashboard");
                parseListOfRPMDashboardHL(listOfDashboard);
            }

        } catch (JSONException e) {
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }

    /**
     * Same stage mapping as parseListOfDSMDashboard but keyed by DealerId with DealerName as the
     * label, stored in the RPM table; the objects reuse the DSM dashboard class, with dealer
     * values in its dse fields.
     */
    private void parseListOfRPMDashboard(JSONArray array) {
        // Cleared before parsing, so a row that throws leaves the RPM table empty.
        AppControl.getInstance().getAppDatabase().deleteIndividualTable(AppDBConstants.TABLE_LIST_OF_RPM_DASHBOARD);

        // Parallel vectors: one entry per dealer, holding the lead count of each stage
        ArrayList<POJOListOfDSMDashboard> pojoListOfDSMDashboardArrayList = new ArrayList<>();
        // Despite the names, vctDseId holds dealer ids and vctDseName dealer names in this method;
        // all twelve vectors still grow together.
        Vector<String> vctDseId = new Vector<>();
        Vector<String> vctDseName = new Vector<>();
        Vector<String> vctCold = new Vector<>();
        Vector<String> vctWarm = new Vector<>();
        Vector<String> vctHot = new Vector<>();
        Vector<String> vctQInvoice = new Vector<>();
        Vector<String> vctOrderWithMM = new Vector<>();
        Vector<String> vctFinancierDO = new Vector<>();
        Vector<String> vctInvoice = new Vector<>();
        Vector<String> vctWon = new Vector<>();
        Vector<String> vctLost = new Vector<>();
        Vector<String> vctClosed = new Vector<>();

        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);

                // Status LEAD selects stages 1 to 7; other statuses use 1, 3 and 4 for won, lost
                // and closed.
                if (row.getString("Status").equals("LEAD")) {

                    // Rows for the same dealer may arrive for several stages; each stage fills its
                    // own slot in that dealer's entry.
                    if (row.getString("StageOfLeadId").equals("1")) {
                        // DealerId is read as text, so "7" and "07" would be treated as two
                        // different dealers.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            // Overwrites the cold slot; two rows for the same dealer and stage
                            // keep the later count rather than a sum.
                            vctCold.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            // New dealer: its label comes from DealerName on this first row, and
                            // every other column starts at "0".
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctCold.add(row.getString("StageLeadCount"));
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("2")) {
                        // Stage 2 fills warm for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctWarm.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctCold.add("0");
                            vctWarm.add(row.getString("StageLeadCount"));
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("3")) {
                        // Stage 3 fills hot for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctHot.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add(row.getString("StageLeadCount"));
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("4")) {
                        // Stage 4 fills vctQInvoice for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctQInvoice.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add(row.getString("StageLeadCount"));
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("5")) {
                        // Stage 5 fills vctOrderWithMM for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctOrderWithMM.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add(row.getString("StageLeadCount"));
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("6")) {
                        // Stage 6 fills vctFinancierDO for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctFinancierDO.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add(row.getString("StageLeadCount"));
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("7")) {
                        // Stage 7 fills invoice for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctInvoice.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add(row.getString("StageLeadCount"));
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    }


                } else {
                    // Outside LEAD, stage 1 fills won for this dealer.
                    if (row.getString("StageOfLeadId").equals("1")) {
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctWon.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add(row.getString("StageLeadCount"));
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("3")) {
                        // Stage 3 fills lost for this dealer; a stage 2 row with this status adds
                        // nothing.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctLost.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add(row.getString("StageLeadCount"));
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("4")) {
                        // Stage 4 fills closed for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctClosed.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctCold.add("0");
                            vctWarm.add("0");
                            vctHot.add("0");
                            vctQInvoice.add("0");
                            vctOrderWithMM.add("0");
                            vctFinancierDO.add("0");
                            vctInvoice.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add(row.getString("StageLeadCount"));
                        }
                    }
                }

                Log.e("vctDseId==", vctDseId.toString());
                Log.e("vctDseName==", vctDseName.toString());
                Log.e("vctCold==", vctCold.toString());
                Log.e("vctWarm==", vctWarm.toString());
                Log.e("vctHot==", vctHot.toString());
                Log.e("vctQInvoice==", vctQInvoice.toString());
                Log.e("vctOrderWithMM==", vctOrderWithMM.toString());
                Log.e("vctFinancierDO==", vctFinancierDO.toString());
                Log.e("vctInvoice==", vctInvoice.toString());
                Log.e("vctWon==", vctWon.toString());
                Log.e("vctLost==", vctLost.toString());
                Log.e("vctClosed==", vctClosed.toString());
                Log.e("vctClosed==", vctClosed.toString());

            }
            // No open total is computed here; each row copies the stage counts as text, so no
            // parseInt runs in this method.
            for (int i = 0; i < vctDseId.size(); i++) {
                POJOListOfDSMDashboard pojoListOfDSMDashboard = new POJOListOfDSMDashboard();
                pojoListOfDSMDashboard.setDseId(vctDseId.elementAt(i));
                pojoListOfDSMDashboard.setDseName(vctDseName.elementAt(i));
                pojoListOfDSMDashboard.setColdLead(vctCold.elementAt(i));
                pojoListOfDSMDashboard.setWarmLead(vctWarm.elementAt(i));
                pojoListOfDSMDashboard.setHotLead(vctHot.elementAt(i));
                pojoListOfDSMDashboard.setQuotationInvoice(vctQInvoice.elementAt(i));
                pojoListOfDSMDashboard.setOrderWithMM(vctOrderWithMM.elementAt(i));
                pojoListOfDSMDashboard.setFinancierDo(vctFinancierDO.elementAt(i));
                pojoListOfDSMDashboard.setInvoice(vctInvoice.elementAt(i));
                pojoListOfDSMDashboard.setWon(vctWon.elementAt(i));
                pojoListOfDSMDashboard.setLost(vctLost.elementAt(i));
                pojoListOfDSMDashboard.setClosed(vctClosed.elementAt(i));
                pojoListOfDSMDashboardArrayList.add(pojoListOfDSMDashboard);
            }
            // Stored through insertListOfRPMDashboard, a separate table from the DSM dashboard
            // even though the object type is shared.
            AppControl.getInstance().getAppDatabase().insertListOfRPMDashboard(pojoListOfDSMDashboardArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dealer-keyed version of the HL folding: stages 8 to 18 under LEAD and 1, 3, 4 otherwise,
     * grouped by DealerId and stored in the RPM HL table.
     */
    private void parseListOfRPMDashboardHL(JSONArray array) {
        // Cleared first, so a bad row leaves the RPM HL table empty.
        AppControl.getInstance().getAppDatabase().deleteIndividualTable(AppDBConstants.TABLE_LIST_OF_RPM_DASHBOARD_HL);
        ArrayList<POJOListOfDSMDashboardHL> pojoListOfDSMDashboardHLS = new ArrayList<>();
        // As in the dealer dashboard above, vctDseId and vctDseName carry dealer ids and names;
        // all sixteen vectors grow together.
        Vector<String> vctDseId = new Vector<>();
        Vector<String> vctDseName = new Vector<>();
        Vector<String> vctProduct = new Vector<>();
        Vector<String> vctQuotation = new Vector<>();
        Vector<String> vctProductFinalization = new Vector<>();
        Vector<String> vctPrice = new Vector<>();
        Vector<String> vctOrder = new Vector<>();
        Vector<String> vctFinancier = new Vector<>();
        Vector<String> vctCivil = new Vector<>();
        Vector<String> vctDo = new Vector<>();
        Vector<String> vctMargin = new Vector<>();
        Vector<String> vctInvoice = new Vector<>();
        Vector<String> vctInstallation = new Vector<>();
        Vector<String> vctWon = new Vector<>();
        Vector<String> vctLost = new Vector<>();
        Vector<String> vctClosed = new Vector<>();


        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);

                if (row.getString("Status").equals("LEAD")) {
                    // Stage 8 fills vctProduct for this dealer; LEAD rows with ids below 8 are
                    // ignored here.
                    if (row.getString("StageOfLeadId").equals("8")) {
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            // Replaces the dealer's product count with this row's value instead of
                            // adding to it.
                            vctProduct.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            // New dealer: product takes this row's count and every other column
                            // starts at "0".
                            vctProduct.add(row.getString("StageLeadCount"));
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("9")) {
                        // Stage 9 fills vctQuotation for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctQuotation.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add(row.getString("StageLeadCount"));
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("10")) {
                        // Stage 10 fills vctProductFinalization for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctProductFinalization.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add(row.getString("StageLeadCount"));
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("11")) {
                        // Stage 11 fills vctPrice for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctPrice.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add(row.getString("StageLeadCount"));
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("12")) {
                        // Stage 12 fills vctOrder for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctOrder.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add(row.getString("StageLeadCount"));
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("13")) {
                        // Stage 13 fills vctFinancier for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctFinancier.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add(row.getString("StageLeadCount"));
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("14")) {
                        // Stage 14 fills vctCivil for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctCivil.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add(row.getString("StageLeadCount"));
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("15")) {
                        // Stage 15 fills vctDo for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctDo.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add(row.getString("StageLeadCount"));
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("16")) {
                        // Stage 16 fills vctMargin for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctMargin.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add(row.getString("StageLeadCount"));
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("17")) {
                        // Stage 17 fills vctInvoice for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctInvoice.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add(row.getString("StageLeadCount"));
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("18")) {
                        // Stage 18 fills vctInstallation for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctInstallation.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add(row.getString("StageLeadCount"));
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    }
                } else {
                    // Outside LEAD, stage 1 fills won for this dealer.
                    if (row.getString("StageOfLeadId").equals("1")) {
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctWon.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add(row.getString("StageLeadCount"));
                            vctLost.add("0");
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("3")) {
                        // Stage 3 fills lost for this dealer.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctLost.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add(row.getString("StageLeadCount"));
                            vctClosed.add("0");
                        }
                    } else if (row.getString("StageOfLeadId").equals("4")) {
                        // Stage 4 fills closed for this dealer; other ids with this status are
                        // skipped.
                        if (vctDseId.contains(row.getString("DealerId"))) {
                            int index = vctDseId.indexOf(row.getString("DealerId"));
                            vctClosed.setElementAt(row.getString("StageLeadCount"), index);
                        } else {
                            vctDseId.add(row.getString("DealerId"));
                            vctDseName.add(row.getString("DealerName"));
                            vctProduct.add("0");
                            vctQuotation.add("0");
                            vctProductFinalization.add("0");
                            vctPrice.add("0");
                            vctOrder.add("0");
                            vctFinancier.add("0");
                            vctCivil.add("0");
                            vctDo.add("0");
                            vctMargin.add("0");
                            vctInvoice.add("0");
                            vctInstallation.add("0");
                            vctWon.add("0");
                            vctLost.add("0");
                            vctClosed.add(row.getString("StageLeadCount"));
                        }
                    }
                }


            }
            // Rows come out in first-seen dealer order with counts copied as text.
            for (int i = 0; i < vctDseId.size(); i++) {
                POJOListOfDSMDashboardHL main_model = new POJOListOfDSMDashboardHL();
                main_model.setDseId(vctDseId.elementAt(i));
                main_model.setDseName(vctDseName.elementAt(i));
                main_model.setProduct(vctProduct.elementAt(i));
                main_model.setQuotation(vctQuotation.elementAt(i));
                main_model.setProduct_finalization(vctProductFinalization.elementAt(i));
                main_model.setPrice(vctPrice.elementAt(i));
                main_model.setOrder(vctOrder.elementAt(i));
                main_model.setFinancier(vctFinancier.elementAt(i));
                main_model.setCivil(vctCivil.elementAt(i));
                main_model.setDoo(vctDo.elementAt(i));
                main_model.setMargin(vctMargin.elementAt(i));
                main_model.setInvoice(vctInvoice.elementAt(i));
                main_model.setInstallation(vctInstallation.elementAt(i));
                main_model.setWon(vctWon.elementAt(i));
                main_model.setLost(vctLost.elementAt(i));
                main_model.setClosed(vctClosed.elementAt(i));
                pojoListOfDSMDashboardHLS.add(main_model);
            }
            // One batch insert into the RPM HL table.
            AppControl.getInstance().getAppDatabase().insertListOfRPMDashboardHL(pojoListOfDSMDashboardHLS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the DashboardReport rows as objects without storing them; every count field must be
     * an integer, and a bad row ends the loop with the earlier rows returned.
     */
    public ArrayList<POJOMTTR> parseMTTR(JSONObject response) {
        ArrayList<POJOMTTR> mttrList = new ArrayList<>();

        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);


            // A missing or null DashboardReport returns the empty list.
            if (!dataObject.isNull("DashboardReport")) {
                JSONArray mttrArray = dataObject.getJSONArray("DashboardReport");
                for (int i = 0; i < mttrArray.length(); i++) {
                    JSONObject row = mttrArray.getJSONObject(i);
                    POJOMTTR pojomttr = new POJOMTTR();
                    pojomttr.setSRNO(row.getInt("SRNO"));
                    pojomttr.setId(row.getInt("Id"));
                    pojomttr.setGroupName(row.getString("GroupName"));
                    pojomttr.setKeyName(row.getString("KeyName"));
                    // Hrs24, Hrs48, Hrs72 and AboveHrs72 are separate counts copied straight
                    // across; no total is formed.
                    pojomttr.setHrs24(row.getInt("Hrs24"));
                    pojomttr.setHrs48(row.getInt("Hrs48"));
                    pojomttr.setHrs72(row.getInt("Hrs72"));
                    pojomttr.setAboveHrs72(row.getInt("AboveHrs72"));
                    mttrList.add(pojomttr);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mttrList;
    }

    /**
     * Parses the Campaigns list through parseCampaignList; only errors reach the listener, and a
     * missing list returns without any insert.
     */
    public void parseCampaign(JSONObject response) {
        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            if (!dataObject.isNull("Campaigns")) {
                JSONArray campaigns = dataObject.getJSONArray("Campaigns");
                parseCampaignList(campaigns);
            }
        } catch (JSONException e) {
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }

    /**
     * Same handling for the DealerCampaigns key; both methods feed the same campaign tables
     * through parseCampaignList.
     */
    public void parseDealerCampaign(JSONObject response) {
        try {
            String responseData = response.getString("Data");
            JSONObject dataObject = new JSONObject(responseData);

            if (!dataObject.isNull("DealerCampaigns")) {
                JSONArray dealerCampaigns = dataObject.getJSONArray("DealerCampaigns");
                parseCampaignList(dealerCampaigns);
            }
        } catch (JSONException e) {
            onSyncParse.onSyncParseError();
            e.printStackTrace();
        }
    }


    /**
     * For each campaign, inserts its nested machines, documents, questions, targets and objectives
     * straight away, then inserts the campaign list itself once after the loop.
     */
    private void parseCampaignList(JSONArray array) {

        ArrayList<POJOCampaignList> arrayList = new ArrayList<>();

        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject Campaigns = array.getJSONObject(i);
                POJOCampaignList obj = new POJOCampaignList();
                // campaignId is read once and passed to the nested parsers that tag their rows
                // with it; the machine list is not given it.
                String campaignId = Campaigns.getString("CampaignId");
                obj.setCampaignId(Campaigns.getString("CampaignId"));
                obj.setCampaignName(Campaigns.getString("CampaignName"));
                obj.setCampaignBanner(Campaigns.getString("CampaignBanner"));
                // A JSONException anywhere in this loop skips the campaign insert below, although
                // nested rows already inserted for earlier campaigns stay stored.
                arrayList.add(obj);
                if (!Campaigns.isNull("CampaignTargets")) {
                    // CampaignTargets is read as text and parsed again into an object, like the
                    // top-level Data field.
                    String CampaignsData = Campaigns.getString("CampaignTargets");
                    JSONObject CampaignTargets = new JSONObject(CampaignsData);
                    if (!CampaignTargets.isNull("CampaignMachines")) {
                        JSONArray CampaignMachines = CampaignTargets.getJSONArray("CampaignMachines");
                        parseCampaignMachineList(CampaignMachines);
                    }
                    if (!CampaignTargets.isNull("Info")) {
                        JSONArray Info = CampaignTargets.getJSONArray("Info");
                        // Info is an array of plain strings, each becoming one document row for
                        // this campaign.
                        parseDocumentList(Info, campaignId);
                    }
                }
                if (!Campaigns.isNull("Questions")) {
                    // Questions is another JSON-as-text field wrapping a CampaignQuestions array.
                    String QuestionsData = Campaigns.getString("Questions");
                    JSONObject Questions = new JSONObject(QuestionsData);
                    if (!Questions.isNull("CampaignQuestions")) {
                        JSONArray CampaignQuestions = Questions.getJSONArray("CampaignQuestions");
                        parseCampaignQuestionList(CampaignQuestions, campaignId);
                    }
                }
                if (!Campaigns.isNull("TextTargets")) {
                    // TextTargets wraps a CTMapList array of target rows for this campaign.
                    String TextTargets = Campaigns.getString("TextTargets");
                    JSONObject Targets = new JSONObject(TextTargets);
                    if (!Targets.isNull("CTMapList")) {
                        JSONArray CTMapList = Targets.getJSONArray("CTMapList");
                        parseCampaignTargets(CTMapList, campaignId);
                    }
                }
                if (!Campaigns.isNull("Objectives")) {

                    // Objectives wraps a COMapList array of objective rows for this campaign.
                    String ObjectivesString = Campaigns.getString("Objectives");
                    JSONObject Objectives = new JSONObject(ObjectivesString);
                    if (!Objectives.isNull("COMapList")) {
                        JSONArray COMapList = Objectives.getJSONArray("COMapList");
                        parseCampaignObjectives(COMapList, campaignId);
                    }
                }

            }
            // Runs only if every campaign and its nested sections parsed; an empty array inserts
            // an empty list.
            AppControl.getInstance().getAppDatabase().insertCampaignList(arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each string in the array into a POJODocView with the campaign id in its id field and
     * the string as its name, inserted as one batch per campaign.
     */
    private void parseDocumentList(JSONArray array, String campaignId) {
        ArrayList<POJODocView> arrayList = new ArrayList<>();
        POJODocView pojoDocView;
        try {
            for (int i = 0; i < array.length(); i++) {
                pojoDocView = new POJODocView();
                // The id field holds the campaign id, so all documents of one campaign share it.
                pojoDocView.setId(campaignId);
                // getString(i) coerces each entry to text, so a number in the array is stored as
                // its text form.
                pojoDocView.setName(array.getString(i));
                arrayList.add(pojoDocView);
            }
            AppControl.getInstance().getAppDatabase().insertCampaignDocumentList(arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the target machines of one campaign, all fields as text, and inserts them as one
     * batch; a row missing any key drops every machine of that campaign.
     */
    private void parseCampaignMachineList(JSONArray array) {
        ArrayList<POJOCampaignMachineList> arrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOCampaignMachineList obj = new POJOCampaignMachineList();
                obj.setId(row.getString("Id"));
                obj.setCustomerName(row.getString("CustomerName"));
                obj.setCustomerCode(row.getString("CustomerCode"));
                obj.setMachineNo(row.getString("MachineNo"));
                obj.setMobileNo(row.getString("MobileNo"));
                // TargetId is stored from the row itself; these objects carry no campaign id.
                obj.setTargetId(row.getString("TargetId"));
                arrayList.add(obj);
            }
            AppControl.getInstance().getAppDatabase().insertCampaignMachineList(arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one campaign's questions; types 1 to 4 also read their options, which are inserted per
     * question, while the question list is inserted once at the end.
     */
    private void parseCampaignQuestionList(JSONArray array, String campaignId) {
        ArrayList<POJOCampaignQuestionList> arrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOCampaignQuestionList obj = new POJOCampaignQuestionList();
                obj.setId(row.getString("Id"));
                obj.setQuestion(row.getString("Question"));
                obj.setQuestionTypeId(row.getString("QuestionTypeId"));
                obj.setTLength(row.getString("TLength"));
                obj.setCampaignId(campaignId);
                Log.e("QuestionTypeId===", row.getString("QuestionTypeId"));
                // Types 1 to 4 carry an options array; equalsIgnoreCase changes nothing for these
                // digit strings. Any other type id, such as "5", gets null details.
                if (row.getString("QuestionTypeId").equalsIgnoreCase("1") ||
                        row.getString("QuestionTypeId").equalsIgnoreCase("2") ||
                        row.getString("QuestionTypeId").equalsIgnoreCase("4") ||
                        row.getString("QuestionTypeId").equalsIgnoreCase("3")) {
                    // getJSONArray sits outside the inner try, so a type 1 to 4 question without
                    // Details throws to the outer handler, ending the loop and skipping the
                    // question insert for the whole campaign.
                    JSONArray jsonArray = row.getJSONArray("Details");
                    ArrayList<POJOCampaignQuestionDetails> arrayListDetails = new ArrayList<>();
                    // A broken option skips this question only, not the whole list
                    try {
                        // An empty Details array skips this loop, so setDetails is never called
                        // and the question is still added with an empty option insert.
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject detail = jsonArray.getJSONObject(j);
                            POJOCampaignQuestionDetails subObj = new POJOCampaignQuestionDetails();
                            subObj.setId(detail.getString("Id"));
                            subObj.setQuestionOption(detail.getString("QuestionOption"));
                            // Each option is tagged with its parent question's id and type and the
                            // campaign id, so it can be stored apart from the question.
                            subObj.setQuestionId(row.getString("Id"));
                            subObj.setQuestionTypeId(row.getString("QuestionTypeId"));
                            subObj.setCampaignId(campaignId);
                            arrayListDetails.add(subObj);
                            // Called on each pass with the same list, so after the loop the
                            // question holds all its options.
                            obj.setDetails(arrayListDetails);
                        }
                        // The question is added only after all its options parsed.
                        arrayList.add(obj);
                        // Options of each question are inserted before the question list itself is
                        // inserted at the end.
                        AppControl.getInstance().getAppDatabase().insertCampaignQuestionOptionList(arrayListDetails);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Questions without options carry null details and need no Details key.
                    obj.setDetails(null);
                    arrayList.add(obj);
                }
            }
            // Questions whose options failed are left out of this list.
            AppControl.getInstance().getAppDatabase().insertCampaignQuestionList(arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a campaign's targets into POJOTargetObjective rows: Target becomes the name, and
     * TargetMeasurement and Value are kept as text; one bad row drops all targets of that
     * campaign.
     */
    private void parseCampaignTargets(JSONArray array, String campaignId) {
        ArrayList<POJOTargetObjective> arrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOTargetObjective obj = new POJOTargetObjective();
                obj.setId(row.getString("Id"));
                obj.setCampaignId(campaignId);
                obj.setName(row.getString("Target"));
                obj.setTargetMeasurement(row.getString("TargetMeasurement"));
                obj.setValue(row.getString("Value"));
                arrayList.add(obj);
            }
            AppControl.getInstance().getAppDatabase().insertCampaignTargetList(arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a campaign's objectives into the same POJOTargetObjective type as targets but fills
     * only id, campaign id and name, and sends them to a separate insert.
     */
    private void parseCampaignObjectives(JSONArray array, String campaignId) {
        ArrayList<POJOTargetObjective> arrayList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                POJOTargetObjective obj = new POJOTargetObjective();
                obj.setId(row.getString("Id"));
                obj.setCampaignId(campaignId);
                // The Objective text becomes the name; no measurement or value is set on
                // objectives.
                obj.setName(row.getString("Objective"));
                arrayList.add(obj);
            }
            AppControl.getInstance().getAppDatabase().insertCampaignObjectList(arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
