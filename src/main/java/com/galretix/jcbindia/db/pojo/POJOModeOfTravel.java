/*
 * Holds a ModeOfTravelId and its ModeOfTravel label with plain accessors, plus an id that has only
 * a setter and no getter.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOModeOfTravel {

	int id;
	int ModeOfTravelId;
	String ModeOfTravel;

	public void setId(int id) {
		this.id = id;
	}

	public int getModeOfTravelId() {
		return ModeOfTravelId;
	}

	public void setModeOfTravelId(int modeOfTravelId) {
		ModeOfTravelId = modeOfTravelId;
	}

	public String getModeOfTravel() {
		return ModeOfTravel;
	}

	public void setModeOfTravel(String modeOfTravel) {
		ModeOfTravel = modeOfTravel;
	}
}
