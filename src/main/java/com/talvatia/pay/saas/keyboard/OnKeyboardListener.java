/*
 * Callback base class with empty default bodies, so subclasses override only what they need.
 * NumKeyboardView invokes onKeyboardPoint and onKeyboardValueChange.
 */
package com.talvatia.pay.saas.keyboard;

import android.widget.TextView;

public abstract class OnKeyboardListener {
    //点击确定键,获取String类型值
    public void onKeyboardConfirm(String numberNum) {
    }

    //点击确定键,获取对象
    public void onKeyboardConfirmObject(Object object) {
    }

    //点击小数点
    public void onKeyboardPoint(TextView textView) {
    }

    //值改变时
    public void onKeyboardValueChange(TextView textView, String text) {
    }
}
