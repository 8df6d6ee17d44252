package com.talvatia.pay.saas.config.item;

import java.util.ArrayList;
import java.util.List;

/**
 * Type 0 group header whose value is the list of child rows; both constructors start it with an
 * empty list so callers can add to it at once.
 */
public class TitleItem extends BaseItem<List<BaseItem>> {

    public boolean selector=false;//可不可以选择

    public TitleItem(){
        this.itemValue = new ArrayList<>();
        this.itemType = 0;
    }

    public TitleItem(String title, String itemKey) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemValue = new ArrayList<>();
        this.itemType = 0;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
