/*
 * Gives typed access to the children of the view_sell_time_select layout, a LinearLayout root
 * holding two ImageViews and four TextViews. Both inflate overloads build the tree with a
 * LayoutInflater and hand its root to bind. bind finds each child by id in a fixed order, then
 * either builds the holder or throws, naming the first id it could not find.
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

public final class ViewSellTimeSelectBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it as a LinearLayout rather than a
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addIv;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final TextView middleTxt;

    @NonNull
    public final TextView startTimeTv;

    @NonNull
    public final TextView timeTitleTv;

    private ViewSellTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
            @NonNull ImageView deleteIv, @NonNull TextView endTimeTv, @NonNull TextView middleTxt,
            @NonNull TextView startTimeTv, @NonNull TextView timeTitleTv) {
        this.rootView = rootView;
        this.addIv = addIv;
        this.deleteIv = deleteIv;
        this.endTimeTv = endTimeTv;
        this.middleTxt = middleTxt;
        this.startTimeTv = startTimeTv;
        this.timeTitleTv = timeTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSellTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSellTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater give the root layout
        // parameters from that parent while still returning the inflated root, not the parent; the
        // attach is then done by hand.
        View root = inflater.inflate(R.layout.view_sell_time_select, parent, false);
        // A true flag with a null parent calls addView on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSellTimeSelectBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a null result breaks out with id still
        // naming that view. For example, if addIv and deleteIv are found but endTimeTv is not, the
        // error names endTimeTv, and the last three ids are never searched.
        missingId: {
            id = R.id.addIv;
            ImageView addIv = ViewBindings.findChildViewById(rootView, id);
            if (addIv == null) {
                break missingId;
            }

            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.endTimeTv;
            TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.middleTxt;
            TextView middleTxt = ViewBindings.findChildViewById(rootView, id);
            if (middleTxt == null) {
                break missingId;
            }

            id = R.id.startTimeTv;
            TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTv == null) {
                break missingId;
            }

            id = R.id.timeTitleTv;
            TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTitleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout, even
            // when all six children were found.
            return new ViewSellTimeSelectBinding((LinearLayout) rootView, addIv, deleteIv, endTimeTv,
                    middleTxt, startTimeTv, timeTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
