/*
 * Holds typed references to the views of the activity_vip_register layout, so callers need no
 * repeated findViewById calls. Both inflate methods create the layout and pass its root to bind.
 * Callers can also call bind directly on a root they inflated themselves. bind looks up each
 * required child by ID in a fixed order and calls the private constructor only once every lookup
 * has succeeded. If a lookup fails, no binding is created and a NullPointerException naming that
 * ID is thrown. The references are final, so one binding stays tied to one view tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityVipRegisterBinding implements ViewBinding {
    /**
     * Top of the inflated tree, handed out by getRoot; bind casts the root it is given to
     * RelativeLayout, so the layout's outermost element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and non-null because bind reaches the constructor only
     * after each lookup has returned a view. The binding sets no text, listeners or visibility on
     * any of these views; all behaviour is left to the code that holds it.
     */
    @NonNull
    public final TextView birdTipTv;

    @NonNull
    public final TextView birdayTextView;

    @NonNull
    public final ImageView boyIv;

    @NonNull
    public final LinearLayout boyLinearL;

    @NonNull
    public final TextView cancelTextview;

    @NonNull
    public final EditText cardNoEditText;

    @NonNull
    public final TextView cardNoTipTv;

    @NonNull
    public final TextView compwdTipTv;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final EditText cpwdEditText;

    @NonNull
    public final LinearLayout defineFieldLl;

    @NonNull
    public final EditText experienceEt;

    @NonNull
    public final TextView experienceTv;

    @NonNull
    public final ImageView girlIv;

    @NonNull
    public final LinearLayout girlLinearL;

    @NonNull
    public final RelativeLayout labelRl;

    @NonNull
    public final RelativeLayout levelLl;

    @NonNull
    public final TextView levelTitleTv;

    @NonNull
    public final TextView levelTv;

    @NonNull
    public final TextView markTitleTv;

    @NonNull
    public final TextView markTv;

    @NonNull
    public final EditText nameEditText;

    @NonNull
    public final TextView nameTipTv;

    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final TextView phoneTipTv;

    @NonNull
    public final RelativeLayout promoterRl;

    @NonNull
    public final TextView promoterTitleTv;

    @NonNull
    public final TextView promoterTv;

    @NonNull
    public final EditText pwdEditText;

    @NonNull
    public final TextView sexTipTv;

    @NonNull
    public final TextView subitTextView;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView titleCenterTv;

    @NonNull
    public final ImageView titleLeftIv;

    @NonNull
    public final TextView zfpwdTipTv;

    /**
     * Private so that instances come only from bind, which has already checked every reference.
     * The arguments follow the same order as the lookups in bind. Many of them share a type, such
     * as TextView, so swapping two would still compile; any change here must be mirrored in the
     * call at the end of bind.
     */
    private ActivityVipRegisterBinding(@NonNull RelativeLayout rootView, @NonNull TextView birdTipTv,
            @NonNull TextView birdayTextView, @NonNull ImageView boyIv, @NonNull LinearLayout boyLinearL,
            @NonNull TextView cancelTextview, @NonNull EditText cardNoEditText, @NonNull TextView cardNoTipTv,
            @NonNull TextView compwdTipTv, @NonNull LinearLayout contentLl, @NonNull EditText cpwdEditText,
            @NonNull LinearLayout defineFieldLl, @NonNull EditText experienceEt, @NonNull TextView experienceTv,
            @NonNull ImageView girlIv, @NonNull LinearLayout girlLinearL, @NonNull RelativeLayout labelRl,
            @NonNull RelativeLayout levelLl, @NonNull TextView levelTitleTv, @NonNull TextView levelTv,
            @NonNull TextView markTitleTv, @NonNull TextView markTv, @NonNull EditText nameEditText,
            @NonNull TextView nameTipTv, @NonNull EditText phoneEditText, @NonNull TextView phoneTipTv,
            @NonNull RelativeLayout promoterRl, @NonNull TextView promoterTitleTv, @NonNull TextView promoterTv,
            @NonNull EditText pwdEditText, @NonNull TextView sexTipTv, @NonNull TextView subitTextView,
            @NonNull RelativeLayout title, @NonNull TextView titleCenterTv, @NonNull ImageView titleLeftIv,
            @NonNull TextView zfpwdTipTv) {
        this.rootView = rootView;
        this.birdTipTv = birdTipTv;
        this.birdayTextView = birdayTextView;
        this.boyIv = boyIv;
        this.boyLinearL = boyLinearL;
        this.cancelTextview = cancelTextview;
        this.cardNoEditText = cardNoEditText;
        this.cardNoTipTv = cardNoTipTv;
        this.compwdTipTv = compwdTipTv;
        this.contentLl = contentLl;
        this.cpwdEditText = cpwdEditText;
        this.defineFieldLl = defineFieldLl;
        this.experienceEt = experienceEt;
        this.experienceTv = experienceTv;
        this.girlIv = girlIv;
        this.girlLinearL = girlLinearL;
        this.labelRl = labelRl;
        this.levelLl = levelLl;
        this.levelTitleTv = levelTitleTv;
        this.levelTv = levelTv;
        this.markTitleTv = markTitleTv;
        this.markTv = markTv;
        this.nameEditText = nameEditText;
        this.nameTipTv = nameTipTv;
        this.phoneEditText = phoneEditText;
        this.phoneTipTv = phoneTipTv;
        this.promoterRl = promoterRl;
        this.promoterTitleTv = promoterTitleTv;
        this.promoterTv = promoterTv;
        this.pwdEditText = pwdEditText;
        this.sexTipTv = sexTipTv;
        this.subitTextView = subitTextView;
        this.title = title;
        this.titleCenterTv = titleCenterTv;
        this.titleLeftIv = titleLeftIv;
        this.zfpwdTipTv = zfpwdTipTv;
    }

    /**
     * Returns the stored root, for example for setContentView; the return type is narrowed from
     * the View the interface declares to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere and layout parameters from a
     * container are not applied; the caller must place the root itself.
     */
    @NonNull
    public static ActivityVipRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Passing
        // parent still lets the root's layout attributes become parameters for that container, and
        // the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_vip_register, parent, false);
        // With attachToParent true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a view is missing the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityVipRegisterBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the ID of
        // the lookup that just failed, for use in the exception message.
        int id;
        // Each step sets id, looks up one view and breaks out on null. Because the checks run in
        // this order, only the first missing view is reported: if both labelRl and zfpwdTipTv are
        // absent, the message names labelRl.
        missingId: {
            id = R.id.birdTipTv;
            // findChildViewById returns null when no view under rootView has the ID. The result is
            // assigned to the declared type without a check, so a view of another class under this
            // ID gives a ClassCastException rather than the missing-ID message.
            TextView birdTipTv = ViewBindings.findChildViewById(rootView, id);
            if (birdTipTv == null) {
                break missingId;
            }

            id = R.id.birdayTextView;
            TextView birdayTextView = ViewBindings.findChildViewById(rootView, id);
            if (birdayTextView == null) {
                break missingId;
            }

            id = R.id.boyIv;
            ImageView boyIv = ViewBindings.findChildViewById(rootView, id);
            if (boyIv == null) {
                break missingId;
            }

            id = R.id.boyLinearL;
            LinearLayout boyLinearL = ViewBindings.findChildViewById(rootView, id);
            if (boyLinearL == null) {
                break missingId;
            }

            id = R.id.cancelTextview;
            TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
            if (cancelTextview == null) {
                break missingId;
            }

            id = R.id.cardNoEditText;
            EditText cardNoEditText = ViewBindings.findChildViewById(rootView, id);
            if (cardNoEditText == null) {
                break missingId;
            }

            id = R.id.cardNoTipTv;
            TextView cardNoTipTv = ViewBindings.findChildViewById(rootView, id);
            if (cardNoTipTv == null) {
                break missingId;
            }

            id = R.id.compwdTipTv;
            TextView compwdTipTv = ViewBindings.findChildViewById(rootView, id);
            if (compwdTipTv == null) {
                break missingId;
            }

            id = R.id.contentLl;
            LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.cpwdEditText;
            EditText cpwdEditText = ViewBindings.findChildViewById(rootView, id);
            if (cpwdEditText == null) {
                break missingId;
            }

            id = R.id.defineFieldLl;
            LinearLayout defineFieldLl = ViewBindings.findChildViewById(rootView, id);
            if (defineFieldLl == null) {
                break missingId;
            }

            id = R.id.experienceEt;
            EditText experienceEt = ViewBindings.findChildViewById(rootView, id);
            if (experienceEt == null) {
                break missingId;
            }

            id = R.id.experienceTv;
            TextView experienceTv = ViewBindings.findChildViewById(rootView, id);
            if (experienceTv == null) {
                break missingId;
            }

            id = R.id.girlIv;
            ImageView girlIv = ViewBindings.findChildViewById(rootView, id);
            if (girlIv == null) {
                break missingId;
            }

            id = R.id.girlLinearL;
            LinearLayout girlLinearL = ViewBindings.findChildViewById(rootView, id);
            if (girlLinearL == null) {
                break missingId;
            }

            id = R.id.labelRl;
            RelativeLayout labelRl = ViewBindings.findChildViewById(rootView, id);
            if (labelRl == null) {
                break missingId;
            }

            id = R.id.levelLl;
            RelativeLayout levelLl = ViewBindings.findChildViewById(rootView, id);
            if (levelLl == null) {
                break missingId;
            }

            id = R.id.levelTitleTv;
            TextView levelTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (levelTitleTv == null) {
                break missingId;
            }

            id = R.id.levelTv;
            TextView levelTv = ViewBindings.findChildViewById(rootView, id);
            if (levelTv == null) {
                break missingId;
            }

            id = R.id.markTitleTv;
            TextView markTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (markTitleTv == null) {
                break missingId;
            }

            id = R.id.markTv;
            TextView markTv = ViewBindings.findChildViewById(rootView, id);
            if (markTv == null) {
                break missingId;
            }

            id = R.id.nameEditText;
            EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.nameTipTv;
            TextView nameTipTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTipTv == null) {
                break missingId;
            }

            id = R.id.phoneEditText;
            EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.phoneTipTv;
            TextView phoneTipTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTipTv == null) {
                break missingId;
            }

            id = R.id.promoterRl;
            RelativeLayout promoterRl = ViewBindings.findChildViewById(rootView, id);
            if (promoterRl == null) {
                break missingId;
            }

            id = R.id.promoterTitleTv;
            TextView promoterTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (promoterTitleTv == null) {
                break missingId;
            }

            id = R.id.promoterTv;
            TextView promoterTv = ViewBindings.findChildViewById(rootView, id);
            if (promoterTv == null) {
                break missingId;
            }

            id = R.id.pwdEditText;
            EditText pwdEditText = ViewBindings.findChildViewById(rootView, id);
            if (pwdEditText == null) {
                break missingId;
            }

            id = R.id.sexTipTv;
            TextView sexTipTv = ViewBindings.findChildViewById(rootView, id);
            if (sexTipTv == null) {
                break missingId;
            }

            id = R.id.subitTextView;
            TextView subitTextView = ViewBindings.findChildViewById(rootView, id);
            if (subitTextView == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleCenterTv;
            TextView titleCenterTv = ViewBindings.findChildViewById(rootView, id);
            if (titleCenterTv == null) {
                break missingId;
            }

            id = R.id.titleLeftIv;
            ImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (titleLeftIv == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means all thirty-five child views
            // were found.
            id = R.id.zfpwdTipTv;
            TextView zfpwdTipTv = ViewBindings.findChildViewById(rootView, id);
            if (zfpwdTipTv == null) {
                break missingId;
            }

            // The cast assumes the caller passed this layout's RelativeLayout root; bind on a root
            // of another type fails here with a ClassCastException, after every lookup has passed.
            return new ActivityVipRegisterBinding((RelativeLayout) rootView, birdTipTv, birdayTextView, boyIv,
                    boyLinearL, cancelTextview, cardNoEditText, cardNoTipTv, compwdTipTv, contentLl, cpwdEditText,
                    defineFieldLl, experienceEt, experienceTv, girlIv, girlLinearL, labelRl, levelLl, levelTitleTv,
                    levelTv, markTitleTv, markTv, nameEditText, nameTipTv, phoneEditText, phoneTipTv, promoterRl,
                    promoterTitleTv, promoterTv, pwdEditText, sexTipTv, subitTextView, title, titleCenterTv,
                    titleLeftIv, zfpwdTipTv);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry form, so a missing birdTipTv shows up as a name ending in
        // id/birdTipTv. It throws Resources.NotFoundException if the ID has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of inflate and bind never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
