/*
 * Binds the confirm-order layout to typed view fields, so callers reach its child views without
 * doing their own lookups. It exposes 24 public view fields: 23 are found by id and main is the
 * root itself. Either inflate overload inflates R.layout.activity_confirm_order and passes the
 * root to bind. bind checks each required id in turn and fails fast with the resource name of the
 * first one not found. bind can also be called on a view inflated elsewhere, but that view must be
 * a ConstraintLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleEditView;

public final class ActivityConfirmOrderBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as main.
     */
    private final ConstraintLayout rootView;

    public final EditText bottomLayout;

    public final TitleEditView changeAmtTe;

    public final Button clearPointBtn;

    public final Button confirmBtn;

    public final TitleEditView discountAmtTe;

    public final TextView discountInfoTv;

    public final TitleEditView discountTe;

    public final TitleEditView inAmtTe;

    /**
     * Not looked up by id: bind stores the root view itself here.
     */
    public final ConstraintLayout main;

    public final TitleEditView orderAmtTe;

    public final ImageView orderHelpIv;

    public final ConstraintLayout orderInfoLayout;

    public final TitleEditView payExt1Te;

    public final TitleEditView payExt2Te;

    public final LinearLayout payExtAmtLayout;

    public final CheckBox payExtCb;

    public final LinearLayout payExtCheckLayout;

    public final LinearLayout payTypeLayout;

    public final RecyclerView payTypeListView;

    public final TextView promptTv;

    public final TitleEditView remarkTe;

    public final TextView testAmt;

    public final RelativeLayout titleBaseView;

    public final TextView xsNetworkTv;

    /**
     * Private, so instances come only from bind, which has already checked that every view
     * argument is non-null.
     */
    private ActivityConfirmOrderBinding(ConstraintLayout rootView, EditText bottomLayout,
            TitleEditView changeAmtTe, Button clearPointBtn, Button confirmBtn,
            TitleEditView discountAmtTe, TextView discountInfoTv, TitleEditView discountTe,
            TitleEditView inAmtTe, ConstraintLayout main, TitleEditView orderAmtTe,
            ImageView orderHelpIv, ConstraintLayout orderInfoLayout, TitleEditView payExt1Te,
            TitleEditView payExt2Te, LinearLayout payExtAmtLayout, CheckBox payExtCb,
            LinearLayout payExtCheckLayout, LinearLayout payTypeLayout,
            RecyclerView payTypeListView, TextView promptTv, TitleEditView remarkTe,
            TextView testAmt, RelativeLayout titleBaseView, TextView xsNetworkTv) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.changeAmtTe = changeAmtTe;
        this.clearPointBtn = clearPointBtn;
        this.confirmBtn = confirmBtn;
        this.discountAmtTe = discountAmtTe;
        this.discountInfoTv = discountInfoTv;
        this.discountTe = discountTe;
        this.inAmtTe = inAmtTe;
        this.main = main;
        this.orderAmtTe = orderAmtTe;
        this.orderHelpIv = orderHelpIv;
        this.orderInfoLayout = orderInfoLayout;
        this.payExt1Te = payExt1Te;
        this.payExt2Te = payExt2Te;
        this.payExtAmtLayout = payExtAmtLayout;
        this.payExtCb = payExtCb;
        this.payExtCheckLayout = payExtCheckLayout;
        this.payTypeLayout = payTypeLayout;
        this.payTypeListView = payTypeListView;
        this.promptTv = promptTv;
        this.remarkTe = remarkTe;
        this.testAmt = testAmt;
        this.titleBaseView = titleBaseView;
        this.xsNetworkTv = xsNetworkTv;
    }

    /**
     * Returns the top-level ConstraintLayout of the inflated layout, the view to install as
     * content or add to a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout attributes are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params even when the view is not attached. When attachToParent is
     * true, parent must be non-null.
     */
    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand afterwards. Inflating with
        // attach true would return the parent instead of the inflated root, and bind needs the
        // root.
        View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves views in a fixed order, and the thrown message names the first missing id in that
     * order. Reordering the lookups changes which id is reported when several are missing.
     */
    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so the code after the labeled block knows which
        // lookup failed.
        int id;
        // Each failed lookup breaks out of this labeled block. A complete set of lookups returns
        // from inside it, so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.bottomLayout;
            EditText bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.changeAmtTe;
            TitleEditView changeAmtTe = rootView.findViewById(id);
            if (changeAmtTe == null) {
                break missingId;
            }

            id = R.id.clearPointBtn;
            Button clearPointBtn = rootView.findViewById(id);
            if (clearPointBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            Button confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.discountAmtTe;
            TitleEditView discountAmtTe = rootView.findViewById(id);
            if (discountAmtTe == null) {
                break missingId;
            }

            id = R.id.discountInfoTv;
            TextView discountInfoTv = rootView.findViewById(id);
            if (discountInfoTv == null) {
                break missingId;
            }

            id = R.id.discountTe;
            TitleEditView discountTe = rootView.findViewById(id);
            if (discountTe == null) {
                break missingId;
            }

            id = R.id.inAmtTe;
            TitleEditView inAmtTe = rootView.findViewById(id);
            if (inAmtTe == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout, before any later lookups run.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.orderAmtTe;
            TitleEditView orderAmtTe = rootView.findViewById(id);
            if (orderAmtTe == null) {
                break missingId;
            }

            id = R.id.orderHelpIv;
            ImageView orderHelpIv = rootView.findViewById(id);
            if (orderHelpIv == null) {
                break missingId;
            }

            id = R.id.orderInfoLayout;
            ConstraintLayout orderInfoLayout = rootView.findViewById(id);
            if (orderInfoLayout == null) {
                break missingId;
            }

            id = R.id.payExt1Te;
            TitleEditView payExt1Te = rootView.findViewById(id);
            if (payExt1Te == null) {
                break missingId;
            }

            id = R.id.payExt2Te;
            TitleEditView payExt2Te = rootView.findViewById(id);
            if (payExt2Te == null) {
                break missingId;
            }

            id = R.id.payExtAmtLayout;
            LinearLayout payExtAmtLayout = rootView.findViewById(id);
            if (payExtAmtLayout == null) {
                break missingId;
            }

            id = R.id.payExtCb;
            CheckBox payExtCb = rootView.findViewById(id);
            if (payExtCb == null) {
                break missingId;
            }

            id = R.id.payExtCheckLayout;
            LinearLayout payExtCheckLayout = rootView.findViewById(id);
            if (payExtCheckLayout == null) {
                break missingId;
            }

            id = R.id.payTypeLayout;
            LinearLayout payTypeLayout = rootView.findViewById(id);
            if (payTypeLayout == null) {
                break missingId;
            }

            id = R.id.payTypeListView;
            RecyclerView payTypeListView = rootView.findViewById(id);
            if (payTypeListView == null) {
                break missingId;
            }

            id = R.id.promptTv;
            TextView promptTv = rootView.findViewById(id);
            if (promptTv == null) {
                break missingId;
            }

            id = R.id.remarkTe;
            TitleEditView remarkTe = rootView.findViewById(id);
            if (remarkTe == null) {
                break missingId;
            }

            id = R.id.testAmt;
            TextView testAmt = rootView.findViewById(id);
            if (testAmt == null) {
                break missingId;
            }

            id = R.id.titleBaseView;
            RelativeLayout titleBaseView = rootView.findViewById(id);
            if (titleBaseView == null) {
                break missingId;
            }

            id = R.id.xsNetworkTv;
            TextView xsNetworkTv = rootView.findViewById(id);
            if (xsNetworkTv == null) {
                break missingId;
            }

            // Reached only when all 23 lookups found their view.
            return new ActivityConfirmOrderBinding((ConstraintLayout) rootView, bottomLayout,
                    changeAmtTe, clearPointBtn, confirmBtn, discountAmtTe, discountInfoTv,
                    discountTe, inAmtTe, main, orderAmtTe, orderHelpIv, orderInfoLayout, payExt1Te,
                    payExt2Te, payExtAmtLayout, payExtCb, payExtCheckLayout, payTypeLayout,
                    payTypeListView, promptTv, remarkTe, testAmt, titleBaseView, xsNetworkTv);
        }
        // getResourceName gives the full package:type/entry form, for example
        // com.talvatia.pay.saas:id/confirmBtn when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
