/*
 * Gives typed access to the views of the printer-creation layout, so callers can use each widget
 * without calling findViewById and casting it. The two inflate overloads build the layout from
 * R.layout.activity_create_net_back_printer and pass its root to bind. bind looks up each required
 * child view by id and stops at the first one it cannot find. When every lookup succeeds, bind
 * hands all the views to the private constructor, which stores them in final fields. After that
 * the instance does not change, and getRoot returns the same root view that bind received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityCreateNetBackPrinterBinding implements ViewBinding {

    @NonNull
    public final TextView backPrintCheckTitleTv;

    @NonNull
    public final TextView cutTitleTv;

    @NonNull
    public final TextView eTiketTitleTv;

    /**
     * A ConstraintLayout Group does not draw anything itself. Setting its visibility changes the
     * visibility of all the views it references in the layout, so callers can show or hide a
     * section with one call.
     */
    @NonNull
    public final Group extrePrintGp;

    @NonNull
    public final CheckBox extrePrintTicketCb;

    @NonNull
    public final TextView extrePrintTicketHintTv;

    @NonNull
    public final Group forceTakeOutPrinterGp;

    @NonNull
    public final CheckBox forceTakeOutSettingCb;

    @NonNull
    public final ImageView hintIv;

    /**
     * The field is typed as the app's TitleBarView, and bind finds it under the id
     * include_title_bar_layout, not under an id spelled like the field.
     */
    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final CheckBox jzdTicketsCb;

    @NonNull
    public final CheckBox keTicketsCb;

    @NonNull
    public final CheckBox oneBillOneCutCb;

    @NonNull
    public final CheckBox oneDishOneCutCb;

    @NonNull
    public final CheckBox oneFenOneCutCb;

    @NonNull
    public final CheckBox oneGroupOneCutCb;

    @NonNull
    public final CheckBox oneMakeOneCutCb;

    @NonNull
    public final TextView pagerWidthTItleTv;

    @NonNull
    public final TextView printerIPTitleTv;

    @NonNull
    public final EditText printerIdEt;

    @NonNull
    public final EditText printerNameEt;

    @NonNull
    public final TextView printerNameTitleTv;

    @NonNull
    public final TextView printerProducerTitleTv;

    @NonNull
    public final TextView printerProducterTv;

    @NonNull
    public final TextView printerUseToTitleTv;

    /**
     * Despite its suffix, this field is a Switch, not a CheckBox, and bind looks it up with that
     * type.
     */
    @NonNull
    public final Switch printerVoiceCb;

    @NonNull
    public final TextView printerVoiceTitleTv;

    /**
     * This is a TextView, not a Button, so a caller gets clicks by putting a listener on it like
     * on any other view.
     */
    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final CheckBox takeOutBackCb;

    @NonNull
    public final TextView takeoutSettingTitleTv;

    @NonNull
    public final CheckBox tangsiBackCb;

    @NonNull
    public final TextView tiketsTitleTv;

    @NonNull
    public final LinearLayout voicell;

    /**
     * The three width options are separate CheckBoxes. Nothing in this binding makes them
     * exclusive, so any one-of-three rule must be kept by the code that uses them.
     */
    @NonNull
    public final CheckBox width58mmCb;

    @NonNull
    public final CheckBox width76mmCb;

    @NonNull
    public final CheckBox width80mmCb;

    @NonNull
    public final CheckBox yjdTicketsCb;

    /**
     * The constructor is private and is called only at the end of bind. The arguments are
     * positional, so swapping two of the same type, such as two TextViews, would still compile but
     * would wire the wrong views to the fields.
     */
    private ActivityCreateNetBackPrinterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView backPrintCheckTitleTv, @NonNull TextView cutTitleTv,
            @NonNull TextView eTiketTitleTv, @NonNull Group extrePrintGp,
            @NonNull CheckBox extrePrintTicketCb, @NonNull TextView extrePrintTicketHintTv,
            @NonNull Group forceTakeOutPrinterGp, @NonNull CheckBox forceTakeOutSettingCb,
            @NonNull ImageView hintIv, @NonNull TitleBarView includeTitleBarLayout,
            @NonNull CheckBox jzdTicketsCb, @NonNull CheckBox keTicketsCb,
            @NonNull CheckBox oneBillOneCutCb, @NonNull CheckBox oneDishOneCutCb,
            @NonNull CheckBox oneFenOneCutCb, @NonNull CheckBox oneGroupOneCutCb,
            @NonNull CheckBox oneMakeOneCutCb, @NonNull TextView pagerWidthTItleTv,
            @NonNull TextView printerIPTitleTv, @NonNull EditText printerIdEt,
            @NonNull EditText printerNameEt, @NonNull TextView printerNameTitleTv,
            @NonNull TextView printerProducerTitleTv, @NonNull TextView printerProducterTv,
            @NonNull TextView printerUseToTitleTv, @NonNull Switch printerVoiceCb,
            @NonNull TextView printerVoiceTitleTv, @NonNull TextView submitBtn,
            @NonNull CheckBox takeOutBackCb, @NonNull TextView takeoutSettingTitleTv,
            @NonNull CheckBox tangsiBackCb, @NonNull TextView tiketsTitleTv,
            @NonNull LinearLayout voicell, @NonNull CheckBox width58mmCb,
            @NonNull CheckBox width76mmCb, @NonNull CheckBox width80mmCb,
            @NonNull CheckBox yjdTicketsCb) {
        // rootView is declared further down, but Java only needs a final field to be assigned once
        // in every constructor, wherever it is declared.
        this.rootView = rootView;
        this.backPrintCheckTitleTv = backPrintCheckTitleTv;
        this.cutTitleTv = cutTitleTv;
        this.eTiketTitleTv = eTiketTitleTv;
        this.extrePrintGp = extrePrintGp;
        this.extrePrintTicketCb = extrePrintTicketCb;
        this.extrePrintTicketHintTv = extrePrintTicketHintTv;
        this.forceTakeOutPrinterGp = forceTakeOutPrinterGp;
        this.forceTakeOutSettingCb = forceTakeOutSettingCb;
        this.hintIv = hintIv;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.jzdTicketsCb = jzdTicketsCb;
        this.keTicketsCb = keTicketsCb;
        this.oneBillOneCutCb = oneBillOneCutCb;
        this.oneDishOneCutCb = oneDishOneCutCb;
        this.oneFenOneCutCb = oneFenOneCutCb;
        this.oneGroupOneCutCb = oneGroupOneCutCb;
        this.oneMakeOneCutCb = oneMakeOneCutCb;
        this.pagerWidthTItleTv = pagerWidthTItleTv;
        this.printerIPTitleTv = printerIPTitleTv;
        this.printerIdEt = printerIdEt;
        this.printerNameEt = printerNameEt;
        this.printerNameTitleTv = printerNameTitleTv;
        this.printerProducerTitleTv = printerProducerTitleTv;
        this.printerProducterTv = printerProducterTv;
        this.printerUseToTitleTv = printerUseToTitleTv;
        this.printerVoiceCb = printerVoiceCb;
        this.printerVoiceTitleTv = printerVoiceTitleTv;
        this.submitBtn = submitBtn;
        this.takeOutBackCb = takeOutBackCb;
        this.takeoutSettingTitleTv = takeoutSettingTitleTv;
        this.tangsiBackCb = tangsiBackCb;
        this.tiketsTitleTv = tiketsTitleTv;
        this.voicell = voicell;
        this.width58mmCb = width58mmCb;
        this.width76mmCb = width76mmCb;
        this.width80mmCb = width80mmCb;
        this.yjdTicketsCb = yjdTicketsCb;
    }

    /**
     * Returns the root that bind cast to ConstraintLayout. The return type is narrower than the
     * View that ViewBinding declares, which Java allows as a covariant override.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Kept only so getRoot can return it. It has the ConstraintLayout type because bind casts the
     * root before calling the constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Passes a null parent and false, so the layout is inflated without a parent to resolve its
     * root layout parameters against and is not attached to anything.
     */
    @NonNull
    public static ActivityCreateNetBackPrinterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateNetBackPrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The call always passes false and attaches the view by hand below. With true,
        // LayoutInflater would return the parent instead of the inflated root, and bind would then
        // look for the views in the wrong tree.
        View root = inflater.inflate(R.layout.activity_create_net_back_printer, parent, false);
        // If attachToParent is true, parent must not be null, or addView fails with a
        // NullPointerException. If it is false, parent is only used for layout parameters and may
        // be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
     * rootView itself. A required id placed on the root element would therefore count as missing.
     */
    @NonNull
    public static ActivityCreateNetBackPrinterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is updated before each lookup, so when a break happens it still holds the id that
            // failed. For example, if the first lookup succeeds but the view for R.id.cutTitleTv
            // is absent, the break leaves id equal to R.id.cutTitleTv, and the exception names
            // that resource. Only the first missing view in this order is reported, and the
            // lookups after it do not run.
            id = R.id.backPrintCheckTitleTv;
            TextView backPrintCheckTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (backPrintCheckTitleTv == null) {
                break missingId;
            }

            id = R.id.cutTitleTv;
            TextView cutTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (cutTitleTv == null) {
                break missingId;
            }

            id = R.id.eTiketTitleTv;
            TextView eTiketTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (eTiketTitleTv == null) {
                break missingId;
            }

            id = R.id.extrePrintGp;
            // Group extends View, so the generic lookup can return it and assign it to this type
            // like any widget.
            Group extrePrintGp = ViewBindings.findChildViewById(rootView, id);
            if (extrePrintGp == null) {
                break missingId;
            }

            id = R.id.extrePrintTicketCb;
            CheckBox extrePrintTicketCb = ViewBindings.findChildViewById(rootView, id);
            if (extrePrintTicketCb == null) {
                break missingId;
            }

            id = R.id.extrePrintTicketHintTv;
            TextView extrePrintTicketHintTv = ViewBindings.findChildViewById(rootView, id);
            if (extrePrintTicketHintTv == null) {
                break missingId;
            }

            id = R.id.forceTakeOutPrinterGp;
            Group forceTakeOutPrinterGp = ViewBindings.findChildViewById(rootView, id);
            if (forceTakeOutPrinterGp == null) {
                break missingId;
            }

            id = R.id.forceTakeOutSettingCb;
            CheckBox forceTakeOutSettingCb = ViewBindings.findChildViewById(rootView, id);
            if (forceTakeOutSettingCb == null) {
                break missingId;
            }

            id = R.id.hintIv;
            ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
            if (hintIv == null) {
                break missingId;
            }

            // The lookup uses the include_title_bar_layout id, and the result is assigned straight
            // to TitleBarView. If the view under that id had another type, the assignment would
            // fail with a ClassCastException, not with the missing-view error.
            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.jzdTicketsCb;
            CheckBox jzdTicketsCb = ViewBindings.findChildViewById(rootView, id);
            if (jzdTicketsCb == null) {
                break missingId;
            }

            id = R.id.keTicketsCb;
            CheckBox keTicketsCb = ViewBindings.findChildViewById(rootView, id);
            if (keTicketsCb == null) {
                break missingId;
            }

            id = R.id.oneBillOneCutCb;
            CheckBox oneBillOneCutCb = ViewBindings.findChildViewById(rootView, id);
            if (oneBillOneCutCb == null) {
                break missingId;
            }

            id = R.id.oneDishOneCutCb;
            CheckBox oneDishOneCutCb = ViewBindings.findChildViewById(rootView, id);
            if (oneDishOneCutCb == null) {
                break missingId;
            }

            id = R.id.oneFenOneCutCb;
            CheckBox oneFenOneCutCb = ViewBindings.findChildViewById(rootView, id);
            if (oneFenOneCutCb == null) {
                break missingId;
            }

            id = R.id.oneGroupOneCutCb;
            CheckBox oneGroupOneCutCb = ViewBindings.findChildViewById(rootView, id);
            if (oneGroupOneCutCb == null) {
                break missingId;
            }

            id = R.id.oneMakeOneCutCb;
            CheckBox oneMakeOneCutCb = ViewBindings.findChildViewById(rootView, id);
            if (oneMakeOneCutCb == null) {
                break missingId;
            }

            id = R.id.pagerWidthTItleTv;
            TextView pagerWidthTItleTv = ViewBindings.findChildViewById(rootView, id);
            if (pagerWidthTItleTv == null) {
                break missingId;
            }

            id = R.id.printerIPTitleTv;
            TextView printerIPTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (printerIPTitleTv == null) {
                break missingId;
            }

            id = R.id.printerIdEt;
            EditText printerIdEt = ViewBindings.findChildViewById(rootView, id);
            if (printerIdEt == null) {
                break missingId;
            }

            id = R.id.printerNameEt;
            EditText printerNameEt = ViewBindings.findChildViewById(rootView, id);
            if (printerNameEt == null) {
                break missingId;
            }

            id = R.id.printerNameTitleTv;
            TextView printerNameTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (printerNameTitleTv == null) {
                break missingId;
            }

            id = R.id.printerProducerTitleTv;
            TextView printerProducerTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (printerProducerTitleTv == null) {
                break missingId;
            }

            id = R.id.printerProducterTv;
            TextView printerProducterTv = ViewBindings.findChildViewById(rootView, id);
            if (printerProducterTv == null) {
                break missingId;
            }

            id = R.id.printerUseToTitleTv;
            TextView printerUseToTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (printerUseToTitleTv == null) {
                break missingId;
            }

            id = R.id.printerVoiceCb;
            // The result is taken as a Switch, matching the field type. A CheckBox placed under
            // this id would fail on the cast, not on the null check.
            Switch printerVoiceCb = ViewBindings.findChildViewById(rootView, id);
            if (printerVoiceCb == null) {
                break missingId;
            }

            id = R.id.printerVoiceTitleTv;
            TextView printerVoiceTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (printerVoiceTitleTv == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.takeOutBackCb;
            CheckBox takeOutBackCb = ViewBindings.findChildViewById(rootView, id);
            if (takeOutBackCb == null) {
                break missingId;
            }

            id = R.id.takeoutSettingTitleTv;
            TextView takeoutSettingTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (takeoutSettingTitleTv == null) {
                break missingId;
            }

            id = R.id.tangsiBackCb;
            CheckBox tangsiBackCb = ViewBindings.findChildViewById(rootView, id);
            if (tangsiBackCb == null) {
                break missingId;
            }

            id = R.id.tiketsTitleTv;
            TextView tiketsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (tiketsTitleTv == null) {
                break missingId;
            }

            id = R.id.voicell;
            LinearLayout voicell = ViewBindings.findChildViewById(rootView, id);
            if (voicell == null) {
                break missingId;
            }

            id = R.id.width58mmCb;
            CheckBox width58mmCb = ViewBindings.findChildViewById(rootView, id);
            if (width58mmCb == null) {
                break missingId;
            }

            id = R.id.width76mmCb;
            CheckBox width76mmCb = ViewBindings.findChildViewById(rootView, id);
            if (width76mmCb == null) {
                break missingId;
            }

            id = R.id.width80mmCb;
            CheckBox width80mmCb = ViewBindings.findChildViewById(rootView, id);
            if (width80mmCb == null) {
                break missingId;
            }

            id = R.id.yjdTicketsCb;
            CheckBox yjdTicketsCb = ViewBindings.findChildViewById(rootView, id);
            if (yjdTicketsCb == null) {
                break missingId;
            }

            // This line is reached only when all the lookups have succeeded. The cast requires the
            // layout root to be a ConstraintLayout. If it is not, a ClassCastException is thrown
            // here, after all the child views have been found.
            return new ActivityCreateNetBackPrinterBinding((ConstraintLayout) rootView,
                    backPrintCheckTitleTv, cutTitleTv, eTiketTitleTv, extrePrintGp,
                    extrePrintTicketCb, extrePrintTicketHintTv, forceTakeOutPrinterGp,
                    forceTakeOutSettingCb, hintIv, includeTitleBarLayout, jzdTicketsCb, keTicketsCb,
                    oneBillOneCutCb, oneDishOneCutCb, oneFenOneCutCb, oneGroupOneCutCb, oneMakeOneCutCb,
                    pagerWidthTItleTv, printerIPTitleTv, printerIdEt, printerNameEt, printerNameTitleTv,
                    printerProducerTitleTv, printerProducterTv, printerUseToTitleTv, printerVoiceCb,
                    printerVoiceTitleTv, submitBtn, takeOutBackCb, takeoutSettingTitleTv, tangsiBackCb,
                    tiketsTitleTv, voicell, width58mmCb, width76mmCb, width80mmCb, yjdTicketsCb);
        }
        // The code reaches this point only through a break, with id holding the first missing
        // view. getResourceName turns that numeric id back into its full resource name, so the
        // message shows a readable name and not an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown, with the resource name added to a fixed prefix. A
        // caller can then tell which view the layout lacks without having to debug the lookup
        // order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
