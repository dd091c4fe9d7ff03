package com.galretix.jcbindia.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.galretix.jcbindia.db.pojo.POJOAttachment;
import com.galretix.jcbindia.db.pojo.POJOAttachmentGroup;
import com.galretix.jcbindia.db.pojo.POJOAttendance;
import com.galretix.jcbindia.db.pojo.POJODays;
import com.galretix.jcbindia.db.pojo.POJODealer;
import com.galretix.jcbindia.db.pojo.POJOItem;
import com.galretix.jcbindia.db.pojo.POJOJobDetail;
import com.galretix.jcbindia.db.pojo.POJOModeOfTravel;
import com.galretix.jcbindia.db.pojo.POJOOwnership;
import com.galretix.jcbindia.db.pojo.POJOReason;
import com.galretix.jcbindia.db.pojo.POJOStation;

import java.util.ArrayList;

/**
 * Helper for the local job and lookup tables. Each insert method opens the writable database,
 * writes its whole list inside one transaction, then closes the database. The query methods also
 * close the database before returning.
 */
public class AppDatabase extends SQLiteOpenHelper {

    /**
     * Writes every attendance type in the list as one row. An empty list inserts nothing, but a
     * transaction is still begun and ended.
     */
    public void insertAttendacne(ArrayList<POJOAttendance> attendanceArrayList) {
        SQLiteDatabase db = null;
        try {

            db = this.getWritableDatabase();

            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_ATTENDANCE + "(" + AppDBConstants.KEY_ATTENDANCE_ID + ","
                    + AppDBConstants.KEY_ATTENDANCE_NAME + ") VALUES(?,?)";

            // The statement is compiled once and reused for every row. This avoids parsing the
            // same SQL once per item.
            SQLiteStatement insert = db.compileStatement(sql);

            int i = 0;
            while (i < (attendanceArrayList.size())){

                // The id is bound as text, so an id of 7 is stored as the string "7".
                insert.bindString(1,"" + attendanceArrayList.get(i).getAttendanceTypeId());
                insert.bindString(2, attendanceArrayList.get(i).getAttendanceType());

                insert.execute();
                // Clearing the bindings leaves no value from this row behind for the next execute.
                insert.clearBindings();

                i++;

            }

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Writes every item with its spare-part requirement id. All three values are bound as text.
     */
    public void insertItem(ArrayList<POJOItem> itemArrayList) {
        SQLiteDatabase db = null;
        try {

            db = this.getWritableDatabase();

            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_ITEM + "(" + AppDBConstants.KEY_ITEM_ID + ","
                    + AppDBConstants.KEY_ITEM_NAME + "," + AppDBConstants.KEY_ITEM_REQUIREMENT_SPARE_ID + ") VALUES(?,?,?)";

            SQLiteStatement insert = db.compileStatement(sql);

            int i = 0;
            while (i < (itemArrayList.size())){
                insert.bindString(1,"" + itemArrayList.get(i).getItemId());
                insert.bindString(2, itemArrayList.get(i).getItemName());
                insert.bindString(3,"" + itemArrayList.get(i).getRequirementSparePartId());

                insert.execute();
                insert.clearBindings();
                i++;

            }

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Writes every station type as an id and name pair.
     */
    public void insertStation(ArrayList<POJOStation> stationArrayList) {
        SQLiteDatabase db = null;
        try {

            db = this.getWritableDatabase();

            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_STATION + "(" + AppDBConstants.KEY_STATION_ID + ","
                    + AppDBConstants.KEY_STATION_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);

            int i = 0;
            while (i < (stationArrayList.size())){

                insert.bindString(1,"" + stationArrayList.get(i).getStationTypeId());
                insert.bindString(2, stationArrayList.get(i).getStationType());

                insert.execute();
                insert.clearBindings();

                i++;

            }

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Writes every reason as an id and name pair.
     */
    public void insertReason(ArrayList<POJOReason> reasonArrayList) {
        SQLiteDatabase db = null;
        try {


            db = this.getWritableDatabase();

            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_REASON + "(" + AppDBConstants.KEY_REASON_ID + ","
                    + AppDBConstants.KEY_REASON_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);

            int i = 0;
            while (i < (reasonArrayList.size())){

                insert.bindString(1,"" + reasonArrayList.get(i).getReasonId());
                insert.bindString(2, reasonArrayList.get(i).getReason());

                insert.execute();
                insert.clearBindings();

                i++;

            }

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Writes every dealer as an id and name pair.
     */
    public void insertDealer(ArrayList<POJODealer> dealerArrayList) {
        SQLiteDatabase db = null;
        try {

            db = this.getWritableDatabase();

            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_DEALER + "(" + AppDBConstants.KEY_DEALER_ID + ","
                    + AppDBConstants.KEY_DEALER_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);

            int i = 0;
            while (i < (dealerArrayList.size())){

                insert.bindString(1,"" + dealerArrayList.get(i).getDealerId());
                insert.bindString(2, dealerArrayList.get(i).getDealer());

                insert.execute();
                insert.clearBindings();

                i++;

            }

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Writes every mode of travel as an id and name pair.
     */
    public void insertModeOfTravel(ArrayList<POJOModeOfTravel> modeOfTravelArrayList) {
        SQLiteDatabase db = null;
        try {

            db = this.getWritableDatabase();

            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_MODE_OF_TRAVEL + "(" + AppDBConstants.KEY_MODE_OF_TRAVEL_ID + ","
                    + AppDBConstants.KEY_MODE_OF_TRAVEL_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);

            int i = 0;
            while (i < (modeOfTravelArrayList.size())){

                insert.bindString(1,"" + modeOfTravelArrayList.get(i).getModeOfTravelId());
                insert.bindString(2, modeOfTravelArrayList.get(i).getModeOfTravel());

                insert.execute();
                insert.clearBindings();

                i++;

            }

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Writes every expense-day entry as an id and value pair.
     */
    public void insertDays(ArrayList<POJODays> daysArrayList) {
        SQLiteDatabase db = null;
        try {

            db = this.getWritableDatabase();

            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_DAYS + "(" + AppDBConstants.KEY_DAYS_ID + ","
                    + AppDBConstants.KEY_DAYS_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);

            int i = 0;
            while (i < (daysArrayList.size())){

                insert.bindString(1,"" + daysArrayList.get(i).getExpenseDaysId());
                // Concatenating with "" turns any value into text. A null becomes the four-letter
                // string "null" instead of reaching bindString, which rejects null.
                insert.bindString(2,""+ daysArrayList.get(i).getExpenseDays());

                insert.execute();
                insert.clearBindings();

                i++;
            }

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Writes every attachment group as an id and name pair.
     */
    public void insertAttachmentGroup(ArrayList<POJOAttachmentGroup> attachmentGroupArrayList) {
        SQLiteDatabase db = null;
        try {

            db = this.getWritableDatabase();

            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_ATTACHMENT_GROUP + "(" + AppDBConstants.KEY_ATTACHMENT_GROUP_ID + ","
                    + AppDBConstants.KEY_ATTACHMENT_GROUP_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);

            int i = 0;
            while (i < (attachmentGroupArrayList.size())){

                insert.bindString(1,"" + attachmentGroupArrayList.get(i).getAttachmentGroupId());
                // A null group name is stored as the text "null" because of the "" prefix.
                insert.bindString(2,""+ attachmentGroupArrayList.get(i).getAttachmentGroupName());

                insert.execute();
                insert.clearBindings();

                i++;
            }

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Writes every attachment together with its image value and the id of its group. Column order
     * in the SQL must match the bind indexes 1 to 4.
     */
    public void insertAttachment(ArrayList<POJOAttachment> attachmentArrayList) {
        SQLiteDatabase db = null;
        try {

            db = this.getWritableDatabase();

            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_ATTACHMENT + "(" + AppDBConstants.KEY_ATTACHMENT_ITEM_ID + ","
                    + AppDBConstants.KEY_ATTACHMENT_ITEM_NAME +","+ AppDBConstants.KEY_ATTACHMENT_IMAGE +","+ AppDBConstants.KEY_ATTACHMENT_GROUP_ID + ") VALUES(?,?,?,?)";

            SQLiteStatement insert = db.compileStatement(sql);

            int i = 0;
            while (i < (attachmentArrayList.size())){

                insert.bindString(1,"" + attachmentArrayList.get(i).getItemId());
                insert.bindString(2,""+ attachmentArrayList.get(i).getItemName());
                // The image value is stored as text, whatever type getImages returns.
                insert.bindString(3,""+ attachmentArrayList.get(i).getImages());
                insert.bindString(4,""+ attachmentArrayList.get(i).getAttachmentGroupId());


                insert.execute();
                insert.clearBindings();

                i++;
            }

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Writes every ownership entry as an id and name pair.
     */
    public void insertOwnership(ArrayList<POJOOwnership> ownershipArrayList) {
        SQLiteDatabase db = null;
        try {

            db = this.getWritableDatabase();

            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_OWNERSHIP + "(" + AppDBConstants.KEY_OWNERSHIP_ID + ","
                    + AppDBConstants.KEY_OWNERSHIP_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);

            int i = 0;
            while (i < (ownershipArrayList.size())){

                insert.bindString(1,"" + ownershipArrayList.get(i).getOwnershipId());
                insert.bindString(2,""+ ownershipArrayList.get(i).getOwnershipName());

                insert.execute();
                insert.clearBindings();

                i++;
            }

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }


    /**
     * Removes all rows from the named table. The name is pasted directly into the SQL, so it must
     * be one of the table constants in AppDBConstants.
     */
    public void deleteTableSingle(String tableName) {

        SQLiteDatabase db1 = this.getWritableDatabase();

        db1.execSQL("delete from " + tableName);

    }

    /**
     * Removes all rows from the job detail table.
     */
    public void deleteTableJobDetail() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + AppDBConstants.TABLE_JOB_DETAIL);
    }

    /**
     * Lists jobs for one status. Status 1 also includes status 2 rows; any other value matches
     * that status exactly. Only the columns named in the SELECT are filled in.
     */
    public ArrayList<POJOJobDetail> getJobs(int status) {
        ArrayList<POJOJobDetail> newJobArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        String Query;

        // A caller asking for 1 gets both 1 and 2. There is no way through this method to get
        // status 1 rows alone.
        if (status == 1) {
            // Every column read from the cursor below must appear in this SELECT list. A missing
            // one makes getColumnIndex return -1, and the read then fails.
            Query = "SELECT " + AppDBConstants.KEY_JOB_DETAIL_CUSTOMER_NAME + " , " + AppDBConstants.KEY_JOB_DETAIL_MODEL_NO + " , " + AppDBConstants.KEY_JOB_DETAIL_MACHINE_NO + " , " + AppDBConstants.KEY_JOB_DETAIL_CALL_TYPE + " , " + AppDBConstants.KEY_JOB_DETAIL_SUB_CALL_TYPE + " , " + AppDBConstants.KEY_JOB_DETAIL_SUBJECT + " , " + AppDBConstants.KEY_JOB_DETAIL_CALL_ID + " , " + AppDBConstants.KEY_ID + " , " + AppDBConstants.KEY_JOB_DETAIL_ID + " FROM " + AppDBConstants.TABLE_JOB_DETAIL + " WHERE " + AppDBConstants.KEY_JOB_DETAIL_STATUS + " in(1,2)";
        } else {
            Query = "SELECT " + AppDBConstants.KEY_JOB_DETAIL_CUSTOMER_NAME + " , " + AppDBConstants.KEY_JOB_DETAIL_MODEL_NO + " , " + AppDBConstants.KEY_JOB_DETAIL_MACHINE_NO + " , " + AppDBConstants.KEY_JOB_DETAIL_CALL_TYPE + " , " + AppDBConstants.KEY_JOB_DETAIL_SUB_CALL_TYPE + " , " + AppDBConstants.KEY_JOB_DETAIL_SUBJECT + " , " + AppDBConstants.KEY_JOB_DETAIL_CALL_ID + " , " + AppDBConstants.KEY_ID + " , " + AppDBConstants.KEY_JOB_DETAIL_ID + " FROM " + AppDBConstants.TABLE_JOB_DETAIL + " WHERE " + AppDBConstants.KEY_JOB_DETAIL_STATUS + " = '" + status + "'";
        }

        // Logs the full query text at error level on every call.
        Log.e("Query==", Query);

        Cursor cursor = db.rawQuery(Query, null);

        // An empty result skips the loop and returns an empty list, never null.
        if (cursor.moveToFirst()) {
            do {
                POJOJobDetail pojoJobDetail = new POJOJobDetail();
                pojoJobDetail.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoJobDetail.setCustomerName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CUSTOMER_NAME)));
                pojoJobDetail.setModelNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_MODEL_NO)));
                pojoJobDetail.setMachineNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_MACHINE_NO)));
                pojoJobDetail.setCallType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CALL_TYPE)));
                pojoJobDetail.setSubCallType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_SUB_CALL_TYPE)));
                pojoJobDetail.setSubject(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_SUBJECT)));
                pojoJobDetail.setCallID(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CALL_ID)));
                pojoJobDetail.setJobDetailsId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_ID)));

                newJobArrayList.add(pojoJobDetail);

            } while (cursor.moveToNext());
        }

        db.close();
        return newJobArrayList;
    }

    /**
     * Loads the job row whose KEY_ID matches id. If no row matches, a new POJOJobDetail is
     * returned with its fields left unset, never null.
     */
    public POJOJobDetail getJobDetail(int id) {

        POJOJobDetail pojoJobDetail = new POJOJobDetail();

        SQLiteDatabase db = this.getWritableDatabase();

        // SELECT * is used, so any column this method reads must exist in the table.
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_JOB_DETAIL +  " WHERE " + AppDBConstants.KEY_ID + " = '" + id + "'";

        Cursor cursor = db.rawQuery(Query, null);

        // Every matching row writes into the same object. If more than one row matched, the values
        // from the last row win.
        if (cursor.moveToFirst()) {
            do {

                pojoJobDetail.setCallID(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CALL_ID)));
                pojoJobDetail.setSubject(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_SUBJECT)));
                pojoJobDetail.setCustomerName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CUSTOMER_NAME)));
                pojoJobDetail.setMobileNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_MOBILE_NO)));
                pojoJobDetail.setModelNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_MODEL_NO)));
                pojoJobDetail.setMachineNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_MACHINE_NO)));
                pojoJobDetail.setEngineNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_ENGINE_NO)));
                pojoJobDetail.setCallType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CALL_TYPE)));
                pojoJobDetail.setSubCallType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_SUB_CALL_TYPE)));
                pojoJobDetail.setCallCreateDate(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CALL_CREATE_DATE)));
                pojoJobDetail.setFailureDate(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_FAILURE_DATE)));
                pojoJobDetail.setInstallationDate(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_INSTALLATION_DATE)));
                pojoJobDetail.setBranch(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_BRANCH)));
                pojoJobDetail.setJobDetailsId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_ID)));
            } while (cursor.moveToNext());
        }

        db.close();
        return pojoJobDetail;
    }

    /**
     * Loads only the HMR, caller and job detail id fields for one job. All other fields of the
     * returned object stay unset. With no match the object comes back with all fields unset.
     */
    public POJOJobDetail getJobDetail3(int id) {

        POJOJobDetail pojoJobDetail = new POJOJobDetail();

        SQLiteDatabase db = this.getWritableDatabase();

        // The column list must include every column read below.
        String Query = "SELECT " + AppDBConstants.KEY_JOB_DETAIL_HMR + " , " + AppDBConstants.KEY_JOB_DETAIL_HRM_DATE + " , " + AppDBConstants.KEY_JOB_DETAIL_CALLER_NAME + " , " + AppDBConstants.KEY_JOB_DETAIL_ID + " , " + AppDBConstants.KEY_JOB_DETAIL_CALLER_MOBILE + " FROM " + AppDBConstants.TABLE_JOB_DETAIL +  " WHERE " + AppDBConstants.KEY_ID + " = '" + id + "'";

        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                pojoJobDetail.setHMR(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_HMR)));
                pojoJobDetail.setHMRDate(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_HRM_DATE)));
                pojoJobDetail.setCallerName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CALLER_NAME)));
                pojoJobDetail.setCallerMobileNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CALLER_MOBILE)));
                pojoJobDetail.setJobDetailsId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_ID)));

            } while (cursor.moveToNext());
        }

        db.close();
        return pojoJobDetail;
    }

    /**
     * Marks every row with this call id as status 1. It also records the server job detail id on
     * those rows. Status 1 rows are returned by getJobs(1).
     */
    public void updateJobStatusToPending(int callId,int jobDetailId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues data = new ContentValues();
        data.put(AppDBConstants.KEY_JOB_DETAIL_STATUS, 1);
        data.put(AppDBConstants.KEY_JOB_DETAIL_ID, jobDetailId);

        // The where clause matches on call id, not on KEY_ID, so every row that shares the call id
        // is updated.
        db.update(AppDBConstants.TABLE_JOB_DETAIL,data,AppDBConstants.KEY_JOB_DETAIL_CALL_ID + "=" + callId,null);
        db.close();
    }

    /**
     * Marks every row with this call id as status 3. Only getJobs(3) lists these rows, since
     * getJobs(1) covers statuses 1 and 2 only.
     */
    public void updateJobStatusToIncomplete(int callId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues data = new ContentValues();
        data.put(AppDBConstants.KEY_JOB_DETAIL_STATUS, 3);

        db.update(AppDBConstants.TABLE_JOB_DETAIL,data,AppDBConstants.KEY_JOB_DETAIL_CALL_ID + "=" + callId,null);
        db.close();
    }
}
