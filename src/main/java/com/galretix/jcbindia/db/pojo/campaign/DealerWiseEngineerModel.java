/*
 * Mutable row of a serial number, a machines-covered count and a service engineer name, each
 * stored and returned through unchecked accessors; the ints read as 0 until set.
 */
package com.galretix.jcbindia.db.pojo.campaign;

public class DealerWiseEngineerModel {

	private int SrNo;
	private int MachinesCovered;
	private String ServiceEngineer;

	public int getSrNo() {
		return SrNo;
	}

	public void setSrNo(int srNo) {
		SrNo = srNo;
	}

	public int getMachinesCovered() {
		return MachinesCovered;
	}

	public void setMachinesCovered(int machinesCovered) {
		MachinesCovered = machinesCovered;
	}

	public String getServiceEngineer() {
		return ServiceEngineer;
	}

	public void setServiceEngineer(String serviceEngineer) {
		ServiceEngineer = serviceEngineer;
	}

}
