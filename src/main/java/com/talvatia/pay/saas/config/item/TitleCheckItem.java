/*
 * Settings row whose value is a Boolean; both constructors stamp the TITLE_CHECK type code, and
 * the three-argument one also fills the title, the key and the autoboxed value.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;

public class TitleCheckItem extends BaseItem<Boolean> {

    public TitleCheckItem() {
        this.itemType = SettingConst.ItemType.TITLE_CHECK;
    }

    public TitleCheckItem(String title, String itemKey, boolean itemValue) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemValue = itemValue;
        this.itemType = SettingConst.ItemType.TITLE_CHECK;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
