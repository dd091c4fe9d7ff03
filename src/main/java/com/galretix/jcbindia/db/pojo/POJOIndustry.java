/*
 * Holds an IndCode and IndName with plain accessors, plus an id that has only a setter.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOIndustry {

	int id;
	int IndCode;
	String IndName;

	public void setId(int id) {
		this.id = id;
	}

	public int getIndCode() {
		return IndCode;
	}

	public void setIndCode(int indCode) {
		IndCode = indCode;
	}

	public String getIndName() {
		return IndName;
	}

	public void setIndName(String indName) {
		IndName = indName;
	}
}
