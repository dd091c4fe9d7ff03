package com.galretix.jcbindia.db.pojo;

public class POJOAttachment {

	int id;
	int ItemId;
	String ItemName;
	String Images;
	int AttachmentGroupId;
	String Qty;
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

	public String getImages() {
		return Images;
	}

	public void setImages(String images) {
		Images = images;
	}

	public int getAttachmentGroupId() {
		return AttachmentGroupId;
	}

	public void setAttachmentGroupId(int attachmentGroupId) {
		AttachmentGroupId = attachmentGroupId;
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
