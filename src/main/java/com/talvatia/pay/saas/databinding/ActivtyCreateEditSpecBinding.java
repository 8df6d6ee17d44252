/*
 * Holds typed references to the views of the spec create-and-edit layout so callers reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass its root to bind,
 * which looks up each of thirty children by id in a fixed order; only when all are found does it
 * call the private constructor. The first missing id aborts with a NullPointerException naming
 * that id. All fields are final and set once, so a binding keeps pointing at the views it was
 * built from for its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivtyCreateEditSpecBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts the view it receives to
     * RelativeLayout, so the layout root must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is non-null once construction succeeds, because bind never builds a
     * binding while any lookup returned null.
     */
    @NonNull
    public final ImageView addSpecBtn;

    @NonNull
    public final RelativeLayout allCheckRl;

    @NonNull
    public final ImageView allSelectIv;

    @NonNull
    public final TextView allSelectTv;

    @NonNull
    public final TextView associatedBtn;

    @NonNull
    public final EditText bigSpecNameEt;

    @NonNull
    public final TextView bigSpecNameTv;

    @NonNull
    public final RelativeLayout bigSpecRl;

    @NonNull
    public final LinearLayout bottomLy;

    @NonNull
    public final Button completeBtn;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final TextView groundingTv;

    /**
     * One of four Switch fields; this class only stores the reference and never reads or changes
     * its checked state.
     */
    @NonNull
    public final Switch moreFenOnPriceSw;

    @NonNull
    public final TextView moreFenOnePriceTv;

    @NonNull
    public final Switch moreSelectSw;

    @NonNull
    public final TextView moreSelectTitleTv;

    @NonNull
    public final Switch mustSelectSw;

    @NonNull
    public final TextView mustSelectTitleTv;

    @NonNull
    public final TextView offShelfTv;

    @NonNull
    public final TextView repeatSelectHintTv;

    @NonNull
    public final Switch repeatSelectSw;

    @NonNull
    public final TextView repeatSelectTitleTv;

    @NonNull
    public final Button saveAndContinueBtn;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The binding attaches no adapter or layout manager, and a RecyclerView without a layout
     * manager shows no rows.
     */
    @NonNull
    public final RecyclerView smallSpecRw;

    @NonNull
    public final TextView smallSpecTitleTv;

    @NonNull
    public final EditText sortEt;

    @NonNull
    public final TextView sortTitleTv;

    @NonNull
    public final TextView specxingTv;

    @NonNull
    public final TitleBarView titleBaseView;

    /**
     * Private, so instances come only from bind after every view was checked. Parameters,
     * assignments, fields and the call in bind all list views in the same alphabetical order by
     * field name, so a new view needs an entry in each at the matching position.
     */
    private ActivtyCreateEditSpecBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addSpecBtn,
            @NonNull RelativeLayout allCheckRl, @NonNull ImageView allSelectIv, @NonNull TextView allSelectTv,
            @NonNull TextView associatedBtn, @NonNull EditText bigSpecNameEt, @NonNull TextView bigSpecNameTv,
            @NonNull RelativeLayout bigSpecRl, @NonNull LinearLayout bottomLy, @NonNull Button completeBtn,
            @NonNull ImageView deleteIv, @NonNull TextView groundingTv, @NonNull Switch moreFenOnPriceSw,
            @NonNull TextView moreFenOnePriceTv, @NonNull Switch moreSelectSw, @NonNull TextView moreSelectTitleTv,
            @NonNull Switch mustSelectSw, @NonNull TextView mustSelectTitleTv, @NonNull TextView offShelfTv,
            @NonNull TextView repeatSelectHintTv, @NonNull Switch repeatSelectSw,
            @NonNull TextView repeatSelectTitleTv, @NonNull Button saveAndContinueBtn,
            @NonNull NestedScrollView scrollView, @NonNull RecyclerView smallSpecRw,
            @NonNull TextView smallSpecTitleTv, @NonNull EditText sortEt, @NonNull TextView sortTitleTv,
            @NonNull TextView specxingTv, @NonNull TitleBarView titleBaseView) {
        // Each final field must be assigned exactly once here, so a field added without its
        // assignment is rejected.
        this.rootView = rootView;
        this.addSpecBtn = addSpecBtn;
        this.allCheckRl = allCheckRl;
        this.allSelectIv = allSelectIv;
        this.allSelectTv = allSelectTv;
        this.associatedBtn = associatedBtn;
        this.bigSpecNameEt = bigSpecNameEt;
        this.bigSpecNameTv = bigSpecNameTv;
        this.bigSpecRl = bigSpecRl;
        this.bottomLy = bottomLy;
        this.completeBtn = completeBtn;
        this.deleteIv = deleteIv;
        this.groundingTv = groundingTv;
        this.moreFenOnPriceSw = moreFenOnPriceSw;
        this.moreFenOnePriceTv = moreFenOnePriceTv;
        this.moreSelectSw = moreSelectSw;
        this.moreSelectTitleTv = moreSelectTitleTv;
        this.mustSelectSw = mustSelectSw;
        this.mustSelectTitleTv = mustSelectTitleTv;
        this.offShelfTv = offShelfTv;
        this.repeatSelectHintTv = repeatSelectHintTv;
        this.repeatSelectSw = repeatSelectSw;
        this.repeatSelectTitleTv = repeatSelectTitleTv;
        this.saveAndContinueBtn = saveAndContinueBtn;
        this.scrollView = scrollView;
        this.smallSpecRw = smallSpecRw;
        this.smallSpecTitleTv = smallSpecTitleTv;
        this.sortEt = sortEt;
        this.sortTitleTv = sortTitleTv;
        this.specxingTv = specxingTv;
        this.titleBaseView = titleBaseView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The view to hand to setContentView or add to a container; it is the same instance that
        // was passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivtyCreateEditSpecBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into LayoutParams until
        // it is later added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivtyCreateEditSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the root itself afterwards, so the parent still
        // supplies LayoutParams while attaching stays under this method's control. Parent must be
        // non-null when attachToParent is true, or addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.activty_create_edit_spec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does every lookup at once, so a layout missing any required id fails here rather
        // than when a field is first used.
        return bind(root);
    }

    @NonNull
    public static ActivtyCreateEditSpecBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block gives all thirty checks one exit: a break skips the constructor call
        // and falls through to the error code below, with id still holding the lookup that failed.
        missingId: {
            // id is assigned before each lookup, so it always names the view just searched; if
            // sort_et were absent, the block would break with id equal to R.id.sort_et and the
            // message would end in id/sort_et.
            id = R.id.addSpecBtn;
            // findChildViewById is generic, so the typed local sets the expected class; a view of
            // another class under this id throws ClassCastException instead of being reported
            // missing.
            ImageView addSpecBtn = ViewBindings.findChildViewById(rootView, id);
            if (addSpecBtn == null) {
                break missingId;
            }

            // Ids are matched exactly as spelled in the layout, snake_case or camelCase, while
            // fields are camelCase: all_check_rl binds to allCheckRl.
            id = R.id.all_check_rl;
            RelativeLayout allCheckRl = ViewBindings.findChildViewById(rootView, id);
            if (allCheckRl == null) {
                break missingId;
            }

            id = R.id.allSelectIv;
            ImageView allSelectIv = ViewBindings.findChildViewById(rootView, id);
            if (allSelectIv == null) {
                break missingId;
            }

            id = R.id.allSelectTv;
            TextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (allSelectTv == null) {
                break missingId;
            }

            id = R.id.associatedBtn;
            TextView associatedBtn = ViewBindings.findChildViewById(rootView, id);
            if (associatedBtn == null) {
                break missingId;
            }

            id = R.id.big_spec_name_et;
            EditText bigSpecNameEt = ViewBindings.findChildViewById(rootView, id);
            if (bigSpecNameEt == null) {
                break missingId;
            }

            id = R.id.big_spec_name_tv;
            TextView bigSpecNameTv = ViewBindings.findChildViewById(rootView, id);
            if (bigSpecNameTv == null) {
                break missingId;
            }

            id = R.id.bigSpecRl;
            RelativeLayout bigSpecRl = ViewBindings.findChildViewById(rootView, id);
            if (bigSpecRl == null) {
                break missingId;
            }

            id = R.id.bottomLy;
            LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
            if (bottomLy == null) {
                break missingId;
            }

            id = R.id.completeBtn;
            Button completeBtn = ViewBindings.findChildViewById(rootView, id);
            if (completeBtn == null) {
                break missingId;
            }

            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.groundingTv;
            TextView groundingTv = ViewBindings.findChildViewById(rootView, id);
            if (groundingTv == null) {
                break missingId;
            }

            // more_fen_on_price_sw and more_fen_one_price_tv are distinct ids, and each must exist
            // under exactly that spelling.
            id = R.id.more_fen_on_price_sw;
            Switch moreFenOnPriceSw = ViewBindings.findChildViewById(rootView, id);
            if (moreFenOnPriceSw == null) {
                break missingId;
            }

            id = R.id.more_fen_one_price_tv;
            TextView moreFenOnePriceTv = ViewBindings.findChildViewById(rootView, id);
            if (moreFenOnePriceTv == null) {
                break missingId;
            }

            id = R.id.more_select_sw;
            Switch moreSelectSw = ViewBindings.findChildViewById(rootView, id);
            if (moreSelectSw == null) {
                break missingId;
            }

            id = R.id.more_select_title_tv;
            TextView moreSelectTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (moreSelectTitleTv == null) {
                break missingId;
            }

            id = R.id.must_select_sw;
            Switch mustSelectSw = ViewBindings.findChildViewById(rootView, id);
            if (mustSelectSw == null) {
                break missingId;
            }

            id = R.id.must_select_title_tv;
            TextView mustSelectTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (mustSelectTitleTv == null) {
                break missingId;
            }

            id = R.id.offShelfTv;
            TextView offShelfTv = ViewBindings.findChildViewById(rootView, id);
            if (offShelfTv == null) {
                break missingId;
            }

            id = R.id.repeat_select_hint_tv;
            TextView repeatSelectHintTv = ViewBindings.findChildViewById(rootView, id);
            if (repeatSelectHintTv == null) {
                break missingId;
            }

            id = R.id.repeat_select_sw;
            Switch repeatSelectSw = ViewBindings.findChildViewById(rootView, id);
            if (repeatSelectSw == null) {
                break missingId;
            }

            id = R.id.repeat_select_title_tv;
            TextView repeatSelectTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (repeatSelectTitleTv == null) {
                break missingId;
            }

            id = R.id.saveAndContinueBtn;
            Button saveAndContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveAndContinueBtn == null) {
                break missingId;
            }

            // Lookups search the whole tree below rootView, so views nested inside this scroll
            // view are still found by id.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.small_spec_rw;
            RecyclerView smallSpecRw = ViewBindings.findChildViewById(rootView, id);
            if (smallSpecRw == null) {
                break missingId;
            }

            id = R.id.small_spec_title_tv;
            TextView smallSpecTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (smallSpecTitleTv == null) {
                break missingId;
            }

            id = R.id.sort_et;
            EditText sortEt = ViewBindings.findChildViewById(rootView, id);
            if (sortEt == null) {
                break missingId;
            }

            id = R.id.sort_title_tv;
            TextView sortTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (sortTitleTv == null) {
                break missingId;
            }

            id = R.id.specxingTv;
            TextView specxingTv = ViewBindings.findChildViewById(rootView, id);
            if (specxingTv == null) {
                break missingId;
            }

            // The last check; reaching the return below means all thirty lookups were non-null.
            id = R.id.titleBaseView;
            TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
            if (titleBaseView == null) {
                break missingId;
            }

            // Casts rootView to RelativeLayout, so a root of another class throws
            // ClassCastException even after every child was found.
            return new ActivtyCreateEditSpecBinding((RelativeLayout) rootView, addSpecBtn, allCheckRl, allSelectIv,
                    allSelectTv, associatedBtn, bigSpecNameEt, bigSpecNameTv, bigSpecRl, bottomLy, completeBtn,
                    deleteIv, groundingTv, moreFenOnPriceSw, moreFenOnePriceTv, moreSelectSw, moreSelectTitleTv,
                    mustSelectSw, mustSelectTitleTv, offShelfTv, repeatSelectHintTv, repeatSelectSw,
                    repeatSelectTitleTv, saveAndContinueBtn, scrollView, smallSpecRw, smallSpecTitleTv, sortEt,
                    sortTitleTv, specxingTv, titleBaseView);
        }
        // getResourceName gives the full package:type/entry form and throws
        // Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException so a missing view fails at binding time, before any
        // caller can read a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
