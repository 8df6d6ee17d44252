/*
 * Common shape of one row in the settings tree: a title, a key, a value of type T, and an int type
 * code that each subclass sets and reports through getItemType.
 */
package com.talvatia.pay.saas.config.item;

public abstract class BaseItem<T> {
    public String title;
    public String itemKey;
    public int itemType;
    public T itemValue;
    public boolean showableUI = true;//是否显示UI，默认true：显示
    protected String itemText;//显示的文字（比如切换之后），默认为空
    //控制异步加载数据，默认false
    public boolean isLoad = false;

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public abstract int getItemType();
}
