/*
 * A TYPE_ITEM_TITLE row of a shift-change list that holds a plain name and value string pair.
 */
package com.talvatia.pay.saas.model;

public class ShiftChangeTitleModel extends ShiftChangeBaseItemModel {

    public String name;
    public String value;

    public ShiftChangeTitleModel(String name, String value) {
        this.name = name;
        this.value = value;
        this.type = TYPE_ITEM_TITLE;
    }
}
