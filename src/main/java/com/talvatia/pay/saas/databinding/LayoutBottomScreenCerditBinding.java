/*
 * Holds references into a RelativeLayout tree for five required children: two RecyclerViews, an
 * ImageView, a TextView and a LinearLayout. Callers get an instance only through inflate or bind.
 * inflate creates the tree from R.layout.layout_bottom_screen_cerdit and hands its root to bind.
 * bind checks each child in turn and either returns a fully populated binding or throws naming the
 * first absent ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutBottomScreenCerditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLy;

    @NonNull
    public final ImageView closeBtn;

    /**
     * Neither RecyclerView gets an adapter from this class, so no items appear until a caller sets
     * one.
     */
    @NonNull
    public final RecyclerView peopleRw;

    @NonNull
    public final RecyclerView peopleTypeRw;

    @NonNull
    public final TextView screen;

    private LayoutBottomScreenCerditBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomLy, @NonNull ImageView closeBtn,
            @NonNull RecyclerView peopleRw, @NonNull RecyclerView peopleTypeRw,
            @NonNull TextView screen) {
        this.rootView = rootView;
        this.bottomLy = bottomLy;
        this.closeBtn = closeBtn;
        this.peopleRw = peopleRw;
        this.peopleTypeRw = peopleTypeRw;
        this.screen = screen;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomScreenCerditBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form gives no parent, so the root comes back detached and without
        // layout parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomScreenCerditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bottom_screen_cerdit, parent, false);
        if (attachToParent) {
            // Added here rather than by the inflater, so bind always receives the layout's own
            // root and never the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomScreenCerditBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.bottomLy;
            LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
            if (bottomLy == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            // The two RecyclerView checks run back to back. If peopleRw is absent, the message
            // names it even when peopleTypeRw is also absent.
            id = R.id.peopleRw;
            RecyclerView peopleRw = ViewBindings.findChildViewById(rootView, id);
            if (peopleRw == null) {
                break missingId;
            }

            id = R.id.peopleTypeRw;
            RecyclerView peopleTypeRw = ViewBindings.findChildViewById(rootView, id);
            if (peopleTypeRw == null) {
                break missingId;
            }

            id = R.id.screen;
            TextView screen = ViewBindings.findChildViewById(rootView, id);
            if (screen == null) {
                break missingId;
            }

            return new LayoutBottomScreenCerditBinding((RelativeLayout) rootView, bottomLy,
                    closeBtn, peopleRw, peopleTypeRw, screen);
        }
        // Reached only through a break, so id is the ID of the failed lookup. getResourceName
        // renders it as package:type/entry text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
