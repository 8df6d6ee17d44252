/*
 * Holds typed references to the views of the dialog_product_label_print_setting layout, so callers
 * can read and set them without doing their own id lookups. A caller either uses an inflate
 * overload, which builds the view tree and passes its root to bind, or calls bind directly on a
 * tree that is already inflated. bind looks up each required child by id in a fixed order and
 * calls the private constructor only after every lookup has succeeded, so a returned instance has
 * all fields set. If any lookup fails, bind throws instead of returning. No state is kept beyond
 * these final view references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 商品打印标签设置
 */
public final class DialogProductLabelPrintSettingBinding implements ViewBinding {
    /**
     * This is the root of the bound tree. bind casts the view it receives to ConstraintLayout, so
     * bind must be given the layout's top-level view and not one of its descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final EditText itemEditCount;

    /**
     * Unlike the count, level, remark and spec fields, item_edit_created and item_edit_unit are
     * typed as TextView. Callers get no EditText API for these two, even though the names match.
     */
    @NonNull
    public final TextView itemEditCreated;

    @NonNull
    public final EditText itemEditLevel;

    @NonNull
    public final EditText itemEditRemark;

    @NonNull
    public final EditText itemEditSpec;

    @NonNull
    public final TextView itemEditUnit;

    @NonNull
    public final TextView itemTitleCount;

    @NonNull
    public final TextView itemTitleCreated;

    @NonNull
    public final TextView itemTitleLevel;

    @NonNull
    public final TextView itemTitleRemark;

    @NonNull
    public final TextView itemTitleSpec;

    @NonNull
    public final TextView itemTitleUnit;

    /**
     * Each layout_* field is a ConstraintLayout Group. Changing a Group's visibility changes the
     * visibility of every view it references, so one call shows or hides that whole set instead of
     * each view separately.
     */
    @NonNull
    public final Group layoutCreated;

    @NonNull
    public final Group layoutLevel;

    @NonNull
    public final Group layoutRemark;

    @NonNull
    public final Group layoutSpec;

    @NonNull
    public final Group layoutUnit;

    @NonNull
    public final TextView titleTv;

