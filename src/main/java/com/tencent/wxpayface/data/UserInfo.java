/*
 * Holds five string fields for one user and can pass them through a Parcel. The Parcel constructor
 * and writeToParcel must use the same field order, since a Parcel carries no field names. Whether
 * a user is valid depends only on status.
 */
package com.tencent.wxpayface.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserInfo implements Parcelable {
    private static final String TAG = "OfflineUserInfo";

    /**
     * Parcelable requires this CREATOR to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    private String userId;
    private String outUserId;
    private String userName;
    private String userInfo;
    private String status;

    /**
     * Must read in exactly the order writeToParcel writes; swapping two reads would silently put
     * one field's value into another.
     */
    protected UserInfo(Parcel in) {
        userId = in.readString();
        outUserId = in.readString();
        userName = in.readString();
        userInfo = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(outUserId);
        dest.writeString(userName);
        dest.writeString(userInfo);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserId() {
        return userId;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only the exact, case-sensitive status FS_NORMAL counts; a null status gives false without
     * throwing because the literal is the receiver.
     */
    public boolean isValidUser() {
        return "FS_NORMAL".equals(status);
    }

    /**
     * True if at least one user is valid, false for a null or empty list. The loop does not stop
     * at the first match, so it visits every element.
     */
    public static boolean isUserInfoValid(List<UserInfo> users) {
        boolean isValid = false;
        if (users != null && users.size() > 0) {
            for (UserInfo userInfo : users) {
                if (userInfo.isValidUser()) {
                    isValid = true;
                }
            }
        }
        return isValid;
    }

    @Override
    public String toString() {
        return "OfflineUserInfo{" +
                "userId='" + userId + '\'' +
                ", outUserId='" + outUserId + '\'' +
                ", userName='" + userName + '\'' +
                ", userInfo='" + userInfo + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
