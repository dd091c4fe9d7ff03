/*
 * Holds an int DealerId and a DealerName string through plain getters and setters, with no checks.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOListOfMappedDealer {

	int DealerId;
	String DealerName;

	public int getDealerId() {
		return DealerId;
	}

	public void setDealerId(int dealerId) {
		DealerId = dealerId;
	}

	public String getDealerName() {
		return DealerName;
	}

	public void setDealerName(String dealerName) {
		DealerName = dealerName;
	}
}
