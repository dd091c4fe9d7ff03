/*
 * Defines, as static string fields, the SQLite schema of a local database: for each table a
 * table-name field, one field per column name, and a CREATE TABLE IF NOT EXISTS statement built by
 * joining those fields. Every name is written as an uppercase literal and passed through trim()
 * and toLowerCase(), so the real table and column names are lowercase and are fixed once, when the
 * class initializes. Static fields initialize in textual order, so each CREATE string is declared
 * after the name fields it joins. The class holds no connection and runs nothing. Code that builds
 * or queries the database reads these fields, so the column a query names and the column the
 * schema creates come from the same field.
 */
package com.galretix.jcbindia.db;

/**
 * Database helper class to get database create query and othere db releted
 * variables for creating database schema.
 * 
 */
public class AppDBConstants {
    // Database Version
    public static final int DATABASE_VERSION = 29;
    // Database Name
    public static final String DATABASE_NAME = "jcb_db";
    /**
     * Unlike the names below, this is a bare literal, so it is a compile-time constant that the
     * compiler copies into any class that refers to it. It names the created_at column of the
     * submit_expense, submit_service_lead and submit_final_job tables. Those columns are TEXT with
     * no DEFAULT clause, so a row holds NULL there unless the inserting code supplies a value.
     */
    public static final String KEY_DEFAULT_DATE_TIME = "created_at";
    /**
     * The trim().toLowerCase() call turns "ID" into "id" at class initialization. Because the
     * value comes from a method call, it is not a compile-time constant and is read from this
     * class at run time. Every table except district starts with this column as INTEGER PRIMARY
     * KEY AUTOINCREMENT, which makes it the SQLite rowid. AUTOINCREMENT stops the ids of deleted
     * rows from being handed out again, at the cost of one bookkeeping row per table in
     * sqlite_sequence.
     */
    public static final String KEY_ID = "ID".trim().toLowerCase();
    
    /**
     * Starts the first of many id/name tables that share one shape: the local id key, an INTEGER
     * <table>_id column and a TEXT <table>_name column. None of these tables declares UNIQUE on
     * the <table>_id column. Inserting the same id twice therefore gives two rows with different
     * local ids, and code that refreshes such a table must clear or update rows itself to avoid
     * duplicates.
     */
    public static final String TABLE_REQUIREMENT = "REQUIREMENT".trim().toLowerCase();
    public static final String KEY_REQUIREMENT_ID = "REQUIREMENT_ID".trim().toLowerCase();
    public static final String KEY_REQUIREMENT_NAME = "REQUIREMENT_NAME".trim().toLowerCase();
    /**
     * Traced through the fields above, this yields CREATE TABLE IF NOT EXISTS requirement (id
     * INTEGER PRIMARY KEY AUTOINCREMENT,requirement_id INTEGER,requirement_name TEXT). IF NOT
     * EXISTS makes a second run a no-op. It also leaves an existing table with older columns
     * untouched, so adding a column here does not, by itself, change a database that has already
     * been created.
     */
    public static final String CREATE_REQUIREMENT_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_REQUIREMENT
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_REQUIREMENT_ID
            + " INTEGER," + KEY_REQUIREMENT_NAME + " TEXT)";
    
    /**
     * Same id/name shape as requirement, under the table name requirement_spare_part.
     */
    public static final String TABLE_REQUIREMENT_SPARE_PART = "REQUIREMENT_SPARE_PART".trim().toLowerCase();
    public static final String KEY_REQUIREMENT_SPARE_PART_ID = "REQUIREMENT_SPARE_PART_ID".trim().toLowerCase();
    public static final String KEY_REQUIREMENT_SPARE_PART_NAME = "REQUIREMENT_SPARE_PART_NAME".trim().toLowerCase();
    /**
     * Its INTEGER requirement_spare_part_id column has the same type as item_requirement_spare_id
     * in the item table. No REFERENCES clause joins the two, so SQLite accepts item rows whose
     * value matches no row here.
     */
    public static final String CREATE_REQUIREMENT_SPARE_PART_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_REQUIREMENT_SPARE_PART
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_REQUIREMENT_SPARE_PART_ID
            + " INTEGER," + KEY_REQUIREMENT_SPARE_PART_NAME + " TEXT)";
    
    /**
     * The contract duration, contract cover and care plus type tables below repeat the requirement
     * table's three-column shape, each with its own prefix.
     */
    public static final String TABLE_CONTRACT_DURATION = "CONTRACT_DURATION".trim().toLowerCase();
    public static final String KEY_CONTRACT_DURATION_ID = "CONTRACT_DURATION_ID".trim().toLowerCase();
    public static final String KEY_CONTRACT_DURATION_NAME = "CONTRACT_DURATION_NAME".trim().toLowerCase();
    public static final String CREATE_CONTRACT_DURATION_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_CONTRACT_DURATION
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_CONTRACT_DURATION_ID
            + " INTEGER," + KEY_CONTRACT_DURATION_NAME + " TEXT)";
    
    public static final String TABLE_CONTRACT_COVER = "CONTRACT_COVER".trim().toLowerCase();
    public static final String KEY_CONTRACT_COVER_ID = "CONTRACT_COVER_ID".trim().toLowerCase();
    public static final String KEY_CONTRACT_COVER_NAME = "CONTRACT_COVER_NAME".trim().toLowerCase();
    public static final String CREATE_CONTRACT_COVER_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_CONTRACT_COVER
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_CONTRACT_COVER_ID
            + " INTEGER," + KEY_CONTRACT_COVER_NAME + " TEXT)";

    
    public static final String TABLE_CARE_PLUS_TYPE = "CARE_PLUS_TYPE".trim().toLowerCase();
    public static final String KEY_CARE_PLUS_TYPE_ID = "CARE_PLUS_TYPE_ID".trim().toLowerCase();
    public static final String KEY_CARE_PLUS_TYPE_NAME = "CARE_PLUS_TYPE_NAME".trim().toLowerCase();
    public static final String CREATE_CARE_PLUS_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_CARE_PLUS_TYPE
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_CARE_PLUS_TYPE_ID
            + " INTEGER," + KEY_CARE_PLUS_TYPE_NAME + " TEXT)";

    /**
     * Major jobs, labor type and job status repeat that shape too; only the prefix in each literal
     * changes, so "MAJOR_JOBS_NAME" becomes the column major_jobs_name.
     */
    public static final String TABLE_MAJOR_JOBS = "MAJOR_JOBS".trim().toLowerCase();
    public static final String KEY_MAJOR_JOBS_ID = "MAJOR_JOBS_ID".trim().toLowerCase();
    public static final String KEY_MAJOR_JOBS_NAME = "MAJOR_JOBS_NAME".trim().toLowerCase();
    public static final String CREATE_MAJOR_JOBS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MAJOR_JOBS
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_MAJOR_JOBS_ID
            + " INTEGER," + KEY_MAJOR_JOBS_NAME + " TEXT)";
    
    public static final String TABLE_LABOR_TYPE = "LABOR_TYPE".trim().toLowerCase();
    public static final String KEY_LABOR_TYPE_ID = "LABOR_TYPE_ID".trim().toLowerCase();
    public static final String KEY_LABOR_TYPE_NAME = "LABOR_TYPE_NAME".trim().toLowerCase();
    public static final String CREATE_LABOR_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_LABOR_TYPE
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LABOR_TYPE_ID
            + " INTEGER," + KEY_LABOR_TYPE_NAME + " TEXT)";
    
    public static final String TABLE_JOB_STATUS = "JOB_STATUS".trim().toLowerCase();
    public static final String KEY_JOB_STATUS_ID = "JOB_STATUS_ID".trim().toLowerCase();
    public static final String KEY_JOB_STATUS_NAME = "JOB_STATUS_NAME".trim().toLowerCase();
    public static final String CREATE_JOB_STATUS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_JOB_STATUS
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_JOB_STATUS_ID
            + " INTEGER," + KEY_JOB_STATUS_NAME + " TEXT)";

    
    /**
     * The job_detail table is wider than the id/name tables. Within this class, each constant
     * below is used only in CREATE_JOB_DETAIL_TABLE.
     */
    public static final String TABLE_JOB_DETAIL = "JOB_DETAIL".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_STATUS = "JOB_DETAIL_STATUS".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_CALL_ID = "JOB_DETAIL_CALL_ID".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_SUBJECT = "JOB_DETAIL_SUBJECT".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_MODEL_NO = "JOB_DETAIL_MODEL_NO".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_CUSTOMER_NAME = "JOB_DETAIL_CUSTOMER_NAME".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_MOBILE_NO = "JOB_DETAIL_MOBILE_NO".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_MACHINE_NO = "JOB_DETAIL_MACHINE_NO".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_ENGINE_NO = "JOB_DETAIL_ENGINE_NO".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_CALL_TYPE = "JOB_DETAIL_CALL_TYPE".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_SUB_CALL_TYPE = "JOB_DETAIL_SUB_CALL_TYPE".trim().toLowerCase();
    /**
     * The call create, failure and installation dates, like the hrm date, are stored as TEXT
     * because SQLite has no date type. Comparisons and ORDER BY on them are string comparisons, so
     * rows sort by date only when the stored text puts the year first and uses fixed-width fields.
     */
    public static final String KEY_JOB_DETAIL_CALL_CREATE_DATE = "JOB_DETAIL_CALL_CREATE_DATE".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_FAILURE_DATE = "JOB_DETAIL_FAILURE_DATE".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_INSTALLATION_DATE = "JOB_DETAIL_INSTALLATION_DATE".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_BRANCH = "JOB_DETAIL_BRANCH".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_HMR = "JOB_DETAIL_HMR".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_HRM_DATE = "JOB_DETAIL_HRM_DATE".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_CALLER_NAME = "JOB_DETAIL_CALLER_NAME".trim().toLowerCase();
    public static final String KEY_JOB_DETAIL_CALLER_MOBILE = "JOB_DETAIL_CALLER_MOBILE".trim().toLowerCase();
    /**
     * job_detail_id is an INTEGER column separate from the local id key, and it is placed last in
     * the table.
     */
    public static final String KEY_JOB_DETAIL_ID = "JOB_DETAIL_ID".trim().toLowerCase();
    
