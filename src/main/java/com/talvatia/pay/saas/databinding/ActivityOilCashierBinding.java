/*
 * Binds the views of the activity_oil_cashier layout to typed final fields, so callers reach each
 * child without their own findViewById calls. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up every required child by its R.id in a fixed order, and
 * calls the private constructor only when all of them are found. The first lookup that returns
 * null ends the search, and bind throws a NullPointerException naming that ID, so a caller gets
 * either a fully populated binding or none. getRoot returns the RelativeLayout that bind was
 * given.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.recyclerview.RecyclerViewPager;
import com.talvatia.pay.saas.views.recyclerview.ScrollPointsLayout;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and the
 * constructor is private, so bind is the only way to obtain one.
 */
public final class ActivityOilCashierBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts its argument to RelativeLayout for this field, so
   * binding a view of another type fails with ClassCastException, and only after every child was
   * already found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amtDesLl;

  @NonNull
  public final RelativeLayout amtLl;

  @NonNull
  public final RelativeLayout bottomLy;

  /**
   * Looked up under R.id.checkbox_reSheng; the field name is that underscore ID written in camel
   * case.
   */
  @NonNull
  public final RelativeLayout checkboxReSheng;

  @NonNull
  public final LinearLayout disAmtLl;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final RelativeLayout discountLl;

  @NonNull
  public final RecyclerView discountRw;

  @NonNull
  public final TextView divDisAmtTv;

  @NonNull
  public final LinearLayout divDiscountLl;

  @NonNull
  public final CheckBox firstDiscountCb;

  @NonNull
  public final LinearLayout inpuntAmtLl;

  @NonNull
  public final LinearLayout inpuntshengCountLl;

  @NonNull
  public final TextView inputAmtTv;

  @NonNull
  public final TextView memberDisAmtTv;

  @NonNull
  public final FrameLayout memberFl;

  @NonNull
  public final ImageView memberImgIv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView oilProductTv;

  @NonNull
  public final TextView oilTitleTv;

  @NonNull
  public final TextView oilVoluTv;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final RecyclerView promotionRv;

  @NonNull
  public final LinearLayout realAmtLl;

  @NonNull
  public final TextView realAmtTv;

  /**
   * Looked up under R.id.rl_select_oil and typed LinearLayout, matching the local variable that
   * bind assigns from that lookup.
   */
  @NonNull
  public final LinearLayout rlSelectOil;

  /**
   * Declared with the app's own view class, so the layout entry for R.id.rvp must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerViewPager rvp;

  @NonNull
  public final LinearLayout selectMemberLl;

  @NonNull
  public final FrameLayout selectOilFl;

  @NonNull
  public final RelativeLayout shengCountLl;

  @NonNull
  public final TextView shengCountTipsTv;

  @NonNull
  public final ImageView shengIv;

  /**
   * Like rvp, this uses an app-defined view type, and the same exact-type rule applies to the
   * R.id.spl entry.
   */
  @NonNull
  public final ScrollPointsLayout spl;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenterTv;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView trangleTipsTv;

  private ActivityOilCashierBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amtDesLl, @NonNull RelativeLayout amtLl, @NonNull RelativeLayout bottomLy,
      @NonNull RelativeLayout checkboxReSheng, @NonNull LinearLayout disAmtLl,
      @NonNull TextView disAmtTv, @NonNull RelativeLayout discountLl, @NonNull RecyclerView discountRw,
      @NonNull TextView divDisAmtTv, @NonNull LinearLayout divDiscountLl,
      @NonNull CheckBox firstDiscountCb, @NonNull LinearLayout inpuntAmtLl,
      @NonNull LinearLayout inpuntshengCountLl, @NonNull TextView inputAmtTv,
      @NonNull TextView memberDisAmtTv, @NonNull FrameLayout memberFl,
      @NonNull ImageView memberImgIv, @NonNull TextView memberNameTv,
      @NonNull TextView oilProductTv, @NonNull TextView oilTitleTv, @NonNull TextView oilVoluTv,
      @NonNull TextView productCountTv, @NonNull RecyclerView promotionRv,
      @NonNull LinearLayout realAmtLl, @NonNull TextView realAmtTv,
      @NonNull LinearLayout rlSelectOil, @NonNull RecyclerViewPager rvp,
      @NonNull LinearLayout selectMemberLl, @NonNull FrameLayout selectOilFl,
      @NonNull RelativeLayout shengCountLl, @NonNull TextView shengCountTipsTv,
      @NonNull ImageView shengIv, @NonNull ScrollPointsLayout spl, @NonNull RelativeLayout title,
      @NonNull TextView titleCenterTv, @NonNull ImageView titleLeftIv, @NonNull TextView titleTv,
      @NonNull TextView trangleTipsTv) {
    // Plain reference assignments: the binding points at views owned by the inflated hierarchy,
    // and any change made through a field shows on screen.
    this.rootView = rootView;
    this.amtDesLl = amtDesLl;
    this.amtLl = amtLl;
    this.bottomLy = bottomLy;
    this.checkboxReSheng = checkboxReSheng;
    this.disAmtLl = disAmtLl;
    this.disAmtTv = disAmtTv;
    this.discountLl = discountLl;
    this.discountRw = discountRw;
    this.divDisAmtTv = divDisAmtTv;
    this.divDiscountLl = divDiscountLl;
    this.firstDiscountCb = firstDiscountCb;
    this.inpuntAmtLl = inpuntAmtLl;
    this.inpuntshengCountLl = inpuntshengCountLl;
    this.inputAmtTv = inputAmtTv;
    this.memberDisAmtTv = memberDisAmtTv;
    this.memberFl = memberFl;
    this.memberImgIv = memberImgIv;
    this.memberNameTv = memberNameTv;
    this.oilProductTv = oilProductTv;
    this.oilTitleTv = oilTitleTv;
    this.oilVoluTv = oilVoluTv;
    this.productCountTv = productCountTv;
    this.promotionRv = promotionRv;
    this.realAmtLl = realAmtLl;
    this.realAmtTv = realAmtTv;
    this.rlSelectOil = rlSelectOil;
    this.rvp = rvp;
    this.selectMemberLl = selectMemberLl;
    this.selectOilFl = selectOilFl;
    this.shengCountLl = shengCountLl;
    this.shengCountTipsTv = shengCountTipsTv;
    this.shengIv = shengIv;
    this.spl = spl;
    this.title = title;
    this.titleCenterTv = titleCenterTv;
    this.titleLeftIv = titleLeftIv;
    this.titleTv = titleTv;
    this.trangleTipsTv = trangleTipsTv;
  }

  /**
   * Returns the view that bind received, so on the inflate paths this is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityOilCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityOilCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater while forcing attachToRoot to false lets the parent build
    // LayoutParams from the layout's root attributes without adding the view yet.
    View root = inflater.inflate(R.layout.activity_oil_cashier, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation, so the same root reaches bind whether or not
      // it was added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilCashierBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found. It is declared outside the labeled block so the code after the block can
    // still read it.
    int id;
    // Each break missingId jumps past the return to the throw at the end. Falling through to the
    // return is the only way out of this block that yields a binding.
    missingId: {
      id = R.id.amtDesLl;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the ID. The view type is inferred from the local variable, so a child of
      // the wrong class raises ClassCastException at this assignment rather than returning null.
      RelativeLayout amtDesLl = ViewBindings.findChildViewById(rootView, id);
      if (amtDesLl == null) {
        break missingId;
      }

      id = R.id.amtLl;
      RelativeLayout amtLl = ViewBindings.findChildViewById(rootView, id);
      if (amtLl == null) {
        break missingId;
      }

      // Suppose the layout has amtDesLl and amtLl but no bottomLy. id is then R.id.bottomLy when
      // the break runs, the message names bottomLy, and none of the later IDs is ever looked up.
      id = R.id.bottomLy;
      RelativeLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.checkbox_reSheng;
      RelativeLayout checkboxReSheng = ViewBindings.findChildViewById(rootView, id);
      if (checkboxReSheng == null) {
        break missingId;
      }

      id = R.id.disAmtLl;
      LinearLayout disAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (disAmtLl == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.discountLl;
      RelativeLayout discountLl = ViewBindings.findChildViewById(rootView, id);
      if (discountLl == null) {
        break missingId;
      }

      id = R.id.discountRw;
      RecyclerView discountRw = ViewBindings.findChildViewById(rootView, id);
      if (discountRw == null) {
        break missingId;
      }

      id = R.id.divDisAmtTv;
      TextView divDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (divDisAmtTv == null) {
        break missingId;
      }

      id = R.id.divDiscountLl;
      LinearLayout divDiscountLl = ViewBindings.findChildViewById(rootView, id);
      if (divDiscountLl == null) {
        break missingId;
      }

      id = R.id.firstDiscountCb;
      CheckBox firstDiscountCb = ViewBindings.findChildViewById(rootView, id);
      if (firstDiscountCb == null) {
        break missingId;
      }

      id = R.id.inpuntAmtLl;
      LinearLayout inpuntAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (inpuntAmtLl == null) {
        break missingId;
      }

      id = R.id.inpuntshengCountLl;
      LinearLayout inpuntshengCountLl = ViewBindings.findChildViewById(rootView, id);
      if (inpuntshengCountLl == null) {
        break missingId;
      }

      id = R.id.inputAmtTv;
      TextView inputAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (inputAmtTv == null) {
        break missingId;
      }

      id = R.id.memberDisAmtTv;
      TextView memberDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDisAmtTv == null) {
        break missingId;
      }

      id = R.id.memberFl;
      FrameLayout memberFl = ViewBindings.findChildViewById(rootView, id);
      if (memberFl == null) {
        break missingId;
      }

      id = R.id.memberImgIv;
      ImageView memberImgIv = ViewBindings.findChildViewById(rootView, id);
      if (memberImgIv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.oilProductTv;
      TextView oilProductTv = ViewBindings.findChildViewById(rootView, id);
      if (oilProductTv == null) {
        break missingId;
      }

      id = R.id.oilTitleTv;
      TextView oilTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (oilTitleTv == null) {
        break missingId;
      }

      id = R.id.oilVoluTv;
      TextView oilVoluTv = ViewBindings.findChildViewById(rootView, id);
      if (oilVoluTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.promotionRv;
      RecyclerView promotionRv = ViewBindings.findChildViewById(rootView, id);
      if (promotionRv == null) {
        break missingId;
      }

      id = R.id.realAmtLl;
      LinearLayout realAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (realAmtLl == null) {
        break missingId;
      }

      id = R.id.realAmtTv;
      TextView realAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (realAmtTv == null) {
        break missingId;
      }

      id = R.id.rl_select_oil;
      LinearLayout rlSelectOil = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectOil == null) {
        break missingId;
      }

      id = R.id.rvp;
      RecyclerViewPager rvp = ViewBindings.findChildViewById(rootView, id);
      if (rvp == null) {
        break missingId;
      }

      id = R.id.selectMemberLl;
      LinearLayout selectMemberLl = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberLl == null) {
        break missingId;
      }

      id = R.id.selectOilFl;
      FrameLayout selectOilFl = ViewBindings.findChildViewById(rootView, id);
      if (selectOilFl == null) {
        break missingId;
      }

      id = R.id.shengCountLl;
      RelativeLayout shengCountLl = ViewBindings.findChildViewById(rootView, id);
      if (shengCountLl == null) {
        break missingId;
      }

      id = R.id.shengCountTipsTv;
      TextView shengCountTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (shengCountTipsTv == null) {
        break missingId;
      }

      id = R.id.shengIv;
      ImageView shengIv = ViewBindings.findChildViewById(rootView, id);
      if (shengIv == null) {
        break missingId;
      }

      id = R.id.spl;
      ScrollPointsLayout spl = ViewBindings.findChildViewById(rootView, id);
      if (spl == null) {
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trangleTipsTv;
      TextView trangleTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (trangleTipsTv == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast of rootView to RelativeLayout happens
      // only at this point, so a root of another type fails here and not at the start of bind.
      return new ActivityOilCashierBinding((RelativeLayout) rootView, amtDesLl, amtLl, bottomLy,
          checkboxReSheng, disAmtLl, disAmtTv, discountLl, discountRw, divDisAmtTv, divDiscountLl,
          firstDiscountCb, inpuntAmtLl, inpuntshengCountLl, inputAmtTv, memberDisAmtTv, memberFl,
          memberImgIv, memberNameTv, oilProductTv, oilTitleTv, oilVoluTv, productCountTv,
          promotionRv, realAmtLl, realAmtTv, rlSelectOil, rvp, selectMemberLl, selectOilFl,
          shengCountLl, shengCountTipsTv, shengIv, spl, title, titleCenterTv, titleLeftIv, titleTv,
          trangleTipsTv);
    }
    // getResourceName turns the numeric ID into a name such as "com.talvatia.pay.saas:id/amtLl", so
    // the message points at the XML entry. It throws Resources.NotFoundException if the ID is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
