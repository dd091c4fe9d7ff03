/*
 * Pairs a Day label kept as text with a float MachineCovered value; both are stored as given, with
 * no range check.
 */
package com.galretix.jcbindia.db.pojo.campaign;

public class DealerWiseMachineTargetModel {

	private String Day;
	private float MachineCovered;

	public String getDay() {
		return Day;
	}

	public void setDay(String day) {
		Day = day;
	}

	public float getMachineCovered() {
		return MachineCovered;
	}

	public void setMachineCovered(float machineCovered) {
		MachineCovered = machineCovered;
	}

}
