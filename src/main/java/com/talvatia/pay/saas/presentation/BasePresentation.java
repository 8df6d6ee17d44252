/*
 * Base for pages shown on a second screen: the constructor binds each page to the main activity
 * and second display held by FyScreenManager, so both must be available there before a page is
 * created. Setting a layout inflates it, then runs the subclass's initViews, then registers the
 * page for event-bus messages; dismiss unregisters before closing.
 */
package com.talvatia.pay.saas.presentation;

import android.app.Presentation;
import android.os.Bundle;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.saas.manager.FyScreenManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示在副屏的页面基本类 - 抽象类（必须要继承后才能使用）
 */
public abstract class BasePresentation extends Presentation {

    public BasePresentation() {
        super(FyScreenManager.getInstance().getMainActivity(),FyScreenManager.getInstance().getSecondDisplay());
    }

    /**
     * 获取此展示的类型
     */
    public abstract PresentationType getPresentationType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
        EventBusHelp.register(this);
    }

    @Override
    public void dismiss() {
        EventBusHelp.unregister(this);
        super.dismiss();
    }

    abstract void initViews();

    /**
     * 接受消息后的回调方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {

    }
}
