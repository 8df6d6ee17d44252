/*
 * Group row of the settings tree: its value holds the child rows, in a list that both constructors
 * create empty so children can be added at once; selector starts false.
 */
package com.talvatia.pay.saas.config.item;

import java.util.ArrayList;
import java.util.List;
import com.talvatia.pay.saas.config.SettingConst;

public class TitleItem extends BaseItem<List<BaseItem>> {

    public boolean selector=false;//可不可以选择

    public TitleItem(){
        this.itemValue = new ArrayList<>();
        this.itemType = SettingConst.ItemType.TITLE;
    }

    public TitleItem(String title, String itemKey) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemValue = new ArrayList<>();
        this.itemType = SettingConst.ItemType.TITLE;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
