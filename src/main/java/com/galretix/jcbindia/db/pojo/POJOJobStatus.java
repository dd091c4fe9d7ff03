/*
 * Holds a JobStatusId and its Status text with plain accessors, plus an id that has only a setter.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOJobStatus {

	int id;
	int JobStatusId;
	String Status;

	public void setId(int id) {
		this.id = id;
	}

	public int getJobStatusId() {
		return JobStatusId;
	}

	public void setJobStatusId(int jobStatusId) {
		JobStatusId = jobStatusId;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}
}
