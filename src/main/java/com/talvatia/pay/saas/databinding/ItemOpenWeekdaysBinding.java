/*
 * Binds the item_open_weekdays layout: a LinearLayout root with one required TextView, looked up
 * under the snake_case id tv_weekday and stored as tvWeekday. inflate builds the tree, and bind
 * either returns the binding or throws a NullPointerException carrying the id's resource name.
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

public final class ItemOpenWeekdaysBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Never null in a constructed binding, since bind throws before construction when the child is
     * absent.
     */
    @NonNull public final TextView tvWeekday;

    private ItemOpenWeekdaysBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeekday) {
        this.rootView = rootView;
        this.tvWeekday = tvWeekday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ItemOpenWeekdaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemOpenWeekdaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_open_weekdays, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenWeekdaysBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // With a single lookup, any break here means tv_weekday was not found among rootView's
        // descendants.
        missingId: {
            id = R.id.tv_weekday;
            TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekday == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a different root type throws ClassCastException.
            return new ItemOpenWeekdaysBinding((LinearLayout) rootView, tvWeekday);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
