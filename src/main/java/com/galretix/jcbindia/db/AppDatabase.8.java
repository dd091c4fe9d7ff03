package com.galretix.jcbindia.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.galretix.jcbindia.campaign.POJOTargetObjective;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfSalesLead;

import java.util.ArrayList;

/**
 * SQLite helper for the campaign, enquiry-submit and sales-lead tables. Each method opens the
 * database itself and closes it before returning.
 */
public class AppDatabase  extends SQLiteOpenHelper {
    Cursor cursor = null;
    /**
     * These fields are overwritten by get_id and get_id_with_two on every call, so they only hold
     * the latest call's arguments.
     */
    String COLUMN_NAME;
    String TABLE_NAME;
    String SET_TABLE1_COLUMN1;
    String SET_TABLE1_COLUMN2;

/*
****************************************TABLE_CAMPAIGN_OFFLINE_LIST**************************************
*/
    public void insertCampaignObjectList( ArrayList<POJOTargetObjective> currentCampaignObjectivesList) {
        Log.e("===", "TABLE_CAMPAIGN_OBJECTIVE_LIST");
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            db.beginTransaction();

            String sql = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_OBJECTIVE_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_CAMPAIGN_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_NAME   + ") VALUES(?,?,?)";

            // A single compiled statement is reused for every row, and everything runs inside one
            // transaction.
            SQLiteStatement insert = db.compileStatement(sql);

            for (int i = 0; i < currentCampaignObjectivesList.size(); i++) {
                // Every getter must return a non-null string, because bindString rejects null.
                insert.bindString(1, currentCampaignObjectivesList.get(i).getId());
                insert.bindString(2, currentCampaignObjectivesList.get(i).getCampaignId());
                insert.bindString(3, currentCampaignObjectivesList.get(i).getName());
             insert.execute();
                // This clears the previous row's values before the next row is bound.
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
     * Stores one row per call. A constraint failure makes insert return -1 rather than throw, and
     * that result is not checked.
     */
    public void insertCampaignOfflineList(String campaignId, String data_json) {
        Log.e("===", "TABLE_CAMPAIGN_OFFLINE_LIST");
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues expnse_offline = new ContentValues();
            expnse_offline.put(AppDBConstants.KEY_CAMPAIGN_OFFLINE_ID,campaignId);
            expnse_offline.put(AppDBConstants.KEY_CAMPAIGN_OFFLINE_DATA,data_json);
            db.insert(AppDBConstants.TABLE_CAMPAIGN_OFFLINE_LIST, null, expnse_offline);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close(); // Closing database connection
        }
    }
    /**
     * Deletes the offline row whose KEY_CAMPAIGN_OFFLINE_ID equals id.
     */
    public void delete_record_single(String id) {

       String selectQuery = " DELETE FROM " + AppDBConstants.TABLE_CAMPAIGN_OFFLINE_LIST +
               " WHERE "+ AppDBConstants.KEY_CAMPAIGN_OFFLINE_ID+" = ?";
        System.out.println(selectQuery);
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor= db.rawQuery(selectQuery, new String[]{id});

        // rawQuery only prepares the statement; moveToFirst is what runs the DELETE. A DELETE
        // returns no rows, so the branch body is not entered.
        if (cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_OFFLINE_ID));
        }
        db.close();
    }
    /**
     * Returns column_name from the last row where set_Table_column_1 equals table_column_value, or
     * "" when no row matches. Only the value is bound; the column and table names go straight into
     * the SQL, so they must be real identifiers such as AppDBConstants keys.
     */
    public String get_id(String column_name,String Table_name,
                         String set_Table_column_1, String table_column_value) {
        this. COLUMN_NAME = column_name ;
        this.TABLE_NAME = Table_name ;
        this.SET_TABLE1_COLUMN1 = set_Table_column_1 ;
        String data="";
        String selectQuery = "SELECT " + COLUMN_NAME +" FROM " + TABLE_NAME
                + " WHERE "+ SET_TABLE1_COLUMN1+" = ?";
        Log.e("selectQuery=====",selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        cursor= db.rawQuery(selectQuery, new String[]{String.valueOf(table_column_value)});

        // When several rows match, each one overwrites data, so the last row read wins.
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
     * Same as get_id, but both column/value pairs must match (AND). Returns "" when nothing
     * matches.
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
        cursor= db.rawQuery(selectQuery, new String[]{String.valueOf(table_column_value), String.valueOf(table_column_value2)});
        if (cursor.moveToFirst()) {

            do {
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



    public long insertEnquirySubmit(String totalAmount, int leadId) {
        // New rows start with KEY_SUBMIT_IS_SENT set to 0, so getAllEnquiryDataForSubmit picks
        // them up until updateEnquiryDataSubmit sets it to 1. Returns the new row id, or -1 if the
        // insert fails.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues date = new ContentValues();
        date.put(AppDBConstants.KEY_SUBMIT_ENQUIRY_VISIT_DATA, totalAmount);
        date.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 0);
        date.put(AppDBConstants.KEY_SUBMIT_ENQUIRY_LEAD_ID, leadId);
        long id = db.insert(AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT, null, date);
        db.close();
        return id;
    }
    /**
     * Returns the stored data for row ID, or null when that row does not exist.
     */
    public String getEnquiryData(long ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is embedded as a quoted literal; for example, 42 becomes KEY_ID='42'.
        String Query = "SELECT " +AppDBConstants.KEY_SUBMIT_ENQUIRY_VISIT_DATA+
                " FROM " +AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT+ " WHERE "+AppDBConstants.KEY_ID+"='"+ID+"'";

        String data = null;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                data = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_ENQUIRY_VISIT_DATA));
            } while (cursor.moveToNext());
        }
        db.close();
        return data;
    }

    /**
     * Looks up by lead id rather than row id. Returns null when no row matches, or the last row's
     * data when several rows share the lead.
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
        db.close();
        return data;
    }

    /**
     * Returns only unsent rows (KEY_SUBMIT_IS_SENT 0). The list is empty, never null, when all
     * rows have been sent.
     */
    public ArrayList<POJOAppSubmitData> getAllEnquiryDataForSubmit() {

        ArrayList<POJOAppSubmitData> expenseSubmitData = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " +AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT+ " WHERE "+
                AppDBConstants.KEY_SUBMIT_IS_SENT+"='0'";
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            do {
                POJOAppSubmitData pojoTitles = new POJOAppSubmitData();
                pojoTitles.setId(cursor.getLong(cursor.getColumnIndex(AppDBConstants.KEY_ID)));
                pojoTitles.setData(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_ENQUIRY_VISIT_DATA)));
                expenseSubmitData.add(pojoTitles);
            } while (cursor.moveToNext());
        }
        db.close();
        return expenseSubmitData;
    }
    /**
     * inQuestion must be a bracketed placeholder list with one ? per element of primary_id. For
     * example, ids {"3","7"} need "(?,?)". A count mismatch makes the update fail.
     */
    public void updateEnquiryDataSubmit(String[] primary_id, String inQuestion) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
        db.update(AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT, data, AppDBConstants.KEY_ID + " IN " + inQuestion, primary_id);
        db.close();

    }
    /**
     * When true, only leads whose assigned-to column is '0' are returned; when false, every lead
     * is returned. The result is an empty list when no rows are found.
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

        // Each getColumnIndex below returns -1 if the table lacks that column, and reading index
        // -1 throws. The table schema must therefore contain every key read here.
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
                // The id is the only field read as an int; all the other fields are read as
                // strings.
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
        db.close();
        return arrayListObject;
    }

}
