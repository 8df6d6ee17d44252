/*
 * String-valued row with the TITLE_TEXT type code; neither constructor sets the value, so it stays
 * null until a caller assigns it.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;

public class TitleCustomItem extends BaseItem<String> {

    public TitleCustomItem() {
        this.itemType = SettingConst.ItemType.TITLE_TEXT;
    }

    public TitleCustomItem(String title, String itemKey) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemType = SettingConst.ItemType.TITLE_TEXT;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
