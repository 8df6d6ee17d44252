package com.talvatia.pay.saas.config.item;

public class TitleCheckItem extends BaseItem<Boolean> {

    public TitleCheckItem() {
        // Type 2 marks a plain check row; each subclass hard-codes its own itemType number.
        this.itemType = 2;
    }

    public TitleCheckItem(String title, String itemKey, boolean itemValue) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemValue = itemValue;
        this.itemType = 2;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