    /**
     * Produces a 20-column table: id, then job_detail_status and job_detail_call_id as INTEGER,
     * sixteen TEXT columns from subject through caller mobile, and job_detail_id as INTEGER.
     * Mobile numbers here are TEXT, so their digits are stored exactly as given. The order of this
     * concatenation sets the positional order of the columns, which is what a SELECT * result
     * exposes by index.
     */
    public static final String CREATE_JOB_DETAIL_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_JOB_DETAIL
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "+ KEY_JOB_DETAIL_STATUS + " INTEGER, "
            + KEY_JOB_DETAIL_CALL_ID + " INTEGER, " + KEY_JOB_DETAIL_SUBJECT + " TEXT, " + KEY_JOB_DETAIL_MODEL_NO
            + " TEXT, " + KEY_JOB_DETAIL_CUSTOMER_NAME + " TEXT, " + KEY_JOB_DETAIL_MOBILE_NO + " TEXT, "
            + KEY_JOB_DETAIL_MACHINE_NO + " TEXT, " + KEY_JOB_DETAIL_ENGINE_NO + " TEXT, " + KEY_JOB_DETAIL_CALL_TYPE
            + " TEXT, " + KEY_JOB_DETAIL_SUB_CALL_TYPE + " TEXT, " + KEY_JOB_DETAIL_CALL_CREATE_DATE + " TEXT, "
            + KEY_JOB_DETAIL_FAILURE_DATE + " TEXT, " + KEY_JOB_DETAIL_INSTALLATION_DATE + " TEXT, " + KEY_JOB_DETAIL_BRANCH
            + " TEXT, " + KEY_JOB_DETAIL_HMR + " TEXT, " + KEY_JOB_DETAIL_HRM_DATE + " TEXT, " + KEY_JOB_DETAIL_CALLER_NAME
            + " TEXT, " + KEY_JOB_DETAIL_CALLER_MOBILE + " TEXT, " + KEY_JOB_DETAIL_ID
            + " INTEGER )";
    
    /**
     * Id/name table for industry. Its industry_id column name is the same string as
     * KEY_LIST_OF_SALES_LEAD_INDUSTRY_ID. A separate list_of_industry table, with its own column
     * names, is declared further down.
     */
    public static final String TABLE_INDUSTRY = "INDUSTRY".trim().toLowerCase();
    public static final String KEY_INDUSTRY_ID = "INDUSTRY_ID".trim().toLowerCase();
    public static final String KEY_INDUSTRY_NAME = "INDUSTRY_NAME".trim().toLowerCase();
    public static final String CREATE_INDUSTRY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_INDUSTRY
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_INDUSTRY_ID
            + " INTEGER," + KEY_INDUSTRY_NAME + " TEXT)";
            
    public static final String TABLE_ATTENDANCE = "ATTENDANCE".trim().toLowerCase();
    public static final String KEY_ATTENDANCE_ID = "ATTENDANCE_ID".trim().toLowerCase();
    public static final String KEY_ATTENDANCE_NAME = "ATTENDANCE_NAME".trim().toLowerCase();
    public static final String CREATE_ATTENDANCE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_ATTENDANCE
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_ATTENDANCE_ID
            + " INTEGER," + KEY_ATTENDANCE_NAME + " TEXT)";
    
    /**
     * Item adds a third INTEGER column, item_requirement_spare_id, after the usual id and name
     * columns.
     */
    public static final String TABLE_ITEM = "ITEM".trim().toLowerCase();
    public static final String KEY_ITEM_ID = "ITEM_ID".trim().toLowerCase();
    public static final String KEY_ITEM_NAME = "ITEM_NAME".trim().toLowerCase();
    public static final String KEY_ITEM_REQUIREMENT_SPARE_ID = "ITEM_REQUIREMENT_SPARE_ID".trim().toLowerCase();
    public static final String CREATE_ITEM_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_ITEM
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_ITEM_ID
            + " INTEGER," + KEY_ITEM_NAME + " TEXT, " + KEY_ITEM_REQUIREMENT_SPARE_ID + " INTEGER)";
    
    public static final String TABLE_STATION = "STATION".trim().toLowerCase();
    public static final String KEY_STATION_ID = "STATION_ID".trim().toLowerCase();
    public static final String KEY_STATION_NAME = "STATION_NAME".trim().toLowerCase();
    public static final String CREATE_STATION_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_STATION
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_STATION_ID
            + " INTEGER," + KEY_STATION_NAME + " TEXT )";
    
    /**
     * Reason stores reason_id as INTEGER, while list_of_reason further down stores its id as TEXT;
     * the two tables share no column names.
     */
    public static final String TABLE_REASON = "REASON".trim().toLowerCase();
    public static final String KEY_REASON_ID = "REASON_ID".trim().toLowerCase();
    public static final String KEY_REASON_NAME = "REASON_NAME".trim().toLowerCase();
    public static final String CREATE_REASON_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_REASON
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_REASON_ID
            + " INTEGER," + KEY_REASON_NAME + " TEXT )";
    
    /**
     * KEY_DEALER_ID is also joined into the service_lead table, so both dealer and service_lead
     * get a column named dealer_id.
     */
    public static final String TABLE_DEALER = "DEALER".trim().toLowerCase();
    public static final String KEY_DEALER_ID = "DEALER_ID".trim().toLowerCase();
    public static final String KEY_DEALER_NAME = "DEALER_NAME".trim().toLowerCase();
    /**
     * The dealer table ends up with exactly the same columns as list_of_mapped_dealer: id,
     * dealer_id INTEGER and dealer_name TEXT.
     */
    public static final String CREATE_DEALER_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_DEALER
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_DEALER_ID
            + " INTEGER, " + KEY_DEALER_NAME + " TEXT )";
    
    /**
     * Service lead has no dealer constant of its own. Its CREATE string borrows KEY_DEALER_ID,
     * which is why this block has to come after the dealer block for the simple-name reference to
     * compile.
     */
    public static final String TABLE_SERVICE_LEAD = "SERVICE_LEAD".trim().toLowerCase();
    public static final String KEY_SERVICE_LEAD_MACHINE_NO = "SERVICE_LEAD_MACHINE_NO".trim().toLowerCase();
    public static final String KEY_SERVICE_LEAD_CUSTOMER_NAME = "SERVICE_LEAD_CUSTOMER_NAME".trim().toLowerCase();
    public static final String KEY_SERVICE_LEAD_MOBILE_NO = "SERVICE_LEAD_MOBILE_NO".trim().toLowerCase();
    public static final String KEY_SERVICE_LEAD_MODEL_NO = "SERVICE_LEAD_MODEL_NO".trim().toLowerCase();
    /**
     * Yields these columns, in order: id, service_lead_machine_no TEXT, service_lead_customer_name
     * TEXT, service_lead_mobile_no INTEGER, dealer_id INTEGER and service_lead_model_no TEXT.
     * Under INTEGER affinity, SQLite stores a value written as a well-formed digit string as an
     * integer, and keeps text that is not a well-formed number as text.
     */
    public static final String CREATE_SERVICE_LEAD_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_SERVICE_LEAD
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_SERVICE_LEAD_MACHINE_NO
            + " TEXT," + KEY_SERVICE_LEAD_CUSTOMER_NAME + " TEXT," + KEY_SERVICE_LEAD_MOBILE_NO + " INTEGER,"
            + KEY_DEALER_ID + " INTEGER," + KEY_SERVICE_LEAD_MODEL_NO + " TEXT)";
    
    
    /**
     * Mode of travel, days, attachment group and ownership are further id/name tables. They differ
     * from requirement only in prefix and in a space before the closing parenthesis, which SQLite
     * ignores.
     */
    public static final String TABLE_MODE_OF_TRAVEL = "MODE_OF_TRAVEL".trim().toLowerCase();
    public static final String KEY_MODE_OF_TRAVEL_ID = "MODE_OF_TRAVEL_ID".trim().toLowerCase();
    public static final String KEY_MODE_OF_TRAVEL_NAME = "MODE_OF_TRAVEL_NAME".trim().toLowerCase();
    public static final String CREATE_MODE_OF_TRAVEL_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MODE_OF_TRAVEL
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_MODE_OF_TRAVEL_ID
            + " INTEGER, " + KEY_MODE_OF_TRAVEL_NAME + " TEXT )";
    
