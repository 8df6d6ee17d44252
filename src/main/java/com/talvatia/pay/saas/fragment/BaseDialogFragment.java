/*
 * Base for full-screen dialog fragments whose subclasses give a layout in contentViewId and wire
 * it up in initView. onCreateView first calls the onInputConfig hook, then styles the window from
 * isCanKeyBoard and isFullWindow, then inflates the layout. onViewCreated looks up the shared
 * views, links any closeIv to dismiss and calls initView last. Because of that order, flags that
 * shape the window must be set in onInputConfig or before the fragment is shown. Both show
 * overloads record the host activity and add the fragment under its class-name tag.
 */
package com.talvatia.pay.saas.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.talvatia.pay.saas.utils.AppInfoUtils;

public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {



    public final String TAG = getClass().getSimpleName();

    protected boolean isFragmentHide = false;
    protected boolean isFullWindow = true;
    protected boolean isCanKeyBoard = false;
    /**
     * Set only by show(FyBaseActivity) or setMainActivity. It stays null when the plain
     * DialogFragment show methods are used.
     */
    protected FyBaseActivity activity;
    protected ViewGroup viewGroup;
    protected View rootView;
    protected View closeView;
    private View bgView;
    /**
     * Looked up by the shared id numKeyboardView; null when the layout has no such view.
     */
    protected NumKeyboardView numKeyboardView;
    private int mLayout;

    public BaseDialogFragment() {

    }

    public FyBaseActivity getMainActivity() {
        return activity;
    }

    public <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        onInputConfig();
        XLog.i(TAG + " onCreateView");
        viewGroup = container;
        Window window = getDialog().getWindow();
        // Unless a subclass sets isCanKeyBoard, the window cannot take focus, so no system
        // keyboard appears over it.
        if (!isCanKeyBoard) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);//不可输入
        }
        window.requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setOnShowListener(this);
        getDialog().setCanceledOnTouchOutside(false);
        // With isFullWindow false the window keeps its default size and padding, and only the
        // transparent background still applies.
        if (isFullWindow) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        mLayout = contentViewId();
        // A zero layout id falls back to DialogFragment's own view creation.
        if (mLayout != 0) {
            rootView = inflater.inflate(mLayout, container, false);
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * Runs before any window setup, so this is where a subclass changes isCanKeyBoard or
     * isFullWindow.
     */
    protected void onInputConfig(){

    }

    protected abstract int contentViewId();

    /**
     * Takes effect only if called before onCreateView.
     */
    public void setFullWindow(boolean fullWindow) {
        isFullWindow = fullWindow;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLog.i(TAG + " onViewCreated onViewCreated");
        numKeyboardView = findViewById(R.id.numKeyboardView);
        bgView = findViewById(R.id.bgView);
        closeView = findViewById(R.id.closeIv);
        // Layouts without closeIv get no close handler.
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        initView();
    }

    protected abstract void initView();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.i(TAG + " onCreate");
    }


    @Override
    public void onShow(DialogInterface dialog) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        XLog.i(TAG + " onHiddenChanged hidden=" + hidden);

        if (hidden) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        XLog.i(TAG + " onDestroyView");
    }

    protected void toast(int res) {
        if (res < 0) {
            return;
        }
        String string = getString(res);
        toast(string);
    }

    protected void toast(CharSequence toast) {
        AppInfoUtils.toast(toast.toString());
    }

    public void setMainActivity(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public void show(FyBaseActivity activity) {
        this.activity = activity;
        // Uses the class simple name as the transaction tag.
        show(activity.getSupportFragmentManager(), TAG);
    }

    public void show() {
        // Shows on whichever activity ActivityManager reports as current.
        FyBaseActivity activity = ActivityManager.getInstance().getCurrentActivity();
        show(activity);
    }
}
