/*
 * Binds the fragment_return_product_list layout: a RelativeLayout root with eight required
 * children, among them a ListView, a Button and a plain View. The inflate overloads inflate the
 * layout and hand the root to bind, which searches for each child in declared order. A full set
 * produces an instance through the private constructor. The first absent child ends the search
 * with a NullPointerException that names its ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentReturnProductListBinding implements ViewBinding {
    /**
     * bind casts the view it receives to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout amtLayout;

    @NonNull
    public final ListView cartListView;

    @NonNull
    public final TextView chooseTradeTv;

    @NonNull
    public final Button clearBtn;

    /**
     * Typed as a plain View, so bind looks it up without any cast and accepts any view type under
     * this ID.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final LinearLayout nextStep;

    @NonNull
    public final TextView number;

    @NonNull
    public final LinearLayout title;

    /**
     * Private. Only bind builds instances, and only once every child is known to be non-null.
     */
    private FragmentReturnProductListBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout amtLayout, @NonNull ListView cartListView,
            @NonNull TextView chooseTradeTv, @NonNull Button clearBtn, @NonNull View lineView,
            @NonNull LinearLayout nextStep, @NonNull TextView number,
            @NonNull LinearLayout title) {
        this.rootView = rootView;
        this.amtLayout = amtLayout;
        this.cartListView = cartListView;
        this.chooseTradeTv = chooseTradeTv;
        this.clearBtn = clearBtn;
        this.lineView = lineView;
        this.nextStep = nextStep;
        this.number = number;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): no parent, and nothing attached.
     */
    @NonNull
    public static FragmentReturnProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReturnProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attachToRoot false so the result is the inflated root and not the parent, which is
        // the view bind must receive.
        View root = inflater.inflate(R.layout.fragment_return_product_list, parent, false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReturnProductListBinding bind(@NonNull View rootView) {
        // Set before every search so a break leaves the failing ID behind for the error message.
        // For example, if only clearBtn is missing, three lookups pass and the message names
        // R.id.clearBtn.
        int id;
        missingId: {
            id = R.id.amtLayout;
            LinearLayout amtLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (amtLayout == null) {
                break missingId;
            }

            id = R.id.cartListView;
            // A view of another type under cartListView makes this cast throw ClassCastException
            // rather than the missing-ID error.
            ListView cartListView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (cartListView == null) {
                break missingId;
            }

            id = R.id.chooseTradeTv;
            TextView chooseTradeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chooseTradeTv == null) {
                break missingId;
            }

            id = R.id.clearBtn;
            Button clearBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clearBtn == null) {
                break missingId;
            }

            id = R.id.lineView;
            // No cast is needed because the field is a plain View.
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // The resource ID is next_step while the Java field is nextStep, so a rename must
            // change both sides separately.
            id = R.id.next_step;
            LinearLayout nextStep = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (nextStep == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.title;
            LinearLayout title = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The root is cast to RelativeLayout
            // here.
            return new FragmentReturnProductListBinding((RelativeLayout) rootView, amtLayout,
                    cartListView, chooseTradeTv, clearBtn, lineView, nextStep, number, title);
        }
        // Only reached after a lookup returned null. The resource name, not the raw integer, goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
