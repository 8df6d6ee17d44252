/*
 * Binds the day-order-list layout to typed fields: a LinearLayout root holding ntbLayout, the
 * shopCb check box and a ViewPager. inflate inflates R.layout.activity_day_order_list and forwards
 * the root to bind. bind looks up the three ids in order and throws with the resource name of the
 * first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvatia.pay.saas.R;

public final class ActivityDayOrderListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout ntbLayout;

    public final CheckBox shopCb;

    public final ViewPager viewPager;

    private ActivityDayOrderListBinding(LinearLayout rootView, LinearLayout ntbLayout,
            CheckBox shopCb, ViewPager viewPager) {
        this.rootView = rootView;
        this.ntbLayout = ntbLayout;
        this.shopCb = shopCb;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDayOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDayOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching false and then calling addView keeps the inflated root as the view handed to
        // bind. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_day_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDayOrderListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The resource id is ntb_layout with an underscore while the field is ntbLayout, so
            // renaming the id in the XML must be matched here.
            id = R.id.ntb_layout;
            LinearLayout ntbLayout = rootView.findViewById(id);
            if (ntbLayout == null) {
                break missingId;
            }

            id = R.id.shopCb;
            CheckBox shopCb = rootView.findViewById(id);
            if (shopCb == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; anything else throws
            // ClassCastException.
            return new ActivityDayOrderListBinding((LinearLayout) rootView, ntbLayout, shopCb,
                    viewPager);
        }
        // Only reached after a break, so id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
