/*
 * Extends POJOItem with an Images string and an AttachmentGroupId, so it also carries the item
 * fields such as ItemId and Qty.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOAttachment extends POJOItem {
	String Images;
	int AttachmentGroupId;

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
}
