package com.alipay.zoloz.smile2pay.general;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is reserved for general use, such as event listening.
 */
public class GeneralResponse implements Parcelable {

    private boolean mIsSuccess;
    /**
     * Sub-code customized by Smile2Pay service, to discriminate specific response types or error types.
     * It is suggested to encode detailed error types or response types which a subClass of GeneralResponse represents.
     * And more details are reserved in field mExtInfo.
     */
    private String mSubCode;
    /**
     * Sub-message customized by Smile2Pay service, in order to cooperate with field mSubCode.
     * It is suggested to describe the response or error in detail.
     */
    private String mSubMsg;

    /**
     * Never null and final; the constructor copies entries in, and readFromParcel adds to it
     * rather than replacing it.
     */
    private final Map<String, Object> mExtInfo = new HashMap<String ,Object>();

    public GeneralResponse() {
    }

    public GeneralResponse(Parcel parcel) {
        readFromParcel(parcel);
    }

    public GeneralResponse(boolean isSuccess, String subCode, String subMsg, Map<String ,Object> extInfo) {
        mIsSuccess = isSuccess;
        mSubCode = subCode;
        mSubMsg = subMsg;
        if (extInfo != null && !extInfo.isEmpty()) {
            mExtInfo.putAll(extInfo);
        }
    }

    /**
     * Field order must match writeToParcel exactly: success flag as int, subCode, subMsg, then the
     * map.
     */
    public final void readFromParcel(Parcel parcel) {
        mIsSuccess = (parcel.readInt() == 1);
        mSubCode = parcel.readString();
        mSubMsg = parcel.readString();
        // Values in the map are rebuilt with this class's loader, so custom Parcelable values must
        // be loadable from it.
        parcel.readMap(mExtInfo, GeneralResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mIsSuccess ? 1 : 0);
        dest.writeString(mSubCode);
        dest.writeString(mSubMsg);
        dest.writeMap(mExtInfo);
    }

    public static final Creator<GeneralResponse> CREATOR = new Creator<GeneralResponse>() {

        @Override
        public GeneralResponse createFromParcel(Parcel source) {
            return new GeneralResponse(source);
        }

        @Override
        public GeneralResponse[] newArray(int size) {
            return new GeneralResponse[size];
        }
    };

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public String getSubCode() {
        return mSubCode;
    }

    public String getSubMsg() {
        return mSubMsg;
    }

    public Map<String ,Object> getExtInfo() {
        return mExtInfo;
    }

    @Override
    public String toString() {
        // The label reads Smile2PayResponse even though this is GeneralResponse; the text is meant
        // only for logs.
        return "Smile2PayResponse{" +
                "isSuccess=" + mIsSuccess +
                "', subCode='" + mSubCode + '\'' +
                ", subMsg='" + mSubMsg + '\'' +
                ", extInfo=" + mExtInfo +
                '}';
    }
}
