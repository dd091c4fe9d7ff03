/*
 * Holds a lead's machine, customer, mobile and model details as strings plus a numeric DealerId,
 * all through plain getters and setters.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOServiceLead {

	String MachineNo;
	String CustomerName;
	/**
	 * Stored as a String, so leading zeros or a plus sign are kept.
	 */
	String MobileNo;
	String ModelNo;
	/**
	 * An int, defaulting to 0 when never set.
	 */
	int DealerId;

	public String getMachineNo() {
		return MachineNo;
	}

	public void setMachineNo(String machineNo) {
		MachineNo = machineNo;
	}

	public String getCustomerName() {
		return CustomerName;
	}

	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

	public String getModelNo() {
		return ModelNo;
	}

	public void setModelNo(String modelNo) {
		ModelNo = modelNo;
	}

	public int getDealerId() {
		return DealerId;
	}

	public void setDealerId(int dealerId) {
		DealerId = dealerId;
	}
}
