/*
 * Binds the item_stock_time_filter row: a LinearLayout root with one TextView. Both inflate
 * overloads inflate the layout unattached, add it to the parent if asked, and call bind. With only
 * one child to find, bind throws directly on a failed lookup and needs no labeled block.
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

public final class ItemStockTimeFilterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTimeFilter;

    /**
     * Private, so bind is the only way to build an instance, and it passes a child that is already
     * known to be non-null.
     */
    private ItemStockTimeFilterBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView tvTimeFilter) {
        this.rootView = rootView;
        this.tvTimeFilter = tvTimeFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; addView below does, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_stock_time_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockTimeFilterBinding bind(@NonNull View rootView) {
        int id = R.id.tv_time_filter;
        // The lookup searches only below the root, so the root itself is not matched even if it
        // carries this ID.
        TextView tvTimeFilter = ViewBindings.findChildViewById(rootView, id);
        if (tvTimeFilter == null) {
            // Example: if tv_time_filter is absent, the message ends with
            // package:id/tv_time_filter.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs after the lookup, so a root that is not a LinearLayout throws
        // ClassCastException rather than the missing-view error.
        return new ItemStockTimeFilterBinding((LinearLayout) rootView, tvTimeFilter);
    }
}
