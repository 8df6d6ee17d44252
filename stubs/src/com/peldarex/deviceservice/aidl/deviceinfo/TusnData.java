// Stand-in for the peldarex POS device service AIDL (not served): the terminal serial number and its MAC.
package com.peldarex.deviceservice.aidl.deviceinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class TusnData implements Parcelable {
    private String tusn;
    private String mac;

    public TusnData() {
    }

    public String getTusn() {
        return tusn;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tusn);
        dest.writeString(mac);
    }

    public void readFromParcel(Parcel in) {
        tusn = in.readString();
        mac = in.readString();
    }

    public static final Creator<TusnData> CREATOR = new Creator<TusnData>() {
        @Override
        public TusnData createFromParcel(Parcel in) {
            TusnData value = new TusnData();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public TusnData[] newArray(int size) {
            return new TusnData[size];
        }
    };
}
