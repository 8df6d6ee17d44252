// Stand-in for the dorvafen POS SDK service AIDL (not served): an EMV blacklisted card hash.
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads no fields, so any copy made through a Parcel is an empty object.
 */
public class EmvBlackCardHash implements Parcelable {
    public EmvBlackCardHash() {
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

    public static final Creator<EmvBlackCardHash> CREATOR = new Creator<EmvBlackCardHash>() {
        @Override
        public EmvBlackCardHash createFromParcel(Parcel in) {
            EmvBlackCardHash value = new EmvBlackCardHash();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public EmvBlackCardHash[] newArray(int size) {
            return new EmvBlackCardHash[size];
        }
    };
}
