/*
 * Pairs an int StatesId with a StatesName; POJOListOfSalesLead stores StateId as a String, so the
 * two differ in type.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOStates {

	int StatesId;
	String StatesName;

	public int getStatesId() {
		return StatesId;
	}

	public void setStatesId(int statesId) {
		StatesId = statesId;
	}

	public String getStatesName() {
		return StatesName;
	}

	public void setStatesName(String statesName) {
		StatesName = statesName;
	}
}
