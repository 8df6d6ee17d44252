/*
 * Holds typed references to the twenty child views of the view_small_spec_off_on layout, whose
 * root is a ConstraintLayout. The children mix Switches, RadioButtons, a RadioGroup, EditTexts,
 * TextViews, RelativeLayouts, a LinearLayout and one plain View. The inflate overloads create the
 * tree and pass its root to bind, which looks each child up by id in a fixed order, stops at the
 * first missing one and throws with its resource name. Only a fully resolved tree produces an
 * instance, and every field is final, so the references never change after binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewSmallSpecOffOnBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it already typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout bdianLl;

    @NonNull
    public final Switch bidianCb;

    @NonNull
    public final Switch feedingMoreChoicCb;

    @NonNull
    public final RelativeLayout feedingMoreSelectRl;

    @NonNull
    public final TextView feedingTitleTv;

    /**
     * Typed as plain View, so only View methods are available on it, and bind accepts any view
     * class found under that id.
     */
    @NonNull
    public final View hengTv;

    @NonNull
    public final LinearLayout inputLL;

    /**
     * Paired with minLimintEt; the holder only exposes both EditTexts and never reads or compares
     * their text.
     */
    @NonNull
    public final EditText maxLimintEt;

    @NonNull
    public final EditText minLimintEt;

    @NonNull
    public final Switch moreOnPriceCb;

    @NonNull
    public final RelativeLayout moreOnPriceRl;

    @NonNull
    public final TextView moreOnPriceTitleTv;

    @NonNull
    public final TextView moreSelectTv;

    @NonNull
    public final Switch mulChoicCb;

    @NonNull
    public final RadioButton numLimitCb;

    @NonNull
    public final RadioGroup numLimitRg;

    @NonNull
    public final RelativeLayout numLimitView;

    @NonNull
    public final RadioButton numNoLimitCb;

    @NonNull
    public final RelativeLayout supportMoreSelectLl;

    @NonNull
    public final TextView unintFenTv;

    /**
     * Arguments are positional and must line up with the call in bind. There are five
     * RelativeLayouts, four Switches, four TextViews, two EditTexts and two RadioButtons, so a
     * swap within one type compiles yet binds the wrong view to a field.
     */
    private ViewSmallSpecOffOnBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout bdianLl, @NonNull Switch bidianCb,
            @NonNull Switch feedingMoreChoicCb, @NonNull RelativeLayout feedingMoreSelectRl,
            @NonNull TextView feedingTitleTv, @NonNull View hengTv, @NonNull LinearLayout inputLL,
            @NonNull EditText maxLimintEt, @NonNull EditText minLimintEt,
            @NonNull Switch moreOnPriceCb, @NonNull RelativeLayout moreOnPriceRl,
            @NonNull TextView moreOnPriceTitleTv, @NonNull TextView moreSelectTv,
            @NonNull Switch mulChoicCb, @NonNull RadioButton numLimitCb,
            @NonNull RadioGroup numLimitRg, @NonNull RelativeLayout numLimitView,
            @NonNull RadioButton numNoLimitCb, @NonNull RelativeLayout supportMoreSelectLl,
            @NonNull TextView unintFenTv) {
        this.rootView = rootView;
        this.bdianLl = bdianLl;
        this.bidianCb = bidianCb;
        this.feedingMoreChoicCb = feedingMoreChoicCb;
        this.feedingMoreSelectRl = feedingMoreSelectRl;
        this.feedingTitleTv = feedingTitleTv;
        this.hengTv = hengTv;
        this.inputLL = inputLL;
        this.maxLimintEt = maxLimintEt;
        this.minLimintEt = minLimintEt;
        this.moreOnPriceCb = moreOnPriceCb;
        this.moreOnPriceRl = moreOnPriceRl;
        this.moreOnPriceTitleTv = moreOnPriceTitleTv;
        this.moreSelectTv = moreSelectTv;
        this.mulChoicCb = mulChoicCb;
        this.numLimitCb = numLimitCb;
        this.numLimitRg = numLimitRg;
        this.numLimitView = numLimitView;
        this.numNoLimitCb = numNoLimitCb;
        this.supportMoreSelectLl = supportMoreSelectLl;
        this.unintFenTv = unintFenTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSmallSpecOffOnBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached tree; the caller places getRoot() into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSmallSpecOffOnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attach is false, so the call returns the inflated root itself, and any attaching is done
        // below.
        View root = inflater.inflate(R.layout.view_small_spec_off_on, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSmallSpecOffOnBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the field order below, and id is set before each search. A break
        // therefore carries the id of the first absent view to the throw at the end, and later ids
        // are never searched.
        missingId: {
            id = R.id.bdianLl;
            // findChildViewById searches the root's descendants, not the root itself, so each id
            // here must belong to a view nested somewhere beneath the ConstraintLayout.
            RelativeLayout bdianLl = ViewBindings.findChildViewById(rootView, id);
            if (bdianLl == null) {
                break missingId;
            }

            id = R.id.bidianCb;
            // The result is cast to the declared type at assignment. A view under this id that is
            // not a Switch throws ClassCastException here rather than being treated as missing.
            Switch bidianCb = ViewBindings.findChildViewById(rootView, id);
            if (bidianCb == null) {
                break missingId;
            }

            id = R.id.feedingMoreChoicCb;
            Switch feedingMoreChoicCb = ViewBindings.findChildViewById(rootView, id);
            if (feedingMoreChoicCb == null) {
                break missingId;
            }

            id = R.id.feedingMoreSelectRl;
            RelativeLayout feedingMoreSelectRl = ViewBindings.findChildViewById(rootView, id);
            if (feedingMoreSelectRl == null) {
                break missingId;
            }

            id = R.id.feedingTitleTv;
            TextView feedingTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (feedingTitleTv == null) {
                break missingId;
            }

            id = R.id.hengTv;
            // Declared as View, so this lookup succeeds for any class of view carrying the id;
            // only its absence stops the bind.
            View hengTv = ViewBindings.findChildViewById(rootView, id);
            if (hengTv == null) {
                break missingId;
            }

            id = R.id.inputLL;
            LinearLayout inputLL = ViewBindings.findChildViewById(rootView, id);
            if (inputLL == null) {
                break missingId;
            }

            id = R.id.maxLimintEt;
            EditText maxLimintEt = ViewBindings.findChildViewById(rootView, id);
            if (maxLimintEt == null) {
                break missingId;
            }

            id = R.id.minLimintEt;
            EditText minLimintEt = ViewBindings.findChildViewById(rootView, id);
            if (minLimintEt == null) {
                break missingId;
            }

            id = R.id.moreOnPriceCb;
            Switch moreOnPriceCb = ViewBindings.findChildViewById(rootView, id);
            if (moreOnPriceCb == null) {
                break missingId;
            }

            id = R.id.moreOnPriceRl;
            RelativeLayout moreOnPriceRl = ViewBindings.findChildViewById(rootView, id);
            if (moreOnPriceRl == null) {
                break missingId;
            }

            id = R.id.moreOnPriceTitleTv;
            TextView moreOnPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (moreOnPriceTitleTv == null) {
                break missingId;
            }

            id = R.id.moreSelectTv;
            TextView moreSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (moreSelectTv == null) {
                break missingId;
            }

            id = R.id.mulChoicCb;
            Switch mulChoicCb = ViewBindings.findChildViewById(rootView, id);
            if (mulChoicCb == null) {
                break missingId;
            }

            id = R.id.numLimitCb;
            RadioButton numLimitCb = ViewBindings.findChildViewById(rootView, id);
            if (numLimitCb == null) {
                break missingId;
            }

            id = R.id.numLimitRg;
            RadioGroup numLimitRg = ViewBindings.findChildViewById(rootView, id);
            if (numLimitRg == null) {
                break missingId;
            }

            id = R.id.numLimitView;
            RelativeLayout numLimitView = ViewBindings.findChildViewById(rootView, id);
            if (numLimitView == null) {
                break missingId;
            }

            id = R.id.numNoLimitCb;
            RadioButton numNoLimitCb = ViewBindings.findChildViewById(rootView, id);
            if (numNoLimitCb == null) {
                break missingId;
            }

            id = R.id.supportMoreSelectLl;
            RelativeLayout supportMoreSelectLl = ViewBindings.findChildViewById(rootView, id);
            if (supportMoreSelectLl == null) {
                break missingId;
            }

            id = R.id.unintFenTv;
            TextView unintFenTv = ViewBindings.findChildViewById(rootView, id);
            if (unintFenTv == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null. The cast then requires the
            // root to be a ConstraintLayout, else ClassCastException.
            return new ViewSmallSpecOffOnBinding((ConstraintLayout) rootView, bdianLl, bidianCb,
                    feedingMoreChoicCb, feedingMoreSelectRl, feedingTitleTv, hengTv, inputLL,
                    maxLimintEt, minLimintEt, moreOnPriceCb, moreOnPriceRl, moreOnPriceTitleTv,
                    moreSelectTv, mulChoicCb, numLimitCb, numLimitRg, numLimitView, numNoLimitCb,
                    supportMoreSelectLl, unintFenTv);
        }
        // Example: if the first fourteen lookups succeed but numLimitCb is absent, id still holds
        // that view's id and the message carries its full resource name. numLimitRg through
        // unintFenTv are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
