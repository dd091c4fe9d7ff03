/*
 * Holds five string fields, Id, CampaignId, Name, TargetMeasurement and Value, each exposed
 * through a plain getter and setter with no checks or conversion.
 */
package com.galretix.jcbindia.campaign;

public class POJOTargetObjective {

    String Id;
    String CampaignId;
    String Name;
    String TargetMeasurement;
    /**
     * Value is kept as a String, not a number, so any parsing or range check of it is left to the
     * caller.
     */
    String Value;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCampaignId() {
        return CampaignId;
    }

    public void setCampaignId(String campaignId) {
        CampaignId = campaignId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTargetMeasurement() {
        return TargetMeasurement;
    }

    public void setTargetMeasurement(String targetMeasurement) {
        TargetMeasurement = targetMeasurement;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
