// Stand-in for the dorvafen POS SDK service AIDL (not served): EMV terminal dynamic reader limits.
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads no fields, so limits sent through a Parcel arrive empty.
 */
public class EmvTermDRL implements Parcelable {
    public EmvTermDRL() {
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

    public static final Creator<EmvTermDRL> CREATOR = new Creator<EmvTermDRL>() {
        @Override
        public EmvTermDRL createFromParcel(Parcel in) {
            EmvTermDRL value = new EmvTermDRL();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public EmvTermDRL[] newArray(int size) {
            return new EmvTermDRL[size];
        }
    };
}
