/*
 * Binds the views of the activity_vip_buy_tm_card layout to typed, final fields. The two inflate
 * methods inflate the layout detached, attach it to the parent only when asked, and then call
 * bind, which callers can also use directly with an existing root view. bind checks nine ids in
 * field order, stops at the first absent one and throws a NullPointerException naming it.
 * Otherwise it casts the root to ConstraintLayout and stores every view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.PayTypeListView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipTimesCardListView;

public final class ActivityVipBuyTmCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomBtnLl;

    /**
     * The field and its id share the spelling cadrRuleRw, so any code referring to either must use
     * it exactly as written.
     */
    @NonNull
    public final RecyclerView cadrRuleRw;

    @NonNull
    public final LinearLayout cardListLl;

    @NonNull
    public final VipTimesCardListView cardListView;

    @NonNull
    public final LinearLayout cardRuleLl;

    /**
     * A FrameLayout here, while the gift package binding declares payFl as a RelativeLayout, so
     * the two fields are not interchangeable.
     */
    @NonNull
    public final FrameLayout payFl;

    @NonNull
    public final PayTypeListView payTypeView;

    @NonNull
    public final TextView ruleTitleTv;

    @NonNull
    public final TitleBarView titleBaseView;

    /**
     * Private, so bind is the only caller and passes views that have already passed their null
     * checks.
     */
    private ActivityVipBuyTmCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout bottomBtnLl,
        @NonNull RecyclerView cadrRuleRw,
        @NonNull LinearLayout cardListLl,
        @NonNull VipTimesCardListView cardListView,
        @NonNull LinearLayout cardRuleLl,
        @NonNull FrameLayout payFl,
        @NonNull PayTypeListView payTypeView,
        @NonNull TextView ruleTitleTv,
        @NonNull TitleBarView titleBaseView
    ) {
        this.rootView = rootView;
        this.bottomBtnLl = bottomBtnLl;
        this.cadrRuleRw = cadrRuleRw;
        this.cardListLl = cardListLl;
        this.cardListView = cardListView;
        this.cardRuleLl = cardRuleLl;
        this.payFl = payFl;
        this.payTypeView = payTypeView;
        this.ruleTitleTv = ruleTitleTv;
        this.titleBaseView = titleBaseView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBuyTmCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBuyTmCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand in the next step rather than by the inflater, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_vip_buy_tm_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBuyTmCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        // id is set before each lookup, so after a break it names the view that failed.
        missingId: {
            id = R.id.bottomBtnLl;
            FrameLayout bottomBtnLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLl == null) {
                break missingId;
            }

            // Lookups stop at the first failure: if both cardListView and ruleTitleTv are absent,
            // only cardListView is reported.
            id = R.id.cadrRuleRw;
            RecyclerView cadrRuleRw = ViewBindings.findChildViewById(rootView, id);
            if (cadrRuleRw == null) {
                break missingId;
            }

            id = R.id.cardListLl;
            LinearLayout cardListLl = ViewBindings.findChildViewById(rootView, id);
            if (cardListLl == null) {
                break missingId;
            }

            id = R.id.cardListView;
            VipTimesCardListView cardListView = ViewBindings.findChildViewById(rootView, id);
            if (cardListView == null) {
                break missingId;
            }

            id = R.id.cardRuleLl;
            LinearLayout cardRuleLl = ViewBindings.findChildViewById(rootView, id);
            if (cardRuleLl == null) {
                break missingId;
            }

            id = R.id.payFl;
            FrameLayout payFl = ViewBindings.findChildViewById(rootView, id);
            if (payFl == null) {
                break missingId;
            }

            id = R.id.payTypeView;
            PayTypeListView payTypeView = ViewBindings.findChildViewById(rootView, id);
            if (payTypeView == null) {
                break missingId;
            }

            id = R.id.ruleTitleTv;
            TextView ruleTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (ruleTitleTv == null) {
                break missingId;
            }

            id = R.id.titleBaseView;
            TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
            if (titleBaseView == null) {
                break missingId;
            }

            // Runs only when all nine views were found; the cast throws ClassCastException unless
            // rootView is a ConstraintLayout.
            return new ActivityVipBuyTmCardBinding((ConstraintLayout) rootView, bottomBtnLl,
                    cadrRuleRw, cardListLl, cardListView, cardRuleLl, payFl, payTypeView, ruleTitleTv,
                    titleBaseView);
        }
        // Turns the failing int id into its resource name so the exception message names the view
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
