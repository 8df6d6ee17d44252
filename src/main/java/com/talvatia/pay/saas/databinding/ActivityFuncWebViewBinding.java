/*
 * Binds the activity_func_web_view layout to typed fields under a ConstraintLayout root. These
 * include a CordovaView, a TitleBarView, a ProgressBar, and several TextView, ImageView and layout
 * views. inflate builds the hierarchy and passes it to bind. bind can also be called directly on a
 * view inflated elsewhere, provided it came from this layout. Every field is required: the binding
 * either holds all twelve views or is never created.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.webView.CordovaView;

public final class ActivityFuncWebViewBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so changing the root tag of the XML without
     * regenerating this class produces a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * CordovaView and TitleBarView are project view classes. The XML must declare exactly these
     * classes, or subclasses of them, under these IDs, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final CordovaView cWebView;

    @NonNull
    public final FrameLayout containerFl;

    @NonNull
    public final TextView errorCodeTv;

    @NonNull
    public final TextView errorHintTv;

    @NonNull
    public final ImageView errorIv;

    @NonNull
    public final RelativeLayout errorRl;

    @NonNull
    public final TextView errorTv;

    @NonNull
    public final TextView gotoBrowerBtn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView refreshBtn;

    @NonNull
    public final TextView retryBtn;

    @NonNull
    public final TitleBarView titleBar;

    private ActivityFuncWebViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CordovaView cWebView, @NonNull FrameLayout containerFl,
            @NonNull TextView errorCodeTv, @NonNull TextView errorHintTv, @NonNull ImageView errorIv,
            @NonNull RelativeLayout errorRl, @NonNull TextView errorTv, @NonNull TextView gotoBrowerBtn,
            @NonNull ProgressBar progressBar, @NonNull ImageView refreshBtn, @NonNull TextView retryBtn,
            @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.cWebView = cWebView;
        this.containerFl = containerFl;
        this.errorCodeTv = errorCodeTv;
        this.errorHintTv = errorHintTv;
        this.errorIv = errorIv;
        this.errorRl = errorRl;
        this.errorTv = errorTv;
        this.gotoBrowerBtn = gotoBrowerBtn;
        this.progressBar = progressBar;
        this.refreshBtn = refreshBtn;
        this.retryBtn = retryBtn;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFuncWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a standalone root with no parent. The root's XML layout params are not
        // applied, because no container exists to interpret them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFuncWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. Attaching happens separately below, so the method
        // returns the inflated root rather than the parent that LayoutInflater would otherwise
        // return.
        View root = inflater.inflate(R.layout.activity_func_web_view, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException,
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFuncWebViewBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on a break it identifies the view that was missing.
        int id;
        // A break from any null check jumps past the constructor call straight to the exception
        // code. The order of checks decides which missing view is reported when several are
        // absent; for example, it reports errorCodeTv before retryBtn.
        missingId: {
            id = R.id.cWebView;
            CordovaView cWebView = ViewBindings.findChildViewById(rootView, id);
            if (cWebView == null) {
                break missingId;
            }

            id = R.id.containerFl;
            FrameLayout containerFl = ViewBindings.findChildViewById(rootView, id);
            if (containerFl == null) {
                break missingId;
            }

            id = R.id.errorCodeTv;
            TextView errorCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (errorCodeTv == null) {
                break missingId;
            }

            id = R.id.errorHintTv;
            TextView errorHintTv = ViewBindings.findChildViewById(rootView, id);
            if (errorHintTv == null) {
                break missingId;
            }

            id = R.id.errorIv;
            ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
            if (errorIv == null) {
                break missingId;
            }

            id = R.id.errorRl;
            RelativeLayout errorRl = ViewBindings.findChildViewById(rootView, id);
            if (errorRl == null) {
                break missingId;
            }

            id = R.id.errorTv;
            TextView errorTv = ViewBindings.findChildViewById(rootView, id);
            if (errorTv == null) {
                break missingId;
            }

            id = R.id.gotoBrowerBtn;
            TextView gotoBrowerBtn = ViewBindings.findChildViewById(rootView, id);
            if (gotoBrowerBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refreshBtn;
            ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            id = R.id.retryBtn;
            TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is not looked up. It is cast directly, so it must be the ConstraintLayout
            // declared at the top of the layout.
            return new ActivityFuncWebViewBinding((ConstraintLayout) rootView, cWebView, containerFl,
                    errorCodeTv, errorHintTv, errorIv, errorRl, errorTv, gotoBrowerBtn, progressBar,
                    refreshBtn, retryBtn, titleBar);
        }
        // Builds the message from the resource name of the ID stored at the moment of the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
