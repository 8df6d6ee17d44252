/*
 * Inflates or wraps the activity_create_new_shop layout and exposes each required child view of
 * the shop form as a typed final field, so callers reach these controls without repeated lookups.
 * Instances come only from the static methods. Both inflate overloads end in bind, which looks up
 * every view id in a fixed order. It then either passes all the found views to the private
 * constructor or throws, naming the first id it could not find. After construction the object
 * holds only these references and the root, which getRoot returns.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.SelectMoreTimesView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.UploadPicView;

/**
 * The binding only collects references and registers no listeners or adapters. Its fields are
 * final and set once, so if a view is removed or replaced after bind, the field still points at
 * the old object.
 */
public final class ActivityCreateNewShopBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot. Its type is RelativeLayout because bind casts the
     * passed root view to that class before constructing.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the first id bind checks, so a layout lacking it fails before any other lookup is
     * attempted.
     */
    @NonNull
    public final TextView amtFormatTitleTv;

    @NonNull
    public final TextView amtFormatTv;

    /**
     * The cashier row is bound twice: once as its RelativeLayout container and once as the title
     * and value TextViews below. A caller can therefore change the whole row through this field
     * and the texts through the other two.
     */
    @NonNull
    public final RelativeLayout cashierSnRl;

    @NonNull
    public final TextView cashierSnTitleTv;

    @NonNull
    public final TextView cashierSnTv;

    @NonNull
    public final TextView countryTitleTv;

    @NonNull
    public final TextView countryTv;

    @NonNull
    public final TextView currencyPositionTitleTv;

    @NonNull
    public final TextView currencyPositionTv;

    /**
     * Same container-plus-two-TextViews arrangement as the cashier row, for the def device row.
     */
    @NonNull
    public final RelativeLayout defDeviceSnRl;

    @NonNull
    public final TextView defDeviceSnTitleTv;

    @NonNull
    public final TextView defDeviceSnTv;

    @NonNull
    public final TextView eatInTimeTv;

    /**
     * As with every field, the class is checked only when bind assigns the generic result of
     * findChildViewById to a typed local. A view with this id but of another class makes bind
     * throw ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final SelectMoreTimesView eatIntSelectTmView;

    /**
     * Looked up by R.id.include_title_bar_layout, so the id and the field name differ in form;
     * search for the underscored id when editing the layout.
     */
    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final TextView latlonTitleTv;

    @NonNull
    public final TextView latlonTv;

    @NonNull
    public final TextView openTimeTv;

    /**
     * Looked up by R.id.rv_eat_in_times. The binding sets no adapter on it; that is left to the
     * code using this binding.
     */
    @NonNull
    public final RecyclerView rvEatInTimes;

    /**
     * The three sell-channel controls are CheckBoxes, and the binding adds no grouping among them.
     * Each one keeps its own checked state, and any number can be checked at once.
     */
    @NonNull
    public final CheckBox sellChannelCasiherRb;

    @NonNull
    public final CheckBox sellChannelXCXTangRb;

    @NonNull
    public final CheckBox sellChannelXCXWaiMaiRb;

    @NonNull
    public final TextView sellFormatTv;

    /**
     * Typed as a plain LinearLayout, so it gives the CheckBoxes above no single-choice behaviour
     * of its own.
     */
    @NonNull
    public final LinearLayout sellFotmatRb;

    @NonNull
    public final TextView shopAuthDisableTv;

    @NonNull
    public final EditText shopContractEt;

    @NonNull
    public final TextView shopContractTitleTv;

    @NonNull
    public final TextView shopLogoHintTv;

    @NonNull
    public final TextView shopLogoTv;

    /**
     * Declared as a TextView, not an EditText, despite the suffix in its name. EditText-specific
     * methods need a cast, and a wrong cast fails at run time.
     */
    @NonNull
    public final TextView shopModelEt;

    @NonNull
    public final TextView shopModelTitleTv;

    /**
     * Typed as the app's own MyEditText, so the layout must use that exact class for this id or
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final MyEditText shopNameRt;

    @NonNull
    public final TextView shopNameTitleTv;

    @NonNull
    public final EditText shopPhoneEt;

    @NonNull
    public final TextView shopPhoneTitleTv;

    @NonNull
    public final TextView shopSiteShowTv;

    @NonNull
    public final TextView shopSiteTitleTv;

    @NonNull
    public final TextView shopSiteTv;

    /**
     * The platform android.widget.Switch. The view declared in the layout must be this class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final Switch shopStateSw;

    @NonNull
    public final TextView shopStateTv;

    @NonNull
    public final TextView sumbitTv;

    /**
     * Same container-plus-two-TextViews arrangement as the cashier row, for the take device row.
     */
    @NonNull
    public final RelativeLayout takeDeviceSnRl;

    @NonNull
    public final TextView takeDeviceSnTitleTv;

    @NonNull
    public final TextView takeDeviceSnTv;

    /**
     * The second SelectMoreTimesView; the first is eatIntSelectTmView. The two are separate
     * instances under separate ids.
     */
    @NonNull
    public final SelectMoreTimesView takeOutSelectTmView;

    @NonNull
    public final TextView timeZoneTitleTv;

    @NonNull
    public final TextView timeZoneTv;

    @NonNull
    public final LinearLayout timsLl;

    /**
     * This is the last id bind checks. If it is the only one missing, every other lookup has
     * already run before the exception.
     */
    @NonNull
    public final UploadPicView uploadPicV;

    /**
     * Private, so bind is the only path to an instance. Parameters are positional and several
     * neighbours share a type, such as runs of TextViews. If the argument order in bind drifted
     * from this list, two views would be silently swapped with no compile error. When adding a
     * view, the field, the parameter, the assignment and the bind call must change together.
     */
    private ActivityCreateNewShopBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView amtFormatTitleTv, @NonNull TextView amtFormatTv,
            @NonNull RelativeLayout cashierSnRl, @NonNull TextView cashierSnTitleTv,
            @NonNull TextView cashierSnTv, @NonNull TextView countryTitleTv,
            @NonNull TextView countryTv, @NonNull TextView currencyPositionTitleTv,
            @NonNull TextView currencyPositionTv, @NonNull RelativeLayout defDeviceSnRl,
            @NonNull TextView defDeviceSnTitleTv, @NonNull TextView defDeviceSnTv,
            @NonNull TextView eatInTimeTv, @NonNull SelectMoreTimesView eatIntSelectTmView,
            @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView latlonTitleTv,
            @NonNull TextView latlonTv, @NonNull TextView openTimeTv,
            @NonNull RecyclerView rvEatInTimes, @NonNull CheckBox sellChannelCasiherRb,
            @NonNull CheckBox sellChannelXCXTangRb, @NonNull CheckBox sellChannelXCXWaiMaiRb,
            @NonNull TextView sellFormatTv, @NonNull LinearLayout sellFotmatRb,
            @NonNull TextView shopAuthDisableTv, @NonNull EditText shopContractEt,
            @NonNull TextView shopContractTitleTv, @NonNull TextView shopLogoHintTv,
            @NonNull TextView shopLogoTv, @NonNull TextView shopModelEt,
            @NonNull TextView shopModelTitleTv, @NonNull MyEditText shopNameRt,
            @NonNull TextView shopNameTitleTv, @NonNull EditText shopPhoneEt,
            @NonNull TextView shopPhoneTitleTv, @NonNull TextView shopSiteShowTv,
            @NonNull TextView shopSiteTitleTv, @NonNull TextView shopSiteTv,
            @NonNull Switch shopStateSw, @NonNull TextView shopStateTv, @NonNull TextView sumbitTv,
            @NonNull RelativeLayout takeDeviceSnRl, @NonNull TextView takeDeviceSnTitleTv,
            @NonNull TextView takeDeviceSnTv, @NonNull SelectMoreTimesView takeOutSelectTmView,
            @NonNull TextView timeZoneTitleTv, @NonNull TextView timeZoneTv,
            @NonNull LinearLayout timsLl, @NonNull UploadPicView uploadPicV) {
        // Stores the root exactly as bind passed it, already cast to RelativeLayout.
        this.rootView = rootView;
        this.amtFormatTitleTv = amtFormatTitleTv;
        this.amtFormatTv = amtFormatTv;
        this.cashierSnRl = cashierSnRl;
        this.cashierSnTitleTv = cashierSnTitleTv;
        this.cashierSnTv = cashierSnTv;
        this.countryTitleTv = countryTitleTv;
        this.countryTv = countryTv;
        this.currencyPositionTitleTv = currencyPositionTitleTv;
        this.currencyPositionTv = currencyPositionTv;
        this.defDeviceSnRl = defDeviceSnRl;
        this.defDeviceSnTitleTv = defDeviceSnTitleTv;
        this.defDeviceSnTv = defDeviceSnTv;
        this.eatInTimeTv = eatInTimeTv;
        this.eatIntSelectTmView = eatIntSelectTmView;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.latlonTitleTv = latlonTitleTv;
        this.latlonTv = latlonTv;
        this.openTimeTv = openTimeTv;
        this.rvEatInTimes = rvEatInTimes;
        this.sellChannelCasiherRb = sellChannelCasiherRb;
        this.sellChannelXCXTangRb = sellChannelXCXTangRb;
        this.sellChannelXCXWaiMaiRb = sellChannelXCXWaiMaiRb;
        this.sellFormatTv = sellFormatTv;
        this.sellFotmatRb = sellFotmatRb;
        this.shopAuthDisableTv = shopAuthDisableTv;
        this.shopContractEt = shopContractEt;
        this.shopContractTitleTv = shopContractTitleTv;
        this.shopLogoHintTv = shopLogoHintTv;
        this.shopLogoTv = shopLogoTv;
        this.shopModelEt = shopModelEt;
        this.shopModelTitleTv = shopModelTitleTv;
        this.shopNameRt = shopNameRt;
        this.shopNameTitleTv = shopNameTitleTv;
        this.shopPhoneEt = shopPhoneEt;
        this.shopPhoneTitleTv = shopPhoneTitleTv;
        this.shopSiteShowTv = shopSiteShowTv;
        this.shopSiteTitleTv = shopSiteTitleTv;
        this.shopSiteTv = shopSiteTv;
        this.shopStateSw = shopStateSw;
        this.shopStateTv = shopStateTv;
        this.sumbitTv = sumbitTv;
        this.takeDeviceSnRl = takeDeviceSnRl;
        this.takeDeviceSnTitleTv = takeDeviceSnTitleTv;
        this.takeDeviceSnTv = takeDeviceSnTv;
        this.takeOutSelectTmView = takeOutSelectTmView;
        this.timeZoneTitleTv = timeZoneTitleTv;
        this.timeZoneTv = timeZoneTv;
        this.timsLl = timsLl;
        this.uploadPicV = uploadPicV;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach. The inflated root therefore gets no LayoutParams
     * from a parent and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityCreateNewShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null. Otherwise the addView
     * call below throws a NullPointerException after inflation has already happened.
     */
    @NonNull
    public static ActivityCreateNewShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build LayoutParams from it, but always with attach
        // false. Inflate then returns the layout's own root rather than the parent, and bind needs
        // exactly that view to cast to RelativeLayout and search below.
        View root = inflater.inflate(R.layout.activity_create_new_shop, parent, false);
        // Attaching by hand after inflation keeps the returned view the layout root in both cases,
        // while still honouring the caller's request to add it to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw here. When attachToParent is true, the root has
        // already been added to parent by then.
        return bind(root);
    }

    /**
     * Accepts any view, not only one from inflate, so an already inflated hierarchy can be
     * wrapped. findChildViewById searches the root's descendants, not the root itself, and the
     * root must be a RelativeLayout.
     */
    @NonNull
    public static ActivityCreateNewShopBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The labeled block gives a single exit for every failed lookup: each break skips the
        // return and falls through to the throw. The block has no normal completion because its
        // last statement returns the binding.
        missingId: {
            // Setting id before each lookup means that, when a break fires, id holds exactly the
            // resource that was not found. The throw after the block reads only that variable.
            id = R.id.amtFormatTitleTv;
            TextView amtFormatTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (amtFormatTitleTv == null) {
                break missingId;
            }

            id = R.id.amtFormatTv;
            TextView amtFormatTv = ViewBindings.findChildViewById(rootView, id);
            if (amtFormatTv == null) {
                break missingId;
            }

            id = R.id.cashierSnRl;
            RelativeLayout cashierSnRl = ViewBindings.findChildViewById(rootView, id);
            if (cashierSnRl == null) {
                break missingId;
            }

            id = R.id.cashierSnTitleTv;
            TextView cashierSnTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (cashierSnTitleTv == null) {
                break missingId;
            }

            id = R.id.cashierSnTv;
            TextView cashierSnTv = ViewBindings.findChildViewById(rootView, id);
            if (cashierSnTv == null) {
                break missingId;
            }

            id = R.id.countryTitleTv;
            TextView countryTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (countryTitleTv == null) {
                break missingId;
            }

            id = R.id.countryTv;
            TextView countryTv = ViewBindings.findChildViewById(rootView, id);
            if (countryTv == null) {
                break missingId;
            }

            id = R.id.currencyPositionTitleTv;
            TextView currencyPositionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (currencyPositionTitleTv == null) {
                break missingId;
            }

            id = R.id.currencyPositionTv;
            TextView currencyPositionTv = ViewBindings.findChildViewById(rootView, id);
            if (currencyPositionTv == null) {
                break missingId;
            }

            id = R.id.defDeviceSnRl;
            RelativeLayout defDeviceSnRl = ViewBindings.findChildViewById(rootView, id);
            if (defDeviceSnRl == null) {
                break missingId;
            }

            id = R.id.defDeviceSnTitleTv;
            TextView defDeviceSnTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (defDeviceSnTitleTv == null) {
                break missingId;
            }

            id = R.id.defDeviceSnTv;
            TextView defDeviceSnTv = ViewBindings.findChildViewById(rootView, id);
            if (defDeviceSnTv == null) {
                break missingId;
            }

            id = R.id.eatInTimeTv;
            TextView eatInTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (eatInTimeTv == null) {
                break missingId;
            }

            id = R.id.eatIntSelectTmView;
            SelectMoreTimesView eatIntSelectTmView = ViewBindings.findChildViewById(rootView, id);
            if (eatIntSelectTmView == null) {
                break missingId;
            }

            // The id here is include_title_bar_layout, not a camel-case name like most ids in this
            // method.
            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.latlonTitleTv;
            TextView latlonTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (latlonTitleTv == null) {
                break missingId;
            }

            id = R.id.latlonTv;
            TextView latlonTv = ViewBindings.findChildViewById(rootView, id);
            if (latlonTv == null) {
                break missingId;
            }

            id = R.id.openTimeTv;
            TextView openTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (openTimeTv == null) {
                break missingId;
            }

            // The id here is rv_eat_in_times, also underscored, while the field is rvEatInTimes.
            id = R.id.rv_eat_in_times;
            RecyclerView rvEatInTimes = ViewBindings.findChildViewById(rootView, id);
            if (rvEatInTimes == null) {
                break missingId;
            }

            id = R.id.sellChannelCasiherRb;
            CheckBox sellChannelCasiherRb = ViewBindings.findChildViewById(rootView, id);
            if (sellChannelCasiherRb == null) {
                break missingId;
            }

            id = R.id.sellChannelXCXTangRb;
            CheckBox sellChannelXCXTangRb = ViewBindings.findChildViewById(rootView, id);
            if (sellChannelXCXTangRb == null) {
                break missingId;
            }

            id = R.id.sellChannelXCXWaiMaiRb;
            CheckBox sellChannelXCXWaiMaiRb = ViewBindings.findChildViewById(rootView, id);
            if (sellChannelXCXWaiMaiRb == null) {
                break missingId;
            }

            id = R.id.sellFormatTv;
            TextView sellFormatTv = ViewBindings.findChildViewById(rootView, id);
            if (sellFormatTv == null) {
                break missingId;
            }

            id = R.id.sellFotmatRb;
            LinearLayout sellFotmatRb = ViewBindings.findChildViewById(rootView, id);
            if (sellFotmatRb == null) {
                break missingId;
            }

            id = R.id.shopAuthDisableTv;
            TextView shopAuthDisableTv = ViewBindings.findChildViewById(rootView, id);
            if (shopAuthDisableTv == null) {
                break missingId;
            }

            id = R.id.shopContractEt;
            EditText shopContractEt = ViewBindings.findChildViewById(rootView, id);
            if (shopContractEt == null) {
                break missingId;
            }

            id = R.id.shopContractTitleTv;
            TextView shopContractTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (shopContractTitleTv == null) {
                break missingId;
            }

            id = R.id.shopLogoHintTv;
            TextView shopLogoHintTv = ViewBindings.findChildViewById(rootView, id);
            if (shopLogoHintTv == null) {
                break missingId;
            }

            id = R.id.shopLogoTv;
            TextView shopLogoTv = ViewBindings.findChildViewById(rootView, id);
            if (shopLogoTv == null) {
                break missingId;
            }

            id = R.id.shopModelEt;
            TextView shopModelEt = ViewBindings.findChildViewById(rootView, id);
            if (shopModelEt == null) {
                break missingId;
            }

            id = R.id.shopModelTitleTv;
            TextView shopModelTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (shopModelTitleTv == null) {
                break missingId;
            }

            id = R.id.shopNameRt;
            MyEditText shopNameRt = ViewBindings.findChildViewById(rootView, id);
            if (shopNameRt == null) {
                break missingId;
            }

            id = R.id.shopNameTitleTv;
            TextView shopNameTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (shopNameTitleTv == null) {
                break missingId;
            }

            id = R.id.shopPhoneEt;
            EditText shopPhoneEt = ViewBindings.findChildViewById(rootView, id);
            if (shopPhoneEt == null) {
                break missingId;
            }

            id = R.id.shopPhoneTitleTv;
            TextView shopPhoneTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (shopPhoneTitleTv == null) {
                break missingId;
            }

            id = R.id.shopSiteShowTv;
            TextView shopSiteShowTv = ViewBindings.findChildViewById(rootView, id);
            if (shopSiteShowTv == null) {
                break missingId;
            }

            id = R.id.shopSiteTitleTv;
            TextView shopSiteTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (shopSiteTitleTv == null) {
                break missingId;
            }

            id = R.id.shopSiteTv;
            TextView shopSiteTv = ViewBindings.findChildViewById(rootView, id);
            if (shopSiteTv == null) {
                break missingId;
            }

            id = R.id.shopStateSw;
            Switch shopStateSw = ViewBindings.findChildViewById(rootView, id);
            if (shopStateSw == null) {
                break missingId;
            }

            id = R.id.shopStateTv;
            TextView shopStateTv = ViewBindings.findChildViewById(rootView, id);
            if (shopStateTv == null) {
                break missingId;
            }

            id = R.id.sumbitTv;
            TextView sumbitTv = ViewBindings.findChildViewById(rootView, id);
            if (sumbitTv == null) {
                break missingId;
            }

            id = R.id.takeDeviceSnRl;
            RelativeLayout takeDeviceSnRl = ViewBindings.findChildViewById(rootView, id);
            if (takeDeviceSnRl == null) {
                break missingId;
            }

            id = R.id.takeDeviceSnTitleTv;
            TextView takeDeviceSnTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (takeDeviceSnTitleTv == null) {
                break missingId;
            }

            id = R.id.takeDeviceSnTv;
            TextView takeDeviceSnTv = ViewBindings.findChildViewById(rootView, id);
            if (takeDeviceSnTv == null) {
                break missingId;
            }

            id = R.id.takeOutSelectTmView;
            SelectMoreTimesView takeOutSelectTmView = ViewBindings.findChildViewById(rootView, id);
            if (takeOutSelectTmView == null) {
                break missingId;
            }

            id = R.id.timeZoneTitleTv;
            TextView timeZoneTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneTitleTv == null) {
                break missingId;
            }

            id = R.id.timeZoneTv;
            TextView timeZoneTv = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneTv == null) {
                break missingId;
            }

            id = R.id.timsLl;
            LinearLayout timsLl = ViewBindings.findChildViewById(rootView, id);
            if (timsLl == null) {
                break missingId;
            }

            // Lookups run in the same order as the fields are declared, and the check stops at the
            // first absent one. If both shopPhoneEt and uploadPicV were missing, only shopPhoneEt
            // would be reported.
            id = R.id.uploadPicV;
            UploadPicView uploadPicV = ViewBindings.findChildViewById(rootView, id);
            if (uploadPicV == null) {
                break missingId;
            }

            // Reached only after all lookups return non-null. The cast to RelativeLayout comes
            // last, so a root of another class passes every lookup and then throws
            // ClassCastException here.
            return new ActivityCreateNewShopBinding((RelativeLayout) rootView, amtFormatTitleTv,
                    amtFormatTv, cashierSnRl, cashierSnTitleTv, cashierSnTv, countryTitleTv,
                    countryTv, currencyPositionTitleTv, currencyPositionTv, defDeviceSnRl,
                    defDeviceSnTitleTv, defDeviceSnTv, eatInTimeTv, eatIntSelectTmView,
                    includeTitleBarLayout, latlonTitleTv, latlonTv, openTimeTv, rvEatInTimes,
                    sellChannelCasiherRb, sellChannelXCXTangRb, sellChannelXCXWaiMaiRb,
                    sellFormatTv, sellFotmatRb, shopAuthDisableTv, shopContractEt,
                    shopContractTitleTv, shopLogoHintTv, shopLogoTv, shopModelEt, shopModelTitleTv,
                    shopNameRt, shopNameTitleTv, shopPhoneEt, shopPhoneTitleTv, shopSiteShowTv,
                    shopSiteTitleTv, shopSiteTv, shopStateSw, shopStateTv, sumbitTv, takeDeviceSnRl,
                    takeDeviceSnTitleTv, takeDeviceSnTv, takeOutSelectTmView, timeZoneTitleTv,
                    timeZoneTv, timsLl, uploadPicV);
        }
        // Converts the numeric id recorded before the failing break into its full resource name,
        // in the package:type/entry form. For a missing shopPhoneEt, the entry part is shopPhoneEt
        // and the type is id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException and no partial binding is ever
        // returned. Callers of either inflate overload see the same exception, because both pass
        // through bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
