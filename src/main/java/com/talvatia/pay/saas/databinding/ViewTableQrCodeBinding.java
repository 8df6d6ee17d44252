/*
 * Binds the view_table_qr_code layout, whose ConstraintLayout root holds an ImageView, a plain
 * View and a TextView, into a holder of final fields. The inflate overloads build the tree and
 * call bind. bind finds barCodeIv, barcodeMaskView and tableNameTv by id, takes qrCodeCl from the
 * root without a lookup, and throws naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewTableQrCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView barCodeIv;

    /**
     * Typed as plain View, so bind accepts any view class carrying this id.
     */
    @NonNull
    public final View barcodeMaskView;

    /**
     * Same object as rootView, so getRoot() and this field are interchangeable, and changes made
     * through either show on both.
     */
    @NonNull
    public final ConstraintLayout qrCodeCl;

    @NonNull
    public final TextView tableNameTv;

    private ViewTableQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barCodeIv,
            @NonNull View barcodeMaskView, @NonNull ConstraintLayout qrCodeCl,
            @NonNull TextView tableNameTv) {
        this.rootView = rootView;
        this.barCodeIv = barCodeIv;
        this.barcodeMaskView = barcodeMaskView;
        this.qrCodeCl = qrCodeCl;
        this.tableNameTv = tableNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTableQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTableQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the inflated root is returned; the parent, if any, only shapes its
        // layout parameters until addView below.
        View root = inflater.inflate(R.layout.view_table_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTableQrCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.barCodeIv;
            ImageView barCodeIv = ViewBindings.findChildViewById(rootView, id);
            if (barCodeIv == null) {
                break missingId;
            }

            id = R.id.barcodeMaskView;
            View barcodeMaskView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeMaskView == null) {
                break missingId;
            }

            // The root layout itself serves as qrCodeCl
            ConstraintLayout qrCodeCl = (ConstraintLayout) rootView;

            id = R.id.tableNameTv;
            TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
            if (tableNameTv == null) {
                break missingId;
            }

            // The first and fourth arguments are the same cast root. Since qrCodeCl has no lookup,
            // it can never be the id named by the exception.
            return new ViewTableQrCodeBinding((ConstraintLayout) rootView, barCodeIv, barcodeMaskView,
                    qrCodeCl, tableNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
