package com.talvatia.pay.saas.config.item;

/**
 * Extends the radio row but takes a Boolean value and type 3, so it carries radioModel and
 * radioType as well.
 */
public class TitleCheckValItem extends TitleRadioItem<Boolean> {

    public TitleCheckValItem() {
        this.itemType = 3;
    }

    /**
     * title is set after the value here, unlike TitleCheckItem; the order has no effect.
     */
    public TitleCheckValItem(String title, String itemKey, boolean itemValue) {
        this.itemKey = itemKey;
        this.itemValue = itemValue;
        this.title = title;
        this.itemType = 3;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String getItemText() {
        return super.getItemText();
    }
}
