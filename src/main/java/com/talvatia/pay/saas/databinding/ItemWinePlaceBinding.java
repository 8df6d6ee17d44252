/*
 * Gives typed access to the item_wine_place layout: a RelativeLayout root holding an ImageView and
 * a TextView. The inflate overloads create the tree and then call bind, which finds both children
 * by id and throws naming the first one missing.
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

public final class ItemWinePlaceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final TextView plcaeCb;

    private ItemWinePlaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
            @NonNull TextView plcaeCb) {
        this.rootView = rootView;
        this.deleteIv = deleteIv;
        this.plcaeCb = plcaeCb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWinePlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWinePlaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done separately, and it requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wine_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWinePlaceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.deleteIv;
            // A null here means no child of rootView carries this id. A child of another class
            // under this id throws ClassCastException.
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.plcaeCb;
            TextView plcaeCb = ViewBindings.findChildViewById(rootView, id);
            if (plcaeCb == null) {
                break missingId;
            }

            // This line is reached only when both children were found. The cast requires the top
            // view to be a RelativeLayout.
            return new ItemWinePlaceBinding((RelativeLayout) rootView, deleteIv, plcaeCb);
        }
        // id holds whichever lookup failed. For example, R.id.plcaeCb if deleteIv was found, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
