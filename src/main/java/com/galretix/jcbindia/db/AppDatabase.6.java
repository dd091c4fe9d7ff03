package com.galretix.jcbindia.db;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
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

import java.util.ArrayList;

/**
 * Bulk-loads lists into local SQLite tables. Every insert method opens the writable database, puts
 * all rows of the call in one transaction, reuses one compiled statement and closes the database
 * at the end. Any handle to this helper's database obtained elsewhere is closed by these calls
 * too.
 */
public class AppDatabase extends SQLiteOpenHelper {

	/**
	 * Inserts one row per lead. Binding is by position, so the column list, the 39 placeholders
	 * and the bind indices 1 to 39 must stay in the same order. An empty list inserts nothing but
	 * still opens, ends and closes the transaction.
	 */
	public void insertListOfSalesLead(ArrayList<POJOListOfSalesLead> pojoArrayList) {
		Log.e("===", "TABLE_LIST_OF_SALES_LEAD");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			// Only column names from constants are concatenated into the SQL; every value goes
			// through a placeholder. To add a column, add its name here, one more "?" in VALUES
			// and a bind at the next index.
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
			// Compiled once and reused for every row, so the SQL is parsed only once per call.
			SQLiteStatement insert = db.compileStatement(query);

			// Nothing is deleted first. Calling this twice with the same list adds the rows again
			// unless the table's constraints reject them.
			for(int i=0; i<pojoArrayList.size(); i++) {
				// bindString throws on null. The + "" turns any value into text, and a null
				// becomes the four letters "null". Getters bound without it must return non-null.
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
				// Bound as text like every other value in this row.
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
				insert.bindString(32, pojoArrayList.get(i).getTypeOfPersonId());
				insert.bindString(33, pojoArrayList.get(i).getTypeOfSaleId());
				insert.bindString(34, pojoArrayList.get(i).getCompetitorId());
				insert.bindString(35, pojoArrayList.get(i).getCompetitorModelId());
				insert.bindString(36, pojoArrayList.get(i).getLostRemarks());
				insert.bindString(37, pojoArrayList.get(i).getClosedReasonId());
				insert.bindString(38, pojoArrayList.get(i).getPinCode());
				insert.bindString(39, pojoArrayList.get(i).getVillage());

				// Runs the insert with the bindings of the current row only.
				insert.execute();
				// Clears this row's values before the next row is bound. Each index is bound again
				// on every pass anyway.
				insert.clearBindings();
			}
		} catch (Exception e) {
			// Failures are printed and not rethrown, so the caller gets no result telling whether
			// all rows were stored.
			e.printStackTrace();
		} finally {
			db.setTransactionSuccessful();
			db.endTransaction();
			// Closes the helper's database; the next insert call opens it again.
			db.close();
		}
	}

	/**
	 * Inserts dealers as (id, name), in the same order as the two placeholders.
	 */
	public void insertListOfMappedDealer(ArrayList<POJOListOfMappedDealer> pojoArrayList) {
		Log.e("===", "TABLE_LIST_OF_MAPPED_DEALER");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			String query = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_MAPPED_DEALER + "(" +
					AppDBConstants.KEY_LIST_OF_MAPPED_DEALER_ID + "," +
					AppDBConstants.KEY_LIST_OF_MAPPED_DEALER_NAME+
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i=0; i<pojoArrayList.size(); i++) {
				// The dealer id is turned to text; a null id is stored as "null".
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

	/**
	 * Inserts DSM rows as (dealer id, employee id, name). The bind order must match this column
	 * order.
	 */
	public void insertListOfDSM(ArrayList<POJOListOfDSM> pojoArrayList) {
		Log.e("===", "TABLE_LIST_OF_DSM");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			String query = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_DSM + "(" +
					AppDBConstants.KEY_LIST_OF_DSM_DEALER_ID + "," +
					AppDBConstants.KEY_LIST_OF_DSM_EMPLOYEE_ID + "," +
					AppDBConstants.KEY_LIST_OF_DSM_NAME +
					") VALUES(?,?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i=0; i<pojoArrayList.size(); i++) {
				// Both ids are turned to text before binding.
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

	/**
	 * Inserts DSE rows as (employee id, name).
	 */
	public void insertListOfDSE(ArrayList<POJOListOfDSE> pojoArrayList) {
		Log.e("===", "TABLE_LIST_OF_DSE");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			String query = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_DSE + "(" +
					AppDBConstants.KEY_LIST_OF_DSE_EMPLOYEE_ID + "," +
					AppDBConstants.KEY_LIST_OF_DSE_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i=0; i<pojoArrayList.size(); i++) {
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

	/**
	 * Inserts sales forms as (id, name).
	 */
	public void insertSalesForm(ArrayList<POJOSalesForm> pojoSalesFormArrayList) {
		Log.e("===", "TABLE_SALES_FORM");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			String query = "INSERT INTO " + AppDBConstants.TABLE_SALES_FORM + "(" +
					AppDBConstants.KEY_SALES_FORM_ID + "," +
					AppDBConstants.KEY_SALES_FORM_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoSalesFormArrayList.size(); i++) {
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

	/**
	 * Inserts titles as (id, name).
	 */
	public void insertTitles(ArrayList<POJOTitles> pojoTitlesArrayList) {
		Log.e("===", "TABLE_TITLES");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			String query = "INSERT INTO " + AppDBConstants.TABLE_TITLES + "(" +
					AppDBConstants.KEY_TITLES_ID + "," +
					AppDBConstants.KEY_TITLES_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoTitlesArrayList.size(); i++) {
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

	/**
	 * Inserts states as (id, name).
	 */
	public void insertStates(ArrayList<POJOStates> pojoStatesArrayList) {
		Log.e("===", "TABLE_STATES");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			String query = "INSERT INTO " + AppDBConstants.TABLE_STATES + "(" +
					AppDBConstants.KEY_STATES_ID + "," +
					AppDBConstants.KEY_STATES_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoStatesArrayList.size(); i++) {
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

	/**
	 * Inserts districts as (id, name, state id, pin code). Unlike the other methods, it commits
	 * only when every row succeeds.
	 */
	public void insertDistrict(ArrayList<POJODistrict> pojoDistrictArrayList) {
		Log.e("===", "TABLE_DISTRICT");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			String query = "INSERT INTO " + AppDBConstants.TABLE_DISTRICT + "(" +
					AppDBConstants.KEY_DISTRICT_ID + "," +
					AppDBConstants.KEY_DISTRICT_NAME + "," +
					AppDBConstants.KEY_DISTRICT_STATES_ID + "," +
					AppDBConstants.KEY_DISTRICT_PIN_CODE +
					") VALUES(?,?,?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoDistrictArrayList.size(); i++) {
				// Ids and pin code are turned to text; the name must be non-null for bindString.
				insert.bindString(1, pojoDistrictArrayList.get(i).getDistrictId() + "");
				insert.bindString(2, pojoDistrictArrayList.get(i).getDistrictName());
				insert.bindString(3, pojoDistrictArrayList.get(i).getStateId() + "");
				insert.bindString(4, pojoDistrictArrayList.get(i).getPinCode() + "");

				insert.execute();
				insert.clearBindings();
			}

			// This is reached only after every row has executed. If a row throws, it is skipped
			// and endTransaction below rolls back all rows from this call, so the table never
			// holds part of the list.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Commits only if setTransactionSuccessful above was reached; otherwise it rolls back.
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Inserts types of sale as (id, name).
	 */
	public void insertTypeOfSale(ArrayList<POJOTypeOfSale> pojoTypeOfSaleArrayList) {
		Log.e("===", "TABLE_TYPE_OF_SALE");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			String query = "INSERT INTO " + AppDBConstants.TABLE_TYPE_OF_SALE + "(" +
					AppDBConstants.KEY_TYPE_OF_SALE_ID + "," +
					AppDBConstants.KEY_TYPE_OF_SALE_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoTypeOfSaleArrayList.size(); i++) {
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

	/**
	 * Inserts types of lead as (id, name).
	 */
	public void insertTypeOfLead(ArrayList<POJOTypeOfLead> pojoTypeOfLeadArrayList) {
		Log.e("===", "TABLE_TYPE_OF_LEAD");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			String query = "INSERT INTO " + AppDBConstants.TABLE_TYPE_OF_LEAD + "(" +
					AppDBConstants.KEY_TYPE_OF_LEAD_ID + "," +
					AppDBConstants.KEY_TYPE_OF_LEAD_NAME +
					") VALUES(?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoTypeOfLeadArrayList.size(); i++) {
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



	/**
	 * Inserts products as (id, name, group, machine category, sub category). Positions 2 to 5 are
	 * bound directly and must be non-null.
	 */
	public void insertProduct(ArrayList<POJOProduct> pojoProductArrayList) {
		Log.e("===", "TABLE_PRODUCT");
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			db.beginTransaction();

			String query = "INSERT INTO " + AppDBConstants.TABLE_PRODUCT + "(" +
					AppDBConstants.KEY_PRODUCT_ID + "," +
					AppDBConstants.KEY_PRODUCT_NAME + "," +
					AppDBConstants.KEY_PRODUCT_GROUP_NAME + "," +
					AppDBConstants.KEY_PRODUCT_MACHINE_CATEGORY + "," +
					AppDBConstants.KEY_PRODUCT_SUB_CATEGORY +
					") VALUES(?,?,?,?,?)";
			SQLiteStatement insert = db.compileStatement(query);

			for(int i = 0; i< pojoProductArrayList.size(); i++) {
				// Only the id is converted with + "".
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

}
