package com.galretix.jcbindia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfIndustry;
import com.galretix.jcbindia.db.pojo.sales.POJOSourceOfEnquiry;
import com.galretix.jcbindia.db.pojo.sales.POJOStageOfLead;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfLead;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfPerson;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSEDashboard;
import com.galretix.ui.search.ListSearchDialogPOJO;

import java.util.ArrayList;

/**
 * Lookup reads for the sales screens, plus lead deletion and bulk dashboard inserts. Every method
 * opens the database itself and closes it before returning.
 */
public class AppDatabase extends SQLiteOpenHelper {
    /**
     * Only delete_lead_row assigns this field; the read methods declare their own local cursor,
     * which hides it.
     */
    Cursor cursor = null;

    /**
     * Returns the lead types with a "Select" entry with id 0 at index 0, so table rows start at
     * index 1. An empty table yields just that one entry.
     */
    public ArrayList<POJOTypeOfLead> getPOJOTypeOfLead()
    {
        ArrayList<POJOTypeOfLead> arrayListObject = new ArrayList<POJOTypeOfLead>();

        SQLiteDatabase db = this.getWritableDatabase();
        // The placeholder is added before the query runs, so it is always first, even when the
        // table is empty.
        POJOTypeOfLead pojoTypeOfLead=new POJOTypeOfLead();
        pojoTypeOfLead.setTypeOfLeadId(0);
        pojoTypeOfLead.setTypeOfLeadName("Select");
        arrayListObject.add(pojoTypeOfLead);
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_TYPE_OF_LEAD;
        Cursor cursor = db.rawQuery(Query, null);
        // moveToFirst is false on an empty result, which skips the loop instead of reading from an
        // invalid row.
        if (cursor.moveToFirst()) {
            do {
                POJOTypeOfLead pojoTitles1 = new POJOTypeOfLead();
                pojoTitles1.setTypeOfLeadId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_TYPE_OF_LEAD_ID)));
                pojoTitles1.setTypeOfLeadName(cursor
                        .getString(cursor.getColumnIndex(AppDBConstants.KEY_TYPE_OF_LEAD_NAME)));
                arrayListObject.add(pojoTitles1);
            } while (cursor.moveToNext());
        }
        db.close();
        return arrayListObject;
    }
    /**
     * Returns the products whose sub category equals the given value, with no "Select" entry. The
     * value is bound as an argument rather than spliced into the SQL, so quotes in it are
     * harmless.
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
        db.close();
        return arrayListObject;
    }
    /**
     * Returns every product as an id and name pair, with no placeholder entry, so the list is
     * empty when the table is.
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
        db.close();
        return arrayListObject;
    }
    /**
     * One entry per distinct machine category. The query returns only that column, so id and name
     * are both read from it; any other column name would not be found in this cursor.
     */
    public ArrayList<ListSearchDialogPOJO> getPOJOProductCategory()
    {
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<ListSearchDialogPOJO>();
        SQLiteDatabase db = this.getWritableDatabase();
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
        db.close();
        return arrayListObject;
    }
    /**
     * Distinct sub categories within one machine category. As above, id and name both come from
     * the single selected column.
     */
    public ArrayList<ListSearchDialogPOJO> getPOJOProductSubCategory(String id)
    {
        ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<ListSearchDialogPOJO>();
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT DISTINCT "+AppDBConstants.KEY_PRODUCT_SUB_CATEGORY+" FROM " + AppDBConstants.TABLE_PRODUCT
                + " WHERE "+AppDBConstants.KEY_PRODUCT_MACHINE_CATEGORY+" = ?";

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
        db.close();
        return arrayListObject;
    }
    /**
     * Industries, preceded by a "Select" entry with id 0 at index 0.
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
        db.close();
        return arrayListObject;
    }

    /**
     * Enquiry sources, preceded by a "Select" entry with id 0 at index 0.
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
        db.close();
        return arrayListObject;
    }
    /**
     * Lead stages for one group, preceded by a "Select" entry. A group with no stages yields only
     * that entry.
     */
    public ArrayList<POJOStageOfLead> getPOJOStageOfLead(String groupName)
    {
        ArrayList<POJOStageOfLead> arrayListObject = new ArrayList<POJOStageOfLead>();
        SQLiteDatabase db = this.getWritableDatabase();
        POJOStageOfLead pojoTitles1 = new POJOStageOfLead();
        pojoTitles1.setStageOfLeadId(0);
        pojoTitles1.setStageOfLeadName("Select");
        // The placeholder gets empty strings rather than nulls, so callers can read days, group,
        // percentage and step id from index 0 like any other row.
        pojoTitles1.setDays("");
        pojoTitles1.setGroup("");
        pojoTitles1.setPercentage("");
        pojoTitles1.setStepId("");
        arrayListObject.add(pojoTitles1);
        String Query = "SELECT * FROM " + AppDBConstants.TABLE_STAGE_OF_LEAD+" WHERE "+AppDBConstants.KEY_STAGE_OF_LEAD_GROUP +" = ?";
        Log.e("Query==",Query);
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
        db.close();
        return arrayListObject;
    }
    /**
     * Person types, preceded by a "Select" entry with id 0 at index 0.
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
        db.close();
        return arrayListObject;
    }
    /**
     * Competitor names with no placeholder entry.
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
        db.close();
        return arrayListObject;
    }
    /**
     * Models of one competitor, matched on the competitor id column. The entry id comes from the
     * model id column and the name from the column read below.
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
        db.close();
        return arrayListObject;
    }
    /**
     * Closed reasons with no placeholder entry.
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
        db.close();
        return arrayListObject;
    }
    /**
     * Removes the sales lead row with the given id. Because id is an int, the quoted value can
     * only ever hold digits and a minus sign.
     */
    public void delete_lead_row(int id) {

        String query = " DELETE FROM " + AppDBConstants.TABLE_LIST_OF_SALES_LEAD + " WHERE "
                + AppDBConstants.KEY_LIST_OF_SALES_LEAD_ID + " = '"+id+"'";
        SQLiteDatabase db = this.getWritableDatabase();
        // rawQuery runs its statement only when the cursor is first stepped.
        cursor = db.rawQuery(query, null);
        // This moveToFirst call is what actually executes the DELETE; without it the row would
        // stay. A DELETE returns no rows, so the close inside is not reached.
        if (cursor.moveToFirst())
        {
            cursor.close();
        }
        db.close();
    }
    /**
     * Empties the named table but keeps it in place. The name is concatenated because SQL
     * placeholders cannot stand for a table name, so only table constants should be passed here.
     */
    public void deleteIndividualTable(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + table);
        db.close();
    }
    /**
     * Appends the dashboard rows in one transaction, reusing one compiled statement for every row.
     * Existing rows are left in place, so callers wanting a fresh copy empty the table first.
     */
    public void insertListOfDSEDashboard(ArrayList<POJOListOfDSEDashboard> pojoArrayList)
    {
        Log.e("===","LIST_OF_DSE_DASHBOARD");
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            // Grouping the inserts into one transaction means one commit for the whole list
            // instead of one per row.
            db.beginTransaction();

            // The column list and the 22 placeholders must stay in the same order as the bind
            // indexes below. Adding a column means adding a placeholder and a bindString at the
            // matching position.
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
            // An empty list compiles the statement but inserts nothing.
            for (int i = 0; i < pojoArrayList.size(); i++) {
                // bindString rejects a null value with an exception, so a single null field ends
                // the loop in the catch block.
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
                // Clearing the bindings ensures that no value from this row carries over into the
                // next one.
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs after this return.
            return;
        } finally {
            // Marking the transaction successful here, even on the error path, commits the rows
            // executed before the failure instead of rolling them back.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }
    }
}
