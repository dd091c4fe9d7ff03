/*
 * Holds six text fields that describe a call, each with a plain getter and setter and no checks;
 * every field is null until set.
 */
package com.galretix.jcbindia.calls;

public class POJOCalls {
    /**
     * These fields are package-private, so classes in this package can also read and write them
     * directly.
     */
    String custName, model, machineNum, callType, callSubType, subject;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMachineNum() {
        return machineNum;
    }

    public void setMachineNum(String machineNum) {
        this.machineNum = machineNum;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCallSubType() {
        return callSubType;
    }

    public void setCallSubType(String callSubType) {
        this.callSubType = callSubType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
