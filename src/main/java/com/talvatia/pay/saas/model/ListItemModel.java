/*
 * Holds one row of a settings-style list: a key, title and value text, plus flags for a group
 * header and an arrow. Rows default to TYPE_TEXT. setCheck turns a row into a check row and
 * returns the same object, so it can be chained onto a constructor, as in new ListItemModel(k, t,
 * v).setCheck(true).
 */
package com.talvatia.pay.saas.model;

public class ListItemModel {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_CHECK = 2;

    public String title;
    public String value;
    public boolean group;
    public String key;
    public boolean arrow;
    public int type = TYPE_TEXT;
    public boolean check;

    public ListItemModel() {

    }

    public ListItemModel(String key, String title, String value) {
        super();
        this.title = title;
        this.value = value;
        this.key = key;

    }

    public ListItemModel(String key, String title, String value, boolean group) {
        super();
        this.title = title;
        this.value = value;
        this.group = group;
        this.key = key;

    }

    public ListItemModel(String key, String title, String value, boolean group, boolean arrow) {
        super();
        this.title = title;
        this.value = value;
        this.group = group;
        this.arrow = arrow;
        this.key = key;

    }

    public ListItemModel setCheck(boolean check) {
        this.type = TYPE_CHECK;
        this.check = check;
        return this;
    }

}
