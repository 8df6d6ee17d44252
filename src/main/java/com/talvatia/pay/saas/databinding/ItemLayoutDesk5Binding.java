/*
 * Gives typed, non-null access to the views of the item_layout_desk_5 layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds each of the eleven child
 * views by id and passes them to the private constructor. bind can also be called on a root that
 * was inflated elsewhere. After construction the binding only holds fixed view references and
 * keeps no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutDesk5Binding implements ViewBinding {
    /**
     * Private and typed as FrameLayout, so getRoot can return FrameLayout instead of the plain
     * View that the ViewBinding interface declares.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView lineTv;

    @NonNull
    public final ImageView lockStateIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView orderAmtTv;

    @NonNull
    public final ImageView printStateIv;

    @NonNull
    public final FrameLayout selectLayout;

    @NonNull
    public final LinearLayout stateLayout;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView timeTv;

    /**
     * Private, so every instance comes from bind, which has already rejected any missing view; the
     * constructor itself checks nothing.
     */
    private ItemLayoutDesk5Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLayout,
            @NonNull TextView countTv, @NonNull TextView lineTv, @NonNull ImageView lockStateIv,
            @NonNull TextView nameTv, @NonNull TextView orderAmtTv, @NonNull ImageView printStateIv,
            @NonNull FrameLayout selectLayout, @NonNull LinearLayout stateLayout,
            @NonNull TextView stateTv, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.countTv = countTv;
        this.lineTv = lineTv;
        this.lockStateIv = lockStateIv;
        this.nameTv = nameTv;
        this.orderAmtTv = orderAmtTv;
        this.printStateIv = printStateIv;
        this.selectLayout = selectLayout;
        this.stateLayout = stateLayout;
        this.stateTv = stateTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no parent to build layout params from, so the root's own
     * layout_* attributes are not applied and the view is left detached.
     */
    @NonNull
    public static ItemLayoutDesk5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutDesk5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can turn the root's layout attributes into
        // params of the parent's type. attachToRoot stays false so the call returns the item root
        // itself, which bind needs, rather than the parent. A true attachToParent therefore needs
        // a non-null parent, and the view is added by hand below.
        View root = inflater.inflate(R.layout.item_layout_desk_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and leaves the labelled block at the first one not
     * found. The root is cast only after all eleven are found, so a root of the wrong type that
     * does have every child fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ItemLayoutDesk5Binding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing one can be reported
        int id;
        missingId: {
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.lineTv;
            TextView lineTv = ViewBindings.findChildViewById(rootView, id);
            if (lineTv == null) {
                break missingId;
            }

            id = R.id.lockStateIv;
            ImageView lockStateIv = ViewBindings.findChildViewById(rootView, id);
            if (lockStateIv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.orderAmtTv;
            TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (orderAmtTv == null) {
                break missingId;
            }

            id = R.id.printStateIv;
            ImageView printStateIv = ViewBindings.findChildViewById(rootView, id);
            if (printStateIv == null) {
                break missingId;
            }

            id = R.id.selectLayout;
            FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.stateTv;
            TextView stateTv = ViewBindings.findChildViewById(rootView, id);
            if (stateTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            return new ItemLayoutDesk5Binding((FrameLayout) rootView, bottomLayout, countTv, lineTv,
                    lockStateIv, nameTv, orderAmtTv, printStateIv, selectLayout, stateLayout, stateTv,
                    timeTv);
        }
        // Reached only through a break. For example, if bottomLayout is found but countTv is not,
        // id equals R.id.countTv here and the message ends with countTv's full resource name in
        // package:id/countTv form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
