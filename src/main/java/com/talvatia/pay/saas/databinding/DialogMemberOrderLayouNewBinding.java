/*
 * Binds the member-order dialog layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind resolves each required child by ID, and
 * the private constructor stores the results in final public fields. Both inflate overloads end in
 * bind, so an instance exists only once every child has been found. The root ConstraintLayout is
 * held privately and returned by getRoot, and the same object is also exposed as bgView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;

public final class DialogMemberOrderLayouNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child by ID.
   */
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final Flow bottomActionFlow;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView countInfoTv;

  @NonNull
  public final ListView couponListView;

  @NonNull
  public final ConstraintLayout couponLl;

  @NonNull
  public final RadioGroup couponRg;

  @NonNull
  public final TextView couponTiTv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final View couponView;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final TextView exitVipInfoTv;

  /**
   * Resolved from R.id.include_title_bar_layout, whose resource name differs in form from this
   * field name.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ListViewForScrollView memberDiscountListView;

  @NonNull
  public final TextView memberErrorTv;

  @NonNull
  public final Flow msgFlow;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RadioButton useCouponRb;

  @NonNull
  public final RadioButton useNotCouponRb;

  @NonNull
  public final VipSimpleView vipSimpleView;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each argument is a
   * resolved view from one inflated tree.
   */
  private DialogMemberOrderLayouNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull Flow bottomActionFlow,
      @NonNull TextView cancelBtn, @NonNull TextView countInfoTv, @NonNull ListView couponListView,
      @NonNull ConstraintLayout couponLl, @NonNull RadioGroup couponRg, @NonNull TextView couponTiTv,
      @NonNull TextView couponTv, @NonNull View couponView, @NonNull TextView disAmtTv,
      @NonNull TextView exitVipInfoTv, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull View line, @NonNull ListViewForScrollView memberDiscountListView,
      @NonNull TextView memberErrorTv, @NonNull Flow msgFlow, @NonNull NestedScrollView nsv,
      @NonNull LinearLayout rightLayout, @NonNull TextView submitBtn, @NonNull TextView titleTv,
      @NonNull RadioButton useCouponRb, @NonNull RadioButton useNotCouponRb,
      @NonNull VipSimpleView vipSimpleView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomActionFlow = bottomActionFlow;
    this.cancelBtn = cancelBtn;
    this.countInfoTv = countInfoTv;
    this.couponListView = couponListView;
    this.couponLl = couponLl;
    this.couponRg = couponRg;
    this.couponTiTv = couponTiTv;
    this.couponTv = couponTv;
    this.couponView = couponView;
    this.disAmtTv = disAmtTv;
    this.exitVipInfoTv = exitVipInfoTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.line = line;
    this.memberDiscountListView = memberDiscountListView;
    this.memberErrorTv = memberErrorTv;
    this.msgFlow = msgFlow;
    this.nsv = nsv;
    this.rightLayout = rightLayout;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.useCouponRb = useCouponRb;
    this.useNotCouponRb = useNotCouponRb;
    this.vipSimpleView = vipSimpleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which is the root of the inflated layout when the instance
    // came from inflate.
    return rootView;
  }

  @NonNull
  public static DialogMemberOrderLayouNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML have no parent to resolve
    // LayoutParams against, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberOrderLayouNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the parent without
    // attaching. The view is attached below instead, because inflating with true would return the
    // parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_member_order_layou_new, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked to attach, after the root already carries LayoutParams
      // generated for this parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so any missing child in the resource surfaces as the exception
    // from bind.
    return bind(root);
  }

  @NonNull
  public static DialogMemberOrderLayouNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves the block with id still holding the ID that failed. Reaching the return at
    // the end of the block means every lookup succeeded.
    missingId: {
      // Throws ClassCastException if the given root is not a ConstraintLayout. The root is taken
      // directly because findChildViewById searches only beneath rootView and would not return the
      // root itself.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = R.id.bottomActionFlow;
      // Returns null when no descendant carries this ID, which triggers the break. The result is
      // cast to the declared type, so a view of another class with this ID fails with
      // ClassCastException instead.
      Flow bottomActionFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionFlow == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.countInfoTv;
      TextView countInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (countInfoTv == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ListView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.couponLl;
      ConstraintLayout couponLl = ViewBindings.findChildViewById(rootView, id);
      if (couponLl == null) {
        break missingId;
      }

      id = R.id.couponRg;
      RadioGroup couponRg = ViewBindings.findChildViewById(rootView, id);
      if (couponRg == null) {
        break missingId;
      }

      id = R.id.couponTiTv;
      TextView couponTiTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTiTv == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.couponView;
      View couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.exitVipInfoTv;
      TextView exitVipInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (exitVipInfoTv == null) {
        break missingId;
      }

      // The ID name uses underscores while the field uses camel case, so a search by field name
      // will not find this resource entry.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.memberDiscountListView;
      ListViewForScrollView memberDiscountListView = ViewBindings.findChildViewById(rootView, id);
      if (memberDiscountListView == null) {
        break missingId;
      }

      id = R.id.memberErrorTv;
      TextView memberErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (memberErrorTv == null) {
        break missingId;
      }

      id = R.id.msgFlow;
      Flow msgFlow = ViewBindings.findChildViewById(rootView, id);
      if (msgFlow == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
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

      id = R.id.useCouponRb;
      RadioButton useCouponRb = ViewBindings.findChildViewById(rootView, id);
      if (useCouponRb == null) {
        break missingId;
      }

      id = R.id.useNotCouponRb;
      RadioButton useNotCouponRb = ViewBindings.findChildViewById(rootView, id);
      if (useNotCouponRb == null) {
        break missingId;
      }

      id = R.id.vipSimpleView;
      VipSimpleView vipSimpleView = ViewBindings.findChildViewById(rootView, id);
      if (vipSimpleView == null) {
        break missingId;
      }

      // The second cast targets the same object as bgView, so rootView and bgView always hold the
      // same reference.
      return new DialogMemberOrderLayouNewBinding((ConstraintLayout) rootView, bgView,
          bottomActionFlow, cancelBtn, countInfoTv, couponListView, couponLl, couponRg,
          couponTiTv, couponTv, couponView, disAmtTv, exitVipInfoTv, includeTitleBarLayout,
          line, memberDiscountListView, memberErrorTv, msgFlow, nsv, rightLayout, submitBtn,
          titleTv, useCouponRb, useNotCouponRb, vipSimpleView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, if
    // cancelBtn and titleTv are both absent, only cancelBtn is named, because lookups stop at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, which reports only the single
    // missing view found first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
