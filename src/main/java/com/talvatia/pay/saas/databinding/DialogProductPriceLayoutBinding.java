/*
 * Binds the dialog_product_price_layout layout, whose root is a FrameLayout. inflate builds the
 * tree and gives the root to bind, which looks up fourteen children by id in a fixed order and
 * builds the instance only when every one is found. Two of those children are TitleEditView
 * instances from the app's own views package, so this binding depends on that class as well as the
 * platform widgets. If any child is missing, bind throws with that view's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleEditView;

public final class DialogProductPriceLayoutBinding implements ViewBinding {
    /**
     * bind casts its argument to FrameLayout, so it must receive this layout's top-level view.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView amtUnitTv;

    /**
     * Here the cancel and confirm views are Button, whereas the sibling dialog bindings type them
     * as TextView. Because Button extends TextView, code written against TextView still accepts
     * these fields, but Button-typed code cannot take the others.
     */
    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button confirmBtn;

    /**
     * discountAmtTe and memberPriceTe are TitleEditView. bind requires the views with these ids to
     * be exactly that class or a subclass.
     */
    @NonNull
    public final TitleEditView discountAmtTe;

    @NonNull
    public final TextView discountInfoTv;

    /**
     * discountLayout, productInfoLayout and productPriceLayout are containers exposed alongside
     * other fields. Setting a container to GONE also hides any children it holds, whatever their
     * own visibility.
     */
    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final TextView discountPriceTv;

    @NonNull
    public final TitleEditView memberPriceTe;

    @NonNull
    public final TextView nameTv;

    /**
     * picIv is only a reference; no image is loaded by this binding.
     */
    @NonNull
    public final ImageView picIv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final RelativeLayout productInfoLayout;

    @NonNull
    public final TextView productNoTv;

    @NonNull
    public final RelativeLayout productPriceLayout;

    /**
     * The constructor is private; bind calls it only after all fourteen lookups have returned
     * non-null views.
     */
    private DialogProductPriceLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView amtUnitTv, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
            @NonNull TitleEditView discountAmtTe, @NonNull TextView discountInfoTv,
            @NonNull LinearLayout discountLayout, @NonNull TextView discountPriceTv,
            @NonNull TitleEditView memberPriceTe, @NonNull TextView nameTv,
            @NonNull ImageView picIv, @NonNull TextView priceTv,
            @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
            @NonNull RelativeLayout productPriceLayout) {
        this.rootView = rootView;
        this.amtUnitTv = amtUnitTv;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.discountAmtTe = discountAmtTe;
        this.discountInfoTv = discountInfoTv;
        this.discountLayout = discountLayout;
        this.discountPriceTv = discountPriceTv;
        this.memberPriceTe = memberPriceTe;
        this.nameTv = nameTv;
        this.picIv = picIv;
        this.priceTv = priceTv;
        this.productInfoLayout = productInfoLayout;
        this.productNoTv = productNoTv;
        this.productPriceLayout = productPriceLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes get no LayoutParams until it is added to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attach false so that it returns the root and not parent, since
        // bind searches from and casts the view it receives.
        View root = inflater.inflate(R.layout.dialog_product_price_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductPriceLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A failed lookup breaks out with id still holding the failing id. Example: if amtUnitTv
        // and cancelBtn are found but confirmBtn is missing, id equals R.id.confirmBtn, and the
        // eleven later lookups never run.
        missingId: {
            id = R.id.amtUnitTv;
            TextView amtUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (amtUnitTv == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.discountAmtTe;
            // The TitleEditView result is type-checked on assignment, so a view with this id of
            // another class throws ClassCastException instead of reaching the null check.
            TitleEditView discountAmtTe = ViewBindings.findChildViewById(rootView, id);
            if (discountAmtTe == null) {
                break missingId;
            }

            id = R.id.discountInfoTv;
            TextView discountInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (discountInfoTv == null) {
                break missingId;
            }

            id = R.id.discountLayout;
            LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.discountPriceTv;
            TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (discountPriceTv == null) {
                break missingId;
            }

            id = R.id.memberPriceTe;
            TitleEditView memberPriceTe = ViewBindings.findChildViewById(rootView, id);
            if (memberPriceTe == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.picIv;
            ImageView picIv = ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.productInfoLayout;
            RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (productInfoLayout == null) {
                break missingId;
            }

            id = R.id.productNoTv;
            TextView productNoTv = ViewBindings.findChildViewById(rootView, id);
            if (productNoTv == null) {
                break missingId;
            }

            id = R.id.productPriceLayout;
            RelativeLayout productPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (productPriceLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, even after
            // every lookup has passed.
            return new DialogProductPriceLayoutBinding((FrameLayout) rootView, amtUnitTv, cancelBtn,
                    confirmBtn, discountAmtTe, discountInfoTv, discountLayout, discountPriceTv,
                    memberPriceTe, nameTv, picIv, priceTv, productInfoLayout, productNoTv,
                    productPriceLayout);
        }
        // Reached only through a break. getResourceName converts the failing id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers never get an instance with some fields
        // unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
