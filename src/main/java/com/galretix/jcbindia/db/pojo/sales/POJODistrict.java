/*
 * Holds a district with its numeric DistrictId and StateId, a DistrictName and a PinCode string,
 * all through plain accessors.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJODistrict {

	int DistrictId;
	String DistrictName;
	int StateId;
	/**
	 * A String, so leading zeros survive and no numeric range is enforced.
	 */
	String PinCode;

	public int getDistrictId() {
		return DistrictId;
	}

	public void setDistrictId(int districtId) {
		DistrictId = districtId;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public int getStateId() {
		return StateId;
	}

	public void setStateId(int stateId) {
		StateId = stateId;
	}

	public String getPinCode() {
		return PinCode;
	}

	public void setPinCode(String pinCode) {
		PinCode = pinCode;
	}
}
