/*
 * Gives typed access to the views of the fragment_home_data_setting layout: a ConstraintLayout
 * root with three RelativeLayouts, a RadioGroup, two Switches, four TextViews, two RadioButtons
 * and a TitleBarView. inflate creates the view tree and hands it to bind. bind resolves all
 * thirteen children by id in a fixed order, and only a full set reaches the private constructor.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentHomeDataSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout dataSimpleDisplayRl;

    /**
     * Typed as RadioGroup, while shiShouRb and ydRb are held as separate RadioButton fields; bind
     * looks each one up under rootView and never checks that the buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup dataTypeRb;

    /**
     * Typed as android.widget.Switch, the same as simpleSw, so the layout must put a Switch (or a
     * subclass) under this id or bind throws ClassCastException.
     */
    @NonNull
    public final Switch momCb;

    @NonNull
    public final RelativeLayout momRl;

    @NonNull
    public final TextView momTitleTv;

    @NonNull
    public final RelativeLayout runDataRl;

    @NonNull
    public final TextView runDataTitleTv;

    @NonNull
    public final RadioButton shiShouRb;

    @NonNull
    public final Switch simpleSw;

    @NonNull
    public final TextView stockContentTv;

    @NonNull
    public final TextView stockTitleTv;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final RadioButton ydRb;

    private FragmentHomeDataSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout dataSimpleDisplayRl, @NonNull RadioGroup dataTypeRb,
            @NonNull Switch momCb, @NonNull RelativeLayout momRl, @NonNull TextView momTitleTv,
            @NonNull RelativeLayout runDataRl, @NonNull TextView runDataTitleTv,
            @NonNull RadioButton shiShouRb, @NonNull Switch simpleSw,
            @NonNull TextView stockContentTv, @NonNull TextView stockTitleTv,
            @NonNull TitleBarView titleBar, @NonNull RadioButton ydRb) {
        // Private, so all thirteen fields are non-null whenever an instance exists.
        this.rootView = rootView;
        this.dataSimpleDisplayRl = dataSimpleDisplayRl;
        this.dataTypeRb = dataTypeRb;
        this.momCb = momCb;
        this.momRl = momRl;
        this.momTitleTv = momTitleTv;
        this.runDataRl = runDataRl;
        this.runDataTitleTv = runDataTitleTv;
        this.shiShouRb = shiShouRb;
        this.simpleSw = simpleSw;
        this.stockContentTv = stockContentTv;
        this.stockTitleTv = stockTitleTv;
        this.titleBar = titleBar;
        this.ydRb = ydRb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeDataSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned root is the inflated view; a non-null parent still
        // gives the root LayoutParams.
        View root = inflater.inflate(R.layout.fragment_home_data_setting, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. Adding happens before bind, so a failed bind leaves the view
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeDataSettingBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Checked in this order until the first miss. For example, if dataSimpleDisplayRl,
            // dataTypeRb and momCb are found but momRl is not, id is R.id.momRl at the break, and
            // the nine later ids are skipped.
            id = R.id.dataSimpleDisplayRl;
            RelativeLayout dataSimpleDisplayRl = ViewBindings.findChildViewById(rootView, id);
            if (dataSimpleDisplayRl == null) {
                break missingId;
            }

            id = R.id.dataTypeRb;
            // A view under this id that is not a RadioGroup fails here with ClassCastException
            // instead of the missing-view error, because of the generic return type.
            RadioGroup dataTypeRb = ViewBindings.findChildViewById(rootView, id);
            if (dataTypeRb == null) {
                break missingId;
            }

            id = R.id.momCb;
            Switch momCb = ViewBindings.findChildViewById(rootView, id);
            if (momCb == null) {
                break missingId;
            }

            id = R.id.momRl;
            RelativeLayout momRl = ViewBindings.findChildViewById(rootView, id);
            if (momRl == null) {
                break missingId;
            }

            id = R.id.momTitleTv;
            TextView momTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (momTitleTv == null) {
                break missingId;
            }

            id = R.id.runDataRl;
            RelativeLayout runDataRl = ViewBindings.findChildViewById(rootView, id);
            if (runDataRl == null) {
                break missingId;
            }

            id = R.id.runDataTitleTv;
            TextView runDataTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (runDataTitleTv == null) {
                break missingId;
            }

            id = R.id.shiShouRb;
            RadioButton shiShouRb = ViewBindings.findChildViewById(rootView, id);
            if (shiShouRb == null) {
                break missingId;
            }

            id = R.id.simpleSw;
            Switch simpleSw = ViewBindings.findChildViewById(rootView, id);
            if (simpleSw == null) {
                break missingId;
            }

            id = R.id.stockContentTv;
            TextView stockContentTv = ViewBindings.findChildViewById(rootView, id);
            if (stockContentTv == null) {
                break missingId;
            }

            id = R.id.stockTitleTv;
            TextView stockTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (stockTitleTv == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.ydRb;
            RadioButton ydRb = ViewBindings.findChildViewById(rootView, id);
            if (ydRb == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root type throws
            // ClassCastException even after all thirteen children were found.
            return new FragmentHomeDataSettingBinding((ConstraintLayout) rootView,
                    dataSimpleDisplayRl, dataTypeRb, momCb, momRl, momTitleTv, runDataRl,
                    runDataTitleTv, shiShouRb, simpleSw, stockContentTv, stockTitleTv, titleBar,
                    ydRb);
        }
        // getResourceName gives the full package:type/entry name of the id where the lookups
        // stopped, and throws Resources.NotFoundException if these resources do not define that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
