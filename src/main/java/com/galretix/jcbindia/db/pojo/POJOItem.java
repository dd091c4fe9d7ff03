/*
 * Holds an item with an ItemId, ItemName, RequirementSparePartId, a Qty string and a Check flag,
 * plus an id that can only be set.
 */
package com.galretix.jcbindia.db.pojo;

import java.io.Serializable;

/**
 * Being Serializable, it and subclasses such as POJOAttachment can go through Java serialization;
 * with no serialVersionUID declared, the computed default applies.
 */
public class POJOItem implements Serializable {

	int id;
	int ItemId;
	String ItemName;
	int RequirementSparePartId;
	/**
	 * Quantity is a String; callers parse it before any arithmetic.
	 */
	String Qty;
	/**
	 * Defaults to false; isCheck follows the JavaBean boolean getter form.
	 */
	boolean Check;

	public void setId(int id) {
		this.id = id;
	}

	public int getItemId() {
		return ItemId;
	}

	public void setItemId(int itemId) {
		ItemId = itemId;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public int getRequirementSparePartId() {
		return RequirementSparePartId;
	}

	public void setRequirementSparePartId(int requirementSparePartId) {
		RequirementSparePartId = requirementSparePartId;
	}

	public String getQty() {
		return Qty;
	}

	public void setQty(String qty) {
		Qty = qty;
	}

	public boolean isCheck() {
		return Check;
	}

	public void setCheck(boolean check) {
		Check = check;
	}
}
