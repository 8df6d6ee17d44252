/*
 * Generic row typed TITLE_RADIO that carries a RadioModel and a radioType string beside its value;
 * subclasses may replace the type code.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.saas.config.SettingConst;

public class TitleRadioItem<VALUE> extends BaseItem<VALUE> {
    public RadioModel radioModel;
    public String radioType;

    public TitleRadioItem() {
        this.itemType = SettingConst.ItemType.TITLE_RADIO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
