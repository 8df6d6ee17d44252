/*
 * Gives typed access to the views of the fragment_generate_table_name layout: a ConstraintLayout
 * root holding eight TextViews, five EditTexts and four FrameLayouts. Both inflate overloads
 * create the view tree and pass it to bind. Callers that already have the view call bind directly.
 * bind looks up every required child by id in a fixed order and calls the private constructor only
 * when all seventeen are found, so every instance has every field set. The first id that cannot be
 * found ends bind with a NullPointerException naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentGenerateTableNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final EditText endFlagEt;

    @NonNull
    public final FrameLayout endNmDownTv;

    @NonNull
    public final TextView endNmTitleTv;

    @NonNull
    public final FrameLayout endNmUpTv;

    @NonNull
    public final EditText endNumEt;

    @NonNull
    public final TextView hzTitleTv;

    @NonNull
    public final EditText nameQzEt;

    @NonNull
    public final TextView notNumTitleTv;

    @NonNull
    public final EditText notSupportNumberEt;

    @NonNull
    public final TextView qzTqzTitleTv;

    @NonNull
    public final FrameLayout startNmDownTv;

    @NonNull
    public final TextView startNmTitleTv;

    @NonNull
    public final FrameLayout startNmUpTv;

    @NonNull
    public final EditText startNumEt;

    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final TextView titleTv;

    private FragmentGenerateTableNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelBtn, @NonNull EditText endFlagEt,
            @NonNull FrameLayout endNmDownTv, @NonNull TextView endNmTitleTv,
            @NonNull FrameLayout endNmUpTv, @NonNull EditText endNumEt,
            @NonNull TextView hzTitleTv, @NonNull EditText nameQzEt,
            @NonNull TextView notNumTitleTv, @NonNull EditText notSupportNumberEt,
            @NonNull TextView qzTqzTitleTv, @NonNull FrameLayout startNmDownTv,
            @NonNull TextView startNmTitleTv, @NonNull FrameLayout startNmUpTv,
            @NonNull EditText startNumEt, @NonNull TextView submitBtn,
            @NonNull TextView titleTv) {
        // Private, so instances come only from bind after every lookup has returned non-null;
        // values are stored as given with no further checks.
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.endFlagEt = endFlagEt;
        this.endNmDownTv = endNmDownTv;
        this.endNmTitleTv = endNmTitleTv;
        this.endNmUpTv = endNmUpTv;
        this.endNumEt = endNumEt;
        this.hzTitleTv = hzTitleTv;
        this.nameQzEt = nameQzEt;
        this.notNumTitleTv = notNumTitleTv;
        this.notSupportNumberEt = notSupportNumberEt;
        this.qzTqzTitleTv = qzTqzTitleTv;
        this.startNmDownTv = startNmDownTv;
        this.startNmTitleTv = startNmTitleTv;
        this.startNmUpTv = startNmUpTv;
        this.startNumEt = startNumEt;
        this.submitBtn = submitBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGenerateTableNameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build LayoutParams for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGenerateTableNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. Passing parent still
        // lets the inflater build LayoutParams for the root, and attaching by hand below makes the
        // result the inflated view rather than parent.
        View root = inflater.inflate(R.layout.fragment_generate_table_name, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; when it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is added, so a missing id throws while the view stays attached
        // to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentGenerateTableNameBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookups stop at the first miss. For example, if cancelBtn and endFlagEt are found
            // but end_nm_down_tv is not, id still holds R.id.end_nm_down_tv at the break, and the
            // ids after it are never checked.
            id = R.id.cancelBtn;
            // findChildViewById is generic, so a view with this id that is not a TextView throws
            // ClassCastException at this assignment and never reaches the null check.
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.endFlagEt;
            EditText endFlagEt = ViewBindings.findChildViewById(rootView, id);
            if (endFlagEt == null) {
                break missingId;
            }

            id = R.id.end_nm_down_tv;
            FrameLayout endNmDownTv = ViewBindings.findChildViewById(rootView, id);
            if (endNmDownTv == null) {
                break missingId;
            }

            id = R.id.end_nm_title_tv;
            TextView endNmTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (endNmTitleTv == null) {
                break missingId;
            }

            id = R.id.end_nm_up_tv;
            FrameLayout endNmUpTv = ViewBindings.findChildViewById(rootView, id);
            if (endNmUpTv == null) {
                break missingId;
            }

            id = R.id.endNumEt;
            EditText endNumEt = ViewBindings.findChildViewById(rootView, id);
            if (endNumEt == null) {
                break missingId;
            }

            id = R.id.hz_title_tv;
            TextView hzTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (hzTitleTv == null) {
                break missingId;
            }

            id = R.id.name_qz_et;
            EditText nameQzEt = ViewBindings.findChildViewById(rootView, id);
            if (nameQzEt == null) {
                break missingId;
            }

            id = R.id.notNumTitleTv;
            TextView notNumTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (notNumTitleTv == null) {
                break missingId;
            }

            id = R.id.notSupportNumberEt;
            EditText notSupportNumberEt = ViewBindings.findChildViewById(rootView, id);
            if (notSupportNumberEt == null) {
                break missingId;
            }

            id = R.id.qz_tqz_title_tv;
            TextView qzTqzTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (qzTqzTitleTv == null) {
                break missingId;
            }

            id = R.id.start_nm_down_tv;
            FrameLayout startNmDownTv = ViewBindings.findChildViewById(rootView, id);
            if (startNmDownTv == null) {
                break missingId;
            }

            id = R.id.start_nm_title_tv;
            TextView startNmTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (startNmTitleTv == null) {
                break missingId;
            }

            id = R.id.start_nm_up_tv;
            FrameLayout startNmUpTv = ViewBindings.findChildViewById(rootView, id);
            if (startNmUpTv == null) {
                break missingId;
            }

            id = R.id.startNumEt;
            EditText startNumEt = ViewBindings.findChildViewById(rootView, id);
            if (startNumEt == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout, and that check comes only after every lookup
            // has run.
            return new FragmentGenerateTableNameBinding((ConstraintLayout) rootView, cancelBtn,
                    endFlagEt, endNmDownTv, endNmTitleTv, endNmUpTv, endNumEt, hzTitleTv, nameQzEt,
                    notNumTitleTv, notSupportNumberEt, qzTqzTitleTv, startNmDownTv, startNmTitleTv,
                    startNmUpTv, startNumEt, submitBtn, titleTv);
        }
        // getResourceName returns the full name in package:type/entry form, such as one ending in
        // id/end_nm_down_tv in the case above. It throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException reports a layout that lacks a required view; nothing here
        // dereferences null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
