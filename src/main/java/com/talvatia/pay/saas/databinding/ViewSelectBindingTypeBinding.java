/*
 * Wraps the view_select_binding_type layout: a LinearLayout root with three required TextViews
 * exposed as public fields. inflate creates the view tree and passes it to bind, which checks
 * cancelTv, productTypeTv and selectProductTypeTv in that order. bind returns the binding only
 * when all three are present and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewSelectBindingTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView productTypeTv;

    @NonNull
    public final TextView selectProductTypeTv;

    /**
     * Private; instances come only from bind, once all three views have been found.
     */
    private ViewSelectBindingTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
            @NonNull TextView productTypeTv, @NonNull TextView selectProductTypeTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.productTypeTv = productTypeTv;
        this.selectProductTypeTv = selectProductTypeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectBindingTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSelectBindingTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the layout's LinearLayout and not the parent; the
        // parent contributes only LayoutParams.
        View root = inflater.inflate(R.layout.view_select_binding_type, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelectBindingTypeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw; because the checks run in order, id names the
        // earliest view that is missing.
        missingId: {
            id = R.id.cancelTv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.productTypeTv;
            TextView productTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (productTypeTv == null) {
                break missingId;
            }

            id = R.id.selectProductTypeTv;
            TextView selectProductTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (selectProductTypeTv == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ViewSelectBindingTypeBinding((LinearLayout) rootView, cancelTv,
                    productTypeTv, selectProductTypeTv);
        }
        // Looks up the resource name of the failing id so the exception text is readable, for
        // example naming productTypeTv when only cancelTv was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
