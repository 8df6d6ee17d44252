/*
 * Wraps the item_data_origin layout, a relative layout, and exposes its two text views as typed
 * fields. Both inflate overloads inflate the tree and call bind. bind looks up the two ids in
 * order, throws a NullPointerException naming the first one missing, and otherwise builds the
 * holder around the cast root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemDataOriginBinding implements ViewBinding {
    /**
     * Comes from casting the view given to bind, so the layout root must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addDataItemTv;

    @NonNull
    public final TextView titleNameTv;

    private ItemDataOriginBinding(@NonNull RelativeLayout rootView, @NonNull TextView addDataItemTv,
            @NonNull TextView titleNameTv) {
        this.rootView = rootView;
        this.addDataItemTv = addDataItemTv;
        this.titleNameTv = titleNameTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDataOriginBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the root's XML layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDataOriginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is separate from inflation and happens only on request, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_data_origin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDataOriginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // If addDataItemTv is missing, titleNameTv is never looked up and the error names
        // addDataItemTv.
        missingId: {
            id = R.id.addDataItemTv;
            TextView addDataItemTv = ViewBindings.findChildViewById(rootView, id);
            if (addDataItemTv == null) {
                break missingId;
            }

            id = R.id.titleNameTv;
            TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
            if (titleNameTv == null) {
                break missingId;
            }

            return new ItemDataOriginBinding((RelativeLayout) rootView, addDataItemTv, titleNameTv);
        }
        // Turns the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
