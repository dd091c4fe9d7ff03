package com.galretix.jcbindia.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.galretix.jcbindia.calls.jobs.POJOStartEndJobSubmitData;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;
import com.galretix.jcbindia.db.pojo.POJOIndustry;
import com.galretix.jcbindia.db.pojo.POJOJobStatus;
import com.galretix.jcbindia.db.pojo.POJOLaborType;
import com.galretix.jcbindia.db.pojo.POJOReason;
import com.galretix.util.DateConverter;

import java.util.ArrayList;

/**
 * Local store for the lookup lists (labor type, job status, reason, industry) and for four queues
 * of submissions waiting to be sent. Each queue row starts with is_sent 0 and is switched to 1
 * once it is reported sent. Only rows still at 0 are offered again.
 */
public class AppDatabase extends SQLiteOpenHelper {

	/**
	 * Returns every labor type row. An empty table gives an empty list, never null. The list is
	 * fully filled before the database closes, so it stays usable afterwards.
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
		db.close();
		return laborTypeArrayList;
	}

	/**
	 * Same pattern as getLaborType, for the job status table.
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
		db.close();
		return jobStatusArrayList;
	}

	/**
	 * Same pattern as getLaborType, for the reason table.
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
		db.close();
		return reasonArrayList;
	}

	/**
	 * Same pattern as getLaborType. The industry id column is stored in the industry code field.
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
		db.close();
		return industryArrayList;
	}

	/**
	 * Looks up the numeric id of a status by its name. Returns 0 when no row matches. If several
	 * rows share the name, the last one read wins.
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
		db.close();
		return id;
	}

	/**
	 * Queues an expense payload as unsent, stamped with the current time. Returns the new row id,
	 * which getExpenseData and updateOfflineExpenseData take. SQLiteDatabase.insert returns -1
	 * when the insert fails.
	 */
	public long insertExpenseApplicationSubmit(String expense) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(AppDBConstants.KEY_SUBMIT_EXPENSE_DATA, expense);
		values.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 0);
		values.put("created_at", DateConverter.getCurrentDateTime());
		long id = db.insert(AppDBConstants.TABLE_SUBMIT_EXPENSE, null, values);
		db.close();
		return id;
	}

	/**
	 * Returns the stored payload for the row id, or null when no row has that id.
	 */
	public String getExpenseData(long id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String expenseData = null;
		String Query = "SELECT " + AppDBConstants.KEY_SUBMIT_EXPENSE_DATA + " FROM "
				+ AppDBConstants.TABLE_SUBMIT_EXPENSE + " WHERE " + AppDBConstants.KEY_ID + "='" + id + "'";

		Cursor cursor = db.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				expenseData = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_EXPENSE_DATA));
			} while (cursor.moveToNext());
		}
		db.close();
		return expenseData;
	}

	/**
	 * Collects only rows not yet marked sent, each with its row id so the caller can pass it to
	 * updateExpenseDataSubmit later.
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
				appSubmitData.setDateTime(cursor.getString(cursor.getColumnIndex("created_at")));
				Log.e("date",""+appSubmitData.getDateTime());
				expenseSubmitData.add(appSubmitData);
			} while (cursor.moveToNext());
		}
		db.close();
		return expenseSubmitData;
	}

	/**
	 * Replaces the payload and resets created_at to now. is_sent is left as it was, so this call
	 * never puts a row that is already marked sent back in the queue.
	 */
	public void updateOfflineExpenseData(long dbId, String expenseData) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_EXPENSE_DATA, expenseData);
		data.put("created_at", DateConverter.getCurrentDateTime());
		db.update(AppDBConstants.TABLE_SUBMIT_EXPENSE, data, AppDBConstants.KEY_ID + "="+dbId, null);
		db.close();
	}

	/**
	 * inQuestion is the bracketed placeholder list placed after IN, and it must hold one "?" per
	 * entry of id. For ids {"4","7"} it is "(?,?)". If the counts differ, SQLite rejects the
	 * statement. Matching rows get is_sent 1 and no longer appear in getAllExpenseDataForSubmit.
	 */
	public void updateExpenseDataSubmit(String[] id, String inQuestion) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
		db.update(AppDBConstants.TABLE_SUBMIT_EXPENSE, data, AppDBConstants.KEY_ID + " IN " + inQuestion, id);
		db.close();
	}

	/**
	 * Queues a service lead payload as unsent. The row id and -1 rules are the same as for
	 * insertExpenseApplicationSubmit.
	 */
	public long insertServiceLeadSubmit(String lead) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(AppDBConstants.KEY_SUBMIT_SERVICE_LEAD_DATA, lead);
		values.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 0);
		values.put("created_at", DateConverter.getCurrentDateTime());
		long id = db.insert(AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD, null, values);
		db.close();
		return id;
	}

	/**
	 * Returns null when no row has the given id.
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
		db.close();
		return serviceData;
	}

	/**
	 * Same placeholder rule as updateExpenseDataSubmit, applied to the service lead queue.
	 */
	public void updateServiceLeadSubmit(String[] id, String inQuestion) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
		db.update(AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD, data, AppDBConstants.KEY_ID + " IN " + inQuestion, id);
		db.close();
	}

	/**
	 * Replaces the payload and resets created_at to now. is_sent stays as it was.
	 */
	public void updateOfflineServiceLeadData(long dbId, String serviceLead) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_SERVICE_LEAD_DATA, serviceLead);
		data.put("created_at", DateConverter.getCurrentDateTime());
		db.update(AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD, data, AppDBConstants.KEY_ID + "="+dbId, null);
		db.close();
	}

	/**
	 * Returns unsent service lead rows only, with their row ids for marking them sent later.
	 */
	public ArrayList<POJOAppSubmitData> getAllServiceLeadDataForSubmit() {
		ArrayList<POJOAppSubmitData> expenseSubmitData = new ArrayList<POJOAppSubmitData>();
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
				appSubmitData.setDateTime(cursor.getString(cursor.getColumnIndex("created_at")));
				expenseSubmitData.add(appSubmitData);
			} while (cursor.moveToNext());
		}
		db.close();
		return expenseSubmitData;
	}

	/**
	 * Same effect as updateServiceLeadSubmit: the placeholder count in inQuestion must match the
	 * length of id.
	 */
	public void updateServiceLeadDataSubmit(String[] id, String inQuestion) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
		db.update(AppDBConstants.TABLE_SUBMIT_SERVICE_LEAD, data, AppDBConstants.KEY_ID + " IN " + inQuestion, id);
		db.close();
	}

	/**
	 * Queues a job start with no created_at and no end data. The end column stays empty until
	 * updateJobEndSubmitData fills it for this row id.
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
	 * dbId is the row id returned by insertJobStartSubmit, held here as an int. Only that row's
	 * end data changes, and is_sent is untouched.
	 */
	public void updateJobEndSubmitData(int dbId, String endData) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_JOB_START_END_ENDTIME_DATA, endData);
		db.update(AppDBConstants.TABLE_JOB_START_END, data, AppDBConstants.KEY_ID + "="+dbId, null);
		db.close();
	}

	/**
	 * Unsent rows are returned whether or not their end data has been filled. A job that has only
	 * started comes back with null end job data.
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
				appSubmitData.setEndJobData(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_JOB_START_END_ENDTIME_DATA)));
				startEndJobSubmitData.add(appSubmitData);
			} while (cursor.moveToNext());
		}
		db.close();
		return startEndJobSubmitData;
	}

	/**
	 * Same placeholder rule as updateExpenseDataSubmit, applied to the job start and end queue.
	 */
	public void updateStartEndJobSubmit(String[] id, String inQuestion) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
		db.update(AppDBConstants.TABLE_JOB_START_END, data, AppDBConstants.KEY_ID + " IN " + inQuestion, id);
		db.close();
	}

	/**
	 * Queues a final job payload as unsent, with the same row id and -1 rules as
	 * insertExpenseApplicationSubmit.
	 */
	public long insertFinalJobSubmit(String jobData) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(AppDBConstants.KEY_SUBMIT_FINAL_JOB_DATA, jobData);
		values.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 0);
		values.put("created_at", DateConverter.getCurrentDateTime());
		long id = db.insert(AppDBConstants.TABLE_SUBMIT_FINAL_JOB, null, values);
		db.close();
		return id;
	}

	/**
	 * Replaces the payload and resets created_at to now. is_sent stays as it was.
	 */
	public void updateOfflineJobData(long dbId, String expenseData) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_FINAL_JOB_DATA, expenseData);
		data.put("created_at", DateConverter.getCurrentDateTime());
		db.update(AppDBConstants.TABLE_SUBMIT_FINAL_JOB, data, AppDBConstants.KEY_ID + "="+dbId, null);
		db.close();
	}

	/**
	 * Returns null when no row has the given id.
	 */
	public String getFinalJobData(long id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String expenseData = null;
		String Query = "SELECT " + AppDBConstants.KEY_SUBMIT_FINAL_JOB_DATA + " FROM "
				+ AppDBConstants.TABLE_SUBMIT_FINAL_JOB + " WHERE " + AppDBConstants.KEY_ID + "='" + id + "'";
		Cursor cursor = db.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				expenseData = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_SUBMIT_FINAL_JOB_DATA));
			} while (cursor.moveToNext());
		}
		db.close();
		return expenseData;
	}

	/**
	 * Same placeholder rule as updateExpenseDataSubmit, applied to the final job queue.
	 */
	public void updateFinalJobSubmit(String[] id, String inQuestion) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put(AppDBConstants.KEY_SUBMIT_IS_SENT, 1);
		db.update(AppDBConstants.TABLE_SUBMIT_FINAL_JOB, data, AppDBConstants.KEY_ID + " IN " + inQuestion, id);
		db.close();
	}

	/**
	 * Returns unsent final job rows only, with their row ids for updateFinalJobSubmit.
	 */
	public ArrayList<POJOAppSubmitData> getAllFinalJobDataForSubmit() {
		ArrayList<POJOAppSubmitData> expenseSubmitData = new ArrayList<POJOAppSubmitData>();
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
				appSubmitData.setDateTime(cursor.getString(cursor.getColumnIndex("created_at")));
				expenseSubmitData.add(appSubmitData);
			} while (cursor.moveToNext());
		}
		db.close();
		return expenseSubmitData;
	}
}
