// Stand-in for the peldarex POS device service AIDL (not served): an electronic cash log entry.
package com.peldarex.deviceservice.aidl.pboc;

import android.os.Parcel;
import android.os.Parcelable;

public class ECCLog implements Parcelable {
    public ECCLog() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public void readFromParcel(Parcel in) {
    }

    public static final Creator<ECCLog> CREATOR = new Creator<ECCLog>() {
        @Override
        public ECCLog createFromParcel(Parcel in) {
            ECCLog value = new ECCLog();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public ECCLog[] newArray(int size) {
            return new ECCLog[size];
        }
    };
}
