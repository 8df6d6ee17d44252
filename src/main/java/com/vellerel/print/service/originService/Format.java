/*
 * Describes print formatting: character size and scale for the Asc and Hz character sets,
 * horizontal and vertical spacing, and picture scale. The static factories asc, hz, space and pic
 * each build a Format with only their own fields set, leaving enums null and spacing at -1.
 * Setters can combine several groups on one instance. Each enum carries a package-private getValue
 * code, but only ordinals go into the Parcel, so the codes play no part in transport.
 */
package com.vellerel.print.service.originService;

import android.os.Parcel;
import android.os.Parcelable;

public class Format implements Parcelable {

  /**
   * Aliases for the enum members, so Format.ASC_DOT24x12 is the same object as
   * Format.AscSize.DOT24x12.
   */
  public static final AscSize ASC_DOT5x7 = AscSize.DOT5x7;
  public static final AscSize ASC_DOT7x7 = AscSize.DOT7x7;
  public static final AscSize ASC_DOT16x8 = AscSize.DOT16x8;
  public static final AscSize ASC_DOT24x12 = AscSize.DOT24x12;
  public static final AscSize ASC_DOT24x8 = AscSize.DOT24x8;
  public static final AscSize ASC_DOT32x12 = AscSize.DOT32x12;

  public static final AscScale ASC_SC1x1 = AscScale.SC1x1;
  public static final AscScale ASC_SC2x1 = AscScale.SC2x1;
  public static final AscScale ASC_SC2x1SP = AscScale.SC2x1SP;
  public static final AscScale ASC_SC1x2 = AscScale.SC1x2;
  public static final AscScale ASC_SC2x2 = AscScale.SC2x2;
  public static final AscScale ASC_SC1x3 = AscScale.SC1x3;
  public static final AscScale ASC_SC2x3 = AscScale.SC2x3;
  public static final AscScale ASC_SC3x1 = AscScale.SC3x1;
  public static final AscScale ASC_SC3x2 = AscScale.SC3x2;
  public static final AscScale ASC_SC3x3 = AscScale.SC3x3;

  public static final HzSize HZ_DOT16x16 = HzSize.DOT16x16;
  public static final HzSize HZ_DOT24x24 = HzSize.DOT24x24;
  public static final HzSize HZ_DOT24x16 = HzSize.DOT24x16;
  public static final HzSize HZ_DOT32x24 = HzSize.DOT32x24;

  public static final HzScale HZ_SC1x1 = HzScale.SC1x1;
  public static final HzScale HZ_SC2x1 = HzScale.SC2x1;
  public static final HzScale HZ_SC1x2 = HzScale.SC1x2;
  public static final HzScale HZ_SC2x2 = HzScale.SC2x2;
  public static final HzScale HZ_SC1x3 = HzScale.SC1x3;
  public static final HzScale HZ_SC2x3 = HzScale.SC2x3;
  public static final HzScale HZ_SC3x1 = HzScale.SC3x1;
  public static final HzScale HZ_SC3x2 = HzScale.SC3x2;
  public static final HzScale HZ_SC3x3 = HzScale.SC3x3;

  public static final PicScale PIC_SC1x1 = PicScale.SC1x1;
  public static final PicScale PIC_SC2x2 = PicScale.SC2x2;
  public static final PicScale PIC_SC3x3 = PicScale.SC3x3;

  public enum AscSize {
    /**
     * Codes run 1 to 6 here, one above each ordinal.
     */
    DOT5x7(1), DOT7x7(2), DOT16x8(3), DOT24x12(4), DOT24x8(5), DOT32x12(6);

    private int mValue;

    AscSize(int value) {
      mValue = value;
    }

    /**
     * Package-private, so only code in this package can read the codes.
     */
    int getValue() {
      return mValue;
    }
  }

  public enum AscScale {
    /**
     * SC2x1SP sits between SC2x1 and SC1x2, which gives it code 3.
     */
    SC1x1(1), SC2x1(2), SC2x1SP(3), SC1x2(4), SC2x2(5), SC1x3(6), SC2x3(7), SC3x1(8), SC3x2(9), SC3x3(10);

    private int mValue;

    AscScale(int value) {
      mValue = value;
    }

    int getValue() {
      return mValue;
    }
  }

  public enum HzSize {
    DOT16x16(1), DOT24x24(2), DOT24x16(3), DOT32x24(4);

    private int mValue;

    HzSize(int value) {
      mValue = value;
    }

    int getValue() {
      return mValue;
    }
  }

  public enum HzScale {
    /**
     * No code 3 here, because there is no SC2x1SP; from SC1x2 onward the code is two above the
     * ordinal (SC1x2: ordinal 2, code 4), so each shared name keeps the same code it has in
     * AscScale.
     */
    SC1x1(1), SC2x1(2), SC1x2(4), SC2x2(5), SC1x3(6), SC2x3(7), SC3x1(8), SC3x2(9), SC3x3(10);

    private int mValue;

    HzScale(int value) {
      mValue = value;
    }

    int getValue() {
      return mValue;
    }
  }

  public enum PicScale {
    SC1x1(1), SC2x2(2), SC3x3(3);

    private int mValue;

