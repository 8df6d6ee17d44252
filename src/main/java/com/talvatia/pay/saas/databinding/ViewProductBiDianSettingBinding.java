/*
 * Wraps the view_product_bi_dian_setting layout under a ConstraintLayout root, exposing an
 * EditText, a Switch, a constraint Group, a plain View and several TextViews as public fields.
 * inflate builds the tree and hands it to bind, which checks nine ids one after another. Only when
 * every lookup succeeds does bind construct the instance; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewProductBiDianSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
     * it references in the layout.
     */
    @NonNull
    public final Group expandViewGp;

    @NonNull
    public final EditText fenNumEt;

    @NonNull
    public final TextView hintTv;

    /**
     * A framework Switch, not the AppCompat or Material variant, so its styling and listener types
     * come from android.widget.
     */
    @NonNull
    public final Switch offonCp;

    @NonNull
    public final TextView selectTableTv;

    @NonNull
    public final TextView selectTlTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View titleView;

    @NonNull
    public final TextView unintTv;

    /**
     * Private; reached only through bind with every view already checked for null.
     */
    private ViewProductBiDianSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group expandViewGp, @NonNull EditText fenNumEt, @NonNull TextView hintTv,
            @NonNull Switch offonCp, @NonNull TextView selectTableTv, @NonNull TextView selectTlTv,
            @NonNull TextView titleTv, @NonNull View titleView, @NonNull TextView unintTv) {
        this.rootView = rootView;
        this.expandViewGp = expandViewGp;
        this.fenNumEt = fenNumEt;
        this.hintTv = hintTv;
        this.offonCp = offonCp;
        this.selectTableTv = selectTableTv;
        this.selectTlTv = selectTlTv;
        this.titleTv = titleTv;
        this.titleView = titleView;
        this.unintTv = unintTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductBiDianSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProductBiDianSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the layout's own ConstraintLayout; the optional parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.view_product_bi_dian_setting, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws a NullPointerException before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProductBiDianSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each check that fails breaks to the throw below, leaving id set to the view that was not
        // found.
        missingId: {
            // The first lookup checked, so a layout missing several views is reported by this id
            // before the others.
            id = R.id.expandViewGp;
            Group expandViewGp = ViewBindings.findChildViewById(rootView, id);
            if (expandViewGp == null) {
                break missingId;
            }

            id = R.id.fenNumEt;
            EditText fenNumEt = ViewBindings.findChildViewById(rootView, id);
            if (fenNumEt == null) {
                break missingId;
            }

            id = R.id.hintTv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.offonCp;
            // findChildViewById is generic, so the result is cast to the declared local type; a
            // view of another class under this id would throw ClassCastException on assignment.
            Switch offonCp = ViewBindings.findChildViewById(rootView, id);
            if (offonCp == null) {
                break missingId;
            }

            id = R.id.selectTableTv;
            TextView selectTableTv = ViewBindings.findChildViewById(rootView, id);
            if (selectTableTv == null) {
                break missingId;
            }

            id = R.id.selectTlTv;
            TextView selectTlTv = ViewBindings.findChildViewById(rootView, id);
            if (selectTlTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.titleView;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.unintTv;
            TextView unintTv = ViewBindings.findChildViewById(rootView, id);
            if (unintTv == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new ViewProductBiDianSettingBinding((ConstraintLayout) rootView, expandViewGp,
                    fenNumEt, hintTv, offonCp, selectTableTv, selectTlTv, titleTv, titleView,
                    unintTv);
        }
        // Maps the failing numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
