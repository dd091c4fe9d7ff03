/*
 * Id and name pair for one opportunity status; this int id differs in type from the String
 * OpportunityStatusId in POJOListOfSalesLead, so matching the two needs a conversion.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOOpportunityStatus {
	int OpportunityStatusId;
	String OpportunityStatusName;

	public int getOpportunityStatusId() {
		return OpportunityStatusId;
	}

	public void setOpportunityStatusId(int opportunityStatusId) {
		OpportunityStatusId = opportunityStatusId;
	}

	public String getOpportunityStatusName() {
		return OpportunityStatusName;
	}

	public void setOpportunityStatusName(String opportunityStatusName) {
		OpportunityStatusName = opportunityStatusName;
	}

}
