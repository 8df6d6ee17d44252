/*
 * Wraps a content view in a PopupWindow and keeps a reference to it, so that subclasses can find
 * child views by id. The three-argument constructor stores the view before it runs initView.
 */
package com.talvatia.pay.saas.views;

import android.view.View;
import android.widget.PopupWindow;

import com.talvatia.pay.saas.R;

public class BasePopupWindow extends PopupWindow {

    protected View rootView;

    private View bgView;

    public BasePopupWindow() {
        super();
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        this.rootView = contentView;
        // This call must come after rootView is assigned, because lookups in initView resolve ids
        // through rootView.
        initView();
    }

    public void initView() {
        bgView = findViewById(R.id.bgView);
    }

    /**
     * This method shadows PopupWindow's content lookup and resolves the id against the view passed
     * to the constructor.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }


}
