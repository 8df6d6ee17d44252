/*
 * Binds the activity_web_view layout, whose FrameLayout root holds a ProgressbarWebView. Only the
 * web view is looked up by ID. The root is reused as the webLayout field, so a missing fyWebView
 * is the only case that throws the missing-ID exception.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.webView.ProgressbarWebView;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressbarWebView fyWebView;

    @NonNull
    public final FrameLayout webLayout;

    private ActivityWebViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressbarWebView fyWebView,
            @NonNull FrameLayout webLayout) {
        this.rootView = rootView;
        this.fyWebView = fyWebView;
        this.webLayout = webLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout parameters here; attaching happens through addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fyWebView;
            ProgressbarWebView fyWebView = ViewBindings.findChildViewById(rootView, id);
            if (fyWebView == null) {
                break missingId;
            }

            // The root itself is the web layout.
            FrameLayout webLayout = (FrameLayout) rootView;

            // rootView and webLayout are the same FrameLayout object, so getRoot and webLayout
            // return one view. Both casts throw ClassCastException if bind is given a root of
            // another type.
            return new ActivityWebViewBinding((FrameLayout) rootView, fyWebView, webLayout);
        }
        // Reached only through the break after the fyWebView lookup, so the message always names
        // that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