    public static final String TABLE_DAYS = "DAYS".trim().toLowerCase();
    public static final String KEY_DAYS_ID = "DAYS_ID".trim().toLowerCase();
    public static final String KEY_DAYS_NAME = "DAYS_NAME".trim().toLowerCase();
    public static final String CREATE_DAYS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_DAYS
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_DAYS_ID
            + " INTEGER, " + KEY_DAYS_NAME + " TEXT )";
    
    public static final String TABLE_ATTACHMENT_GROUP = "ATTACHMENT_GROUP".trim().toLowerCase();
    public static final String KEY_ATTACHMENT_GROUP_ID = "ATTACHMENT_GROUP_ID".trim().toLowerCase();
    public static final String KEY_ATTACHMENT_GROUP_NAME = "ATTACHMENT_GROUP_NAME".trim().toLowerCase();
    public static final String CREATE_ATTACHMENT_GROUP_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_ATTACHMENT_GROUP
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_ATTACHMENT_GROUP_ID
            + " INTEGER, " + KEY_ATTACHMENT_GROUP_NAME + " TEXT )";
    
    /**
     * The attachment table has no group constant of its own. It reuses KEY_ATTACHMENT_GROUP_ID, so
     * its group column is named attachment_group_id, the same name as the server id column of
     * attachment_group.
     */
    public static final String TABLE_ATTACHMENT = "ATTACHMENT".trim().toLowerCase();
    public static final String KEY_ATTACHMENT_ITEM_ID = "ATTACHMENT_ITEM_ID".trim().toLowerCase();
    public static final String KEY_ATTACHMENT_ITEM_NAME = "ATTACHMENT_ITEM_NAME".trim().toLowerCase();
    public static final String KEY_ATTACHMENT_IMAGE = "ATTACHMENT_IMAGE".trim().toLowerCase();
    
    /**
     * Columns, in order: id, attachment_item_id INTEGER, attachment_item_name TEXT,
     * attachment_image TEXT, attachment_group_id INTEGER. No foreign key is declared, so a group
     * id is stored as given whether or not attachment_group holds that value.
     */
    public static final String CREATE_ATTACHMENT_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_ATTACHMENT
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_ATTACHMENT_ITEM_ID
            + " INTEGER, " + KEY_ATTACHMENT_ITEM_NAME + " TEXT, "  + KEY_ATTACHMENT_IMAGE
            + " TEXT, "  + KEY_ATTACHMENT_GROUP_ID + " INTEGER )";
    
    public static final String TABLE_OWNERSHIP = "OWNERSHIP".trim().toLowerCase();
    public static final String KEY_OWNERSHIP_ID = "OWNERSHIP_ID".trim().toLowerCase();
    public static final String KEY_OWNERSHIP_NAME = "OWNERSHIP_NAME".trim().toLowerCase();
    public static final String CREATE_OWNERSHIP_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_OWNERSHIP
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_OWNERSHIP_ID
            + " INTEGER, " + KEY_OWNERSHIP_NAME + " TEXT )";
    
    
    /**
     * Flag column shared by five tables: submit_expense, submit_service_lead, job_start_end,
     * submit_final_job and submit_enquiry_visit. It is declared before all of them because each of
     * their CREATE strings joins it. The column is INTEGER with no DEFAULT, so rows inserted
     * without it hold NULL, and a filter such as submit_is_sent = 0 does not match those rows.
     */
    public static final String KEY_SUBMIT_IS_SENT = "SUBMIT_IS_SENT".trim().toLowerCase();
    
    /**
     * Each submit_expense row keeps a whole submission in a single TEXT column, alongside the
     * shared flag and the created_at text.
     */
    public static final String TABLE_SUBMIT_EXPENSE = "SUBMIT_EXPENSE".trim().toLowerCase();
    public static final String KEY_SUBMIT_EXPENSE_DATA = "SUBMIT_EXPENSE_DATA".trim().toLowerCase();
    /**
     * Resulting columns: id, submit_expense_data TEXT, submit_is_sent INTEGER, created_at TEXT.
     * The AUTOINCREMENT id grows with each insert, so ordering by id gives insertion order even
     * after earlier rows have been deleted.
     */
    public static final String CREATE_SUBMIT_EXPENSE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_SUBMIT_EXPENSE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_SUBMIT_EXPENSE_DATA
            + " TEXT, " + KEY_SUBMIT_IS_SENT +" INTEGER, " + KEY_DEFAULT_DATE_TIME + " TEXT)";
    
    /**
     * The statement field for this table is CREATE_SUBMIT_SERVICE_LEAD, without the _TABLE suffix
     * most others carry, so references must use that exact name.
     */
    public static final String TABLE_SUBMIT_SERVICE_LEAD = "SUBMIT_SERVICE_LEAD".trim().toLowerCase();
    public static final String KEY_SUBMIT_SERVICE_LEAD_DATA = "SUBMIT_SERVICE_LEAD_DATA".trim().toLowerCase();
    /**
     * Same four-column layout as submit_expense: id, submit_service_lead_data TEXT, submit_is_sent
     * INTEGER, created_at TEXT.
     */
    public static final String CREATE_SUBMIT_SERVICE_LEAD = "CREATE TABLE IF NOT EXISTS "
            + TABLE_SUBMIT_SERVICE_LEAD + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_SUBMIT_SERVICE_LEAD_DATA + " TEXT, " + KEY_SUBMIT_IS_SENT +" INTEGER, "
            + KEY_DEFAULT_DATE_TIME + " TEXT)";
    
    /**
     * job_start_end records a start time and an end time per job details id. Unlike the submit
     * tables, it has the flag column but no created_at column.
     */
    public static final String TABLE_JOB_START_END = "JOB_START_END".trim().toLowerCase();
    public static final String KEY_JOB_START_END_JOB_DETAILS_ID = "JOB_START_END_JOB_DETAILS_ID".trim().toLowerCase();
    public static final String KEY_JOB_START_END_STARTTIME = "JOB_START_END_STARTTIME".trim().toLowerCase();
    public static final String KEY_JOB_START_END_ENDTIME_DATA = "JOB_START_END_ENDTIME_DATA".trim().toLowerCase();
    /**
     * Resulting columns: id, job_start_end_job_details_id INTEGER, job_start_end_starttime TEXT,
     * job_start_end_endtime_data TEXT, submit_is_sent INTEGER. The times are TEXT, so any ordering
     * by them is a string ordering.
     */
    public static final String CREATE_JOB_START_END =  "CREATE TABLE IF NOT EXISTS "
            + TABLE_JOB_START_END + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_JOB_START_END_JOB_DETAILS_ID + " INTEGER ," + KEY_JOB_START_END_STARTTIME
            + " TEXT, " + KEY_JOB_START_END_ENDTIME_DATA + " TEXT, " + KEY_SUBMIT_IS_SENT + " INTEGER )";
    
  
    /**
     * Final job submissions use the same id, data, flag and created_at layout as submit_expense.
     */
    public static final String TABLE_SUBMIT_FINAL_JOB = "SUBMIT_FINAL_JOB".trim().toLowerCase();
    public static final String KEY_SUBMIT_FINAL_JOB_DATA = "SUBMIT_FINAL_JOB_DATA".trim().toLowerCase();
    public static final String CREATE_SUBMIT_FINAL_JOB_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_SUBMIT_FINAL_JOB + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_SUBMIT_FINAL_JOB_DATA
            + " TEXT, " + KEY_SUBMIT_IS_SENT +" INTEGER, " + KEY_DEFAULT_DATE_TIME + " TEXT)";
    
