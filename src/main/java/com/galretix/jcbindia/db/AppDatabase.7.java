package com.galretix.jcbindia.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.galretix.jcbindia.campaign.POJOTargetObjective;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignList;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignMachineList;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionDetails;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionList;
import com.galretix.jcbindia.db.pojo.campaign.POJODocView;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfCompetitorModel;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfCompetitorName;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfIndustry;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfReason;
import com.galretix.jcbindia.db.pojo.sales.POJOOpportunityStatus;
import com.galretix.jcbindia.db.pojo.sales.POJOSourceOfEnquiry;
import com.galretix.jcbindia.db.pojo.sales.POJOStageOfLead;
import com.galretix.jcbindia.db.pojo.sales.POJOTypeOfPerson;

import java.util.ArrayList;

/**
 * Writes lists of lookup and campaign rows into local SQLite tables. Every insert method has the
 * same shape: one write transaction, one compiled INSERT reused for each row, and the database
 * closed when the method ends.
 */
public class AppDatabase extends SQLiteOpenHelper {
    /**
     * Appends one row per industry. Ids are stored as text in the id column.
     */
    public void insertListOfIndustry(ArrayList<POJOListOfIndustry> pojoListOfIndustryArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        // The log tag marks which table is being filled, so a stack trace that follows can be
        // matched to its table.
        Log.e("===", "TABLE_LIST_OF_INDUSTRY");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            // All rows go in one transaction, so SQLite writes them together instead of once per
            // row. With an empty list the loop never runs, and nothing is inserted before the
            // transaction ends.
            mSqLiteDatabase.beginTransaction();

            // There is no conflict clause, so existing rows are never replaced. Calling this twice
            // with the same list adds the rows a second time, unless the table's own constraints
            // make the insert throw.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_INDUSTRY + "("
                    + AppDBConstants.KEY_LIST_OF_INDUSTRY_ID + ","
                    + AppDBConstants.KEY_LIST_OF_INDUSTRY_NAME + ") VALUES(?,?)";

            // The statement is compiled once and reused for every row. Only the bound values
            // change between executes.
            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoListOfIndustryArrayList.size(); i++) {
                // Bind indices are 1-based and follow the column order in the query: id is 1 and
                // name is 2. Prefixing with an empty string turns the id into text. A null object
                // id becomes the four-letter text "null".
                insert.bindString(1, "" + pojoListOfIndustryArrayList.get(i).getListOfIndustryId());
                // bindString does not take null. A null name throws here, which ends the loop at
                // this row.
                insert.bindString(2, pojoListOfIndustryArrayList.get(i).getListOfIndustryName());

                insert.execute();
                // Bindings are cleared so that no value from this row carries over to the next
                // one.
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            // Closing here releases the helper's database. The next call to getWritableDatabase
            // opens it again.
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends one row per enquiry source, with the same id-then-name layout as the industry table.
     */
    public void insertSourceOfEnquiry(ArrayList<POJOSourceOfEnquiry> pojoSourceOfEnquiryArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_SOURCE_OF_ENQUIRY");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_SOURCE_OF_ENQUIRY + "("
                    + AppDBConstants.KEY_SOURCE_OF_ENQUIRY_ID + ","
                    + AppDBConstants.KEY_SOURCE_OF_ENQUIRY_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoSourceOfEnquiryArrayList.size(); i++) {
                insert.bindString(1, "" + pojoSourceOfEnquiryArrayList.get(i).getSourceOfEnquiryId());
                insert.bindString(2, pojoSourceOfEnquiryArrayList.get(i).getSourceOfEnquiryName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends stage rows with six columns. Bind indices 1 to 6 must stay in the same order as the
     * column list.
     */
    public void insertStageOfLead(ArrayList<POJOStageOfLead> pojoStageOfLeadArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;
        Log.e("===", "TABLE_STAGE_OF_LEAD");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            // There are six column names and six placeholders. Adding a column means adding a
            // placeholder and a bindString at the next index, here 7.
            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_STAGE_OF_LEAD + "("
                    + AppDBConstants.KEY_STAGE_OF_LEAD_ID + ","
                    + AppDBConstants.KEY_STAGE_OF_LEAD_NAME + ","
                    + AppDBConstants.KEY_STAGE_OF_LEAD_DAYS + ","
                    + AppDBConstants.KEY_STAGE_OF_LEAD_GROUP + ","
                    + AppDBConstants.KEY_STAGE_OF_LEAD_PERCENTAGE + ","
                    + AppDBConstants.KEY_STAGE_OF_LEAD_STEP_ID + ") VALUES(?,?,?,?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoStageOfLeadArrayList.size(); i++) {
                insert.bindString(1, "" + pojoStageOfLeadArrayList.get(i).getStageOfLeadId());
                insert.bindString(2, pojoStageOfLeadArrayList.get(i).getStageOfLeadName());
                // Days, group, percentage and step id are all bound as text, so these getters must
                // return non-null strings.
                insert.bindString(3, pojoStageOfLeadArrayList.get(i).getDays());
                insert.bindString(4, pojoStageOfLeadArrayList.get(i).getGroup());
                insert.bindString(5, pojoStageOfLeadArrayList.get(i).getPercentage());
                insert.bindString(6, pojoStageOfLeadArrayList.get(i).getStepId());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends person-type rows with an id and a name.
     */
    public void insertTypeOfPerson(ArrayList<POJOTypeOfPerson> pojoTypeOfPersonArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_TYPE_OF_PERSON");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_TYPE_OF_PERSON + "("
                    + AppDBConstants.KEY_TYPE_OF_PERSON_ID + ","
                    + AppDBConstants.KEY_TYPE_OF_PERSON_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoTypeOfPersonArrayList.size(); i++) {
                insert.bindString(1, "" + pojoTypeOfPersonArrayList.get(i).getTypeOfPersonId());
                insert.bindString(2, pojoTypeOfPersonArrayList.get(i).getTypeOfPersonName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends opportunity-status rows with an id and a name.
     */
    public void insertOpportunityStatus(ArrayList<POJOOpportunityStatus> pojoOpportunityStatusArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_OPPORTUNITY_STATUS");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_OPPORTUNITY_STATUS + "("
                    + AppDBConstants.KEY_OPPORTUNITY_STATUS_ID + ","
                    + AppDBConstants.KEY_OPPORTUNITY_STATUS_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoOpportunityStatusArrayList.size(); i++) {
                insert.bindString(1, "" + pojoOpportunityStatusArrayList.get(i).getOpportunityStatusId());
                insert.bindString(2, pojoOpportunityStatusArrayList.get(i).getOpportunityStatusName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends competitor-name rows. The first column is KEY_COMPETITOR_NAME_COLD, filled from
     * getCoId, and the competitor id comes second.
     */
    public void insertListOfCompetitorName(ArrayList<POJOListOfCompetitorName> pojoArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "COMPETITOR_NAME");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_COMPETITOR_NAME + "("
                    + AppDBConstants.KEY_COMPETITOR_NAME_COLD + ","
                    + AppDBConstants.KEY_COMPETITOR_NAME_ID + ","
                    + AppDBConstants.KEY_COMPETITOR_NAME_NAME + ") VALUES(?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoArrayList.size(); i++) {
                // These getters are bound as they are, with no empty-string prefix, so each must
                // already be a non-null String.
                insert.bindString(1, pojoArrayList.get(i).getCoId());
                insert.bindString(2, pojoArrayList.get(i).getCompetitorId());
                insert.bindString(3, pojoArrayList.get(i).getName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends competitor-model rows in the order model id, competitor id, name. The competitor id
     * is what ties a model to a row in the competitor-name table.
     */
    public void insertListOfCompetitorModel(ArrayList<POJOListOfCompetitorModel> pojoArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "COMPETITOR_MODEL");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_COMPETITOR_MODEL + "("
                    + AppDBConstants.KEY_COMPETITOR_MODEL_MODEL_ID + ","
                    + AppDBConstants.KEY_COMPETITOR_MODEL_COMPETITOR_ID + ","
                    + AppDBConstants.KEY_COMPETITOR_MODEL_COMPETITOR_NAME + ") VALUES(?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoArrayList.size(); i++) {
                insert.bindString(1, pojoArrayList.get(i).getModelId());
                insert.bindString(2, pojoArrayList.get(i).getCompetitorId());
                insert.bindString(3, pojoArrayList.get(i).getName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends reason rows. The text comes from getReason, and the id is turned into text.
     */
    public void insertListOfReason(ArrayList<POJOListOfReason> pojoArrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "LIST_OF_REASON");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_LIST_OF_REASON + "("
                    + AppDBConstants.KEY_LIST_OF_REASON_ID + ","
                    + AppDBConstants.KEY_LIST_OF_REASON_NAME + ") VALUES(?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < pojoArrayList.size(); i++) {
                insert.bindString(1, "" + pojoArrayList.get(i).getReasonId());
                insert.bindString(2, pojoArrayList.get(i).getReason());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends campaigns with id, name and banner. A null banner throws at bind index 3 and ends
     * the loop.
     */
    public void insertCampaignList(ArrayList<POJOCampaignList> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_CAMPAIGN_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_LIST_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_LIST_NAME + ","
                    + AppDBConstants.KEY_CAMPAIGN_LIST_BANNER + ") VALUES(?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                insert.bindString(1, "" + arrayList.get(i).getCampaignId());
                insert.bindString(2, arrayList.get(i).getCampaignName());
                insert.bindString(3, arrayList.get(i).getCampaignBanner());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends campaign machine rows with six columns. The last column, target id, is what links a
     * machine to a campaign target.
     */
    public void insertCampaignMachineList(ArrayList<POJOCampaignMachineList> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_CAMPAIGN_MACHINE_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_CUSTOMER_NAME + ","
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_CUSTOMER_CODE + ","
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_NO + ","
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_MOBILE + ","
                    + AppDBConstants.KEY_CAMPAIGN_MACHINE_TARGET_ID + ") VALUES(?,?,?,?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                // Only the id is turned into text with a prefix. Customer name, code, machine
                // number, mobile and target id must already be non-null strings.
                insert.bindString(1, "" + arrayList.get(i).getId());
                insert.bindString(2, arrayList.get(i).getCustomerName());
                insert.bindString(3, arrayList.get(i).getCustomerCode());
                insert.bindString(4, arrayList.get(i).getMachineNo());
                insert.bindString(5, arrayList.get(i).getMobileNo());
                insert.bindString(6, arrayList.get(i).getTargetId());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends campaign questions. Each row holds its question type id, a length value and the
     * campaign id it belongs to.
     */
    public void insertCampaignQuestionList(ArrayList<POJOCampaignQuestionList> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_CAMPAIGN_QUESTION_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_QUESTION + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_TYPE_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_TLENGTH + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_CAMPAIGN_ID + ") VALUES(?,?,?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                insert.bindString(1, "" + arrayList.get(i).getId());
                insert.bindString(2, arrayList.get(i).getQuestion());
                insert.bindString(3, arrayList.get(i).getQuestionTypeId());
                // The length is bound as text, so this column holds whatever string getTLength
                // returns.
                insert.bindString(4, arrayList.get(i).getTLength());
                insert.bindString(5, arrayList.get(i).getCampaignId());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends answer options. Each option holds the question id, question type id and campaign id,
     * so options can be looked up by question within a campaign.
     */
    public void insertCampaignQuestionOptionList(ArrayList<POJOCampaignQuestionDetails> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_CAMPAIGN_QUESTION_DETAILS_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_OPTION + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_QUESTION_TYPE_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_CAMPAIGN_ID + ") VALUES(?,?,?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                // The option's own id goes first. The question id at index 3 is the value shared
                // with the question table.
                insert.bindString(1, "" + arrayList.get(i).getId());
                insert.bindString(2, arrayList.get(i).getQuestionOption());
                insert.bindString(3, arrayList.get(i).getQuestionId());
                insert.bindString(4, arrayList.get(i).getQuestionTypeId());
                insert.bindString(5, arrayList.get(i).getCampaignId());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends campaign documents as id and data pairs.
     */
    public void insertCampaignDocumentList(ArrayList<POJODocView> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "CAMPAIGN_DOCUMENT_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_DOCUMENT_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_DOCUMENT_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_DOCUMENT_DATA + ") VALUES(?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                insert.bindString(1, arrayList.get(i).getId());
                // The data column is filled from getName, so whatever that getter returns is what
                // gets stored as document data.
                insert.bindString(2, arrayList.get(i).getName());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }

    /**
     * Appends campaign targets in the order id, campaign id, name, measurement, value. All five
     * are bound as strings, with no prefix.
     */
    public void insertCampaignTargetList(ArrayList<POJOTargetObjective> arrayList) {
        SQLiteDatabase mSqLiteDatabase = null;

        Log.e("===", "TABLE_CAMPAIGN_TARGET_LIST");
        try {
            mSqLiteDatabase = this.getWritableDatabase();
            mSqLiteDatabase.beginTransaction();

            String mInsertQuery = "INSERT INTO " + AppDBConstants.TABLE_CAMPAIGN_TARGET_LIST + "("
                    + AppDBConstants.KEY_CAMPAIGN_TARGET_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_TARGET_CAMPAIGN_ID + ","
                    + AppDBConstants.KEY_CAMPAIGN_TARGET_NAME + ","
                    + AppDBConstants.KEY_CAMPAIGN_TARGET_MEASUREMENT + ","
                    + AppDBConstants.KEY_CAMPAIGN_TARGET_VALUE + ") VALUES(?,?,?,?,?)";

            SQLiteStatement insert = mSqLiteDatabase.compileStatement(mInsertQuery);
            for (int i = 0; i < arrayList.size(); i++) {
                insert.bindString(1, arrayList.get(i).getId());
                insert.bindString(2, arrayList.get(i).getCampaignId());
                insert.bindString(3, arrayList.get(i).getName());
                insert.bindString(4, arrayList.get(i).getTargetMeasurement());
                // The value is stored as text. Any numeric comparison on it depends on how the
                // readers of this table convert it.
                insert.bindString(5, arrayList.get(i).getValue());

                insert.execute();
                insert.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.setTransactionSuccessful();
            mSqLiteDatabase.endTransaction();
            mSqLiteDatabase.close();
        }
    }
}
