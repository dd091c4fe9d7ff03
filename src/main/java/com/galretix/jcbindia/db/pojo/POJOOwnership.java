/*
 * Holds an OwnershipId and OwnershipName with plain accessors, plus an id that has only a setter
 * and no getter.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOOwnership {

	int id;
	int OwnershipId;
	String OwnershipName;

	public void setId(int id) {
		this.id = id;
	}

	public int getOwnershipId() {
		return OwnershipId;
	}

	public void setOwnershipId(int ownershipId) {
		OwnershipId = ownershipId;
	}

	public String getOwnershipName() {
		return OwnershipName;
	}

	public void setOwnershipName(String ownershipName) {
		OwnershipName = ownershipName;
	}
}
