/*
 * One selectable member discount row. A key identifies it, and it has a title, a value text, an
 * optional info message and a checked state for the selection.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * 会员折扣选择 item， 例：【普通会员】 【￥0.10】
 */
public class MemberDisItemModel extends BaseModel {

    public String key;
    public CharSequence title;
    public CharSequence value;
    public CharSequence infoMsg;
    /**
     * Neither constructor sets this field, so every new item starts unchecked.
     */
    public boolean checked;

    public MemberDisItemModel(String key,CharSequence title,CharSequence value){
        this.key = key;
        this.title = title;
        this.value = value;
    }

    public MemberDisItemModel(String key,CharSequence title,CharSequence value,CharSequence infoMsg){
        this.key = key;
        this.title = title;
        this.value = value;
        this.infoMsg = infoMsg;
    }

}
