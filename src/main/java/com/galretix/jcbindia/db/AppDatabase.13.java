package com.galretix.jcbindia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSMDashboard;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSMDashboardHL;

import java.util.ArrayList;

import static com.galretix.jcbindia.db.AppDBConstants.*;

/**
 * Each table holds dashboard rows written in bulk and read back as POJOs. Table and column names
 * come from AppDBConstants, so the INSERT column lists and the reads must stay in step with those
 * constants.
 */
public class AppDatabase extends SQLiteOpenHelper {

    Cursor cursor = null;

    /*
      List of DSM Dashboard
     */

    public void insertListOfDSMDashboard(ArrayList<POJOListOfDSMDashboard> pojoArrayList) {
        SQLiteDatabase db = null;
        Log.e("===", "LIST_OF_DSM_DASHBOARD");
        try {
            db = this.getWritableDatabase();
            // All rows go in under one transaction, so the batch is committed together instead of
            // once per row.
            db.beginTransaction();
            String sql = "INSERT INTO " + TABLE_LIST_OF_DSM_DASHBOARD + "(" + KEY_LIST_OF_DSM_DASHBOARD_DSE_ID + "," +
                    KEY_LIST_OF_DSM_DASHBOARD_DSE_NAME + "," + KEY_LIST_OF_DSM_DASHBOARD_COLD + "," + KEY_LIST_OF_DSM_DASHBOARD_WARM
                    + "," + KEY_LIST_OF_DSM_DASHBOARD_HOT + "," + KEY_LIST_OF_DSM_DASHBOARD_QUOTATION_INVOICE + ","
                    + KEY_LIST_OF_DSM_DASHBOARD_ORDER_WITH_MM + "," + KEY_LIST_OF_DSM_DASHBOARD_FINANCIER_DO + "," + KEY_LIST_OF_DSM_DASHBOARD_INVOICE +
                    "," + KEY_LIST_OF_DSM_DASHBOARD_OPEN + "," + KEY_LIST_OF_DSM_DASHBOARD_WON + "," + KEY_LIST_OF_DSM_DASHBOARD_LOST +
                    "," + KEY_LIST_OF_DSM_DASHBOARD_CLOSED + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // The statement is compiled once and reused for every row, so the SQL is parsed only
            // once per batch.
            SQLiteStatement insert = db.compileStatement(sql);

            // Every field is bound with bindString, which rejects null, so each getter must return
            // a non-null string.
            for (int i = 0; i < pojoArrayList.size(); i++) {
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
                // Bindings are reset before the next row binds all 13 indexes again.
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
            // The list is created before any database work, so a caller always gets a list back
            // (possibly empty), never null.
            arrayListObject = new ArrayList<POJOListOfDSMDashboard>();
            SQLiteDatabase db = this.getWritableDatabase();
            String Query = "";
            // The code picks which counter must be non-zero: "0" returns every row, and "1" to
            // "10" map to cold, warm, hot, quotation invoice, order with MM, financier DO, open,
            // won, lost and closed. The invoice column has no code. A null column throws before
            // any query runs, and the catch then returns the empty list made above.
            if (column.equals("0")) {
                Query = "SELECT * FROM " + TABLE_LIST_OF_DSM_DASHBOARD;
            } else if (column.equals("1")) {
                // The filter compares against the string literal '0', matching the way the insert
                // binds every counter with bindString.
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
            // Columns are read by name through getColumnIndex, so the column order returned by
            // SELECT * does not matter.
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
            // This table has no open column, so there are 12 placeholders and getOpen is never
            // stored. Rows read back from it leave open unset.
            String sql = "INSERT INTO " + TABLE_LIST_OF_RPM_DASHBOARD + "(" + KEY_LIST_OF_RPM_DASHBOARD_DSE_ID + "," +
                    KEY_LIST_OF_RPM_DASHBOARD_DSE_NAME + "," + KEY_LIST_OF_RPM_DASHBOARD_COLD + "," + KEY_LIST_OF_RPM_DASHBOARD_WARM
                    + "," + KEY_LIST_OF_RPM_DASHBOARD_HOT + "," + KEY_LIST_OF_RPM_DASHBOARD_QUOTATION_INVOICE + ","
                    + KEY_LIST_OF_RPM_DASHBOARD_ORDER_WITH_MM + "," + KEY_LIST_OF_RPM_DASHBOARD_FINANCIER_DO + "," + KEY_LIST_OF_RPM_DASHBOARD_INVOICE +
                    "," + KEY_LIST_OF_RPM_DASHBOARD_WON + "," + KEY_LIST_OF_RPM_DASHBOARD_LOST +
                    "," + KEY_LIST_OF_RPM_DASHBOARD_CLOSED + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
            SQLiteStatement insert = db.compileStatement(sql);

            // The bind indexes follow the 12-column list above, so won, lost and closed sit at 10,
            // 11 and 12 here, not 11, 12 and 13 as in the DSM insert.
            for (int i = 0; i < pojoArrayList.size(); i++) {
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

    /**
     * The RPM rows reuse the DSM POJO type. Only the fields written by insertListOfRPMDashboard
     * are filled.
     */
    public ArrayList<POJOListOfDSMDashboard> getPOJOListOfRPMDashboard() {

        ArrayList<POJOListOfDSMDashboard> arrayListObject = null;
        POJOListOfDSMDashboard pojoTitles = null;
        try {
            // The list is created first, so a failure while reading still returns an empty list
            // rather than null.
            arrayListObject = new ArrayList<POJOListOfDSMDashboard>();
            SQLiteDatabase db = this.getWritableDatabase();
            String Query = "";

            Query = "SELECT * FROM " + TABLE_LIST_OF_RPM_DASHBOARD;
            Cursor cursor = db.rawQuery(Query, null);
            if (cursor.moveToFirst()) {
                do {

                    pojoTitles = new POJOListOfDSMDashboard();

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
            // There are 16 columns and 16 placeholders. Each bind index below must follow this
            // order; for example, index 10 is the DO column, filled from getDoo.
            String sql = "INSERT INTO " + TABLE_LIST_OF_RPM_DASHBOARD_HL + "(" + KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_ID + "," +
                    KEY_LIST_OF_RPM_DASHBOARD_HL_DSE_NAME + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_QUOTATION
                    + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_PRODUCT_FINALIZATION + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_PRICE + ","
                    + KEY_LIST_OF_RPM_DASHBOARD_HL_ORDER + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_FINANCIER + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_CIVIL +
                    "," + KEY_LIST_OF_RPM_DASHBOARD_HL_DO + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_MARGIN + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_INVOICE +
                    "," + KEY_LIST_OF_RPM_DASHBOARD_HL_INSTALLATION + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_WON + "," + KEY_LIST_OF_RPM_DASHBOARD_HL_LOST +
                    "," + KEY_LIST_OF_RPM_DASHBOARD_HL_CLOSED + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            SQLiteStatement insert = db.compileStatement(sql);

            // The getters must be non-null for the same bindString reason as the DSM insert. Each
            // index matches the position of its column in the list above.
            for (int i = 0; i < pojoArrayList.size(); i++) {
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

}
