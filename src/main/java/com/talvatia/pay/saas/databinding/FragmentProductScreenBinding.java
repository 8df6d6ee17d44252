/*
 * Holds typed references to the views of the fragment_product_screen layout so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds each required child by id in a fixed order and then passes them all to the private
 * constructor, which stores them in final fields. A missing child stops bind with a
 * NullPointerException naming that id, so an instance only exists when every view was found.
 * getRoot returns the top ConstraintLayout for the caller to place on screen.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every field is final and set once in the constructor, and all of them are public except the
 * root, which is reached through getRoot.
 */
public final class FragmentProductScreenBinding implements ViewBinding {
    /**
     * This is the top of the inflated tree, and bind casts the passed view to ConstraintLayout, so
     * the layout's root element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cashierNotSellCb;

    @NonNull
    public final CheckBox cashierSellCb;

    @NonNull
    public final CheckBox duoGuigeCb;

    @NonNull
    public final CheckBox fixedPriceCb;

    @NonNull
    public final CheckBox hasAddFeedCb;

    @NonNull
    public final CheckBox hasBackPrintCb;

    @NonNull
    public final CheckBox hasShuXingSb;

    /**
     * This field is typed as a plain View rather than a TextView, so only View methods are
     * available on it without a cast.
     */
    @NonNull
    public final View hengTv;

    /**
     * The field is typed as the app's own TitleBarView, and its id in the layout is
     * include_title_bar_layout, which bind maps to this camel-case field.
     */
    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final CheckBox markPrintCb;

    /**
     * maxPriceEt and minPriceEt are the only editable fields here, and their content comes back
     * from getText as an Editable, not as a number.
     */
    @NonNull
    public final EditText maxPriceEt;

    @NonNull
    public final EditText minPriceEt;

    @NonNull
    public final CheckBox miniNotSellCb;

    @NonNull
    public final CheckBox miniSellCb;

    @NonNull
    public final CheckBox mustSelectCb;

    @NonNull
    public final CheckBox noShopCb;

    @NonNull
    public final CheckBox normalProductCb;

    @NonNull
    public final TextView priceTitleTv;

    @NonNull
    public final TextView reSetTv;

    @NonNull
    public final CheckBox sellOutCb;

    /**
     * This is one of four FlexboxLayout containers on the screen; the other three are
     * shuxingFlexLayout, sourceFlexLayout and typeFlexLayout.
     */
    @NonNull
    public final FlexboxLayout sellStatusFlexLayout;

    @NonNull
    public final TextView sellStatusTitleTv;

    @NonNull
    public final CheckBox shopSourceCb;

    @NonNull
    public final FlexboxLayout shuxingFlexLayout;

    @NonNull
    public final TextView shuxingTitleTv;

    @NonNull
    public final FlexboxLayout sourceFlexLayout;

    /**
     * A ConstraintLayout Group holds no views of its own. Setting its visibility applies that
     * visibility to every view whose id it references in the layout.
     */
    @NonNull
    public final Group sourceShowGp;

    @NonNull
    public final TextView sourceTitleTv;

    @NonNull
    public final TextView sumbitTv;

    @NonNull
    public final CheckBox timePirceCb;

    @NonNull
    public final FlexboxLayout typeFlexLayout;

    @NonNull
    public final TextView typeTitleTv;

    @NonNull
    public final CheckBox weigthProductCb;

