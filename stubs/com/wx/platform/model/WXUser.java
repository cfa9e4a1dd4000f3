// Stand-in for the channel SDK's signed-in account.
package com.wx.platform.model;

public class WXUser {
    private final String uid, sessionId, data;

    public WXUser(String uid, String sessionId, String data) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.data = data;
    }

    public String getUid() { return uid; }
    public String getSessionId() { return sessionId; }
    public String getData() { return data; }
}
