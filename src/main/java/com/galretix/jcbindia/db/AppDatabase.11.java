package com.galretix.jcbindia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSEDashboard;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper subclass for the app's local tables; this method reads the DSE dashboard table.
 */
public class AppDatabase extends SQLiteOpenHelper {
    /**
     * getPOJOListOfDSEDashboard never assigns this field.
     */
    Cursor cursor = null;

    /**
     * Reads the DSE dashboard rows matching the given status filter and column selection,
     * and maps each row onto a POJOListOfDSEDashboard.
     */
    public ArrayList<POJOListOfDSEDashboard> getPOJOListOfDSEDashboard(String id,Boolean aFlag, String column) {
        ArrayList<POJOListOfDSEDashboard> arrayListObject = null;
        // Every failure below is caught here and printed, never thrown to the caller. This
        // includes a null column, a null aFlag, or a null id when aFlag is false.
        try {

            arrayListObject = new ArrayList<POJOListOfDSEDashboard>();

            // The first open through the helper may run its create or upgrade callbacks, and a
            // failure there is also caught below.
            SQLiteDatabase db = this.getWritableDatabase();
            String Query="";
            int idd ;

            // the status value is placed inside quoted SQL literals
            if (id != null)
                id = id.replace("'", "''");

            // A null column fails here or at the next equals, and the catch handles it. Values
            // other than "0" to "10" match no branch and leave Query as the empty string.
            Log.e("column====",column);
            // column "0": status filter only; "1".."6": stage of lead with open opportunities;
            // "7".."10": opportunity status
            if (column.equals("0")){
                // Unboxing a null aFlag throws. When aFlag is true, id plays no part in the query,
                // so for column "0" every row of the table is returned.
                if (aFlag != false)
                    Query="SELECT * FROM "+AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD;
                else {
                    // Last7Days also takes rows marked Last3Days, and Next7Days also takes
                    // Next3Days, so the wider window includes the narrower one. Any other value
                    // must match the status column exactly.
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days')";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days')";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "'";
                }  }
            else if (column.equals("1")) {
                // Columns "1" to "6" map straight onto stage-of-lead id 1 to 6, and keep only rows
                // whose opportunity status id is 0 or 2. The id is written as a quoted text
                // literal, so whether it matches depends on how the column's values are stored and
                // on its declared affinity.
                idd = 1;
                if (aFlag != false)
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
                if (aFlag != false)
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
                if (aFlag != false)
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
                if (aFlag != false)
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
                if (aFlag != false)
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
                if (aFlag != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2) ";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID + " = '" + idd + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " in (0,2)";
                } }else if (column.equals("7")) {
                // Columns "7" to "10" filter on opportunity status id alone, with no stage
                // condition. "7" and "8" both select id 1, "9" selects 3 and "10" selects 4.
                idd = 1;
                if (aFlag != false)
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
                if (aFlag != false)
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
                if (aFlag != false)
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
                if (aFlag != false)
                    Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                else {
                    if (id.equals("Last7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days') and "+ AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    else if (id.equals("Next7Days"))
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days') and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                    else
                        Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' and "+AppDBConstants.KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID + " = '" + idd + "'";
                } }

            // Logs the full SQL at error level on every call, including the escaped status value.
            Log.e("===",Query);

            // This local declaration shadows the cursor field, which stays untouched by this
            // method.
            Cursor cursor = db.rawQuery(Query, null);

            // An empty result skips the loop and leaves the list empty.
            if (cursor.moveToFirst()) {

                do {
                    POJOListOfDSEDashboard pojoTitles1 = new POJOListOfDSEDashboard();

                    // getColumnIndex returns -1 when a name is not in the result set, and
                    // getString(-1) throws. The catch then returns only the rows mapped before
                    // that point, and db.close() below is skipped.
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

            // Reached only when nothing threw; on the catch path the database is left open.
            db.close();

        } catch (Exception ex) {

            ex.printStackTrace();

        }
        // Never null, because the list is created as the first statement of the try. After a
        // caught exception it holds whatever rows were added before the failure, possibly none, so
        // a caller cannot tell a failed read from an empty match.
        return arrayListObject;
    }

}
