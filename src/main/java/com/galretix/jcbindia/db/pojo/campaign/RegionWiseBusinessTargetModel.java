/*
 * Named group of RegionWiseModel entries: a TargetName and a list of per-dealer rows, kept in the
 * same shape as the dealer-wise targets holder.
 */
package com.galretix.jcbindia.db.pojo.campaign;

import java.util.ArrayList;

public class RegionWiseBusinessTargetModel {

	/**
	 * Starts as an empty list, so the getter returns non-null unless a setter has passed null.
	 */
	private ArrayList<RegionWiseModel> RegionWiseBusinessTargets = new ArrayList<RegionWiseModel>();
	private String TargetName;

	public ArrayList<RegionWiseModel> getRegionWiseBusinessTargets() {
		return RegionWiseBusinessTargets;
	}

	public void setRegionWiseBusinessTargets(ArrayList<RegionWiseModel> regionWiseBusinessTargets) {
		RegionWiseBusinessTargets = regionWiseBusinessTargets;
	}

	public String getTargetName() {
		return TargetName;
	}

	public void setTargetName(String targetName) {
		TargetName = targetName;
	}

}
