/*
 * Mutable record of one sales lead: an int id plus string fields for the prospect's contact and
 * address details, lead classification ids, dates, quantity, suggested days, assignment and
 * closing data. Each accessor reads or writes one field directly with no parsing, trimming or
 * validation, so ids, dates and counts stay as whatever text the caller set, or null. Fields are
 * package-private, so other classes in this package can bypass the accessors.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOListOfSalesLead {

	/**
	 * id is the only int field; it reads as 0 until setId is called, while every other field
	 * starts as null.
	 */
	int id;
	String CardCode;
	String ProspectName;
	String BillerName;
	String FatherName;
	String EmailId;
	String CardType;
	String MobileNo;
	String SecondaryMobileNo;
	String Address;
	String Village;
	String City;
	/**
	 * DistrictId and StateId are text, while POJOStates keys states by an int StatesId; matching
	 * them needs a conversion, and as strings "07" and "7" are not equal, so
	 * String.valueOf(state.getStatesId()) only matches a StateId stored without leading zeros.
	 */
	String DistrictId;
	String Tehsil;
	/**
	 * PinCode is text, so leading zeros survive, but nothing checks its length or that it holds
	 * only digits.
	 */
	String PinCode;
	String StateId;
	String TypeOfPersonId;
	String OtherPerson;
	String TitleId;
	String TypeOfLead;
	/**
	 * IndustryId, OpportunityStatusId, SourceOfEnquiryId and StageOfLeadId are strings here but
	 * ints in POJOListOfIndustry, POJOOpportunityStatus, POJOSourceOfEnquiry and POJOStageOfLead;
	 * Integer.parseInt on one of these fields throws NumberFormatException when it is null, empty
	 * or not all digits.
	 */
	String IndustryId;
	String TypeOfSaleId;
	String OpportunityStatusId;
	String SourceOfEnquiryId;
	String StageOfLeadId;
	/**
	 * ExpectedPurchaseDate and NextFollowupDate are unparsed text, so no ordering or validity
	 * check between them happens here.
	 */
	String ExpectedPurchaseDate;
	/**
	 * Quantity is text, so "2" and "02" differ under equals, and any arithmetic needs parsing
	 * first.
	 */
	String Quantity;
	String ModelId;
	String CompetitorId;
	String CompetitorModelId;
	String Remarks;
	String LeadAssignedTo;
	String NextFollowupDate;
	/**
	 * JCBSuggestedDays and DealerSuggestedDays are two independent text values; setting one never
	 * changes the other.
	 */
	String JCBSuggestedDays;
	String DealerSuggestedDays;
	/**
	 * SalesFormId and EmployeeId are text, whereas POJOSalesForm and POJOListOfDSM hold them as
	 * int; converting the int side with String.valueOf never throws, while parsing these fields
	 * fails on null or non-digit text.
	 */
	String SalesFormId;
	String EmployeeId;
	/**
	 * ClosedReasonId is text while POJOListOfReason holds an int ReasonId, and LostRemarks is
	 * separate free text that nothing here checks against it.
	 */
	String ClosedReasonId;
	String LostRemarks;

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getBillerName() {
		return BillerName;
	}

	public void setBillerName(String billerName) {
		BillerName = billerName;
	}

	public String getCardCode() {
		return CardCode;
	}

	public void setCardCode(String cardCode) {
		CardCode = cardCode;
	}

	public String getCardType() {
		return CardType;
	}

	public void setCardType(String cardType) {
		CardType = cardType;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getDealerSuggestedDays() {
		return DealerSuggestedDays;
	}

	public void setDealerSuggestedDays(String dealerSuggestedDays) {
		DealerSuggestedDays = dealerSuggestedDays;
	}

	public String getDistrictId() {
		return DistrictId;
	}

	public void setDistrictId(String districtId) {
		DistrictId = districtId;
	}

	public String getEmailId() {
		return EmailId;
	}

	public void setEmailId(String emailId) {
		EmailId = emailId;
	}

	public String getEmployeeId() {
		return EmployeeId;
	}

	public void setEmployeeId(String employeeId) {
		EmployeeId = employeeId;
	}

	public String getExpectedPurchaseDate() {
		return ExpectedPurchaseDate;
	}

	public void setExpectedPurchaseDate(String expectedPurchaseDate) {
		ExpectedPurchaseDate = expectedPurchaseDate;
	}

	public String getFatherName() {
		return FatherName;
	}

	public void setFatherName(String fatherName) {
		FatherName = fatherName;
	}

	public String getIndustryId() {
		return IndustryId;
	}

	public void setIndustryId(String industryId) {
		IndustryId = industryId;
	}

	public String getJCBSuggestedDays() {
		return JCBSuggestedDays;
	}

	public void setJCBSuggestedDays(String jCBSuggestedDays) {
		JCBSuggestedDays = jCBSuggestedDays;
	}

	public String getLeadAssignedTo() {
		return LeadAssignedTo;
	}

	public void setLeadAssignedTo(String leadAssignedTo) {
		LeadAssignedTo = leadAssignedTo;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

	public String getModelId() {
		return ModelId;
	}

	public void setModelId(String modelId) {
		ModelId = modelId;
	}

	public String getNextFollowupDate() {
		return NextFollowupDate;
	}

	public void setNextFollowupDate(String nextFollowupDate) {
		NextFollowupDate = nextFollowupDate;
	}

	public String getOpportunityStatusId() {
		return OpportunityStatusId;
	}

	public void setOpportunityStatusId(String opportunityStatusId) {
		OpportunityStatusId = opportunityStatusId;
	}

	public String getOtherPerson() {
		return OtherPerson;
	}

	public void setOtherPerson(String otherPerson) {
		OtherPerson = otherPerson;
	}

	public String getProspectName() {
		return ProspectName;
	}

	public void setProspectName(String prospectName) {
		ProspectName = prospectName;
	}

	public String getQuantity() {
		return Quantity;
	}

	public void setQuantity(String quantity) {
		Quantity = quantity;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	public String getSalesFormId() {
		return SalesFormId;
	}

	public void setSalesFormId(String salesFormId) {
		SalesFormId = salesFormId;
	}

	public String getSecondaryMobileNo() {
		return SecondaryMobileNo;
	}

	public void setSecondaryMobileNo(String secondaryMobileNo) {
		SecondaryMobileNo = secondaryMobileNo;
	}

	public String getSourceOfEnquiryId() {
		return SourceOfEnquiryId;
	}

	public void setSourceOfEnquiryId(String sourceOfEnquiryId) {
		SourceOfEnquiryId = sourceOfEnquiryId;
	}

	public String getStageOfLeadId() {
		return StageOfLeadId;
	}

	public void setStageOfLeadId(String stageOfLeadId) {
		StageOfLeadId = stageOfLeadId;
	}

	public String getStateId() {
		return StateId;
	}

	public void setStateId(String stateId) {
		StateId = stateId;
	}

	public String getTehsil() {
		return Tehsil;
	}

	public void setTehsil(String tehsil) {
		Tehsil = tehsil;
	}

	public String getTitleId() {
		return TitleId;
	}

	public void setTitleId(String titleId) {
		TitleId = titleId;
	}

	public String getTypeOfLead() {
		return TypeOfLead;
	}

	public void setTypeOfLead(String typeOfLead) {
		TypeOfLead = typeOfLead;
	}

	public String getTypeOfPersonId() {
		return TypeOfPersonId;
	}

	public void setTypeOfPersonId(String typeOfPersonId) {
		TypeOfPersonId = typeOfPersonId;
	}

	public String getTypeOfSaleId() {
		return TypeOfSaleId;
	}

	public void setTypeOfSaleId(String typeOfSaleId) {
		TypeOfSaleId = typeOfSaleId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getVillage() {
		return Village;
	}

	public void setVillage(String village) {
		Village = village;
	}

	public String getPinCode() {
		return PinCode;
	}

	public void setPinCode(String pinCode) {
		PinCode = pinCode;
	}

	public String getLostRemarks() {
		return LostRemarks;
	}

	public void setLostRemarks(String lostRemarks) {
		LostRemarks = lostRemarks;
	}

	public String getClosedReasonId() {
		return ClosedReasonId;
	}

	public void setClosedReasonId(String closedReasonId) {
		ClosedReasonId = closedReasonId;
	}

	public String getCompetitorId() {
		return CompetitorId;
	}

	public void setCompetitorId(String competitorId) {
		CompetitorId = competitorId;
	}

	public String getCompetitorModelId() {
		return CompetitorModelId;
	}

	public void setCompetitorModelId(String competitorModelId) {
		CompetitorModelId = competitorModelId;
	}

}
