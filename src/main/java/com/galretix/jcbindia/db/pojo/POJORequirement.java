/*
 * Holds a RequirementId and its Requirement text with plain accessors, plus an id that has only a
 * setter and no getter.
 */
package com.galretix.jcbindia.db.pojo;

public class POJORequirement {

	int id;
	int RequirementId;
	String Requirement;

	public void setId(int id) {
		this.id = id;
	}

	public int getRequirementId() {
		return RequirementId;
	}

	public void setRequirementId(int requirementId) {
		RequirementId = requirementId;
	}

	public String getRequirement() {
		return Requirement;
	}

	public void setRequirement(String requirement) {
		Requirement = requirement;
	}
}
