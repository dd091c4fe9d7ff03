/*
 * Holds one sales form as an int id and a name; the id reads as 0 until set, while
 * POJOListOfSalesLead keeps SalesFormId as text.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOSalesForm {

	int salesFormId;
	String salesFormName;

	public int getSalesFormId() {
		return salesFormId;
	}

	public void setSalesFormId(int salesFormId) {
		this.salesFormId = salesFormId;
	}

	public String getSalesFormName() {
		return salesFormName;
	}

	public void setSalesFormName(String salesFormName) {
		this.salesFormName = salesFormName;
	}

}
