package com.galretix.jcbindia.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.galretix.jcbindia.db.pojo.POJOAttachment;
import com.galretix.jcbindia.db.pojo.POJOAttachmentGroup;
import com.galretix.jcbindia.db.pojo.POJOAttendance;
import com.galretix.jcbindia.db.pojo.POJOCarePlusType;
import com.galretix.jcbindia.db.pojo.POJOContractCover;
import com.galretix.jcbindia.db.pojo.POJOContractDuration;
import com.galretix.jcbindia.db.pojo.POJODays;
import com.galretix.jcbindia.db.pojo.POJODealer;
import com.galretix.jcbindia.db.pojo.POJOItem;
import com.galretix.jcbindia.db.pojo.POJOMajorJobs;
import com.galretix.jcbindia.db.pojo.POJOModeOfTravel;
import com.galretix.jcbindia.db.pojo.POJOOwnership;
import com.galretix.jcbindia.db.pojo.POJORequirement;
import com.galretix.jcbindia.db.pojo.POJORequirementSparePart;
import com.galretix.jcbindia.db.pojo.POJOServiceLead;
import com.galretix.jcbindia.db.pojo.POJOStation;
import com.galretix.ui.search.ListSearchDialogPOJO;

import java.util.ArrayList;

/**
 * Query and update methods that read lookup lists, service lead details and
 * job status from the local SQLite database.
 */
public class AppDatabase extends SQLiteOpenHelper {

