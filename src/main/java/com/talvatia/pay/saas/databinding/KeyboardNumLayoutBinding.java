/*
 * Gives typed access to every view of the keyboard_num_layout layout, which has a ConstraintLayout
 * root. Under it are twelve digit TextViews from num0 through num9 plus num00 and numRight, clear
 * and confirm TextViews, a delIv ImageButton, two plain Views, and five Flow helpers. Both inflate
 * overloads build the tree and hand it to bind, which resolves all twenty-two children by id in a
 * fixed order. bind either returns a fully populated instance or throws naming the first missing
 * id. Fields are final and set once in the private constructor, so each instance stays tied to the
 * tree it was bound from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class KeyboardNumLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView clear;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final View conifrmEmpty1;

    @NonNull
    public final View conifrmEmpty2;

    @NonNull
    public final Flow contentView;

    @NonNull
    public final ImageButton delIv;

    @NonNull
    public final Flow flow1;

    @NonNull
    public final Flow flow2;

    @NonNull
    public final Flow flow3;

    @NonNull
    public final Flow flow4;

    @NonNull
    public final TextView num0;

    @NonNull
    public final TextView num00;

    @NonNull
    public final TextView num1;

    @NonNull
    public final TextView num2;

    @NonNull
    public final TextView num3;

    @NonNull
    public final TextView num4;

    @NonNull
    public final TextView num5;

    @NonNull
    public final TextView num6;

    @NonNull
    public final TextView num7;

    @NonNull
    public final TextView num8;

    @NonNull
    public final TextView num9;

    @NonNull
    public final TextView numRight;

    private KeyboardNumLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clear,
            @NonNull TextView confirm, @NonNull View conifrmEmpty1, @NonNull View conifrmEmpty2,
            @NonNull Flow contentView, @NonNull ImageButton delIv, @NonNull Flow flow1,
            @NonNull Flow flow2, @NonNull Flow flow3, @NonNull Flow flow4, @NonNull TextView num0,
            @NonNull TextView num00, @NonNull TextView num1, @NonNull TextView num2,
            @NonNull TextView num3, @NonNull TextView num4, @NonNull TextView num5,
            @NonNull TextView num6, @NonNull TextView num7, @NonNull TextView num8,
            @NonNull TextView num9, @NonNull TextView numRight) {
        this.rootView = rootView;
        this.clear = clear;
        this.confirm = confirm;
        this.conifrmEmpty1 = conifrmEmpty1;
        this.conifrmEmpty2 = conifrmEmpty2;
        this.contentView = contentView;
        this.delIv = delIv;
        this.flow1 = flow1;
        this.flow2 = flow2;
        this.flow3 = flow3;
        this.flow4 = flow4;
        this.num0 = num0;
        this.num00 = num00;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.num7 = num7;
        this.num8 = num8;
        this.num9 = num9;
        this.numRight = numRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only affects layout params and attaching happens
        // below. A true attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.keyboard_num_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardNumLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.clear;
            TextView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.conifrmEmpty1;
            // Typed as a plain View, so any view class under this id binds without a
            // ClassCastException. Only its absence triggers the break.
            View conifrmEmpty1 = ViewBindings.findChildViewById(rootView, id);
            if (conifrmEmpty1 == null) {
                break missingId;
            }

            id = R.id.conifrmEmpty2;
            View conifrmEmpty2 = ViewBindings.findChildViewById(rootView, id);
            if (conifrmEmpty2 == null) {
                break missingId;
            }

            id = R.id.contentView;
            // Flow is a ConstraintLayout helper, yet it is found like any other child. It must sit
            // under this id as a Flow, or the assignment throws ClassCastException.
            Flow contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.delIv;
            ImageButton delIv = ViewBindings.findChildViewById(rootView, id);
            if (delIv == null) {
                break missingId;
            }

            id = R.id.flow1;
            Flow flow1 = ViewBindings.findChildViewById(rootView, id);
            if (flow1 == null) {
                break missingId;
            }

            id = R.id.flow2;
            Flow flow2 = ViewBindings.findChildViewById(rootView, id);
            if (flow2 == null) {
                break missingId;
            }

            id = R.id.flow3;
            Flow flow3 = ViewBindings.findChildViewById(rootView, id);
            if (flow3 == null) {
                break missingId;
            }

            id = R.id.flow4;
            Flow flow4 = ViewBindings.findChildViewById(rootView, id);
            if (flow4 == null) {
                break missingId;
            }

            id = R.id.num0;
            // The digit keys are checked in the order num0, num00, then num1 through num9. If
            // num00 and num5 are both missing, the error names num00, since it is checked first.
            TextView num0 = ViewBindings.findChildViewById(rootView, id);
            if (num0 == null) {
                break missingId;
            }

            id = R.id.num00;
            TextView num00 = ViewBindings.findChildViewById(rootView, id);
            if (num00 == null) {
                break missingId;
            }

            id = R.id.num1;
            TextView num1 = ViewBindings.findChildViewById(rootView, id);
            if (num1 == null) {
                break missingId;
            }

            id = R.id.num2;
            TextView num2 = ViewBindings.findChildViewById(rootView, id);
            if (num2 == null) {
                break missingId;
            }

            id = R.id.num3;
            TextView num3 = ViewBindings.findChildViewById(rootView, id);
            if (num3 == null) {
                break missingId;
            }

            id = R.id.num4;
            TextView num4 = ViewBindings.findChildViewById(rootView, id);
            if (num4 == null) {
                break missingId;
            }

            id = R.id.num5;
            TextView num5 = ViewBindings.findChildViewById(rootView, id);
            if (num5 == null) {
                break missingId;
            }

            id = R.id.num6;
            TextView num6 = ViewBindings.findChildViewById(rootView, id);
            if (num6 == null) {
                break missingId;
            }

            id = R.id.num7;
            TextView num7 = ViewBindings.findChildViewById(rootView, id);
            if (num7 == null) {
                break missingId;
            }

            id = R.id.num8;
            TextView num8 = ViewBindings.findChildViewById(rootView, id);
            if (num8 == null) {
                break missingId;
            }

            id = R.id.num9;
            TextView num9 = ViewBindings.findChildViewById(rootView, id);
            if (num9 == null) {
                break missingId;
            }

            id = R.id.numRight;
            TextView numRight = ViewBindings.findChildViewById(rootView, id);
            if (numRight == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups succeed. The cast throws
            // ClassCastException if the top view is not a ConstraintLayout.
            return new KeyboardNumLayoutBinding((ConstraintLayout) rootView, clear, confirm,
                    conifrmEmpty1, conifrmEmpty2, contentView, delIv, flow1, flow2, flow3, flow4,
                    num0, num00, num1, num2, num3, num4, num5, num6, num7, num8, num9, numRight);
        }
        // id holds the id of the lookup that failed. For example, R.id.flow3 when every earlier
        // view was found, and getResourceName turns it into the full resource name shown in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
