// Stand-in for a core class of the Tencent Aegis logging SDK (not served): one custom event,
// serialised with Gson into the upload payload.
package com.tencent.aegis.core.events;

public class AegisEvent {
    private final String action;
    private final String page;
    private final String code;
    private final String payload;

    public AegisEvent(String action, String page, String code, String payload) {
        this.action = action;
        this.page = page;
        this.code = code;
        this.payload = payload;
    }

    public String getAction() {
        return action;
    }

    public String getPage() {
        return page;
    }

    public String getCode() {
        return code;
    }

    public String getPayload() {
        return payload;
    }
}
