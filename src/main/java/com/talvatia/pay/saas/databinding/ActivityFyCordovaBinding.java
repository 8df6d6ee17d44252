/*
 * Binds the activity_fy_cordova layout, whose RelativeLayout root holds a Cordova SystemWebView.
 * With only one child to find, bind needs no labeled block. It checks that single view and throws
 * at once if it is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

import org.apache.cordova.engine.SystemWebView;

public final class ActivityFyCordovaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SystemWebView cordovaWebView;

    @NonNull
    public final RelativeLayout webLayout;

    private ActivityFyCordovaBinding(@NonNull RelativeLayout rootView,
            @NonNull SystemWebView cordovaWebView, @NonNull RelativeLayout webLayout) {
        this.rootView = rootView;
        this.cordovaWebView = cordovaWebView;
        this.webLayout = webLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFyCordovaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFyCordovaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches by hand when asked. A null parent combined
        // with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_fy_cordova, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFyCordovaBinding bind(@NonNull View rootView) {
        // findChildViewById searches below the view passed in, so cordovaWebView must be a
        // descendant of the root, not the root itself.
        int id = R.id.cordovaWebView;
        SystemWebView cordovaWebView = ViewBindings.findChildViewById(rootView, id);
        if (cordovaWebView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // webLayout is not looked up, because it is the root. webLayout and getRoot() therefore
        // return the same RelativeLayout object.
        RelativeLayout webLayout = (RelativeLayout) rootView;

        return new ActivityFyCordovaBinding((RelativeLayout) rootView, cordovaWebView, webLayout);
    }
}
