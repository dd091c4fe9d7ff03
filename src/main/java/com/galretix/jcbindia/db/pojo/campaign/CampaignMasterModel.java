/*
 * Mutable holder for one campaign summary: a name, From and To as text, two int counts and two
 * float figures. Each field is private and changed only through its setter, which stores the value
 * as given.
 */
package com.galretix.jcbindia.db.pojo.campaign;

public class CampaignMasterModel {

	private String CampaignName;

	private String From;

	private String To;

	/**
	 * DaysLeft is stored as set and is not derived from From and To here, so the three can
	 * disagree if only some are updated.
	 */
	private int DaysLeft;

	private int MachinesCovered;

	private float ZoneMachineCovered;

	private float NationalMachineCovered;

	public String getCampaignName() {
		return CampaignName;
	}

	public void setCampaignName(String campaignName) {
		CampaignName = campaignName;
	}

	public String getFrom() {
		return From;
	}

	public void setFrom(String from) {
		From = from;
	}

	public String getTo() {
		return To;
	}

	public void setTo(String to) {
		To = to;
	}

	public int getDaysLeft() {
		return DaysLeft;
	}

	public void setDaysLeft(int daysLeft) {
		DaysLeft = daysLeft;
	}

	public int getMachinesCovered() {
		return MachinesCovered;
	}

	public void setMachinesCovered(int machinesCovered) {
		MachinesCovered = machinesCovered;
	}

	public float getZoneMachineCovered() {
		return ZoneMachineCovered;
	}

	public void setZoneMachineCovered(float zoneMachineCovered) {
		ZoneMachineCovered = zoneMachineCovered;
	}

	public float getNationalMachineCovered() {
		return NationalMachineCovered;
	}

	public void setNationalMachineCovered(float nationalMachineCovered) {
		NationalMachineCovered = nationalMachineCovered;
	}

}
