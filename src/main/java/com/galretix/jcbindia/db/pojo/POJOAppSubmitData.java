/*
 * Holds a long id alongside a data string and a dateTime string, with plain getters and setters
 * and no validation.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOAppSubmitData {

	long id;
	String data;
	String dateTime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
}
