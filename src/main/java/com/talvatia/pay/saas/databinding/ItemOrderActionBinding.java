/*
 * Binds the item_order_action layout, a LinearLayout root holding an ImageView and a TextView,
 * both required. inflate builds the tree and hands it to bind. bind looks the two children up by
 * id and returns a binding, or throws a NullPointerException naming the missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOrderActionBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Both fields are set by bind from ids spelled like the fields and are never null in a built
     * instance.
     */
    @NonNull public final ImageView actionImage;
    @NonNull public final TextView actionName;

    private ItemOrderActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionImage,
                                  @NonNull TextView actionName) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.actionName = actionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ItemOrderActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderActionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent but not attached, so the layout params match parent; the add is
        // left to the branch below.
        View root = inflater.inflate(R.layout.item_order_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderActionBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // actionImage is tried first, so if both children are missing the message names
        // actionImage.
        missingId: {
            id = R.id.actionImage;
            ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }

            id = R.id.actionName;
            TextView actionName = ViewBindings.findChildViewById(rootView, id);
            if (actionName == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, or this cast throws ClassCastException.
            return new ItemOrderActionBinding((LinearLayout) rootView, actionImage, actionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
