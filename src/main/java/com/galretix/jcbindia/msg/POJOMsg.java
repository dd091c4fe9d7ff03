/*
 * Holds a message's Type, Url and Msg text as strings; the message board adapter shows all three
 * in each row.
 */
package com.galretix.jcbindia.msg;

public class POJOMsg {

    String Type;
    String Url;
    String Msg;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
