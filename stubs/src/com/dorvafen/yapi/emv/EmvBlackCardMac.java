// Stand-in for the dorvafen POS SDK service AIDL (not served): an EMV blacklisted card MAC.
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels no fields; an instance read from a Parcel is always empty.
 */
public class EmvBlackCardMac implements Parcelable {
    public EmvBlackCardMac() {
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

    public static final Creator<EmvBlackCardMac> CREATOR = new Creator<EmvBlackCardMac>() {
        @Override
        public EmvBlackCardMac createFromParcel(Parcel in) {
            EmvBlackCardMac value = new EmvBlackCardMac();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public EmvBlackCardMac[] newArray(int size) {
            return new EmvBlackCardMac[size];
        }
    };
}
