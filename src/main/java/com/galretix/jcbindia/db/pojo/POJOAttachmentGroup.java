/*
 * Holds an AttachmentGroupId and AttachmentGroupName with plain accessors, plus an id that can
 * only be set.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOAttachmentGroup {

	/**
	 * Has a setter but no getter, so only code in this package can read it back.
	 */
	int id;
	int AttachmentGroupId;
	String AttachmentGroupName;

	public void setId(int id) {
		this.id = id;
	}

	public int getAttachmentGroupId() {
		return AttachmentGroupId;
	}

	public void setAttachmentGroupId(int attachmentGroupId) {
		AttachmentGroupId = attachmentGroupId;
	}

	public String getAttachmentGroupName() {
		return AttachmentGroupName;
	}

	public void setAttachmentGroupName(String attachmentGroupName) {
		AttachmentGroupName = attachmentGroupName;
	}
}
