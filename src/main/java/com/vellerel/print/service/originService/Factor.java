/*
 * Holds one optional bitmap scaling factor for Parcel transport, writing null as -1 and a set
 * value as its ordinal, as Alignment does.
 */
package com.vellerel.print.service.originService;

import android.os.Parcel;
import android.os.Parcelable;

public class Factor implements Parcelable{

    public enum FactorValue{
        /**
         * value() gives a multiplier from 1 to 5, one more than the ordinal; the parcel carries
         * the ordinal, so BMP3X3 travels as 2 while value() returns 3.
         */
        BMP1X1(1),BMP2X2(2),BMP3X3(3),BMP4X4(4),BMP5X5(5);
        private int value ;
        FactorValue(int value){
            this.value = value ;
        }
        public int value(){
            return value ;
        }

    }

    FactorValue factorValue;

    public FactorValue getFactorValue() {
        return factorValue;
    }

    public void setFactorValue(FactorValue factorValue) {
        this.factorValue = factorValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.factorValue == null ? -1 : this.factorValue.ordinal());
    }

    public Factor() {
    }

    protected Factor(Parcel in) {
        int tmpFactorValue = in.readInt();
        // Rebuilds the constant by ordinal, so both sides must list the constants in the same
        // order.
        this.factorValue = tmpFactorValue == -1 ? null : FactorValue.values()[tmpFactorValue];
    }

    public static final Creator<Factor> CREATOR = new Creator<Factor>() {
        @Override
        public Factor createFromParcel(Parcel source) {
            return new Factor(source);
        }

        @Override
        public Factor[] newArray(int size) {
            return new Factor[size];
        }
    };
}