    /**
     * The constructor is private, so only bind creates instances, and bind does so only after all
     * twenty lookups have returned non-null views.
     */
    private DialogProductLabelPrintSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelTv, @NonNull TextView confirmTv,
            @NonNull EditText itemEditCount, @NonNull TextView itemEditCreated,
            @NonNull EditText itemEditLevel, @NonNull EditText itemEditRemark,
            @NonNull EditText itemEditSpec, @NonNull TextView itemEditUnit,
            @NonNull TextView itemTitleCount, @NonNull TextView itemTitleCreated,
            @NonNull TextView itemTitleLevel, @NonNull TextView itemTitleRemark,
            @NonNull TextView itemTitleSpec, @NonNull TextView itemTitleUnit,
            @NonNull Group layoutCreated, @NonNull Group layoutLevel, @NonNull Group layoutRemark,
            @NonNull Group layoutSpec, @NonNull Group layoutUnit, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.itemEditCount = itemEditCount;
        this.itemEditCreated = itemEditCreated;
        this.itemEditLevel = itemEditLevel;
        this.itemEditRemark = itemEditRemark;
        this.itemEditSpec = itemEditSpec;
        this.itemEditUnit = itemEditUnit;
        this.itemTitleCount = itemTitleCount;
        this.itemTitleCreated = itemTitleCreated;
        this.itemTitleLevel = itemTitleLevel;
        this.itemTitleRemark = itemTitleRemark;
        this.itemTitleSpec = itemTitleSpec;
        this.itemTitleUnit = itemTitleUnit;
        this.layoutCreated = layoutCreated;
        this.layoutLevel = layoutLevel;
        this.layoutRemark = layoutRemark;
        this.layoutSpec = layoutSpec;
        this.layoutUnit = layoutUnit;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProductLabelPrintSettingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's top-level layout_* attributes get no
        // LayoutParams from a container until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductLabelPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the parent build LayoutParams for the
        // root, and inflate still returns the root itself. With attach true, inflate would return
        // parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_product_label_print_setting, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductLabelPrintSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // This is a labeled block. Any failed lookup breaks out past the return with id still
        // holding the id that failed. Lookups run in this fixed order, so if both confirmTv and
        // titleTv are missing, id equals R.id.confirmTv and that view is the one reported.
        missingId: {
            id = R.id.cancelTv;
            // findChildViewById searches beneath rootView and returns the declared type. A view
            // that has this id but an incompatible class fails with ClassCastException at this
            // assignment, before the null check runs.
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.item_edit_count;
            EditText itemEditCount = ViewBindings.findChildViewById(rootView, id);
            if (itemEditCount == null) {
                break missingId;
            }

            id = R.id.item_edit_created;
            TextView itemEditCreated = ViewBindings.findChildViewById(rootView, id);
            if (itemEditCreated == null) {
                break missingId;
            }

            id = R.id.item_edit_level;
            EditText itemEditLevel = ViewBindings.findChildViewById(rootView, id);
            if (itemEditLevel == null) {
                break missingId;
            }

            id = R.id.item_edit_remark;
            EditText itemEditRemark = ViewBindings.findChildViewById(rootView, id);
            if (itemEditRemark == null) {
                break missingId;
            }

            id = R.id.item_edit_spec;
            EditText itemEditSpec = ViewBindings.findChildViewById(rootView, id);
            if (itemEditSpec == null) {
                break missingId;
            }

            id = R.id.item_edit_unit;
            TextView itemEditUnit = ViewBindings.findChildViewById(rootView, id);
            if (itemEditUnit == null) {
                break missingId;
            }

            id = R.id.item_title_count;
            TextView itemTitleCount = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleCount == null) {
                break missingId;
            }

            id = R.id.item_title_created;
            TextView itemTitleCreated = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleCreated == null) {
                break missingId;
            }

            id = R.id.item_title_level;
            TextView itemTitleLevel = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleLevel == null) {
                break missingId;
            }

            id = R.id.item_title_remark;
            TextView itemTitleRemark = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleRemark == null) {
                break missingId;
            }

            id = R.id.item_title_spec;
            TextView itemTitleSpec = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleSpec == null) {
                break missingId;
            }

            id = R.id.item_title_unit;
            TextView itemTitleUnit = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleUnit == null) {
                break missingId;
            }

            id = R.id.layout_created;
            // Groups are found by id like any other view, so a Group missing from the layout is
            // reported just like a missing TextView.
            Group layoutCreated = ViewBindings.findChildViewById(rootView, id);
            if (layoutCreated == null) {
                break missingId;
            }

            id = R.id.layout_level;
            Group layoutLevel = ViewBindings.findChildViewById(rootView, id);
            if (layoutLevel == null) {
                break missingId;
            }

            id = R.id.layout_remark;
            Group layoutRemark = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemark == null) {
                break missingId;
            }

            id = R.id.layout_spec;
            Group layoutSpec = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpec == null) {
                break missingId;
            }

            id = R.id.layout_unit;
            Group layoutUnit = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnit == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout. A root of another class throws
            // ClassCastException here, even though every lookup above succeeded.
            return new DialogProductLabelPrintSettingBinding((ConstraintLayout) rootView, cancelTv,
                    confirmTv, itemEditCount, itemEditCreated, itemEditLevel, itemEditRemark,
                    itemEditSpec, itemEditUnit, itemTitleCount, itemTitleCreated, itemTitleLevel,
                    itemTitleRemark, itemTitleSpec, itemTitleUnit, layoutCreated, layoutLevel,
                    layoutRemark, layoutSpec, layoutUnit, titleTv);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers never get an instance with some fields
        // unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
