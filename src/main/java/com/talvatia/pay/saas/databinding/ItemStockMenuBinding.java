/*
 * Binds the item_stock_menu row: a LinearLayout root holding a name TextView and a picture
 * ImageView. Both inflate overloads inflate the layout unattached, optionally add it to the
 * parent, and pass the root to bind. bind finds each child by ID, in order, and throws naming the
 * first that is absent, so a returned binding never has a null view.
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

public final class ItemStockMenuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView picIv;

    /**
     * Private; reached only from bind, after both lookups have succeeded.
     */
    private ItemStockMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
                                 @NonNull ImageView picIv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.picIv = picIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockMenuBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView below does, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_stock_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockMenuBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it always holds the ID of the child that broke
        // out of the block.
        int id;
        missingId:
        {
            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.picIv;
            ImageView picIv = ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            // The LinearLayout cast happens only once both children are found, so a wrong root
            // type throws ClassCastException after the lookups.
            return new ItemStockMenuBinding((LinearLayout) rootView, nameTv, picIv);
        }
        // Example: if nameTv exists but picIv does not, id is R.id.picIv and the message ends with
        // package:id/picIv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
