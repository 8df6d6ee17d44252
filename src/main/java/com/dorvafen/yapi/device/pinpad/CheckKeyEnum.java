/*
 * Names the kinds of key that can be checked, each with its own integer type code, and passes a
 * constant through an Android Parcel by its declaration position.
 */
package com.dorvafen.yapi.device.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public enum CheckKeyEnum implements Parcelable {

    /**
     * dukpt密钥
     **/
    DUKPT_KEY(1),

    /**
     * 通用apk密钥
     **/
    DES_AP_EFT_KEY(2),

    /**
     * 商用密钥 密钥保护密钥
     **/
    DES_KEK_KEY(3),

    /**
     * 商用密钥 主控密钥
     **/
    DES_MASTER_KEY(4),

    /**
     * 商用密钥 pin key
     **/
    DES_PIN_KEY(5),

    /**
     * 商用密钥 mac key
     **/
    DES_MAC_KEY(7),

    /**
     * 商用密钥 data key
     **/
    DES_DATA_KEY(8),

    /**
     * 通用密钥加载密钥
     **/

    DES_AP_KEY(6);


    CheckKeyEnum(int keyType) {
        this.keyType = keyType;
    }

    private int keyType;

    /**
     * Rebuilds a constant from the ordinal that writeToParcel wrote, not from keyType. For
     * example, DES_AP_KEY is declared last, so it travels as 7 while toInt gives 6. Reordering the
     * constants changes this mapping, and an out-of-range value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final Creator<CheckKeyEnum> CREATOR = new Creator<CheckKeyEnum>() {
        @Override
        public CheckKeyEnum createFromParcel(Parcel source) {
            return CheckKeyEnum.values()[source.readInt()];
        }

        @Override
        public CheckKeyEnum[] newArray(int size) {
            return new CheckKeyEnum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    /**
     * Returns the type code, which is not the value used for parceling.
     */
    public int toInt() {
        return keyType;
    }
}
