/*
 * Gives typed access to the item_ocr_product_card layout, a CardView root with ten required
 * children. Both inflate methods build the view tree and pass it to bind. bind is also the entry
 * point for a view inflated elsewhere. It either returns a binding with every field set or throws
 * a NullPointerException naming the first id it could not find. The final fields keep pointing at
 * those same views for the binding's whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.UploadPicView;

/**
 * 识别结果卡片：一条商品对应一个 UploadPicView。
 */
public final class ItemOcrProductCardBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a CardView rather than the plain View that
     * the ViewBinding interface declares.
     */
    @NonNull private final CardView rootView;

    /**
     * Each public field holds the child that bind found under the id of the same name, so none is
     * null once an instance exists.
     */
    @NonNull public final ImageView deleteIv;
    @NonNull public final TextView hintTv;
    @NonNull public final EditText memberPriceEt;
    @NonNull public final UploadPicView picContainer;
    @NonNull public final EditText priceEt;
    @NonNull public final EditText productNameEt;
    @NonNull public final LinearLayout singlePriceLy;
    @NonNull public final LinearLayout specHeaderLy;
    @NonNull public final LinearLayout specListContainer;
    @NonNull public final TextView unitTv;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     */
    private ItemOcrProductCardBinding(@NonNull CardView rootView,
                                     @NonNull ImageView deleteIv,
                                     @NonNull TextView hintTv,
                                     @NonNull EditText memberPriceEt,
                                     @NonNull UploadPicView picContainer,
                                     @NonNull EditText priceEt,
                                     @NonNull EditText productNameEt,
                                     @NonNull LinearLayout singlePriceLy,
                                     @NonNull LinearLayout specHeaderLy,
                                     @NonNull LinearLayout specListContainer,
                                     @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.deleteIv = deleteIv;
        this.hintTv = hintTv;
        this.memberPriceEt = memberPriceEt;
        this.picContainer = picContainer;
        this.priceEt = priceEt;
        this.productNameEt = productNameEt;
        this.singlePriceLy = singlePriceLy;
        this.specHeaderLy = specHeaderLy;
        this.specListContainer = specListContainer;
        this.unitTv = unitTv;
    }

    @Override
    @NonNull
    public CardView getRoot() { return rootView; }

    /**
     * Inflates with no parent, so the layout root's own layout_ attributes are not turned into
     * layout params and the view is returned detached.
     */
    @NonNull
    public static ItemOcrProductCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    @NonNull
    public static ItemOcrProductCardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here. Supplying parent still lets the inflater create
        // layout params of the parent's type, while the branch below decides separately whether
        // the view is added.
        View root = inflater.inflate(R.layout.item_ocr_product_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the CardView root of this layout; any other root type makes the cast in the
     * constructor call throw ClassCastException.
     */
    @NonNull
    public static ItemOcrProductCardBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // tried, so the lines after the block know which child was missing.
        missingId: {
            // Lookups run in alphabetical order of field name, which decides the reported id when
            // several are missing: with both hintTv and unitTv absent, the message names hintTv.
            id = R.id.deleteIv;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches.
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.hintTv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.memberPriceEt;
            EditText memberPriceEt = ViewBindings.findChildViewById(rootView, id);
            if (memberPriceEt == null) {
                break missingId;
            }

            id = R.id.picContainer;
            UploadPicView picContainer = ViewBindings.findChildViewById(rootView, id);
            if (picContainer == null) {
                break missingId;
            }

            id = R.id.priceEt;
            EditText priceEt = ViewBindings.findChildViewById(rootView, id);
            if (priceEt == null) {
                break missingId;
            }

            id = R.id.productNameEt;
            EditText productNameEt = ViewBindings.findChildViewById(rootView, id);
            if (productNameEt == null) {
                break missingId;
            }

            id = R.id.singlePriceLy;
            LinearLayout singlePriceLy = ViewBindings.findChildViewById(rootView, id);
            if (singlePriceLy == null) {
                break missingId;
            }

            id = R.id.specHeaderLy;
            LinearLayout specHeaderLy = ViewBindings.findChildViewById(rootView, id);
            if (specHeaderLy == null) {
                break missingId;
            }

            id = R.id.specListContainer;
            LinearLayout specListContainer = ViewBindings.findChildViewById(rootView, id);
            if (specListContainer == null) {
                break missingId;
            }

            id = R.id.unitTv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            return new ItemOcrProductCardBinding((CardView) rootView, deleteIv, hintTv,
                    memberPriceEt, picContainer, priceEt, productNameEt, singlePriceLy, specHeaderLy,
                    specListContainer, unitTv);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // unitTv is reported with a name ending in id/unitTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
