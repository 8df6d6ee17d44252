/*
 * Wraps an inflated LinearLayout tree and holds direct references to eleven required child views,
 * so callers can reach them without repeated lookups. Both inflate overloads end in bind. bind
 * finds every child by resource ID in a fixed order and only then builds the instance through the
 * private constructor. A tree that lacks any of the eleven IDs never yields a binding; bind throws
 * instead, naming the first absent ID. Every reference is final and set once, so a binding always
 * reflects the tree it was built from.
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

public final class LayoutBalanceBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns this same LinearLayout typed more
     * narrowly than the interface's View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names repeat the layout IDs exactly, including spellings such as balanceZeroIv beside
     * blanceZeroTv and blancePNetTv beside blancePnetTitleTv. Renaming an ID in the layout
     * therefore renames the field and breaks every caller.
     */
    @NonNull
    public final ImageView balanceZeroIv;

    @NonNull
    public final TextView blanceNetDescribeTv;

    @NonNull
    public final TextView blanceNetTv;

    @NonNull
    public final TextView blancePNetTv;

    @NonNull
    public final TextView blancePnetTitleTv;

    @NonNull
    public final ImageView blanceStableIv;

    @NonNull
    public final TextView blanceTareTv;

    @NonNull
    public final TextView blanceZeroTv;

    @NonNull
    public final TextView noticeTv;

    @NonNull
    public final LinearLayout scaleInfoLl;

    @NonNull
    public final ImageView scaleNetIv;

    /**
     * Private, so the only path in is through bind, which has already checked each argument for
     * null.
     */
    private LayoutBalanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView balanceZeroIv,
            @NonNull TextView blanceNetDescribeTv, @NonNull TextView blanceNetTv,
            @NonNull TextView blancePNetTv, @NonNull TextView blancePnetTitleTv,
            @NonNull ImageView blanceStableIv, @NonNull TextView blanceTareTv,
            @NonNull TextView blanceZeroTv, @NonNull TextView noticeTv,
            @NonNull LinearLayout scaleInfoLl, @NonNull ImageView scaleNetIv) {
        this.rootView = rootView;
        this.balanceZeroIv = balanceZeroIv;
        this.blanceNetDescribeTv = blanceNetDescribeTv;
        this.blanceNetTv = blanceNetTv;
        this.blancePNetTv = blancePNetTv;
        this.blancePnetTitleTv = blancePnetTitleTv;
        this.blanceStableIv = blanceStableIv;
        this.blanceTareTv = blanceTareTv;
        this.blanceZeroTv = blanceZeroTv;
        this.noticeTv = noticeTv;
        this.scaleInfoLl = scaleInfoLl;
        this.scaleNetIv = scaleNetIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root comes back detached and without them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent, when given, still supplies layout
        // parameters, and bind receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.layout_balance, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null; otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBalanceBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            // Checks run in declaration order. If blanceNetTv and noticeTv are both absent, the
            // message names blanceNetTv, because its check comes first and the block exits there.
            id = R.id.balanceZeroIv;
            ImageView balanceZeroIv = ViewBindings.findChildViewById(rootView, id);
            if (balanceZeroIv == null) {
                break missingId;
            }

            id = R.id.blanceNetDescribeTv;
            TextView blanceNetDescribeTv = ViewBindings.findChildViewById(rootView, id);
            if (blanceNetDescribeTv == null) {
                break missingId;
            }

            id = R.id.blanceNetTv;
            TextView blanceNetTv = ViewBindings.findChildViewById(rootView, id);
            if (blanceNetTv == null) {
                break missingId;
            }

            id = R.id.blancePNetTv;
            TextView blancePNetTv = ViewBindings.findChildViewById(rootView, id);
            if (blancePNetTv == null) {
                break missingId;
            }

            id = R.id.blancePnetTitleTv;
            TextView blancePnetTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (blancePnetTitleTv == null) {
                break missingId;
            }

            id = R.id.blanceStableIv;
            ImageView blanceStableIv = ViewBindings.findChildViewById(rootView, id);
            if (blanceStableIv == null) {
                break missingId;
            }

            id = R.id.blanceTareTv;
            TextView blanceTareTv = ViewBindings.findChildViewById(rootView, id);
            if (blanceTareTv == null) {
                break missingId;
            }

            id = R.id.blanceZeroTv;
            TextView blanceZeroTv = ViewBindings.findChildViewById(rootView, id);
            if (blanceZeroTv == null) {
                break missingId;
            }

            id = R.id.noticeTv;
            TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
            if (noticeTv == null) {
                break missingId;
            }

            id = R.id.scaleInfoLl;
            LinearLayout scaleInfoLl = ViewBindings.findChildViewById(rootView, id);
            if (scaleInfoLl == null) {
                break missingId;
            }

            id = R.id.scaleNetIv;
            ImageView scaleNetIv = ViewBindings.findChildViewById(rootView, id);
            if (scaleNetIv == null) {
                break missingId;
            }

            // The cast runs only after all eleven lookups succeed. A root that is not a
            // LinearLayout fails here with a ClassCastException rather than the missing-view
            // message.
            return new LayoutBalanceBinding((LinearLayout) rootView, balanceZeroIv,
                    blanceNetDescribeTv, blanceNetTv, blancePNetTv, blancePnetTitleTv,
                    blanceStableIv, blanceTareTv, blanceZeroTv, noticeTv, scaleInfoLl, scaleNetIv);
        }
        // id still holds the value assigned just before the failed check. getResourceName turns it
        // into the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
