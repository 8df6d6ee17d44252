// Stand-in for the Huawei scan kit (not served): receives scan errors.
package com.huawei.hms.hmsscankit;

public interface OnErrorCallback {
    void onError(int errorCode);
}
