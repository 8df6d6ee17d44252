/*
 * Binds the fragment_account_set layout, whose root is a LinearLayout, to eleven non-null fields:
 * three TextViews, two plain Views and six EditItemView instances. inflate inflates the layout and
 * defers to bind, and bind fetches each id under the root in a fixed order, throwing a
 * NullPointerException that names the first absent one. Because the private constructor is called
 * only at the end of bind, no instance exists with a view missing.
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
import com.talvatia.pay.saas.views.EditItemView;

public final class FragmentAccountSetBinding implements ViewBinding {
    /**
     * Typed LinearLayout, so the cast in bind throws ClassCastException if the layout's top
     * element becomes another container, and getRoot's return type has to change along with it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountSetBtnLogoutBtn;

    @NonNull
    public final TextView accountSetBtnSyncBtn;

    @NonNull
    public final TextView addressTv;

    /**
     * Declared as plain View, so any view class with this id passes the lookup, and only View
     * methods are available on it without a cast.
     */
    @NonNull
    public final View appSnLine;

    /**
     * EditItemView is a custom class; bind casts the found view to it through the inferred generic
     * type, so a view of another class with this id throws ClassCastException.
     */
    @NonNull
    public final EditItemView cashierNameEditItemView;

    @NonNull
    public final EditItemView openHouseEditItemView;

    @NonNull
    public final EditItemView padAppSnEditItemView;

    @NonNull
    public final View padAppSnLineView;

    @NonNull
    public final EditItemView shopNameEditItemView;

    @NonNull
    public final EditItemView snEditItemView;

    @NonNull
    public final EditItemView termNameEditItemView;

    /**
     * Only bind calls this, after every lookup has succeeded; arguments are matched by position,
     * and the six EditItemView parameters share one type, so a swap among them would compile and
     * fill the wrong fields.
     */
    private FragmentAccountSetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accountSetBtnLogoutBtn, @NonNull TextView accountSetBtnSyncBtn,
            @NonNull TextView addressTv, @NonNull View appSnLine,
            @NonNull EditItemView cashierNameEditItemView,
            @NonNull EditItemView openHouseEditItemView,
            @NonNull EditItemView padAppSnEditItemView, @NonNull View padAppSnLineView,
            @NonNull EditItemView shopNameEditItemView, @NonNull EditItemView snEditItemView,
            @NonNull EditItemView termNameEditItemView) {
        this.rootView = rootView;
        this.accountSetBtnLogoutBtn = accountSetBtnLogoutBtn;
        this.accountSetBtnSyncBtn = accountSetBtnSyncBtn;
        this.addressTv = addressTv;
        this.appSnLine = appSnLine;
        this.cashierNameEditItemView = cashierNameEditItemView;
        this.openHouseEditItemView = openHouseEditItemView;
        this.padAppSnEditItemView = padAppSnEditItemView;
        this.padAppSnLineView = padAppSnLineView;
        this.shopNameEditItemView = shopNameEditItemView;
        this.snEditItemView = snEditItemView;
        this.termNameEditItemView = termNameEditItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountSetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no layout params until the
        // caller adds the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps inflate returning the inflated root rather than parent; with attachToParent
        // true, parent must be non-null or the addView below throws.
        View root = inflater.inflate(R.layout.fragment_account_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a missing view throws with the root already
        // attached.
        return bind(root);
    }

    @NonNull
    public static FragmentAccountSetBinding bind(@NonNull View rootView) {
        // Each lookup leaves its id in id, so a break reports the missing view.
        int id;
        // A failed lookup breaks out of this block past the return, leaving its id in id for the
        // error path.
        missingId: {
            // Checks run from here to termNameEditItemView in this order: if padAppSnLineView and
            // snEditItemView were both absent, only padAppSnLineView would be named, since it is
            // checked first.
            id = R.id.accountSetBtnLogoutBtn;
            TextView accountSetBtnLogoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (accountSetBtnLogoutBtn == null) {
                break missingId;
            }

            id = R.id.accountSetBtnSyncBtn;
            TextView accountSetBtnSyncBtn = ViewBindings.findChildViewById(rootView, id);
            if (accountSetBtnSyncBtn == null) {
                break missingId;
            }

            id = R.id.addressTv;
            TextView addressTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.appSnLine;
            View appSnLine = ViewBindings.findChildViewById(rootView, id);
            if (appSnLine == null) {
                break missingId;
            }

            id = R.id.cashierNameEditItemView;
            EditItemView cashierNameEditItemView = ViewBindings.findChildViewById(rootView, id);
            if (cashierNameEditItemView == null) {
                break missingId;
            }

            id = R.id.openHouseEditItemView;
            EditItemView openHouseEditItemView = ViewBindings.findChildViewById(rootView, id);
            if (openHouseEditItemView == null) {
                break missingId;
            }

            id = R.id.padAppSnEditItemView;
            EditItemView padAppSnEditItemView = ViewBindings.findChildViewById(rootView, id);
            if (padAppSnEditItemView == null) {
                break missingId;
            }

            id = R.id.padAppSnLineView;
            View padAppSnLineView = ViewBindings.findChildViewById(rootView, id);
            if (padAppSnLineView == null) {
                break missingId;
            }

            id = R.id.shopNameEditItemView;
            EditItemView shopNameEditItemView = ViewBindings.findChildViewById(rootView, id);
            if (shopNameEditItemView == null) {
                break missingId;
            }

            id = R.id.snEditItemView;
            EditItemView snEditItemView = ViewBindings.findChildViewById(rootView, id);
            if (snEditItemView == null) {
                break missingId;
            }

            id = R.id.termNameEditItemView;
            EditItemView termNameEditItemView = ViewBindings.findChildViewById(rootView, id);
            if (termNameEditItemView == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast of rootView to LinearLayout
            // comes last, after the child checks.
            return new FragmentAccountSetBinding((LinearLayout) rootView, accountSetBtnLogoutBtn,
                    accountSetBtnSyncBtn, addressTv, appSnLine, cashierNameEditItemView,
                    openHouseEditItemView, padAppSnEditItemView, padAppSnLineView,
                    shopNameEditItemView, snEditItemView, termNameEditItemView);
        }
        // Reached only by a break, with id still holding the failed lookup's id; getResourceName
        // turns it into a package:type/entry name, so a missing addressTv gives a message ending
        // in id/addressTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
