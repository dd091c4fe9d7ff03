/*
 * Holds a CoId, a CompetitorId and a Name as strings through plain getters and setters.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOListOfCompetitorName {

	String CoId;
	/**
	 * Same field name and type as in POJOListOfCompetitorModel.
	 */
	String CompetitorId;
	String Name;

	public String getCoId() {
		return CoId;
	}

	public void setCoId(String coId) {
		CoId = coId;
	}

	public String getCompetitorId() {
		return CompetitorId;
	}

	public void setCompetitorId(String competitorId) {
		CompetitorId = competitorId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