    PicScale(int value) {
      mValue = value;
    }

    int getValue() {
      return mValue;
    }
  }

  /**
   * Either argument may be null, and the one-argument overloads pass null for the other; Hz
   * fields, spacing and picture scale keep their defaults.
   */
  public static Format asc(AscSize ascSize, AscScale ascScale) {
    Format format = new Format();
    format.setAscSize(ascSize);
    format.setAscScale(ascScale);
    return format;
  }

  public static Format asc(AscSize ascSize) {
    return Format.asc(ascSize, null);
  }

  public static Format asc(AscScale ascScale) {
    return Format.asc(null, ascScale);
  }

  /**
   * Mirrors asc for the Hz fields; the Asc fields stay null.
   */
  public static Format hz(HzSize hzSize, HzScale hzScale) {
    Format format = new Format();
    format.setHzSize(hzSize);
    format.setHzScale(hzScale);
    return format;
  }

  public static Format hz(HzSize hzSize) {
    return Format.hz(hzSize, null);
  }

  public static Format hz(HzScale hzScale) {
    return Format.hz(null, hzScale);
  }

  /**
   * Sets spacing only; every enum field stays null.
   */
  public static Format space(int xSpace, int ySpace) {
    Format format = new Format();
    format.setXSpace(xSpace);
    format.setYSpace(ySpace);
    return format;
  }

  public Format() {
  }

  private AscScale mAscScale = null;
  private HzScale mHzScale = null;
  private AscSize mAscSize = null;
  private HzSize mHzSize = null;
  /**
   * -1 is the starting spacing and is written as is, so a receiver sees -1 when no spacing was
   * given.
   */
  private int mXSpace = -1;
  private int mYSpace = -1;
  private PicScale mPicScale = null;

  public AscSize getAscSize() {
    return mAscSize;
  }

  public void setAscSize(AscSize ascSize) {
    this.mAscSize = ascSize;
  }

  public AscScale getAscScale() {
    return mAscScale;
  }

  public void setAscScale(AscScale ascScale) {
    this.mAscScale = ascScale;
  }

  public HzSize getHzSize() {
    return mHzSize;
  }

  public void setHzSize(HzSize hzSize) {
    this.mHzSize = hzSize;
  }

  public HzScale getHzScale() {
    return mHzScale;
  }

  public void setHzScale(HzScale hzScale) {
    this.mHzScale = hzScale;
  }

  /**
   * Sets only the picture scale; text fields stay null and spacing stays -1.
   */
  public static Format pic(PicScale scale) {
    Format format = new Format();
    format.setPicScale(scale);
    return format;
  }

  public PicScale getPicScale() {
    return mPicScale;
  }

  public void setPicScale(PicScale picScale) {
    this.mPicScale = picScale;
  }

  public int getXSpace() {
    return mXSpace;
  }

  public void setXSpace(int xSpace) {
    this.mXSpace = xSpace;
  }

  public int getYSpace() {
    return mYSpace;
  }

  public void setYSpace(int ySpace) {
    this.mYSpace = ySpace;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order is AscScale, HzScale, AscSize, HzSize, x, y, PicScale, and the Parcel
    // constructor must read it identically; asc(DOT24x12, null) writes -1, -1, 3, -1, -1, -1, -1.
    dest.writeInt(this.mAscScale == null ? -1 : this.mAscScale.ordinal());
    dest.writeInt(this.mHzScale == null ? -1 : this.mHzScale.ordinal());
    dest.writeInt(this.mAscSize == null ? -1 : this.mAscSize.ordinal());
    dest.writeInt(this.mHzSize == null ? -1 : this.mHzSize.ordinal());
    dest.writeInt(this.mXSpace);
    dest.writeInt(this.mYSpace);
    dest.writeInt(this.mPicScale == null ? -1 : this.mPicScale.ordinal());
  }

  protected Format(Parcel in) {
    int tmpMAscScale = in.readInt();
    // Each enum is rebuilt by indexing values() with the ordinal, so constant order must match the
    // sender's, and -1 maps back to null.
    this.mAscScale = tmpMAscScale == -1 ? null : AscScale.values()[tmpMAscScale];
    int tmpMHzScale = in.readInt();
    this.mHzScale = tmpMHzScale == -1 ? null : HzScale.values()[tmpMHzScale];
    int tmpMAscSize = in.readInt();
    this.mAscSize = tmpMAscSize == -1 ? null : AscSize.values()[tmpMAscSize];
    int tmpMHzSize = in.readInt();
    this.mHzSize = tmpMHzSize == -1 ? null : HzSize.values()[tmpMHzSize];
    // Spacing ints come back raw, so -1 needs no mapping.
    this.mXSpace = in.readInt();
    this.mYSpace = in.readInt();
    int tmpPicScale = in.readInt();
    // PicScale is read last, matching its last place in writeToParcel.
    this.mPicScale = tmpPicScale == -1 ? null : PicScale.values()[tmpPicScale];
  }

  public static final Creator<Format> CREATOR = new Creator<Format>() {
    @Override
    public Format createFromParcel(Parcel source) {
      return new Format(source);
    }

    @Override
    public Format[] newArray(int size) {
      return new Format[size];
    }
  };
}
