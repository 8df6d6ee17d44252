// Stand-in for the dorvafen POS SDK service AIDL (not served): an EMV blacklisted card.
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels no fields; an instance read from a Parcel is always empty.
 */
public class EmvBlackCard implements Parcelable {
    public EmvBlackCard() {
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

    public static final Creator<EmvBlackCard> CREATOR = new Creator<EmvBlackCard>() {
        @Override
        public EmvBlackCard createFromParcel(Parcel in) {
            EmvBlackCard value = new EmvBlackCard();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public EmvBlackCard[] newArray(int size) {
            return new EmvBlackCard[size];
        }
    };
}
