// Stand-in for the dorvafen POS SDK service AIDL (not served): an industry card command.
package com.dorvafen.yapi.card.industry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels no fields, so a command read back from a Parcel is always an empty object.
 */
public class IndustryCardCmd implements Parcelable {
    public IndustryCardCmd() {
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

    public static final Creator<IndustryCardCmd> CREATOR = new Creator<IndustryCardCmd>() {
        @Override
        public IndustryCardCmd createFromParcel(Parcel in) {
            IndustryCardCmd value = new IndustryCardCmd();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public IndustryCardCmd[] newArray(int size) {
            return new IndustryCardCmd[size];
        }
    };
}
