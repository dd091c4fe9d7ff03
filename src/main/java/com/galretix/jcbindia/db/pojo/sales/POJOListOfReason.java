/*
 * Pairs an int ReasonId with its Reason text, both stored and returned unchanged.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOListOfReason {

	String Reason;
	int ReasonId;

	public int getReasonId() {
		return ReasonId;
	}

	public void setReasonId(int reasonId) {
		ReasonId = reasonId;
	}

	public String getReason() {
		return Reason;
	}

	public void setReason(String reason) {
		Reason = reason;
	}

}
