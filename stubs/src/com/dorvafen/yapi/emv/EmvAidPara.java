// Stand-in for the dorvafen POS SDK service AIDL (not served): EMV application (AID) parameters.
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads no fields, so parameters sent through a Parcel arrive empty.
 */
public class EmvAidPara implements Parcelable {
    public EmvAidPara() {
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

    public static final Creator<EmvAidPara> CREATOR = new Creator<EmvAidPara>() {
        @Override
        public EmvAidPara createFromParcel(Parcel in) {
            EmvAidPara value = new EmvAidPara();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public EmvAidPara[] newArray(int size) {
            return new EmvAidPara[size];
        }
    };
}
