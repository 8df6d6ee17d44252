/*
 * Callbacks for the bottom popup's choices; onNet, onTakePic and onGallery receive the
 * CustomPopWindow, while onCancel receives nothing.
 */
package com.talvatia.pay.saas.pictureselector;

import com.talvatia.pay.saas.views.CustomPopWindow;

/**
 * 底部弹窗点击事件监听回调
 */
public interface PicSelectorListener {
    void onNet(CustomPopWindow popWindow);
    void onTakePic(CustomPopWindow popWindow);
    void onGallery(CustomPopWindow popWindow);
    void onCancel();
}
