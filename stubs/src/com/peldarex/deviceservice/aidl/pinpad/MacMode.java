// Stand-in for the peldarex POS device service AIDL (not served): MAC calculation mode.
package com.peldarex.deviceservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class MacMode implements Parcelable {
    private int macMode;

    public MacMode() {
    }

    public int getMacMode() {
        return macMode;
    }

    public void setMacMode(int macMode) {
        this.macMode = macMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(macMode);
    }

    public void readFromParcel(Parcel in) {
        macMode = in.readInt();
    }

    public static final Creator<MacMode> CREATOR = new Creator<MacMode>() {
        @Override
        public MacMode createFromParcel(Parcel in) {
            MacMode value = new MacMode();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public MacMode[] newArray(int size) {
            return new MacMode[size];
        }
    };
}
