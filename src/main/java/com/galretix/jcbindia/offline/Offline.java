/*
 * A process-wide holder that keeps the latest expense, service lead and final job lists loaded
 * from the database, so FragmentOfflineData and FragmentOfflineRecord read the same data across
 * screens. Lists are stored by reference, and each getter returns null until its setter has run.
 */
package com.galretix.jcbindia.offline;

import com.android.volley.RequestQueue;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;
import com.galretix.util.Logger;

import java.io.ObjectStreamException;
import java.util.ArrayList;

public class Offline {

    private static volatile Offline soleInstance = null;
    private ArrayList<POJOAppSubmitData> expenseSubmitData;
    private ArrayList<POJOAppSubmitData> serviceLeadData;
    private ArrayList<POJOAppSubmitData> finalJobData;
    private RequestQueue mRequestQueue;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the lock ensures concurrent first calls create only one.
     */
    public static Offline getInstance() {
        if (soleInstance == null) {
            synchronized (Offline.class) {
                if (soleInstance == null) {
                    soleInstance = new Offline();
                }
            }
        }
        return soleInstance;
    }

    private Object readResolve() throws ObjectStreamException {
        Logger.i(this.getClass().getSimpleName(), "Read Resolve");
        return soleInstance;
    }

    /**
     * Returns the shared instance rather than a copy.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        Logger.i(this.getClass().getSimpleName(), "No cloning of object");
        return soleInstance;
    }


    /**
     * Keeps the caller's list itself, so later changes to that list are seen by every reader.
     */
    public void setExpense(ArrayList<POJOAppSubmitData> dbValues) {
        expenseSubmitData = dbValues;
    }

    public ArrayList<POJOAppSubmitData> getExpense() {
        return expenseSubmitData;
    }


    public void setServiceLead(ArrayList<POJOAppSubmitData> dbValues) {
        serviceLeadData = dbValues;
    }

    public ArrayList<POJOAppSubmitData> getServiceLead() {
        return serviceLeadData;
    }


    public void setServiceCall(ArrayList<POJOAppSubmitData> dbValues) {
        finalJobData = dbValues;
    }

    public ArrayList<POJOAppSubmitData> getServiceCall() {
        return finalJobData;
    }
}
