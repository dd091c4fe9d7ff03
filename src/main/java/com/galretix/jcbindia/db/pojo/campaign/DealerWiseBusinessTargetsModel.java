/*
 * Named group of DealerWiseTargetModel entries: a TargetName plus a list that starts empty, so
 * reading it before any set returns an empty list rather than null.
 */
package com.galretix.jcbindia.db.pojo.campaign;

import java.util.ArrayList;

public class DealerWiseBusinessTargetsModel {

	private String TargetName;

	/**
	 * The getter returns this same list object, so changes made to the returned list show up here.
	 */
	private ArrayList<DealerWiseTargetModel> DealerWiseBusinessTargets = new ArrayList<DealerWiseTargetModel>();

	public String getTargetName() {
		return TargetName;
	}

	public void setTargetName(String targetName) {
		TargetName = targetName;
	}

	public ArrayList<DealerWiseTargetModel> getDealerWiseBusinessTargets() {
		return DealerWiseBusinessTargets;
	}

	public void setDealerWiseBusinessTargets(ArrayList<DealerWiseTargetModel> dealerWiseBusinessTargets) {
		DealerWiseBusinessTargets = dealerWiseBusinessTargets;
	}

}
