/*
 * Holds a JobTypeId and JobName with plain accessors, plus an id that has only a setter.
 */
package com.galretix.jcbindia.db.pojo;

public class POJOMajorJobs {

	int id;
	int JobTypeId;
	String JobName;

	public void setId(int id) {
		this.id = id;
	}

	public int getJobTypeId() {
		return JobTypeId;
	}

	public void setJobTypeId(int jobTypeId) {
		JobTypeId = jobTypeId;
	}

	public String getJobName() {
		return JobName;
	}

	public void setJobName(String jobName) {
		JobName = jobName;
	}
}
