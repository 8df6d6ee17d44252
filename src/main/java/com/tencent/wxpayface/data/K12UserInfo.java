/*
 * Deprecated UserInfo subclass with no fields of its own; toString prints the parent's private
 * fields through getters under its own class name.
 */
package com.tencent.wxpayface.data;

import android.os.Parcel;

@Deprecated
public class K12UserInfo extends UserInfo {
    private static final String TAG = "K12UserInfo";

    protected K12UserInfo(Parcel in) {
        super(in);
    }

    @Override
    public String toString() {
        return "K12UserInfo{" +
                "userId='" + getUserId() + '\''
                + ", outUserId='" + getOutUserId() + '\''
                + ", userName='" + getUserName() + '\''
                + ", userInfo='" + getUserInfo() + '\''
                + ", status='" + getStatus() + '\''
                + '}';
    }
}
