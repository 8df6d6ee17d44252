/*
 * A tab view that takes its data, a height, and selection changes.
 */
package com.talvatia.pay.ui.tab.common;

/**
 * 公用 Tab
 */
public interface IFyTab<D> extends IFyTabLayout.OnTabSelectedListener<D> {
    void setTabInfo(D data);

    void resetHeight(int height);
}