    /**
     * Sales lead columns use bare words such as address, city and mobile_no rather than a table
     * prefix. Several of these names, including employee_id, industry_id and district_id, also
     * occur in other tables, which SQLite allows. A query that joins those tables must qualify
     * such a column with its table name, or SQLite reports an ambiguous column.
     */
    public static final String TABLE_LIST_OF_SALES_LEAD = "LIST_OF_SALES_LEAD".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_ADDRESS = "ADDRESS".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_BILLER_NAME = "BILLER_NAME".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_CARD_CODE = "CARD_CODE".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_CART_TYPE = "CART_TYPE".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_CITY = "CITY".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_DEALER_SUGGESTED_DAYS = "DEALER_SUGGESTED_DAYS".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_DISTRICT_ID = "DISTRICT_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_EMAIL_ID= "EMAIL_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_EMPLOYEE_ID = "EMPLOYEE_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_EXPECTED_PURCHASE_DAYS = "EXPECTED_PURCHASE_DAYS".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_FATHER_NAME = "FATHER_NAME".trim().toLowerCase();
    /**
     * The literal "IDD" gives the column idd, which keeps it distinct from the id primary key of
     * the same table. The two names differ by one letter, so code reading a lead must pick the
     * right constant.
     */
    public static final String KEY_LIST_OF_SALES_LEAD_ID = "IDD".trim().toLowerCase();
    /**
     * Evaluates to the same string, industry_id, as KEY_INDUSTRY_ID, so either constant produces
     * this column name.
     */
    public static final String KEY_LIST_OF_SALES_LEAD_INDUSTRY_ID = "INDUSTRY_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_JCB_SUGGESTED_DAYS = "JCB_SUGGESTED_DAYS".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_LEAD_ASSIGNED_TO = "LEAD_ASSIGNED_TO".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_MOBILE_NO = "MOBILE_NO".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_MODEL_ID = "MODEL_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_NEXT_FOLLOWUP_DATE = "NEXT_FOLLOWUP_DATE".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_OPPORTUNITY_STATUS_ID = "OPPORTUNITY_STATUS_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_OTHER_PERSON = "OTHER_PERSON".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_PROSPECT_NAME = "PROSPECT_NAME".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_QUANTITY = "QUANTITY".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_REMARKS = "REMARKS".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_SALES_FORM_ID = "SALES_FORM_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_SECONDRY_MOBILE_NO = "SECONDRY_MOBILE_NO".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_SOURCE_OF_ENQUIRY_ID = "SOURCE_OF_ENQUIRY_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_STAGE_OF_LEAD_ID = "STAGE_OF_LEAD_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_STATE_ID = "STATE_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_TEHSIL = "TEHSIL".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_TITLE_ID = "TITLE_ID".trim().toLowerCase();
    /**
     * Yields a column named type_of_lead, the same text as the table name TABLE_TYPE_OF_LEAD. SQL
     * keeps table and column names in separate namespaces, so both are valid.
     */
    public static final String KEY_LIST_OF_SALES_LEAD_TYPE_OF_LEAD = "TYPE_OF_LEAD".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_TYPE_OF_PERSON_ID = "TYPE_OF_PERSON_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_TYPE_OF_SALE_ID = "TYPE_OF_SALE_ID".trim().toLowerCase();
    /**
     * From here on the literals carry a SALES_LEAD_ prefix, so these columns are named
     * sales_lead_competitor_id and so on, unlike the bare names above.
     */
    public static final String KEY_LIST_OF_SALES_LEAD_COMPETITOR_ID = "SALES_LEAD_COMPETITOR_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_COMPETITOR_MODEL_ID = "SALES_LEAD_COMPETITOR_MODEL_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_LOST_REMARKS = "SALES_LEAD_LOST_REMARKS".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_CLOSED_REASON_ID = "SALES_LEAD_CLOSED_REASON_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_PIN_CODE = "SALES_LEAD_PIN_CODE".trim().toLowerCase();
    public static final String KEY_LIST_OF_SALES_LEAD_VILLAGE = "SALES_LEAD_VILLAGE".trim().toLowerCase();
    
    /**
     * Builds a 40-column table: the id key followed by the 39 names above, in declaration order,
     * each declared TEXT, including the id and quantity columns. TEXT affinity stores numbers as
     * text, so ORDER BY quantity sorts as strings, with "10" coming before "9". Numeric order
     * needs a cast such as CAST(quantity AS INTEGER). Comparing a TEXT column with a number
     * literal first converts the literal to text.
     */
    public static final String CREATE_LIST_OF_SALES_LEAD_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_OF_SALES_LEAD
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LIST_OF_SALES_LEAD_ADDRESS
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_BILLER_NAME + " TEXT, " + KEY_LIST_OF_SALES_LEAD_CARD_CODE
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_CART_TYPE + " TEXT, " + KEY_LIST_OF_SALES_LEAD_CITY
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_DEALER_SUGGESTED_DAYS + " TEXT, " + KEY_LIST_OF_SALES_LEAD_DISTRICT_ID
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_EMAIL_ID + " TEXT, " + KEY_LIST_OF_SALES_LEAD_EMPLOYEE_ID
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_EXPECTED_PURCHASE_DAYS + " TEXT, " + KEY_LIST_OF_SALES_LEAD_FATHER_NAME
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_ID + " TEXT, " + KEY_LIST_OF_SALES_LEAD_INDUSTRY_ID
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_JCB_SUGGESTED_DAYS + " TEXT, " + KEY_LIST_OF_SALES_LEAD_LEAD_ASSIGNED_TO
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_MOBILE_NO + " TEXT, " + KEY_LIST_OF_SALES_LEAD_MODEL_ID
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_NEXT_FOLLOWUP_DATE + " TEXT, " + KEY_LIST_OF_SALES_LEAD_OPPORTUNITY_STATUS_ID
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_OTHER_PERSON + " TEXT, " + KEY_LIST_OF_SALES_LEAD_PROSPECT_NAME
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_QUANTITY + " TEXT, " + KEY_LIST_OF_SALES_LEAD_REMARKS
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_SALES_FORM_ID + " TEXT, " + KEY_LIST_OF_SALES_LEAD_SECONDRY_MOBILE_NO
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_SOURCE_OF_ENQUIRY_ID + " TEXT, " + KEY_LIST_OF_SALES_LEAD_STAGE_OF_LEAD_ID
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_STATE_ID + " TEXT, " + KEY_LIST_OF_SALES_LEAD_TEHSIL
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_TITLE_ID + " TEXT, " + KEY_LIST_OF_SALES_LEAD_TYPE_OF_LEAD
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_TYPE_OF_PERSON_ID + " TEXT, " + KEY_LIST_OF_SALES_LEAD_TYPE_OF_SALE_ID
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_COMPETITOR_ID + " TEXT, " + KEY_LIST_OF_SALES_LEAD_COMPETITOR_MODEL_ID
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_LOST_REMARKS + " TEXT, " + KEY_LIST_OF_SALES_LEAD_CLOSED_REASON_ID
            + " TEXT, " + KEY_LIST_OF_SALES_LEAD_PIN_CODE + " TEXT, " + KEY_LIST_OF_SALES_LEAD_VILLAGE
            + " TEXT )";
    
    
    /**
     * The mapped dealer literals are "DEALER_ID" and "DEALER_NAME", the same strings as
     * KEY_DEALER_ID and KEY_DEALER_NAME. This table and dealer therefore have identical column
     * sets and differ only in table name.
     */
    public static final String TABLE_LIST_OF_MAPPED_DEALER = "LIST_OF_MAPPED_DEALER".trim().toLowerCase();
    public static final String KEY_LIST_OF_MAPPED_DEALER_ID = "DEALER_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_MAPPED_DEALER_NAME = "DEALER_NAME".trim().toLowerCase();
    public static final String CREATE_LIST_OF_MAPPED_DEALER_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_OF_MAPPED_DEALER
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LIST_OF_MAPPED_DEALER_ID + " INTEGER,"
            + KEY_LIST_OF_MAPPED_DEALER_NAME + " TEXT)";
    
    /**
     * employee_id is INTEGER here but TEXT in the sales lead table. In a join comparing the two,
     * SQLite applies numeric affinity to the TEXT side, so stored text 12 and integer 12 compare
     * equal.
     */
    public static final String TABLE_LIST_OF_DSM = "LIST_OF_DSM".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DEALER_ID = "DEALER_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_EMPLOYEE_ID = "EMPLOYEE_ID".trim().toLowerCase();
    /**
     * Both list_of_dsm and list_of_dse call their text column plain name, because each constant
     * evaluates to the same string.
     */
    public static final String KEY_LIST_OF_DSM_NAME = "NAME".trim().toLowerCase();
    public static final String CREATE_LIST_OF_DSM_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_OF_DSM
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LIST_OF_DSM_DEALER_ID + " INTEGER,"
            + KEY_LIST_OF_DSM_EMPLOYEE_ID + " INTEGER, " + KEY_LIST_OF_DSM_NAME + " TEXT)";
    
    
    /**
     * list_of_dse has the list_of_dsm columns without dealer_id: id, employee_id INTEGER and name
     * TEXT.
     */
    public static final String TABLE_LIST_OF_DSE = "LIST_OF_DSE".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_EMPLOYEE_ID = "EMPLOYEE_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_NAME = "NAME".trim().toLowerCase();
    public static final String CREATE_LIST_OF_DSE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_OF_DSE
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LIST_OF_DSE_EMPLOYEE_ID + " INTEGER,"
            + KEY_LIST_OF_DSE_NAME + " TEXT)";
    
    /**
     * Sales form, titles, states, type of sale, type of lead, list of industry, source of enquiry,
     * type of person and opportunity status all follow the id/name shape. Product and stage of
     * lead instead add extra TEXT columns.
     */
    public static final String TABLE_SALES_FORM = "SALES_FORM".trim().toLowerCase();
    public static final String KEY_SALES_FORM_ID = "SALES_FORM_ID".trim().toLowerCase();
    public static final String KEY_SALES_FORM_NAME = "SALES_FORM_NAME".trim().toLowerCase();
    public static final String CREATE_SALES_FORM_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_SALES_FORM
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_SALES_FORM_ID
            + " INTEGER," + KEY_SALES_FORM_NAME + " TEXT)";
    
    public static final String TABLE_TITLES = "TITLES".trim().toLowerCase();
    public static final String KEY_TITLES_ID = "TITLES_ID".trim().toLowerCase();
    public static final String KEY_TITLES_NAME = "TITLES_NAME".trim().toLowerCase();
    public static final String CREATE_TITLES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_TITLES
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_TITLES_ID
            + " INTEGER," + KEY_TITLES_NAME + " TEXT)";
    
    public static final String TABLE_STATES = "STATES".trim().toLowerCase();
    public static final String KEY_STATES_ID = "STATES_ID".trim().toLowerCase();
    public static final String KEY_STATES_NAME = "STATES_NAME".trim().toLowerCase();
    public static final String CREATE_STATES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_STATES
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_STATES_ID
            + " INTEGER," + KEY_STATES_NAME + " TEXT)";
    
