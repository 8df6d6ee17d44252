/*
 * Carries one key-check record across an Android Parcel: a key index, a check value string, a KIN
 * string and an optional Bundle of extras. Instances come from the three-argument constructor or
 * the setters. writeToParcel writes the four fields one by one, and CREATOR rebuilds an instance
 * through the Parcel constructor, which must read them in the same order.
 */
package com.dorvafen.yapi.device.pinpad;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CheckKeyObj implements Parcelable {

    /**
     * 密钥索引
     **/
    private int keyIndex;
    /**
     * 密钥校验值
     **/
    private String KCV;

    private String KIN;

    private Bundle bundle;

    /**
     * Leaves every field at its default: index 0, and both strings and the bundle null.
     */
    public CheckKeyObj() {
    }

    /**
     * The bundle stays null until setBundle is called; Parcel's writeBundle and readBundle carry a
     * null bundle through as null.
     */
    public CheckKeyObj(String KIN, int keyIndex, String KCV) {
        this.KIN = KIN;
        this.keyIndex = keyIndex;
        this.KCV = KCV;
    }

    /**
     * Reads KIN, keyIndex, KCV, then the bundle, which is the writeToParcel order and not the
     * field order. Reading out of step would shift every later value.
     */
    protected CheckKeyObj(Parcel in) {
        KIN = in.readString();
        keyIndex = in.readInt();
        KCV = in.readString();
        bundle = in.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.KIN);
        dest.writeInt(this.keyIndex);
        dest.writeString(this.KCV);
        dest.writeBundle(bundle);
    }

    public static final Creator<CheckKeyObj> CREATOR = new Creator<CheckKeyObj>() {
        @Override
        public CheckKeyObj createFromParcel(Parcel in) {
            return new CheckKeyObj(in);
        }

        @Override
        public CheckKeyObj[] newArray(int size) {
            return new CheckKeyObj[size];
        }
    };

    public int getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public String getKCV() {
        return KCV;
    }

    public void setKCV(String KCV) {
        this.KCV = KCV;
    }

    public String getKIN() {
        return KIN;
    }

    public void setKIN(String KIN) {
        this.KIN = KIN;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public String toString() {
        return "CheckKeyObj{" +
                "keyIndex=" + keyIndex +
                ", KCV='" + KCV + '\'' +
                ", KIN='" + KIN + '\'' +
                ", bundle=" + bundle +
                '}';
    }
}
