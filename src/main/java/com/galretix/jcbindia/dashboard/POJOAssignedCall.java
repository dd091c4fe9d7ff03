/*
 * Holds one row of a call report as twelve string fields, each with a plain getter and setter.
 * ParseData.parseAssignedCall produces these objects, and FragmentReport hands the resulting list
 * to its Table.
 */
package com.galretix.jcbindia.dashboard;

public class POJOAssignedCall {

    /**
     * The fields are package-private, so classes in this package can reach them without the
     * accessors. Every value, including the create date and HMR, is kept as text, so no parsing or
     * formatting happens here. The setters do no checks, and a field stays null until its setter
     * runs.
     */
    String callID,ServiceEngineer,MachineNo,Model,subject,CustomerName,CustomerMobileNo,CallType,CallSubType,CallStatus,CallCreateDate,HMR;

    public String getCallID() {
        return callID;
    }

    public void setCallID(String callID) {
        this.callID = callID;
    }

    public String getServiceEngineer() {
        return ServiceEngineer;
    }

    public void setServiceEngineer(String serviceEngineer) {
        ServiceEngineer = serviceEngineer;
    }

    public String getMachineNo() {
        return MachineNo;
    }

    public void setMachineNo(String machineNo) {
        MachineNo = machineNo;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerMobileNo() {
        return CustomerMobileNo;
    }

    public void setCustomerMobileNo(String customerMobileNo) {
        CustomerMobileNo = customerMobileNo;
    }

    public String getCallType() {
        return CallType;
    }

    public void setCallType(String callType) {
        CallType = callType;
    }

    public String getCallSubType() {
        return CallSubType;
    }

    public void setCallSubType(String callSubType) {
        CallSubType = callSubType;
    }

    public String getCallStatus() {
        return CallStatus;
    }

    public void setCallStatus(String callStatus) {
        CallStatus = callStatus;
    }

    public String getCallCreateDate() {
        return CallCreateDate;
    }

    public void setCallCreateDate(String callCreateDate) {
        CallCreateDate = callCreateDate;
    }

    public String getHMR() {
        return HMR;
    }

    public void setHMR(String HMR) {
        this.HMR = HMR;
    }
}
