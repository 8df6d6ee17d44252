/*
 * Gives typed access to the views of the item_web_product layout: a RelativeLayout root holding
 * four TextViews and two ImageViews. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id in a fixed order and builds an instance only when all
 * six are present. Callers that already hold an inflated root can call bind directly. Every field
 * is final and set once, so an instance stays tied to one tree.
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

public final class ItemWebProductBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView imgIv;

    @NonNull
    public final TextView priceAndUnitTv;

    @NonNull
    public final TextView productNameTv;

    @NonNull
    public final ImageView selectIv;

    @NonNull
    public final TextView unintTv;

    private ItemWebProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
            @NonNull ImageView imgIv, @NonNull TextView priceAndUnitTv,
            @NonNull TextView productNameTv, @NonNull ImageView selectIv,
            @NonNull TextView unintTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.imgIv = imgIv;
        this.priceAndUnitTv = priceAndUnitTv;
        this.productNameTv = productNameTv;
        this.selectIv = selectIv;
        this.unintTv = unintTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWebProductBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWebProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout params and attaching is
        // done by hand below; parent must be non-null whenever attachToParent is true or addView
        // throws.
        View root = inflater.inflate(R.layout.item_web_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWebProductBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.contentTv;
            // findChildViewById returns null on a miss. The result is assigned to the declared
            // type, so a view of another class under this id throws ClassCastException rather than
            // yielding null.
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.imgIv;
            ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
            if (imgIv == null) {
                break missingId;
            }

            id = R.id.priceAndUnitTv;
            TextView priceAndUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (priceAndUnitTv == null) {
                break missingId;
            }

            id = R.id.productNameTv;
            TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
            if (productNameTv == null) {
                break missingId;
            }

            id = R.id.select_iv;
            ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            id = R.id.unintTv;
            TextView unintTv = ViewBindings.findChildViewById(rootView, id);
            if (unintTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the top view is not a RelativeLayout, even
            // when every child id was found.
            return new ItemWebProductBinding((RelativeLayout) rootView, contentTv, imgIv,
                    priceAndUnitTv, productNameTv, selectIv, unintTv);
        }
        // Reached only after a break. For example, if contentTv is found but imgIv is not, id
        // still holds R.id.imgIv and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
