/*
 * Describes one DUKPT encrypt or decrypt request as an Android Parcelable. It holds the data as a
 * string, the DUKPT key variant, an optional key index from 0 to 99, the chaining mode and the
 * direction. Four public constructors fill different subsets and leave the rest null. Only the
 * five-argument one sets the key index; otherwise setDukptKeyIndexEnum does. writeToParcel and the
 * Parcel constructor share one field order, CREATOR rebuilds instances from it, and toString
 * reports the enums by their numeric codes.
 */
package com.dorvafen.yapi.device.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class DukptCalcObj implements Parcelable {
    public static final String DUKPT_DATA = "dukptData";
    public static final String DUKPT_KSN = "dukptKsn";
    private String data;                      //加密数据
    private DukptTypeEnum dukptTypeEnum;      //dukpt密钥类型
    /**
     * Stays null unless the five-argument constructor or setDukptKeyIndexEnum supplies it. A null
     * value still parcels, because writeValue accepts null.
     */
    private DukptKeyIndexEnum dukptKeyIndexEnum;
    private DukptAlgEnum dukptAlgEnum;        //加解密算法
    private DukptOperEnum dukptOperEnum;      //加解密

    /**
     * Leaves all five fields null; unless the setters fill them, they travel through the Parcel as
     * nulls.
     */
    public DukptCalcObj() {

    }

    /**
     * The parameter order puts the operation before the algorithm, unlike the field layout. The
     * key index stays null.
     */
    public DukptCalcObj(DukptTypeEnum dukptTypeEnum, DukptOperEnum dukptOperEnum, DukptAlgEnum dukptAlgEnum, String data) {
        this.dukptTypeEnum = dukptTypeEnum;
        this.dukptOperEnum = dukptOperEnum;
        this.dukptAlgEnum = dukptAlgEnum;
        this.data = data;
    }

    /**
     * Reads data, type, key index, algorithm, then operation, which is the writeToParcel order and
     * not any constructor's order. Each enum is cast back from readValue, and a null that was
     * written returns as null.
     */
    protected DukptCalcObj(Parcel in) {
        data = in.readString();
        dukptTypeEnum = (DukptTypeEnum) in.readValue(DukptTypeEnum.class.getClassLoader());
        dukptKeyIndexEnum = (DukptKeyIndexEnum) in.readValue(DukptKeyIndexEnum.class.getClassLoader());
        dukptAlgEnum = (DukptAlgEnum) in.readValue(DukptAlgEnum.class.getClassLoader());
        dukptOperEnum = (DukptOperEnum) in.readValue(DukptOperEnum.class.getClassLoader());
    }

    /**
     * Same as the four-argument form, except that data also stays null.
     */
    public DukptCalcObj(DukptTypeEnum dukptTypeEnum, DukptOperEnum dukptOperEnum, DukptAlgEnum dukptAlgEnum) {
        this.dukptTypeEnum = dukptTypeEnum;
        this.dukptOperEnum = dukptOperEnum;
        this.dukptAlgEnum = dukptAlgEnum;
    }

    /**
     * The key index comes first here, ahead of the other enums.
     */
    public DukptCalcObj(DukptKeyIndexEnum dukptKeyIndexEnum, DukptTypeEnum dukptTypeEnum, DukptOperEnum dukptOperEnum, DukptAlgEnum dukptAlgEnum, String data) {
        this.dukptKeyIndexEnum = dukptKeyIndexEnum;
        this.dukptTypeEnum = dukptTypeEnum;
        this.dukptOperEnum = dukptOperEnum;
        this.dukptAlgEnum = dukptAlgEnum;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the wire layout. A field added or moved here must change the Parcel
        // constructor in step, or every later read gets the wrong value.
        dest.writeString(data);
        dest.writeValue(dukptTypeEnum);
        dest.writeValue(dukptKeyIndexEnum);
        dest.writeValue(dukptAlgEnum);
        dest.writeValue(dukptOperEnum);
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates an array of
     * the given size filled with nulls.
     */
    public static final Creator<DukptCalcObj> CREATOR = new Creator<DukptCalcObj>() {
        @Override
        public DukptCalcObj createFromParcel(Parcel in) {
            return new DukptCalcObj(in);
        }

        @Override
        public DukptCalcObj[] newArray(int size) {
            return new DukptCalcObj[size];
        }
    };

    //加密、解密数据

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public DukptTypeEnum getDukptTypeEnum() {
        return dukptTypeEnum;
    }

    public void setDukptTypeEnum(DukptTypeEnum dukptTypeEnum) {
        this.dukptTypeEnum = dukptTypeEnum;
    }

    public DukptAlgEnum getDukptAlgEnum() {
        return dukptAlgEnum;
    }

    public void setDukptAlgEnum(DukptAlgEnum dukptAlgEnum) {
        this.dukptAlgEnum = dukptAlgEnum;
    }

    public DukptOperEnum getDukptOperEnum() {
        return dukptOperEnum;
    }

    public void setDukptOperEnum(DukptOperEnum dukptOperEnum) {
        this.dukptOperEnum = dukptOperEnum;
    }

    public DukptKeyIndexEnum getDukptKeyIndexEnum() {
        return dukptKeyIndexEnum;
    }

    public void setDukptKeyIndexEnum(DukptKeyIndexEnum dukptKeyIndexEnum) {
        this.dukptKeyIndexEnum = dukptKeyIndexEnum;
    }

    @Override
    public String toString() {
        // Prints each enum as its toInt code, or null when unset, so KEY_INDEX_10 shows as 10 and
        // DUKPT_ALG_CBC as 1. Data is printed as stored.
        return "DukptCalcObj{" +
                "data='" + data + '\'' +
                ", dukptTypeEnum=" + (dukptTypeEnum == null ? null : dukptTypeEnum.toInt()) +
                ", dukptAlgEnum=" + (dukptAlgEnum == null ? null : dukptAlgEnum.toInt()) +
                ", dukptOperEnum=" + (dukptOperEnum == null ? null : dukptOperEnum.toInt()) +
                ", dukptKeyIndexEnum=" + (dukptKeyIndexEnum == null ? null : dukptKeyIndexEnum.toInt()) +
                '}';
    }

    /**
     * Key-variant codes 0x00 to 0x05, each equal to its ordinal.
     */
    public enum DukptTypeEnum {
        /**
         * dukpt PIN密钥
         **/
        DUKPT_DES_KEY_PIN(0x00),
        /**
         * dukpt MAC1密钥
         **/
        DUKPT_DES_KEY_MAC1(0x01),
        /**
         * dukpt MAC2密钥
         **/
        DUKPT_DES_KEY_MAC2(0x02),
        /**
         * dukpt DATA1密钥
         **/
        DUKPT_DES_KEY_DATA1(0x03),
        /**
         * dukpt DATA2密钥
         **/
        DUKPT_DES_KEY_DATA2(0x04),
        /**
         * pek密钥
         **/
        DUKPT_DES_KEY_PEK(0x05);

        private int dukptType;

        DukptTypeEnum(int dukptType) {
            this.dukptType = dukptType;
        }

        public int toInt() {
            return dukptType;
        }

    }

    /**
     * Chaining-mode codes ECB 0 and CBC 1, equal to their ordinals.
     */
    public enum DukptAlgEnum {
        /**
         * 数据读取方式为ECB模式
         **/
        DUKPT_ALG_ECB(0x00),
        /**
         * 数据读取方式为CBC模式
         **/
        DUKPT_ALG_CBC(0x01);

        private int alg;

        DukptAlgEnum(int alg) {
            this.alg = alg;
        }

        public int toInt() {
            return alg;
        }

    }

    /**
     * Direction codes encrypt 0 and decrypt 1, equal to their ordinals.
     */
    public enum DukptOperEnum {
        /**
         * 加密操作
         **/
        DUKPT_ENCRYPT(0x00),
        /**
         * 解密操作
         **/
        DUKPT_DECRYPT(0x01);

        private int oper;

        DukptOperEnum(int oper) {
            this.oper = oper;
        }

        public int toInt() {
            return oper;
        }

    }

    /**
     * Interface fields are implicitly public static final, so DUKPT_KEY_INDEX is a constant string
     * reachable as DukptCalcObj.Param.DUKPT_KEY_INDEX.
     */
    public interface Param {
        /**
         * 选择dukpt模式下的密钥索引
         **/
        String DUKPT_KEY_INDEX = "dukpt_key_index";
    }

    /**
     * One hundred indices. Each code is written in hex but equals both the number in the name and
     * the ordinal; for example, KEY_INDEX_42 is 0x2a, which is 42. toInt returns that number.
     */
    public enum DukptKeyIndexEnum {
        KEY_INDEX_0(0x00),
        KEY_INDEX_1(0x01),
        KEY_INDEX_2(0x02),
        KEY_INDEX_3(0x03),
        KEY_INDEX_4(0x04),
        KEY_INDEX_5(0x05),
        KEY_INDEX_6(0x06),
        KEY_INDEX_7(0x07),
        KEY_INDEX_8(0x08),
        KEY_INDEX_9(0x09),
        KEY_INDEX_10(0x0a),
        KEY_INDEX_11(0x0b),
        KEY_INDEX_12(0x0c),
        KEY_INDEX_13(0x0d),
        KEY_INDEX_14(0x0e),
        KEY_INDEX_15(0x0f),
        KEY_INDEX_16(0x10),
        KEY_INDEX_17(0x11),
        KEY_INDEX_18(0x12),
        KEY_INDEX_19(0x13),
        KEY_INDEX_20(0x14),
        KEY_INDEX_21(0x15),
        KEY_INDEX_22(0x16),
        KEY_INDEX_23(0x17),
        KEY_INDEX_24(0x18),
        KEY_INDEX_25(0x19),
        KEY_INDEX_26(0x1a),
        KEY_INDEX_27(0x1b),
        KEY_INDEX_28(0x1c),
        KEY_INDEX_29(0x1d),
        KEY_INDEX_30(0x1e),
        KEY_INDEX_31(0x1f),
        KEY_INDEX_32(0x20),
        KEY_INDEX_33(0x21),
        KEY_INDEX_34(0x22),
        KEY_INDEX_35(0x23),
        KEY_INDEX_36(0x24),
        KEY_INDEX_37(0x25),
        KEY_INDEX_38(0x26),
        KEY_INDEX_39(0x27),
        KEY_INDEX_40(0x28),
        KEY_INDEX_41(0x29),
        KEY_INDEX_42(0x2a),
        KEY_INDEX_43(0x2b),
        KEY_INDEX_44(0x2c),
        KEY_INDEX_45(0x2d),
        KEY_INDEX_46(0x2e),
        KEY_INDEX_47(0x2f),
        KEY_INDEX_48(0x30),
        KEY_INDEX_49(0x31),
        KEY_INDEX_50(0x32),
        KEY_INDEX_51(0x33),
        KEY_INDEX_52(0x34),
        KEY_INDEX_53(0x35),
        KEY_INDEX_54(0x36),
        KEY_INDEX_55(0x37),
        KEY_INDEX_56(0x38),
        KEY_INDEX_57(0x39),
        KEY_INDEX_58(0x3a),
        KEY_INDEX_59(0x3b),
        KEY_INDEX_60(0x3c),
        KEY_INDEX_61(0x3d),
        KEY_INDEX_62(0x3e),
        KEY_INDEX_63(0x3f),
        KEY_INDEX_64(0x40),
        KEY_INDEX_65(0x41),
        KEY_INDEX_66(0x42),
        KEY_INDEX_67(0x43),
        KEY_INDEX_68(0x44),
        KEY_INDEX_69(0x45),
        KEY_INDEX_70(0x46),
        KEY_INDEX_71(0x47),
        KEY_INDEX_72(0x48),
        KEY_INDEX_73(0x49),
        KEY_INDEX_74(0x4a),
        KEY_INDEX_75(0x4b),
        KEY_INDEX_76(0x4c),
        KEY_INDEX_77(0x4d),
        KEY_INDEX_78(0x4e),
        KEY_INDEX_79(0x4f),
        KEY_INDEX_80(0x50),
        KEY_INDEX_81(0x51),
        KEY_INDEX_82(0x52),
        KEY_INDEX_83(0x53),
        KEY_INDEX_84(0x54),
        KEY_INDEX_85(0x55),
        KEY_INDEX_86(0x56),
        KEY_INDEX_87(0x57),
        KEY_INDEX_88(0x58),
        KEY_INDEX_89(0x59),
        KEY_INDEX_90(0x5a),
        KEY_INDEX_91(0x5b),
        KEY_INDEX_92(0x5c),
        KEY_INDEX_93(0x5d),
        KEY_INDEX_94(0x5e),
        KEY_INDEX_95(0x5f),
        KEY_INDEX_96(0x60),
        KEY_INDEX_97(0x61),
        KEY_INDEX_98(0x62),
        KEY_INDEX_99(0x63);

        private int keyIndex;

        DukptKeyIndexEnum(int keyIndex) {
            this.keyIndex = keyIndex;
        }

        public int toInt() {
            return keyIndex;
        }
    }
}
