/*
 * Holds a StationTypeId and its StationType label with plain accessors, plus an id that has only a
 * setter and no getter.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOStation {

	int id;
	int StationTypeId;
	String StationType;

	public void setId(int id) {
		this.id = id;
	}

	public int getStationTypeId() {
		return StationTypeId;
	}

	public void setStationTypeId(int stationTypeId) {
		StationTypeId = stationTypeId;
	}

	public String getStationType() {
		return StationType;
	}

	public void setStationType(String stationType) {
		StationType = stationType;
	}
}
