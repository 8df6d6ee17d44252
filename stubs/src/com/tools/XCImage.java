// Stand-in for the scanner SDK's XCImage (not served): an image passed over the scanner AIDL
// (size, format and pixel bytes).
package com.tools;

import android.os.Parcel;
import android.os.Parcelable;

public class XCImage implements Parcelable {
    public int width;
    public int height;
    public int format;
    public byte[] data;

    public XCImage() {
    }

    public XCImage(int width, int height, int format, byte[] data) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.data = data;
    }

    protected XCImage(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        format = in.readInt();
        data = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(format);
        dest.writeByteArray(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<XCImage> CREATOR = new Creator<XCImage>() {
        @Override
        public XCImage createFromParcel(Parcel in) {
            return new XCImage(in);
        }

        @Override
        public XCImage[] newArray(int size) {
            return new XCImage[size];
        }
    };
}
