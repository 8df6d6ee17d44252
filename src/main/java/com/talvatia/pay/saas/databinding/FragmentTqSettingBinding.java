/*
 * Binds the fragment_tq_setting layout, resolving a LinearLayout, a Switch and a Button under a
 * ConstraintLayout root. bind checks the three ids in field order and stops at the first one
 * absent, throwing a NullPointerException with its name. Only a complete set reaches the private
 * constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentTqSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the id ll_open_by_cus; the other two fields use ids spelled exactly like their
     * names.
     */
    @NonNull
    public final LinearLayout llOpenByCus;

    /**
     * This is android.widget.Switch, the framework toggle. The binding only stores it; reading or
     * saving its checked state is left to the caller.
     */
    @NonNull
    public final Switch openByCusCb;

    @NonNull
    public final Button saveBtn;

    private FragmentTqSettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llOpenByCus,
            @NonNull Switch openByCusCb, @NonNull Button saveBtn) {
        this.rootView = rootView;
        this.llOpenByCus = llOpenByCus;
        this.openByCusCb = openByCusCb;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTqSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTqSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tq_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTqSettingBinding bind(@NonNull View rootView) {
        // On the first missing view, break out of the block with its id left in 'id'.
        int id;
        missingId: {
            // ll_open_by_cus is checked first, so if both it and openByCusCb are absent, the error
            // names ll_open_by_cus.
            id = R.id.ll_open_by_cus;
            LinearLayout llOpenByCus = ViewBindings.findChildViewById(rootView, id);
            if (llOpenByCus == null) {
                break missingId;
            }

            id = R.id.openByCusCb;
            Switch openByCusCb = ViewBindings.findChildViewById(rootView, id);
            if (openByCusCb == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            Button saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the three lookups, so a wrong root
            // type shows up only once all ids were found.
            return new FragmentTqSettingBinding((ConstraintLayout) rootView, llOpenByCus, openByCusCb, saveBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
