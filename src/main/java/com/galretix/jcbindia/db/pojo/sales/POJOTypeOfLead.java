/*
 * Mutable bean pairing an int id with a String name, where the setters skip this because each
 * field differs from its parameter only in case.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOTypeOfLead {
	int TypeOfLeadId;
	String TypeOfLeadName;

	public int getTypeOfLeadId() {
		return TypeOfLeadId;
	}

	public void setTypeOfLeadId(int typeOfLeadId) {
		TypeOfLeadId = typeOfLeadId;
	}

	public String getTypeOfLeadName() {
		return TypeOfLeadName;
	}

	public void setTypeOfLeadName(String typeOfLeadName) {
		TypeOfLeadName = typeOfLeadName;
	}

}
