package com.galretix.jcbindia.db.pojo;

public class POJOReason {

	int id;
	int ReasonId;
	String Reason;

	public void setId(int id) {
		this.id = id;
	}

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
