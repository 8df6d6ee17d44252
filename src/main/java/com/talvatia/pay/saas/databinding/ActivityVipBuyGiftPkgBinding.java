/*
 * Binds the views of the activity_vip_buy_gift_pkg layout to typed, final fields. Both inflate
 * methods inflate without attaching, add the root to the parent only when asked, then call bind.
 * bind looks up eleven child ids in order, stops at the first absent one and reports its resource
 * name in a NullPointerException. One entry, bottomAmtll, is stored as a nested
 * LayoutBtnPayBinding rather than as a raw view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.PayTypeListView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityVipBuyGiftPkgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a LayoutBtnPayBinding built in bind from the view with id bottomAmtll, not that view
     * itself.
     */
    @NonNull
    public final LayoutBtnPayBinding bottomAmtll;

    @NonNull
    public final FrameLayout bottomBtnLl;

    @NonNull
    public final LinearLayout cardListLl;

    @NonNull
    public final LinearLayout cardRuleLl;

    @NonNull
    public final RecyclerView giftPackRw;

    @NonNull
    public final NoDataView noDataView;

    /**
     * A RelativeLayout here, while the payFl field in ActivityVipBuyTmCardBinding is a
     * FrameLayout, so code shared by both screens cannot treat the two fields as one type.
     */
    @NonNull
    public final RelativeLayout payFl;

    @NonNull
    public final PayTypeListView payTypeView;

    @NonNull
    public final EditText priceEt;

    @NonNull
    public final TextView realPayAmtTitleTv;

    @NonNull
    public final TitleBarView titleBaseView;

    /**
     * Private, so instances come only from bind, after every lookup has passed its null check.
     */
    private ActivityVipBuyGiftPkgBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LayoutBtnPayBinding bottomAmtll,
        @NonNull FrameLayout bottomBtnLl,
        @NonNull LinearLayout cardListLl,
        @NonNull LinearLayout cardRuleLl,
        @NonNull RecyclerView giftPackRw,
        @NonNull NoDataView noDataView,
        @NonNull RelativeLayout payFl,
        @NonNull PayTypeListView payTypeView,
        @NonNull EditText priceEt,
        @NonNull TextView realPayAmtTitleTv,
        @NonNull TitleBarView titleBaseView
    ) {
        this.rootView = rootView;
        this.bottomAmtll = bottomAmtll;
        this.bottomBtnLl = bottomBtnLl;
        this.cardListLl = cardListLl;
        this.cardRuleLl = cardRuleLl;
        this.giftPackRw = giftPackRw;
        this.noDataView = noDataView;
        this.payFl = payFl;
        this.payTypeView = payTypeView;
        this.priceEt = priceEt;
        this.realPayAmtTitleTv = realPayAmtTitleTv;
        this.titleBaseView = titleBaseView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBuyGiftPkgBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result: no parent is given, so the caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBuyGiftPkgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent is only used for layout params, and it must be
        // non-null when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.activity_vip_buy_gift_pkg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBuyGiftPkgBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        // id is reassigned before every lookup, so a break leaves it at the id that failed.
        missingId: {
            id = R.id.bottomAmtll;
            // Typed as a plain View because only the included layout's root is needed here; its
            // typed inner views come from the nested bind on the next step.
            View bottomAmtll = ViewBindings.findChildViewById(rootView, id);
            if (bottomAmtll == null) {
                break missingId;
            }
            // The nested bind runs right after this null check and before the remaining lookups,
            // so anything it throws surfaces before any later id of this layout is checked.
            LayoutBtnPayBinding binding_bottomAmtll = LayoutBtnPayBinding.bind(bottomAmtll);

            id = R.id.bottomBtnLl;
            FrameLayout bottomBtnLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLl == null) {
                break missingId;
            }

            id = R.id.cardListLl;
            LinearLayout cardListLl = ViewBindings.findChildViewById(rootView, id);
            if (cardListLl == null) {
                break missingId;
            }

            id = R.id.cardRuleLl;
            LinearLayout cardRuleLl = ViewBindings.findChildViewById(rootView, id);
            if (cardRuleLl == null) {
                break missingId;
            }

            id = R.id.giftPackRw;
            RecyclerView giftPackRw = ViewBindings.findChildViewById(rootView, id);
            if (giftPackRw == null) {
                break missingId;
            }

            id = R.id.noDataView;
            NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.payFl;
            RelativeLayout payFl = ViewBindings.findChildViewById(rootView, id);
            if (payFl == null) {
                break missingId;
            }

            id = R.id.payTypeView;
            PayTypeListView payTypeView = ViewBindings.findChildViewById(rootView, id);
            if (payTypeView == null) {
                break missingId;
            }

            id = R.id.priceEt;
            EditText priceEt = ViewBindings.findChildViewById(rootView, id);
            if (priceEt == null) {
                break missingId;
            }

            id = R.id.realPayAmtTitleTv;
            TextView realPayAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (realPayAmtTitleTv == null) {
                break missingId;
            }

            id = R.id.titleBaseView;
            TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
            if (titleBaseView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups passed; the second argument is the nested
            // binding, and the cast requires rootView to be a ConstraintLayout.
            return new ActivityVipBuyGiftPkgBinding((ConstraintLayout) rootView, binding_bottomAmtll,
                    bottomBtnLl, cardListLl, cardRuleLl, giftPackRw, noDataView, payFl, payTypeView,
                    priceEt, realPayAmtTitleTv, titleBaseView);
        }
        // Reports only the first absent id: if both bottomAmtll and priceEt are missing, the break
        // happens at bottomAmtll and only its name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
