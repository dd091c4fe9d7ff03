/*
 * Mutable record of one job: three int identifiers, text fields for the call, customer, machine,
 * caller and branch, and an int Status. Every accessor reads or writes one field directly, with no
 * validation or conversion, so values keep Java's defaults (0 for ints, null for strings) until
 * set. Fields are package-private, so classes in this package can also read or set them without
 * the accessors.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOJobDetail {
	/**
	 * Three separate int ids are kept and each reads as 0 until its setter runs, so an unset id
	 * cannot be told apart from a real 0.
	 */
	int id;
	int CallID;
	int JobDetailsId;
	String subject;
	String ModelNo;
	String CustomerName;
	String MobileNo;
	String MachineNo;
	String EngineNo;
	String CallType;
	String SubCallType;
	/**
	 * Dates are held as plain strings and never parsed or checked here, so any format, or null,
	 * passes through unchanged.
	 */
	String CallCreateDate;
	String FailureDate;
	String InstallationDate;
	String Branch;
	/**
	 * HMR is kept as text rather than a number, so no arithmetic or range check applies to it
	 * here.
	 */
	String HMR;
	String HMRDate;
	String CallerName;
	String CallerMobileNo;
	/**
	 * Status starts at 0 until setStatus is called, and no set of allowed values is enforced.
	 */
	int Status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public int getCallID() {
		return CallID;
	}

	public void setCallID(int callID) {
		CallID = callID;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getModelNo() {
		return ModelNo;
	}

	public void setModelNo(String modelNo) {
		ModelNo = modelNo;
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

	public String getMachineNo() {
		return MachineNo;
	}

	public void setMachineNo(String machineNo) {
		MachineNo = machineNo;
	}

	public String getEngineNo() {
		return EngineNo;
	}

	public void setEngineNo(String engineNo) {
		EngineNo = engineNo;
	}

	public String getCallType() {
		return CallType;
	}

	public void setCallType(String callType) {
		CallType = callType;
	}

	public String getSubCallType() {
		return SubCallType;
	}

	public void setSubCallType(String subCallType) {
		SubCallType = subCallType;
	}

	public String getCallCreateDate() {
		return CallCreateDate;
	}

	public void setCallCreateDate(String callCreateDate) {
		CallCreateDate = callCreateDate;
	}

	public String getFailureDate() {
		return FailureDate;
	}

	public void setFailureDate(String failureDate) {
		FailureDate = failureDate;
	}

	public String getInstallationDate() {
		return InstallationDate;
	}

	public void setInstallationDate(String installationDate) {
		InstallationDate = installationDate;
	}

	public String getBranch() {
		return Branch;
	}

	public void setBranch(String branch) {
		Branch = branch;
	}

	public String getHMR() {
		return HMR;
	}

	public void setHMR(String HMR) {
		this.HMR = HMR;
	}

	public String getHMRDate() {
		return HMRDate;
	}

	public void setHMRDate(String HMRDate) {
		this.HMRDate = HMRDate;
	}

	public String getCallerName() {
		return CallerName;
	}

	public void setCallerName(String callerName) {
		CallerName = callerName;
	}

	public String getCallerMobileNo() {
		return CallerMobileNo;
	}

	public void setCallerMobileNo(String callerMobileNo) {
		CallerMobileNo = callerMobileNo;
	}

	public int getJobDetailsId() {
		return JobDetailsId;
	}

	public void setJobDetailsId(int JobDetailsId) {
		this.JobDetailsId = JobDetailsId;
	}

}
