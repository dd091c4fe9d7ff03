/*
 * Id and name pair for one source of enquiry; the int id reads as 0 until set and differs in type
 * from the String SourceOfEnquiryId in POJOListOfSalesLead.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOSourceOfEnquiry {
	int SourceOfEnquiryId;
	String SourceOfEnquiryName;

	public int getSourceOfEnquiryId() {
		return SourceOfEnquiryId;
	}

	public void setSourceOfEnquiryId(int sourceOfEnquiryId) {
		SourceOfEnquiryId = sourceOfEnquiryId;
	}

	public String getSourceOfEnquiryName() {
		return SourceOfEnquiryName;
	}

	public void setSourceOfEnquiryName(String sourceOfEnquiryName) {
		SourceOfEnquiryName = sourceOfEnquiryName;
	}

}
