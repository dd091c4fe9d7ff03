/*
 * Holds one machine row for a campaign: Id, customer name and code, MachineNo, MobileNo and
 * TargetId, all strings with plain getters and setters.
 */
package com.galretix.jcbindia.db.pojo.campaign;

public class POJOCampaignMachineList {

	String Id;
	String CustomerName;
	/**
	 * Code and name are separate fields, and nothing here keeps them consistent.
	 */
	String CustomerCode;
	String MachineNo;
	String MobileNo;
	/**
	 * A string, the same type as the Id in POJOTargetObjective.
	 */
	String TargetId;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getCustomerName() {
		return CustomerName;
	}

	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}

	public String getCustomerCode() {
		return CustomerCode;
	}

	public void setCustomerCode(String customerCode) {
		CustomerCode = customerCode;
	}

	public String getMachineNo() {
		return MachineNo;
	}

	public void setMachineNo(String machineNo) {
		MachineNo = machineNo;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

	public String getTargetId() {
		return TargetId;
	}

	public void setTargetId(String targetId) {
		TargetId = targetId;
	}
}
