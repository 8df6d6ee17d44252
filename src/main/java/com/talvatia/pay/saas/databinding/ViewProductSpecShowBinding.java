/*
 * Wraps the view_product_spec_show layout, a LinearLayout root holding twenty required children:
 * RelativeLayout price rows, MyEditText inputs, a RecyclerView, LinearLayout containers and
 * TextViews. inflate builds the tree and passes it to bind, which looks up each id in the order
 * the fields are declared. bind builds the instance only when every lookup succeeds; the first
 * missing id ends the process with a NullPointerException that names it. Some ids are snake_case
 * resource names stored in camelCase fields, so the field name does not always match the id
 * spelling.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;

public final class ViewProductSpecShowBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the supplied root to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView editSpecTv;

    /**
     * Typed as the app's own MyEditText, so the view under this id must be that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final MyEditText linePriceET;

    /**
     * The layout's price rows are stored as RelativeLayout containers; the caller decides whether
     * they are shown.
     */
    @NonNull
    public final RelativeLayout linePriceLl;

    @NonNull
    public final TextView linePriceTv;

    @NonNull
    public final TextView lineUnitTv;

    @NonNull
    public final RelativeLayout memberPriceLl;

    @NonNull
    public final MyEditText priceET;

    @NonNull
    public final RelativeLayout priceLl;

    @NonNull
    public final TextView priceUnitTv;

    @NonNull
    public final TextView saleTx;

    @NonNull
    public final LinearLayout specGoodsLl;

    @NonNull
    public final LinearLayout specLl;

    @NonNull
    public final TextView specNameTv;

    @NonNull
    public final TextView specPriceTv;

    /**
     * Nothing in this binding sets an adapter or layout manager on the RecyclerView; the caller
     * supplies both.
     */
    @NonNull
    public final RecyclerView specRw;

    @NonNull
    public final TextView specTxtTv;

    @NonNull
    public final TextView specVipPointUnintTv;

    @NonNull
    public final TextView specVipPriceUnintTv;

    @NonNull
    public final MyEditText vipPointEt;

    @NonNull
    public final MyEditText vipPriceEt;

    /**
     * Private; bind is the sole caller and passes only views it has already found.
     */
    private ViewProductSpecShowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView editSpecTv, @NonNull MyEditText linePriceET,
            @NonNull RelativeLayout linePriceLl, @NonNull TextView linePriceTv,
            @NonNull TextView lineUnitTv, @NonNull RelativeLayout memberPriceLl,
            @NonNull MyEditText priceET, @NonNull RelativeLayout priceLl,
            @NonNull TextView priceUnitTv, @NonNull TextView saleTx,
            @NonNull LinearLayout specGoodsLl, @NonNull LinearLayout specLl,
            @NonNull TextView specNameTv, @NonNull TextView specPriceTv,
            @NonNull RecyclerView specRw, @NonNull TextView specTxtTv,
            @NonNull TextView specVipPointUnintTv, @NonNull TextView specVipPriceUnintTv,
            @NonNull MyEditText vipPointEt, @NonNull MyEditText vipPriceEt) {
        this.rootView = rootView;
        this.editSpecTv = editSpecTv;
        this.linePriceET = linePriceET;
        this.linePriceLl = linePriceLl;
        this.linePriceTv = linePriceTv;
        this.lineUnitTv = lineUnitTv;
        this.memberPriceLl = memberPriceLl;
        this.priceET = priceET;
        this.priceLl = priceLl;
        this.priceUnitTv = priceUnitTv;
        this.saleTx = saleTx;
        this.specGoodsLl = specGoodsLl;
        this.specLl = specLl;
        this.specNameTv = specNameTv;
        this.specPriceTv = specPriceTv;
        this.specRw = specRw;
        this.specTxtTv = specTxtTv;
        this.specVipPointUnintTv = specVipPointUnintTv;
        this.specVipPriceUnintTv = specVipPriceUnintTv;
        this.vipPointEt = vipPointEt;
        this.vipPriceEt = vipPriceEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductSpecShowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and without parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProductSpecShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so inflate returns the layout root itself; a non-null parent only
        // supplies its LayoutParams.
        View root = inflater.inflate(R.layout.view_product_spec_show, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProductSpecShowBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks past the return, and id keeps the value of the
        // lookup that failed.
        missingId: {
            // Lookups run in field order, so if editSpecTv and priceET are both absent, the error
            // names editSpecTv.
            id = R.id.editSpecTv;
            TextView editSpecTv = ViewBindings.findChildViewById(rootView, id);
            if (editSpecTv == null) {
                break missingId;
            }

            id = R.id.linePriceET;
            // The generic lookup result is cast to MyEditText on assignment, and throws
            // ClassCastException if the view under this id is a plain EditText.
            MyEditText linePriceET = ViewBindings.findChildViewById(rootView, id);
            if (linePriceET == null) {
                break missingId;
            }

            id = R.id.linePriceLl;
            RelativeLayout linePriceLl = ViewBindings.findChildViewById(rootView, id);
            if (linePriceLl == null) {
                break missingId;
            }

            id = R.id.linePriceTv;
            TextView linePriceTv = ViewBindings.findChildViewById(rootView, id);
            if (linePriceTv == null) {
                break missingId;
            }

            id = R.id.lineUnitTv;
            TextView lineUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (lineUnitTv == null) {
                break missingId;
            }

            id = R.id.memberPriceLl;
            RelativeLayout memberPriceLl = ViewBindings.findChildViewById(rootView, id);
            if (memberPriceLl == null) {
                break missingId;
            }

            id = R.id.priceET;
            MyEditText priceET = ViewBindings.findChildViewById(rootView, id);
            if (priceET == null) {
                break missingId;
            }

            id = R.id.priceLl;
            RelativeLayout priceLl = ViewBindings.findChildViewById(rootView, id);
            if (priceLl == null) {
                break missingId;
            }

            id = R.id.priceUnitTv;
            TextView priceUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (priceUnitTv == null) {
                break missingId;
            }

            id = R.id.saleTx;
            TextView saleTx = ViewBindings.findChildViewById(rootView, id);
            if (saleTx == null) {
                break missingId;
            }

            id = R.id.specGoodsLl;
            LinearLayout specGoodsLl = ViewBindings.findChildViewById(rootView, id);
            if (specGoodsLl == null) {
                break missingId;
            }

            id = R.id.specLl;
            LinearLayout specLl = ViewBindings.findChildViewById(rootView, id);
            if (specLl == null) {
                break missingId;
            }

            // The resource id is snake_case while the field is camelCase; renaming the id in the
            // layout means changing this reference as well.
            id = R.id.spec_name_tv;
            TextView specNameTv = ViewBindings.findChildViewById(rootView, id);
            if (specNameTv == null) {
                break missingId;
            }

            id = R.id.spec_price_tv;
            TextView specPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (specPriceTv == null) {
                break missingId;
            }

            id = R.id.specRw;
            RecyclerView specRw = ViewBindings.findChildViewById(rootView, id);
            if (specRw == null) {
                break missingId;
            }

            id = R.id.specTxtTv;
            TextView specTxtTv = ViewBindings.findChildViewById(rootView, id);
            if (specTxtTv == null) {
                break missingId;
            }

            // Another snake_case id stored in a camelCase field, with the "unint" spelling kept
            // unchanged from the resource name.
            id = R.id.spec_vip_point_unint_tv;
            TextView specVipPointUnintTv = ViewBindings.findChildViewById(rootView, id);
            if (specVipPointUnintTv == null) {
                break missingId;
            }

            id = R.id.spec_vip_price_unint_tv;
            TextView specVipPriceUnintTv = ViewBindings.findChildViewById(rootView, id);
            if (specVipPriceUnintTv == null) {
                break missingId;
            }

            // The vip_point_et and vip_price_et lookups below both use snake_case ids and are the
            // last two checks, so a missing vip_price_et is reported only if every earlier view
            // was found.
            id = R.id.vip_point_et;
            MyEditText vipPointEt = ViewBindings.findChildViewById(rootView, id);
            if (vipPointEt == null) {
                break missingId;
            }

            id = R.id.vip_price_et;
            MyEditText vipPriceEt = ViewBindings.findChildViewById(rootView, id);
            if (vipPriceEt == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned a view; the cast requires the root to
            // be a LinearLayout.
            return new ViewProductSpecShowBinding((LinearLayout) rootView, editSpecTv, linePriceET,
                    linePriceLl, linePriceTv, lineUnitTv, memberPriceLl, priceET, priceLl,
                    priceUnitTv, saleTx, specGoodsLl, specLl, specNameTv, specPriceTv, specRw,
                    specTxtTv, specVipPointUnintTv, specVipPriceUnintTv, vipPointEt, vipPriceEt);
        }
        // Converts the failing id into its resource name, so the message names the missing view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
