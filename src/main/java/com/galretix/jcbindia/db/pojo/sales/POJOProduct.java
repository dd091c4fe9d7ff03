/*
 * Holds a product with an int ProductId and four strings: ProductName, GroupName,
 * ProductSubCategory and MachineCategory, each with a plain getter and setter.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOProduct {

	int ProductId;
	String ProductName;
	/**
	 * Group, sub-category and machine category are free text, not ids, so grouping or filtering on
	 * them compares strings.
	 */
	String GroupName;
	String ProductSubCategory;
	String MachineCategory;

	public int getProductId() {
		return ProductId;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public String getProductSubCategory() {
		return ProductSubCategory;
	}

	public void setProductSubCategory(String productSubCategory) {
		ProductSubCategory = productSubCategory;
	}

	public String getMachineCategory() {
		return MachineCategory;
	}

	public void setMachineCategory(String machineCategory) {
		MachineCategory = machineCategory;
	}
}
