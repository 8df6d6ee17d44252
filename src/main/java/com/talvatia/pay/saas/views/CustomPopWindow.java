/*
 * A builder fills the private fields of one CustomPopWindow, and create() builds the PopupWindow
 * from them. Later builder calls change the fields but not the built window until create() runs
 * again. Each show method first dims the activity window when dimming is enabled, then shows the
 * popup. The instance registers itself as the popup's dismiss listener, so whether the popup
 * closes by itself or through dissmiss(), the same method restores the window alpha and passes the
 * dismissal on. mNotifyPending ties those two paths together, so the caller's listener runs once
 * per showing.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through {@link PopupWindowBuilder}: content view, size, focus and touch
 * behaviour, an animation, and optionally a dimmed screen behind it while it shows (restored when
 * it closes).
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    private final Context mContext;
    /**
     * Zero in either dimension means the content's measured size is used after build. The
     * WRAP_CONTENT defaults are not zero, so they pass straight to the PopupWindow.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mIsFocusable = true;
    private boolean mIsOutside = true;
    private boolean mTouchable = true;
    /**
     * -1 means no layout resource. It is only consulted when no content view was given.
     */
    private int mResLayoutId = -1;
    private View mContentView;
    private PopupWindow mPopupWindow;
    /**
     * -1 leaves the PopupWindow's own animation untouched.
     */
    private int mAnimationStyle = -1;
    private boolean mClippEnable = true;
    private boolean mIgnoreCheekPress = false;
    /**
     * As with mAnimationStyle, -1 here and in mSoftInputMode leaves the PopupWindow setting
     * untouched.
     */
    private int mInputMode = -1;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private int mSoftInputMode = -1;
    private View.OnTouchListener mOnTouchListener;
    private boolean mIsBackgroundDark = false;
    /**
     * Alpha given to the activity window while the popup shows.
     */
    private float mBackgroundDarkValue = 0.5f;
    /**
     * Set only while dimming is in effect. When non-null, it tells dissmiss that there is an alpha
     * to restore.
     */
    private Window mWindow;
    /**
     * The alpha the activity window had before dimming; it is put back on dismiss.
     */
    private float mOriginalAlpha = 1f;
    /**
     * Set by every show call and cleared once the listener has been told. This way, the second
     * dismiss path within the same showing does not notify again.
     */
    private boolean mNotifyPending = false;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Every show variant does nothing if create() was never called, since mPopupWindow is then
     * null, and it returns this for chaining.
     */
    public CustomPopWindow showAsDropDown(View anchor) {
        if (mPopupWindow != null) {
            dimBackground();
            mPopupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            dimBackground();
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        if (mPopupWindow != null) {
            dimBackground();
            mPopupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            dimBackground();
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    private void dimBackground() {
        // Set before the dim check, so the dismiss listener is told even when no dimming happens.
        mNotifyPending = true;
        // Dimming needs an Activity context to reach its window; with any other Context the popup
        // shows undimmed.
        if (!mIsBackgroundDark || !(mContext instanceof Activity)) {
            return;
        }
        mWindow = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // The current alpha is saved before it is lowered, so dissmiss can restore it.
        mOriginalAlpha = params.alpha;
        params.alpha = mBackgroundDarkValue;
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.setAttributes(params);
    }

    /**
     * Optional settings still at their -1 or false value keep the PopupWindow defaults. Clipping
     * and touchability are always set.
     */
    private void apply(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(mClippEnable);
        if (mIgnoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (mInputMode != -1) {
            popupWindow.setInputMethodMode(mInputMode);
        }
        if (mSoftInputMode != -1) {
            popupWindow.setSoftInputMode(mSoftInputMode);
        }
        if (mOnTouchListener != null) {
            popupWindow.setTouchInterceptor(mOnTouchListener);
        }
        popupWindow.setTouchable(mTouchable);
    }

    private PopupWindow build() {
        // A given view takes precedence over the layout id; otherwise the layout is inflated
        // without a parent.
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mContext).inflate(mResLayoutId, null);
        }
        // For example, size(0, 300) takes the else branch. The popup is created with WRAP_CONTENT,
        // and both width and height are then replaced by the measured size.
        if (mWidth != 0 && mHeight != 0) {
            mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        } else {
            mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        apply(mPopupWindow);
        if (mWidth == 0 || mHeight == 0) {
            // Size left open: take the content's measured size.
            mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mWidth = mPopupWindow.getContentView().getMeasuredWidth();
            mHeight = mPopupWindow.getContentView().getMeasuredHeight();
        }
        // Registering itself sends every dismissal, including those caused by outside touches,
        // through dissmiss().
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setFocusable(mIsFocusable);
        // A background is needed for outside touches to close the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(mIsOutside);
        mPopupWindow.update();
        return mPopupWindow;
    }

    @Override
    public void onDismiss() {
        // Runs after the PopupWindow has already closed, so dissmiss skips its dismiss() call and
        // goes straight to the notification.
        dissmiss();
    }

    /**
     * Closes the window (if still showing), undoes the dimming and tells the dismiss listener.
     */
    public void dissmiss() {
        // The alpha is restored first, whichever path closed the popup.
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = mOriginalAlpha;
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
            mWindow = null;
        }
        // dismiss() leads to onDismiss, which re-enters this method once the popup is no longer
        // showing and sends the notification there. Returning here keeps the listener from being
        // told twice.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        // Told once per showing.
        if (mNotifyPending) {
            mNotifyPending = false;
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        /**
         * Raw sizes passed to the PopupWindow; 0 for either one means the content is measured.
         */
        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mIsFocusable = focusable;
            return this;
        }

        /**
         * The two setView overloads clear each other, so whichever was called last decides the
         * content.
         */
        public PopupWindowBuilder setView(int resLayoutId) {
            mCustomPopWindow.mResLayoutId = resLayoutId;
            mCustomPopWindow.mContentView = null;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            mCustomPopWindow.mResLayoutId = -1;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mIsOutside = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setClippingEnable(boolean enable) {
            mCustomPopWindow.mClippEnable = enable;
            return this;
        }

        public PopupWindowBuilder setIgnoreCheekPress(boolean ignoreCheekPress) {
            mCustomPopWindow.mIgnoreCheekPress = ignoreCheekPress;
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode) {
            mCustomPopWindow.mInputMode = mode;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDissmissListener) {
            mCustomPopWindow.mOnDismissListener = onDissmissListener;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int softInputMode) {
            mCustomPopWindow.mSoftInputMode = softInputMode;
            return this;
        }

        public PopupWindowBuilder setTouchIntercepter(View.OnTouchListener touchIntercepter) {
            mCustomPopWindow.mOnTouchListener = touchIntercepter;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable) {
            mCustomPopWindow.mTouchable = touchable;
            return this;
        }

        /**
         * Takes effect only when the context is an Activity; see dimBackground.
         */
        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mIsBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBackgroundDarkValue = darkValue;
            return this;
        }

        /**
         * Builds the PopupWindow now. The builder keeps pointing at the same instance, so calling
         * create() again rebuilds the window from the fields as they stand then.
         */
        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
