/*
 * Id and name pair for one industry entry; the int id reads as 0 until set and the name is stored
 * unchanged.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOListOfIndustry {
	int ListOfIndustryId;
	String ListOfIndustryName;

	public int getListOfIndustryId() {
		return ListOfIndustryId;
	}

	public void setListOfIndustryId(int listOfIndustryId) {
		ListOfIndustryId = listOfIndustryId;
	}

	public String getListOfIndustryName() {
		return ListOfIndustryName;
	}

	public void setListOfIndustryName(String listOfIndustryName) {
		ListOfIndustryName = listOfIndustryName;
	}

}
