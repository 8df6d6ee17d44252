/*
 * Holds the attributes reported for one face (an id, an estimated age, a gender byte and a map of
 * extra values) and makes them Parcelable so lists of them can cross process boundaries.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR is
 * what readers such as createTypedArrayList use to rebuild instances.
 */
package com.alipay.zoloz.smile2pay.detect;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * 脸部相关属性
 */
public class FaceAttr implements Parcelable {

    /**
     * 性别未知
     */
    public static final byte GENDER_UNKNOWN = 0;
    /**
     * 男性
     */
    public static final byte GENDER_MALE = 1;
    /**
     * 女性
     */
    public static final byte GENDER_FEMALE = 2;

    /**
     * 脸部序号
     */
    private int faceId;
    /**
     * 年龄
     */
    private int age;
    /**
     * 性别
     */
    private byte gender;
    /**
     * 额外信息
     */
    private final Map<String, Object> extInfo = new HashMap<>();

    /**
     * The given map's entries are copied into this object's own map, so later changes to the
     * caller's map do not show here; a null or empty map leaves it empty.
     */
    public FaceAttr(int faceId, int age, byte gender, Map<String, Object> extInfo) {
        this.faceId = faceId;
        this.age = age;
        this.gender = gender;

        if (null != extInfo && !extInfo.isEmpty()) {
            this.extInfo.putAll(extInfo);
        }
    }

    protected FaceAttr(Parcel in) {
        faceId = in.readInt();
        age = in.readInt();
        gender = in.readByte();
        // Values are restored with FaceAttr's class loader. Each value must be a type
        // Parcel.writeMap can write, otherwise writeToParcel throws.
        in.readMap(extInfo, FaceAttr.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format: int faceId, int age, byte gender, then the map. The
        // Parcel constructor reads them back in exactly this order.
        dest.writeInt(faceId);
        dest.writeInt(age);
        dest.writeByte(gender);
        dest.writeMap(extInfo);
    }

    /**
     * @return 返回脸部序号
     */
    public int getFaceId() {
        return faceId;
    }

    /**
     * @return 返回推测年龄
     */
    public int getAge() {
        return age;
    }

    /**
     * @return 返回推测脸部性别 (具体如下)
     * {@link #GENDER_FEMALE}, {@link #GENDER_MALE},{@link #GENDER_UNKNOWN}
     */
    public byte getGender() {
        return gender;
    }

    /**
     * @return 返回额外信息
     */
    public Map<String, Object> getExtInfo() {
        // Returns the internal map itself, so callers can change this object's extra values
        // through it.
        return extInfo;
    }

    @Override
    public String toString() {
        return "FaceAttr{" +
                "faceId=" + faceId +
                ", age=" + age +
                ", gender=" + gender +
                ", extInfo=" + extInfo +
                '}';
    }

    public static final Creator<FaceAttr> CREATOR = new Creator<FaceAttr>() {
        @Override
        public FaceAttr createFromParcel(Parcel in) {
            return new FaceAttr(in);
        }

        @Override
        public FaceAttr[] newArray(int size) {
            return new FaceAttr[size];
        }
    };
}
