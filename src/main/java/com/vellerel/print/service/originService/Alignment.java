/*
 * Wraps one optional AlignmentValue so it can travel through a Parcel, writing null as -1 and any
 * set value as its enum ordinal.
 */
package com.vellerel.print.service.originService;

import android.os.Parcel;
import android.os.Parcelable;

public final class Alignment implements Parcelable {

  public enum AlignmentValue {
    LEFT, RIGHT, CENTER;
  }

  AlignmentValue alignmentValue;

  public AlignmentValue getAlignmentValue() {
    return alignmentValue;
  }

  public void setAlignmentValue(AlignmentValue alignmentValue) {
    this.alignmentValue = alignmentValue;
  }

  public Alignment() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.alignmentValue == null ? -1 : this.alignmentValue.ordinal());
  }

  protected Alignment(Parcel in) {
    int tmpAlignmentValue = in.readInt();
    // Decodes by indexing values() with the ordinal, so sender and receiver must declare the
    // constants in the same order; for example CENTER travels as 2 and -1 comes back as null.
    this.alignmentValue = tmpAlignmentValue == -1 ? null : AlignmentValue.values()[tmpAlignmentValue];
  }

  public static final Creator<Alignment> CREATOR = new Creator<Alignment>() {
    @Override
    public Alignment createFromParcel(Parcel source) {
      return new Alignment(source);
    }

    @Override
    public Alignment[] newArray(int size) {
      return new Alignment[size];
    }
  };
}
