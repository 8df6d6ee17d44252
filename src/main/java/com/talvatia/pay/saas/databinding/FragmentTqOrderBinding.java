/*
 * Binds the views of the fragment_tq_order layout to typed fields so callers can reach them
 * without their own id lookups. Either inflate overload inflates the layout and hands the new tree
 * to bind. bind resolves thirty child views by id in a fixed order and stops at the first one not
 * found. Only when every lookup succeeds is the private constructor called, so every instance
 * holds a full set of non-null references. A missing view becomes a NullPointerException whose
 * message carries that view's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. The class keeps no state
 * beyond the view references it receives, and all of them are fixed at construction.
 */
public final class FragmentTqOrderBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the supplied view to LinearLayout, so a layout variant
     * whose root is another view type fails at that cast with a ClassCastException and never
     * reaches this field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the descendant view found under the resource id of the same
     * name, for example addProductBtn under R.id.addProductBtn, typed as the layout declares it.
     * Callers set listeners and text on these views directly.
     */
    @NonNull
    public final Button addProductBtn;

    @NonNull
    public final LinearLayout amtLayout;

    @NonNull
    public final ConstraintLayout backLayout;

    @NonNull
    public final CardView butRl;

    @NonNull
    public final ListView cartListView;

    @NonNull
    public final ImageView cartShopIv;

    @NonNull
    public final Button clearDeskBtn;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView disAmtTv;

    @NonNull
    public final TextView discountAmtTv;

    /**
     * A NoDataView from the app's own views package. Like every other field it is required, so a
     * layout without an emptyView id cannot be bound at all.
     */
    @NonNull
    public final NoDataView emptyView;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView ktTv;

    @NonNull
    public final LinearLayout ktrLl;

    @NonNull
    public final TextView ktrTitleTv;

    @NonNull
    public final TextView ktrTv;

    @NonNull
    public final ImageView lockIv;

    /**
     * VipSimpleView is an app-specific view. bind only looks it up and stores it, leaving whatever
     * it shows to the caller.
     */
    @NonNull
    public final VipSimpleView memberInfoView;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final TextView orderRemarkTv;

    @NonNull
    public final TextView payAmtTv;

    @NonNull
    public final Button payBtn;

    @NonNull
    public final TextView payTotalAmtTv;

    @NonNull
    public final Button refreshOrderBtn;

    /**
     * This is not the binding root: it is a RelativeLayout found below the LinearLayout that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView serviceFreeTv;

    /**
     * SmartRefreshLayout comes from the external refresh library imported above. The binding only
     * stores the reference and attaches no refresh listener.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView totalAmtTv;

    @NonNull
    public final TextView userCountTv;

    @NonNull
    public final TextView wxNotPayAmtTv;

    /**
     * Takes the root plus one argument per field, in the same order bind passes them. That order
     * is what ties each view to the right field: many parameters share the TextView type, so two
     * swapped arguments would still compile but would put the views in the wrong fields.
     */
    private FragmentTqOrderBinding(@NonNull LinearLayout rootView, @NonNull Button addProductBtn,
            @NonNull LinearLayout amtLayout, @NonNull ConstraintLayout backLayout, @NonNull CardView butRl,
            @NonNull ListView cartListView, @NonNull ImageView cartShopIv, @NonNull Button clearDeskBtn,
            @NonNull TextView countTv, @NonNull TextView disAmtTv, @NonNull TextView discountAmtTv,
            @NonNull NoDataView emptyView, @NonNull ImageView iconIv, @NonNull TextView ktTv,
            @NonNull LinearLayout ktrLl, @NonNull TextView ktrTitleTv, @NonNull TextView ktrTv,
            @NonNull ImageView lockIv, @NonNull VipSimpleView memberInfoView, @NonNull TextView orderNoTv,
            @NonNull TextView orderRemarkTv, @NonNull TextView payAmtTv, @NonNull Button payBtn,
            @NonNull TextView payTotalAmtTv, @NonNull Button refreshOrderBtn, @NonNull RelativeLayout rlRoot,
            @NonNull TextView serviceFreeTv, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView totalAmtTv, @NonNull TextView userCountTv, @NonNull TextView wxNotPayAmtTv) {
        this.rootView = rootView;
        this.addProductBtn = addProductBtn;
        this.amtLayout = amtLayout;
        this.backLayout = backLayout;
        this.butRl = butRl;
        this.cartListView = cartListView;
        this.cartShopIv = cartShopIv;
        this.clearDeskBtn = clearDeskBtn;
        this.countTv = countTv;
        this.disAmtTv = disAmtTv;
        this.discountAmtTv = discountAmtTv;
        this.emptyView = emptyView;
        this.iconIv = iconIv;
        this.ktTv = ktTv;
        this.ktrLl = ktrLl;
        this.ktrTitleTv = ktrTitleTv;
        this.ktrTv = ktrTv;
        this.lockIv = lockIv;
        this.memberInfoView = memberInfoView;
        this.orderNoTv = orderNoTv;
        this.orderRemarkTv = orderRemarkTv;
        this.payAmtTv = payAmtTv;
        this.payBtn = payBtn;
        this.payTotalAmtTv = payTotalAmtTv;
        this.refreshOrderBtn = refreshOrderBtn;
        this.rlRoot = rlRoot;
        this.serviceFreeTv = serviceFreeTv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.totalAmtTv = totalAmtTv;
        this.userCountTv = userCountTv;
        this.wxNotPayAmtTv = wxNotPayAmtTv;
    }

    /**
     * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers can
     * use layout methods without a cast. This is the view to add to a hierarchy or hand back as
     * content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTqOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root gets no layout params
        // from a parent and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because this method
     * calls parent.addView itself.
     */
    @NonNull
    public static FragmentTqOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params. Asked
        // to attach, the inflater would return parent instead of the new root, and bind needs the
        // inflated root itself.
        View root = inflater.inflate(R.layout.fragment_tq_order, parent, false);
        if (attachToParent) {
            // Adds the new root as the last child of parent, before bind runs.
            parent.addView(root);
        }
        // Both paths bind the fresh root, so attaching it does not change which views are found.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout and it
     * contains all thirty required ids.
     */
    @NonNull
    public static FragmentTqOrderBinding bind(@NonNull View rootView) {
        // On the first missing view, break out of the block with its id left in 'id'.
        int id;
        missingId: {
            // Each step records its id before the lookup, so after a failure the id left behind
            // names exactly that view. Example: if amtLayout is absent, id still holds
            // R.id.amtLayout at the break, and backLayout through wxNotPayAmtTv are never
            // searched.
            id = R.id.addProductBtn;
            // findChildViewById searches below rootView and returns null when nothing matches. The
            // result is assigned to the declared type, so a view of the wrong class under this id
            // fails with a ClassCastException, not with a null.
            Button addProductBtn = ViewBindings.findChildViewById(rootView, id);
            if (addProductBtn == null) {
                break missingId;
            }

            id = R.id.amtLayout;
            LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
            if (amtLayout == null) {
                break missingId;
            }

            id = R.id.backLayout;
            ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.butRl;
            CardView butRl = ViewBindings.findChildViewById(rootView, id);
            if (butRl == null) {
                break missingId;
            }

            id = R.id.cartListView;
            ListView cartListView = ViewBindings.findChildViewById(rootView, id);
            if (cartListView == null) {
                break missingId;
            }

            id = R.id.cartShopIv;
            ImageView cartShopIv = ViewBindings.findChildViewById(rootView, id);
            if (cartShopIv == null) {
                break missingId;
            }

            id = R.id.clearDeskBtn;
            Button clearDeskBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearDeskBtn == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.disAmtTv;
            TextView disAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (disAmtTv == null) {
                break missingId;
            }

            id = R.id.discountAmtTv;
            TextView discountAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (discountAmtTv == null) {
                break missingId;
            }

            id = R.id.emptyView;
            NoDataView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iconIv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.ktTv;
            TextView ktTv = ViewBindings.findChildViewById(rootView, id);
            if (ktTv == null) {
                break missingId;
            }

            id = R.id.ktrLl;
            LinearLayout ktrLl = ViewBindings.findChildViewById(rootView, id);
            if (ktrLl == null) {
                break missingId;
            }

            id = R.id.ktrTitleTv;
            TextView ktrTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (ktrTitleTv == null) {
                break missingId;
            }

            id = R.id.ktrTv;
            TextView ktrTv = ViewBindings.findChildViewById(rootView, id);
            if (ktrTv == null) {
                break missingId;
            }

            id = R.id.lockIv;
            ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
            if (lockIv == null) {
                break missingId;
            }

            id = R.id.memberInfoView;
            VipSimpleView memberInfoView = ViewBindings.findChildViewById(rootView, id);
            if (memberInfoView == null) {
                break missingId;
            }

            id = R.id.orderNoTv;
            TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNoTv == null) {
                break missingId;
            }

            id = R.id.orderRemarkTv;
            TextView orderRemarkTv = ViewBindings.findChildViewById(rootView, id);
            if (orderRemarkTv == null) {
                break missingId;
            }

            id = R.id.payAmtTv;
            TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (payAmtTv == null) {
                break missingId;
            }

            id = R.id.payBtn;
            Button payBtn = ViewBindings.findChildViewById(rootView, id);
            if (payBtn == null) {
                break missingId;
            }

            id = R.id.payTotalAmtTv;
            TextView payTotalAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (payTotalAmtTv == null) {
                break missingId;
            }

            id = R.id.refreshOrderBtn;
            Button refreshOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshOrderBtn == null) {
                break missingId;
            }

            id = R.id.rlRoot;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.serviceFreeTv;
            TextView serviceFreeTv = ViewBindings.findChildViewById(rootView, id);
            if (serviceFreeTv == null) {
                break missingId;
            }

            // Every search starts again from rootView, so it does not matter how deeply this view
            // is nested relative to the views already resolved.
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.totalAmtTv;
            TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (totalAmtTv == null) {
                break missingId;
            }

            id = R.id.userCountTv;
            TextView userCountTv = ViewBindings.findChildViewById(rootView, id);
            if (userCountTv == null) {
                break missingId;
            }

            // Last of the thirty lookups; once it passes, every required view exists and control
            // falls through to the constructor call.
            id = R.id.wxNotPayAmtTv;
            TextView wxNotPayAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (wxNotPayAmtTv == null) {
                break missingId;
            }

            // Casts rootView to LinearLayout for the root field. The arguments follow the
            // constructor's parameter list one for one.
            return new FragmentTqOrderBinding((LinearLayout) rootView, addProductBtn, amtLayout, backLayout, butRl,
                    cartListView, cartShopIv, clearDeskBtn, countTv, disAmtTv, discountAmtTv, emptyView, iconIv, ktTv,
                    ktrLl, ktrTitleTv, ktrTv, lockIv, memberInfoView, orderNoTv, orderRemarkTv, payAmtTv, payBtn,
                    payTotalAmtTv, refreshOrderBtn, rlRoot, serviceFreeTv, smartRefreshLayout, totalAmtTv, userCountTv,
                    wxNotPayAmtTv);
        }
        // Reached only through a break. getResourceName turns the numeric id into its qualified
        // name (package, type and entry), so the message points at the layout entry that is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so bind declares nothing. Callers that can tolerate a
        // missing view must catch NullPointerException themselves.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
