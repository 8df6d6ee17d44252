/*
 * Describes one DES, AES or SM4 calculation request as an Android Parcelable: the key selection or
 * raw key, the operation, the input bytes and an optional Bundle of extras. One constructor picks
 * keys by KeyTypeEnum and an index array; the other takes the mode, the data and the key bytes
 * directly. Fields that the chosen constructor skips stay null or 0. writeToParcel and the Parcel
 * constructor move all seven fields in one fixed order, and CREATOR joins the two.
 */
package com.dorvafen.yapi.device.pinpad;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DesCalcObj implements Parcelable {
    private int[] keyIndex;
    private KeyTypeEnum keyTypeEnum;
    private DesModeEnum desModeEnum;
    private byte[] data;
    /**
     * Kept exactly as the caller gives it, with no check against data.length. It is 0 when the
     * raw-key constructor is used.
     */
    private int dataLength;
    private Bundle bundle;
    private byte[] desKey;

    public static final String KEY_KIN = "KIN";
    public static final String KEY_TRANSFORMATION = "transformation";

    public static final String KEY_IV_PARAMETER_SPEC = "iv_parameter_spec";
    /**
     * Transformation strings in the algorithm/mode/padding form that
     * javax.crypto.Cipher.getInstance accepts. The first is triple DES in CBC with no padding,
     * which needs input in whole 8-byte blocks. The second uses PKCS5 padding, which pads up to
     * the next block, so 13 bytes become 16.
     */
    public static final String VALUE_CBC = "DESede/CBC/NoPadding";
    public static final String VALUE_CBC_PKCS = "DESede/CBC/PKCS5Padding";

    /**
     * Index-based form: desKey and bundle remain null until their setters are called.
     */
    public DesCalcObj(KeyTypeEnum keyTypeEnum, DesModeEnum desModeEnum, int[] keyIndex, byte[] data, int dataLength) {
        this.keyTypeEnum = keyTypeEnum;
        this.desModeEnum = desModeEnum;
        this.keyIndex = keyIndex;
        this.data = data;
        this.dataLength = dataLength;
    }

    /**
     * Raw-key form: keyIndex, keyTypeEnum and bundle remain null, and dataLength is 0.
     */
    public DesCalcObj(DesModeEnum desModeEnum, byte[] data, byte[] desKey) {
        this.desModeEnum = desModeEnum;
        this.data = data;
        this.desKey = desKey;
    }

    public byte[] getDesKey() {
        return desKey;
    }

    public void setDesKey(byte[] desKey) {
        this.desKey = desKey;
    }

    /**
     * Reads in the exact order that writeToParcel writes. Each enum comes back from readValue and
     * is cast, and a null enum that was written comes back as null.
     */
    protected DesCalcObj(Parcel in) {
        keyIndex = in.createIntArray();
        keyTypeEnum = (KeyTypeEnum) in.readValue(KeyTypeEnum.class.getClassLoader());
        desModeEnum = (DesModeEnum) in.readValue(DesModeEnum.class.getClassLoader());
        data = in.createByteArray();
        dataLength = in.readInt();
        bundle = in.readBundle();
        desKey = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null arrays are allowed: Parcel writes a length of -1 for them, and createIntArray or
        // createByteArray then returns null.
        dest.writeIntArray(keyIndex);
        // The nested enums are not Parcelable, so writeValue stores them as Serializable, which
        // identifies a constant by its name rather than by its toInt code.
        dest.writeValue(keyTypeEnum);
        dest.writeValue(desModeEnum);
        dest.writeByteArray(data);
        dest.writeInt(dataLength);
        dest.writeBundle(bundle);
        dest.writeByteArray(desKey);
    }

    public static final Creator<DesCalcObj> CREATOR = new Creator<DesCalcObj>() {
        @Override
        public DesCalcObj createFromParcel(Parcel in) {
            return new DesCalcObj(in);
        }

        @Override
        public DesCalcObj[] newArray(int size) {
            return new DesCalcObj[size];
        }
    };

    public KeyTypeEnum getKeyTypeEnum() {
        return keyTypeEnum;
    }

    public void setKeyTypeEnum(KeyTypeEnum keyTypeEnum) {
        this.keyTypeEnum = keyTypeEnum;
    }

    public DesModeEnum getDesModeEnum() {
        return desModeEnum;
    }

    public void setDesModeEnum(DesModeEnum desModeEnum) {
        this.desModeEnum = desModeEnum;
    }

    public int[] getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int[] keyIndex) {
        this.keyIndex = keyIndex;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Operation codes 0x01 to 0x08, each one above the constant's ordinal. toInt returns the code,
     * so AES_CMAC gives 5.
     */
    public enum DesModeEnum {
        /**
         * 加密算法
         **/
        ENCRYPT(0x01),
        /**
         * 解密算法
         **/
        DECRYPT(0x02),
        /**
         * AES算法加密
         **/
        AES_ENCRYPT(0x03),
        /**
         * AES算法解密
         **/
        AES_DECRYPT(0x04),
        /**
         * AESCMAC算法（AES指定了算法的MAC算法）
         **/
        AES_CMAC(0x05),
        /**
         * AESHMAC算法（AES指定了算法的MAC算法）
         **/
        AES_HMAC(0x06),
        /**
         * SM4算法
         **/
        ENCRYPT_SM4(0x07),
        /**
         * SM4算法解密
         **/
        DECRYPT_SM4(0x08);

        private int desMode;

        DesModeEnum(int desMode) {
            this.desMode = desMode;
        }

        public int toInt() {
            return desMode;
        }
    }

    /**
     * Key-kind codes 0x01 to 0x07, also one above each ordinal, returned by toInt. Because it is
     * nested, this type is separate from the same-named enum in DesLoadObj.
     */
    public enum KeyTypeEnum {
        /**
         * wk-pin密钥
         **/
        DES_WK_PIN(0x01),
        /**
         * wk-mac密钥
         **/
        DES_WK_MAC(0x02),
        /**
         * wk-磁道数据密钥
         **/
        DES_WK_TD(0x03),
        /**
         * 商用密钥 主控密钥
         **/
        DES_MAIN_KEY(0x04),
        /**
         * 商用密钥 通讯密钥
         **/
        DES_TRANS_KEY(0x05),
        /**
         * 通用密钥加载密钥
         **/
        DES_AP_KEY(0x06),

        AES_AP_KEY(0x07);

        private int keyType;

        KeyTypeEnum(int keyType) {
            this.keyType = keyType;
        }

        public int toInt() {
            return keyType;
        }
    }
}
