package com.talvatia.pay.saas.config.item;

/**
 * Type 1 row whose value is a String. The two-argument constructor leaves itemValue null.
 */
public class TitleCustomItem extends BaseItem<String> {

    public TitleCustomItem() {
        this.itemType = 1;
    }

    public TitleCustomItem(String title, String itemKey) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemType = 1;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
