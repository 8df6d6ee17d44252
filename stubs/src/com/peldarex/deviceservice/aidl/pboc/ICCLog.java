// Stand-in for the peldarex POS device service AIDL (not served): an IC card transaction log entry.
package com.peldarex.deviceservice.aidl.pboc;

import android.os.Parcel;
import android.os.Parcelable;

public class ICCLog implements Parcelable {
    public ICCLog() {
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

    public static final Creator<ICCLog> CREATOR = new Creator<ICCLog>() {
        @Override
        public ICCLog createFromParcel(Parcel in) {
            ICCLog value = new ICCLog();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public ICCLog[] newArray(int size) {
            return new ICCLog[size];
        }
    };
}
