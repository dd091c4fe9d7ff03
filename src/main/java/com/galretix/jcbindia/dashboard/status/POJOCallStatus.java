/*
 * Holds one dealer's call counts by status, with its id and name, as produced by the parser and
 * read by the call status chart and spinner; the accessors copy values without checks.
 */
package com.galretix.jcbindia.dashboard.status;

public class POJOCallStatus {

    int DealerId;
    String DealerName;
    /**
     * A count of zero gets no slice in the chart, and so it cannot be tapped to open a report.
     */
    int Open;
    int Assigned;
    int Fixed;
    int Closed;

    public int getDealerId() {
        return DealerId;
    }

    public void setDealerId(int dealerId) {
        DealerId = dealerId;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String dealerName) {
        DealerName = dealerName;
    }

    public int getOpen() {
        return Open;
    }

    public void setOpen(int open) {
        Open = open;
    }

    public int getAssigned() {
        return Assigned;
    }

    public void setAssigned(int assigned) {
        Assigned = assigned;
    }

    public int getFixed() {
        return Fixed;
    }

    public void setFixed(int fixed) {
        Fixed = fixed;
    }

    public int getClosed() {
        return Closed;
    }

    public void setClosed(int closed) {
        Closed = closed;
    }
}
