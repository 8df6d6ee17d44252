/*
 * Binds the item_spec_info row: a LinearLayout root holding a name TextView and a price TextView.
 * Both inflate overloads inflate the layout unattached, add it to the parent if asked, then pass
 * the root to bind. bind looks up both children by ID and throws as soon as one is absent, so
 * every public field is non-null once an instance exists.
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

public final class ItemSpecInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView specNameTv;

    @NonNull
    public final TextView specPriceTv;

    /**
     * Private, so bind is the only way to build an instance and every argument has already passed
     * its null check.
     */
    private ItemSpecInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView specNameTv,
                                @NonNull TextView specPriceTv) {
        this.rootView = rootView;
        this.specNameTv = specNameTv;
        this.specPriceTv = specPriceTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the view the parent's layout parameters without
        // attaching it; addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_spec_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecInfoBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a break it still names the child that was
        // not found.
        int id;
        missingId:
        {
            id = R.id.spec_name_tv;
            TextView specNameTv = ViewBindings.findChildViewById(rootView, id);
            if (specNameTv == null) {
                break missingId;
            }

            id = R.id.spec_price_tv;
            TextView specPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (specPriceTv == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a root that is not a LinearLayout
            // throws ClassCastException instead of the missing-view error.
            return new ItemSpecInfoBinding((LinearLayout) rootView, specNameTv, specPriceTv);
        }
        // Example: with spec_name_tv absent, the price lookup never runs and the message ends with
        // a name of the form package:id/spec_name_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
