/*
 * Holds an AttendanceTypeId and AttendanceType label with plain accessors, plus an id that can
 * only be set.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOAttendance {

	/**
	 * There is no getter, so outside this package the id is write-only.
	 */
	int id;
	int AttendanceTypeId;
	String AttendanceType;

	public void setId(int id) {
		this.id = id;
	}

	public int getAttendanceTypeId() {
		return AttendanceTypeId;
	}

	public void setAttendanceTypeId(int attendanceTypeId) {
		AttendanceTypeId = attendanceTypeId;
	}

	public String getAttendanceType() {
		return AttendanceType;
	}

	public void setAttendanceType(String attendanceType) {
		AttendanceType = attendanceType;
	}
}
