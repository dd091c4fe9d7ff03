/*
 * Holds a DealerId and Dealer name with plain accessors, plus an id that has only a setter.
 */
package com.galretix.jcbindia.db.pojo;

public class POJODealer {

	int id;
	int DealerId;
	String Dealer;

	public void setId(int id) {
		this.id = id;
	}

	public int getDealerId() {
		return DealerId;
	}

	public void setDealerId(int dealerId) {
		DealerId = dealerId;
	}

	public String getDealer() {
		return Dealer;
	}

	public void setDealer(String dealer) {
		Dealer = dealer;
	}
}
