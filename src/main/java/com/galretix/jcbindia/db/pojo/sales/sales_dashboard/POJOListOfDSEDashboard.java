/*
 * Mutable row bean for a dashboard listing, where every value, ids and dates included, is held as
 * a String and each getter or setter reads or writes one field with no conversion or check. Most
 * fields have no modifier and are visible only within the package, but Zone, DSEName and
 * DealerName are public, so any code can change them without going through the setters. Field
 * declarations are spread among the methods, and Java lets methods use fields declared further
 * down, so this order has no effect.
 */
package com.galretix.jcbindia.db.pojo.sales.sales_dashboard;

public class POJOListOfDSEDashboard {
	String CreatedBy;
	String CreationDate;
	String MobileNo;
	String Name;
	String OpportunityStatus;
	/**
	 * Public, unlike the fields above, so direct writes skip setZone.
	 */
	public String Zone;
	public String DSEName;

	public String getDSEName() {
		return DSEName;
	}

	/**
	 * The parameter differs from DSEName only in case, so the unqualified name on the left is the
	 * field.
	 */
	public void setDSEName(String dSEName) {
		DSEName = dSEName;
	}

	public String getDealerName() {
		return DealerName;
	}

	public void setDealerName(String dealerName) {
		DealerName = dealerName;
	}

	public String getZone() {
		return Zone;
	}

	public void setZone(String zone) {
		Zone = zone;
	}

	public String getNextFollowUpDate() {
		return NextFollowUpDate;
	}

	public void setNextFollowUpDate(String nextFollowUpDate) {
		NextFollowUpDate = nextFollowUpDate;
	}

	/**
	 * Public like Zone and DSEName, and getDealerName and setDealerName above are its only
	 * accessors.
	 */
	public String DealerName;
	String NextFollowUpDate;

	public String getVillage() {
		return Village;
	}

	public void setVillage(String village) {
		Village = village;
	}

	String Village;

	String Product;
	String StageOfLead;
	String Status;
	String SystemCreationStatus;
	String Tehsil;
	String City;
	String District;
	/**
	 * Dates are kept as text in whatever format the caller supplies, and nothing here parses or
	 * checks them.
	 */
	String LastUpdatedDate;
	String MachineCategory;
	String MachineSubCategory;

	public String getMachineCategory() {
		return MachineCategory;
	}

	public void setMachineCategory(String machineCategory) {
		MachineCategory = machineCategory;
	}

	public String getMachineSubCategory() {
		return MachineSubCategory;
	}

	public void setMachineSubCategory(String machineSubCategory) {
		MachineSubCategory = machineSubCategory;
	}

	/**
	 * Ids are kept as text alongside their labels OpportunityStatus and StageOfLead, so comparing
	 * them as numbers needs a parse first.
	 */
	String OpportunityStatusId;
	String StageOfLeadId;

	public String getOpportunityStatusId() {
		return OpportunityStatusId;
	}

	public void setOpportunityStatusId(String opportunityStatusId) {
		OpportunityStatusId = opportunityStatusId;
	}

	public String getStageOfLeadId() {
		return StageOfLeadId;
	}

	public void setStageOfLeadId(String stageOfLeadId) {
		StageOfLeadId = stageOfLeadId;
	}

	public String getLastUpdatedDate() {
		return LastUpdatedDate;
	}

	public void setLastUpdatedDate(String lastUpdatedDate) {
		LastUpdatedDate = lastUpdatedDate;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getTehsil() {
		return Tehsil;
	}

	public void setTehsil(String tehsil) {
		Tehsil = tehsil;
	}

	public String getSystemCreationStatus() {
		return SystemCreationStatus;
	}

	public void setSystemCreationStatus(String systemCreationStatus) {
		SystemCreationStatus = systemCreationStatus;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getStageOfLead() {
		return StageOfLead;
	}

	public void setStageOfLead(String stageOfLead) {
		StageOfLead = stageOfLead;
	}

	public String getProduct() {
		return Product;
	}

	public void setProduct(String product) {
		Product = product;
	}

	public String getOpportunityStatus() {
		return OpportunityStatus;
	}

	public void setOpportunityStatus(String opportunityStatus) {
		OpportunityStatus = opportunityStatus;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

	public String getDistrict() {
		return District;
	}

	public void setDistrict(String district) {
		District = district;
	}

	public String getCreatedBy() {
		return CreatedBy;
	}

	public void setCreatedBy(String createdBy) {
		CreatedBy = createdBy;
	}

	public String getCreationDate() {
		return CreationDate;
	}

	public void setCreationDate(String creationDate) {
		CreationDate = creationDate;
	}
}
