/*
 * Mutable bean pairing an int id with a String name, where the fields have no access modifier, so
 * classes in the same package can bypass the accessors.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOTypeOfSale {
	
	int TypeOfSaleId;
	String TypeOfSaleName;
	public int getTypeOfSaleId() {
		return TypeOfSaleId;
	}
	public void setTypeOfSaleId(int typeOfSaleId) {
		TypeOfSaleId = typeOfSaleId;
	}
	public String getTypeOfSaleName() {
		return TypeOfSaleName;
	}
	public void setTypeOfSaleName(String typeOfSaleName) {
		TypeOfSaleName = typeOfSaleName;
	}

}
