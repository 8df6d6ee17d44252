package com.talvatia.pay.saas.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of a CommonTabLayout: title, optional icons and the value the tab stands for.
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private String type;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title) {
        this.title = title;
    }

    public TabEntity(String title, String type) {
        this.title = title;
        this.type = type;
    }

    /**
     * The value the tab stands for, e.g. an order type.
     */
    public Object value;

    public TabEntity(String title, Object value) {
        this.title = title;
        this.value = value;
    }

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
