// Stand-in for the peldarex POS device service AIDL (not served): DES calculation mode.
package com.peldarex.deviceservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class DesMode implements Parcelable {
    private int desMode;

    public DesMode() {
    }

    public int getDesMode() {
        return desMode;
    }

    public void setDesMode(int desMode) {
        this.desMode = desMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(desMode);
    }

    public void readFromParcel(Parcel in) {
        desMode = in.readInt();
    }

    public static final Creator<DesMode> CREATOR = new Creator<DesMode>() {
        @Override
        public DesMode createFromParcel(Parcel in) {
            DesMode value = new DesMode();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public DesMode[] newArray(int size) {
            return new DesMode[size];
        }
    };
}
