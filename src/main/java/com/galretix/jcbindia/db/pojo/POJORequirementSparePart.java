/*
 * Holds a RequirementSparePartId and its RequirementSparePart text with plain accessors, plus an
 * id that can only be set.
 */
package com.galretix.jcbindia.db.pojo;

public class POJORequirementSparePart {

	int id;
	/**
	 * Same name and type as the field in POJOItem, so items and spare parts can be matched on it.
	 */
	int RequirementSparePartId;
	String RequirementSparePart;

	public void setId(int id) {
		this.id = id;
	}

	public int getRequirementSparePartId() {
		return RequirementSparePartId;
	}

	public void setRequirementSparePartId(int requirementSparePartId) {
		RequirementSparePartId = requirementSparePartId;
	}

	public String getRequirementSparePart() {
		return RequirementSparePart;
	}

	public void setRequirementSparePart(String requirementSparePart) {
		RequirementSparePart = requirementSparePart;
	}
}