    /**
     * district differs from every other table here: its CREATE string has no id column and no
     * primary key.
     */
    public static final String TABLE_DISTRICT = "DISTRICT".trim().toLowerCase();
    public static final String KEY_DISTRICT_ID = "DISTRICT_ID".trim().toLowerCase();
    public static final String KEY_DISTRICT_NAME = "DISTRICT_NAME".trim().toLowerCase();
    /**
     * district_states_id is a plain INTEGER column; no declared constraint ties it to the states
     * table's states_id values.
     */
    public static final String KEY_DISTRICT_STATES_ID = "DISTRICT_STATES_ID".trim().toLowerCase();
    public static final String KEY_DISTRICT_PIN_CODE = "DISTRICT_PIN_CODE".trim().toLowerCase();
    /**
     * Yields district (district_id INTEGER,district_name TEXT, district_states_id INTEGER,
     * district_pin_code TEXT). Without a declared key, SQLite still gives each row a hidden rowid,
     * but nothing stops two rows from sharing a district_id. Since there is no AUTOINCREMENT, a
     * new row takes one more than the current largest rowid, so the rowid of a deleted last row is
     * given out again.
     */
    public static final String CREATE_DISTRICT_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_DISTRICT
            + " (" + KEY_DISTRICT_ID + " INTEGER," + KEY_DISTRICT_NAME
            + " TEXT, " + KEY_DISTRICT_STATES_ID + " INTEGER, " + KEY_DISTRICT_PIN_CODE + " TEXT )";
    
    public static final String TABLE_TYPE_OF_SALE = "TYPE_OF_SALE".trim().toLowerCase();
    public static final String KEY_TYPE_OF_SALE_ID = "TYPE_OF_SALE_ID".trim().toLowerCase();
    public static final String KEY_TYPE_OF_SALE_NAME = "TYPE_OF_SALE_NAME".trim().toLowerCase();
    public static final String CREATE_TYPE_OF_SALE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_TYPE_OF_SALE
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_TYPE_OF_SALE_ID
            + " INTEGER," + KEY_TYPE_OF_SALE_NAME + " TEXT)";
    
    public static final String TABLE_TYPE_OF_LEAD = "TYPE_OF_LEAD".trim().toLowerCase();
    public static final String KEY_TYPE_OF_LEAD_ID = "TYPE_OF_LEAD_ID".trim().toLowerCase();
    public static final String KEY_TYPE_OF_LEAD_NAME = "TYPE_OF_LEAD_NAME".trim().toLowerCase();
    public static final String CREATE_TYPE_OF_LEAD_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_TYPE_OF_LEAD
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_TYPE_OF_LEAD_ID
            + " INTEGER," + KEY_TYPE_OF_LEAD_NAME + " TEXT)";
    
    /**
     * product adds three TEXT columns, product_group_name, product_machine_category and
     * product_sub_category, after the usual product_id and product_name.
     */
    public static final String TABLE_PRODUCT = "PRODUCT".trim().toLowerCase();
    public static final String KEY_PRODUCT_ID = "PRODUCT_ID".trim().toLowerCase();
    public static final String KEY_PRODUCT_NAME = "PRODUCT_NAME".trim().toLowerCase();
    public static final String KEY_PRODUCT_GROUP_NAME = "PRODUCT_GROUP_NAME".trim().toLowerCase();
    public static final String KEY_PRODUCT_MACHINE_CATEGORY = "PRODUCT_MACHINE_CATEGORY".trim().toLowerCase();
    public static final String KEY_PRODUCT_SUB_CATEGORY = "PRODUCT_SUB_CATEGORY".trim().toLowerCase();
    
    public static final String CREATE_PRODUCT_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_PRODUCT
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_PRODUCT_ID
            + " INTEGER," + KEY_PRODUCT_NAME + " TEXT, " + KEY_PRODUCT_GROUP_NAME + " TEXT, " + KEY_PRODUCT_MACHINE_CATEGORY
            + " TEXT, " + KEY_PRODUCT_SUB_CATEGORY + " TEXT)";
    
    /**
     * list_of_industry is a second industry list with its own column names, list_of_industry_id
     * and list_of_industry_name, so its rows stay separate from those in the industry table.
     */
    public static final String TABLE_LIST_OF_INDUSTRY = "LIST_OF_INDUSTRY".trim().toLowerCase();
    public static final String KEY_LIST_OF_INDUSTRY_ID = "LIST_OF_INDUSTRY_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_INDUSTRY_NAME = "LIST_OF_INDUSTRY_NAME".trim().toLowerCase();
    public static final String CREATE_LIST_OF_INDUSTRY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_OF_INDUSTRY
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_LIST_OF_INDUSTRY_ID
            + " INTEGER," + KEY_LIST_OF_INDUSTRY_NAME + " TEXT)";
    
    public static final String TABLE_SOURCE_OF_ENQUIRY = "SOURCE_OF_ENQUIRY".trim().toLowerCase();
    public static final String KEY_SOURCE_OF_ENQUIRY_ID = "SOURCE_OF_ENQUIRY_ID".trim().toLowerCase();
    public static final String KEY_SOURCE_OF_ENQUIRY_NAME = "SOURCE_OF_ENQUIRY_NAME".trim().toLowerCase();
    public static final String CREATE_SOURCE_OF_ENQUIRY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_SOURCE_OF_ENQUIRY
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_SOURCE_OF_ENQUIRY_ID
            + " INTEGER," + KEY_SOURCE_OF_ENQUIRY_NAME + " TEXT)";
    
    /**
     * stage_of_lead adds days, group, percentage and step id columns, all TEXT.
     */
    public static final String TABLE_STAGE_OF_LEAD = "STAGE_OF_LEAD".trim().toLowerCase();
    public static final String KEY_STAGE_OF_LEAD_ID = "STAGE_OF_LEAD_ID".trim().toLowerCase();
    public static final String KEY_STAGE_OF_LEAD_NAME = "STAGE_OF_LEAD_NAME".trim().toLowerCase();
    public static final String KEY_STAGE_OF_LEAD_DAYS = "STAGE_OF_LEAD_DAYS".trim().toLowerCase();
    public static final String KEY_STAGE_OF_LEAD_GROUP = "STAGE_OF_LEAD_GROUP".trim().toLowerCase();
    public static final String KEY_STAGE_OF_LEAD_PERCENTAGE = "STAGE_OF_LEAD_PERCENTAGE".trim().toLowerCase();
    public static final String KEY_STAGE_OF_LEAD_STEP_ID = "STAGE_OF_LEAD_STEP_ID".trim().toLowerCase();
    /**
     * Resulting columns: id, stage_of_lead_id INTEGER, then name, days, group, percentage and step
     * id as TEXT. Arithmetic such as stage_of_lead_percentage + 0 converts numeric text to a
     * number, but sorting on these columns is by string, so a percentage of 100 sorts before 25.
     */
    public static final String CREATE_STAGE_OF_LEAD_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_STAGE_OF_LEAD
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_STAGE_OF_LEAD_ID
            + " INTEGER," + KEY_STAGE_OF_LEAD_NAME + " TEXT, " + KEY_STAGE_OF_LEAD_DAYS + " TEXT, "
            + KEY_STAGE_OF_LEAD_GROUP + " TEXT, " + KEY_STAGE_OF_LEAD_PERCENTAGE + " TEXT, "
            + KEY_STAGE_OF_LEAD_STEP_ID + " TEXT)";
            
    public static final String TABLE_TYPE_OF_PERSON = "TYPE_OF_PERSON".trim().toLowerCase();
    public static final String KEY_TYPE_OF_PERSON_ID = "TYPE_OF_PERSON_ID".trim().toLowerCase();
    public static final String KEY_TYPE_OF_PERSON_NAME = "TYPE_OF_PERSON_NAME".trim().toLowerCase();
    public static final String CREATE_TYPE_OF_PERSON_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_TYPE_OF_PERSON
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_TYPE_OF_PERSON_ID
            + " INTEGER," + KEY_TYPE_OF_PERSON_NAME + " TEXT)";
    
    public static final String TABLE_OPPORTUNITY_STATUS = "OPPORTUNITY_STATUS".trim().toLowerCase();
    public static final String KEY_OPPORTUNITY_STATUS_ID = "OPPORTUNITY_STATUS_ID".trim().toLowerCase();
    public static final String KEY_OPPORTUNITY_STATUS_NAME = "OPPORTUNITY_STATUS_NAME".trim().toLowerCase();
    public static final String CREATE_OPPORTUNITY_STATUS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_OPPORTUNITY_STATUS
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_OPPORTUNITY_STATUS_ID
            + " INTEGER," + KEY_OPPORTUNITY_STATUS_NAME + " TEXT)";
    
    
    /**
     * The enquiry visit table keeps the submission text, an INTEGER lead id and the shared flag,
     * with no created_at column.
     */
    public static final String TABLE_SUBMIT_ENQUIRY_VISIT  = "SUBMIT_ENQUIRY_VISIT".trim().toLowerCase();
    public static final String KEY_SUBMIT_ENQUIRY_VISIT_DATA = "SUBMIT_ENQUIRY_VISIT_DATA".trim().toLowerCase();
    public static final String KEY_SUBMIT_ENQUIRY_LEAD_ID = "SUBMIT_ENQUIRY_LEAD_ID".trim().toLowerCase();
    /**
     * Resulting columns: id, submit_enquiry_visit_data TEXT, submit_enquiry_lead_id INTEGER,
     * submit_is_sent INTEGER. With no timestamp column, the AUTOINCREMENT id is the only record of
     * insertion order this table keeps.
     */
    public static final String CREATE_SUBMIT_ENQUIRY_VISIT_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_SUBMIT_ENQUIRY_VISIT + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_SUBMIT_ENQUIRY_VISIT_DATA
            + " TEXT, " + KEY_SUBMIT_ENQUIRY_LEAD_ID + " INTEGER, " + KEY_SUBMIT_IS_SENT +" INTEGER )";
    