    /**
     * Reads every row of the requirement table into a new list, in the order the query returns
     * them. The same pattern repeats in the lookup readers below: an empty table gives an empty
     * list, never null.
     */
    public ArrayList<POJORequirement> getRequirement() {

        ArrayList<POJORequirement> requirementArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_REQUIREMENT;
        Cursor cursor = db.rawQuery(Query, null);

        // moveToFirst returns false on an empty result, so the do/while body never reads from a
        // cursor that has no row.
        if (cursor.moveToFirst()) {

            do {
                POJORequirement pojoRequirement = new POJORequirement();

                // The columns named here must exist in the table, because getColumnIndex returns
                // -1 for a missing column and the read then fails.
                pojoRequirement.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoRequirement.setRequirementId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_REQUIREMENT_ID)));
                pojoRequirement.setRequirement(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_REQUIREMENT_NAME)));
                requirementArrayList.add(pojoRequirement);
            } while (cursor.moveToNext());
        }
        // Closing the handle here means each call opens it again; the returned list holds plain
        // objects and does not depend on the cursor or database afterwards.
        db.close();

        return requirementArrayList;

    }

    /**
     * Reads every mode of travel row into a new list; empty table gives an empty list.
     */
    public ArrayList<POJOModeOfTravel> getTravel() {

        ArrayList<POJOModeOfTravel> travelArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_MODE_OF_TRAVEL;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJOModeOfTravel pojoModeOfTravel = new POJOModeOfTravel();

                pojoModeOfTravel.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoModeOfTravel.setModeOfTravelId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_MODE_OF_TRAVEL_ID)));
                pojoModeOfTravel.setModeOfTravel(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_MODE_OF_TRAVEL_NAME)));
                travelArrayList.add(pojoModeOfTravel);
            } while (cursor.moveToNext());
        }
        db.close();

        return travelArrayList;

    }

    /**
     * Reads every station row into a new list; empty table gives an empty list.
     */
    public ArrayList<POJOStation> getStation() {

        ArrayList<POJOStation> stationArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_STATION;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJOStation pojoStation = new POJOStation();

                pojoStation.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                // The station table's KEY_STATION_ID and KEY_STATION_NAME columns fill the POJO's
                // station type fields.
                pojoStation.setStationTypeId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_STATION_ID)));
                pojoStation.setStationType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_STATION_NAME)));
                stationArrayList.add(pojoStation);
            } while (cursor.moveToNext());
        }
        db.close();

        return stationArrayList;

    }

    /**
     * Reads every days row into a new list; empty table gives an empty list.
     */
    public ArrayList<POJODays> getDays() {

        ArrayList<POJODays> daysArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_DAYS;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJODays pojoDays = new POJODays();

                pojoDays.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                // The days table's id and name go into the POJO's expense days fields.
                pojoDays.setExpenseDaysId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_DAYS_ID)));
                pojoDays.setExpenseDays(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_DAYS_NAME)));
                daysArrayList.add(pojoDays);
            } while (cursor.moveToNext());
        }
        db.close();

        return daysArrayList;

    }

    /**
     * Reads every ownership row into a new list; empty table gives an empty list.
     */
    public ArrayList<POJOOwnership> getOwnership() {

        ArrayList<POJOOwnership> ownershipArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_OWNERSHIP;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJOOwnership ownership = new POJOOwnership();

                ownership.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                ownership.setOwnershipId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_OWNERSHIP_ID)));
                ownership.setOwnershipName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_OWNERSHIP_NAME)));
                ownershipArrayList.add(ownership);
            } while (cursor.moveToNext());
        }
        db.close();

        return ownershipArrayList;

    }

    /**
     * Reads every spare part requirement row. Its KEY_REQUIREMENT_SPARE_PART_ID is meant to be
     * passed to getItems.
     */
    public ArrayList<POJORequirementSparePart> getRequirementSparePart() {

        ArrayList<POJORequirementSparePart> requirementSparePartArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_REQUIREMENT_SPARE_PART;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJORequirementSparePart pojoRequirementSparePart = new POJORequirementSparePart();

                pojoRequirementSparePart.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoRequirementSparePart.setRequirementSparePartId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_REQUIREMENT_SPARE_PART_ID)));
                pojoRequirementSparePart.setRequirementSparePart(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_REQUIREMENT_SPARE_PART_NAME)));
                requirementSparePartArrayList.add(pojoRequirementSparePart);
            } while (cursor.moveToNext());
        }
        db.close();

        return requirementSparePartArrayList;

    }

    /**
     * Reads attachment groups; a group's KEY_ATTACHMENT_GROUP_ID is the value getAttachmentItem
     * filters on.
     */
    public ArrayList<POJOAttachmentGroup> getAttachmentCategory() {

        ArrayList<POJOAttachmentGroup> attachmentGroupArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_ATTACHMENT_GROUP;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJOAttachmentGroup attachmentGroup = new POJOAttachmentGroup();

                attachmentGroup.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                attachmentGroup.setAttachmentGroupId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ATTACHMENT_GROUP_ID)));
                attachmentGroup.setAttachmentGroupName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_ATTACHMENT_GROUP_NAME)));
                attachmentGroupArrayList.add(attachmentGroup);
            } while (cursor.moveToNext());
        }
        db.close();

        return attachmentGroupArrayList;

    }

    /**
     * Reads every attendance row into a new list; empty table gives an empty list.
     */
    public ArrayList<POJOAttendance> getAttendance() {

        ArrayList<POJOAttendance> attendanceArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_ATTENDANCE;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJOAttendance pojoAttendance = new POJOAttendance();

                pojoAttendance.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                // The attendance table's KEY_ATTENDANCE_ID fills the attendance type id.
                pojoAttendance.setAttendanceTypeId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ATTENDANCE_ID)));
                pojoAttendance.setAttendanceType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_ATTENDANCE_NAME)));
                attendanceArrayList.add(pojoAttendance);
            } while (cursor.moveToNext());
        }
        db.close();

        return attendanceArrayList;

    }

    /**
     * Reads every dealer row. The dealer id read here is the same column, KEY_DEALER_ID, that
     * getServiceDetail reads from a lead.
     */
    public ArrayList<POJODealer> getDealer() {

        ArrayList<POJODealer> dealerArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_DEALER;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJODealer pojoDealer = new POJODealer();

                pojoDealer.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoDealer.setDealerId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_DEALER_ID)));
                pojoDealer.setDealer(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_DEALER_NAME)));
                dealerArrayList.add(pojoDealer);
            } while (cursor.moveToNext());
        }
        db.close();

        return dealerArrayList;

    }

    /**
     * Returns the items whose KEY_ITEM_REQUIREMENT_SPARE_ID equals the given id, so the id is
     * meant to come from a spare part requirement row. No match gives an empty list.
     */
    public ArrayList<POJOItem> getItems(int id) {

        ArrayList<POJOItem> itemArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_ITEM
                + " WHERE " + AppDBConstants.KEY_ITEM_REQUIREMENT_SPARE_ID
                + " = '" + id + "'";
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJOItem pojoItem = new POJOItem();

                pojoItem.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoItem.setItemId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ITEM_ID)));
                pojoItem.setItemName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_ITEM_NAME)));
                itemArrayList.add(pojoItem);
            } while (cursor.moveToNext());
        }
        db.close();

        return itemArrayList;

    }

    /**
     * Returns the attachments in one attachment group; an unknown group id gives an empty list.
     */
    public ArrayList<POJOAttachment> getAttachmentItem(int id) {

        ArrayList<POJOAttachment> attachmentItemArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_ATTACHMENT
                + " WHERE " + AppDBConstants.KEY_ATTACHMENT_GROUP_ID
                + " = '" + id + "'";
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJOAttachment pojoAttachment = new POJOAttachment();

                pojoAttachment.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoAttachment.setItemId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ATTACHMENT_ITEM_ID)));
                pojoAttachment.setItemName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_ATTACHMENT_ITEM_NAME)));
                pojoAttachment.setImages(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_ATTACHMENT_IMAGE)));
                // This always equals the id argument, since the query filters on the same column.
                pojoAttachment.setAttachmentGroupId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ATTACHMENT_GROUP_ID)));

                attachmentItemArrayList.add(pojoAttachment);
            } while (cursor.moveToNext());
        }
        db.close();

        return attachmentItemArrayList;

    }

    /**
     * Lists every service lead as an id/name pair for the search dialog. The id is the lead's
     * KEY_ID, which getServiceDetail takes to load that lead's details.
     */
    public ArrayList<ListSearchDialogPOJO> getMachine() {

        ArrayList<ListSearchDialogPOJO> machineArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        // Only the two columns read below are selected; the cursor has no other column, so any
        // further getColumnIndex lookup here would return -1.
        String Query = "SELECT " + AppDBConstants.KEY_ID + " , "
                + AppDBConstants.KEY_SERVICE_LEAD_MACHINE_NO + " FROM "
                + AppDBConstants.TABLE_SERVICE_LEAD;

        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                ListSearchDialogPOJO pojoServiceLead = new ListSearchDialogPOJO();

                pojoServiceLead.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoServiceLead.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SERVICE_LEAD_MACHINE_NO)));

                machineArrayList.add(pojoServiceLead);

            } while (cursor.moveToNext());
        }
        db.close();

        return machineArrayList;

    }

    /**
     * Returns a new, never null, lead even when no row has this KEY_ID; callers then get the
     * lead's default field values. Only customer name, mobile, model and dealer id are filled in,
     * so any other field of the result stays at its default.
     */
    public POJOServiceLead getServiceDetail(int id) {

        POJOServiceLead pojoServiceLead = new POJOServiceLead();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT " + AppDBConstants.KEY_SERVICE_LEAD_CUSTOMER_NAME + " , "
                + AppDBConstants.KEY_SERVICE_LEAD_MOBILE_NO + " , "
                + AppDBConstants.KEY_SERVICE_LEAD_MODEL_NO + " , "
                + AppDBConstants.KEY_DEALER_ID + " FROM "
                + AppDBConstants.TABLE_SERVICE_LEAD + " WHERE "
                + AppDBConstants.KEY_ID + " = '" + id + "'";

        Cursor cursor = db.rawQuery(Query, null);

        // The match is on KEY_ID, so at most one row is expected; if several matched, each would
        // overwrite the same object and the last row read would win.
        if (cursor.moveToFirst()) {

            do {

                pojoServiceLead.setCustomerName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SERVICE_LEAD_CUSTOMER_NAME)));
                pojoServiceLead.setMobileNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SERVICE_LEAD_MOBILE_NO)));
                pojoServiceLead.setModelNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SERVICE_LEAD_MODEL_NO)));
                pojoServiceLead.setDealerId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_DEALER_ID)));

            } while (cursor.moveToNext());
        }
        db.close();

        return pojoServiceLead;

    }

    /**
     * Reads every contract duration row into a new list; empty table gives an empty list.
     */
    public ArrayList<POJOContractDuration> getContractDuration() {

        ArrayList<POJOContractDuration> contractDurationArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_CONTRACT_DURATION;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJOContractDuration pojoContractDuration = new POJOContractDuration();

                pojoContractDuration.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoContractDuration.setContractDurationId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_CONTRACT_DURATION_ID)));
                pojoContractDuration.setContractDuration(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CONTRACT_DURATION_NAME)));
                contractDurationArrayList.add(pojoContractDuration);
            } while (cursor.moveToNext());
        }
        db.close();

        return contractDurationArrayList;

    }

    /**
     * Reads every contract cover row into a new list; empty table gives an empty list.
     */
    public ArrayList<POJOContractCover> getContractCover() {

        ArrayList<POJOContractCover> contractCoverArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_CONTRACT_COVER;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJOContractCover pojoContractCover = new POJOContractCover();

                pojoContractCover.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoContractCover.setContractCoversId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_CONTRACT_COVER_ID)));
                pojoContractCover.setContractCovers(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CONTRACT_COVER_NAME)));
                contractCoverArrayList.add(pojoContractCover);
            } while (cursor.moveToNext());
        }
        db.close();

        return contractCoverArrayList;

    }

    /**
     * Reads every care plus type row into a new list; empty table gives an empty list.
     */
    public ArrayList<POJOCarePlusType> getCarePlus() {

        ArrayList<POJOCarePlusType> carePlusTypeArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_CARE_PLUS_TYPE;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJOCarePlusType pojoCarePlusType = new POJOCarePlusType();

                pojoCarePlusType.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoCarePlusType.setCarePlusTypeId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_CARE_PLUS_TYPE_ID)));
                pojoCarePlusType.setCarePlusType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CARE_PLUS_TYPE_NAME)));
                carePlusTypeArrayList.add(pojoCarePlusType);
            } while (cursor.moveToNext());
        }
        db.close();

        return carePlusTypeArrayList;

    }

    /**
     * Every job detail row whose call id equals the argument gets status 3, not just one row. The
     * match is on KEY_JOB_DETAIL_CALL_ID rather than KEY_ID, and if no row matches the table is
     * left as it was.
     */
    public void updateJobStatusToComplete(int id) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(AppDBConstants.KEY_JOB_DETAIL_STATUS, 3);

        database.update(AppDBConstants.TABLE_JOB_DETAIL, contentValues, AppDBConstants.KEY_JOB_DETAIL_CALL_ID + "=" + id, null);
        database.close();
    }

    /**
     * Reads every major job row. KEY_MAJOR_JOBS_ID fills the job type id and KEY_MAJOR_JOBS_NAME
     * the job name.
     */
    public ArrayList<POJOMajorJobs> getMajorJobs() {

        ArrayList<POJOMajorJobs> majorJobsArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_MAJOR_JOBS;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJOMajorJobs pojoMajorJobs = new POJOMajorJobs();

                pojoMajorJobs.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoMajorJobs.setJobTypeId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_MAJOR_JOBS_ID)));
                pojoMajorJobs.setJobName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_MAJOR_JOBS_NAME)));
                majorJobsArrayList.add(pojoMajorJobs);
            } while (cursor.moveToNext());
        }
        db.close();

        return majorJobsArrayList;

    }

}
