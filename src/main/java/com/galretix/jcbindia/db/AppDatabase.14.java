package com.galretix.jcbindia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.galretix.jcbindia.db.pojo.campaign.POJODocView;
import com.galretix.jcbindia.db.pojo.sales.sales_dashboard.POJOListOfDSMDashboardHL;
import com.galretix.ui.search.ListSearchDialogPOJO;

import java.util.ArrayList;

public class AppDatabase extends SQLiteOpenHelper {

	Cursor cursor = null;

	// Reads the locally stored list of RPM HL Dashboard rows
	public ArrayList<POJOListOfDSMDashboardHL> getPOJOListOfRPMDashboardHL() {
		Cursor cursor;
		ArrayList<POJOListOfDSMDashboardHL> arrayListObject = null;
		try {
			// The list is created before any database work, so a failure returns the rows read so
			// far and never null.
			arrayListObject = new ArrayList<>();
			SQLiteDatabase db = this.getWritableDatabase();
			// This reads the RPM table but fills the same POJO type that the DSM reader uses,
			// mapping the same sixteen fields.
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
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayListObject;
	}

	/**
	 * Appends one row per list entry to the DSM HL Dashboard table. Nothing is deleted first, so
	 * rows already stored stay, and calling this twice with the same list stores every entry
	 * twice.
	 */
	public void insertListOfDSMDashboardHL(ArrayList<POJOListOfDSMDashboardHL> pojoArrayList) {
		Log.e("===", "LIST_OF_DSM_DASHBOARD_HL");
		SQLiteDatabase db = null;
		try {
			db = this.getWritableDatabase();
			// All inserts share one transaction, so the whole list is written in a single commit
			// instead of one per row.
			db.beginTransaction();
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

			// The statement is compiled once and reused for every row, with only the bound values
			// changing.
			SQLiteStatement insert = db.compileStatement(sql);
			// An empty list inserts nothing, but the transaction is still opened and committed.
			for (int i = 0; i < pojoArrayList.size(); i++) {
				// bindString rejects a null value with an exception. One null getter therefore
				// ends the loop at that entry, and the rows before it are kept by the commit in
				// finally.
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
				// This resets all 16 parameters so that nothing from this row reaches the next
				// execute.
				insert.clearBindings();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This runs in finally, so rows inserted before a failure are still committed. A
			// failure partway through the list keeps the earlier rows and drops the rest.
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
			// The list is created first, so any exception below returns the rows read so far and
			// never null.
			arrayListObject = new ArrayList<>();
			SQLiteDatabase db = this.getWritableDatabase();
			String Query = "";
			// A null column throws here inside the try, so the caller gets an empty list. A value
			// outside "0" to "15" leaves Query as the empty string.
			if (column.equals("0")) {
				Query = "SELECT * FROM " + AppDBConstants.TABLE_LIST_OF_DSM_DASHBOARD_HL;
			} else if (column.equals("1")) {
				// The filter compares against the text '0', so only a stored "0" is excluded. A
				// NULL value also drops out, because NULL != '0' is not true in SQL.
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
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayListObject;
	}

	// Reads the locally stored list of campaigns
	public ArrayList<ListSearchDialogPOJO> getPOJOCampaignList() {
		Cursor cursor;
		ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_LIST;
		cursor = db.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				ListSearchDialogPOJO pojoTitles = new ListSearchDialogPOJO();
				// The id is read as an int, so the stored campaign id has to be numeric for the
				// value to be meaningful.
				pojoTitles.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_LIST_ID)));
				pojoTitles.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_LIST_NAME)));
				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		db.close();
		return arrayListObject;
	}

	// Reads the locally stored documents of one campaign
	public ArrayList<POJODocView> getPOJODocViewList(String campaignId) {
		Cursor cursor;
		ArrayList<POJODocView> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_DOCUMENT_LIST + " WHERE " + AppDBConstants.KEY_CAMPAIGN_DOCUMENT_ID + " = ?";
		// String.valueOf turns a null campaignId into the text "null", which is bound as a plain
		// string rather than as SQL NULL. The "?" binding means the id is never spliced into the
		// SQL.
		cursor = db.rawQuery(Query, new String[]{String.valueOf(campaignId)});
		if (cursor.moveToFirst()) {
			do {
				POJODocView pojoTitles = new POJODocView();
				// The id is read from the same column the WHERE clause filters on, so every
				// returned entry carries the requested campaignId.
				pojoTitles.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_DOCUMENT_ID)));
				pojoTitles.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_DOCUMENT_DATA)));
				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		db.close();
		return arrayListObject;
	}

	// Reads the locally stored machines of one campaign
	public ArrayList<ListSearchDialogPOJO> getPOJOCampaignMachineList(String campaignId) {
		Cursor cursor;
		ArrayList<ListSearchDialogPOJO> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST + " WHERE " + AppDBConstants.KEY_CAMPAIGN_MACHINE_ID + " = ?";
		// As above, a null campaignId is bound as the text "null", and the value goes through the
		// "?" placeholder.
		cursor = db.rawQuery(Query, new String[]{String.valueOf(campaignId)});
		if (cursor.moveToFirst()) {
			do {
				ListSearchDialogPOJO pojoTitles = new ListSearchDialogPOJO();
				// The id comes from the filter column, so every entry gets the same id: the
				// campaignId read back as an int. Only the name differs between rows.
				pojoTitles.setId(cursor.getInt(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_MACHINE_ID)));
				pojoTitles.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_MACHINE_NO)));
				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		db.close();
		return arrayListObject;
	}

}
