package com.galretix.jcbindia.db.pojo;

import com.galretix.jcbindia.db.pojo.sales.POJOListOfReason;

/** A job-status reason: the same reason id and text as the sales list's, with its row id. */
public class POJOReason extends POJOListOfReason {
	int id;

	public void setId(int id) {
		this.id = id;
	}
}
