/*
 * Local SQLite store for the app, built on SQLiteOpenHelper. It creates every table from the
 * statements in AppDBConstants, bulk-loads lists fetched elsewhere into them, and reads them back
 * as POJOs for screens and search dialogs. It also queues offline submissions (expense, service
 * lead, job start and end, final job, enquiry visit, campaign) with a sent flag that is flipped
 * once they go out. Most methods take the helper's writable connection, do one job, copy results
 * into plain objects and close it, so no cursor outlives a call. The drop and delete methods can
 * instead run on a connection handed in by onUpgrade. Schema changes go through onUp, which
 * compares the stored version with 29 and, on upgrade, drops and recreates every table and sets
 * the app and campaign sync flags to false.
 */
package com.galretix.jcbindia.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.database.sqlite.SQLiteStatement;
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
import android.content.ContentValues;
import com.galretix.jcbindia.db.pojo.POJOAttachment;
import com.galretix.jcbindia.db.pojo.POJOAttachmentGroup;
import com.galretix.jcbindia.db.pojo.POJOAttendance;
import com.galretix.jcbindia.db.pojo.POJODays;
import com.galretix.jcbindia.db.pojo.POJODealer;
import com.galretix.jcbindia.db.pojo.POJOItem;
import com.galretix.jcbindia.db.pojo.POJOModeOfTravel;
import com.galretix.jcbindia.db.pojo.POJOOwnership;
import com.galretix.jcbindia.db.pojo.POJOReason;
import com.galretix.jcbindia.db.pojo.POJOStation;
import com.galretix.ui.search.ListSearchDialogPOJO;
import com.galretix.jcbindia.calls.jobs.POJOStartEndJobSubmitData;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;
import com.galretix.util.DateConverter;
import com.galretix.jcbindia.db.pojo.sales.POJODistrict;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfDSE;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfDSM;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfMappedDealer;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfSalesLead;
import com.galretix.jcbindia.db.pojo.sales.POJOProduct;
import com.galretix.jcbindia.db.pojo.sales.POJOSalesForm;
import com.galretix.jcbindia.db.pojo.sales.POJOStates;
import com.galretix.jcbindia.db.pojo.sales.POJOTitles;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfLead;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfSale;
import com.galretix.jcbindia.campaign.POJOTargetObjective;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignList;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignMachineList;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionDetails;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionList;
import com.galretix.jcbindia.db.pojo.campaign.POJODocView;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfCompetitorModel;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfCompetitorName;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfIndustry;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfReason;
import com.galretix.jcbindia.db.pojo.sales.POJOOpportunityStatus;
import com.galretix.jcbindia.db.pojo.sales.POJOSourceOfEnquiry;
import com.galretix.jcbindia.db.pojo.sales.POJOStageOfLead;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfPerson;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSEDashboard;
import static com.galretix.jcbindia.db.AppDBConstants.*;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSMDashboard;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSMDashboardHL;
import com.galretix.jcbindia.campaign.POJOCampaignOffline;

public class AppDatabase extends SQLiteOpenHelper {
    /**
     * Holds the column name from the most recent get_id or get_id_with_two call. Both methods
     * write it first and then use it twice, in the SELECT list and in getColumnIndex, so it is
     * state shared between calls on the same helper rather than a per-call value.
     */
    String COLUMN_NAME;
    /**
     * First filter column of the latest get_id or get_id_with_two call; it is concatenated into
     * the WHERE clause as a column name, while the value it is compared with is bound as an
     * argument.
     */
    String SET_TABLE1_COLUMN1;
    /**
     * Second filter column, written only by get_id_with_two; get_id leaves whatever value an
     * earlier two-column lookup stored here.
     */
    String SET_TABLE1_COLUMN2;
    /**
     * Table name of the latest get_id or get_id_with_two call, concatenated into the FROM clause
     * exactly as the caller passed it.
     */
    String TABLE_NAME;
    /**
     * Shared cursor used by get_id, get_id_with_two and delete_lead_row; every other method
     * declares its own local cursor. Each of those three replaces it, so it only ever refers to
     * the result of the most recent of them.
     */
    Cursor cursor = null;


