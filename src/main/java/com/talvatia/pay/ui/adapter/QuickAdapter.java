package com.talvatia.pay.ui.adapter;

import java.util.List;

/**
 * The ui module's name for {@link com.talvatia.pay.dialog.printset.QuickAdapter}: subclasses
 * supply getLayoutId and convert, and bind through the inherited VH.
 */
public abstract class QuickAdapter<T> extends com.talvatia.pay.dialog.printset.QuickAdapter<T> {

    public QuickAdapter(List<T> datas) {
        super(datas);
    }
}
