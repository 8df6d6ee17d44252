/*
 * Describes one price line with a name, an optional print name, an amount as a long, an optional
 * key and display colors, and formats the amount for display on demand, caching the text until the
 * price changes.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.baselibrary.util.AmtUtils;
import com.talvatia.pay.saas.db.R;

public class OfferPriceModel extends PriceModel {
    private String name;
    private String printName;
    private long price;
    private String value = null;
    private String key = null;
    public boolean isShowInDetail = true;

    /**
     * Color resource ids, both defaulting to color_333; only the four-argument constructor
     * overrides them.
     */
    public int titleColor = R.color.color_333;
    public int contentColor = R.color.color_333;

    public OfferPriceModel() {

    }

    public OfferPriceModel(String name, long price) {
        this.name = name;
        this.price = price;
    }

    public OfferPriceModel(String name, long price, int titleColor, int contentColor) {
        this.name = name;
        this.price = price;
        this.titleColor = titleColor;
        this.contentColor = contentColor;
    }

    /**
     * Key-based constructors keep the default colors and, unless told otherwise, leave
     * isShowInDetail true.
     */
    public OfferPriceModel(String key, String name, long price) {
        this.name = name;
        this.price = price;
        this.key = key;
    }

    public OfferPriceModel(String key, String name, long price, boolean showInDetail) {
        this.name = name;
        this.price = price;
        this.key = key;
        isShowInDetail = showInDetail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Falls back to the name while no print name is set.
     */
    public String getPrintName() {
        return printName == null ? name : printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public long getPrice() {
        return price;
    }

    /**
     * Clears the cached value, so the next getValue call formats the new amount.
     */
    public void setPrice(long price) {
        this.price = price;
        this.value = null;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Formats once and caches the text. A negative amount is formatted by its absolute value with
     * a minus sign in front: -1500 becomes "-" followed by the formatted 1500.
     */
    public String getValue() {
        if (value == null) {
            if (price < 0) {
                value = "-" + AmtUtils.formatSymbolMoneyFen(price * -1);
            } else {
                value = AmtUtils.formatSymbolMoneyFen(price);
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "OfferPriceModel{" +
                "name='" + name + '\'' +
                ", printName='" + printName + '\'' +
                ", price=" + price +
                ", value='" + value + '\'' +
                ", key='" + key + '\'' +
                ", isShowInDetail=" + isShowInDetail +
                ", titleColor=" + titleColor +
                ", contentColor=" + contentColor +
                '}';
    }

    @Override
    public int getType() {
        return 2;
    }
}
