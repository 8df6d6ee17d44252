// Stand-in for the face-verify result of the Alipay Zoloz smile-to-pay SDK (not served): carried over binder; it holds no data here.
package com.alipay.zoloz.smile2pay.verify;

import android.os.Parcel;
import android.os.Parcelable;

public class Smile2PayResponse implements Parcelable {
    public static final Creator<Smile2PayResponse> CREATOR = new Creator<Smile2PayResponse>() {
        @Override
        public Smile2PayResponse createFromParcel(Parcel source) {
            return new Smile2PayResponse();
        }

        @Override
        public Smile2PayResponse[] newArray(int size) {
            return new Smile2PayResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
