/*
 * Holds one entry with a Name and two int ids, DealerId and EmployeeId; the ints read as 0 until
 * set and no check is made.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOListOfDSM {
	String Name;
	int DealerId;
	int EmployeeId;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getDealerId() {
		return DealerId;
	}

	public void setDealerId(int dealerId) {
		DealerId = dealerId;
	}

	public int getEmployeeId() {
		return EmployeeId;
	}

	public void setEmployeeId(int employeeId) {
		EmployeeId = employeeId;
	}

}
