/*
 * One row of a dealer name with two float figures, MachineCovered and Average; Average is stored
 * as set and is not computed from MachineCovered here.
 */
package com.galretix.jcbindia.db.pojo.campaign;

public class RegionWiseModel {

	private String DealerName;
	private float MachineCovered;
	private float Average;

	public String getDealerName() {
		return DealerName;
	}

	public void setDealerName(String dealerName) {
		DealerName = dealerName;
	}

	public float getMachineCovered() {
		return MachineCovered;
	}

	public void setMachineCovered(float machineCovered) {
		MachineCovered = machineCovered;
	}

	public float getAverage() {
		return Average;
	}

	public void setAverage(float average) {
		Average = average;
	}

}