    /**
     * competitor_name stores its three own columns as TEXT, including competitor_name_id and the
     * column named by KEY_COMPETITOR_NAME_COLD, so an id written as the number 7 is kept as the
     * text '7'.
     */
    public static final String TABLE_COMPETITOR_NAME = "COMPETITOR_NAME".trim().toLowerCase();
    public static final String KEY_COMPETITOR_NAME_COLD = "COMPETITOR_NAME_COLD".trim().toLowerCase();
    public static final String KEY_COMPETITOR_NAME_ID = "COMPETITOR_NAME_ID".trim().toLowerCase();
    public static final String KEY_COMPETITOR_NAME_NAME = "COMPETITOR_NAME_NAME".trim().toLowerCase();
    public static final String CREATE_COMPETITOR_NAME_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_COMPETITOR_NAME
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_COMPETITOR_NAME_COLD
            + " TEXT," + KEY_COMPETITOR_NAME_ID + " TEXT, " + KEY_COMPETITOR_NAME_NAME + " TEXT)";
    
    
    /**
     * competitor_model holds a model id, a competitor id and a competitor name, all TEXT, giving
     * four columns with the local id.
     */
    public static final String TABLE_COMPETITOR_MODEL = "COMPETITOR_MODEL".trim().toLowerCase();
    public static final String KEY_COMPETITOR_MODEL_MODEL_ID = "COMPETITOR_MODEL_MODEL_ID".trim().toLowerCase();
    public static final String KEY_COMPETITOR_MODEL_COMPETITOR_ID = "COMPETITOR_MODEL_COMPETITOR_ID".trim().toLowerCase();
    public static final String KEY_COMPETITOR_MODEL_COMPETITOR_NAME = "COMPETITOR_MODEL_COMPETITOR_NAME".trim().toLowerCase();
    public static final String CREATE_COMPETITOR_MODEL_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_COMPETITOR_MODEL
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_COMPETITOR_MODEL_MODEL_ID
            + " TEXT," + KEY_COMPETITOR_MODEL_COMPETITOR_ID + " TEXT, " + KEY_COMPETITOR_MODEL_COMPETITOR_NAME + " TEXT)";
    
    /**
     * list_of_reason stores its id as TEXT, unlike the INTEGER reason_id of the reason table.
     */
    public static final String TABLE_LIST_OF_REASON = "LIST_OF_REASON".trim().toLowerCase();
    public static final String KEY_LIST_OF_REASON_ID = "LIST_OF_REASON_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_REASON_NAME = "LIST_OF_REASON_NAME".trim().toLowerCase();
    public static final String CREATE_LIST_OF_REASON_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_OF_REASON
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LIST_OF_REASON_ID
            + " TEXT," + KEY_LIST_OF_REASON_NAME + " TEXT)";

    /**
     * The DSE dashboard constants are declared in one order, but the CREATE string below places
     * dealer name, zone and DSE name last. The table's column order follows the concatenation, not
     * the declarations.
     */
    public static final String TABLE_LIST_OF_DSE_DASHBOARD = "LIST_OF_DSE_DASHBOARD".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_CREATED_BY = "LIST_OF_DSE_DASHBOARD_CREATED_BY".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_DSE_NAME = "LIST_OF_DSE_DASHBOARD_DSE_NAME".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_DEALER_NAME = "LIST_OF_DSE_DASHBOARD_DEALER_NAME".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_ZONE = "LIST_OF_DSE_DASHBOARD_ZONE".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_CREATED_DATE = "LIST_OF_DSE_DASHBOARD_CREATED_DATE".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_DISTRICT = "LIST_OF_DSE_DASHBOARD_DISTRICT".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_MOBILE_NO = "LIST_OF_DSE_DASHBOARD_MOBILE_NO".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_NAME = "LIST_OF_DSE_DASHBOARD_NAME".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS = "LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_PRODUCT = "LIST_OF_DSE_DASHBOARD_PRODUCT".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD = "LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_STATUS = "LIST_OF_DSE_DASHBOARD_STATUS".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_SYSTEM_CREATION_STATUS = "LIST_OF_DSE_DASHBOARD_SYSTEM_CREATION_STATUS".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_TEHSIL = "LIST_OF_DSE_DASHBOARD_TEHSIL".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_CITY = "LIST_OF_DSE_DASHBOARD_CITY".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_LAST_UPDATED_DATE = "LIST_OF_DSE_DASHBOARD_LAST_UPDATED_DATE".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID = "LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID = "LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID".trim().toLowerCase();
    /**
     * The last four literals start with KEY_, so their columns are named
     * key_list_of_dse_dashboard_machine_category and so on; a hand-written query must use the full
     * name, key_ prefix included.
     */
    public static final String KEY_LIST_OF_DSE_DASHBOARD_MACHINE_CATEGORY = "KEY_LIST_OF_DSE_DASHBOARD_MACHINE_CATEGORY".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_MACHINE_SUB_CATEGORY = "KEY_LIST_OF_DSE_DASHBOARD_MACHINE_SUB_CATEGORY".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_NEXT_FOLLOW_UP_DATE = "KEY_LIST_OF_DSE_DASHBOARD_NEXT_FOLLOW_UP_DATE".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSE_DASHBOARD_VILLAGE = "KEY_LIST_OF_DSE_DASHBOARD_VILLAGE".trim().toLowerCase();
    
    
    
    /**
     * Builds a 23-column table: id, then 22 TEXT columns, each with the list_of_dse_dashboard_
     * prefix, in this order: created_by, created_date, district, mobile_no, name,
     * opportunity_status, product, stage_of_lead, status, system_creation_status, tehsil, city,
     * last_updated_date, opportunity_status_id, stage_of_lead_id, the four key_ columns,
     * dealer_name, zone and dse_name. A SELECT * result exposes columns in this order, so reading
     * by position must follow it rather than the field order above.
     */
    public static final String CREATE_LIST_OF_DSE_DASHBOARD_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_OF_DSE_DASHBOARD
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LIST_OF_DSE_DASHBOARD_CREATED_BY + " TEXT,"
            + KEY_LIST_OF_DSE_DASHBOARD_CREATED_DATE + " TEXT, " + KEY_LIST_OF_DSE_DASHBOARD_DISTRICT
            + " TEXT, " + KEY_LIST_OF_DSE_DASHBOARD_MOBILE_NO + " TEXT, " + KEY_LIST_OF_DSE_DASHBOARD_NAME + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS + " TEXT, " + KEY_LIST_OF_DSE_DASHBOARD_PRODUCT + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD + " TEXT, " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_SYSTEM_CREATION_STATUS + " TEXT, " + KEY_LIST_OF_DSE_DASHBOARD_TEHSIL + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_CITY + " TEXT, " + KEY_LIST_OF_DSE_DASHBOARD_LAST_UPDATED_DATE + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_MACHINE_CATEGORY + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_MACHINE_SUB_CATEGORY + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_NEXT_FOLLOW_UP_DATE + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_VILLAGE + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_DEALER_NAME + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_ZONE + " TEXT, "
            + KEY_LIST_OF_DSE_DASHBOARD_DSE_NAME + " TEXT)";
    
    
    /**
     * Each DSM dashboard row holds a DSE id and name followed by eleven further columns, from cold
     * through closed, all TEXT.
     */
    public static final String TABLE_LIST_OF_DSM_DASHBOARD = "LIST_OF_DSM_DASHBOARD".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_DSE_ID = "LIST_OF_DSM_DASHBOARD_DSE_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_DSE_NAME = "LIST_OF_DSM_DASHBOARD_DSE_NAME".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_COLD = "LIST_OF_DSM_DASHBOARD_COLD".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_WARM = "LIST_OF_DSM_DASHBOARD_WARM".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HOT = "LIST_OF_DSM_DASHBOARD_HOT".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_QUOTATION_INVOICE = "LIST_OF_DSM_DASHBOARD_QUOTATION_INVOICE".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_ORDER_WITH_MM = "LIST_OF_DSM_DASHBOARD_ORDER_WITH_MM".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_FINANCIER_DO = "LIST_OF_DSM_DASHBOARD_FINANCIER_DO".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_INVOICE = "LIST_OF_DSM_DASHBOARD_INVOICE".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_OPEN = "LIST_OF_DSM_DASHBOARD_OPEN".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_WON = "LIST_OF_DSM_DASHBOARD_WON".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_LOST = "LIST_OF_DSM_DASHBOARD_LOST".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_CLOSED = "LIST_OF_DSM_DASHBOARD_CLOSED".trim().toLowerCase();
    
