/*
 * Holds an int EmployeeId with a Name string, read and written through plain accessors.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOListOfDSE {

	int EmployeeId;
	String Name;

	public int getEmployeeId() {
		return EmployeeId;
	}

	public void setEmployeeId(int employeeId) {
		EmployeeId = employeeId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
