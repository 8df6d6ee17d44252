/*
 * Boolean row typed TITLE_CHECK_VAL built on the radio row, so it also carries radioModel and
 * radioType; the radio constructor runs first and sets TITLE_RADIO, which these constructors
 * overwrite.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;

public class TitleCheckValItem extends TitleRadioItem<Boolean> {

    public TitleCheckValItem() {
        this.itemType = SettingConst.ItemType.TITLE_CHECK_VAL;
    }

    public TitleCheckValItem(String title, String itemKey, boolean itemValue) {
        this.itemKey = itemKey;
        this.itemValue = itemValue;
        this.title = title;
        this.itemType = SettingConst.ItemType.TITLE_CHECK_VAL;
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
