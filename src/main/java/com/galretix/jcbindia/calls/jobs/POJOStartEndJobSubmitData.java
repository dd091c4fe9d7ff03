/*
 * Holds one record's values, a long id, an int job-details id and two strings, behind plain
 * getters and setters with no checks or other logic. Any value, including null strings, is stored
 * as given.
 */
package com.galretix.jcbindia.calls.jobs;

public class POJOStartEndJobSubmitData {

    long id;
    int jobDetailsId;
    String startJobTime;
    String endJobData;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getJobDetailsId() {
        return jobDetailsId;
    }

    public void setJobDetailsId(int jobDetailsId) {
        this.jobDetailsId = jobDetailsId;
    }

    public String getStartJobTime() {
        return startJobTime;
    }

    public void setStartJobTime(String startJobTime) {
        this.startJobTime = startJobTime;
    }

    public String getEndJobData() {
        return endJobData;
    }

    public void setEndJobData(String endJobData) {
        this.endJobData = endJobData;
    }
}
