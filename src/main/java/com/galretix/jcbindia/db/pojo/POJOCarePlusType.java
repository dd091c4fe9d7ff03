/*
 * Holds a CarePlusTypeId and its CarePlusType label with plain accessors, plus an id that can only
 * be set.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOCarePlusType {

	/**
	 * No getter exists, so only package code can read this id.
	 */
	int id;
	int CarePlusTypeId;
	String CarePlusType;

	public void setId(int id) {
		this.id = id;
	}

	public int getCarePlusTypeId() {
		return CarePlusTypeId;
	}

	public void setCarePlusTypeId(int carePlusTypeId) {
		CarePlusTypeId = carePlusTypeId;
	}

	public String getCarePlusType() {
		return CarePlusType;
	}

	public void setCarePlusType(String carePlusType) {
		CarePlusType = carePlusType;
	}
}
