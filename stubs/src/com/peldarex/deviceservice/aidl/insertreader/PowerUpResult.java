// Stand-in for the peldarex POS device service AIDL (not served): answer of an IC card power-up.
package com.peldarex.deviceservice.aidl.insertreader;

import android.os.Parcel;
import android.os.Parcelable;

public class PowerUpResult implements Parcelable {
    public PowerUpResult() {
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

    public static final Creator<PowerUpResult> CREATOR = new Creator<PowerUpResult>() {
        @Override
        public PowerUpResult createFromParcel(Parcel in) {
            PowerUpResult value = new PowerUpResult();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public PowerUpResult[] newArray(int size) {
            return new PowerUpResult[size];
        }
    };
}