    /**
     * The constructor is private, so instances come only from bind. It does no checks of its own
     * and relies on bind having found every argument non-null.
     */
    private FragmentProductScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cashierNotSellCb,
                                         @NonNull CheckBox cashierSellCb, @NonNull CheckBox duoGuigeCb,
                                         @NonNull CheckBox fixedPriceCb, @NonNull CheckBox hasAddFeedCb,
                                         @NonNull CheckBox hasBackPrintCb, @NonNull CheckBox hasShuXingSb,
                                         @NonNull View hengTv, @NonNull TitleBarView includeTitleBarLayout,
                                         @NonNull CheckBox markPrintCb, @NonNull EditText maxPriceEt,
                                         @NonNull EditText minPriceEt, @NonNull CheckBox miniNotSellCb,
                                         @NonNull CheckBox miniSellCb, @NonNull CheckBox mustSelectCb,
                                         @NonNull CheckBox noShopCb, @NonNull CheckBox normalProductCb,
                                         @NonNull TextView priceTitleTv, @NonNull TextView reSetTv,
                                         @NonNull CheckBox sellOutCb, @NonNull FlexboxLayout sellStatusFlexLayout,
                                         @NonNull TextView sellStatusTitleTv, @NonNull CheckBox shopSourceCb,
                                         @NonNull FlexboxLayout shuxingFlexLayout, @NonNull TextView shuxingTitleTv,
                                         @NonNull FlexboxLayout sourceFlexLayout, @NonNull Group sourceShowGp,
                                         @NonNull TextView sourceTitleTv, @NonNull TextView sumbitTv,
                                         @NonNull CheckBox timePirceCb, @NonNull FlexboxLayout typeFlexLayout,
                                         @NonNull TextView typeTitleTv, @NonNull CheckBox weigthProductCb) {
        this.rootView = rootView;
        this.cashierNotSellCb = cashierNotSellCb;
        this.cashierSellCb = cashierSellCb;
        this.duoGuigeCb = duoGuigeCb;
        this.fixedPriceCb = fixedPriceCb;
        this.hasAddFeedCb = hasAddFeedCb;
        this.hasBackPrintCb = hasBackPrintCb;
        this.hasShuXingSb = hasShuXingSb;
        this.hengTv = hengTv;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.markPrintCb = markPrintCb;
        this.maxPriceEt = maxPriceEt;
        this.minPriceEt = minPriceEt;
        this.miniNotSellCb = miniNotSellCb;
        this.miniSellCb = miniSellCb;
        this.mustSelectCb = mustSelectCb;
        this.noShopCb = noShopCb;
        this.normalProductCb = normalProductCb;
        this.priceTitleTv = priceTitleTv;
        this.reSetTv = reSetTv;
        this.sellOutCb = sellOutCb;
        this.sellStatusFlexLayout = sellStatusFlexLayout;
        this.sellStatusTitleTv = sellStatusTitleTv;
        this.shopSourceCb = shopSourceCb;
        this.shuxingFlexLayout = shuxingFlexLayout;
        this.shuxingTitleTv = shuxingTitleTv;
        this.sourceFlexLayout = sourceFlexLayout;
        this.sourceShowGp = sourceShowGp;
        this.sourceTitleTv = sourceTitleTv;
        this.sumbitTv = sumbitTv;
        this.timePirceCb = timePirceCb;
        this.typeFlexLayout = typeFlexLayout;
        this.typeTitleTv = typeTitleTv;
        this.weigthProductCb = weigthProductCb;
    }

    /**
     * This returns the same ConstraintLayout the constructor stored, so adding it to or removing
     * it from a parent moves the live tree that the public fields point into.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no parent to build LayoutParams from, so the layout_
     * attributes on the XML root are not applied.
     */
    @NonNull
    public static FragmentProductScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when the caller asked to attach. The parent is still used to
        // build matching LayoutParams, and attaching is done below, so root stays the layout's own
        // top view instead of the parent, which inflate returns when it attaches by itself.
        View root = inflater.inflate(R.layout.fragment_product_screen, parent, false);
        // If attachToParent is true and parent is null, addView is called on null and throws a
        // NullPointerException. Callers that pass a null parent must pass false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching and searches only below root, so the lookups see the same
        // tree whether or not it was added to parent.
        return bind(root);
    }

    /**
     * This works on any view that is already inflated, not only one from inflate, as long as it is
     * a ConstraintLayout holding all thirty-three required children with matching types.
     */
    @NonNull
    public static FragmentProductScreenBinding bind(@NonNull View rootView) {
        // Any missing child view aborts the lookup; id then holds the id that was not found.
        int id;
        // The labeled block gives every failure one exit. A break skips the return at its end and
        // lands on the throw after the block, so thirty-three lookups share one error path.
        missingId: {
            id = R.id.cashierNotSellCb;
            // findChildViewById searches the descendants of rootView. The result is cast to the
            // declared type on assignment, so a view with this id but of another class throws
            // ClassCastException here instead of yielding null.
            CheckBox cashierNotSellCb = ViewBindings.findChildViewById(rootView, id);
            if (cashierNotSellCb == null) {
                // For example, if cashierNotSellCb is absent, id still holds R.id.cashierNotSellCb
                // when the break happens. No later view is looked up, and that id is the one
                // reported.
                break missingId;
            }

            id = R.id.cashierSellCb;
            CheckBox cashierSellCb = ViewBindings.findChildViewById(rootView, id);
            if (cashierSellCb == null) {
                break missingId;
            }

            id = R.id.duoGuigeCb;
            CheckBox duoGuigeCb = ViewBindings.findChildViewById(rootView, id);
            if (duoGuigeCb == null) {
                break missingId;
            }

            id = R.id.fixedPriceCb;
            CheckBox fixedPriceCb = ViewBindings.findChildViewById(rootView, id);
            if (fixedPriceCb == null) {
                break missingId;
            }

            id = R.id.hasAddFeedCb;
            CheckBox hasAddFeedCb = ViewBindings.findChildViewById(rootView, id);
            if (hasAddFeedCb == null) {
                break missingId;
            }

            id = R.id.hasBackPrintCb;
            CheckBox hasBackPrintCb = ViewBindings.findChildViewById(rootView, id);
            if (hasBackPrintCb == null) {
                break missingId;
            }

            id = R.id.hasShuXingSb;
            CheckBox hasShuXingSb = ViewBindings.findChildViewById(rootView, id);
            if (hasShuXingSb == null) {
                break missingId;
            }

            id = R.id.hengTv;
            View hengTv = ViewBindings.findChildViewById(rootView, id);
            if (hengTv == null) {
                break missingId;
            }

            // The id used here is include_title_bar_layout, not the field name, so a renamed id in
            // the layout has to be renamed on this line too.
            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.markPrintCb;
            CheckBox markPrintCb = ViewBindings.findChildViewById(rootView, id);
            if (markPrintCb == null) {
                break missingId;
            }

            id = R.id.maxPriceEt;
            EditText maxPriceEt = ViewBindings.findChildViewById(rootView, id);
            if (maxPriceEt == null) {
                break missingId;
            }

            id = R.id.minPriceEt;
            EditText minPriceEt = ViewBindings.findChildViewById(rootView, id);
            if (minPriceEt == null) {
                break missingId;
            }

            id = R.id.miniNotSellCb;
            CheckBox miniNotSellCb = ViewBindings.findChildViewById(rootView, id);
            if (miniNotSellCb == null) {
                break missingId;
            }

            id = R.id.miniSellCb;
            CheckBox miniSellCb = ViewBindings.findChildViewById(rootView, id);
            if (miniSellCb == null) {
                break missingId;
            }

            id = R.id.mustSelectCb;
            CheckBox mustSelectCb = ViewBindings.findChildViewById(rootView, id);
            if (mustSelectCb == null) {
                break missingId;
            }

            id = R.id.noShopCb;
            CheckBox noShopCb = ViewBindings.findChildViewById(rootView, id);
            if (noShopCb == null) {
                break missingId;
            }

            id = R.id.normalProductCb;
            CheckBox normalProductCb = ViewBindings.findChildViewById(rootView, id);
            if (normalProductCb == null) {
                break missingId;
            }

            id = R.id.priceTitleTv;
            TextView priceTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTitleTv == null) {
                break missingId;
            }

            id = R.id.reSetTv;
            TextView reSetTv = ViewBindings.findChildViewById(rootView, id);
            if (reSetTv == null) {
                break missingId;
            }

            id = R.id.sellOutCb;
            CheckBox sellOutCb = ViewBindings.findChildViewById(rootView, id);
            if (sellOutCb == null) {
                break missingId;
            }

            id = R.id.sellStatusFlexLayout;
            FlexboxLayout sellStatusFlexLayout = ViewBindings.findChildViewById(rootView, id);
            if (sellStatusFlexLayout == null) {
                break missingId;
            }

            id = R.id.sellStatusTitleTv;
            TextView sellStatusTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (sellStatusTitleTv == null) {
                break missingId;
            }

            id = R.id.shopSourceCb;
            CheckBox shopSourceCb = ViewBindings.findChildViewById(rootView, id);
            if (shopSourceCb == null) {
                break missingId;
            }

            id = R.id.shuxingFlexLayout;
            FlexboxLayout shuxingFlexLayout = ViewBindings.findChildViewById(rootView, id);
            if (shuxingFlexLayout == null) {
                break missingId;
            }

            id = R.id.shuxingTitleTv;
            TextView shuxingTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (shuxingTitleTv == null) {
                break missingId;
            }

            id = R.id.sourceFlexLayout;
            FlexboxLayout sourceFlexLayout = ViewBindings.findChildViewById(rootView, id);
            if (sourceFlexLayout == null) {
                break missingId;
            }

            // The Group is looked up like any other child, since it is itself a View inside the
            // ConstraintLayout.
            id = R.id.sourceShowGp;
            Group sourceShowGp = ViewBindings.findChildViewById(rootView, id);
            if (sourceShowGp == null) {
                break missingId;
            }

            id = R.id.sourceTitleTv;
            TextView sourceTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (sourceTitleTv == null) {
                break missingId;
            }

            id = R.id.sumbitTv;
            TextView sumbitTv = ViewBindings.findChildViewById(rootView, id);
            if (sumbitTv == null) {
                break missingId;
            }

            id = R.id.timePirceCb;
            CheckBox timePirceCb = ViewBindings.findChildViewById(rootView, id);
            if (timePirceCb == null) {
                break missingId;
            }

            id = R.id.typeFlexLayout;
            FlexboxLayout typeFlexLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeFlexLayout == null) {
                break missingId;
            }

            id = R.id.typeTitleTv;
            TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTitleTv == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means every one of the
            // thirty-three ids resolved.
            id = R.id.weigthProductCb;
            CheckBox weigthProductCb = ViewBindings.findChildViewById(rootView, id);
            if (weigthProductCb == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all children are found. A root of
            // another type that still holds every child passes all the lookups and fails here with
            // ClassCastException.
            return new FragmentProductScreenBinding((ConstraintLayout) rootView, cashierNotSellCb,
                    cashierSellCb, duoGuigeCb, fixedPriceCb, hasAddFeedCb, hasBackPrintCb, hasShuXingSb,
                    hengTv, includeTitleBarLayout, markPrintCb, maxPriceEt, minPriceEt, miniNotSellCb,
                    miniSellCb, mustSelectCb, noShopCb, normalProductCb, priceTitleTv, reSetTv, sellOutCb,
                    sellStatusFlexLayout, sellStatusTitleTv, shopSourceCb, shuxingFlexLayout, shuxingTitleTv,
                    sourceFlexLayout, sourceShowGp, sourceTitleTv, sumbitTv, timePirceCb, typeFlexLayout,
                    typeTitleTv, weigthProductCb);
        }
        // getResourceName gives the full package:type/entry name, for example
        // com.talvatia.pay.saas:id/cashierSellCb when cashierSellCb was the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never gets a binding with an absent
        // view. When several views are missing, the lookup order decides which id is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
