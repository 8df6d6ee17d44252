/*
 * Binds the dialog_product_practice_custom layout, whose root is a LinearLayout rather than the
 * ConstraintLayout used by the sibling dialog bindings. inflate builds the tree and passes the
 * root to bind. bind looks up ten children by id in a fixed order and constructs the binding only
 * if all are present; otherwise it throws, naming the first missing id. The fields give callers
 * typed access to two ImageViews, a CheckBox, two EditTexts and several TextViews and layouts.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogProductPracticeCustomBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so the view passed in must be this layout's
     * top-level view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * addPriceIv and removePriceIv are plain ImageViews. No click listener is attached here, so
     * any add or remove behaviour has to be wired by the caller.
     */
    @NonNull
    public final ImageView addPriceIv;

    @NonNull
    public final LinearLayout btnLayout;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView confirmBtn;

    /**
     * A CheckBox keeps its own checked state; this binding neither reads nor sets it.
     */
    @NonNull
    public final CheckBox countPriceCb;

    @NonNull
    public final EditText nameEt;

    /**
     * priceEt returns raw text. Any parsing or range checking of the entered value has to happen
     * in the caller, since nothing here constrains it beyond what the layout XML sets.
     */
    @NonNull
    public final EditText priceEt;

    @NonNull
    public final TextView priceTagTv;

    @NonNull
    public final ImageView removePriceIv;

    @NonNull
    public final TextView titleTv;

    /**
     * The constructor is private; bind calls it only after all ten lookups have returned non-null
     * views.
     */
    private DialogProductPracticeCustomBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView addPriceIv, @NonNull LinearLayout btnLayout,
            @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
            @NonNull CheckBox countPriceCb, @NonNull EditText nameEt, @NonNull EditText priceEt,
            @NonNull TextView priceTagTv, @NonNull ImageView removePriceIv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.addPriceIv = addPriceIv;
        this.btnLayout = btnLayout;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.countPriceCb = countPriceCb;
        this.nameEt = nameEt;
        this.priceEt = priceEt;
        this.priceTagTv = priceTagTv;
        this.removePriceIv = removePriceIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProductPracticeCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductPracticeCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attach false so that it returns the layout root and not parent;
        // attachment is then done by addView below.
        View root = inflater.inflate(R.layout.dialog_product_practice_custom, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductPracticeCustomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A failed lookup breaks out past the return with id holding the id that failed. Because
        // addPriceIv is checked first, a layout missing both addPriceIv and titleTv reports
        // addPriceIv.
        missingId: {
            id = R.id.addPriceIv;
            ImageView addPriceIv = ViewBindings.findChildViewById(rootView, id);
            if (addPriceIv == null) {
                break missingId;
            }

            id = R.id.btnLayout;
            LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.countPriceCb;
            // If a view with this id exists but is not a CheckBox, the assignment throws
            // ClassCastException before the null check.
            CheckBox countPriceCb = ViewBindings.findChildViewById(rootView, id);
            if (countPriceCb == null) {
                break missingId;
            }

            id = R.id.nameEt;
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.priceEt;
            EditText priceEt = ViewBindings.findChildViewById(rootView, id);
            if (priceEt == null) {
                break missingId;
            }

            id = R.id.priceTagTv;
            TextView priceTagTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTagTv == null) {
                break missingId;
            }

            id = R.id.removePriceIv;
            ImageView removePriceIv = ViewBindings.findChildViewById(rootView, id);
            if (removePriceIv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogProductPracticeCustomBinding((LinearLayout) rootView, addPriceIv,
                    btnLayout, cancelBtn, confirmBtn, countPriceCb, nameEt, priceEt, priceTagTv,
                    removePriceIv, titleTv);
        }
        // Reached only through a break; the id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so no partly bound instance escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
