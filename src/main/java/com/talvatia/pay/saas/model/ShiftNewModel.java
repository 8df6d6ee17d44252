/*
 * A shift report entry pairing a name with a count and an amount, plus either a rate or an
 * original, piece and discount price. Each constructor fills only its own subset and leaves the
 * rest at Java's defaults of null, 0 or 0.0. compareTo sorts entries by count from highest to
 * lowest. The getters and setters expose the same public fields.
 */
package com.talvatia.pay.saas.model;

public class ShiftNewModel extends BaseModel implements Comparable<ShiftNewModel> {
    public String name;
    public long count;
    public long amt;
    public double rate;

    public long originalPrice;
    public long piecePrice;
    public long discountPrice;

    public ShiftNewModel(String name, long count, long amt, double rate) {
        this.name = name;
        this.count = count;
        this.amt = amt;
        this.rate = rate;
    }

    public ShiftNewModel(String name, long count, long amt) {
        this.name = name;
        this.count = count;
        this.amt = amt;
    }

    /**
     * Sets only name and discountPrice. Because count stays 0, such entries sort after any entry
     * with a positive count.
     */
    public ShiftNewModel(String name, long discountPrice) {
        super();
        this.name = name;
        this.discountPrice = discountPrice;
    }

    public ShiftNewModel(String name, long count, long amt, long originalPrice, long piecePrice, long discountPrice) {
        this.name = name;
        this.count = count;
        this.amt = amt;
        this.originalPrice = originalPrice;
        this.piecePrice = piecePrice;
        this.discountPrice = discountPrice;
    }

    public ShiftNewModel() {
        super();
    }


    // 按 count 降序
    @Override
    public int compareTo(ShiftNewModel o) {

        // Larger count sorts first: 8 against 3 gives -1, 3 against 8 gives 1, and equal counts
        // give 0.
        int bcount = (Long.valueOf(count) - Long.valueOf(o.count) > 0 ? -1 : (((Long.valueOf(count) - Long.valueOf(o.count)) == 0) ? 0 : 1));
        return bcount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getAmt() {
        return amt;
    }

    public void setAmt(long amt) {
        this.amt = amt;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public long getPiecePrice() {
        return piecePrice;
    }

    public void setPiecePrice(long piecePrice) {
        this.piecePrice = piecePrice;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }
}
