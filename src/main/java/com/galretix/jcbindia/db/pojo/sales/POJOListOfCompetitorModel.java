/*
 * Holds a competitor model entry: CompetitorId, ModelId and Name, all strings, with plain getters
 * and setters.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOListOfCompetitorModel {

	/**
	 * Same name and type as in POJOListOfCompetitorName.
	 */
	String CompetitorId;
	String ModelId;
	String Name;

	public String getCompetitorId() {
		return CompetitorId;
	}

	public void setCompetitorId(String competitorId) {
		CompetitorId = competitorId;
	}

	public String getModelId() {
		return ModelId;
	}

	public void setModelId(String modelId) {
		ModelId = modelId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
