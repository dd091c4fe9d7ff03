package com.galretix.jcbindia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.db.pojo.POJOCarePlusType;
import com.galretix.jcbindia.db.pojo.POJOContractCover;
import com.galretix.jcbindia.db.pojo.POJOContractDuration;
import com.galretix.jcbindia.db.pojo.POJOIndustry;
import com.galretix.jcbindia.db.pojo.POJOJobDetail;
import com.galretix.jcbindia.db.pojo.POJOJobStatus;
import com.galretix.jcbindia.db.pojo.POJOLaborType;
import com.galretix.jcbindia.db.pojo.POJOMajorJobs;
import com.galretix.jcbindia.db.pojo.POJORequirement;
import com.galretix.jcbindia.db.pojo.POJORequirementSparePart;
import com.galretix.jcbindia.db.pojo.POJOServiceLead;

import java.util.ArrayList;

/**
 * SQLite helper for the app's lookup, lead and job tables. Each insert and query method opens and
 * closes its own database handle.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public void deleteTableOnlySalesForService(SQLiteDatabase dbs) {
        Log.e("xxxxxxxxx", "deleteTableOnlySalesForService");
        SQLiteDatabase db;
        // A null argument means this method opens and owns its own database handle.
        if (dbs == null)
            db = this.getWritableDatabase();
        else
            db = dbs;

        // Unless the caller holds a transaction, each delete commits on its own, and a failure
        // partway leaves the earlier tables emptied. Tables filled by the insert methods below,
        // such as TABLE_REQUIREMENT and TABLE_JOB_DETAIL, are not cleared here.
        db.execSQL("delete from " + AppDBConstants.TABLE_SALES_FORM);
        db.execSQL("delete from " + AppDBConstants.TABLE_TITLES);
        db.execSQL("delete from " + AppDBConstants.TABLE_STATES);
        db.execSQL("delete from " + AppDBConstants.TABLE_DISTRICT);
        db.execSQL("delete from " + AppDBConstants.TABLE_TYPE_OF_SALE);
        db.execSQL("delete from " + AppDBConstants.TABLE_TYPE_OF_LEAD);
        db.execSQL("delete from " + AppDBConstants.TABLE_PRODUCT);
        db.execSQL("delete from " + AppDBConstants.TABLE_LIST_OF_INDUSTRY);
        db.execSQL("delete from " + AppDBConstants.TABLE_SOURCE_OF_ENQUIRY);
        db.execSQL("delete from " + AppDBConstants.TABLE_STAGE_OF_LEAD);
        db.execSQL("delete from " + AppDBConstants.TABLE_TYPE_OF_PERSON);
        db.execSQL("delete from " + AppDBConstants.TABLE_OPPORTUNITY_STATUS);
        db.execSQL("delete from " + AppDBConstants.TABLE_LIST_OF_SALES_LEAD);
        db.execSQL("delete from " + AppDBConstants.TABLE_LIST_OF_MAPPED_DEALER);
        db.execSQL("delete from " + AppDBConstants.TABLE_LIST_OF_DSM);
        db.execSQL("delete from " + AppDBConstants.TABLE_LIST_OF_DSE);
        db.execSQL("delete from " + AppDBConstants.TABLE_COMPETITOR_NAME);
        db.execSQL("delete from " + AppDBConstants.TABLE_COMPETITOR_MODEL);
        db.execSQL("delete from " + AppDBConstants.TABLE_LIST_OF_REASON);
        db.execSQL("delete from " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD);
        db.execSQL("delete from " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD);
        db.execSQL("delete from " + AppDBConstants.TABLE_LIST_OF_RPM_DASHBOARD);
        db.execSQL("delete from " + AppDBConstants.TABLE_LIST_OF_RPM_DASHBOARD_HL);
        db.execSQL("delete from " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL);

        //Campaign
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_OFFLINE_LIST);

        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_DOCUMENT_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_TARGET_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_OBJECTIVE_LIST);


        // Only a database opened by this method is closed. One passed in stays open and under the
        // caller's control, so this can run inside the caller's transaction.
        if (dbs == null)
            db.close();


    }

    // Brings the stored schema to version 29 when it differs.
    public void onUp() {
        Log.e("", "=============onUp()");
        SQLiteDatabase db = this.getWritableDatabase();
        int version = db.getVersion();
        int versionConst = 29;

        Log.e("version constant====", "" + versionConst);
        Log.e("version====", "" + version);

        // Equal versions skip all schema work, and only the close below runs.
        if (version != versionConst) {
            db.beginTransaction();
            try {
                // Version 0 means the database has never been given a schema, so it is created
                // rather than upgraded.
                if (version == 0) {
                    onCreate(db);
                } else {
                    if (version > versionConst) {
                        Log.e("", "=============onDowngrade()");
                        onDowngrade(db, version, versionConst);
                    } else {
                        Log.e("", "=============onUpgrade()");

                        onUpgrade(db, version, versionConst);
                    }
                }
                // The version is written inside the same transaction as the schema work. If
                // onCreate, onUpgrade or onDowngrade throws, the transaction is not marked
                // successful, so the next call sees the old version and runs again.
                db.setVersion(versionConst);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // This closes the database whether or not anything changed.
        db.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("-------------------", "onUpgrade");
        Log.e("oldVersion-----", "" + oldVersion);
        Log.e("newVersion-----", "" + newVersion);
        // The same three calls run for every older version. Nothing here depends on oldVersion,
        // which is only logged.
        dropTable(db);
        onCreate(db);
        deleteAllTables(db);
        // Both sync flags are cleared after the rebuild, so code that reads them sees the local
        // data as not yet synced.
        AppControl.getInstance().getAppPreference().setAppSyncStatus(false);
        AppControl.getInstance().getAppPreference().setCampaignSyncStatus(false);
    }

    /**
     * Appends one row per list item in a single transaction. Nothing clears the table first, so
     * the caller decides whether existing rows stay.
     */
    public void insertRequirement(ArrayList<POJORequirement> requirementArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_REQUIREMENT +
                    "(" + AppDBConstants.KEY_REQUIREMENT_ID
                    + "," + AppDBConstants.KEY_REQUIREMENT_NAME

                    + ") VALUES(?,?)";

            // Compiled once and reused for every row; clearBindings resets the slots before the
            // next row is bound.
            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < requirementArrayList.size(); i++) {
                insert.bindString(1, "" + requirementArrayList.get(i).getRequirementId());
                // bindString throws on a null value, which ends the loop at that row. The id in
                // slot 1 can never be null, because "" + id always yields a string.
                insert.bindString(2, requirementArrayList.get(i).getRequirement());

                insert.execute();
                insert.clearBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This finally block runs even after a caught exception. Rows inserted before the
            // failure are committed and the rest of the list is skipped. An empty list commits an
            // empty transaction.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }


    /**
     * Same pattern as insertRequirement: the id as text in slot 1 and the name in slot 2. A null
     * name stops the loop, and earlier rows are kept.
     */
    public void insertRequirementSparePart(ArrayList<POJORequirementSparePart> requirementSparePartArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_REQUIREMENT_SPARE_PART +
                    "(" + AppDBConstants.KEY_REQUIREMENT_SPARE_PART_ID
                    + "," + AppDBConstants.KEY_REQUIREMENT_SPARE_PART_NAME

                    + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < requirementSparePartArrayList.size(); i++) {
                insert.bindString(1, "" + requirementSparePartArrayList.get(i).getRequirementSparePartId());
                insert.bindString(2, requirementSparePartArrayList.get(i).getRequirementSparePart());

                insert.execute();
                insert.clearBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Same pattern as insertRequirement. A null duration name stops the loop at that row, and
     * earlier rows stay committed.
     */
    public void insertContractDuration(ArrayList<POJOContractDuration> contractDurationArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_CONTRACT_DURATION +
                    "(" + AppDBConstants.KEY_CONTRACT_DURATION_ID
                    + "," + AppDBConstants.KEY_CONTRACT_DURATION_NAME

                    + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < contractDurationArrayList.size(); i++) {
                insert.bindString(1, "" + contractDurationArrayList.get(i).getContractDurationId());
                insert.bindString(2, contractDurationArrayList.get(i).getContractDuration());

                insert.execute();
                insert.clearBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Same pattern as insertRequirement. The id comes from getContractCoversId and the name from
     * getContractCovers.
     */
    public void insertContractCover(ArrayList<POJOContractCover> contractCoverArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_CONTRACT_COVER +
                    "(" + AppDBConstants.KEY_CONTRACT_COVER_ID
                    + "," + AppDBConstants.KEY_CONTRACT_COVER_NAME

                    + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < contractCoverArrayList.size(); i++) {
                insert.bindString(1, "" + contractCoverArrayList.get(i).getContractCoversId());
                insert.bindString(2, contractCoverArrayList.get(i).getContractCovers());

                insert.execute();
                insert.clearBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Same pattern as insertRequirement. A null care plus type name stops the loop, and earlier
     * rows are kept.
     */
    public void insertCarePlusType(ArrayList<POJOCarePlusType> carePlusTypeArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_CARE_PLUS_TYPE +
                    "(" + AppDBConstants.KEY_CARE_PLUS_TYPE_ID
                    + "," + AppDBConstants.KEY_CARE_PLUS_TYPE_NAME

                    + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < carePlusTypeArrayList.size(); i++) {
                insert.bindString(1, "" + carePlusTypeArrayList.get(i).getCarePlusTypeId());
                insert.bindString(2, carePlusTypeArrayList.get(i).getCarePlusType());

                insert.execute();
                insert.clearBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }


    /**
     * Same pattern as insertRequirement. The job type id goes into KEY_MAJOR_JOBS_ID and the job
     * name into KEY_MAJOR_JOBS_NAME.
     */
    public void insertMajorJobs(ArrayList<POJOMajorJobs> majorJobsArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_MAJOR_JOBS +
                    "(" + AppDBConstants.KEY_MAJOR_JOBS_ID
                    + "," + AppDBConstants.KEY_MAJOR_JOBS_NAME

                    + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < majorJobsArrayList.size(); i++) {
                insert.bindString(1, "" + majorJobsArrayList.get(i).getJobTypeId());
                insert.bindString(2, majorJobsArrayList.get(i).getJobName());

                insert.execute();
                insert.clearBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Same pattern as insertRequirement. A null labor name stops the loop at that row.
     */
    public void insertLaborType(ArrayList<POJOLaborType> laborTypeArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_LABOR_TYPE +
                    "(" + AppDBConstants.KEY_LABOR_TYPE_ID
                    + "," + AppDBConstants.KEY_LABOR_TYPE_NAME

                    + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < laborTypeArrayList.size(); i++) {
                insert.bindString(1, "" + laborTypeArrayList.get(i).getLaborTypeId());
                insert.bindString(2, laborTypeArrayList.get(i).getLaborName());

                insert.execute();
                insert.clearBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    /**
     * Same pattern as insertRequirement. A null status text stops the loop, and earlier rows stay
     * committed.
     */
    public void insertJobStatus(ArrayList<POJOJobStatus> jobStatusArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_JOB_STATUS +
                    "(" + AppDBConstants.KEY_JOB_STATUS_ID
                    + "," + AppDBConstants.KEY_JOB_STATUS_NAME

                    + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < jobStatusArrayList.size(); i++) {
                insert.bindString(1, "" + jobStatusArrayList.get(i).getJobStatusId());
                insert.bindString(2, jobStatusArrayList.get(i).getStatus());

                insert.execute();
                insert.clearBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }


    /**
     * Returns the dealer name for dealerId, or "" when no row matches.
     */
    public String getDealerName(int dealerId) {
        String dealerName = "";
        SQLiteDatabase db = this.getWritableDatabase();
        // The int id is quoted, so it is compared as text against KEY_DEALER_ID. Being an int, it
        // cannot change the shape of the query.
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_DEALER + " WHERE " + AppDBConstants.KEY_DEALER_ID + " = '" + dealerId + "'";
        Cursor cursor = db.rawQuery(Query, null);
        // If several rows match, the last one read wins.
        if (cursor.moveToFirst()) {
            do {
                dealerName = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_DEALER_NAME));
            } while (cursor.moveToNext());
        }
        db.close();
        return dealerName;
    }

    /**
     * Slots 3 and 5 go through string concatenation, so they never bind null. A null machine
     * number, customer name or model number throws and stops the insert at that row.
     */
    public void insertServiceLead(ArrayList<POJOServiceLead> serviceLeadArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_SERVICE_LEAD +
                    "(" + AppDBConstants.KEY_SERVICE_LEAD_MACHINE_NO
                    + "," + AppDBConstants.KEY_SERVICE_LEAD_CUSTOMER_NAME
                    + "," + AppDBConstants.KEY_SERVICE_LEAD_MOBILE_NO
                    + "," + AppDBConstants.KEY_SERVICE_LEAD_MODEL_NO
                    + "," + AppDBConstants.KEY_DEALER_ID

                    + ") VALUES(?,?,?,?,?)";

            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < serviceLeadArrayList.size(); i++) {
                insert.bindString(1, serviceLeadArrayList.get(i).getMachineNo());
                insert.bindString(2, serviceLeadArrayList.get(i).getCustomerName());
                insert.bindString(3, "" + serviceLeadArrayList.get(i).getMobileNo());
                insert.bindString(4, serviceLeadArrayList.get(i).getModelNo());
                insert.bindString(5, serviceLeadArrayList.get(i).getDealerId() + "");

                insert.execute();
                insert.clearBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }

    public void insertJobDetail(ArrayList<POJOJobDetail> jobDetailArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_JOB_DETAIL +
                    "(" + AppDBConstants.KEY_JOB_DETAIL_STATUS
                    + "," + AppDBConstants.KEY_JOB_DETAIL_CALL_ID
                    + "," + AppDBConstants.KEY_JOB_DETAIL_SUBJECT
                    + "," + AppDBConstants.KEY_JOB_DETAIL_MODEL_NO
                    + "," + AppDBConstants.KEY_JOB_DETAIL_CUSTOMER_NAME
                    + "," + AppDBConstants.KEY_JOB_DETAIL_MOBILE_NO
                    + "," + AppDBConstants.KEY_JOB_DETAIL_MACHINE_NO
                    + "," + AppDBConstants.KEY_JOB_DETAIL_ENGINE_NO
                    + "," + AppDBConstants.KEY_JOB_DETAIL_CALL_TYPE
                    + "," + AppDBConstants.KEY_JOB_DETAIL_SUB_CALL_TYPE
                    + "," + AppDBConstants.KEY_JOB_DETAIL_CALL_CREATE_DATE
                    + "," + AppDBConstants.KEY_JOB_DETAIL_FAILURE_DATE
                    + "," + AppDBConstants.KEY_JOB_DETAIL_INSTALLATION_DATE
                    + "," + AppDBConstants.KEY_JOB_DETAIL_BRANCH
                    + "," + AppDBConstants.KEY_JOB_DETAIL_HMR
                    + "," + AppDBConstants.KEY_JOB_DETAIL_HRM_DATE
                    + "," + AppDBConstants.KEY_JOB_DETAIL_CALLER_NAME
                    + "," + AppDBConstants.KEY_JOB_DETAIL_CALLER_MOBILE
                    + "," + AppDBConstants.KEY_JOB_DETAIL_ID

                    + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            // The 19 bind positions follow the column order above. Adding or moving a column means
            // changing the column list, the placeholders and these indexes together.
            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < jobDetailArrayList.size(); i++) {
                // Only the status, call id and job detail id slots go through "" +. Any other null
                // field throws and stops the loop at that row, with earlier rows still committed.
                insert.bindString(1, "" + jobDetailArrayList.get(i).getStatus());
                insert.bindString(2, "" + jobDetailArrayList.get(i).getCallID());
                insert.bindString(3, jobDetailArrayList.get(i).getSubject());
                insert.bindString(4, jobDetailArrayList.get(i).getModelNo());
                insert.bindString(5, jobDetailArrayList.get(i).getCustomerName());
                insert.bindString(6, jobDetailArrayList.get(i).getMobileNo());
                insert.bindString(7, jobDetailArrayList.get(i).getMachineNo());
                insert.bindString(8, jobDetailArrayList.get(i).getEngineNo());
                insert.bindString(9, jobDetailArrayList.get(i).getCallType());
                insert.bindString(10, jobDetailArrayList.get(i).getSubCallType());
                insert.bindString(11, jobDetailArrayList.get(i).getCallCreateDate());
                insert.bindString(12, jobDetailArrayList.get(i).getFailureDate());
                insert.bindString(13, jobDetailArrayList.get(i).getInstallationDate());
                insert.bindString(14, jobDetailArrayList.get(i).getBranch());
                insert.bindString(15, jobDetailArrayList.get(i).getHMR());
                insert.bindString(16, jobDetailArrayList.get(i).getHMRDate());
                insert.bindString(17, jobDetailArrayList.get(i).getCallerName());
                insert.bindString(18, jobDetailArrayList.get(i).getCallerMobileNo());
                // The job detail id is bound last, matching KEY_JOB_DETAIL_ID at the end of the
                // column list.
                insert.bindString(19, jobDetailArrayList.get(i).getJobDetailsId() + "");

                insert.execute();
                insert.clearBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }


    /**
     * Same pattern as insertRequirement. The industry code goes in as text in slot 1.
     */
    public void insertIndustry(ArrayList<POJOIndustry> industryArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_INDUSTRY +
                    "(" + AppDBConstants.KEY_INDUSTRY_ID
                    + "," + AppDBConstants.KEY_INDUSTRY_NAME

                    + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < industryArrayList.size(); i++) {
                insert.bindString(1, "" + industryArrayList.get(i).getIndCode());
                insert.bindString(2, industryArrayList.get(i).getIndName());

                insert.execute();
                insert.clearBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        }
    }
}
