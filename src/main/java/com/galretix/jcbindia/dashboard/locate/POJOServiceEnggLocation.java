/*
 * Pairs a map LatLng position with a Name and a LocationDateTime string, all set and read through
 * plain accessors.
 */
package com.galretix.jcbindia.dashboard.locate;

import com.google.android.gms.maps.model.LatLng;

public class POJOServiceEnggLocation {

    LatLng location;
    String Name;
    /**
     * Kept as raw text; no date parsing or format is applied here.
     */
    String LocationDateTime;

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLocationDateTime() {
        return LocationDateTime;
    }

    public void setLocationDateTime(String locationDateTime) {
        LocationDateTime = locationDateTime;
    }
}
