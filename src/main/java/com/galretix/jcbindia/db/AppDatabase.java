package com.galretix.jcbindia.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Helper for the app's local SQLite database. The table set in AppDBConstants is shared by
 * onCreate, dropTable, deleteTable and deleteAllTables, so these lists have to change together.
 */
public class AppDatabase extends SQLiteOpenHelper {
    String COLUMN_NAME;
    String SET_TABLE1_COLUMN1;
    String SET_TABLE1_COLUMN2;
    String TABLE_NAME;
    Cursor cursor = null;


    public AppDatabase(Context context) {
        // The file name and version are fixed here. Raising 29 makes SQLiteOpenHelper call
        // onUpgrade on existing installs the next time the database is opened, while fresh
        // installs go straight to onCreate.
        super(context, "jcb_db", null, 29);
    }

    /**
     * This runs only when the database has no schema version yet. SQLiteOpenHelper wraps it in a
     * transaction, so if any statement throws, none of the tables are kept and creation is tried
     * again on the next open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table created here must also appear in dropTable, and in deleteTable or
        // deleteAllTables. Otherwise it keeps its schema or rows through a reset.
        db.execSQL(AppDBConstants.CREATE_REQUIREMENT_TABLE);
        db.execSQL(AppDBConstants.CREATE_REQUIREMENT_SPARE_PART_TABLE);
        db.execSQL(AppDBConstants.CREATE_CONTRACT_DURATION_TABLE);
        db.execSQL(AppDBConstants.CREATE_CONTRACT_COVER_TABLE);
        db.execSQL(AppDBConstants.CREATE_CARE_PLUS_TYPE_TABLE);
        db.execSQL(AppDBConstants.CREATE_MAJOR_JOBS_TABLE);
        db.execSQL(AppDBConstants.CREATE_LABOR_TYPE_TABLE);
        db.execSQL(AppDBConstants.CREATE_SERVICE_LEAD_TABLE);
        db.execSQL(AppDBConstants.CREATE_JOB_STATUS_TABLE);
        db.execSQL(AppDBConstants.CREATE_INDUSTRY_TABLE);
        db.execSQL(AppDBConstants.CREATE_JOB_DETAIL_TABLE);
        db.execSQL(AppDBConstants.CREATE_ATTENDANCE_TABLE);
        db.execSQL(AppDBConstants.CREATE_ITEM_TABLE);
        db.execSQL(AppDBConstants.CREATE_STATION_TABLE);
        db.execSQL(AppDBConstants.CREATE_REASON_TABLE);
        db.execSQL(AppDBConstants.CREATE_DEALER_TABLE);
        db.execSQL(AppDBConstants.CREATE_MODE_OF_TRAVEL_TABLE);
        db.execSQL(AppDBConstants.CREATE_DAYS_TABLE);
        db.execSQL(AppDBConstants.CREATE_ATTACHMENT_GROUP_TABLE);
        db.execSQL(AppDBConstants.CREATE_ATTACHMENT_TABLE);
        db.execSQL(AppDBConstants.CREATE_OWNERSHIP_TABLE);
        db.execSQL(AppDBConstants.CREATE_SALES_FORM_TABLE);
        db.execSQL(AppDBConstants.CREATE_TITLES_TABLE);
        db.execSQL(AppDBConstants.CREATE_STATES_TABLE);
        db.execSQL(AppDBConstants.CREATE_DISTRICT_TABLE);
        db.execSQL(AppDBConstants.CREATE_TYPE_OF_SALE_TABLE);
        db.execSQL(AppDBConstants.CREATE_TYPE_OF_LEAD_TABLE);
        db.execSQL(AppDBConstants.CREATE_PRODUCT_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_INDUSTRY_TABLE);
        db.execSQL(AppDBConstants.CREATE_SOURCE_OF_ENQUIRY_TABLE);
        db.execSQL(AppDBConstants.CREATE_STAGE_OF_LEAD_TABLE);
        db.execSQL(AppDBConstants.CREATE_TYPE_OF_PERSON_TABLE);
        db.execSQL(AppDBConstants.CREATE_OPPORTUNITY_STATUS_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_SALES_LEAD_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_MAPPED_DEALER_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_DSM_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_DSE_TABLE);
        db.execSQL(AppDBConstants.CREATE_SUBMIT_EXPENSE_TABLE);
        db.execSQL(AppDBConstants.CREATE_SUBMIT_SERVICE_LEAD);
        db.execSQL(AppDBConstants.CREATE_JOB_START_END);
        db.execSQL(AppDBConstants.CREATE_SUBMIT_FINAL_JOB_TABLE);
        db.execSQL(AppDBConstants.CREATE_SUBMIT_ENQUIRY_VISIT_TABLE);
        db.execSQL(AppDBConstants.CREATE_COMPETITOR_NAME_TABLE);
        db.execSQL(AppDBConstants.CREATE_COMPETITOR_MODEL_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_REASON_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_DSE_DASHBOARD_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_DSM_DASHBOARD_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_RPM_DASHBOARD_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_RPM_DASHBOARD_HL_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_DSM_DASHBOARD_HL_TABLE);
        db.execSQL(AppDBConstants.CREATE_CAMPAIGN_LIST_TABLE);
        db.execSQL(AppDBConstants.CREATE_CAMPAIGN_MACHINE_LIST_TABLE);
        db.execSQL(AppDBConstants.CREATE_CAMPAIGN_QUESTION_LIST_TABLE);
        db.execSQL(AppDBConstants.CREATE_CAMPAIGN_QUESTION_DETAILS_LIST_TABLE);
        db.execSQL(AppDBConstants.CREATE_CAMPAIGN_OFFLINE_LIST_TABLE);
        db.execSQL(AppDBConstants.CREATE_CAMPAIGN_DOCUMENT_LIST_TABLE);
        db.execSQL(AppDBConstants.CREATE_CAMPAIGN_TARGET_LIST_TABLE);
        db.execSQL(AppDBConstants.CREATE_CAMPAIGN_OBJECTIVE_LIST_TABLE);
    }

    // When dbs is null, a writable database is opened here and closed at the end
    public void dropTable(SQLiteDatabase dbs) {
        Log.e("xxxxxxxxx","bbbbbbbbbbbbbbbbbb");
        SQLiteDatabase db;
        if (dbs == null) {
            db = this.getWritableDatabase();
        } else {
            db = dbs;
        }

        // This only drops; nothing is recreated, so onCreate must run again before any table is
        // used or queried. The if exists clause lets this run on a schema that lacks some tables
        // without throwing.
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_REQUIREMENT);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_REQUIREMENT_SPARE_PART);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_CONTRACT_DURATION);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_CONTRACT_COVER);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_CARE_PLUS_TYPE);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_MAJOR_JOBS);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LABOR_TYPE);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_SERVICE_LEAD);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_JOB_STATUS);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_JOB_DETAIL);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_INDUSTRY);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_ATTENDANCE);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_ITEM);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_STATION);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_REASON);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_DEALER);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_MODE_OF_TRAVEL);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_DAYS);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_ATTACHMENT_GROUP);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_ATTACHMENT);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_OWNERSHIP);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_SALES_FORM);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_TITLES);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_STATES);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_DISTRICT);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_TYPE_OF_SALE);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_TYPE_OF_LEAD);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_PRODUCT);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LIST_OF_INDUSTRY);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_SOURCE_OF_ENQUIRY);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_STAGE_OF_LEAD);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_TYPE_OF_PERSON);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_OPPORTUNITY_STATUS);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LIST_OF_SALES_LEAD);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LIST_OF_MAPPED_DEALER);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LIST_OF_DSM);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LIST_OF_DSE);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_COMPETITOR_NAME);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_COMPETITOR_MODEL);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LIST_OF_REASON);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LIST_OF_RPM_DASHBOARD);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LIST_OF_RPM_DASHBOARD_HL);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_SUBMIT_EXPENSE);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_JOB_START_END);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_SUBMIT_FINAL_JOB);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_CAMPAIGN_LIST);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_LIST);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_CAMPAIGN_OFFLINE_LIST);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_CAMPAIGN_DOCUMENT_LIST);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_CAMPAIGN_TARGET_LIST);
        db.execSQL("drop table if exists " + AppDBConstants.TABLE_CAMPAIGN_OBJECTIVE_LIST);

        // A handle passed in belongs to the caller and stays open. Only a handle opened above is
        // closed.
        if (dbs == null) {
            db.close();
        }
    }

    /**
     * Empties the master data tables but keeps their schema. The five submit tables are not
     * touched here; only deleteAllTables clears those. Every table listed must exist, because a
     * plain delete on a missing table throws, unlike the drop in dropTable.
     */
    public void deleteTable(SQLiteDatabase dbs) {
        Log.e("xxxxxxxxx","xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
        SQLiteDatabase db;
        if (dbs == null) {
            db = this.getWritableDatabase();
        } else {
            db = dbs;
        }

        // No transaction wraps these statements. If one throws, the tables before it stay emptied
        // and the rest keep their rows.
        db.execSQL("delete from " + AppDBConstants.TABLE_REQUIREMENT);
        db.execSQL("delete from " + AppDBConstants.TABLE_REQUIREMENT_SPARE_PART);
        db.execSQL("delete from " + AppDBConstants.TABLE_CONTRACT_DURATION);
        db.execSQL("delete from " + AppDBConstants.TABLE_CONTRACT_COVER);
        db.execSQL("delete from " + AppDBConstants.TABLE_CARE_PLUS_TYPE);
        db.execSQL("delete from " + AppDBConstants.TABLE_MAJOR_JOBS);
        db.execSQL("delete from " + AppDBConstants.TABLE_LABOR_TYPE);
        db.execSQL("delete from " + AppDBConstants.TABLE_SERVICE_LEAD);
        db.execSQL("delete from " + AppDBConstants.TABLE_JOB_STATUS);
        db.execSQL("delete from " + AppDBConstants.TABLE_JOB_DETAIL);
        db.execSQL("delete from " + AppDBConstants.TABLE_INDUSTRY);
        db.execSQL("delete from " + AppDBConstants.TABLE_ATTENDANCE);
        db.execSQL("delete from " + AppDBConstants.TABLE_ITEM);
        db.execSQL("delete from " + AppDBConstants.TABLE_STATION);
        db.execSQL("delete from " + AppDBConstants.TABLE_REASON);
        db.execSQL("delete from " + AppDBConstants.TABLE_DEALER);
        db.execSQL("delete from " + AppDBConstants.TABLE_MODE_OF_TRAVEL);
        db.execSQL("delete from " + AppDBConstants.TABLE_DAYS);
        db.execSQL("delete from " + AppDBConstants.TABLE_ATTACHMENT_GROUP);
        db.execSQL("delete from " + AppDBConstants.TABLE_ATTACHMENT);
        db.execSQL("delete from " + AppDBConstants.TABLE_OWNERSHIP);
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

        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_OFFLINE_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_DOCUMENT_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_TARGET_LIST);
        db.execSQL("delete from " + AppDBConstants.TABLE_CAMPAIGN_OBJECTIVE_LIST);

        if (dbs == null) {
            db.close();
        }

    }

    // Clears the master data tables and also the locally submitted records
    public void deleteAllTables(SQLiteDatabase dbs) {
        // With a null argument, deleteTable opens and closes its own handle. A second writable
        // handle is therefore fetched below instead of reusing that one.
        deleteTable(dbs);
        SQLiteDatabase db;
        if (dbs == null) {
            db = this.getWritableDatabase();
        } else {
            db = dbs;
        }

        // This runs only after deleteTable has finished. A failure here leaves the master tables
        // already empty while some submitted records remain.
        db.execSQL("delete from " + AppDBConstants.TABLE_SUBMIT_EXPENSE);
        db.execSQL("delete from " + AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD);
        db.execSQL("delete from " + AppDBConstants.TABLE_JOB_START_END);
        db.execSQL("delete from " + AppDBConstants.TABLE_SUBMIT_FINAL_JOB);
        db.execSQL("delete from " + AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT);

        if (dbs == null) {
            db.close();
        }


    }

}
