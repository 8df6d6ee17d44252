/*
 * Carries one printable item across a binder call: text with font size, bold flag, line spacing,
 * underline, horizontal margin and gravity, plus an optional bitmap. Every setter except setBitmap
 * returns this, so calls can be chained. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.dorvafen.yapi.device.printer;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

/**
 * 多应用打印，打印字符串实体类
 */
public class MulPrintStrEntity implements Parcelable {

    private String text;

    private int fontsize;

    private int isBold;

    // 行间距
    private int yspace;

    private boolean underline;

    private int marginX;

    /**
     * Defaults to Gravity.START. Only the constructor with a boolean third argument, or
     * setGravity, changes it.
     */
    private int gravity = Gravity.START;

    private Bitmap bitmap;

    public MulPrintStrEntity() {
    }

    public MulPrintStrEntity(String text, int fontsize) {
        this.text = text;
        this.fontsize = fontsize;
    }

    public MulPrintStrEntity(String text, int fontsize, int isBold) {
        this.text = text;
        this.fontsize = fontsize;
        this.isBold = isBold;
    }

    public MulPrintStrEntity(String text, int fontsize, int isBold, int yspace) {
        this.text = text;
        this.fontsize = fontsize;
        this.isBold = isBold;
        this.yspace = yspace;
    }

    /**
     * Overload resolution picks this constructor by the boolean third argument. For example,
     * (text, 24, true, Gravity.CENTER) sets underline and gravity, while (text, 24, 1, 10) goes to
     * the isBold and yspace constructor.
     */
    public MulPrintStrEntity(String text, int fontsize, boolean underline, int gravity) {
        this.text = text;
        this.fontsize = fontsize;
        this.underline = underline;
        this.gravity = gravity;
    }

    protected MulPrintStrEntity(Parcel in) {
        this.text = in.readString();
        this.fontsize = in.readInt();
        this.isBold = in.readInt();
        this.yspace = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 byte written for underline.
        this.underline = in.readByte() != 0x00;
        this.marginX = in.readInt();
        this.gravity = in.readInt();
        // readParcelable returns null when writeParcelable was given a null bitmap, so a text-only
        // item comes back with bitmap null.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public String getText() {
        return text;
    }

    public MulPrintStrEntity setText(String text) {
        this.text = text;
        return this;
    }

    public int getFontsize() {
        return fontsize;
    }

    public MulPrintStrEntity setFontsize(int fontsize) {
        this.fontsize = fontsize;
        return this;
    }

    public int getIsBold() {
        return isBold;
    }

    public MulPrintStrEntity setIsBold(int isBold) {
        this.isBold = isBold;
        return this;
    }

    public int getYspace() {
        return yspace;
    }

    public MulPrintStrEntity setYspace(int yspace) {
        this.yspace = yspace;
        return this;
    }

    public boolean isUnderline() {
        return underline;
    }

    public MulPrintStrEntity setUnderline(boolean underline) {
        this.underline = underline;
        return this;
    }

    public int getMarginX() {
        return marginX;
    }

    public MulPrintStrEntity setMarginX(int marginX) {
        this.marginX = marginX;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    public MulPrintStrEntity setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Write order: text, fontsize, isBold, yspace, underline byte, marginX, gravity, bitmap.
        // The Parcel constructor reads exactly this sequence, so changing one side alone shifts
        // every later field.
        dest.writeString(this.text);
        dest.writeInt(this.fontsize);
        dest.writeInt(this.isBold);
        dest.writeInt(this.yspace);
        dest.writeByte((byte) (this.underline ? 0x01 : 0x00));
        dest.writeInt(this.marginX);
        dest.writeInt(this.gravity);
        dest.writeParcelable(this.bitmap, flags);
    }

    @SuppressWarnings("unused")
    public static final Creator<MulPrintStrEntity> CREATOR = new Creator<MulPrintStrEntity>() {
        @Override
        public MulPrintStrEntity createFromParcel(android.os.Parcel source) {
            return new MulPrintStrEntity(source);
        }

        @Override
        public MulPrintStrEntity[] newArray(int size) {
            return new MulPrintStrEntity[size];
        }
    };

}
