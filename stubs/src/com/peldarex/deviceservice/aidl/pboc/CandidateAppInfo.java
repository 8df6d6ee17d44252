// Stand-in for the peldarex POS device service AIDL (not served): a card application offered for selection.
package com.peldarex.deviceservice.aidl.pboc;

import android.os.Parcel;
import android.os.Parcelable;

public class CandidateAppInfo implements Parcelable {
    public CandidateAppInfo() {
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

    public static final Creator<CandidateAppInfo> CREATOR = new Creator<CandidateAppInfo>() {
        @Override
        public CandidateAppInfo createFromParcel(Parcel in) {
            CandidateAppInfo value = new CandidateAppInfo();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public CandidateAppInfo[] newArray(int size) {
            return new CandidateAppInfo[size];
        }
    };
}
