/*
 * Describes one campaign question: its Id, text, QuestionTypeId, campaignId and TLength, all as
 * strings, plus a list of POJOCampaignQuestionDetails. Accessors store and return values
 * unchanged, and the numeric-looking ids are never parsed here.
 */
package com.galretix.jcbindia.db.pojo.campaign;

import java.util.List;

public class POJOCampaignQuestionList {

	String Id;
	String Question;
	String QuestionTypeId;
	String campaignId;
	String TLength;
	/**
	 * Details stays null until setDetails is called, and the getter returns the stored list
	 * itself, not a copy.
	 */
	List<POJOCampaignQuestionDetails> Details;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getQuestion() {
		return Question;
	}

	public void setQuestion(String question) {
		Question = question;
	}

	public String getQuestionTypeId() {
		return QuestionTypeId;
	}

	public void setQuestionTypeId(String questionTypeId) {
		QuestionTypeId = questionTypeId;
	}

	public List<POJOCampaignQuestionDetails> getDetails() {
		return Details;
	}

	public void setDetails(List<POJOCampaignQuestionDetails> details) {
		Details = details;
	}

	public String getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	public String getTLength() {
		return TLength;
	}

	public void setTLength(String tLength) {
		TLength = tLength;
	}

}
