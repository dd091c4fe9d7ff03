/*
 * Holds a LaborTypeId and LaborName with plain accessors, plus an id that has only a setter and no
 * getter.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOLaborType {

	int id;
	int LaborTypeId;
	String LaborName;

	public void setId(int id) {
		this.id = id;
	}

	public int getLaborTypeId() {
		return LaborTypeId;
	}

	public void setLaborTypeId(int laborTypeId) {
		LaborTypeId = laborTypeId;
	}

	public String getLaborName() {
		return LaborName;
	}

	public void setLaborName(String laborName) {
		LaborName = laborName;
	}
}
