/*
 * Mutable holder for a payment outcome: a Status, a message and a JSON data payload. All three
 * stay null until set through the three-argument constructor or the setters.
 */
package com.tencent.msepay.sdk.b;

import org.json.JSONObject;

public class PayResult {

    JSONObject data;

    Status status;

    String message;

    public PayResult() {}

    public PayResult(Status status, String message, JSONObject data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Each status carries a numeric code returned by getCode: success is 0 and fail is 1.
     */
    public enum Status {
        success(0),
        fail(1);

        private int code;

        Status(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }
}
