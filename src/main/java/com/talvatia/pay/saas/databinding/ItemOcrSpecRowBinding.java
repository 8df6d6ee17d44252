/*
 * Gives typed access to the five required children of the item_ocr_spec_row layout, whose root is
 * a LinearLayout. inflate creates the tree and bind checks it. bind either returns a binding with
 * all fields set or throws a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 规格行：规格名称、价格、会员价、单位
 */
public final class ItemOcrSpecRowBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout, narrowing the View declared by ViewBinding.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Set only by bind, from ids of the same names; never null in a constructed instance.
     */
    @NonNull public final ImageView specDeleteIv;
    @NonNull public final EditText specMemberPriceEt;
    @NonNull public final EditText specNameEt;
    @NonNull public final EditText specPriceEt;
    @NonNull public final TextView specUnitTv;

    private ItemOcrSpecRowBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView specDeleteIv,
                                 @NonNull EditText specMemberPriceEt,
                                 @NonNull EditText specNameEt,
                                 @NonNull EditText specPriceEt,
                                 @NonNull TextView specUnitTv) {
        this.rootView = rootView;
        this.specDeleteIv = specDeleteIv;
        this.specMemberPriceEt = specMemberPriceEt;
        this.specNameEt = specNameEt;
        this.specPriceEt = specPriceEt;
        this.specUnitTv = specUnitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ItemOcrSpecRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because the root is added to it before
     * binding.
     */
    @NonNull
    public static ItemOcrSpecRowBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params suited to parent
        // without adding it; the branch below handles attaching.
        View root = inflater.inflate(R.layout.item_ocr_spec_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOcrSpecRowBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // id is reassigned before every lookup, so after a break it still names the failed child
        // for the exception below.
        missingId: {
            // Lookups follow alphabetical field order: if specNameEt and specUnitTv are both
            // missing, only specNameEt is reported.
            id = R.id.specDeleteIv;
            ImageView specDeleteIv = ViewBindings.findChildViewById(rootView, id);
            if (specDeleteIv == null) {
                break missingId;
            }

            id = R.id.specMemberPriceEt;
            EditText specMemberPriceEt = ViewBindings.findChildViewById(rootView, id);
            if (specMemberPriceEt == null) {
                break missingId;
            }

            id = R.id.specNameEt;
            EditText specNameEt = ViewBindings.findChildViewById(rootView, id);
            if (specNameEt == null) {
                break missingId;
            }

            id = R.id.specPriceEt;
            EditText specPriceEt = ViewBindings.findChildViewById(rootView, id);
            if (specPriceEt == null) {
                break missingId;
            }

            id = R.id.specUnitTv;
            TextView specUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (specUnitTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException even when
            // every child was found.
            return new ItemOcrSpecRowBinding((LinearLayout) rootView, specDeleteIv, specMemberPriceEt,
                    specNameEt, specPriceEt, specUnitTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
