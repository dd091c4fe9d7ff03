/*
 * Holds an Id and a Name as strings, each read and written through a plain getter and setter.
 */
package com.galretix.jcbindia.campaign;

public class POJOCampaignOffline {

    String Id;
    String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