    /**
     * Resulting table: id plus 13 TEXT columns in declaration order. Because the values are TEXT,
     * SUM() over a column still adds them as numbers, since SQLite converts numeric text in
     * arithmetic, while MAX() compares them as strings.
     */
    public static final String CREATE_LIST_OF_DSM_DASHBOARD_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_OF_DSM_DASHBOARD
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LIST_OF_DSM_DASHBOARD_DSE_ID + " TEXT,"
            + KEY_LIST_OF_DSM_DASHBOARD_DSE_NAME + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_COLD
            + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_WARM + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_HOT + " TEXT, "
            + KEY_LIST_OF_DSM_DASHBOARD_QUOTATION_INVOICE + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_ORDER_WITH_MM + " TEXT, "
            + KEY_LIST_OF_DSM_DASHBOARD_FINANCIER_DO + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_INVOICE + " TEXT, "
            + KEY_LIST_OF_DSM_DASHBOARD_OPEN + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_WON + " TEXT, "
            + KEY_LIST_OF_DSM_DASHBOARD_LOST + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_CLOSED + " TEXT)";
    
    /**
     * The RPM dashboard has the same 14-column layout as the DSM dashboard, with
     * list_of_rpm_dashboard_ in place of list_of_dsm_dashboard_ in every column name.
     */
    public static final String TABLE_LIST_OF_RPM_DASHBOARD = "LIST_OF_RPM_DASHBOARD".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_DSE_ID = "LIST_OF_RPM_DASHBOARD_DSE_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_DSE_NAME = "LIST_OF_RPM_DASHBOARD_DSE_NAME".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_COLD = "LIST_OF_RPM_DASHBOARD_COLD".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_WARM = "LIST_OF_RPM_DASHBOARD_WARM".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HOT = "LIST_OF_RPM_DASHBOARD_HOT".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_QUOTATION_INVOICE = "LIST_OF_RPM_DASHBOARD_QUOTATION_INVOICE".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_ORDER_WITH_MM = "LIST_OF_RPM_DASHBOARD_ORDER_WITH_MM".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_FINANCIER_DO = "LIST_OF_RPM_DASHBOARD_FINANCIER_DO".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_INVOICE = "LIST_OF_RPM_DASHBOARD_INVOICE".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_OPEN = "LIST_OF_RPM_DASHBOARD_OPEN".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_WON = "LIST_OF_RPM_DASHBOARD_WON".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_LOST = "LIST_OF_RPM_DASHBOARD_LOST".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_CLOSED = "LIST_OF_RPM_DASHBOARD_CLOSED".trim().toLowerCase();
    
    /**
     * Column order and types match CREATE_LIST_OF_DSM_DASHBOARD_TABLE one for one, so a row read
     * by position from either table has the same layout.
     */
    public static final String CREATE_LIST_OF_RPM_DASHBOARD_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_OF_RPM_DASHBOARD
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LIST_OF_RPM_DASHBOARD_DSE_ID + " TEXT,"
            + KEY_LIST_OF_RPM_DASHBOARD_DSE_NAME + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_COLD
            + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_WARM + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_HOT + " TEXT, "
            + KEY_LIST_OF_RPM_DASHBOARD_QUOTATION_INVOICE + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_ORDER_WITH_MM + " TEXT, "
            + KEY_LIST_OF_RPM_DASHBOARD_FINANCIER_DO + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_INVOICE + " TEXT, "
            + KEY_LIST_OF_RPM_DASHBOARD_OPEN + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_WON + " TEXT, "
            + KEY_LIST_OF_RPM_DASHBOARD_LOST + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_CLOSED + " TEXT)";
    
    
    /**
     * The HL dashboard literals start with KEY_, giving columns such as
     * key_list_of_rpm_dashboard_hl_order. With that prefix, the order and do columns need no
     * quoting, whereas a bare order or do would be an SQL keyword.
     */
    public static final String TABLE_LIST_OF_RPM_DASHBOARD_HL  = "LIST_OF_RPM_DASHBOARD_HL".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_ID = "KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_NAME = "KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_NAME".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT = "KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_QUOTATION = "KEY_LIST_OF_RPM_DASHBOARD_HL_QUOTATION".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT_FINALIZATION = "KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT_FINALIZATION".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_PRICE = "KEY_LIST_OF_RPM_DASHBOARD_HL_PRICE".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_ORDER = "KEY_LIST_OF_RPM_DASHBOARD_HL_ORDER".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_FINANCIER = "KEY_LIST_OF_RPM_DASHBOARD_HL_FINANCIER".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_CIVIL = "KEY_LIST_OF_RPM_DASHBOARD_HL_CIVIL".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_DO = "KEY_LIST_OF_RPM_DASHBOARD_HL_DO".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_MARGIN = "KEY_LIST_OF_RPM_DASHBOARD_HL_MARGIN".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_INVOICE = "KEY_LIST_OF_RPM_DASHBOARD_HL_INVOICE".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_INSTALLATION = "KEY_LIST_OF_RPM_DASHBOARD_HL_INSTALLATION".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_WON = "KEY_LIST_OF_RPM_DASHBOARD_HL_WON".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_LOST = "KEY_LIST_OF_RPM_DASHBOARD_HL_LOST".trim().toLowerCase();
    public static final String KEY_LIST_OF_RPM_DASHBOARD_HL_CLOSED = "KEY_LIST_OF_RPM_DASHBOARD_HL_CLOSED".trim().toLowerCase();
    
    /**
     * Builds a 17-column table: id and 16 TEXT columns from dse id through closed, in declaration
     * order.
     */
    public static final String CREATE_LIST_OF_RPM_DASHBOARD_HL_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_OF_RPM_DASHBOARD_HL
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_ID + " TEXT,"
            + KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_NAME + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT + " TEXT, "
            + KEY_LIST_OF_RPM_DASHBOARD_HL_QUOTATION + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT_FINALIZATION + " TEXT, "
            + KEY_LIST_OF_RPM_DASHBOARD_HL_PRICE + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_HL_ORDER + " TEXT, "
            + KEY_LIST_OF_RPM_DASHBOARD_HL_FINANCIER + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_HL_CIVIL + " TEXT, "
            + KEY_LIST_OF_RPM_DASHBOARD_HL_DO + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_HL_MARGIN + " TEXT, "
            + KEY_LIST_OF_RPM_DASHBOARD_HL_INVOICE + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_HL_INSTALLATION + " TEXT, "
            + KEY_LIST_OF_RPM_DASHBOARD_HL_WON + " TEXT, " + KEY_LIST_OF_RPM_DASHBOARD_HL_LOST + " TEXT, "
            + KEY_LIST_OF_RPM_DASHBOARD_HL_CLOSED + " TEXT)";
    
    
    
    /**
     * The DSM HL dashboard mirrors the RPM HL one, with key_list_of_dsm_dashboard_hl_ as the
     * column prefix.
     */
    public static final String TABLE_LIST_OF_DSM_DASHBOARD_HL  = "LIST_OF_DSM_DASHBOARD_HL".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_DSE_ID = "KEY_LIST_OF_DSM_DASHBOARD_HL_DSE_ID".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_DSE_NAME = "KEY_LIST_OF_DSM_DASHBOARD_HL_DSE_NAME".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT = "KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_QUOTATION = "KEY_LIST_OF_DSM_DASHBOARD_HL_QUOTATION".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT_FINALIZATION = "KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT_FINALIZATION".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_PRICE = "KEY_LIST_OF_DSM_DASHBOARD_HL_PRICE".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_ORDER = "KEY_LIST_OF_DSM_DASHBOARD_HL_ORDER".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_FINANCIER = "KEY_LIST_OF_DSM_DASHBOARD_HL_FINANCIER".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_CIVIL = "KEY_LIST_OF_DSM_DASHBOARD_HL_CIVIL".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_DO = "KEY_LIST_OF_DSM_DASHBOARD_HL_DO".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_MARGIN = "KEY_LIST_OF_DSM_DASHBOARD_HL_MARGIN".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_INVOICE = "KEY_LIST_OF_DSM_DASHBOARD_HL_INVOICE".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_INSTALLATION = "KEY_LIST_OF_DSM_DASHBOARD_HL_INSTALLATION".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_WON = "KEY_LIST_OF_DSM_DASHBOARD_HL_WON".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_LOST = "KEY_LIST_OF_DSM_DASHBOARD_HL_LOST".trim().toLowerCase();
    public static final String KEY_LIST_OF_DSM_DASHBOARD_HL_CLOSED = "KEY_LIST_OF_DSM_DASHBOARD_HL_CLOSED".trim().toLowerCase();
    
    /**
     * Same 17-column layout as the RPM HL table: id followed by 16 TEXT columns.
     */
    public static final String CREATE_LIST_OF_DSM_DASHBOARD_HL_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_OF_DSM_DASHBOARD_HL
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LIST_OF_DSM_DASHBOARD_HL_DSE_ID + " TEXT,"
            + KEY_LIST_OF_DSM_DASHBOARD_HL_DSE_NAME + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT + " TEXT, "
            + KEY_LIST_OF_DSM_DASHBOARD_HL_QUOTATION + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_HL_PRODUCT_FINALIZATION + " TEXT, "
            + KEY_LIST_OF_DSM_DASHBOARD_HL_PRICE + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_HL_ORDER + " TEXT, "
            + KEY_LIST_OF_DSM_DASHBOARD_HL_FINANCIER + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_HL_CIVIL + " TEXT, "
            + KEY_LIST_OF_DSM_DASHBOARD_HL_DO + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_HL_MARGIN + " TEXT, "
            + KEY_LIST_OF_DSM_DASHBOARD_HL_INVOICE + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_HL_INSTALLATION + " TEXT, "
            + KEY_LIST_OF_DSM_DASHBOARD_HL_WON + " TEXT, " + KEY_LIST_OF_DSM_DASHBOARD_HL_LOST + " TEXT, "
            + KEY_LIST_OF_DSM_DASHBOARD_HL_CLOSED + " TEXT)";
    
