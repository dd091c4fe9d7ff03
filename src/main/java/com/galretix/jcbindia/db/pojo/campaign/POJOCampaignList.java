/*
 * Holds a campaign's id, name and banner as three strings with plain accessors.
 */
package com.galretix.jcbindia.db.pojo.campaign;

public class POJOCampaignList {

	/**
	 * The id is a String here, unlike the int ids of the lookup classes in db.pojo.
	 */
	String CampaignId;
	String CampaignName;
	String CampaignBanner;

	public String getCampaignId() {
		return CampaignId;
	}

	public void setCampaignId(String campaignId) {
		CampaignId = campaignId;
	}

	public String getCampaignName() {
		return CampaignName;
	}

	public void setCampaignName(String campaignName) {
		CampaignName = campaignName;
	}

	public String getCampaignBanner() {
		return CampaignBanner;
	}

	public void setCampaignBanner(String campaignBanner) {
		CampaignBanner = campaignBanner;
	}
}
