/*
 * Describes one key to load as an Android Parcelable: the key's form (plaintext, encrypted,
 * key-encrypting or AES plaintext), an index array, the key bytes and an optional Bundle. The only
 * public constructor fills the first three fields, and the Bundle is supplied later through
 * setData. writeToParcel and the Parcel constructor move the four fields in the same order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.dorvafen.yapi.device.pinpad;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DesLoadObj implements Parcelable {
    private int[] keyIndex;
    private KeyTypeEnum keyTypeEnum;
    private byte[] key;
    /**
     * Despite its name, this field holds the extras Bundle, unlike DesCalcObj, where data is the
     * input bytes.
     */
    private Bundle data;

    public DesLoadObj(KeyTypeEnum keyTypeEnum, int[] keyIndex, byte[] key) {
        this.keyTypeEnum = keyTypeEnum;
        this.keyIndex = keyIndex;
        this.key = key;
    }

    /**
     * Mirrors the writeToParcel order: indices, key form, key bytes, then Bundle. The enum travels
     * through writeValue and is cast back here.
     */
    protected DesLoadObj(Parcel in) {
        keyIndex = in.createIntArray();
        keyTypeEnum = (KeyTypeEnum) in.readValue(KeyTypeEnum.class.getClassLoader());
        key = in.createByteArray();
        data = in.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(keyIndex);
        dest.writeValue(keyTypeEnum);
        dest.writeByteArray(key);
        dest.writeBundle(data);
    }

    public static final Creator<DesLoadObj> CREATOR = new Creator<DesLoadObj>() {
        @Override
        public DesLoadObj createFromParcel(Parcel in) {
            return new DesLoadObj(in);
        }

        @Override
        public DesLoadObj[] newArray(int size) {
            return new DesLoadObj[size];
        }
    };

    public KeyTypeEnum getKeyTypeEnum() {
        return keyTypeEnum;
    }

    public void setKeyTypeEnum(KeyTypeEnum keyTypeEnum) {
        this.keyTypeEnum = keyTypeEnum;
    }

    public int[] getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int[] keyIndex) {
        this.keyIndex = keyIndex;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public Bundle getData() {
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }

    /**
     * Key-form codes 0x01 to 0x04, each one above its ordinal and returned by toInt.
     */
    public enum KeyTypeEnum {

        /**
         * 明文密钥
         **/
        DES_AP_PLAINTEXT(0x01),
        /**
         * 密文密钥
         **/
        DES_AP_ENC_KEY(0x02),
        /**
         * 密钥加密密钥
         **/
        DES_AP_ENC_MAK(0x03),
        /**
         * AES明文密钥
         */
        AES_AP_PLAINTEXT(0x04);

        private int keyType;

        KeyTypeEnum(int keyType) {
            this.keyType = keyType;
        }

        public int toInt() {
            return keyType;
        }
    }

}
