/*
 * Holds one question option for a campaign: its Id, the QuestionOption text, and the QuestionId,
 * QuestionTypeId and CampaignId it belongs to, all as strings.
 */
package com.galretix.jcbindia.db.pojo.campaign;

public class POJOCampaignQuestionDetails {

	String Id;
	String QuestionOption;
	String QuestionId;
	/**
	 * A String, so any comparison with a numeric type code needs parsing first.
	 */
	String QuestionTypeId;
	String CampaignId;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getQuestionOption() {
		return QuestionOption;
	}

	public void setQuestionOption(String questionOption) {
		QuestionOption = questionOption;
	}

	public String getQuestionId() {
		return QuestionId;
	}

	public void setQuestionId(String questionId) {
		QuestionId = questionId;
	}

	public String getQuestionTypeId() {
		return QuestionTypeId;
	}

	public void setQuestionTypeId(String questionTypeId) {
		QuestionTypeId = questionTypeId;
	}

	public String getCampaignId() {
		return CampaignId;
	}

	public void setCampaignId(String campaignId) {
		CampaignId = campaignId;
	}
}
