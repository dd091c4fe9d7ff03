/*
 * Holds two int counts, Achieved and Pending, set independently; nothing here keeps them
 * consistent or non-negative.
 */
package com.galretix.jcbindia.db.pojo.campaign;

public class DealerWiseTargetModel {

	private int Achieved;
	private int Pending;

	public int getPending() {
		return Pending;
	}

	public void setPending(int pending) {
		Pending = pending;
	}

	public int getAchieved() {
		return Achieved;
	}

	public void setAchieved(int achieved) {
		Achieved = achieved;
	}

}
