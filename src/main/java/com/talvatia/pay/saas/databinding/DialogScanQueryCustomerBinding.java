/*
 * Binds the dialog_scan_query_customer layout to typed, final references to forty-five of its
 * child views plus the ConstraintLayout root, so callers can reach each view without their own
 * findViewById calls or casts. The static inflate methods inflate the layout and pass its root to
 * bind. bind looks up every required id in a fixed order. It either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Once built, every public
 * field is non-null and points into the single view tree returned by getRoot. The binding holds no
 * other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CustomerInfoFrom;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * This is the viewbinding class for the layout file dialog_scan_query_customer.
 */
public final class DialogScanQueryCustomerBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the passed view to ConstraintLayout, so a layout whose
     * top element is another type fails with a ClassCastException rather than with the missing-id
     * message.
     */
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, this is set once in the constructor from a successful
     * findViewById in bind, so it is never null after construction. The fields are final, but the
     * views they refer to are live and can still be changed.
     */
    @NonNull
    public final TextView canUsePointsTv;

    @NonNull
    public final TextView canUseTitleTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RelativeLayout closeRl;

    /**
     * Bound as a plain ListView, and the binding sets no adapter on it, so whatever it lists is
     * supplied by the caller after binding.
     */
    @NonNull
    public final ListView conponListView;

    @NonNull
    public final RelativeLayout couponRl;

    @NonNull
    public final TextView couponTitleTv;

    @NonNull
    public final RelativeLayout coupontitleRl;

    @NonNull
    public final TextView customDayTitleTv;

    /**
     * Declared as a bare View because bind fetches it without a more specific type, so callers get
     * only View methods unless they cast.
     */
    @NonNull
    public final View customLine;

    @NonNull
    public final TextView customPriceTv;

    @NonNull
    public final TextView customTv;

    @NonNull
    public final TextView customerBlanceTlTv;

    @NonNull
    public final TextView customerBlanceTv;

    /**
     * One of five CheckBox fields. bind checks only that each exists and reads nothing about
     * checked state, which stays whatever the layout declares until the caller changes it.
     */
    @NonNull
    public final CheckBox customerDayCb;

    @NonNull
    public final RelativeLayout customerDayRl;

    /**
     * A custom view type from the app's views package. It is reached only through the findViewById
     * lookup in bind, which also enforces its class.
     */
    @NonNull
    public final CustomerInfoFrom customerInfoFrom;

    @NonNull
    public final FrameLayout customerInfoLy;

    @NonNull
    public final CheckBox customerLevelDisAmtCb;

    @NonNull
    public final RelativeLayout customerLevelDisAmtRl;

    @NonNull
    public final TextView customerLevelDisAmtTv;

    @NonNull
    public final TextView customerLevelDisAmtTxtTv;

    @NonNull
    public final CheckBox customerPayCb;

    @NonNull
    public final CheckBox customerPriceCb;

    @NonNull
    public final RelativeLayout customerPriceRl;

    @NonNull
    public final TextView customerPriceTxtTv;

    @NonNull
    public final LinearLayout discountAmtLl;

    @NonNull
    public final TextView discountAmtTitleTv;

    @NonNull
    public final TextView discountAmtTv;

    /**
     * Looked up by R.id.ly_txt, the only id in this class whose spelling differs from its field
     * name, so searching the layout for lyTxt will not find the element.
     */
    @NonNull
    public final LinearLayout lyTxt;

    @NonNull
    public final TextView memberDayDisTv;

    @NonNull
    public final TextView moneyTv;

    /**
     * A custom NoDataView. The binding only locates it, and whether it is shown is left to the
     * caller.
     */
    @NonNull
    public final NoDataView noDataView;

    @NonNull
    public final CheckBox pointsPayCb;

    @NonNull
    public final TextView pointsTv;

    @NonNull
    public final LinearLayout realPayLl;

    @NonNull
    public final TextView realPayTitleTv;

    @NonNull
    public final TextView realPayTv;

    @NonNull
    public final RelativeLayout rlCustomCard;

    @NonNull
    public final RelativeLayout rlPoints;

    /**
     * Found under R.id.sumbitBtn with exactly that spelling. The binding attaches no click
     * handling, so the caller must add it.
     */
    @NonNull
    public final Button sumbitBtn;

    /**
     * SegmentTabLayout from the flyco tab-layout library. The binding sets no tab titles or
     * listeners on it.
     */
    @NonNull
    public final SegmentTabLayout tabLayout;

    @NonNull
    public final TextView totalUsePoinsTv;

    @NonNull
    public final TextView unitTv;

    @NonNull
    public final TextView xTv;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the argument order in the new expression at the end of
     * bind. Many parameters share the type TextView or RelativeLayout, so a swap would still
     * compile but wire fields to the wrong views.
     */
    private DialogScanQueryCustomerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView canUsePointsTv,
            @NonNull TextView canUseTitleTv,
            @NonNull ImageView closeIv,
            @NonNull RelativeLayout closeRl,
            @NonNull ListView conponListView,
            @NonNull RelativeLayout couponRl,
            @NonNull TextView couponTitleTv,
            @NonNull RelativeLayout coupontitleRl,
            @NonNull TextView customDayTitleTv,
            @NonNull View customLine,
            @NonNull TextView customPriceTv,
            @NonNull TextView customTv,
            @NonNull TextView customerBlanceTlTv,
            @NonNull TextView customerBlanceTv,
            @NonNull CheckBox customerDayCb,
            @NonNull RelativeLayout customerDayRl,
            @NonNull CustomerInfoFrom customerInfoFrom,
            @NonNull FrameLayout customerInfoLy,
            @NonNull CheckBox customerLevelDisAmtCb,
            @NonNull RelativeLayout customerLevelDisAmtRl,
            @NonNull TextView customerLevelDisAmtTv,
            @NonNull TextView customerLevelDisAmtTxtTv,
            @NonNull CheckBox customerPayCb,
            @NonNull CheckBox customerPriceCb,
            @NonNull RelativeLayout customerPriceRl,
            @NonNull TextView customerPriceTxtTv,
            @NonNull LinearLayout discountAmtLl,
            @NonNull TextView discountAmtTitleTv,
            @NonNull TextView discountAmtTv,
            @NonNull LinearLayout lyTxt,
            @NonNull TextView memberDayDisTv,
            @NonNull TextView moneyTv,
            @NonNull NoDataView noDataView,
            @NonNull CheckBox pointsPayCb,
            @NonNull TextView pointsTv,
            @NonNull LinearLayout realPayLl,
            @NonNull TextView realPayTitleTv,
            @NonNull TextView realPayTv,
            @NonNull RelativeLayout rlCustomCard,
            @NonNull RelativeLayout rlPoints,
            @NonNull Button sumbitBtn,
            @NonNull SegmentTabLayout tabLayout,
            @NonNull TextView totalUsePoinsTv,
            @NonNull TextView unitTv,
            @NonNull TextView xTv) {
        // Plain field copies with no checks of their own; the non-null guarantee rests entirely on
        // the lookups in bind.
        this.rootView = rootView;
        this.canUsePointsTv = canUsePointsTv;
        this.canUseTitleTv = canUseTitleTv;
        this.closeIv = closeIv;
        this.closeRl = closeRl;
        this.conponListView = conponListView;
        this.couponRl = couponRl;
        this.couponTitleTv = couponTitleTv;
        this.coupontitleRl = coupontitleRl;
        this.customDayTitleTv = customDayTitleTv;
        this.customLine = customLine;
        this.customPriceTv = customPriceTv;
        this.customTv = customTv;
        this.customerBlanceTlTv = customerBlanceTlTv;
        this.customerBlanceTv = customerBlanceTv;
        this.customerDayCb = customerDayCb;
        this.customerDayRl = customerDayRl;
        this.customerInfoFrom = customerInfoFrom;
        this.customerInfoLy = customerInfoLy;
        this.customerLevelDisAmtCb = customerLevelDisAmtCb;
        this.customerLevelDisAmtRl = customerLevelDisAmtRl;
        this.customerLevelDisAmtTv = customerLevelDisAmtTv;
        this.customerLevelDisAmtTxtTv = customerLevelDisAmtTxtTv;
        this.customerPayCb = customerPayCb;
        this.customerPriceCb = customerPriceCb;
        this.customerPriceRl = customerPriceRl;
        this.customerPriceTxtTv = customerPriceTxtTv;
        this.discountAmtLl = discountAmtLl;
        this.discountAmtTitleTv = discountAmtTitleTv;
        this.discountAmtTv = discountAmtTv;
        this.lyTxt = lyTxt;
        this.memberDayDisTv = memberDayDisTv;
        this.moneyTv = moneyTv;
        this.noDataView = noDataView;
        this.pointsPayCb = pointsPayCb;
        this.pointsTv = pointsTv;
        this.realPayLl = realPayLl;
        this.realPayTitleTv = realPayTitleTv;
        this.realPayTv = realPayTv;
        this.rlCustomCard = rlCustomCard;
        this.rlPoints = rlPoints;
        this.sumbitBtn = sumbitBtn;
        this.tabLayout = tabLayout;
        this.totalUsePoinsTv = totalUsePoinsTv;
        this.unitTv = unitTv;
        this.xTv = xTv;
    }

    /**
     * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers can use
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout_ attributes on the layout's root element are not turned
     * into LayoutParams, and the caller must attach the returned root itself.
     */
    @NonNull
    public static DialogScanQueryCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes attachToParent as false, so the null parent never reaches addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScanQueryCustomerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the returned View is the layout
        // root and not the parent. Passing parent still lets the root's layout_ attributes become
        // LayoutParams of that parent's type.
        View root = inflater.inflate(R.layout.dialog_scan_query_customer, parent, false);
        // parent must be non-null whenever attachToParent is true; otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if an id is missing, the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a ConstraintLayout containing all forty-five ids,
     * including one inflated elsewhere. findViewById searches the root and its descendants and
     * returns the first match, so a duplicated id binds whichever view is found first.
     */
    @NonNull
    public static DialogScanQueryCustomerBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked. Each step assigns it before its lookup, so after a
        // break it names exactly the view that was missing.
        int id;
        // A labeled block used as a forward jump. Any failed lookup breaks out to the error path
        // below, while full success returns from inside, so the code after the block runs only on
        // failure.
        missingId: {
            // Lookups run in the same order as the fields, and only the first missing id is
            // reported; later ids are not checked. For example, if closeIv is absent, id still
            // equals R.id.closeIv at the break, and the message names closeIv even if couponRl is
            // missing as well.
            id = R.id.canUsePointsTv;
            TextView canUsePointsTv = rootView.findViewById(id);
            if (canUsePointsTv == null) {
                break missingId;
            }

            id = R.id.canUseTitleTv;
            TextView canUseTitleTv = rootView.findViewById(id);
            if (canUseTitleTv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.closeRl;
            RelativeLayout closeRl = rootView.findViewById(id);
            if (closeRl == null) {
                break missingId;
            }

            id = R.id.conponListView;
            ListView conponListView = rootView.findViewById(id);
            if (conponListView == null) {
                break missingId;
            }

            id = R.id.couponRl;
            RelativeLayout couponRl = rootView.findViewById(id);
            if (couponRl == null) {
                break missingId;
            }

            id = R.id.couponTitleTv;
            TextView couponTitleTv = rootView.findViewById(id);
            if (couponTitleTv == null) {
                break missingId;
            }

            id = R.id.coupontitleRl;
            RelativeLayout coupontitleRl = rootView.findViewById(id);
            if (coupontitleRl == null) {
                break missingId;
            }

            id = R.id.customDayTitleTv;
            TextView customDayTitleTv = rootView.findViewById(id);
            if (customDayTitleTv == null) {
                break missingId;
            }

            id = R.id.customLine;
            View customLine = rootView.findViewById(id);
            if (customLine == null) {
                break missingId;
            }

            id = R.id.customPriceTv;
            TextView customPriceTv = rootView.findViewById(id);
            if (customPriceTv == null) {
                break missingId;
            }

            id = R.id.customTv;
            TextView customTv = rootView.findViewById(id);
            if (customTv == null) {
                break missingId;
            }

            id = R.id.customerBlanceTlTv;
            TextView customerBlanceTlTv = rootView.findViewById(id);
            if (customerBlanceTlTv == null) {
                break missingId;
            }

            id = R.id.customerBlanceTv;
            TextView customerBlanceTv = rootView.findViewById(id);
            if (customerBlanceTv == null) {
                break missingId;
            }

            id = R.id.customerDayCb;
            CheckBox customerDayCb = rootView.findViewById(id);
            if (customerDayCb == null) {
                break missingId;
            }

            id = R.id.customerDayRl;
            RelativeLayout customerDayRl = rootView.findViewById(id);
            if (customerDayRl == null) {
                break missingId;
            }

            id = R.id.customerInfoFrom;
            // Assigning to the declared type performs the cast, so an element of another class
            // under this id throws ClassCastException here instead of breaking to the missing-id
            // path.
            CustomerInfoFrom customerInfoFrom = rootView.findViewById(id);
            if (customerInfoFrom == null) {
                break missingId;
            }

            id = R.id.customerInfoLy;
            FrameLayout customerInfoLy = rootView.findViewById(id);
            if (customerInfoLy == null) {
                break missingId;
            }

            id = R.id.customerLevelDisAmtCb;
            CheckBox customerLevelDisAmtCb = rootView.findViewById(id);
            if (customerLevelDisAmtCb == null) {
                break missingId;
            }

            id = R.id.customerLevelDisAmtRl;
            RelativeLayout customerLevelDisAmtRl = rootView.findViewById(id);
            if (customerLevelDisAmtRl == null) {
                break missingId;
            }

            id = R.id.customerLevelDisAmtTv;
            TextView customerLevelDisAmtTv = rootView.findViewById(id);
            if (customerLevelDisAmtTv == null) {
                break missingId;
            }

            id = R.id.customerLevelDisAmtTxtTv;
            TextView customerLevelDisAmtTxtTv = rootView.findViewById(id);
            if (customerLevelDisAmtTxtTv == null) {
                break missingId;
            }

            id = R.id.customerPayCb;
            CheckBox customerPayCb = rootView.findViewById(id);
            if (customerPayCb == null) {
                break missingId;
            }

            id = R.id.customerPriceCb;
            CheckBox customerPriceCb = rootView.findViewById(id);
            if (customerPriceCb == null) {
                break missingId;
            }

            id = R.id.customerPriceRl;
            RelativeLayout customerPriceRl = rootView.findViewById(id);
            if (customerPriceRl == null) {
                break missingId;
            }

            id = R.id.customerPriceTxtTv;
            TextView customerPriceTxtTv = rootView.findViewById(id);
            if (customerPriceTxtTv == null) {
                break missingId;
            }

            id = R.id.discountAmtLl;
            LinearLayout discountAmtLl = rootView.findViewById(id);
            if (discountAmtLl == null) {
                break missingId;
            }

            id = R.id.discountAmtTitleTv;
            TextView discountAmtTitleTv = rootView.findViewById(id);
            if (discountAmtTitleTv == null) {
                break missingId;
            }

            id = R.id.discountAmtTv;
            TextView discountAmtTv = rootView.findViewById(id);
            if (discountAmtTv == null) {
                break missingId;
            }

            id = R.id.ly_txt;
            LinearLayout lyTxt = rootView.findViewById(id);
            if (lyTxt == null) {
                break missingId;
            }

            id = R.id.memberDayDisTv;
            TextView memberDayDisTv = rootView.findViewById(id);
            if (memberDayDisTv == null) {
                break missingId;
            }

            id = R.id.moneyTv;
            TextView moneyTv = rootView.findViewById(id);
            if (moneyTv == null) {
                break missingId;
            }

            id = R.id.noDataView;
            NoDataView noDataView = rootView.findViewById(id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.pointsPayCb;
            CheckBox pointsPayCb = rootView.findViewById(id);
            if (pointsPayCb == null) {
                break missingId;
            }

            id = R.id.pointsTv;
            TextView pointsTv = rootView.findViewById(id);
            if (pointsTv == null) {
                break missingId;
            }

            id = R.id.realPayLl;
            LinearLayout realPayLl = rootView.findViewById(id);
            if (realPayLl == null) {
                break missingId;
            }

            id = R.id.realPayTitleTv;
            TextView realPayTitleTv = rootView.findViewById(id);
            if (realPayTitleTv == null) {
                break missingId;
            }

            id = R.id.realPayTv;
            TextView realPayTv = rootView.findViewById(id);
            if (realPayTv == null) {
                break missingId;
            }

            id = R.id.rlCustomCard;
            RelativeLayout rlCustomCard = rootView.findViewById(id);
            if (rlCustomCard == null) {
                break missingId;
            }

            id = R.id.rlPoints;
            RelativeLayout rlPoints = rootView.findViewById(id);
            if (rlPoints == null) {
                break missingId;
            }

            id = R.id.sumbitBtn;
            Button sumbitBtn = rootView.findViewById(id);
            if (sumbitBtn == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SegmentTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.totalUsePoinsTv;
            TextView totalUsePoinsTv = rootView.findViewById(id);
            if (totalUsePoinsTv == null) {
                break missingId;
            }

            id = R.id.unitTv;
            TextView unitTv = rootView.findViewById(id);
            if (unitTv == null) {
                break missingId;
            }

            id = R.id.xTv;
            TextView xTv = rootView.findViewById(id);
            if (xTv == null) {
                break missingId;
            }

            // The cast of rootView to ConstraintLayout happens only after every lookup has
            // succeeded, and the argument order here must line up with the constructor's
            // parameters.
            return new DialogScanQueryCustomerBinding((ConstraintLayout) rootView, canUsePointsTv,
                    canUseTitleTv, closeIv, closeRl, conponListView, couponRl, couponTitleTv,
                    coupontitleRl, customDayTitleTv, customLine, customPriceTv, customTv,
                    customerBlanceTlTv, customerBlanceTv, customerDayCb, customerDayRl,
                    customerInfoFrom, customerInfoLy, customerLevelDisAmtCb, customerLevelDisAmtRl,
                    customerLevelDisAmtTv, customerLevelDisAmtTxtTv, customerPayCb, customerPriceCb,
                    customerPriceRl, customerPriceTxtTv, discountAmtLl, discountAmtTitleTv,
                    discountAmtTv, lyTxt, memberDayDisTv, moneyTv, noDataView, pointsPayCb,
                    pointsTv, realPayLl, realPayTitleTv, realPayTv, rlCustomCard, rlPoints,
                    sumbitBtn, tabLayout, totalUsePoinsTv, unitTv, xTv);
        }
        // getResourceName turns the numeric id into a package:type/entry string, for example one
        // ending in id/closeIv. It throws Resources.NotFoundException instead if the id is not a
        // known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract on bind, so a caller that
        // wants to tolerate a missing view must catch the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
