package com.galretix.jcbindia.db;

import static com.galretix.jcbindia.db.AppDBConstants.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSEDashboard;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper subclass giving access to the local database. This method reads the DSE
 * dashboard table into POJOListOfDSEDashboard objects.
 */
public class AppDatabase extends SQLiteOpenHelper {
    /**
     * Shared field; the method below uses its own local cursor instead of this one.
     */
    Cursor cursor = null;



    /**
     * Builds the list of DSE dashboard entries from the local database, choosing the WHERE
     * clause by column index and by the requested status or time window.
     */
    public ArrayList<POJOListOfDSEDashboard> getPOJOListOfDSEDashboardHL(String id, Boolean serach, String column) {

        // The list is created as the first step inside the try, so even an early failure returns
        // an empty list rather than null. Callers can iterate the result without a null check.
        ArrayList<POJOListOfDSEDashboard> arrayListObject = null;

        try {
            arrayListObject = new ArrayList<POJOListOfDSEDashboard>();
            // A writable handle is opened even though this method only reads, and it is closed
            // once all rows have been copied into the list.
            SQLiteDatabase db = getWritableDatabase();
            String Query = "";

            // The column index is logged before any query is built, so it appears in the log even
            // when no branch matches it.
            Log.e("column====", column);

            // Escape quotes so the status value stays inside its SQL string literal
            if (id != null) {
                // For example, a status of O'Brien becomes O''Brien, and SQLite reads that back as
                // a single quote. Only id needs this step, because every other value placed in the
                // SQL is an int or a constant.
                id = id.replace("'", "''");
            }

            // The column index picks a fixed filter. "0" has no extra filter. "1" to "11" keep
            // rows whose stage-of-lead id is the index plus 7 (1 gives 8, 11 gives 18) and whose
            // opportunity status id is 0 or 2. "12" and "13" keep opportunity status id 1, "14"
            // keeps 3 and "15" keeps 4. Any other value matches no branch, so Query keeps its
            // initial value. To add a column, add a branch here and keep the offset of 7 for stage
            // columns.
            if (column.equals("0")){

                // When serach is true, id is never read, so a null id is accepted on this path.
                // Column "0" then returns every row, and other columns return only their stage or
                // opportunity filter with no status or time window. When serach is false, a null
                // id throws at the equals call below; the catch swallows it and an empty list is
                // returned. A null serach throws on unboxing and ends the same way.
                if (serach){
                    Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD;
                }else{
                    // "Last7Days" is widened to also match rows whose status is 'Last3Days', so
                    // the seven-day view includes the three-day rows. The OR is wrapped in
                    // parentheses so any AND filter appended after it applies to both
                    // alternatives, not only the second.
                    if (id.equals("Last7Days")) {

                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Last3Days')";

                    }else if (id.equals("Next7Days")) {

                        // "Next7Days" is widened the same way to include 'Next3Days' rows, and it
                        // is parenthesised for the same reason.
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE (" + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "' or "
                                + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = 'Next3Days')";
                    }else {

                        // Any other status is matched exactly. For example, "Last3Days" returns
                        // only rows tagged 'Last3Days', not the 'Last7Days' rows, so the widening
                        // only works from the longer window to the shorter one.
                        Query = "SELECT * FROM " + TABLE_LIST_OF_DSE_DASHBOARD + " WHERE " + KEY_LIST_OF_DSE_DASHBOARD_STATUS + " = '" + id + "'";
                    }
                }
            }else if (column.equals("1")){

                // For stage columns, the literal is quoted in the SQL (for example '8'), while the
                // opportunity status values in the IN list are written as bare numbers.
                int idd=8;

                if (serach){
                    // In search mode, the stage filter and the opportunity status filter of 0 or 2
                    // are kept, and only the status and time window are dropped. Every stage
                    // branch from "1" to "11" repeats this shape with a different idd.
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

                if (serach){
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

                if (serach){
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

                if (serach){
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

                if (serach){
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

                if (serach){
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

                if (serach){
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

                if (serach){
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

                if (serach){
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

                if (serach){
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

                // Column "11" is the last stage column and maps to stage-of-lead id 18.
                int idd=18;

                if (serach){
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

                // Columns "12" and "13" build identical queries, both filtering on opportunity
                // status id 1 with no stage-of-lead filter. Changing one does not change the
                // other.
                int idd=1;

                if (serach){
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

                if (serach){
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

                // Column "14" keeps only opportunity status id 3, with no stage-of-lead filter.
                int idd=3;

                if (serach){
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

                // Column "15" keeps only opportunity status id 4, with no stage-of-lead filter.
                int idd=4;

                if (serach){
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


            // The full SQL, including the escaped status value, is written to the log at error
            // level on every call.
            Log.e("===", Query);


            // This local cursor shadows the field of the same name, so the field is not assigned
            // by this method.
            Cursor cursor = db.rawQuery(Query, null);

            // An empty result makes moveToFirst return false, so the loop is skipped and the empty
            // list is returned.
            if (cursor.moveToFirst()) {

                do {
                    POJOListOfDSEDashboard pojoTitles = new POJOListOfDSEDashboard();

                    // Each value is looked up by column name, which depends on SELECT * returning
                    // every KEY_ column listed here. If a column is renamed or dropped from the
                    // table, getColumnIndex returns -1, reading that index fails, and the catch
                    // ends the loop with the rows gathered so far.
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
                    // The ids are read as strings like every other field, so callers receive the
                    // opportunity status id and stage-of-lead id as text rather than as numbers.
                    pojoTitles.setOpportunityStatusId(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_OPPORTUNITY_STATUS_ID)));
                    pojoTitles.setStageOfLeadId(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_STAGE_OF_LEAD_ID)));
                    pojoTitles.setMachineCategory(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_MACHINE_CATEGORY)));
                    pojoTitles.setMachineSubCategory(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_MACHINE_SUB_CATEGORY)));
                    pojoTitles.setNextFollowUpDate(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_NEXT_FOLLOW_UP_DATE)));
                    pojoTitles.setVillage(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_VILLAGE)));
                    pojoTitles.setDealerName(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_DEALER_NAME)));
                    pojoTitles.setZone(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_ZONE)));
                    pojoTitles.setDSEName(cursor.getString(cursor.getColumnIndex(KEY_LIST_OF_DSE_DASHBOARD_DSE_NAME)));

                    // Rows are added in the order SQLite returns them. The query has no ORDER BY,
                    // so that order is not defined by this code.
                    arrayListObject.add(pojoTitles);

                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e) {
            // Every failure is printed and swallowed, whether it comes from opening the database,
            // building the query or reading a row. The caller never sees an exception and never
            // gets null. Instead it gets whatever rows were added before the failure, which can be
            // an empty or partial list.
            e.printStackTrace();
        }

        return arrayListObject;

    }

}
