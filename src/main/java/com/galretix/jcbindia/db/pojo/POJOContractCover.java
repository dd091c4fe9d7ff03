/*
 * Holds a ContractCoversId and its ContractCovers text with plain accessors, plus an id that can
 * only be set.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOContractCover {

	/**
	 * There is no getter, so the id is readable only within this package.
	 */
	int id;
	int ContractCoversId;
	String ContractCovers;

	public void setId(int id) {
		this.id = id;
	}

	public int getContractCoversId() {
		return ContractCoversId;
	}

	public void setContractCoversId(int contractCoversId) {
		ContractCoversId = contractCoversId;
	}

	public String getContractCovers() {
		return ContractCovers;
	}

	public void setContractCovers(String contractCovers) {
		ContractCovers = contractCovers;
	}
}
