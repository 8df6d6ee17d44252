// Stand-in for the ixdevo POS deep-link SDK (not served): base of every action response,
// filled from the POS app's result intent. A code of "0" (any number of zeros, e.g. "00")
// counts as success.
package com.ixdevo.android.deeplink.sdk.action.base;

public class BaseResp {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSuccessful() {
        return code != null && code.matches("0+");
    }
}
