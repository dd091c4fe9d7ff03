/*
 * Mutable bean pairing an int id, which is zero until set, with a String name, which is null until
 * set, through plain getters and setters with no validation.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOTypeOfPerson {

	int TypeOfPersonId;
	String TypeOfPersonName;

	public int getTypeOfPersonId() {
		return TypeOfPersonId;
	}

	public void setTypeOfPersonId(int typeOfPersonId) {
		TypeOfPersonId = typeOfPersonId;
	}

	public String getTypeOfPersonName() {
		return TypeOfPersonName;
	}

	public void setTypeOfPersonName(String typeOfPersonName) {
		TypeOfPersonName = typeOfPersonName;
	}
	
}
