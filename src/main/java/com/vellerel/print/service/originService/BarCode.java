/*
 * Carries a barcode string and its layout settings through a Parcel. Each of the five constructors
 * sets a different subset of fields and stamps a matching type from 1 to 5, so the receiver can
 * tell which settings were supplied. Fields a constructor leaves out keep 0 or null. setType
 * changes only the tag, leaving every other field as it is.
 */
package com.vellerel.print.service.originService;

import android.os.Parcel;
import android.os.Parcelable;

public class BarCode implements Parcelable{
    public static final int BARCODE_TYPE_1 = 1;
    public static final int BARCODE_TYPE_2 = 2;
    public static final int BARCODE_TYPE_3 = 3;
    public static final int BARCODE_TYPE_4 = 4;
    public static final int BARCODE_TYPE_5 = 5;

    /**
     * Null for types 1 to 3; writeParcelable then writes a null marker and readParcelable returns
     * null.
     */
    private Alignment align;
    /**
     * offset, expectedHeight and expectedWidth are set by no constructor, so they stay 0 unless a
     * setter is called.
     */
    private int offset;
    private int expectedHeight;
    private int expectedWidth;
    private int codeWidth;
    private int codeHeight;
    private int columnOff;
    private int lineOff;
    private String barcode;
    private int type;

    /**
     * Type 1: only the barcode text; align stays null and every size and offset stays 0.
     */
    public BarCode(String barcode){
        this.barcode=barcode;
        this.type=BARCODE_TYPE_1;
    }

    /**
     * Type 2: explicit code width and height plus column and line offsets, with align left null.
     */
    public BarCode(int codeWidth,int codeHeight,int columnOff,int lineOff,String barcode){
        this.codeWidth=codeWidth;
        this.codeHeight=codeHeight;
        this.columnOff=columnOff;
        this.lineOff=lineOff;
        this.barcode=barcode;
        this.type=BARCODE_TYPE_2;
    }

    /**
     * Type 3: column and line offsets only; code width and height stay 0.
     */
    public BarCode(int columnOff,int lineOff,String barcode){
        this.columnOff=columnOff;
        this.lineOff=lineOff;
        this.barcode=barcode;
        this.type=BARCODE_TYPE_3;
    }

    /**
     * Type 4: alignment with an explicit code size; both offsets stay 0.
     */
    public BarCode(Alignment align, int codeWidth, int codeHeight, String barcode) {
        this.codeWidth=codeWidth;
        this.codeHeight=codeHeight;
        this.align=align;
        this.barcode=barcode;
        this.type=BARCODE_TYPE_4;
    }

    /**
     * Type 5: alignment only, with size and offsets all 0.
     */
    public BarCode(Alignment align, String barcode) {
        this.align=align;
        this.barcode=barcode;
        this.type=BARCODE_TYPE_5;
    }

    public Alignment getAlign() {
        return align;
    }

    public void setAlign(Alignment align) {
        this.align = align;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getExpectedHeight() {
        return expectedHeight;
    }

    public void setExpectedHeight(int expectedHeight) {
        this.expectedHeight = expectedHeight;
    }

    public int getExpectedWidth() {
        return expectedWidth;
    }

    public void setExpectedWidth(int expectedWidth) {
        this.expectedWidth = expectedWidth;
    }

    public int getCodeWidth() {
        return codeWidth;
    }

    public void setCodeWidth(int codeWidth) {
        this.codeWidth = codeWidth;
    }

    public int getCodeHeight() {
        return codeHeight;
    }

    public void setCodeHeight(int codeHeight) {
        this.codeHeight = codeHeight;
    }

    public int getColumnOff() {
        return columnOff;
    }

    public void setColumnOff(int columnOff) {
        this.columnOff = columnOff;
    }

    public int getLineOff() {
        return lineOff;
    }

    public void setLineOff(int lineOff) {
        this.lineOff = lineOff;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry no field names, so this order must match the Parcel constructor exactly;
        // swapping codeWidth and codeHeight on one side only would exchange the two values.
        dest.writeParcelable(this.align, flags);
        dest.writeInt(this.offset);
        dest.writeInt(this.expectedHeight);
        dest.writeInt(this.expectedWidth);
        dest.writeInt(this.codeWidth);
        dest.writeInt(this.codeHeight);
        dest.writeInt(this.columnOff);
        dest.writeInt(this.lineOff);
        dest.writeString(this.barcode);
        dest.writeInt(this.type);
    }

    protected BarCode(Parcel in) {
        // Passing Alignment's class loader lets readParcelable resolve the class named in the
        // parcel.
        this.align = in.readParcelable(Alignment.class.getClassLoader());
        this.offset = in.readInt();
        this.expectedHeight = in.readInt();
        this.expectedWidth = in.readInt();
        this.codeWidth = in.readInt();
        this.codeHeight = in.readInt();
        this.columnOff = in.readInt();
        this.lineOff = in.readInt();
        this.barcode = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<BarCode> CREATOR = new Creator<BarCode>() {
        @Override
        public BarCode createFromParcel(Parcel source) {
            return new BarCode(source);
        }

        @Override
        public BarCode[] newArray(int size) {
            return new BarCode[size];
        }
    };
}
