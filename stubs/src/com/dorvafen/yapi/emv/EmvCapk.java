// Stand-in for the dorvafen POS SDK service AIDL (not served): an EMV CA public key.
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels no fields, so a key read from a Parcel is empty.
 */
public class EmvCapk implements Parcelable {
    public EmvCapk() {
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

    public static final Creator<EmvCapk> CREATOR = new Creator<EmvCapk>() {
        @Override
        public EmvCapk createFromParcel(Parcel in) {
            EmvCapk value = new EmvCapk();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public EmvCapk[] newArray(int size) {
            return new EmvCapk[size];
        }
    };
}
