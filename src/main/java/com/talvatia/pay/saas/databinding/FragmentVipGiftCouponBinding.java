/*
 * Binds the fragment_vip_gift_coupon layout: a coupon ListView, a TitleBarView and a NoDataView
 * under a ConstraintLayout root. bind looks the three ids up in order and returns a binding only
 * if all of them exist. The first missing one is reported by name in a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentVipGiftCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListView couponListView;

    /**
     * Named after the id include_title_bar_layout. Whatever view carries that id must be a
     * TitleBarView, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final TitleBarView includeTitleBarLayout;

    /**
     * Held next to couponListView, and both are required. The binding itself never switches which
     * of them is visible.
     */
    @NonNull
    public final NoDataView noCouponDataView;

    private FragmentVipGiftCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ListView couponListView,
            @NonNull TitleBarView includeTitleBarLayout, @NonNull NoDataView noCouponDataView) {
        this.rootView = rootView;
        this.couponListView = couponListView;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.noCouponDataView = noCouponDataView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipGiftCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipGiftCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_gift_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipGiftCouponBinding bind(@NonNull View rootView) {
        // On the first missing view, break out of the block with its id left in 'id'.
        int id;
        missingId: {
            id = R.id.couponListView;
            ListView couponListView = ViewBindings.findChildViewById(rootView, id);
            if (couponListView == null) {
                break missingId;
            }

            // Checked after couponListView, so if both are missing the error names couponListView.
            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.noCouponDataView;
            NoDataView noCouponDataView = ViewBindings.findChildViewById(rootView, id);
            if (noCouponDataView == null) {
                break missingId;
            }

            // The arguments follow the constructor: root, list, title bar, then noCouponDataView.
            return new FragmentVipGiftCouponBinding((ConstraintLayout) rootView, couponListView, includeTitleBarLayout,
                    noCouponDataView);
        }
        // id still holds whichever of the three lookups failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
