// Stand-in for the peldarex POS device service AIDL (not served): the finally selected card application.
package com.peldarex.deviceservice.aidl.pboc;

import android.os.Parcel;
import android.os.Parcelable;

public class FinalSelectData implements Parcelable {
    public FinalSelectData() {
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

    public static final Creator<FinalSelectData> CREATOR = new Creator<FinalSelectData>() {
        @Override
        public FinalSelectData createFromParcel(Parcel in) {
            FinalSelectData value = new FinalSelectData();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public FinalSelectData[] newArray(int size) {
            return new FinalSelectData[size];
        }
    };
}
