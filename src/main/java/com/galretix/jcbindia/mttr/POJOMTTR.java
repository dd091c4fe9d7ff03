/*
 * Holds one MTTR dashboard row: a group name, a key name and four integer counts for the 24, 48,
 * 72 and above-72 hour buckets. MTTRAdapter shows the key name and the counts, and FragmentMTTR
 * passes the group name on to the graph screen.
 */
package com.galretix.jcbindia.mttr;

public class POJOMTTR {

    /**
     * These fields are package-private and stay 0 or null until a setter runs.
     */
    int SRNO, Id, Hrs24, Hrs48, Hrs72, AboveHrs72;
    String GroupName, KeyName;

    public int getSRNO() {
        return SRNO;
    }

    public void setSRNO(int SRNO) {
        this.SRNO = SRNO;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getKeyName() {
        return KeyName;
    }

    public void setKeyName(String keyName) {
        KeyName = keyName;
    }

    public int getHrs24() {
        return Hrs24;
    }

    public void setHrs24(int hrs24) {
        Hrs24 = hrs24;
    }

    public int getHrs48() {
        return Hrs48;
    }

    public void setHrs48(int hrs48) {
        Hrs48 = hrs48;
    }

    public int getHrs72() {
        return Hrs72;
    }

    public void setHrs72(int hrs72) {
        Hrs72 = hrs72;
    }

    public int getAboveHrs72() {
        return AboveHrs72;
    }

    public void setAboveHrs72(int aboveHrs72) {
        AboveHrs72 = aboveHrs72;
    }
}
