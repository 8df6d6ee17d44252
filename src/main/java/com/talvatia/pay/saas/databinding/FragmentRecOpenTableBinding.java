/*
 * Gathers the eighteen views of the fragment_rec_open_table layout, a FrameLayout root plus
 * seventeen children, into final fields so screen code can read and set them directly. Entry is
 * through either inflate overload, which inflates the layout and calls bind, or through bind on an
 * already inflated view. bind checks the children one by one in the order the fields are declared.
 * It stops at the first missing child and throws a NullPointerException with that ID's resource
 * name. Only when every lookup succeeds does it call the private constructor, so no field of a
 * returned instance is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 开台信息填写
 */
public final class FragmentRecOpenTableBinding implements ViewBinding {
    /**
     * bind casts its argument to FrameLayout, so the layout's root element must be that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only ImageView here. Every other child except selectTimeGw is a TextView, including
     * openTableBtn, which is typed as a TextView rather than a Button.
     */
    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView estimatedAmountTitleTv;

    @NonNull
    public final TextView estimatedAmountTv;

    @NonNull
    public final TextView guestCountTitleTv;

    @NonNull
    public final TextView inputGuestCountTv;

    @NonNull
    public final TextView inputOpenCashierTv;

    @NonNull
    public final TextView openCashierTitleTv;

    @NonNull
    public final TextView openTableBtn;

    @NonNull
    public final TextView priceTitleTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView selectRuleTitleTv;

    @NonNull
    public final TextView selectRuleTv;

    /**
     * This class sets no adapter or layout manager on this RecyclerView, so filling it is left to
     * the code that uses the binding.
     */
    @NonNull
    public final RecyclerView selectTimeGw;

    @NonNull
    public final TextView timeTitleTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView totalTimeTitleTv;

    @NonNull
    public final TextView totalTimeTv;

    /**
     * Takes the root and seventeen children in field order. It is private so that only bind, after
     * its null checks, can create an instance.
     */
    private FragmentRecOpenTableBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
            @NonNull TextView estimatedAmountTitleTv, @NonNull TextView estimatedAmountTv,
            @NonNull TextView guestCountTitleTv, @NonNull TextView inputGuestCountTv,
            @NonNull TextView inputOpenCashierTv, @NonNull TextView openCashierTitleTv,
            @NonNull TextView openTableBtn, @NonNull TextView priceTitleTv,
            @NonNull TextView priceTv, @NonNull TextView selectRuleTitleTv,
            @NonNull TextView selectRuleTv, @NonNull RecyclerView selectTimeGw,
            @NonNull TextView timeTitleTv, @NonNull TextView titleTv,
            @NonNull TextView totalTimeTitleTv, @NonNull TextView totalTimeTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.estimatedAmountTitleTv = estimatedAmountTitleTv;
        this.estimatedAmountTv = estimatedAmountTv;
        this.guestCountTitleTv = guestCountTitleTv;
        this.inputGuestCountTv = inputGuestCountTv;
        this.inputOpenCashierTv = inputOpenCashierTv;
        this.openCashierTitleTv = openCashierTitleTv;
        this.openTableBtn = openTableBtn;
        this.priceTitleTv = priceTitleTv;
        this.priceTv = priceTv;
        this.selectRuleTitleTv = selectRuleTitleTv;
        this.selectRuleTv = selectRuleTv;
        this.selectTimeGw = selectTimeGw;
        this.timeTitleTv = timeTitleTv;
        this.titleTv = titleTv;
        this.totalTimeTitleTv = totalTimeTitleTv;
        this.totalTimeTv = totalTimeTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller adds getRoot() to a container later
     * if needed.
     */
    @NonNull
    public static FragmentRecOpenTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecOpenTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than the parent,
        // because bind needs that root to find the children.
        View root = inflater.inflate(R.layout.fragment_rec_open_table, parent, false);
        // Requires a non-null parent when true, because addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecOpenTableBinding bind(@NonNull View rootView) {
        // Assigned right before each search. When a search returns null, the break leaves it
        // holding that ID, which the error message then reports. For example, if totalTimeTv is
        // the only child missing, sixteen lookups pass and the message names R.id.totalTimeTv.
        int id;
        // Exits early on the first null, so once one child is missing the later children are not
        // searched.
        missingId: {
            id = R.id.closeIv;
            // The cast expects an ImageView under this ID. Another view type throws
            // ClassCastException instead of the missing-ID error.
            ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.estimatedAmountTitleTv;
            TextView estimatedAmountTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (estimatedAmountTitleTv == null) {
                break missingId;
            }

            id = R.id.estimatedAmountTv;
            TextView estimatedAmountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (estimatedAmountTv == null) {
                break missingId;
            }

            id = R.id.guestCountTitleTv;
            TextView guestCountTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (guestCountTitleTv == null) {
                break missingId;
            }

            id = R.id.inputGuestCountTv;
            TextView inputGuestCountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (inputGuestCountTv == null) {
                break missingId;
            }

            id = R.id.inputOpenCashierTv;
            TextView inputOpenCashierTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (inputOpenCashierTv == null) {
                break missingId;
            }

            id = R.id.openCashierTitleTv;
            TextView openCashierTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (openCashierTitleTv == null) {
                break missingId;
            }

            id = R.id.openTableBtn;
            TextView openTableBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (openTableBtn == null) {
                break missingId;
            }

            id = R.id.priceTitleTv;
            TextView priceTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTitleTv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.selectRuleTitleTv;
            TextView selectRuleTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectRuleTitleTv == null) {
                break missingId;
            }

            id = R.id.selectRuleTv;
            TextView selectRuleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectRuleTv == null) {
                break missingId;
            }

            id = R.id.selectTimeGw;
            RecyclerView selectTimeGw = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (selectTimeGw == null) {
                break missingId;
            }

            id = R.id.timeTitleTv;
            TextView timeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeTitleTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.totalTimeTitleTv;
            TextView totalTimeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalTimeTitleTv == null) {
                break missingId;
            }

            id = R.id.totalTimeTv;
            TextView totalTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalTimeTv == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned views. The root is cast to
            // FrameLayout here.
            return new FragmentRecOpenTableBinding((FrameLayout) rootView, closeIv,
                    estimatedAmountTitleTv, estimatedAmountTv, guestCountTitleTv,
                    inputGuestCountTv, inputOpenCashierTv, openCashierTitleTv, openTableBtn,
                    priceTitleTv, priceTv, selectRuleTitleTv, selectRuleTv, selectTimeGw,
                    timeTitleTv, titleTv, totalTimeTitleTv, totalTimeTv);
        }
        // Runs only after a break. getResourceName turns the integer ID into a readable name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
