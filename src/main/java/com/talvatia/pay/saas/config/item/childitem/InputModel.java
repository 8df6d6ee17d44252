/*
 * One field of a TitleInputItem: a label, a text value, a unit suffix that defaults to empty, an
 * input type code, a key and a visibility flag that starts false.
 */
package com.talvatia.pay.saas.config.item.childitem;

public class InputModel {
    public String title;
    public String value;
    //输入类型
    public int inputType;
    public String unit="";
    public boolean showable;
    public String key;
    public InputModel() {
    }

    public InputModel(String title, String value,String unit,int inputType) {
        this.title = title;
        this.value = value;
        this.unit=unit;
        this.inputType=inputType;
    }
}