    /**
     * campaign_list adds a TEXT banner column to the id/name pair.
     */
    public static final String TABLE_CAMPAIGN_LIST  = "CAMPAIGN_LIST".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_LIST_ID = "CAMPAIGN_LIST_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_LIST_NAME = "CAMPAIGN_LIST_NAME".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_LIST_BANNER = "CAMPAIGN_LIST_BANNER".trim().toLowerCase();
    public static final String CREATE_CAMPAIGN_LIST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_CAMPAIGN_LIST
            + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_CAMPAIGN_LIST_ID
            + " INTEGER," + KEY_CAMPAIGN_LIST_NAME + " TEXT," + KEY_CAMPAIGN_LIST_BANNER + " TEXT)";

    /**
     * The campaign machine columns below are all TEXT except the INTEGER campaign_machine_id.
     */
    public static final String TABLE_CAMPAIGN_MACHINE_LIST  = "CAMPAIGN_MACHINE_LIST".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_MACHINE_ID = "CAMPAIGN_MACHINE_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_MACHINE_CUSTOMER_NAME = "CAMPAIGN_MACHINE_CUSTOMER_NAME".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_MACHINE_CUSTOMER_CODE = "CAMPAIGN_MACHINE_CUSTOMER_CODE".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_MACHINE_NO = "CAMPAIGN_MACHINE_NO".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_MACHINE_MOBILE = "CAMPAIGN_MACHINE_MOBILE".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_MACHINE_TARGET_ID = "CAMPAIGN_MACHINE_TARGET_ID".trim().toLowerCase();
    /**
     * Resulting columns: id, campaign_machine_id INTEGER, then customer name, customer code,
     * machine no, mobile and target id as TEXT.
     */
    public static final String CREATE_CAMPAIGN_MACHINE_LIST_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CAMPAIGN_MACHINE_LIST + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_CAMPAIGN_MACHINE_ID
            + " INTEGER," + KEY_CAMPAIGN_MACHINE_CUSTOMER_NAME + " TEXT, " + KEY_CAMPAIGN_MACHINE_CUSTOMER_CODE + " TEXT, "
            + KEY_CAMPAIGN_MACHINE_NO + " TEXT, " + KEY_CAMPAIGN_MACHINE_MOBILE + " TEXT, "
            + KEY_CAMPAIGN_MACHINE_TARGET_ID + " TEXT)";

    public static final String TABLE_CAMPAIGN_QUESTION_LIST  = "CAMPAIGN_QUESTION_LIST".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_QUESTION_ID = "CAMPAIGN_QUESTION_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_QUESTION_QUESTION = "CAMPAIGN_QUESTION_QUESTION".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_QUESTION_TYPE_ID = "CAMPAIGN_QUESTION_TYPE_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_QUESTION_TLENGTH = "CAMPAIGN_QUESTION_TLENGTH".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_QUESTION_CAMPAIGN_ID = "CAMPAIGN_QUESTION_CAMPAIGN_ID".trim().toLowerCase();
    /**
     * Resulting columns: id, campaign_question_id INTEGER, then question, type id, tlength and
     * campaign id as TEXT. When campaign_question_id is compared with the TEXT
     * campaign_question_details_question_id in a join, SQLite applies numeric affinity to the TEXT
     * side, so 5 and '5' match.
     */
    public static final String CREATE_CAMPAIGN_QUESTION_LIST_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CAMPAIGN_QUESTION_LIST + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_CAMPAIGN_QUESTION_ID
            + " INTEGER," + KEY_CAMPAIGN_QUESTION_QUESTION + " TEXT, " + KEY_CAMPAIGN_QUESTION_TYPE_ID + " TEXT, "
            + KEY_CAMPAIGN_QUESTION_TLENGTH + " TEXT, "
            + KEY_CAMPAIGN_QUESTION_CAMPAIGN_ID + " TEXT)";

    /**
     * Question detail rows carry a question id, a question type id and a campaign id, each TEXT,
     * alongside an INTEGER detail id.
     */
    public static final String TABLE_CAMPAIGN_QUESTION_DETAILS_LIST  = "CAMPAIGN_QUESTION_DETAILS_LIST".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_QUESTION_DETAILS_ID = "CAMPAIGN_QUESTION_DETAILS_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_QUESTION_DETAILS_OPTION = "CAMPAIGN_QUESTION_DETAILS_OPTION".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_ID = "CAMPAIGN_QUESTION_DETAILS_QUESTION_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_TYPE_ID = "CAMPAIGN_QUESTION_DETAILS_QUESTION_TYPE_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_QUESTION_DETAILS_CAMPAIGN_ID = "CAMPAIGN_QUESTION_DETAILS_CAMPAIGN_ID".trim().toLowerCase();
    public static final String CREATE_CAMPAIGN_QUESTION_DETAILS_LIST_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CAMPAIGN_QUESTION_DETAILS_LIST + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_CAMPAIGN_QUESTION_DETAILS_ID
            + " INTEGER," + KEY_CAMPAIGN_QUESTION_DETAILS_OPTION + " TEXT, " + KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_ID + " TEXT, "
            + KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_TYPE_ID + " TEXT, "
            + KEY_CAMPAIGN_QUESTION_DETAILS_CAMPAIGN_ID + " TEXT)";

    /**
     * campaign_offline_list keeps a TEXT id and one TEXT data column per row. With no UNIQUE on
     * campaign_offline_id, storing the same id twice leaves two rows.
     */
    public static final String TABLE_CAMPAIGN_OFFLINE_LIST  = "CAMPAIGN_OFFLINE_LIST".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_OFFLINE_ID = "CAMPAIGN_OFFLINE_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_OFFLINE_DATA = "CAMPAIGN_OFFLINE_DATA".trim().toLowerCase();
    public static final String CREATE_CAMPAIGN_OFFLINE_LIST_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CAMPAIGN_OFFLINE_LIST + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_CAMPAIGN_OFFLINE_ID
            + " TEXT," + KEY_CAMPAIGN_OFFLINE_DATA + " TEXT)";

    /**
     * campaign_document_list has the same two-column shape as the offline list, an id plus data,
     * both TEXT.
     */
    public static final String TABLE_CAMPAIGN_DOCUMENT_LIST  = "CAMPAIGN_DOCUMENT_LIST".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_DOCUMENT_ID = "CAMPAIGN_DOCUMENT_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_DOCUMENT_DATA = "CAMPAIGN_DOCUMENT_DATA".trim().toLowerCase();
    public static final String CREATE_CAMPAIGN_DOCUMENT_LIST_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CAMPAIGN_DOCUMENT_LIST + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_CAMPAIGN_DOCUMENT_ID
            + " TEXT," + KEY_CAMPAIGN_DOCUMENT_DATA + " TEXT)";

    /**
     * Target rows hold their own id, the campaign id, a name, a measurement and a value, all TEXT,
     * so a numeric value is kept as text and sorts as a string.
     */
    public static final String TABLE_CAMPAIGN_TARGET_LIST  = "CAMPAIGN_TARGET_LIST".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_TARGET_ID = "CAMPAIGN_TARGET_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_TARGET_CAMPAIGN_ID = "CAMPAIGN_TARGET_CAMPAIGN_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_TARGET_NAME = "CAMPAIGN_TARGET_NAME".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_TARGET_MEASUREMENT = "CAMPAIGN_TARGET_MEASUREMENT".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_TARGET_VALUE = "CAMPAIGN_TARGET_VALUE".trim().toLowerCase();
    public static final String CREATE_CAMPAIGN_TARGET_LIST_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CAMPAIGN_TARGET_LIST + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_CAMPAIGN_TARGET_ID
            + " TEXT," + KEY_CAMPAIGN_TARGET_CAMPAIGN_ID + " TEXT," + KEY_CAMPAIGN_TARGET_NAME + " TEXT,"
            + KEY_CAMPAIGN_TARGET_MEASUREMENT + " TEXT," + KEY_CAMPAIGN_TARGET_VALUE + " TEXT)";

    /**
     * The objective table pairs an objective id and a campaign id with a name, all TEXT. None of
     * the campaign tables declares a foreign key, so deleting a campaign_list row leaves the
     * related rows in these tables in place.
     */
    public static final String TABLE_CAMPAIGN_OBJECTIVE_LIST  = "CAMPAIGN_OBJECTIVE_LIST".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_OBJECTIVE_ID = "CAMPAIGN_OBJECTIVE_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_OBJECTIVE_CAMPAIGN_ID = "CAMPAIGN_OBJECTIVE_CAMPAIGN_ID".trim().toLowerCase();
    public static final String KEY_CAMPAIGN_OBJECTIVE_NAME = "CAMPAIGN_OBJECTIVE_NAME".trim().toLowerCase();
    public static final String CREATE_CAMPAIGN_OBJECTIVE_LIST_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CAMPAIGN_OBJECTIVE_LIST + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_CAMPAIGN_OBJECTIVE_ID
            + " TEXT," + KEY_CAMPAIGN_OBJECTIVE_CAMPAIGN_ID + " TEXT," + KEY_CAMPAIGN_OBJECTIVE_NAME + " TEXT)";



}
