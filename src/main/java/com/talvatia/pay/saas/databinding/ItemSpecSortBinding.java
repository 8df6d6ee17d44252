/*
 * Binds the item_spec_sort row: a LinearLayout root with a main-spec label, a name TextView and a
 * sort ImageView. Both inflate overloads go through bind. bind checks the three children in a
 * fixed order and stops at the first one it cannot find, throwing with that child's resource name.
 * A returned binding therefore always holds three non-null views.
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

public final class ItemSpecSortBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mainSpecLabelTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView sortIv;

    /**
     * Private; only bind calls it, after every lookup has returned a view.
     */
    private ItemSpecSortBinding(@NonNull LinearLayout rootView, @NonNull TextView mainSpecLabelTv,
                                @NonNull TextView nameTv, @NonNull ImageView sortIv) {
        this.rootView = rootView;
        this.mainSpecLabelTv = mainSpecLabelTv;
        this.nameTv = nameTv;
        this.sortIv = sortIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecSortBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached by the inflater; addView below attaches it, and a null parent
        // with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_spec_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecSortBinding bind(@NonNull View rootView) {
        // The lookups run in the order main_spec_label_tv, nameTv, sortIv, and id keeps the one in
        // progress. When several are missing, only the first in this order is reported.
        int id;
        missingId:
        {
            id = R.id.main_spec_label_tv;
            TextView mainSpecLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (mainSpecLabelTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.sortIv;
            // The lookup returns null if no descendant has this ID; a view with the ID but of
            // another type fails with ClassCastException rather than reaching the break.
            ImageView sortIv = ViewBindings.findChildViewById(rootView, id);
            if (sortIv == null) {
                break missingId;
            }

            // The LinearLayout cast comes last, so a wrong root type surfaces only after all three
            // children were found.
            return new ItemSpecSortBinding((LinearLayout) rootView, mainSpecLabelTv, nameTv,
                    sortIv);
        }
        // Example: if main_spec_label_tv is present but nameTv is not, id holds R.id.nameTv and
        // the message ends with package:id/nameTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
