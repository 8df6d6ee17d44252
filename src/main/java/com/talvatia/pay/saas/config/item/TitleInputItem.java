/*
 * Row typed TITLE_INPUT whose value is a list of InputModel fields; the list starts null and onOff
 * starts false.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.item.childitem.InputModel;

import java.util.List;
import com.talvatia.pay.saas.config.SettingConst;

public class TitleInputItem extends BaseItem<List<InputModel>> {


    public boolean onOff;
    public TitleInputItem(){
        this.itemType = SettingConst.ItemType.TITLE_INPUT;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
