/*
 * Holds a ContractDurationId and its ContractDuration text with plain accessors, plus an id that
 * can only be set.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOContractDuration {

	/**
	 * Lacks a getter, so outside this package the id cannot be read back.
	 */
	int id;
	int ContractDurationId;
	String ContractDuration;

	public void setId(int id) {
		this.id = id;
	}

	public int getContractDurationId() {
		return ContractDurationId;
	}

	public void setContractDurationId(int contractDurationId) {
		ContractDurationId = contractDurationId;
	}

	public String getContractDuration() {
		return ContractDuration;
	}

	public void setContractDuration(String contractDuration) {
		ContractDuration = contractDuration;
	}
}
