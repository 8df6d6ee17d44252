/*
 * Gives typed access to the items_drop_item layout: a RelativeLayout root with a TextView and an
 * ImageView under it. The inflate overloads build the tree and pass it to bind, which checks both
 * children by id and throws naming the first one absent. The root is exposed twice, as rootView
 * and as dropRl, which are the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemsDropItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout dropRl;

    @NonNull
    public final TextView specDropTextView;

    @NonNull
    public final ImageView ycIv;

    private ItemsDropItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dropRl,
            @NonNull TextView specDropTextView, @NonNull ImageView ycIv) {
        this.rootView = rootView;
        this.dropRl = dropRl;
        this.specDropTextView = specDropTextView;
        this.ycIv = ycIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemsDropItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemsDropItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true it must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.items_drop_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemsDropItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // dropRl is the root itself and needs no lookup, so it can never cause a break. This
            // is why id is first assigned only at the next step.
            RelativeLayout dropRl = (RelativeLayout) rootView;

            id = R.id.specDropTextView;
            TextView specDropTextView = ViewBindings.findChildViewById(rootView, id);
            if (specDropTextView == null) {
                break missingId;
            }

            id = R.id.ycIv;
            // A null means no child carries this id. A child of a non-ImageView class under this
            // id throws ClassCastException.
            ImageView ycIv = ViewBindings.findChildViewById(rootView, id);
            if (ycIv == null) {
                break missingId;
            }

            // The root is cast again for rootView. Both casts fail with ClassCastException if the
            // top view is not a RelativeLayout.
            return new ItemsDropItemBinding((RelativeLayout) rootView, dropRl, specDropTextView, ycIv);
        }
        // Only a break reaches this line, with id set to R.id.specDropTextView or R.id.ycIv,
        // depending on which lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
