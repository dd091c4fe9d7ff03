/*
 * Describes one lead stage: an int StageOfLeadId with a name and four more values, Percentage,
 * StepId, Days and Group, all held as strings. Accessors store and return them unchanged.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOStageOfLead {
	int StageOfLeadId;
	String StageOfLeadName;
	/**
	 * Percentage and Days are text, so any arithmetic on them must parse first, and
	 * Integer.parseInt throws on null or empty text.
	 */
	String Percentage;
	String StepId;
	String Days;
	String Group;

	public int getStageOfLeadId() {
		return StageOfLeadId;
	}

	public void setStageOfLeadId(int stageOfLeadId) {
		StageOfLeadId = stageOfLeadId;
	}

	public String getStageOfLeadName() {
		return StageOfLeadName;
	}

	public void setStageOfLeadName(String stageOfLeadName) {
		StageOfLeadName = stageOfLeadName;
	}

	public String getDays() {
		return Days;
	}

	public void setDays(String days) {
		Days = days;
	}

	public String getGroup() {
		return Group;
	}

	public void setGroup(String group) {
		Group = group;
	}

	public String getPercentage() {
		return Percentage;
	}

	public void setPercentage(String percentage) {
		Percentage = percentage;
	}

	public String getStepId() {
		return StepId;
	}

	public void setStepId(String stepId) {
		StepId = stepId;
	}

}
