package com.galretix.jcbindia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galretix.jcbindia.db.pojo.sales.POJOListOfDSE;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfDSM;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfMappedDealer;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfSalesLead;
import com.galretix.jcbindia.db.pojo.sales.POJOOpportunityStatus;
import com.galretix.jcbindia.db.pojo.sales.POJOTitles;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfSale;
import com.galretix.ui.search.ListSearchDialogPOJO;

import java.util.ArrayList;

/**
 * Each getter opens the database, copies every row into plain objects and closes it before
 * returning, so callers never hold a cursor or a connection.
 */
public class AppDatabase extends SQLiteOpenHelper {

    Cursor cursor = null;


    //Sales Lead Table
    public ArrayList<POJOListOfSalesLead> getPOJOListOfSalesLeadOne(String value) {
        ArrayList<POJOListOfSalesLead> arrayListObject = new ArrayList<>();
        // A writable handle is used only to read. On first use SQLiteOpenHelper may create or
        // upgrade the database here, so the first call can be slower than later ones.
        SQLiteDatabase db = getWritableDatabase();
        String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_LIST_OF_SALES_LEAD + " WHERE " + AppDBConstants.KEY_LIST_OF_SALES_LEAD_ID + "=?";
        // The id is bound through "?" rather than joined into the SQL text. String.valueOf on a
        // null String gives the text "null", so a null id is bound as that text instead of as a
        // null argument.
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(value)});
        // moveToFirst is false on zero rows, so no match gives an empty list, never null. With no
        // ORDER BY, list order is whatever order SQLite returns.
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
                // Id is read as an int even though the lookup bound it as text; every other field
                // here is read as a String.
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
        // Closed only after the loop, because the cursor reads through this connection. The
        // returned objects hold copied values, so they stay usable after this.
        db.close();
        return arrayListObject;
    }

    // List of mapped dealers; null on any error
    public ArrayList<POJOListOfMappedDealer> getPOJOListOfMappedDealer() {
        // Callers must check for null as well as empty. Empty means the table had no rows. Null
        // means an exception occurred, and rows already read before it are dropped.
        ArrayList<POJOListOfMappedDealer> arrayListObject = null;
        try {
            arrayListObject = new ArrayList<>();
            SQLiteDatabase db = getWritableDatabase();
            String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_LIST_OF_MAPPED_DEALER;
            Cursor cursor = db.rawQuery(Query, null);
            if (cursor.moveToFirst()) {
                do {
                    POJOListOfMappedDealer pojoTitles1 = new POJOListOfMappedDealer();
                    pojoTitles1.setDealerId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_MAPPED_DEALER_ID)));
                    pojoTitles1.setDealerName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_LIST_OF_MAPPED_DEALER_NAME)));
                    arrayListObject.add(pojoTitles1);
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e) {
            Log.e("", "==================================++++");
            e.printStackTrace();
            // Discards any partial list so a failure never looks like a short but valid result.
            arrayListObject = null;
        }
        return arrayListObject;
    }

    //List of DSM
    public ArrayList<POJOListOfDSM> getPOJOListOfDSM() {
        ArrayList<POJOListOfDSM> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Returns every DSM row for all dealers; getPOJOListOfDSMWithEmployee narrows this to one
        // dealer.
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
        db.close();
        return arrayListObject;
    }

    //List of DSM for one dealer
    public ArrayList<POJOListOfDSM> getPOJOListOfDSMWithEmployee(String id) {
        ArrayList<POJOListOfDSM> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Filters on the dealer id column, so the argument is a dealer id, matched as text against
        // that column.
        String Query = "SELECT " + " * " + " FROM " + AppDBConstants.TABLE_LIST_OF_DSM +
                " WHERE " + AppDBConstants.KEY_LIST_OF_DSM_DEALER_ID + " = ?";
        // Zero matches give an empty list. Rows are not de-duplicated, so a dealer with the same
        // DSM stored twice gets two entries.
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
        db.close();
        return arrayListObject;
    }

    //List of DSE
    public ArrayList<POJOListOfDSE> getPOJOListOfDSE() {
        ArrayList<POJOListOfDSE> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Full table read with employee id and name only. Zero rows give an empty list.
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
        db.close();
        return arrayListObject;
    }

    //List of DSE for the search dialog
    public ArrayList<ListSearchDialogPOJO> getPOJOListOfDSE2() {
        // Reads the same table as getPOJOListOfDSE but maps the employee id into the generic id
        // field that the search dialog uses.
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
        db.close();
        return arrayListObject;
    }

    //POJO opportunity Status
    public ArrayList<POJOOpportunityStatus> getPOJOOpportunityStatus() {
        ArrayList<POJOOpportunityStatus> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();

        // Placeholder entry with id 0 always sits at index 0, so a table row at cursor position n
        // lands at list index n + 1; 3 stored statuses give a list of 4. Id 0 tells the
        // placeholder apart only while no stored status uses id 0.
        POJOOpportunityStatus pojoTitles1 = new POJOOpportunityStatus();
        pojoTitles1.setOpportunityStatusId(0);
        pojoTitles1.setOpportunityStatusName("Select");
        arrayListObject.add(pojoTitles1);

        // No ORDER BY, so the stored statuses follow the "Select" entry in whatever order SQLite
        // returns them.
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
        db.close();
        return arrayListObject;
    }

    //POJO Titles
    public ArrayList<POJOTitles> getPOJOTitles() {
        ArrayList<POJOTitles> arrayListObject = new ArrayList<>();

        // Same "Select" entry at index 0 as the other pick lists. It is added before the database
        // is opened, so it is present even when the table is empty: 0 rows give a list of size 1.
        POJOTitles pojoTitles1 = new POJOTitles();
        pojoTitles1.setTitlesId(0);
        pojoTitles1.setTitlesName("Select");
        arrayListObject.add(pojoTitles1);

        SQLiteDatabase db = getWritableDatabase();
        // Query runs after the placeholder is added, so stored titles always follow it.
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
        db.close();
        return arrayListObject;
    }


    //POJO State
    public ArrayList<ListSearchDialogPOJO> getPOJOStates() {
        // Unlike titles, statuses and sale types, this list gets no "Select" entry, so index 0 is
        // the first stored state and an empty table gives an empty list.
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
        db.close();
        return arrayListObject;
    }

    //POJO District
    public ArrayList<ListSearchDialogPOJO> getPOJODistrict(String id) {
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Only districts whose state id column equals the argument are returned. An unknown state
        // id gives an empty list.
        String Query = "SELECT *  FROM " + AppDBConstants.TABLE_DISTRICT +
                " WHERE " + AppDBConstants.KEY_DISTRICT_STATES_ID + " = ?";
        // Logs the SQL with the "?" still in place; the bound state id does not appear in the log.
        Log.e("=Query===", Query);
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                ListSearchDialogPOJO pojoTitles1 = new ListSearchDialogPOJO();
                pojoTitles1.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_DISTRICT_ID)));
                pojoTitles1.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_DISTRICT_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        db.close();
        return arrayListObject;
    }

    //POJO Type Of Sale
    public ArrayList<POJOTypeOfSale> getPOJOTypeOfSale() {
        ArrayList<POJOTypeOfSale> arrayListObject = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();

        // "Select" placeholder with id 0 first, then the stored types, so indexes shift by one
        // against the table rows.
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
        db.close();
        return arrayListObject;
    }


}
