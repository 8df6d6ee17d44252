// Stand-in for the dorvafen POS SDK service AIDL (not served): an APDU command and its response.
package com.dorvafen.yapi.card.cpu;

import android.os.Parcel;
import android.os.Parcelable;

public class APDUCmd implements Parcelable {
    public APDUCmd() {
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

    public static final Creator<APDUCmd> CREATOR = new Creator<APDUCmd>() {
        @Override
        public APDUCmd createFromParcel(Parcel in) {
            APDUCmd value = new APDUCmd();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public APDUCmd[] newArray(int size) {
            return new APDUCmd[size];
        }
    };
}