    /**
     * Passes the database name and version from AppDBConstants with no cursor factory. Nothing is
     * opened here; the file is created or opened on the first getWritableDatabase call, and that
     * call also runs onCreate or onUpgrade against this version.
     */
    public AppDatabase(Context context) {
        super(context, AppDBConstants.DATABASE_NAME, null, AppDBConstants.DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this the first time the file is opened; onUpgrade and onUp also call
     * it directly after the tables are gone. A table added here also has to be added to dropTable
     * and to the matching delete method, or it will survive an upgrade or keep its rows on logout.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Service lookup tables come first: requirement groups, spare-part requirement groups,
        // contract durations and covers, care plus types, major jobs, labor types, service lead
        // machines, job statuses and industries.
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
        // Attendance and expense lookups: attendance types, items, stations, reasons, dealers,
        // modes of travel, days, attachment groups, attachments and ownership.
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
        // Sales lookups read by the sales lead screens: forms, titles, states, districts, types of
        // sale and lead, products, industries, enquiry sources, lead stages, person types and
        // opportunity statuses.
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
        // Downloaded sales leads plus the dealer, DSM and DSE lists that the lead and dashboard
        // screens pick from.
        db.execSQL(AppDBConstants.CREATE_LIST_OF_SALES_LEAD_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_MAPPED_DEALER_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_DSM_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_DSE_TABLE);
        // The five offline submission queues. Each row keeps a sent flag that starts at 0;
        // deleteTable leaves these tables alone, and only deleteAllTables and dropTable remove
        // them.
        db.execSQL(AppDBConstants.CREATE_SUBMIT_EXPENSE_TABLE);
        db.execSQL(AppDBConstants.CREATE_SUBMIT_SERVICE_LEAD);
        db.execSQL(AppDBConstants.CREATE_JOB_START_END);
        db.execSQL(AppDBConstants.CREATE_SUBMIT_FINAL_JOB_TABLE);
        db.execSQL(AppDBConstants.CREATE_SUBMIT_ENQUIRY_VISIT_TABLE);
        // Competitor names and models and closed-lead reasons, read by the search dialog getters
        // further down.
        db.execSQL(AppDBConstants.CREATE_COMPETITOR_NAME_TABLE);
        db.execSQL(AppDBConstants.CREATE_COMPETITOR_MODEL_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_REASON_TABLE);
        // Dashboard snapshots for DSE, DSM and RPM, in plain and HL variants; each is filled by
        // its own insertListOf…Dashboard method and filtered by a column code.
        db.execSQL(AppDBConstants.CREATE_LIST_OF_DSE_DASHBOARD_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_DSM_DASHBOARD_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_RPM_DASHBOARD_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_RPM_DASHBOARD_HL_TABLE);
        db.execSQL(AppDBConstants.CREATE_LIST_OF_DSM_DASHBOARD_HL_TABLE);
        // Campaign tables: campaigns, their machines, questions, question options, offline
        // answers, documents, targets and objectives.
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
        // Using the caller's database lets onUpgrade run the drops on the connection the helper is
        // upgrading. Closing that connection here would break the caller, so only a connection
        // opened in this method is closed at the end.
        if (dbs == null) {
            db = this.getWritableDatabase();
        } else {
            db = dbs;
        }

        // Every statement uses IF EXISTS, so a table absent from an older schema does not stop the
        // remaining drops. The list includes the submit queues, so unsent offline rows are dropped
        // along with the downloaded lists.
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

        if (dbs == null) {
            db.close();
        }
    }

    /**
     * Empties the master, sales, dashboard and campaign tables but keeps their schema, and leaves
     * the five submit queues and their unsent rows untouched. There is no IF EXISTS guard here, so
     * a table that does not exist makes execSQL throw and the deletes after it do not run.
     */
    public void deleteTable(SQLiteDatabase dbs) {
        Log.e("xxxxxxxxx","xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
        SQLiteDatabase db;
        // Same ownership rule as dropTable: a connection opened here because dbs is null is closed
        // at the end, and a passed-in one is left open for the caller.
        if (dbs == null) {
            db = this.getWritableDatabase();
        } else {
            db = dbs;
        }

        // Each DELETE has no WHERE clause and removes every row. Nothing here opens a transaction,
        // so unless the caller passed a connection already inside one, each table is emptied on
        // its own and a failure part way leaves the earlier tables already cleared.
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
        // Runs deleteTable first with the same argument. When dbs is null, that call opens and
        // closes the helper's connection by itself, and the lines below then open it again for the
        // submit queues.
        deleteTable(dbs);
        SQLiteDatabase db;
        if (dbs == null) {
            db = this.getWritableDatabase();
        } else {
            db = dbs;
        }

        // These five submit queues are exactly what deleteTable leaves out, so deleteTable plus
        // these statements empties every table onCreate makes, unsent submissions included.
        db.execSQL("delete from " + AppDBConstants.TABLE_SUBMIT_EXPENSE);
        db.execSQL("delete from " + AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD);
        db.execSQL("delete from " + AppDBConstants.TABLE_JOB_START_END);
        db.execSQL("delete from " + AppDBConstants.TABLE_SUBMIT_FINAL_JOB);
        db.execSQL("delete from " + AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT);

        if (dbs == null) {
            db.close();
        }


    }

    /**
     * Clears only the sales lookups, downloaded sales leads, DSE, DSM and RPM dashboards and
     * campaign tables. The service, attendance and expense lookups and all five submit queues keep
     * their rows.
     */
    public void deleteTableOnlySalesForService(SQLiteDatabase dbs) {
        Log.e("xxxxxxxxx", "deleteTableOnlySalesForService");
        SQLiteDatabase db;
        // Braceless if and else: only the single statement after each belongs to it. The close at
        // the end follows the same one-statement rule, so only a connection opened here is closed.
        if (dbs == null)
            db = this.getWritableDatabase();
        else
            db = dbs;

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


        if (dbs == null)
            db.close();


    }

    // Brings the stored schema to version 29 when it differs.
    public void onUp() {
        Log.e("", "=============onUp()");
        // getWritableDatabase first runs SQLiteOpenHelper's own create or upgrade against
        // AppDBConstants.DATABASE_VERSION, so the version read next is whatever that step left
        // stored in the file.
        SQLiteDatabase db = this.getWritableDatabase();
        int version = db.getVersion();
        // The target version is a literal here rather than AppDBConstants.DATABASE_VERSION, and
        // every comparison below is against this literal.
        int versionConst = 29;

        Log.e("version constant====", "" + versionConst);
        Log.e("version====", "" + version);

        // When the stored version already equals 29, nothing runs except the close at the end.
        if (version != versionConst) {
            // Whichever step is chosen runs together with the version stamp in one transaction.
            // SQLite rolls back schema changes with the transaction, so an exception leaves both
            // the tables and the stored version as they were before onUp started.
            db.beginTransaction();
            try {
                // Version 0 is what SQLite reports for a file that has never been stamped, and
                // such a file gets every table created from scratch.
                if (version == 0) {
                    onCreate(db);
                } else {
                    // This class does not override onDowngrade, so SQLiteOpenHelper's default
                    // runs. That default throws an SQLiteException, so a stored version above 29
                    // rolls back here and the exception leaves onUp.
                    if (version > versionConst) {
                        Log.e("", "=============onDowngrade()");
                        onDowngrade(db, version, versionConst);
                    } else {
                        Log.e("", "=============onUpgrade()");

                        // Both arguments are passed through, but onUpgrade only logs them; it does
                        // not migrate version by version.
                        onUpgrade(db, version, versionConst);
                    }
                }
                // The version is written inside the transaction, so it only changes if the create,
                // upgrade or downgrade above finished without throwing.
                db.setVersion(versionConst);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        db.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("-------------------", "onUpgrade");
        Log.e("oldVersion-----", "" + oldVersion);
        Log.e("newVersion-----", "" + newVersion);
        // Drops every table on the connection it is given. Passing db means dropTable neither
        // opens nor closes a connection of its own, which matters because the helper is still in
        // the middle of opening this one.
        dropTable(db);
        // Recreates every table from scratch. From here on, the downloaded lists and any unsent
        // submissions stored before the upgrade are gone.
        onCreate(db);
        // Runs on the same connection for the same reason as dropTable, so it neither opens nor
        // closes one of its own.
        deleteAllTables(db);
        // Sets the app sync status and campaign sync status preferences to false so that they
        // match the now empty tables.
        AppControl.getInstance().getAppPreference().setAppSyncStatus(false);
        AppControl.getInstance().getAppPreference().setCampaignSyncStatus(false);
    }

    public void insertRequirement(ArrayList<POJORequirement> requirementArrayList) {
        SQLiteDatabase db = null;
        // One connection and one transaction wrap the whole batch, so the rows are written
        // together rather than with one commit per execute.
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            // Two placeholders, filled by position: 1 is the requirement id and 2 is its name. The
            // table's KEY_ID column is not listed, so its value comes from the table definition;
            // getRequirement reads it back as the local id.
            String sql = "INSERT INTO " + AppDBConstants.TABLE_REQUIREMENT +
                    "(" + AppDBConstants.KEY_REQUIREMENT_ID
                    + "," + AppDBConstants.KEY_REQUIREMENT_NAME

                    + ") VALUES(?,?)";

            // Compiled once and reused for every element. clearBindings after each execute resets
            // both slots, so no value from one row carries over to the next.
            SQLiteStatement insert = db.compileStatement(sql);
            // An empty list runs no iterations, so the transaction opens and closes with nothing
            // written. Existing rows are not cleared first; callers empty the table beforehand,
            // otherwise a second load stores each entry twice unless a table constraint refuses
            // it.
            for (int i = 0; i < requirementArrayList.size(); i++) {
                // Prefixing with an empty string turns the id into text before binding, and a null
                // reference becomes the text null instead of reaching bindString.
                insert.bindString(1, "" + requirementArrayList.get(i).getRequirementId());
                // bindString rejects null, so an element whose name is null throws here. The catch
                // below prints the exception, and the loop does not go on to the elements after
                // it.
                insert.bindString(2, requirementArrayList.get(i).getRequirement());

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
     * Loads the spare-part requirement groups. Their ids are what insertItem stores in each item's
     * requirement spare id column and what getItems filters on.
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
                // Position 1 takes the group id as text and position 2 the group name, matching
                // the order of the two columns listed above.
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
     * Same single-statement batch as insertRequirement, here for contract durations;
     * getContractDuration reads them back with the local id.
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
                // Id first, then the duration text; the name must be non-null because it is bound
                // directly.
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
     * Loads the contract cover list; the getters on the POJO use the plural Covers name, while the
     * columns use the singular constant names.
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
                // The cover id is made into text and the cover name is bound as it is, in the same
                // order as the column list.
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
     * Loads the care plus types that getCarePlus later returns.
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
                // The type id goes to position 1 as text, and the type name to position 2.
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
     * Loads the major jobs list. The POJO's job type id is written to the major jobs id column and
     * its job name to the name column.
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
                // Order matters: the first placeholder is the major jobs id column, so swapping
                // these two binds would store names in the id column.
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
     * Loads the labor types that getLaborType returns.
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
                // Labor type id as text at position 1, labor name at position 2.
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
     * Loads job statuses. The names stored here are what getJobStatusId searches to recover an id
     * from a status label.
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
                // The status id is turned into text; the status label is bound directly and must
                // not be null.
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
     * Looks up one dealer's name in the list loaded by insertDealer.
     */
    public String getDealerName(int dealerId) {
        String dealerName = "";
        SQLiteDatabase db = this.getWritableDatabase();
        // The int is concatenated between quotes, so the comparison is made against the text of
        // the id and no argument array is passed.
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_DEALER + " WHERE " + AppDBConstants.KEY_DEALER_ID + " = '" + dealerId + "'";
        Cursor cursor = db.rawQuery(Query, null);
        // If several rows share the id, each pass overwrites dealerName and the last row read is
        // returned; with no match, the empty string set above comes back.
        if (cursor.moveToFirst()) {
            do {
                dealerName = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_DEALER_NAME));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dealerName;
    }

    /**
     * Stores the machine records used for service leads. getMachine lists their machine numbers,
     * and getServiceDetail reads the other fields back by the local row id.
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
                // Positions follow the column list: machine number, customer name, mobile, model
                // and dealer id.
                insert.bindString(1, serviceLeadArrayList.get(i).getMachineNo());
                insert.bindString(2, serviceLeadArrayList.get(i).getCustomerName());
                // The mobile number goes through the empty-string prefix, so it is stored as text
                // whatever type the getter returns.
                insert.bindString(3, "" + serviceLeadArrayList.get(i).getMobileNo());
                insert.bindString(4, serviceLeadArrayList.get(i).getModelNo());
                // Appending an empty string has the same effect as the prefix: the dealer id is
                // stored as text, which getServiceDetail later reads back with getInt.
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

    /**
     * Loads the job list that getJobs and the two getJobDetail methods read.
     */
    public void insertJobDetail(ArrayList<POJOJobDetail> jobDetailArrayList) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            // Nineteen placeholders, filled in the same order as the column list: status comes
            // first and the job detail id last. Adding a column means changing the list, the
            // placeholder count and the bind indexes together.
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

            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < jobDetailArrayList.size(); i++) {
                // Status and call id are turned into text. getJobs later filters on this status
                // column with either 1 and 2 or an exact value, and the update methods match rows
                // on the call id.
                insert.bindString(1, "" + jobDetailArrayList.get(i).getStatus());
                insert.bindString(2, "" + jobDetailArrayList.get(i).getCallID());
                // Positions 3 to 18 are bound directly, so every one of these getters must return
                // a non-null string or bindString throws.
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
                // The job details id goes last, at position 19, to match its place at the end of
                // the column list.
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
     * Loads industries. The POJO's industry code is what goes into the industry id column.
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
                // The code is bound as text at position 1 and the industry name at position 2.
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


    /**
     * Same batch pattern as the others, written with a while loop; i only advances after the
     * statement has run and been cleared.
     */
    public void insertAttendacne(ArrayList<POJOAttendance> attendanceArrayList) {
        SQLiteDatabase db = null;
        try {

            db = this.getWritableDatabase();

            db.beginTransaction();
            String sql = "INSERT INTO " + AppDBConstants.TABLE_ATTENDANCE + "(" + AppDBConstants.KEY_ATTENDANCE_ID + ","
                    + AppDBConstants.KEY_ATTENDANCE_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = db.compileStatement(sql);

            int i = 0;
            while (i < (attendanceArrayList.size())){

                // Attendance type id as text first, then the type label, matching the two columns
                // named in the statement.
                insert.bindString(1,"" + attendanceArrayList.get(i).getAttendanceTypeId());
                insert.bindString(2, attendanceArrayList.get(i).getAttendanceType());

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
     * Loads items. The third column ties each item to a spare-part requirement group, and
     * getItems(id) returns the items whose stored group id equals id.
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
                // The requirement spare part id is prefixed with an empty string, so it is stored
                // as text and then compared against a quoted value in getItems.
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
     * Loads the station types that getStation returns.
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

                // The station type id goes in as text and the station type label as it is.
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
     * Loads the reasons list read by getReason.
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

                // The reason id goes in as text and the reason label directly.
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
     * Loads the dealers that getDealerName and getDealer read back.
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

                // The dealer id is stored as text; getDealerName later matches it against a quoted
                // int.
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
     * Loads the modes of travel that getTravel returns.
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

                // The mode id goes in as text and the label directly; a null label throws in
                // bindString.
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
     * Loads the day options that getDays returns.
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

                // Both fields go through the empty-string prefix, so even a null day label is
                // stored as the text null instead of throwing.
                insert.bindString(1,"" + daysArrayList.get(i).getExpenseDaysId());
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
     * Loads attachment groups. Their ids are what insertAttachment stores per item and what
     * getAttachmentItem filters on.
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

                // Both id and name are prefixed with an empty string, so neither bind can throw on
                // a null value.
                insert.bindString(1,"" + attachmentGroupArrayList.get(i).getAttachmentGroupId());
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
     * Loads attachment items with their image value and owning group.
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

                // Every field goes through the empty-string prefix. Position 4 holds the
                // attachment group id that getAttachmentItem compares against.
                insert.bindString(1,"" + attachmentArrayList.get(i).getItemId());
                insert.bindString(2,""+ attachmentArrayList.get(i).getItemName());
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
     * Loads ownership types for getOwnership.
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

                // The ownership id and name are both made into text before binding, so a null name
                // is stored as the text null.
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
     * Empties whichever table the caller names; the name is concatenated into the statement as it
     * is. Unlike deleteIndividualTable, this method leaves the helper's connection open.
     */
    public void deleteTableSingle(String tableName) {

        SQLiteDatabase db1 = this.getWritableDatabase();

        db1.execSQL("delete from " + tableName);

    }

    /**
     * Removes every job row whatever its status, and leaves the helper's connection open after the
     * delete.
     */
    public void deleteTableJobDetail() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + AppDBConstants.TABLE_JOB_DETAIL);
    }

    public ArrayList<POJOJobDetail> getJobs(int status) {
        ArrayList<POJOJobDetail> newJobArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        String Query;

        // Status 1 selects rows stored with status 1 or 2 together, and any other value selects
        // that exact status. Example: getJobs(1) returns the jobs with status 1 and 2, while
        // getJobs(3) returns only the status 3 jobs.
        if (status == 1) {
            // Only the nine columns the list needs are selected. The reads below use exactly
            // these; asking the cursor for any other column would give index -1 and fail.
            Query = "SELECT " + AppDBConstants.KEY_JOB_DETAIL_CUSTOMER_NAME + " , " + AppDBConstants.KEY_JOB_DETAIL_MODEL_NO + " , " + AppDBConstants.KEY_JOB_DETAIL_MACHINE_NO + " , " + AppDBConstants.KEY_JOB_DETAIL_CALL_TYPE + " , " + AppDBConstants.KEY_JOB_DETAIL_SUB_CALL_TYPE + " , " + AppDBConstants.KEY_JOB_DETAIL_SUBJECT + " , " + AppDBConstants.KEY_JOB_DETAIL_CALL_ID + " , " + AppDBConstants.KEY_ID + " , " + AppDBConstants.KEY_JOB_DETAIL_ID + " FROM " + AppDBConstants.TABLE_JOB_DETAIL + " WHERE " + AppDBConstants.KEY_JOB_DETAIL_STATUS + " in(1,2)";
        } else {
            // The int status is quoted in the WHERE clause and no arguments are bound.
            Query = "SELECT " + AppDBConstants.KEY_JOB_DETAIL_CUSTOMER_NAME + " , " + AppDBConstants.KEY_JOB_DETAIL_MODEL_NO + " , " + AppDBConstants.KEY_JOB_DETAIL_MACHINE_NO + " , " + AppDBConstants.KEY_JOB_DETAIL_CALL_TYPE + " , " + AppDBConstants.KEY_JOB_DETAIL_SUB_CALL_TYPE + " , " + AppDBConstants.KEY_JOB_DETAIL_SUBJECT + " , " + AppDBConstants.KEY_JOB_DETAIL_CALL_ID + " , " + AppDBConstants.KEY_ID + " , " + AppDBConstants.KEY_JOB_DETAIL_ID + " FROM " + AppDBConstants.TABLE_JOB_DETAIL + " WHERE " + AppDBConstants.KEY_JOB_DETAIL_STATUS + " = '" + status + "'";
        }

        Log.e("Query==", Query);

        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {
                POJOJobDetail pojoJobDetail = new POJOJobDetail();
                // KEY_ID is the local row id. getJobDetail and getJobDetail3 take this value, not
                // the call id or the job detail id.
                pojoJobDetail.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoJobDetail.setCustomerName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CUSTOMER_NAME)));
                pojoJobDetail.setModelNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_MODEL_NO)));
                pojoJobDetail.setMachineNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_MACHINE_NO)));
                pojoJobDetail.setCallType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CALL_TYPE)));
                pojoJobDetail.setSubCallType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_SUB_CALL_TYPE)));
                pojoJobDetail.setSubject(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_SUBJECT)));
                // The call id is read back as an int even though it was bound as text; it is the
                // value the updateJobStatus methods match on.
                pojoJobDetail.setCallID(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_CALL_ID)));
                pojoJobDetail.setJobDetailsId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_JOB_DETAIL_ID)));

                newJobArrayList.add(pojoJobDetail);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return newJobArrayList;
    }

    /**
     * Returns a new POJOJobDetail even when no row has this local id, so callers get an object
     * with unset fields rather than null.
     */
    public POJOJobDetail getJobDetail(int id) {

        POJOJobDetail pojoJobDetail = new POJOJobDetail();

        SQLiteDatabase db = this.getWritableDatabase();

        // Selects every column, but only the first group of job fields is copied below; the HMR
        // and caller fields are read by getJobDetail3.
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_JOB_DETAIL +  " WHERE " + AppDBConstants.KEY_ID + " = '" + id + "'";

        Cursor cursor = db.rawQuery(Query, null);

        // The loop runs once per matching row, so if several rows matched, the later rows would
        // overwrite the earlier values in the same object.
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

        cursor.close();
        db.close();
        return pojoJobDetail;
    }

    /**
     * Reads the second group of job fields for the same local row id: the HMR value and its date,
     * the caller name, the caller mobile and the job detail id. Together with getJobDetail it
     * covers the columns insertJobDetail wrote.
     */
    public POJOJobDetail getJobDetail3(int id) {

        POJOJobDetail pojoJobDetail = new POJOJobDetail();

        SQLiteDatabase db = this.getWritableDatabase();

        // Only these five columns are selected, so the getColumnIndex calls below must stay within
        // them.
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

        cursor.close();
        db.close();
        return pojoJobDetail;
    }

    /**
     * Matches on the call id, not the local row id, so every row with that call id is set to
     * status 1 and gets the new job detail id. Status 1 puts the job among the rows getJobs(1)
     * returns.
     */
    public void updateJobStatusToPending(int callId,int jobDetailId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues data = new ContentValues();
        data.put(AppDBConstants.KEY_JOB_DETAIL_STATUS, 1);
        data.put(AppDBConstants.KEY_JOB_DETAIL_ID, jobDetailId);

        // The call id is an int concatenated into the where clause, and no arguments are bound.
        db.update(AppDBConstants.TABLE_JOB_DETAIL,data,AppDBConstants.KEY_JOB_DETAIL_CALL_ID + "=" + callId,null);
        db.close();
    }

    /**
     * Sets status 3 on every row with the given call id, which moves the job into the set
     * getJobs(3) returns.
     */
    public void updateJobStatusToIncomplete(int callId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues data = new ContentValues();
        data.put(AppDBConstants.KEY_JOB_DETAIL_STATUS, 3);

        db.update(AppDBConstants.TABLE_JOB_DETAIL,data,AppDBConstants.KEY_JOB_DETAIL_CALL_ID + "=" + callId,null);
        db.close();
    }


    /**
     * Query and update methods that read lookup lists, service lead details and
     * job status from the local SQLite database.
     */
    public ArrayList<POJORequirement> getRequirement() {

        // The list is built fresh on each call; an empty table gives an empty list, never null.
        ArrayList<POJORequirement> requirementArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        // No ORDER BY is given, so rows come back in whatever order SQLite returns them; the same
        // holds for every plain table getter in this class.
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_REQUIREMENT;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                POJORequirement pojoRequirement = new POJORequirement();

                // The local KEY_ID is copied along with the downloaded requirement id; the two are
                // separate values, and screens that save a choice need to pick the right one.
                pojoRequirement.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoRequirement.setRequirementId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_REQUIREMENT_ID)));
                pojoRequirement.setRequirement(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_REQUIREMENT_NAME)));
                requirementArrayList.add(pojoRequirement);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return requirementArrayList;

    }

    /**
     * Reads back the modes of travel stored by insertModeOfTravel, with the local id, the mode id
     * and its label.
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
        cursor.close();
        db.close();

        return travelArrayList;

    }

    /**
     * Reads back the station types stored by insertStation.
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
                pojoStation.setStationTypeId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_STATION_ID)));
                pojoStation.setStationType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_STATION_NAME)));
                stationArrayList.add(pojoStation);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return stationArrayList;

    }

    /**
     * Reads back the day options stored by insertDays; the label comes back through getString, so
     * a row stored as the text null returns that text.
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
                pojoDays.setExpenseDaysId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_DAYS_ID)));
                pojoDays.setExpenseDays(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_DAYS_NAME)));
                daysArrayList.add(pojoDays);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return daysArrayList;

    }

    /**
     * Reads back the ownership types stored by insertOwnership.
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
        cursor.close();
        db.close();

        return ownershipArrayList;

    }

    /**
     * Reads back the spare-part requirement groups; the group id read here is what getItems
     * expects as its argument.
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
        cursor.close();
        db.close();

        return requirementSparePartArrayList;

    }

    /**
     * Reads back the attachment groups; the attachment group id read here is what
     * getAttachmentItem expects.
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
        cursor.close();
        db.close();

        return attachmentGroupArrayList;

    }

    /**
     * Reads back the attendance types stored by insertAttendacne.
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
                pojoAttendance.setAttendanceTypeId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ATTENDANCE_ID)));
                pojoAttendance.setAttendanceType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_ATTENDANCE_NAME)));
                attendanceArrayList.add(pojoAttendance);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return attendanceArrayList;

    }

    /**
     * Reads back every stored dealer with its local id, dealer id and name.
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
        cursor.close();
        db.close();

        return dealerArrayList;

    }

    /**
     * Returns the items of one spare-part requirement group; id is the group's downloaded id, not
     * its local KEY_ID.
     */
    public ArrayList<POJOItem> getItems(int id) {

        ArrayList<POJOItem> itemArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        // The int is quoted, matching the text form insertItem stored; an id with no items gives
        // an empty list.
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
        cursor.close();
        db.close();

        return itemArrayList;

    }

    /**
     * Returns the attachment items of one attachment group, including the image value stored for
     * each.
     */
    public ArrayList<POJOAttachment> getAttachmentItem(int id) {

        ArrayList<POJOAttachment> attachmentItemArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        // Compares the stored group id, which insertAttachment wrote as text, against the quoted
        // int.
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
                pojoAttachment.setAttachmentGroupId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ATTACHMENT_GROUP_ID)));

                attachmentItemArrayList.add(pojoAttachment);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return attachmentItemArrayList;

    }

    /**
     * Builds search dialog entries for the service lead machines: the dialog id is the local
     * KEY_ID and the name is the machine number.
     */
    public ArrayList<ListSearchDialogPOJO> getMachine() {

        ArrayList<ListSearchDialogPOJO> machineArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT " + AppDBConstants.KEY_ID + " , "
                + AppDBConstants.KEY_SERVICE_LEAD_MACHINE_NO + " FROM "
                + AppDBConstants.TABLE_SERVICE_LEAD;

        // Only the two columns needed are selected, so getColumnIndex finds both of them.
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {
                ListSearchDialogPOJO pojoServiceLead = new ListSearchDialogPOJO();

                pojoServiceLead.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                // The id placed in the dialog entry is what getServiceDetail later takes to read
                // the customer, mobile, model and dealer.
                pojoServiceLead.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SERVICE_LEAD_MACHINE_NO)));

                machineArrayList.add(pojoServiceLead);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return machineArrayList;

    }

    /**
     * Takes the local row id from a getMachine entry. Returns a new POJOServiceLead with unset
     * fields when nothing matches, never null.
     */
    public POJOServiceLead getServiceDetail(int id) {

        POJOServiceLead pojoServiceLead = new POJOServiceLead();

        SQLiteDatabase db = this.getWritableDatabase();
        // The machine number itself is not selected; the caller already has it from the dialog
        // entry.
        String Query = "SELECT " + AppDBConstants.KEY_SERVICE_LEAD_CUSTOMER_NAME + " , "
                + AppDBConstants.KEY_SERVICE_LEAD_MOBILE_NO + " , "
                + AppDBConstants.KEY_SERVICE_LEAD_MODEL_NO + " , "
                + AppDBConstants.KEY_DEALER_ID + " FROM "
                + AppDBConstants.TABLE_SERVICE_LEAD + " WHERE "
                + AppDBConstants.KEY_ID + " = '" + id + "'";

        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {

            do {

                pojoServiceLead.setCustomerName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SERVICE_LEAD_CUSTOMER_NAME)));
                pojoServiceLead.setMobileNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SERVICE_LEAD_MOBILE_NO)));
                pojoServiceLead.setModelNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SERVICE_LEAD_MODEL_NO)));
                // The dealer id, stored as text, is read back with getInt; getDealerName can then
                // turn it into a name.
                pojoServiceLead.setDealerId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_DEALER_ID)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return pojoServiceLead;

    }

    /**
     * Reads back the contract durations stored by insertContractDuration.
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
        cursor.close();
        db.close();

        return contractDurationArrayList;

    }

    /**
     * Reads back the contract covers stored by insertContractCover.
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
        cursor.close();
        db.close();

        return contractCoverArrayList;

    }

    /**
     * Reads back the care plus types stored by insertCarePlusType.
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
        cursor.close();
        db.close();

        return carePlusTypeArrayList;

    }

    /**
     * Sets status 3 on every row whose call id equals id; here id is the call id, not the local
     * row id.
     */
    public void updateJobStatusToComplete(int id) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(AppDBConstants.KEY_JOB_DETAIL_STATUS, 3);

        database.update(AppDBConstants.TABLE_JOB_DETAIL, contentValues, AppDBConstants.KEY_JOB_DETAIL_CALL_ID + "=" + id, null);
        database.close();
    }

    /**
     * Reads back the major jobs; the major jobs id column comes back as the POJO's job type id.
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
        cursor.close();
        db.close();

        return majorJobsArrayList;

    }


	/**
	 * Reads back the labor types stored by insertLaborType.
	 */
	public ArrayList<POJOLaborType> getLaborType() {
		ArrayList<POJOLaborType> laborTypeArrayList = new ArrayList<POJOLaborType>();
		SQLiteDatabase db = this.getWritableDatabase();

		String Query = "SELECT  * FROM " + AppDBConstants.TABLE_LABOR_TYPE;

		Cursor cursor = db.rawQuery(Query, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				POJOLaborType pojoLaborType = new POJOLaborType();
				pojoLaborType.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
				pojoLaborType.setLaborTypeId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LABOR_TYPE_ID)));
				pojoLaborType.setLaborName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LABOR_TYPE_NAME)));
				laborTypeArrayList.add(pojoLaborType);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return laborTypeArrayList;
	}

	/**
	 * Reads back every job status; getJobStatusId searches the same table by name.
	 */
	public ArrayList<POJOJobStatus> getJobStatus() {
		ArrayList<POJOJobStatus> jobStatusArrayList = new ArrayList<POJOJobStatus>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT  * FROM " + AppDBConstants.TABLE_JOB_STATUS;

		Cursor cursor = db.rawQuery(Query, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				POJOJobStatus pojoJobStatus = new POJOJobStatus();
				pojoJobStatus.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
				pojoJobStatus.setJobStatusId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_JOB_STATUS_ID)));
				pojoJobStatus.setStatus(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_STATUS_NAME)));
				jobStatusArrayList.add(pojoJobStatus);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return jobStatusArrayList;
	}

	/**
	 * Reads back the reasons stored by insertReason.
	 */
	public ArrayList<POJOReason> getReason() {
		ArrayList<POJOReason> reasonArrayList = new ArrayList<POJOReason>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT  * FROM " + AppDBConstants.TABLE_REASON;

		Cursor cursor = db.rawQuery(Query, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				POJOReason pojoReason = new POJOReason();
				pojoReason.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
				pojoReason.setReasonId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_REASON_ID)));
				pojoReason.setReason(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_REASON_NAME)));
				reasonArrayList.add(pojoReason);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return reasonArrayList;
	}

	/**
	 * Reads back the industries; the industry id column comes back as the POJO's industry code.
	 */
	public ArrayList<POJOIndustry> getIndustry() {
		ArrayList<POJOIndustry> industryArrayList = new ArrayList<POJOIndustry>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT  * FROM " + AppDBConstants.TABLE_INDUSTRY;

		Cursor cursor = db.rawQuery(Query, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				POJOIndustry pojoIndustry = new POJOIndustry();
				pojoIndustry.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
				pojoIndustry.setIndCode(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_INDUSTRY_ID)));
				pojoIndustry.setIndName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_INDUSTRY_NAME)));
				industryArrayList.add(pojoIndustry);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return industryArrayList;
	}

	/**
	 * Returns 0 when no status has that name; if more than one row does, the last one read wins.
	 */
	public int getJobStatusId(String jobStatus) {
		int id = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT " + AppDBConstants.KEY_JOB_STATUS_ID + " FROM " + AppDBConstants.TABLE_JOB_STATUS
				+ " WHERE " + AppDBConstants.KEY_JOB_STATUS_NAME + "=?";

		// the status name is bound as an argument instead of being concatenated into the SQL
		Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(jobStatus)});
		if (cursor.moveToFirst()) {
			do {
				id = cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_JOB_STATUS_ID));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return id;
	}

	/**
	 * Queues one expense submission with sent flag 0 and the current date-time from DateConverter.
	 * Returns the new row id from SQLiteDatabase.insert, which is -1 if the insert failed;
	 * getExpenseData and updateOfflineExpenseData take that id.
	 */
	public long insertExpenseApplicationSubmit(String expense) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(AppDBConstants.KEY_SUBMIT_EXPENSE_DATA, expense);
		values.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 0);
		values.put(AppDBConstants.KEY_DEFAULT_DATE_TIME, DateConverter.getCurrentDateTime());
		long id = db.insert(AppDBConstants.TABLE_SUBMIT_EXPENSE, null, values);
		db.close();
		return id;
	}

	/**
	 * Returns the stored payload for one queued expense row, or null when no row has that id.
	 */
	public String getExpenseData(long id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String expenseData = null;
		// The long id is quoted in the WHERE clause and no arguments are bound.
		String Query = "SELECT " + AppDBConstants.KEY_SUBMIT_EXPENSE_DATA + " FROM "
				+ AppDBConstants.TABLE_SUBMIT_EXPENSE + " WHERE " + AppDBConstants.KEY_ID + "='" + id + "'";

		Cursor cursor = db.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				expenseData = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_EXPENSE_DATA));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return expenseData;
	}

	/**
	 * Returns only rows whose sent flag is still 0. A row keeps coming back until
	 * updateExpenseDataSubmit sets its flag to 1, and rows marked sent stay in the table.
	 */
	public ArrayList<POJOAppSubmitData> getAllExpenseDataForSubmit() {
		ArrayList<POJOAppSubmitData> expenseSubmitData = new ArrayList<POJOAppSubmitData>();
		SQLiteDatabase db = this.getWritableDatabase();

		String Query = "SELECT  * FROM " + AppDBConstants.TABLE_SUBMIT_EXPENSE + " WHERE " + AppDBConstants.KEY_SUBMIT_IS_SENT
				+ "='0'";

		Cursor cursor = db.rawQuery(Query, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				POJOAppSubmitData appSubmitData = new POJOAppSubmitData();
				appSubmitData.setId(cursor.getLong(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
				appSubmitData.setData(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_EXPENSE_DATA)));
				// The date-time is the one written at insert time or by the last
				// updateOfflineExpenseData call.
				appSubmitData.setDateTime(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_DEFAULT_DATE_TIME)));
				Log.e("date",""+appSubmitData.getDateTime());
				expenseSubmitData.add(appSubmitData);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return expenseSubmitData;
	}

	/**
	 * Replaces the payload and refreshes the timestamp of one queued row. The sent flag is not
	 * touched, so an unsent row stays pending.
	 */
	public void updateOfflineExpenseData(long dbId, String expenseData) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_EXPENSE_DATA, expenseData);
		data.put(AppDBConstants.KEY_DEFAULT_DATE_TIME, DateConverter.getCurrentDateTime());
		db.update(AppDBConstants.TABLE_SUBMIT_EXPENSE, data, AppDBConstants.KEY_ID + "="+dbId, null);
		db.close();
	}

	/**
	 * Marks a batch as sent. inQuestion must be a placeholder list with exactly one ? per element
	 * of id: for ids {"4","7"} it is "(?,?)", giving KEY_ID IN (?,?) with both values bound.
	 */
	public void updateExpenseDataSubmit(String[] id, String inQuestion) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
		db.update(AppDBConstants.TABLE_SUBMIT_EXPENSE, data, AppDBConstants.KEY_ID + " IN " + inQuestion, id);
		db.close();
	}

	/**
	 * Queues one service lead submission with sent flag 0 and the current date-time; returns the
	 * new row id, or -1 if the insert failed.
	 */
	public long insertServiceLeadSubmit(String lead) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(AppDBConstants.KEY_SUBMIT_SERVICE_LEAD_DATA, lead);
		values.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 0);
		values.put(AppDBConstants.KEY_DEFAULT_DATE_TIME, DateConverter.getCurrentDateTime());
		long id = db.insert(AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD, null, values);
		db.close();
		return id;
	}

	/**
	 * Returns the stored payload for one queued service lead, or null when no row has that id.
	 */
	public String getServiceLead(long id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String serviceData = null;
		String Query = "SELECT " + AppDBConstants.KEY_SUBMIT_SERVICE_LEAD_DATA + " FROM "
				+ AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD + " WHERE " + AppDBConstants.KEY_ID + "='" + id + "'";

		Cursor cursor = db.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				serviceData = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_SERVICE_LEAD_DATA));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return serviceData;
	}

	/**
	 * Marks service lead rows as sent; inQuestion must hold one ? per element of id, as in
	 * updateExpenseDataSubmit.
	 */
	public void updateServiceLeadSubmit(String[] id, String inQuestion) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
		db.update(AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD, data, AppDBConstants.KEY_ID + " IN " + inQuestion, id);
		db.close();
	}

	/**
	 * Replaces the payload and timestamp of one queued service lead, leaving its sent flag as it
	 * was.
	 */
	public void updateOfflineServiceLeadData(long dbId, String serviceLead) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_SERVICE_LEAD_DATA, serviceLead);
		data.put(AppDBConstants.KEY_DEFAULT_DATE_TIME, DateConverter.getCurrentDateTime());
		db.update(AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD, data, AppDBConstants.KEY_ID + "="+dbId, null);
		db.close();
	}

	/**
	 * Returns the service lead rows still flagged 0, each with its row id, payload and date-time.
	 */
	public ArrayList<POJOAppSubmitData> getAllServiceLeadDataForSubmit() {
		ArrayList<POJOAppSubmitData> rows = new ArrayList<POJOAppSubmitData>();
		SQLiteDatabase db = this.getWritableDatabase();

		String Query = "SELECT  * FROM " + AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD + " WHERE " + AppDBConstants.KEY_SUBMIT_IS_SENT
				+ "='0'";

		Cursor cursor = db.rawQuery(Query, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				POJOAppSubmitData appSubmitData = new POJOAppSubmitData();
				appSubmitData.setId(cursor.getLong(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
				appSubmitData.setData(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_SERVICE_LEAD_DATA)));
				appSubmitData.setDateTime(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_DEFAULT_DATE_TIME)));
				rows.add(appSubmitData);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return rows;
	}

	/**
	 * Also sets the sent flag on the service lead queue for the given ids; the placeholder list
	 * must again match the array length.
	 */
	public void updateServiceLeadDataSubmit(String[] id, String inQuestion) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
		db.update(AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD, data, AppDBConstants.KEY_ID + " IN " + inQuestion, id);
		db.close();
	}

	/**
	 * Starts a job record: callId goes into the job details id column with the start time and sent
	 * flag 0. No date-time column is written here, unlike the other queues. The returned row id is
	 * what updateJobEndSubmitData expects later.
	 */
	public long insertJobStartSubmit(int callId, String startTime) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(AppDBConstants.KEY_JOB_START_END_JOB_DETAILS_ID, callId);
		values.put(AppDBConstants.KEY_JOB_START_END_STARTTIME, startTime);
		values.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 0);
		long id = db.insert(AppDBConstants.TABLE_JOB_START_END, null, values);
		db.close();
		return id;
	}

	/**
	 * Adds the end-of-job data to the row created at job start. The sent flag is untouched, so the
	 * row is still pending.
	 */
	public void updateJobEndSubmitData(int dbId, String endData) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_JOB_START_END_ENDTIME_DATA, endData);
		db.update(AppDBConstants.TABLE_JOB_START_END, data, AppDBConstants.KEY_ID + "="+dbId, null);
		db.close();
	}

	/**
	 * Returns every unsent start and end row, including rows whose end data has not been written
	 * yet.
	 */
	public ArrayList<POJOStartEndJobSubmitData> getAllStartEndJobDataForSubmit() {
		ArrayList<POJOStartEndJobSubmitData> startEndJobSubmitData = new ArrayList<POJOStartEndJobSubmitData>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT  * FROM " + AppDBConstants.TABLE_JOB_START_END + " WHERE " + AppDBConstants.KEY_SUBMIT_IS_SENT
				+ "='0'";
		Cursor cursor = db.rawQuery(Query, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				POJOStartEndJobSubmitData appSubmitData = new POJOStartEndJobSubmitData();
				appSubmitData.setId(cursor.getLong(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
				appSubmitData.setJobDetailsId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_JOB_START_END_JOB_DETAILS_ID)));
				appSubmitData.setStartJobTime(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_START_END_STARTTIME)));
				// End data is null for a row that updateJobEndSubmitData has not reached yet, so
				// callers can use that to tell started jobs from finished ones.
				appSubmitData.setEndJobData(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_START_END_ENDTIME_DATA)));
				startEndJobSubmitData.add(appSubmitData);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return startEndJobSubmitData;
	}

	/**
	 * Marks start and end rows as sent; inQuestion must contain one ? per element of id.
	 */
	public void updateStartEndJobSubmit(String[] id, String inQuestion) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
		db.update(AppDBConstants.TABLE_JOB_START_END, data, AppDBConstants.KEY_ID + " IN " + inQuestion, id);
		db.close();
	}

	/**
	 * Queues one final job submission with sent flag 0 and the current date-time; returns the new
	 * row id, or -1 if the insert failed.
	 */
	public long insertFinalJobSubmit(String jobData) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(AppDBConstants.KEY_SUBMIT_FINAL_JOB_DATA, jobData);
		values.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 0);
		values.put(AppDBConstants.KEY_DEFAULT_DATE_TIME, DateConverter.getCurrentDateTime());
		long id = db.insert(AppDBConstants.TABLE_SUBMIT_FINAL_JOB, null, values);
		db.close();
		return id;
	}

	/**
	 * Replaces the payload and timestamp of one queued final job row, leaving its sent flag alone.
	 */
	public void updateOfflineJobData(long dbId, String jobData) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_FINAL_JOB_DATA, jobData);
		data.put(AppDBConstants.KEY_DEFAULT_DATE_TIME, DateConverter.getCurrentDateTime());
		db.update(AppDBConstants.TABLE_SUBMIT_FINAL_JOB, data, AppDBConstants.KEY_ID + "="+dbId, null);
		db.close();
	}

	/**
	 * Returns the payload for one final job row, or null when no row has that id.
	 */
	public String getFinalJobData(long id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String jobData = null;
		String Query = "SELECT " + AppDBConstants.KEY_SUBMIT_FINAL_JOB_DATA + " FROM "
				+ AppDBConstants.TABLE_SUBMIT_FINAL_JOB + " WHERE " + AppDBConstants.KEY_ID + "='" + id + "'";
		Cursor cursor = db.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				jobData = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_FINAL_JOB_DATA));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return jobData;
	}

	/**
	 * Marks final job rows as sent; inQuestion must list one ? per id.
	 */
	public void updateFinalJobSubmit(String[] id, String inQuestion) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
		db.update(AppDBConstants.TABLE_SUBMIT_FINAL_JOB, data, AppDBConstants.KEY_ID + " IN " + inQuestion, id);
		db.close();
	}

	/**
	 * Returns the final job rows still flagged 0, each with its row id, payload and date-time.
	 */
	public ArrayList<POJOAppSubmitData> getAllFinalJobDataForSubmit() {
		ArrayList<POJOAppSubmitData> rows = new ArrayList<POJOAppSubmitData>();
		SQLiteDatabase db = this.getWritableDatabase();

		String Query = "SELECT  * FROM " + AppDBConstants.TABLE_SUBMIT_FINAL_JOB + " WHERE " + AppDBConstants.KEY_SUBMIT_IS_SENT
				+ "='0'";

		Cursor cursor = db.rawQuery(Query, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				POJOAppSubmitData appSubmitData = new POJOAppSubmitData();
				appSubmitData.setId(cursor.getLong(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
				appSubmitData.setData(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_FINAL_JOB_DATA)));
				appSubmitData.setDateTime(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_DEFAULT_DATE_TIME)));
				rows.add(appSubmitData);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return rows;
	}


	public void insertListOfSalesLead(ArrayList<POJOListOfSalesLead> pojoArrayList) {
		Log.e("===", "TABLE_LIST_OF_SALES_LEAD");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Thirty-nine columns matched by thirty-nine placeholders in the same order. Adding a
			// field means changing the column list, the placeholder count and the bind indexes
			// together.
			String query = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_SALES_LEAD + "(" +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_ADDRESS + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_BILLER_NAME + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_CARD_CODE + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_CART_TYPE + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_CITY + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_DEALER_SUGGESTED_DAYS + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_DISTRICT_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_EMAIL_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_EMPLOYEE_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_EXPECTED_PURCHASE_DAYS + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_FATHER_NAME + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_INDUSTRY_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_JCB_SUGGESTED_DAYS + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_LEAD_ASSIGNED_TO + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_MOBILE_NO + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_MODEL_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_NEXT_FOLLOWUP_DATE + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_OPPORTUNITY_STATUS_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_OTHER_PERSON + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_PROSPECT_NAME + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_QUANTITY + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_REMARKS + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_SALES_FORM_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_SECONDRY_MOBILE_NO + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_SOURCE_OF_ENQUIRY_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_STAGE_OF_LEAD_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_STATE_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_TEHSIL + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_TITLE_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_TYPE_OF_LEAD + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_TYPE_OF_PERSON_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_TYPE_OF_SALE_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_COMPETITOR_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_COMPETITOR_MODEL_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_LOST_REMARKS + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_CLOSED_REASON_ID + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_PIN_CODE + "," +
					AppDBConstants.KEY_LIST_OF_SALES_LEAD_VILLAGE+
					") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i=0; i<pojoArrayList.size(); i++) {
				// Only the address at position 1 and the lead id at position 12 go through string
				// concatenation. Every other getter must return a non-null string, or bindString
				// throws and the loop stops at that lead.
				insert.bindString(1, pojoArrayList.get(i).getAddress() + "");
				insert.bindString(2, pojoArrayList.get(i).getBillerName());
				insert.bindString(3, pojoArrayList.get(i).getCardCode());
				insert.bindString(4, pojoArrayList.get(i).getCardType());
				insert.bindString(5, pojoArrayList.get(i).getCity());
				insert.bindString(6, pojoArrayList.get(i).getDealerSuggestedDays());
				insert.bindString(7, pojoArrayList.get(i).getDistrictId());
				insert.bindString(8, pojoArrayList.get(i).getEmailId());
				insert.bindString(9, pojoArrayList.get(i).getEmployeeId());
				insert.bindString(10, pojoArrayList.get(i).getExpectedPurchaseDate());
				insert.bindString(11, pojoArrayList.get(i).getFatherName());
				// The lead id at position 12 is the value getPOJOListOfSalesLeadOne and
				// delete_lead_row match on.
				insert.bindString(12, pojoArrayList.get(i).getId() + "");
				insert.bindString(13, pojoArrayList.get(i).getIndustryId());
				insert.bindString(14, pojoArrayList.get(i).getJCBSuggestedDays());
				insert.bindString(15, pojoArrayList.get(i).getLeadAssignedTo());
				insert.bindString(16, pojoArrayList.get(i).getMobileNo());
				insert.bindString(17, pojoArrayList.get(i).getModelId());
				insert.bindString(18, pojoArrayList.get(i).getNextFollowupDate());
				insert.bindString(19, pojoArrayList.get(i).getOpportunityStatusId());
				insert.bindString(20, pojoArrayList.get(i).getOtherPerson());
				insert.bindString(21, pojoArrayList.get(i).getProspectName());
				insert.bindString(22, pojoArrayList.get(i).getQuantity());
				insert.bindString(23, pojoArrayList.get(i).getRemarks());
				insert.bindString(24, pojoArrayList.get(i).getSalesFormId());
				insert.bindString(25, pojoArrayList.get(i).getSecondaryMobileNo());
				insert.bindString(26, pojoArrayList.get(i).getSourceOfEnquiryId());
				insert.bindString(27, pojoArrayList.get(i).getStageOfLeadId());
				insert.bindString(28, pojoArrayList.get(i).getStateId());
				insert.bindString(29, pojoArrayList.get(i).getTehsil());
				insert.bindString(30, pojoArrayList.get(i).getTitleId());
				insert.bindString(31, pojoArrayList.get(i).getTypeOfLead());
				// Position 32 is the type of person id, which sits just after the type of lead;
				// keep these adjacent ids in step with the column list when editing.
				insert.bindString(32, pojoArrayList.get(i).getTypeOfPersonId());
				insert.bindString(33, pojoArrayList.get(i).getTypeOfSaleId());
				insert.bindString(34, pojoArrayList.get(i).getCompetitorId());
				insert.bindString(35, pojoArrayList.get(i).getCompetitorModelId());
				insert.bindString(36, pojoArrayList.get(i).getLostRemarks());
				insert.bindString(37, pojoArrayList.get(i).getClosedReasonId());
				insert.bindString(38, pojoArrayList.get(i).getPinCode());
				insert.bindString(39, pojoArrayList.get(i).getVillage());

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

	public void insertListOfMappedDealer(ArrayList<POJOListOfMappedDealer> pojoArrayList) {
		Log.e("===", "TABLE_LIST_OF_MAPPED_DEALER");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Loads the mapped dealers that getPOJOListOfMappedDealer reads back.
			String query = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_MAPPED_DEALER + "(" +
					AppDBConstants.KEY_LIST_OF_MAPPED_DEALER_ID + "," +
					AppDBConstants.KEY_LIST_OF_MAPPED_DEALER_NAME+
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i=0; i<pojoArrayList.size(); i++) {
				// The dealer id is turned into text; the dealer name must be non-null.
				insert.bindString(1, pojoArrayList.get(i).getDealerId() + "");
				insert.bindString(2, pojoArrayList.get(i).getDealerName());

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

	public void insertListOfDSM(ArrayList<POJOListOfDSM> pojoArrayList) {
		Log.e("===", "TABLE_LIST_OF_DSM");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Stores each DSM with the dealer it belongs to; getPOJOListOfDSMWithEmployee filters
			// on the dealer id stored here.
			String query = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_DSM + "(" +
					AppDBConstants.KEY_LIST_OF_DSM_DEALER_ID + "," +
					AppDBConstants.KEY_LIST_OF_DSM_EMPLOYEE_ID + "," +
					AppDBConstants.KEY_LIST_OF_DSM_NAME +
					") VALUES(?,?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i=0; i<pojoArrayList.size(); i++) {
				// Dealer id and employee id are both made into text; only the name is bound
				// directly.
				insert.bindString(1, pojoArrayList.get(i).getDealerId() + "");
				insert.bindString(2, pojoArrayList.get(i).getEmployeeId() + "");
				insert.bindString(3, pojoArrayList.get(i).getName());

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

	public void insertListOfDSE(ArrayList<POJOListOfDSE> pojoArrayList) {
		Log.e("===", "TABLE_LIST_OF_DSE");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Loads the DSE list; getPOJOListOfDSE and getPOJOListOfDSE2 read it back.
			String query = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_DSE + "(" +
					AppDBConstants.KEY_LIST_OF_DSE_EMPLOYEE_ID + "," +
					AppDBConstants.KEY_LIST_OF_DSE_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i=0; i<pojoArrayList.size(); i++) {
				// The employee id becomes the dialog id in getPOJOListOfDSE2.
				insert.bindString(1, pojoArrayList.get(i).getEmployeeId() + "");
				insert.bindString(2, pojoArrayList.get(i).getName());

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

	public void insertSalesForm(ArrayList<POJOSalesForm> pojoSalesFormArrayList) {
		Log.e("===", "TABLE_SALES_FORM");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Loads the sales form list.
			String query = "INSERT INTO " + AppDBConstants.TABLE_SALES_FORM + "(" +
					AppDBConstants.KEY_SALES_FORM_ID + "," +
					AppDBConstants.KEY_SALES_FORM_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoSalesFormArrayList.size(); i++) {
				// The form id is made into text and the form name is bound directly.
				insert.bindString(1, pojoSalesFormArrayList.get(i).getSalesFormId() + "");
				insert.bindString(2, pojoSalesFormArrayList.get(i).getSalesFormName());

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

	public void insertTitles(ArrayList<POJOTitles> pojoTitlesArrayList) {
		Log.e("===", "TABLE_TITLES");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Loads the titles that getPOJOTitles returns after its Select placeholder.
			String query = "INSERT INTO " + AppDBConstants.TABLE_TITLES + "(" +
					AppDBConstants.KEY_TITLES_ID + "," +
					AppDBConstants.KEY_TITLES_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoTitlesArrayList.size(); i++) {
				// The title id is made into text and the title name is bound directly.
				insert.bindString(1, pojoTitlesArrayList.get(i).getTitlesId() + "");
				insert.bindString(2, pojoTitlesArrayList.get(i).getTitlesName());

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

	public void insertStates(ArrayList<POJOStates> pojoStatesArrayList) {
		Log.e("===", "TABLE_STATES");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Loads states. The state ids stored here are what getPOJODistrict receives to filter
			// districts.
			String query = "INSERT INTO " + AppDBConstants.TABLE_STATES + "(" +
					AppDBConstants.KEY_STATES_ID + "," +
					AppDBConstants.KEY_STATES_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoStatesArrayList.size(); i++) {
				// The state id is made into text; a null state name throws.
				insert.bindString(1, pojoStatesArrayList.get(i).getStatesId() + "");
				insert.bindString(2, pojoStatesArrayList.get(i).getStatesName());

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

	public void insertDistrict(ArrayList<POJODistrict> pojoDistrictArrayList) {
		Log.e("===", "TABLE_DISTRICT");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Each district carries its state id and pin code. getPOJODistrict returns the
			// districts whose state id equals the argument.
			String query = "INSERT INTO " + AppDBConstants.TABLE_DISTRICT + "(" +
					AppDBConstants.KEY_DISTRICT_ID + "," +
					AppDBConstants.KEY_DISTRICT_NAME + "," +
					AppDBConstants.KEY_DISTRICT_STATES_ID + "," +
					AppDBConstants.KEY_DISTRICT_PIN_CODE +
					") VALUES(?,?,?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoDistrictArrayList.size(); i++) {
				insert.bindString(1, pojoDistrictArrayList.get(i).getDistrictId() + "");
				insert.bindString(2, pojoDistrictArrayList.get(i).getDistrictName());
				// The state id at position 3 links the district to its state; position 4 is the
				// pin code, also made into text.
				insert.bindString(3, pojoDistrictArrayList.get(i).getStateId() + "");
				insert.bindString(4, pojoDistrictArrayList.get(i).getPinCode() + "");

				insert.execute();
				insert.clearBindings();
			}

			// Success is marked only after every element has run, so an exception in the loop
			// leaves the transaction unmarked and endTransaction rolls back every district of this
			// call.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	public void insertTypeOfSale(ArrayList<POJOTypeOfSale> pojoTypeOfSaleArrayList) {
		Log.e("===", "TABLE_TYPE_OF_SALE");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Loads the types of sale; getPOJOTypeOfSale returns them after a Select placeholder.
			String query = "INSERT INTO " + AppDBConstants.TABLE_TYPE_OF_SALE + "(" +
					AppDBConstants.KEY_TYPE_OF_SALE_ID + "," +
					AppDBConstants.KEY_TYPE_OF_SALE_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoTypeOfSaleArrayList.size(); i++) {
				// The type id is made into text and the type name is bound directly.
				insert.bindString(1, pojoTypeOfSaleArrayList.get(i).getTypeOfSaleId() + "");
				insert.bindString(2, pojoTypeOfSaleArrayList.get(i).getTypeOfSaleName());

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

	public void insertTypeOfLead(ArrayList<POJOTypeOfLead> pojoTypeOfLeadArrayList) {
		Log.e("===", "TABLE_TYPE_OF_LEAD");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Loads the types of lead; getPOJOTypeOfLead returns them after a Select placeholder.
			String query = "INSERT INTO " + AppDBConstants.TABLE_TYPE_OF_LEAD + "(" +
					AppDBConstants.KEY_TYPE_OF_LEAD_ID + "," +
					AppDBConstants.KEY_TYPE_OF_LEAD_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoTypeOfLeadArrayList.size(); i++) {
				// The type id is made into text and the type name is bound directly.
				insert.bindString(1, pojoTypeOfLeadArrayList.get(i).getTypeOfLeadId() + "");
				insert.bindString(2, pojoTypeOfLeadArrayList.get(i).getTypeOfLeadName());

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



	public void insertProduct(ArrayList<POJOProduct> pojoProductArrayList) {
		Log.e("===", "TABLE_PRODUCT");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Products carry a machine category and a sub-category. These feed the chain
			// getPOJOProductCategory, then getPOJOProductSubCategory with a category, then
			// getPOJOProductSingle with a sub-category.
			String query = "INSERT INTO " + AppDBConstants.TABLE_PRODUCT + "(" +
					AppDBConstants.KEY_PRODUCT_ID + "," +
					AppDBConstants.KEY_PRODUCT_NAME + "," +
					AppDBConstants.KEY_PRODUCT_GROUP_NAME + "," +
					AppDBConstants.KEY_PRODUCT_MACHINE_CATEGORY + "," +
					AppDBConstants.KEY_PRODUCT_SUB_CATEGORY +
					") VALUES(?,?,?,?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoProductArrayList.size(); i++) {
				// Only the product id is made into text. The name, group, category and
				// sub-category must be non-null strings.
				insert.bindString(1, pojoProductArrayList.get(i).getProductId() + "");
				insert.bindString(2, pojoProductArrayList.get(i).getProductName());
				insert.bindString(3, pojoProductArrayList.get(i).getGroupName());
				insert.bindString(4, pojoProductArrayList.get(i).getMachineCategory());
				insert.bindString(5, pojoProductArrayList.get(i).getProductSubCategory());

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

    public void insertListOfIndustry(ArrayList<POJOListOfIndustry> pojoListOfIndustryArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_LIST_OF_INDUSTRY");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Loads the industry list used by the sales screens, separate from the service
            // industry table.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_INDUSTRY + "("
                    + AppDBConstants.KEY_LIST_OF_INDUSTRY_ID + ","
                    + AppDBConstants.KEY_LIST_OF_INDUSTRY_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoListOfIndustryArrayList.size(); i++) {
                // The id is made into text; the name is bound directly.
                insert.bindString(1, "" + pojoListOfIndustryArrayList.get(i).getListOfIndustryId());
                insert.bindString(2, pojoListOfIndustryArrayList.get(i).getListOfIndustryName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertSourceOfEnquiry(ArrayList<POJOSourceOfEnquiry> pojoSourceOfEnquiryArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_SOURCE_OF_ENQUIRY");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Loads the enquiry sources that getPOJOSourceOfEnquiry returns.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_SOURCE_OF_ENQUIRY + "("
                    + AppDBConstants.KEY_SOURCE_OF_ENQUIRY_ID + ","
                    + AppDBConstants.KEY_SOURCE_OF_ENQUIRY_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoSourceOfEnquiryArrayList.size(); i++) {
                // The id is made into text; the name is bound directly.
                insert.bindString(1, "" + pojoSourceOfEnquiryArrayList.get(i).getSourceOfEnquiryId());
                insert.bindString(2, pojoSourceOfEnquiryArrayList.get(i).getSourceOfEnquiryName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertStageOfLead(ArrayList<POJOStageOfLead> pojoStageOfLeadArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;
        Log.e("===", "TABLE_STAGE_OF_LEAD");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Each lead stage carries days, group, percentage and step id. getPOJOStageOfLead
            // filters on the group column.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_STAGE_OF_LEAD + "("
                    + AppDBConstants.KEY_STAGE_OF_LEAD_ID + ","
                    + AppDBConstants.KEY_STAGE_OF_LEAD_NAME + ","
                    + AppDBConstants.KEY_STAGE_OF_LEAD_DAYS + ","
                    + AppDBConstants.KEY_STAGE_OF_LEAD_GROUP + ","
                    + AppDBConstants.KEY_STAGE_OF_LEAD_PERCENTAGE + ","
                    + AppDBConstants.KEY_STAGE_OF_LEAD_STEP_ID + ") VALUES(?,?,?,?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoStageOfLeadArrayList.size(); i++) {
                // Only the stage id is made into text; days, group, percentage and step id are
                // bound directly and must be non-null.
                insert.bindString(1, "" + pojoStageOfLeadArrayList.get(i).getStageOfLeadId());
                insert.bindString(2, pojoStageOfLeadArrayList.get(i).getStageOfLeadName());
                insert.bindString(3, pojoStageOfLeadArrayList.get(i).getDays());
                insert.bindString(4, pojoStageOfLeadArrayList.get(i).getGroup());
                insert.bindString(5, pojoStageOfLeadArrayList.get(i).getPercentage());
                insert.bindString(6, pojoStageOfLeadArrayList.get(i).getStepId());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertTypeOfPerson(ArrayList<POJOTypeOfPerson> pojoTypeOfPersonArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_TYPE_OF_PERSON");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Loads the types of person that getPOJOTypeOfPerson returns.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_TYPE_OF_PERSON + "("
                    + AppDBConstants.KEY_TYPE_OF_PERSON_ID + ","
                    + AppDBConstants.KEY_TYPE_OF_PERSON_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoTypeOfPersonArrayList.size(); i++) {
                // The id is made into text; the name is bound directly.
                insert.bindString(1, "" + pojoTypeOfPersonArrayList.get(i).getTypeOfPersonId());
                insert.bindString(2, pojoTypeOfPersonArrayList.get(i).getTypeOfPersonName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertOpportunityStatus(ArrayList<POJOOpportunityStatus> pojoOpportunityStatusArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_OPPORTUNITY_STATUS");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Loads the opportunity statuses that getPOJOOpportunityStatus returns.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_OPPORTUNITY_STATUS + "("
                    + AppDBConstants.KEY_OPPORTUNITY_STATUS_ID + ","
                    + AppDBConstants.KEY_OPPORTUNITY_STATUS_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoOpportunityStatusArrayList.size(); i++) {
                // The id is made into text; the name is bound directly.
                insert.bindString(1, "" + pojoOpportunityStatusArrayList.get(i).getOpportunityStatusId());
                insert.bindString(2, pojoOpportunityStatusArrayList.get(i).getOpportunityStatusName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertListOfCompetitorName(ArrayList<POJOListOfCompetitorName> pojoArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "COMPETITOR_NAME");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Stores competitors. The competitor id at position 2 is what
            // getPOJOListOfCompetitorName hands out as the dialog id, and
            // getPOJOListOfCompetitorModel filters models on it.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_COMPETITOR_NAME + "("
                    + AppDBConstants.KEY_COMPETITOR_NAME_COLD + ","
                    + AppDBConstants.KEY_COMPETITOR_NAME_ID + ","
                    + AppDBConstants.KEY_COMPETITOR_NAME_NAME + ") VALUES(?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoArrayList.size(); i++) {
                // All three getters are bound as they are, with no string prefix, so none of them
                // may return null.
                insert.bindString(1, pojoArrayList.get(i).getCoId());
                insert.bindString(2, pojoArrayList.get(i).getCompetitorId());
                insert.bindString(3, pojoArrayList.get(i).getName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertListOfCompetitorModel(ArrayList<POJOListOfCompetitorModel> pojoArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "COMPETITOR_MODEL");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Stores competitor models, each tied to a competitor id. The name getter goes into
            // the competitor name column, which getPOJOListOfCompetitorModel shows as the model
            // label.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_COMPETITOR_MODEL + "("
                    + AppDBConstants.KEY_COMPETITOR_MODEL_MODEL_ID + ","
                    + AppDBConstants.KEY_COMPETITOR_MODEL_COMPETITOR_ID + ","
                    + AppDBConstants.KEY_COMPETITOR_MODEL_COMPETITOR_NAME + ") VALUES(?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoArrayList.size(); i++) {
                // Model id, competitor id and name are bound directly, in the column order above.
                insert.bindString(1, pojoArrayList.get(i).getModelId());
                insert.bindString(2, pojoArrayList.get(i).getCompetitorId());
                insert.bindString(3, pojoArrayList.get(i).getName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertListOfReason(ArrayList<POJOListOfReason> pojoArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "LIST_OF_REASON");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Loads the closed-lead reasons read by getPOJOListOfClosedReason.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_REASON + "("
                    + AppDBConstants.KEY_LIST_OF_REASON_ID + ","
                    + AppDBConstants.KEY_LIST_OF_REASON_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoArrayList.size(); i++) {
                // The reason id is made into text; the reason label is bound directly.
                insert.bindString(1, "" + pojoArrayList.get(i).getReasonId());
                insert.bindString(2, pojoArrayList.get(i).getReason());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertCampaignList(ArrayList<POJOCampaignList> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_CAMPAIGN_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Stores each campaign with its banner. getPOJOCampaignList reads back only the id and
            // name.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_LIST_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_LIST_NAME + ","
                    + AppDBConstants.KEY_CAMPAIGN_LIST_BANNER + ") VALUES(?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                // The campaign id is made into text; name and banner must be non-null.
                insert.bindString(1, "" + arrayList.get(i).getCampaignId());
                insert.bindString(2, arrayList.get(i).getCampaignName());
                insert.bindString(3, arrayList.get(i).getCampaignBanner());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertCampaignMachineList(ArrayList<POJOCampaignMachineList> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_CAMPAIGN_MACHINE_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Six columns: machine id, customer name, customer code, machine number, mobile and
            // target id. getPOJOCampaignMachineList filters on the machine id column filled from
            // getId.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_CUSTOMER_NAME + ","
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_CUSTOMER_CODE + ","
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_NO + ","
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_MOBILE + ","
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_TARGET_ID + ") VALUES(?,?,?,?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                // The POJO's id goes into the machine id column as text; the other five getters
                // are bound directly.
                insert.bindString(1, "" + arrayList.get(i).getId());
                insert.bindString(2, arrayList.get(i).getCustomerName());
                insert.bindString(3, arrayList.get(i).getCustomerCode());
                insert.bindString(4, arrayList.get(i).getMachineNo());
                insert.bindString(5, arrayList.get(i).getMobileNo());
                insert.bindString(6, arrayList.get(i).getTargetId());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertCampaignQuestionList(ArrayList<POJOCampaignQuestionList> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_CAMPAIGN_QUESTION_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Stores campaign questions with their type id, length value and owning campaign id;
            // getPOJOCampaignQuestion filters on the campaign id.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_QUESTION + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_TYPE_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_TLENGTH + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_CAMPAIGN_ID + ") VALUES(?,?,?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                // Only the question id is made into text; the other four must be non-null strings.
                insert.bindString(1, "" + arrayList.get(i).getId());
                insert.bindString(2, arrayList.get(i).getQuestion());
                insert.bindString(3, arrayList.get(i).getQuestionTypeId());
                insert.bindString(4, arrayList.get(i).getTLength());
                insert.bindString(5, arrayList.get(i).getCampaignId());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertCampaignQuestionOptionList(ArrayList<POJOCampaignQuestionDetails> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_CAMPAIGN_QUESTION_DETAILS_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Stores answer options for campaign questions, each tagged with question id, question
            // type id and campaign id.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_OPTION + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_TYPE_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_CAMPAIGN_ID + ") VALUES(?,?,?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                // The option id is made into text; the option text and the three ids are bound
                // directly.
                insert.bindString(1, "" + arrayList.get(i).getId());
                insert.bindString(2, arrayList.get(i).getQuestionOption());
                insert.bindString(3, arrayList.get(i).getQuestionId());
                insert.bindString(4, arrayList.get(i).getQuestionTypeId());
                insert.bindString(5, arrayList.get(i).getCampaignId());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertCampaignDocumentList(ArrayList<POJODocView> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "CAMPAIGN_DOCUMENT_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Stores document entries as an id and a data value; getPOJODocViewList filters on
            // this id column.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_DOCUMENT_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_DOCUMENT_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_DOCUMENT_DATA + ") VALUES(?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                // Both getters are bound directly; the POJO's name goes into the data column.
                insert.bindString(1, arrayList.get(i).getId());
                insert.bindString(2, arrayList.get(i).getName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    public void insertCampaignTargetList(ArrayList<POJOTargetObjective> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_CAMPAIGN_TARGET_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // Stores campaign targets with their measurement and value, keyed by target id and
            // campaign id.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_TARGET_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_TARGET_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_TARGET_CAMPAIGN_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_TARGET_NAME + ","
                    + AppDBConstants.KEY_CAMPAIGN_TARGET_MEASUREMENT + ","
                    + AppDBConstants.KEY_CAMPAIGN_TARGET_VALUE + ") VALUES(?,?,?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                // All five getters are bound directly and must return non-null strings.
                insert.bindString(1, arrayList.get(i).getId());
                insert.bindString(2, arrayList.get(i).getCampaignId());
                insert.bindString(3, arrayList.get(i).getName());
                insert.bindString(4, arrayList.get(i).getTargetMeasurement());
                insert.bindString(5, arrayList.get(i).getValue());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }


/*
****************************************TABLE_CAMPAIGN_OFFLINE_LIST**************************************
*/
    public void insertCampaignObjectList( ArrayList<POJOTargetObjective> currentCampaignObjectivesList) {
        // Stores campaign objectives; getPOJOCampaignObjectiveList filters on the campaign id
        // column filled at position 2.
        Log.e("===", "TABLE_CAMPAIGN_OBJECTIVE_LIST");
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            db.beginTransaction();

            // Three columns, objective id, campaign id and name, matched by three placeholders.
            String sql = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_OBJECTIVE_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_CAMPAIGN_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_NAME   + ") VALUES(?,?,?)";

            SQLiteStatement insert = db.compileStatement(sql);

            for (int i = 0; i < currentCampaignObjectivesList.size(); i++) {
                insert.bindString(1, currentCampaignObjectivesList.get(i).getId());
                insert.bindString(2, currentCampaignObjectivesList.get(i).getCampaignId());
                insert.bindString(3, currentCampaignObjectivesList.get(i).getName());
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
     * Stores one offline campaign entry as a campaign id and a JSON payload, without a
     * transaction.
     */
    public void insertCampaignOfflineList(String campaignId, String data_json) {
        Log.e("===", "TABLE_CAMPAIGN_OFFLINE_LIST");
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(AppDBConstants.KEY_CAMPAIGN_OFFLINE_ID,campaignId);
            values.put(AppDBConstants.KEY_CAMPAIGN_OFFLINE_DATA,data_json);
            // SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing,
            // and that value is not kept here.
            db.insert(AppDBConstants.TABLE_CAMPAIGN_OFFLINE_LIST, null, values);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close(); // Closing database connection
        }
    }
    public void delete_record_single(String id) {

       // Removes the offline campaign entries whose campaign id equals the argument; the id is
       // bound, not concatenated.
       String selectQuery = " DELETE FROM " + AppDBConstants.TABLE_CAMPAIGN_OFFLINE_LIST +
               " WHERE "+ AppDBConstants.KEY_CAMPAIGN_OFFLINE_ID+" = ?";
        System.out.println(selectQuery);
        SQLiteDatabase db = getWritableDatabase();
        // rawQuery only prepares the DELETE; it runs when the cursor is stepped below.
        Cursor cursor= db.rawQuery(selectQuery, new String[]{id});

        // moveToFirst steps the cursor, which is what executes the DELETE. A DELETE yields no
        // rows, so the body of the if does not run.
        if (cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_OFFLINE_ID));
        }
        cursor.close();
        db.close();
    }
    /**
     * Generic one-column lookup. Column, table and filter column are concatenated into the SQL,
     * and only the compared value is bound. Example: get_id("name", "states", "id", "7") runs
     * SELECT name FROM states WHERE id = ? with "7" bound.
     */
    public String get_id(String column_name,String Table_name,
                         String set_Table_column_1, String table_column_value) {
        // The names are stored in the shared fields first and the query below reads them back from
        // there.
        this. COLUMN_NAME = column_name ;
        this.TABLE_NAME = Table_name ;
        this.SET_TABLE1_COLUMN1 = set_Table_column_1 ;
        String data="";
        String selectQuery = "SELECT " + COLUMN_NAME +" FROM " + TABLE_NAME
                + " WHERE "+ SET_TABLE1_COLUMN1+" = ?";
        Log.e("selectQuery=====",selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        // Writes the shared cursor field, replacing whatever an earlier lookup left there.
        cursor= db.rawQuery(selectQuery, new String[]{String.valueOf(table_column_value)});

        // If several rows match, data ends up as the last one read; with no match the empty string
        // comes back, unlike the payload getters, which return null.
        if (cursor.moveToFirst()) {
            do {
                data=cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
            } while (cursor.moveToNext());
            cursor.close();
        }

        db.close();
        return data;
    }
    /**
     * Two-column version of get_id: both filter values are bound, and the query joins the two
     * conditions with and. Example: columns "a" and "b" with values "1" and "2" select rows where
     * a = 1 and b = 2 at once.
     */
    public String get_id_with_two(String column_name,String Table_name,
                                  String set_Table_column_1, String table_column_value,
                                  String set_Table_column_2, String table_column_value2) {
        this. COLUMN_NAME = column_name ;
        this.TABLE_NAME = Table_name ;
        this.SET_TABLE1_COLUMN1 = set_Table_column_1 ;
        this.SET_TABLE1_COLUMN2 = set_Table_column_2 ;
        String data="";
        String selectQuery = "SELECT " + COLUMN_NAME +" FROM " + TABLE_NAME
                + " WHERE "+ SET_TABLE1_COLUMN1+" = ?" +
                " and "+SET_TABLE1_COLUMN2+" = ?";
        Log.e("selectQuery=====",selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        // Also writes the shared cursor field, so it replaces the cursor of any earlier get_id
        // call.
        cursor= db.rawQuery(selectQuery, new String[]{String.valueOf(table_column_value), String.valueOf(table_column_value2)});
        if (cursor.moveToFirst()) {

            do {
                // The last matching row wins, and no match returns the empty string.
                data=cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
            } while (cursor.moveToNext());
            cursor.close();
        }

        db.close();
        return data;
    }
/*
****************************************POJOAppSubmitData**************************************
*/



    public long insertEnquirySubmit(String enquiryData, int leadId) {
        // Queues one enquiry visit with sent flag 0 and the lead it belongs to. No date-time is
        // stored. Returns the new row id, or -1 if the insert failed.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(AppDBConstants.KEY_SUBMIT_ENQUIRY_VISIT_DATA, enquiryData);
        values.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 0);
        // The lead id is what getUpdateLeadData searches on, so a lead's queued visit can be found
        // without the row id.
        values.put(AppDBConstants.KEY_SUBMIT_ENQUIRY_LEAD_ID, leadId);
        long id = db.insert(AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT, null, values);
        db.close();
        return id;
    }
    /**
     * Returns the payload for one queued visit by its row id, or null when none matches.
     */
    public String getEnquiryData(long ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT " +AppDBConstants.KEY_SUBMIT_ENQUIRY_VISIT_DATA+
                " FROM " +AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT+ " WHERE "+AppDBConstants.KEY_ID+"='"+ID+"'";

        String data = null;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                data = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_ENQUIRY_VISIT_DATA));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return data;
    }

    /**
     * Looks up by lead id rather than row id. If a lead has several queued visits, the last one
     * read is returned; none gives null.
     */
    public String getUpdateLeadData(long id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT " +AppDBConstants.KEY_SUBMIT_ENQUIRY_VISIT_DATA+
                " FROM " +AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT+ " WHERE "+AppDBConstants.KEY_SUBMIT_ENQUIRY_LEAD_ID+"='"+id+"'";

        String data = null;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                data = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_ENQUIRY_VISIT_DATA));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return data;
    }

    /**
     * Returns the unsent enquiry visits with row id and payload only; no date-time is set on these
     * objects.
     */
    public ArrayList<POJOAppSubmitData> getAllEnquiryDataForSubmit() {

        ArrayList<POJOAppSubmitData> rows = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " +AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT+ " WHERE "+
                AppDBConstants.KEY_SUBMIT_IS_SENT+"='0'";
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                POJOAppSubmitData pojoTitles = new POJOAppSubmitData();
                pojoTitles.setId(cursor.getLong(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoTitles.setData(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_ENQUIRY_VISIT_DATA)));
                rows.add(pojoTitles);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return rows;
    }
    /**
     * Marks enquiry visits as sent; inQuestion must hold one ? per element of primary_id.
     */
    public void updateEnquiryDataSubmit(String[] primary_id, String inQuestion) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
        db.update(AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT, data, AppDBConstants.KEY_ID + " IN " + inQuestion, primary_id);
        db.close();

    }
    /**
     * When the flag is true, only leads whose assigned-to value is the text 0 come back; when
     * false, every stored lead does.
     */
    public ArrayList<POJOListOfSalesLead> getPOJOListOfSalesLead(boolean isLeadAssignedTrue) {
        ArrayList<POJOListOfSalesLead> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String Query;
        if (isLeadAssignedTrue){
              Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_SALES_LEAD + " WHERE " +
                      AppDBConstants.KEY_LIST_OF_SALES_LEAD_LEAD_ASSIGNED_TO +
                      "='0'";
        }else {
            Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_SALES_LEAD ;
        }
        Log.e("Query=888888==",Query);

        // The query takes no arguments, since the only value used is the fixed text 0.
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                POJOListOfSalesLead arrayObject = new POJOListOfSalesLead();
                arrayObject.setAddress(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_ADDRESS)));
                arrayObject.setBillerName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_BILLER_NAME)));
                arrayObject.setCardCode(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_CARD_CODE)));
                arrayObject.setCardType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_CART_TYPE)));
                arrayObject.setCity(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_CITY)));
                arrayObject.setDealerSuggestedDays(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_DEALER_SUGGESTED_DAYS)));
                arrayObject.setDistrictId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_DISTRICT_ID)));
                arrayObject.setEmailId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_EMAIL_ID)));
                arrayObject.setEmployeeId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_EMPLOYEE_ID)));
                arrayObject.setExpectedPurchaseDate(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_EXPECTED_PURCHASE_DAYS)));
                arrayObject.setFatherName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_FATHER_NAME)));
                // The lead id is read back with getInt although it was stored as text, so a
                // non-numeric id would not come back as stored.
                arrayObject.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_ID)));
                arrayObject.setIndustryId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_INDUSTRY_ID)));
                arrayObject.setJCBSuggestedDays(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_JCB_SUGGESTED_DAYS)));
                arrayObject.setLeadAssignedTo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_LEAD_ASSIGNED_TO)));
                arrayObject.setMobileNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_MOBILE_NO)));
                arrayObject.setModelId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_MODEL_ID)));
                arrayObject.setNextFollowupDate(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_NEXT_FOLLOWUP_DATE)));
                arrayObject.setOpportunityStatusId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_OPPORTUNITY_STATUS_ID)));
                arrayObject.setOtherPerson(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_OTHER_PERSON)));
                arrayObject.setProspectName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_PROSPECT_NAME)));
                arrayObject.setQuantity(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_QUANTITY)));
                arrayObject.setRemarks(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_REMARKS)));
                arrayObject.setSalesFormId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_SALES_FORM_ID)));
                arrayObject.setSecondaryMobileNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_SECONDRY_MOBILE_NO)));
                arrayObject.setSourceOfEnquiryId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_SOURCE_OF_ENQUIRY_ID)));
                arrayObject.setStageOfLeadId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_STAGE_OF_LEAD_ID)));
                arrayObject.setStateId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_STATE_ID)));
                arrayObject.setTehsil(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_TEHSIL)));
                arrayObject.setTitleId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_TITLE_ID)));
                arrayObject.setTypeOfLead(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_TYPE_OF_LEAD)));
                arrayObject.setTypeOfPersonId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_TYPE_OF_PERSON_ID)));
                arrayObject.setTypeOfSaleId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_TYPE_OF_SALE_ID)));
                arrayObject.setCompetitorId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_COMPETITOR_ID)));
                arrayObject.setCompetitorModelId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_COMPETITOR_MODEL_ID)));
                arrayObject.setLostRemarks(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_LOST_REMARKS)));
                arrayObject.setClosedReasonId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_CLOSED_REASON_ID)));
                arrayObject.setPinCode(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_PIN_CODE)));
                arrayObject.setVillage(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_VILLAGE)));
                arrayListObject.add(arrayObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }




    /**
     * Each getter opens the database, copies every row into plain objects and closes it before
     * returning, so callers never hold a cursor or a connection.
     */
    //Sales Lead Table
    public ArrayList<POJOListOfSalesLead> getPOJOListOfSalesLeadOne(String value) {
        // Returns every row with that lead id; an unknown id gives an empty list.
        ArrayList<POJOListOfSalesLead> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_LIST_OF_SALES_LEAD + " WHERE " + AppDBConstants.KEY_LIST_OF_SALES_LEAD_ID + "=?";
        // The id is bound as an argument, so quotes in it cannot change the statement.
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(value)});
        if (cursor.moveToFirst()) {
            do {
                POJOListOfSalesLead pojoTitles1 = new POJOListOfSalesLead();
                pojoTitles1.setAddress(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_ADDRESS)));
                pojoTitles1.setBillerName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_BILLER_NAME)));
                pojoTitles1.setCardCode(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_CARD_CODE)));
                pojoTitles1.setCardType(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_CART_TYPE)));
                pojoTitles1.setCity(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_CITY)));
                pojoTitles1.setDealerSuggestedDays(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_DEALER_SUGGESTED_DAYS)));
                pojoTitles1.setDistrictId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_DISTRICT_ID)));
                pojoTitles1.setEmailId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_EMAIL_ID)));
                pojoTitles1.setEmployeeId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_EMPLOYEE_ID)));
                pojoTitles1.setExpectedPurchaseDate(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_EXPECTED_PURCHASE_DAYS)));
                pojoTitles1.setFatherName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_FATHER_NAME)));
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_ID)));
                pojoTitles1.setIndustryId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_INDUSTRY_ID)));
                pojoTitles1.setJCBSuggestedDays(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_JCB_SUGGESTED_DAYS)));
                pojoTitles1.setLeadAssignedTo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_LEAD_ASSIGNED_TO)));
                pojoTitles1.setMobileNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_MOBILE_NO)));
                pojoTitles1.setModelId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_MODEL_ID)));
                pojoTitles1.setNextFollowupDate(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_NEXT_FOLLOWUP_DATE)));
                pojoTitles1.setOpportunityStatusId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_OPPORTUNITY_STATUS_ID)));
                pojoTitles1.setOtherPerson(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_OTHER_PERSON)));
                pojoTitles1.setProspectName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_PROSPECT_NAME)));
                pojoTitles1.setQuantity(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_QUANTITY)));
                pojoTitles1.setRemarks(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_REMARKS)));
                pojoTitles1.setSalesFormId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_SALES_FORM_ID)));
                pojoTitles1.setSecondaryMobileNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_SECONDRY_MOBILE_NO)));
                pojoTitles1.setSourceOfEnquiryId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_SOURCE_OF_ENQUIRY_ID)));
                pojoTitles1.setStageOfLeadId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_STAGE_OF_LEAD_ID)));
                pojoTitles1.setStateId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_STATE_ID)));
                pojoTitles1.setTehsil(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_TEHSIL)));
                pojoTitles1.setTitleId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_TITLE_ID)));
                pojoTitles1.setTypeOfLead(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_TYPE_OF_LEAD)));
                pojoTitles1.setTypeOfPersonId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_TYPE_OF_PERSON_ID)));
                pojoTitles1.setTypeOfSaleId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_TYPE_OF_SALE_ID)));
                pojoTitles1.setCompetitorId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_COMPETITOR_ID)));
                pojoTitles1.setCompetitorModelId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_COMPETITOR_MODEL_ID)));
                pojoTitles1.setLostRemarks(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_LOST_REMARKS)));
                pojoTitles1.setClosedReasonId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_CLOSED_REASON_ID)));
                pojoTitles1.setPinCode(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_PIN_CODE)));
                pojoTitles1.setVillage(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_SALES_LEAD_VILLAGE)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }

    // List of mapped dealers; null on any error
    public ArrayList<POJOListOfMappedDealer> getPOJOListOfMappedDealer() {
        ArrayList<POJOListOfMappedDealer> arrayListObject = null;
        try {
            // An empty table still gives an empty list; null comes back only when something in the
            // try throws.
            arrayListObject = new ArrayList<>();
            SQLiteDatabase db = getWritableDatabase();
            String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_LIST_OF_MAPPED_DEALER;
            Cursor cursor = db.rawQuery(Query, null);
            if (cursor.moveToFirst()) {
                do {
                    POJOListOfMappedDealer pojoTitles1 = new POJOListOfMappedDealer();
                    // The dealer id is read with getInt, matching the int getter used when it was
                    // stored.
                    pojoTitles1.setDealerId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_MAPPED_DEALER_ID)));
                    pojoTitles1.setDealerName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_MAPPED_DEALER_NAME)));
                    arrayListObject.add(pojoTitles1);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            Log.e("", "==================================++++");
            e.printStackTrace();
            arrayListObject = null;
        }
        return arrayListObject;
    }

    //List of DSM
    public ArrayList<POJOListOfDSM> getPOJOListOfDSM() {
        // Returns every stored DSM across all dealers.
        ArrayList<POJOListOfDSM> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_LIST_OF_DSM;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                POJOListOfDSM pojoTitles1 = new POJOListOfDSM();
                pojoTitles1.setDealerId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DEALER_ID)));
                pojoTitles1.setEmployeeId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_EMPLOYEE_ID)));
                pojoTitles1.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }

    //List of DSM for one dealer
    public ArrayList<POJOListOfDSM> getPOJOListOfDSMWithEmployee(String id) {
        // Returns only the DSMs stored for the dealer id given as text; an unknown dealer gives an
        // empty list.
        ArrayList<POJOListOfDSM> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_LIST_OF_DSM +
                " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DEALER_ID + " = ?";
        // The dealer id is bound as an argument rather than concatenated.
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                POJOListOfDSM pojoTitles1 = new POJOListOfDSM();
                pojoTitles1.setDealerId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DEALER_ID)));
                pojoTitles1.setEmployeeId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_EMPLOYEE_ID)));
                pojoTitles1.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }

    //List of DSE
    public ArrayList<POJOListOfDSE> getPOJOListOfDSE() {
        // Returns every DSE with employee id and name.
        ArrayList<POJOListOfDSE> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_LIST_OF_DSE;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                POJOListOfDSE pojoTitles1 = new POJOListOfDSE();
                pojoTitles1.setEmployeeId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_EMPLOYEE_ID)));
                pojoTitles1.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }

    //List of DSE for the search dialog
    public ArrayList<ListSearchDialogPOJO> getPOJOListOfDSE2() {
        // Same rows as getPOJOListOfDSE, shaped for the search dialog: the employee id becomes the
        // dialog id and the DSE name its label.
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_LIST_OF_DSE;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_EMPLOYEE_ID)));
                pojoTitles1.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }

    //POJO opportunity Status
    public ArrayList<POJOOpportunityStatus> getPOJOOpportunityStatus() {
        // The list always starts with a placeholder whose id is 0 and name Select, so it is never
        // empty and table row n sits at index n+1.
        ArrayList<POJOOpportunityStatus> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();

        POJOOpportunityStatus pojoTitles1 = new POJOOpportunityStatus();
        pojoTitles1.setOpportunityStatusId(0);
        pojoTitles1.setOpportunityStatusName("Select");
        arrayListObject.add(pojoTitles1);

        String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_OPPORTUNITY_STATUS;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                POJOOpportunityStatus pojoTitles2 = new POJOOpportunityStatus();
                pojoTitles2.setOpportunityStatusId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_OPPORTUNITY_STATUS_ID)));
                pojoTitles2.setOpportunityStatusName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_OPPORTUNITY_STATUS_NAME)));
                arrayListObject.add(pojoTitles2);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }

    //POJO Titles
    public ArrayList<POJOTitles> getPOJOTitles() {
        // Starts with the same Select placeholder with id 0, added before the table is read, so an
        // empty table still gives a one-item list.
        ArrayList<POJOTitles> arrayListObject = new ArrayList<>();

        POJOTitles pojoTitles1 = new POJOTitles();
        pojoTitles1.setTitlesId(0);
        pojoTitles1.setTitlesName("Select");
        arrayListObject.add(pojoTitles1);

        SQLiteDatabase db = getWritableDatabase();
        String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_TITLES;
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {
                POJOTitles pojoTitles2 = new POJOTitles();
                pojoTitles2.setTitlesId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_TITLES_ID)));
                pojoTitles2.setTitlesName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_TITLES_NAME)));
                arrayListObject.add(pojoTitles2);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }


    //POJO State
    public ArrayList<ListSearchDialogPOJO> getPOJOStates() {
        // Search dialog entries for states; the id handed out is the state id that getPOJODistrict
        // expects.
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_STATES;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_STATES_ID)));
                pojoTitles1.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_STATES_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }

    //POJO District
    public ArrayList<ListSearchDialogPOJO> getPOJODistrict(String id) {
        // Returns the districts whose stored state id equals the argument; an unknown state gives
        // an empty list.
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        String Query = "SELECT *  FROM " + AppDBConstants.TABLE_DISTRICT +
                " WHERE " + AppDBConstants.KEY_DISTRICT_STATES_ID + " = ?";
        Log.e("=Query===", Query);
        // The state id is bound as an argument.
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_DISTRICT_ID)));
                pojoTitles1.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_DISTRICT_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }

    //POJO Type Of Sale
    public ArrayList<POJOTypeOfSale> getPOJOTypeOfSale() {
        // Index 0 is a Select placeholder with id 0, followed by every type of sale.
        ArrayList<POJOTypeOfSale> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();

        POJOTypeOfSale pojoTypeOfSale = new POJOTypeOfSale();
        pojoTypeOfSale.setTypeOfSaleId(0);
        pojoTypeOfSale.setTypeOfSaleName("Select");
        arrayListObject.add(pojoTypeOfSale);

        String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_TYPE_OF_SALE;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                POJOTypeOfSale pojoTypeOfSale1 = new POJOTypeOfSale();
                pojoTypeOfSale1.setTypeOfSaleId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_TYPE_OF_SALE_ID)));
                pojoTypeOfSale1.setTypeOfSaleName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_TYPE_OF_SALE_NAME)));
                arrayListObject.add(pojoTypeOfSale1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }


    /**
     * Index 0 is a Select placeholder with id 0, followed by every type of lead in table order.
     */
    public ArrayList<POJOTypeOfLead> getPOJOTypeOfLead()
    {
        ArrayList<POJOTypeOfLead> arrayListObject = new ArrayList<POJOTypeOfLead>();

        SQLiteDatabase db = this.getWritableDatabase();
        POJOTypeOfLead pojoTypeOfLead=new POJOTypeOfLead();
        pojoTypeOfLead.setTypeOfLeadId(0);
        pojoTypeOfLead.setTypeOfLeadName("Select");
        arrayListObject.add(pojoTypeOfLead);
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_TYPE_OF_LEAD;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                POJOTypeOfLead pojoTitles1 = new POJOTypeOfLead();
                pojoTitles1.setTypeOfLeadId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_TYPE_OF_LEAD_ID)));
                pojoTitles1.setTypeOfLeadName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_TYPE_OF_LEAD_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }
    /**
     * Returns the products whose sub-category equals the argument, the last step after
     * getPOJOProductSubCategory.
     */
    public ArrayList<ListSearchDialogPOJO> getPOJOProductSingle(String id)
    {
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<ListSearchDialogPOJO>();
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_PRODUCT +" WHERE "+AppDBConstants.KEY_PRODUCT_SUB_CATEGORY+" = ?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_PRODUCT_ID)));
                pojoTitles1.setName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_PRODUCT_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }
    /**
     * Returns every product with its id and name for a search dialog, ignoring category.
     */
    public ArrayList<ListSearchDialogPOJO> getPOJOProduct()
    {
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<ListSearchDialogPOJO>();
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_PRODUCT;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_PRODUCT_ID)));
                pojoTitles1.setName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_PRODUCT_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }
    /**
     * One entry per distinct machine category. The same text column supplies both the id, through
     * getInt, and the name.
     */
    public ArrayList<ListSearchDialogPOJO> getPOJOProductCategory()
    {
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<ListSearchDialogPOJO>();
        SQLiteDatabase db = this.getWritableDatabase();
        // DISTINCT keeps repeated categories from appearing more than once in the dialog.
        String Query = "SELECT DISTINCT "+AppDBConstants.KEY_PRODUCT_MACHINE_CATEGORY+" FROM " + AppDBConstants.TABLE_PRODUCT;
        Cursor cursor = db.rawQuery(Query, null);
        Log.e("Query====",Query);
        if (cursor.moveToFirst()) {
            do {
                ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_PRODUCT_MACHINE_CATEGORY)));
                pojoTitles1.setName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_PRODUCT_MACHINE_CATEGORY)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }
    /**
     * Returns the distinct sub-categories within one machine category. As with categories, the id
     * is whatever getInt makes of the text, and the name is the text itself.
     */
    public ArrayList<ListSearchDialogPOJO> getPOJOProductSubCategory(String id)
    {
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<ListSearchDialogPOJO>();
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT DISTINCT "+AppDBConstants.KEY_PRODUCT_SUB_CATEGORY+" FROM " + AppDBConstants.TABLE_PRODUCT
                + " WHERE "+AppDBConstants.KEY_PRODUCT_MACHINE_CATEGORY+" = ?";

        // The category is bound as an argument; its name text is what the caller passes on from a
        // getPOJOProductCategory entry.
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(id)});
        Log.e("Query====",Query);
        if (cursor.moveToFirst()) {
            do {
                ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_PRODUCT_SUB_CATEGORY)));
                pojoTitles1.setName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_PRODUCT_SUB_CATEGORY)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }
    /**
     * Index 0 is a Select placeholder with id 0, followed by the sales industry list.
     */
    public ArrayList<POJOListOfIndustry> getPOJOListOfIndustry()
    {
        ArrayList<POJOListOfIndustry> arrayListObject = new ArrayList<POJOListOfIndustry>();
        SQLiteDatabase db = this.getWritableDatabase();
        POJOListOfIndustry pojoTitles1 = new POJOListOfIndustry();
        pojoTitles1.setListOfIndustryId(0);
        pojoTitles1.setListOfIndustryName("Select");
        arrayListObject.add(pojoTitles1);
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_INDUSTRY;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                POJOListOfIndustry pojoTitles = new POJOListOfIndustry();
                pojoTitles.setListOfIndustryId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_INDUSTRY_ID)));
                pojoTitles.setListOfIndustryName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_INDUSTRY_NAME)));
                arrayListObject.add(pojoTitles);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }

    /**
     * Index 0 is a Select placeholder with id 0, followed by every enquiry source.
     */
    public ArrayList<POJOSourceOfEnquiry> getPOJOSourceOfEnquiry()
    {
        ArrayList<POJOSourceOfEnquiry> arrayListObject = new ArrayList<POJOSourceOfEnquiry>();
        SQLiteDatabase db = this.getWritableDatabase();
        POJOSourceOfEnquiry pojoTitles1 = new POJOSourceOfEnquiry();
        pojoTitles1.setSourceOfEnquiryId(0);
        pojoTitles1.setSourceOfEnquiryName("Select");
        arrayListObject.add(pojoTitles1);
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_SOURCE_OF_ENQUIRY;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                POJOSourceOfEnquiry pojoTitles = new POJOSourceOfEnquiry();
                pojoTitles.setSourceOfEnquiryId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_SOURCE_OF_ENQUIRY_ID)));
                pojoTitles.setSourceOfEnquiryName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_SOURCE_OF_ENQUIRY_NAME)));
                arrayListObject.add(pojoTitles);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }
    /**
     * Returns the Select placeholder followed by the lead stages whose group equals groupName.
     */
    public ArrayList<POJOStageOfLead> getPOJOStageOfLead(String groupName)
    {
        ArrayList<POJOStageOfLead> arrayListObject = new ArrayList<POJOStageOfLead>();
        SQLiteDatabase db = this.getWritableDatabase();
        POJOStageOfLead pojoTitles1 = new POJOStageOfLead();
        pojoTitles1.setStageOfLeadId(0);
        pojoTitles1.setStageOfLeadName("Select");
        // The placeholder gets empty strings for days, group, percentage and step, so reading
        // those fields on index 0 gives empty text rather than null.
        pojoTitles1.setDays("");
        pojoTitles1.setGroup("");
        pojoTitles1.setPercentage("");
        pojoTitles1.setStepId("");
        arrayListObject.add(pojoTitles1);
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_STAGE_OF_LEAD+" WHERE "+AppDBConstants.KEY_STAGE_OF_LEAD_GROUP +" = ?";
        Log.e("Query==",Query);
        // The group name is bound as an argument; a group with no stages still returns the
        // one-item list.
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(groupName)});
        if (cursor.moveToFirst()) {
            do {
                POJOStageOfLead pojoTitles = new POJOStageOfLead();
                pojoTitles.setStageOfLeadId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_STAGE_OF_LEAD_ID)));
                pojoTitles.setStageOfLeadName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_STAGE_OF_LEAD_NAME)));
                pojoTitles.setDays(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_STAGE_OF_LEAD_DAYS)));
                pojoTitles.setGroup(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_STAGE_OF_LEAD_GROUP)));
                pojoTitles.setPercentage(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_STAGE_OF_LEAD_PERCENTAGE)));
                pojoTitles.setStepId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_STAGE_OF_LEAD_STEP_ID)));
                arrayListObject.add(pojoTitles);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }
    /**
     * Index 0 is a Select placeholder with id 0, followed by every type of person.
     */
    public ArrayList<POJOTypeOfPerson> getPOJOTypeOfPerson()
    {
        ArrayList<POJOTypeOfPerson> arrayListObject = new ArrayList<POJOTypeOfPerson>();
        SQLiteDatabase db = this.getWritableDatabase();
        POJOTypeOfPerson pojoTitles1 = new POJOTypeOfPerson();
        pojoTitles1.setTypeOfPersonId(0);
        pojoTitles1.setTypeOfPersonName("Select");

        arrayListObject.add(pojoTitles1);
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_TYPE_OF_PERSON;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                POJOTypeOfPerson pojoTitles = new POJOTypeOfPerson();
                pojoTitles.setTypeOfPersonId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_TYPE_OF_PERSON_ID)));
                pojoTitles.setTypeOfPersonName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_TYPE_OF_PERSON_NAME)));
                arrayListObject.add(pojoTitles);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }
    /**
     * Search dialog entries for competitors; the id is the competitor id that
     * getPOJOListOfCompetitorModel expects.
     */
    public ArrayList<ListSearchDialogPOJO> getPOJOListOfCompetitorName()
    {
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<ListSearchDialogPOJO>();
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_COMPETITOR_NAME;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_COMPETITOR_NAME_ID)));
                pojoTitles1.setName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_COMPETITOR_NAME_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }
    /**
     * Returns the models of one competitor: the model id becomes the dialog id and the stored name
     * column the label.
     */
    public ArrayList<ListSearchDialogPOJO> getPOJOListOfCompetitorModel(String id)
    {
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<ListSearchDialogPOJO>();
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * " +" FROM " + AppDBConstants.TABLE_COMPETITOR_MODEL+ " WHERE "+AppDBConstants.KEY_COMPETITOR_MODEL_COMPETITOR_ID+" = ?" ;
        Log.e("=Query===",Query);
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_COMPETITOR_MODEL_MODEL_ID)));
                pojoTitles1.setName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_COMPETITOR_MODEL_COMPETITOR_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }
    /**
     * Search dialog entries for closed-lead reasons, with the reason id and label.
     */
    public ArrayList<ListSearchDialogPOJO> getPOJOListOfClosedReason()
    {
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<ListSearchDialogPOJO>();
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_REASON;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_REASON_ID)));
                pojoTitles1.setName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_REASON_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayListObject;
    }
    /**
     * Deletes the stored sales leads whose lead id equals id; the int is quoted in the statement.
     */
    public void delete_lead_row(int id) {

        String query = " DELETE FROM " + AppDBConstants.TABLE_LIST_OF_SALES_LEAD + " WHERE "
                + AppDBConstants.KEY_LIST_OF_SALES_LEAD_ID + " = '"+id+"'";
        SQLiteDatabase db = this.getWritableDatabase();
        // Assigns the shared cursor field; rawQuery only prepares the DELETE.
        cursor = db.rawQuery(query, null);
        // moveToFirst steps the cursor and so performs the DELETE; a DELETE returns no rows, so
        // the condition is false.
        if (cursor.moveToFirst())
        {
            cursor.close();
        }
        db.close();
    }
    /**
     * Empties the named table and then closes the helper's connection. The table name is
     * concatenated as the caller passes it.
     */
    public void deleteIndividualTable(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + table);
        db.close();
    }
    public void insertListOfDSEDashboard(ArrayList<POJOListOfDSEDashboard> pojoArrayList)
    {
        Log.e("===","LIST_OF_DSE_DASHBOARD");
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();

            // Twenty-two columns and twenty-two placeholders, in the order the binds below follow.
            String sql = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + "(" +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_CREATED_BY + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_CREATED_DATE + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_DISTRICT + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_MOBILE_NO + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_NAME + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_PRODUCT + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_SYSTEM_CREATION_STATUS + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_TEHSIL + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_CITY + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_LAST_UPDATED_DATE + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_MACHINE_CATEGORY + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_MACHINE_SUB_CATEGORY + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_NEXT_FOLLOW_UP_DATE + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_VILLAGE + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_DEALER_NAME + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_ZONE + "," +
                    AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_DSE_NAME
                    + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";


            SQLiteStatement insert = db.compileStatement(sql);
            for (int i = 0; i < pojoArrayList.size(); i++) {
                // Every field is bound directly with no string prefix, so each getter must return
                // a non-null string or the loop stops at that row.
                insert.bindString(1, pojoArrayList.get(i).getCreatedBy() );
                insert.bindString(2, pojoArrayList.get(i).getCreationDate() );
                insert.bindString(3, pojoArrayList.get(i).getDistrict() );
                insert.bindString(4, pojoArrayList.get(i).getMobileNo() );
                insert.bindString(5, pojoArrayList.get(i).getName() );
                insert.bindString(6, pojoArrayList.get(i).getOpportunityStatus() );
                insert.bindString(7, pojoArrayList.get(i).getProduct() );
                insert.bindString(8, pojoArrayList.get(i).getStageOfLead() );
                insert.bindString(9, pojoArrayList.get(i).getStatus() );

                insert.bindString(10, pojoArrayList.get(i).getSystemCreationStatus() );
                insert.bindString(11, pojoArrayList.get(i).getTehsil());
                insert.bindString(12, pojoArrayList.get(i).getCity());
                insert.bindString(13, pojoArrayList.get(i).getLastUpdatedDate());
                insert.bindString(14, pojoArrayList.get(i).getOpportunityStatusId());
                insert.bindString(15, pojoArrayList.get(i).getStageOfLeadId());
                insert.bindString(16, pojoArrayList.get(i).getMachineCategory());
                insert.bindString(17, pojoArrayList.get(i).getMachineSubCategory());
                insert.bindString(18, pojoArrayList.get(i).getNextFollowUpDate());

                insert.bindString(19, pojoArrayList.get(i).getVillage());
                insert.bindString(20, pojoArrayList.get(i).getDealerName());
                insert.bindString(21, pojoArrayList.get(i).getZone());
                insert.bindString(22, pojoArrayList.get(i).getDSEName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Java still runs the finally block after this return, so the transaction is ended and
            // the connection closed either way.
            return;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }
    }


    /**
     * Reads the DSE dashboard rows matching the given status filter and column selection,
     * and maps each row onto a POJOListOfDSEDashboard.
     */
    public ArrayList<POJOListOfDSEDashboard> getPOJOListOfDSEDashboard(String id,Boolean search, String column) {
        ArrayList<POJOListOfDSEDashboard> arrayListObject = null;
        // Every failure below is caught here and printed, never thrown to the caller. This
        // includes a null column, a null search, or a null id when search is false.
        try {

            // The list is created before any query work, so the method returns a list even when a
            // later step throws; that list holds whatever rows were mapped before the failure.
            arrayListObject = new ArrayList<POJOListOfDSEDashboard>();

            SQLiteDatabase db = this.getWritableDatabase();
            String Query="";
            int idd ;

            // the status value is placed inside quoted SQL literals
            if (id != null)
                id = id.replace("'", "''");

            Log.e("column====",column);
            // column "0": status filter only; "1".."6": stage of lead with open opportunities;
            // "7".."10": opportunity status
            if (column.equals("0")){
                // Unboxing a null search throws. When search is true, id plays no part in the query,
                // so for column "0" every row of the table is returned.
                if (search != false)
                    Query="SELECT * FROM "+AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD;
                else {
                    // Example: with search false and column "0", id "Last7Days" gives WHERE
                    // (status = 'Last7Days' or status = 'Last3Days'), so the seven-day filter also
                    // takes the three-day rows. Next7Days widens to Next3Days the same way, and
                    // any other id is matched exactly.
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days')";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days')";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "'";
                }  }
            else if (column.equals("1")) {
                // For columns "1" to "6" the stage of lead id equals the column number, and the
                // opportunity status id must be 0 or 2. Example: column "3" with search true gives
                // WHERE stage of lead id = '3' and opportunity status id in (0,2).
                idd = 1;
                if (search != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2) ";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                } }
            else if (column.equals("2")) {
                idd = 2;
                if (search != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2) ";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                } }
            else if (column.equals("3")) {
                idd = 3;
                if (search != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2) ";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                } }
            else if (column.equals("4")) {
                idd = 4;
                if (search != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2) ";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                } }else if (column.equals("5")) {
                idd = 5;
                if (search != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2) ";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                } }else if (column.equals("6")) {
                idd = 6;
                if (search != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2) ";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                } }else if (column.equals("7")) {
                // Columns "7" to "10" filter on opportunity status id instead of stage: "7" and
                // "8" use 1, "9" uses 3 and "10" uses 4.
                idd = 1;
                if (search != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                } }else if (column.equals("8")) {
                idd = 1;
                if (search != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                } }else if (column.equals("9")) {
                idd = 3;
                if (search != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                } }else if (column.equals("10")) {
                idd = 4;
                if (search != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                } }

            Log.e("===",Query);

            // If column matched none of "0" to "10", Query is still the empty string at this
            // point.
            Cursor cursor = db.rawQuery(Query, null);

            if (cursor.moveToFirst()) {

                do {
                    POJOListOfDSEDashboard pojoTitles1 = new POJOListOfDSEDashboard();

                    // All twenty-two fields are read as strings in the same order they were
                    // inserted.
                    pojoTitles1.setCreatedBy(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_CREATED_BY)));
                    pojoTitles1.setCreationDate(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_CREATED_DATE)));
                    pojoTitles1.setDistrict(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_DISTRICT)));
                    pojoTitles1.setMobileNo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_MOBILE_NO)));
                    pojoTitles1.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_NAME)));
                    pojoTitles1.setOpportunityStatus(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS)));
                    pojoTitles1.setProduct(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_PRODUCT)));
                    pojoTitles1.setStageOfLead(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD)));
                    pojoTitles1.setStatus(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS)));
                    pojoTitles1.setSystemCreationStatus(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_SYSTEM_CREATION_STATUS)));
                    pojoTitles1.setTehsil(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_TEHSIL)));
                    pojoTitles1.setCity(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_CITY)));
                    pojoTitles1.setLastUpdatedDate(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_LAST_UPDATED_DATE)));
                    pojoTitles1.setOpportunityStatusId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID)));
                    pojoTitles1.setStageOfLeadId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID)));
                    pojoTitles1.setMachineCategory(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_MACHINE_CATEGORY)));
                    pojoTitles1.setMachineSubCategory(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_MACHINE_SUB_CATEGORY)));
                    pojoTitles1.setNextFollowUpDate(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_NEXT_FOLLOW_UP_DATE)));
                    pojoTitles1.setVillage(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_VILLAGE)));
                    pojoTitles1.setDealerName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_DEALER_NAME)));
                    pojoTitles1.setZone(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_ZONE)));
                    pojoTitles1.setDSEName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_DSE_NAME)));
                    arrayListObject.add(pojoTitles1);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();

        } catch (Exception ex) {

            ex.printStackTrace();

        }
        return arrayListObject;
    }




    /**
     * Builds the list of DSE dashboard entries from the local database, choosing the WHERE
     * clause by column index and by the requested status or time window.
     */
    public ArrayList<POJOListOfDSEDashboard> getPOJOListOfDSEDashboardHL(String id, Boolean search, String column) {

        ArrayList<POJOListOfDSEDashboard> arrayListObject = null;

        try {
            arrayListObject = new ArrayList<POJOListOfDSEDashboard>();
            SQLiteDatabase db = getWritableDatabase();
            String Query = "";

            Log.e("column====", column);

            // Escape quotes so the status value stays inside its SQL string literal
            if (id != null) {
                id = id.replace("'", "''");
            }

            if (column.equals("0")){

                // When search is true, id is never read, so a null id is accepted on this path.
                // Column "0" then returns every row, and other columns return only their stage or
                // opportunity filter with no status or time window. When search is false, a null
                // id throws at the equals call below; the catch swallows it and an empty list is
                // returned. A null search throws on unboxing and ends the same way.
                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD;
                }else{
                    // Example: with search false and column "0", id "Next7Days" gives WHERE
                    // (status = 'Next7Days' or status = 'Next3Days'); an id such as "Today" is
                    // matched exactly.
                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days')";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days')";
                    }else {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "'";
                    }
                }
            }else if (column.equals("1")){

                // In this HL variant the stage id is the column number plus seven: columns "1" to
                // "11" map to stage ids 8 to 18. Example: column "4" selects stage 11 with
                // opportunity status id 0 or 2.
                int idd=8;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2) " ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }
                }
            }else if (column.equals("2")){

                int idd=9;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2) " ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }
                }
            }else if (column.equals("3")){

                int idd=10;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2) " ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }
                }
            }else if (column.equals("4")){

                int idd=11;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2) " ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }
                }
            }else if (column.equals("5")){

                int idd=12;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2) " ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }
                }
            }else if (column.equals("6")){

                int idd=13;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2) " ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }
                }
            }else if (column.equals("7")){

                int idd=14;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2) " ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }
                }
            }else if (column.equals("8")){

                int idd=15;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2) " ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }
                }
            }else if (column.equals("9")){

                int idd=16;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2) " ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }
                }
            }else if (column.equals("10")){

                int idd=17;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2) " ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }
                }
            }else if (column.equals("11")){

                int idd=18;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2) " ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID +" in (0,2)";
                    }
                }
            }else if (column.equals("12")){

                // Columns "12" to "15" filter on opportunity status id alone: "12" and "13" use 1,
                // "14" uses 3 and "15" uses 4.
                int idd=1;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'" ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    }
                }
            }else if (column.equals("13")){

                int idd=1;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'" ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    }
                }
            }else if (column.equals("14")){

                int idd=3;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'" ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    }
                }
            }else if (column.equals("15")){

                int idd=4;

                if (search){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'" ;
                }else{

                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";

                    }else if (id.equals("Next7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    }else{
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and " + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    }
                }
            }


            Log.e("===", Query);


            // If column matched none of "0" to "15", the query string is still empty here.
            Cursor cursor = db.rawQuery(Query, null);

            if (cursor.moveToFirst()) {

                do {
                    // Rows are mapped onto the same POJO as the plain DSE dashboard, since both
                    // read the same table.
                    POJOListOfDSEDashboard pojoTitles = new POJOListOfDSEDashboard();

                    pojoTitles.setCreatedBy(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_CREATED_BY)));
                    pojoTitles.setCreationDate(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_CREATED_DATE)));
                    pojoTitles.setDistrict(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_DISTRICT)));
                    pojoTitles.setMobileNo(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_MOBILE_NO)));
                    pojoTitles.setName(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_NAME)));
                    pojoTitles.setOpportunityStatus(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS)));
                    pojoTitles.setProduct(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_PRODUCT)));
                    pojoTitles.setStageOfLead(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD)));
                    pojoTitles.setStatus(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_STATUS)));
                    pojoTitles.setSystemCreationStatus(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_SYSTEM_CREATION_STATUS)));
                    pojoTitles.setTehsil(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_TEHSIL)));
                    pojoTitles.setCity(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_CITY)));
                    pojoTitles.setLastUpdatedDate(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_LAST_UPDATED_DATE)));
                    pojoTitles.setOpportunityStatusId(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID)));
                    pojoTitles.setStageOfLeadId(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID)));
                    pojoTitles.setMachineCategory(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_MACHINE_CATEGORY)));
                    pojoTitles.setMachineSubCategory(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_MACHINE_SUB_CATEGORY)));
                    pojoTitles.setNextFollowUpDate(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_NEXT_FOLLOW_UP_DATE)));
                    pojoTitles.setVillage(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_VILLAGE)));
                    pojoTitles.setDealerName(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_DEALER_NAME)));
                    pojoTitles.setZone(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_ZONE)));
                    pojoTitles.setDSEName(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_DSE_NAME)));

                    arrayListObject.add(pojoTitles);

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arrayListObject;

    }



    /*
      List of DSM Dashboard
     */

    public void insertListOfDSMDashboard(ArrayList<POJOListOfDSMDashboard> pojoArrayList) {
        SQLiteDatabase db = null;
        Log.e("===", "LIST_OF_DSM_DASHBOARD");
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            // Thirteen count columns per DSE: cold, warm, hot, quotation invoice, order with MM,
            // financier DO, invoice, open, won, lost and closed, after the DSE id and name.
            String sql = "INSERT INTO " + TABLE_LIST_OF_DSM_DASHBOARD + "(" + KEY_LIST_OF_DSM_DASHBOARD_DSE_ID + "," +
                    KEY_LIST_OF_DSM_DASHBOARD_DSE_NAME + "," + KEY_LIST_OF_DSM_DASHBOARD_COLD + "," + KEY_LIST_OF_DSM_DASHBOARD_WARM
                    + "," + KEY_LIST_OF_DSM_DASHBOARD_HOT + "," + KEY_LIST_OF_DSM_DASHBOARD_QUOTATION_INVOICE + ","
                    + KEY_LIST_OF_DSM_DASHBOARD_ORDER_WITH_MM + "," + KEY_LIST_OF_DSM_DASHBOARD_FINANCIER_DO + "," + KEY_LIST_OF_DSM_DASHBOARD_INVOICE +
                    "," + KEY_LIST_OF_DSM_DASHBOARD_OPEN + "," + KEY_LIST_OF_DSM_DASHBOARD_WON + "," + KEY_LIST_OF_DSM_DASHBOARD_LOST +
                    "," + KEY_LIST_OF_DSM_DASHBOARD_CLOSED + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
            SQLiteStatement insert = db.compileStatement(sql);

            for (int i = 0; i < pojoArrayList.size(); i++) {
                // All thirteen values are bound as strings, so every count getter must return
                // non-null text.
                insert.bindString(1, pojoArrayList.get(i).getDseId());
                insert.bindString(2, pojoArrayList.get(i).getDseName());
                insert.bindString(3, pojoArrayList.get(i).getColdLead());
                insert.bindString(4, pojoArrayList.get(i).getWarmLead());
                insert.bindString(5, pojoArrayList.get(i).getHotLead());
                insert.bindString(6, pojoArrayList.get(i).getQuotationInvoice());
                insert.bindString(7, pojoArrayList.get(i).getOrderWithMM());
                insert.bindString(8, pojoArrayList.get(i).getFinancierDo());
                insert.bindString(9, pojoArrayList.get(i).getInvoice());
                insert.bindString(10, pojoArrayList.get(i).getOpen());
                insert.bindString(11, pojoArrayList.get(i).getWon());
                insert.bindString(12, pojoArrayList.get(i).getLost());
                insert.bindString(13, pojoArrayList.get(i).getClosed());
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
        return;
    }

    public ArrayList<POJOListOfDSMDashboard> getPOJOListOfDSMDashboard(String column) {

        ArrayList<POJOListOfDSMDashboard> arrayListObject = null;
        POJOListOfDSMDashboard pojoTitles = null;
        try {
            arrayListObject = new ArrayList<POJOListOfDSMDashboard>();
            SQLiteDatabase db = this.getWritableDatabase();
            String Query = "";
            // Column codes: "0" returns every row, and "1" to "10" keep rows whose cold, warm,
            // hot, quotation invoice, order with MM, financier DO, open, won, lost or closed value
            // is not '0'. The invoice column has no code.
            if (column.equals("0")) {
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD;
            } else if (column.equals("1")) {
                // The test is a comparison against the text '0', and the counts were bound as
                // text, so a stored empty string also passes.
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD + " WHERE " + KEY_LIST_OF_DSM_DASHBOARD_COLD + " != '0'";
            } else if (column.equals("2")) {
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD + " WHERE " + KEY_LIST_OF_DSM_DASHBOARD_WARM + " != '0'";
            } else if (column.equals("3")) {
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD + " WHERE " + KEY_LIST_OF_DSM_DASHBOARD_HOT + " != '0'";
            } else if (column.equals("4")) {
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD + " WHERE " + KEY_LIST_OF_DSM_DASHBOARD_QUOTATION_INVOICE + " != '0'";
            } else if (column.equals("5")) {
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD + " WHERE " + KEY_LIST_OF_DSM_DASHBOARD_ORDER_WITH_MM + " != '0'";
            } else if (column.equals("6")) {
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD + " WHERE " + KEY_LIST_OF_DSM_DASHBOARD_FINANCIER_DO + " != '0'";
            } else if (column.equals("7")) {
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD + " WHERE " + KEY_LIST_OF_DSM_DASHBOARD_OPEN + " != '0'";
            } else if (column.equals("8")) {
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD + " WHERE " + KEY_LIST_OF_DSM_DASHBOARD_WON + " != '0'";
            } else if (column.equals("9")) {
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD + " WHERE " + KEY_LIST_OF_DSM_DASHBOARD_LOST + " != '0'";
            } else if (column.equals("10")) {
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD + " WHERE " + KEY_LIST_OF_DSM_DASHBOARD_CLOSED + " != '0'";

            }
            Log.e("Query====", Query);
            // A column code outside "0" to "10" leaves Query as the empty string here.
            Cursor cursor = db.rawQuery(Query, null);
            if (cursor.moveToFirst()) {
                do {

                    pojoTitles = new POJOListOfDSMDashboard();

                    pojoTitles.setDseId(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_DSE_ID)));
                    pojoTitles.setDseName(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_DSE_NAME)));
                    pojoTitles.setColdLead(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_COLD)));
                    pojoTitles.setWarmLead(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_WARM)));
                    pojoTitles.setHotLead(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_HOT)));
                    pojoTitles.setQuotationInvoice(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_QUOTATION_INVOICE)));
                    pojoTitles.setOrderWithMM(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_ORDER_WITH_MM)));
                    pojoTitles.setFinancierDo(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_FINANCIER_DO)));
                    pojoTitles.setInvoice(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_INVOICE)));
                    pojoTitles.setOpen(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_OPEN)));
                    pojoTitles.setWon(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_WON)));
                    pojoTitles.setLost(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_LOST)));
                    pojoTitles.setClosed(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSM_DASHBOARD_CLOSED)));

                    arrayListObject.add(pojoTitles);

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayListObject;
    }

    /*
     List of RPM  Dashboard
    */

    public void insertListOfRPMDashboard(ArrayList<POJOListOfDSMDashboard> pojoArrayList) {
        SQLiteDatabase db = null;
        Log.e("===", "LIST_OF_RPM_DASHBOARD");
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            // Twelve columns, the DSM dashboard set without the open count, matched by twelve
            // placeholders.
            String sql = "INSERT INTO " + TABLE_LIST_OF_RPM_DASHBOARD + "(" + KEY_LIST_OF_RPM_DASHBOARD_DSE_ID + "," +
                    KEY_LIST_OF_RPM_DASHBOARD_DSE_NAME + "," + KEY_LIST_OF_RPM_DASHBOARD_COLD + "," + KEY_LIST_OF_RPM_DASHBOARD_WARM
                    + "," + KEY_LIST_OF_RPM_DASHBOARD_HOT + "," + KEY_LIST_OF_RPM_DASHBOARD_QUOTATION_INVOICE + ","
                    + KEY_LIST_OF_RPM_DASHBOARD_ORDER_WITH_MM + "," + KEY_LIST_OF_RPM_DASHBOARD_FINANCIER_DO + "," + KEY_LIST_OF_RPM_DASHBOARD_INVOICE +
                    "," + KEY_LIST_OF_RPM_DASHBOARD_WON + "," + KEY_LIST_OF_RPM_DASHBOARD_LOST +
                    "," + KEY_LIST_OF_RPM_DASHBOARD_CLOSED + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
            SQLiteStatement insert = db.compileStatement(sql);

            for (int i = 0; i < pojoArrayList.size(); i++) {
                // Reuses POJOListOfDSMDashboard; its open value is never stored here.
                insert.bindString(1, pojoArrayList.get(i).getDseId());
                insert.bindString(2, pojoArrayList.get(i).getDseName());
                insert.bindString(3, pojoArrayList.get(i).getColdLead());
                insert.bindString(4, pojoArrayList.get(i).getWarmLead());
                insert.bindString(5, pojoArrayList.get(i).getHotLead());
                insert.bindString(6, pojoArrayList.get(i).getQuotationInvoice());
                insert.bindString(7, pojoArrayList.get(i).getOrderWithMM());
                insert.bindString(8, pojoArrayList.get(i).getFinancierDo());
                insert.bindString(9, pojoArrayList.get(i).getInvoice());
                insert.bindString(10, pojoArrayList.get(i).getWon());
                insert.bindString(11, pojoArrayList.get(i).getLost());
                insert.bindString(12, pojoArrayList.get(i).getClosed());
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
        return;
    }

    public ArrayList<POJOListOfDSMDashboard> getPOJOListOfRPMDashboard() {

        ArrayList<POJOListOfDSMDashboard> arrayListObject = null;
        POJOListOfDSMDashboard pojoTitles = null;
        try {
            arrayListObject = new ArrayList<POJOListOfDSMDashboard>();
            SQLiteDatabase db = this.getWritableDatabase();
            String Query = "";

            // Always reads the whole RPM table, with no column filter, unlike the DSM version.
            Query = "SELECT * FROM " + TABLE_LIST_OF_RPM_DASHBOARD;
            Cursor cursor = db.rawQuery(Query, null);
            if (cursor.moveToFirst()) {
                do {

                    pojoTitles = new POJOListOfDSMDashboard();

                    // The open field of each POJO stays unset because the RPM table has no open
                    // column.
                    pojoTitles.setDseId(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_DSE_ID)));
                    pojoTitles.setDseName(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_DSE_NAME)));
                    pojoTitles.setColdLead(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_COLD)));
                    pojoTitles.setWarmLead(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_WARM)));
                    pojoTitles.setHotLead(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_HOT)));
                    pojoTitles.setQuotationInvoice(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_QUOTATION_INVOICE)));
                    pojoTitles.setOrderWithMM(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_ORDER_WITH_MM)));
                    pojoTitles.setFinancierDo(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_FINANCIER_DO)));
                    pojoTitles.setInvoice(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_INVOICE)));
                    pojoTitles.setWon(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_WON)));
                    pojoTitles.setLost(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_LOST)));
                    pojoTitles.setClosed(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_RPM_DASHBOARD_CLOSED)));

                    arrayListObject.add(pojoTitles);

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayListObject;
    }

    /*
   List of RPM  Dashboard HL
   */

    public void insertListOfRPMDashboardHL(ArrayList<POJOListOfDSMDashboardHL> pojoArrayList) {
        SQLiteDatabase db = null;
        Log.e("===", "LIST_OF_RPM_DASHBOARD_HL");
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            // Sixteen columns: DSE id and name followed by fourteen stage counts from product
            // through closed.
            String sql = "INSERT INTO " + TABLE_LIST_OF_RPM_DASHBOARD_HL + "(" + KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_ID + "," +
                    KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_NAME + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_QUOTATION
                    + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT_FINALIZATION + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_PRICE + ","
                    + KEY_LIST_OF_RPM_DASHBOARD_HL_ORDER + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_FINANCIER + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_CIVIL +
                    "," + KEY_LIST_OF_RPM_DASHBOARD_HL_DO + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_MARGIN + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_INVOICE +
                    "," + KEY_LIST_OF_RPM_DASHBOARD_HL_INSTALLATION + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_WON + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_LOST +
                    "," + KEY_LIST_OF_RPM_DASHBOARD_HL_CLOSED + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            SQLiteStatement insert = db.compileStatement(sql);

            for (int i = 0; i < pojoArrayList.size(); i++) {
                // Every value is bound directly and must be non-null; the POJO's doo value goes
                // into the DO column.
                insert.bindString(1, pojoArrayList.get(i).getDseId());
                insert.bindString(2, pojoArrayList.get(i).getDseName());
                insert.bindString(3, pojoArrayList.get(i).getProduct());
                insert.bindString(4, pojoArrayList.get(i).getQuotation());
                insert.bindString(5, pojoArrayList.get(i).getProduct_finalization());
                insert.bindString(6, pojoArrayList.get(i).getPrice());
                insert.bindString(7, pojoArrayList.get(i).getOrder());
                insert.bindString(8, pojoArrayList.get(i).getFinancier());
                insert.bindString(9, pojoArrayList.get(i).getCivil());
                insert.bindString(10, pojoArrayList.get(i).getDoo());
                insert.bindString(11, pojoArrayList.get(i).getMargin());
                insert.bindString(12, pojoArrayList.get(i).getInvoice());
                insert.bindString(13, pojoArrayList.get(i).getInstallation());
                insert.bindString(14, pojoArrayList.get(i).getWon());
                insert.bindString(15, pojoArrayList.get(i).getLost());
                insert.bindString(16, pojoArrayList.get(i).getClosed());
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
        return;
    }



	// Reads the locally stored list of RPM HL Dashboard rows
	public ArrayList<POJOListOfDSMDashboardHL> getPOJOListOfRPMDashboardHL() {
		// The cursor is local, so this method does not touch the shared cursor field.
		Cursor cursor;
		ArrayList<POJOListOfDSMDashboardHL> arrayListObject = null;
		try {
			// The list exists before the query, so on an exception the caller gets whatever rows
			// were added, not null.
			arrayListObject = new ArrayList<>();
			SQLiteDatabase db = this.getWritableDatabase();
			String Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_RPM_DASHBOARD_HL;
			cursor = db.rawQuery(Query, null);
			if (cursor.moveToFirst()) {
				do {
					POJOListOfDSMDashboardHL pojoTitles = new POJOListOfDSMDashboardHL();
					pojoTitles.setDseId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_ID)));
					pojoTitles.setDseName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_NAME)));
					pojoTitles.setProduct(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT)));
					pojoTitles.setQuotation(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_QUOTATION)));
					pojoTitles.setProduct_finalization(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT_FINALIZATION)));
					pojoTitles.setPrice(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_PRICE)));
					pojoTitles.setOrder(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_ORDER)));
					pojoTitles.setFinancier(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_FINANCIER)));
					pojoTitles.setCivil(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_CIVIL)));
					pojoTitles.setDoo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_DO)));
					pojoTitles.setMargin(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_MARGIN)));
					pojoTitles.setInvoice(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_INVOICE)));
					pojoTitles.setInstallation(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_INSTALLATION)));
					pojoTitles.setWon(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_WON)));
					pojoTitles.setLost(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_LOST)));
					pojoTitles.setClosed(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_RPM_DASHBOARD_HL_CLOSED)));
					arrayListObject.add(pojoTitles);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayListObject;
	}

	public void insertListOfDSMDashboardHL(ArrayList<POJOListOfDSMDashboardHL> pojoArrayList) {
		Log.e("===", "LIST_OF_DSM_DASHBOARD_HL");
		SQLiteDatabase db = null;
		try {
			db = this.getWritableDatabase();
			db.beginTransaction();
			// Same sixteen columns as the RPM HL table, in the same order, for the DSM HL table.
			String sql = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + "("
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_DSE_ID + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_DSE_NAME + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_QUOTATION + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT_FINALIZATION + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_PRICE + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_ORDER + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_FINANCIER + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_CIVIL + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_DO + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_MARGIN + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_INVOICE + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_INSTALLATION + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_WON + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_LOST + ","
					+ AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_CLOSED + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

			SQLiteStatement insert = db.compileStatement(sql);
			for (int i = 0; i < pojoArrayList.size(); i++) {
				// Binds follow the column list one-to-one; position 10 takes getDoo for the DO
				// column.
				insert.bindString(1, pojoArrayList.get(i).getDseId());
				insert.bindString(2, pojoArrayList.get(i).getDseName());
				insert.bindString(3, pojoArrayList.get(i).getProduct());
				insert.bindString(4, pojoArrayList.get(i).getQuotation());
				insert.bindString(5, pojoArrayList.get(i).getProduct_finalization());
				insert.bindString(6, pojoArrayList.get(i).getPrice());
				insert.bindString(7, pojoArrayList.get(i).getOrder());
				insert.bindString(8, pojoArrayList.get(i).getFinancier());
				insert.bindString(9, pojoArrayList.get(i).getCivil());
				insert.bindString(10, pojoArrayList.get(i).getDoo());
				insert.bindString(11, pojoArrayList.get(i).getMargin());
				insert.bindString(12, pojoArrayList.get(i).getInvoice());
				insert.bindString(13, pojoArrayList.get(i).getInstallation());
				insert.bindString(14, pojoArrayList.get(i).getWon());
				insert.bindString(15, pojoArrayList.get(i).getLost());
				insert.bindString(16, pojoArrayList.get(i).getClosed());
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

	// Reads the locally stored list of DSM HL Dashboard rows; "column" picks the
	// column that must be non-zero ("0" returns every row)
	public ArrayList<POJOListOfDSMDashboardHL> getPOJOListOfDSMDashboardHL(String column) {
		Cursor cursor;
		ArrayList<POJOListOfDSMDashboardHL> arrayListObject = null;
		try {
			arrayListObject = new ArrayList<>();
			SQLiteDatabase db = this.getWritableDatabase();
			String Query = "";
			// Codes "1" to "11" map to product, quotation, product finalization, price, order,
			// financier, civil, DO, margin, invoice and installation; "12" and "13" test the won
			// column, "14" lost and "15" closed.
			if (column.equals("0")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL;
			} else if (column.equals("1")) {
				// As with the DSM dashboard, the test is against the text '0', so an empty stored
				// value still passes.
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT + " != '0'";
			} else if (column.equals("2")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_QUOTATION + " != '0'";
			} else if (column.equals("3")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT_FINALIZATION + " != '0'";
			} else if (column.equals("4")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_PRICE + " != '0'";
			} else if (column.equals("5")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_ORDER + " != '0'";
			} else if (column.equals("6")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_FINANCIER + " != '0'";
			} else if (column.equals("7")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_CIVIL + " != '0'";
			} else if (column.equals("8")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_DO + " != '0'";
			} else if (column.equals("9")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_MARGIN + " != '0'";
			} else if (column.equals("10")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_INVOICE + " != '0'";
			} else if (column.equals("11")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_INSTALLATION + " != '0'";
			} else if (column.equals("12")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_WON + " != '0'";
			} else if (column.equals("13")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_WON + " != '0'";
			} else if (column.equals("14")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_LOST + " != '0'";
			} else if (column.equals("15")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL + " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_CLOSED + " != '0'";
			}

			Log.e("Query====", Query);
			// A code outside "0" to "15" leaves Query as the empty string here.
			cursor = db.rawQuery(Query, null);
			if (cursor.moveToFirst()) {
				do {
					POJOListOfDSMDashboardHL pojoTitles = new POJOListOfDSMDashboardHL();
					pojoTitles.setDseId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_DSE_ID)));
					pojoTitles.setDseName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_DSE_NAME)));
					pojoTitles.setProduct(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT)));
					pojoTitles.setQuotation(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_QUOTATION)));
					pojoTitles.setProduct_finalization(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT_FINALIZATION)));
					pojoTitles.setPrice(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_PRICE)));
					pojoTitles.setOrder(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_ORDER)));
					pojoTitles.setFinancier(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_FINANCIER)));
					pojoTitles.setCivil(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_CIVIL)));
					pojoTitles.setDoo(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_DO)));
					pojoTitles.setMargin(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_MARGIN)));
					pojoTitles.setInvoice(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_INVOICE)));
					pojoTitles.setInstallation(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_INSTALLATION)));
					pojoTitles.setWon(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_WON)));
					pojoTitles.setLost(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_LOST)));
					pojoTitles.setClosed(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_DSM_DASHBOARD_HL_CLOSED)));
					arrayListObject.add(pojoTitles);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayListObject;
	}

	// Reads the locally stored list of campaigns
	public ArrayList<ListSearchDialogPOJO> getPOJOCampaignList() {
		// Search dialog entries for campaigns, with the campaign id as the dialog id and the
		// campaign name as the label; the stored banner is not read.
		Cursor cursor;
		ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_LIST;
		cursor = db.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				ListSearchDialogPOJO pojoTitles = new ListSearchDialogPOJO();
				pojoTitles.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_LIST_ID)));
				pojoTitles.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_LIST_NAME)));
				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arrayListObject;
	}

	// Reads the locally stored documents of one campaign
	public ArrayList<POJODocView> getPOJODocViewList(String campaignId) {
		// Returns the document rows whose id column equals the argument; name holds the stored
		// document data.
		Cursor cursor;
		ArrayList<POJODocView> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_DOCUMENT_LIST + " WHERE " + AppDBConstants.KEY_CAMPAIGN_DOCUMENT_ID + " = ?";
		// The id is bound as an argument rather than concatenated.
		cursor = db.rawQuery(Query, new String[]{String.valueOf(campaignId)});
		if (cursor.moveToFirst()) {
			do {
				POJODocView pojoTitles = new POJODocView();
				pojoTitles.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_DOCUMENT_ID)));
				pojoTitles.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_DOCUMENT_DATA)));
				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arrayListObject;
	}

	// Reads the locally stored machines of one campaign
	public ArrayList<ListSearchDialogPOJO> getPOJOCampaignMachineList(String campaignId) {
		// Returns the rows whose machine id column equals the argument, with the machine number as
		// the dialog label.
		Cursor cursor;
		ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST + " WHERE " + AppDBConstants.KEY_CAMPAIGN_MACHINE_ID + " = ?";
		cursor = db.rawQuery(Query, new String[]{String.valueOf(campaignId)});
		if (cursor.moveToFirst()) {
			do {
				ListSearchDialogPOJO pojoTitles = new ListSearchDialogPOJO();
				// getInt on the id column, which was bound as text, turns it back into a number
				// for the dialog entry.
				pojoTitles.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_MACHINE_ID)));
				pojoTitles.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_MACHINE_NO)));
				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arrayListObject;
	}


	/**
	 * Returns the questions whose campaign id equals the argument; the campaign id itself is not
	 * copied onto each POJO.
	 */
	public ArrayList<POJOCampaignQuestionList> getPOJOCampaignQuestion(String campaign_id) {
		ArrayList<POJOCampaignQuestionList> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_LIST + " WHERE "
				+ AppDBConstants.KEY_CAMPAIGN_QUESTION_CAMPAIGN_ID + " = ?";
		// The campaign id is bound, so its text is compared as it is stored.
		Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(campaign_id)});
		if (cursor.moveToFirst()) {
			do {
				POJOCampaignQuestionList pojoTitles = new POJOCampaignQuestionList();
				pojoTitles.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_ID)));
				pojoTitles.setQuestion(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_QUESTION)));
				pojoTitles.setQuestionTypeId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_TYPE_ID)));
				pojoTitles.setTLength(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_TLENGTH)));

				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arrayListObject;
	}

	/**
	 * Filters on the campaign id alone and returns every option of that campaign, whatever
	 * question it belongs to.
	 */
	public ArrayList<POJOCampaignQuestionDetails> getPOJOCampaignQuestionDetails(String campaign_id, String question_id) {
		ArrayList<POJOCampaignQuestionDetails> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST + " WHERE "
				+ AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_CAMPAIGN_ID + " = ?";
		Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(campaign_id)});
		if (cursor.moveToFirst()) {
			do {
				POJOCampaignQuestionDetails pojoTitles = new POJOCampaignQuestionDetails();
				pojoTitles.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_ID)));
				pojoTitles.setQuestionOption(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_OPTION)));
				pojoTitles.setQuestionId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_ID)));
				pojoTitles.setQuestionTypeId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_TYPE_ID)));

				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arrayListObject;
	}

	/**
	 * Returns the options of one question within one campaign; both values are bound, question id
	 * first, to match the order of the placeholders.
	 */
	public ArrayList<POJOCampaignQuestionDetails> getPOJOCampaignQuestionDetails_one(String queston_id, String campaign_id) {
		ArrayList<POJOCampaignQuestionDetails> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST + " WHERE "
				+ AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_ID + " = ? and "
				+ AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_CAMPAIGN_ID + " = ?";
		// Logs the statement with its placeholders only; the bound values do not appear in the
		// log.
		printQuery(Query);
		Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(queston_id), String.valueOf(campaign_id)});
		if (cursor.moveToFirst()) {
			do {
				POJOCampaignQuestionDetails pojoTitles = new POJOCampaignQuestionDetails();
				pojoTitles.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_ID)));
				pojoTitles.setQuestionOption(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_OPTION)));
				pojoTitles.setQuestionId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_ID)));
				pojoTitles.setQuestionTypeId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_TYPE_ID)));

				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arrayListObject;
	}

	/**
	 * Logs a statement at error level under a fixed tag so it shows in logcat.
	 */
	public void printQuery(String query) {
		Log.e("query==", query);
	}

	/**
	 * Returns every stored offline campaign entry: id holds the campaign id and name holds the
	 * stored JSON payload.
	 */
	public ArrayList<POJOCampaignOffline> getPOJOCampaignOffline() {
		ArrayList<POJOCampaignOffline> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_OFFLINE_LIST;
		Cursor cursor = db.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				POJOCampaignOffline model = new POJOCampaignOffline();
				model.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_OFFLINE_ID)));
				model.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_OFFLINE_DATA)));
				arrayListObject.add(model);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arrayListObject;
	}

	/**
	 * Returns the targets of one campaign with name, measurement and value; the campaign id is not
	 * copied onto the POJOs.
	 */
	public ArrayList<POJOTargetObjective> getPOJOCampaignTargetList(String campaign_id) {
		ArrayList<POJOTargetObjective> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_TARGET_LIST + " WHERE "
				+ AppDBConstants.KEY_CAMPAIGN_TARGET_CAMPAIGN_ID + " = ?";
		// The campaign id is bound as an argument.
		Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(campaign_id)});
		if (cursor.moveToFirst()) {
			do {
				POJOTargetObjective model = new POJOTargetObjective();
				model.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_TARGET_ID)));
				model.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_TARGET_NAME)));
				model.setTargetMeasurement(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_TARGET_MEASUREMENT)));
				model.setValue(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_TARGET_VALUE)));

				arrayListObject.add(model);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arrayListObject;
	}

	/**
	 * Returns the objectives of one campaign with their id and name.
	 */
	public ArrayList<POJOTargetObjective> getPOJOCampaignObjectiveList(String campaign_id) {
		ArrayList<POJOTargetObjective> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_OBJECTIVE_LIST + " WHERE "
				+ AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_CAMPAIGN_ID + " = ?";
		Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(campaign_id)});
		if (cursor.moveToFirst()) {
			do {
				POJOTargetObjective model = new POJOTargetObjective();
				model.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_ID)));
				model.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_NAME)));
				arrayListObject.add(model);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arrayListObject;
	}

	/**
	 * Removes one queued enquiry visit by its row id, which is bound rather than concatenated.
	 */
	public void delete_record_single_sales(String sales_id) {
		String query = " DELETE FROM " + AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT + " WHERE "
				+ AppDBConstants.KEY_ID + " = ?";
		System.out.println(query);
		SQLiteDatabase db = this.getWritableDatabase();
		// The statement only runs once the cursor is stepped
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(sales_id)});
		// A DELETE returns no rows, so moveToFirst is false and the id is never read; the call
		// matters only because it steps the statement.
		if (cursor.moveToFirst()) {
			String id = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_ID));

		}
		cursor.close();
		db.close();
	}
}
