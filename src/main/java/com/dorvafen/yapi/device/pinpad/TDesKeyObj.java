/*
 * Describes one key operation: a key type, an operation and a key index, where each enum carries a
 * fixed int code returned by toInt. The class is Parcelable so it can cross a binder call.
 * writeToParcel and the Parcel constructor must handle the three fields in the same order, with
 * the index first.
 */
package com.dorvafen.yapi.device.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class TDesKeyObj implements Parcelable {

    /**
     * 密钥类型
     */
    public enum KeyTypeEnum {
        /**
         * 工作密钥  PIN
         */
        DES_WK_PIN(0x01),
        /**
         * 工作密钥  MAC
         */
        DES_WK_MAC(0x02),
        /**
         * 工作密钥  密磁
         */
        DES_WK_TD(0x03),
        /**
         * 主密钥
         */
        DES_MAIN_KEY(0x04),
        /**
         * 传输密钥
         */
        DES_TRANS_KEY(0x05),
        /**
         * 用户密钥 DES
         */
        DES_AP_KEY(0x06),
        /**
         * 用户密钥 AES
         */
        AES_AP_KEY(0x07);
        /**
         * Code returned by toInt. The values run from 1 for DES_WK_PIN up to 7 for AES_AP_KEY, in
         * declaration order.
         */
        private  int keyType;
        KeyTypeEnum(int keyType) {
            this.keyType = keyType;
        }

        public int toInt() {
            return keyType;
        }
    }

    /**
     * 操作类型
     */
    public enum OperEnum{

        /**
         * 密钥是否存在
         */
        EXITS_KEY(0x01),
        /**
         * 删除密钥
         */
        DELETE_KEY(0x02);

        /**
         * Code returned by toInt: 1 for EXITS_KEY and 2 for DELETE_KEY.
         */
        private  int oper;
        OperEnum(int oper) {
            this.oper = oper;
        }
        public int toInt() {
            return oper;
        }

    }

    private KeyTypeEnum keyTypeEnum;

    private OperEnum operEnum;

    private int keyIndex;

    public TDesKeyObj(KeyTypeEnum keyTypeEnum, OperEnum operEnum, int keyIndex) {
        this.keyTypeEnum = keyTypeEnum;
        this.operEnum = operEnum;
        this.keyIndex = keyIndex;
    }

    public KeyTypeEnum getKeyTypeEnum() {
        return keyTypeEnum;
    }

    public void setKeyTypeEnum(KeyTypeEnum keyTypeEnum) {
        this.keyTypeEnum = keyTypeEnum;
    }

    public OperEnum getOperEnum() {
        return operEnum;
    }

    public void setOperEnum(OperEnum operEnum) {
        this.operEnum = operEnum;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.keyIndex);
        // Both enums go through writeValue, which stores each one as a serialized object rather
        // than by its toInt code. A null field is written as null and read back as null.
        dest.writeValue(this.keyTypeEnum);
        dest.writeValue(this.operEnum);
    }

    protected TDesKeyObj(Parcel in) {
        this.keyIndex = in.readInt();
        // The cast relies on this position holding a KeyTypeEnum; reading the fields in a
        // different order from writeToParcel would fail here.
        this.keyTypeEnum = (TDesKeyObj.KeyTypeEnum) in.readValue(TDesKeyObj.KeyTypeEnum.class.getClassLoader());
        this.operEnum = (TDesKeyObj.OperEnum) in.readValue(TDesKeyObj.OperEnum.class.getClassLoader());
    }

    public static final Creator<TDesKeyObj> CREATOR = new Creator<TDesKeyObj>() {
        @Override
        public TDesKeyObj createFromParcel(Parcel source) {
            return new TDesKeyObj(source);
        }

        @Override
        public TDesKeyObj[] newArray(int size) {
            return new TDesKeyObj[size];
        }
    };
}
