package com.galretix.jcbindia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.galretix.jcbindia.campaign.POJOCampaignOffline;
import com.galretix.jcbindia.campaign.POJOTargetObjective;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionDetails;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionList;

import java.util.ArrayList;

/**
 * Read helper over the campaign tables. Every getter returns a new list, empty when nothing
 * matches and never null, and closes the database before returning.
 */
public class AppDatabase extends SQLiteOpenHelper{

	public ArrayList<POJOCampaignQuestionList> getPOJOCampaignQuestion(String campaign_id) {
		ArrayList<POJOCampaignQuestionList> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_LIST + " WHERE "
				+ AppDBConstants.KEY_CAMPAIGN_QUESTION_CAMPAIGN_ID + " = ?";
		// String.valueOf turns a null id into the text "null", so a null id matches rows holding
		// that text instead of throwing.
		Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(campaign_id)});
		if (cursor.moveToFirst()) {
			do {
				POJOCampaignQuestionList pojoTitles = new POJOCampaignQuestionList();
				// getColumnIndex gives -1 for a column name absent from the result, and getString
				// then throws, so these constants must match the table's schema.
				pojoTitles.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_ID)));
				pojoTitles.setQuestion(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_QUESTION)));
				pojoTitles.setQuestionTypeId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_TYPE_ID)));
				pojoTitles.setTLength(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_TLENGTH)));

				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		db.close();
		return arrayListObject;
	}

	public ArrayList<POJOCampaignQuestionDetails> getPOJOCampaignQuestionDetails(String campaign_id, String question_id) {
		ArrayList<POJOCampaignQuestionDetails> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST + " WHERE "
				+ AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_CAMPAIGN_ID + " = ?";
		// Matches on campaign id alone, so every detail row of the campaign comes back whatever
		// question is passed.
		Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(campaign_id)});
		if (cursor.moveToFirst()) {
			do {
				POJOCampaignQuestionDetails pojoTitles = new POJOCampaignQuestionDetails();
				pojoTitles.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_ID)));
				pojoTitles.setQuestionOption(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_OPTION)));
				pojoTitles.setQuestionId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_ID)));
				pojoTitles.setQuestionTypeId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_TYPE_ID)));

				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		db.close();
		return arrayListObject;
	}

	/**
	 * The question id is passed first here, unlike the method above.
	 */
	public ArrayList<POJOCampaignQuestionDetails> getPOJOCampaignQuestionDetails_one(String queston_id, String campaign_id) {
		ArrayList<POJOCampaignQuestionDetails> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST + " WHERE "
				+ AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_ID + " = ? and "
				+ AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_CAMPAIGN_ID + " = ?";
		printQuery(Query);
		// Bound values fill the placeholders in order, so this array must keep question id before
		// campaign id to match the WHERE clause.
		Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(queston_id), String.valueOf(campaign_id)});
		if (cursor.moveToFirst()) {
			do {
				POJOCampaignQuestionDetails pojoTitles = new POJOCampaignQuestionDetails();
				pojoTitles.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_ID)));
				pojoTitles.setQuestionOption(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_OPTION)));
				pojoTitles.setQuestionId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_ID)));
				pojoTitles.setQuestionTypeId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_TYPE_ID)));

				arrayListObject.add(pojoTitles);
			} while (cursor.moveToNext());
		}
		db.close();
		return arrayListObject;
	}

	public void printQuery(String query) {
		// Logs only the SQL text with its "?" placeholders, never the bound values, at error
		// level.
		Log.e("query==", query);
	}

	public ArrayList<POJOCampaignOffline> getPOJOCampaignOffline() {
		ArrayList<POJOCampaignOffline> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_OFFLINE_LIST;
		Cursor cursor = db.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				POJOCampaignOffline model = new POJOCampaignOffline();
				model.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_OFFLINE_ID)));
				// The stored data column is carried in the name field.
				model.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_OFFLINE_DATA)));
				arrayListObject.add(model);
			} while (cursor.moveToNext());
		}
		db.close();
		return arrayListObject;
	}

	public ArrayList<POJOTargetObjective> getPOJOCampaignTargetList(String campaign_id) {
		ArrayList<POJOTargetObjective> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_TARGET_LIST + " WHERE "
				+ AppDBConstants.KEY_CAMPAIGN_TARGET_CAMPAIGN_ID + " = ?";
		// Ids are bound as text, so rows match only where the stored value compares equal to that
		// text.
		Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(campaign_id)});
		if (cursor.moveToFirst()) {
			do {
				POJOTargetObjective model = new POJOTargetObjective();
				model.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_TARGET_ID)));
				model.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_TARGET_NAME)));
				model.setTargetMeasurement(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_TARGET_MEASUREMENT)));
				model.setValue(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_TARGET_VALUE)));

				arrayListObject.add(model);
			} while (cursor.moveToNext());
		}
		db.close();
		return arrayListObject;
	}

	public ArrayList<POJOTargetObjective> getPOJOCampaignObjectiveList(String campaign_id) {
		ArrayList<POJOTargetObjective> arrayListObject = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String Query = "SELECT * FROM " + AppDBConstants.TABLE_CAMPAIGN_OBJECTIVE_LIST + " WHERE "
				+ AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_CAMPAIGN_ID + " = ?";
		Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(campaign_id)});
		if (cursor.moveToFirst()) {
			do {
				// Only id and name are filled; measurement and value stay unset on objective rows.
				POJOTargetObjective model = new POJOTargetObjective();
				model.setId(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_ID)));
				model.setName(cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_CAMPAIGN_OBJECTIVE_NAME)));
				arrayListObject.add(model);
			} while (cursor.moveToNext());
		}
		db.close();
		return arrayListObject;
	}

	/**
	 * Deletes the enquiry visit rows whose key id equals the given sales id and reports no count.
	 */
	public void delete_record_single_sales(String sales_id) {
		String query = " DELETE FROM " + AppDBConstants.TABLE_SUBMIT_ENQUIRY_VISIT + " WHERE "
				+ AppDBConstants.KEY_ID + " = ?";
		// Prints the template with its placeholder, not the id.
		System.out.println(query);
		SQLiteDatabase db = this.getWritableDatabase();
		// The statement only runs once the cursor is stepped
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(sales_id)});
		if (cursor.moveToFirst()) {
			String id = cursor.getString(cursor.getColumnIndex(AppDBConstants.KEY_ID));

		}
		db.close();
	}

}
