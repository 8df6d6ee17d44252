/*
 * Inflates or wraps the activity_shift_change layout and returns an object whose public final
 * fields hold the typed views found in it by id. Both inflate overloads funnel into bind. bind
 * looks up each required view in a fixed order. It either builds the binding through the private
 * constructor or throws as soon as one id is absent. The fields all point into the single view
 * tree rooted at getRoot, so a second inflation yields a separate, unrelated set of references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * The constructor is private and bind calls it only after every lookup succeeds, so each field of
 * an instance refers to a view that was present in the tree passed to bind.
 */
public final class ActivityShiftChangeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two EditText fields, with endTimeEt; bind attaches no listeners or input handling, so
   * any reaction to typed text has to be set up by the caller.
   */
  @NonNull
  public final EditText beginTimeEt;

  @NonNull
  public final TextView cashNumTitleShift;

  /**
   * One of five RecyclerView fields; the binding only finds them and sets no adapter or layout
   * manager, and a RecyclerView without a layout manager shows no items.
   */
  @NonNull
  public final RecyclerView cashRvShift;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final RadioGroup channelCheckRg;

  @NonNull
  public final RadioButton channelRb;

  @NonNull
  public final RadioGroup checkRg;

  @NonNull
  public final TextView checkTextTv;

  @NonNull
  public final LinearLayout containerShift;

  @NonNull
  public final TextView customTimeTv;

  @NonNull
  public final RecyclerView discountRvShift;

  @NonNull
  public final TextView discountTitleShift;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final EditText endTimeEt;

  @NonNull
  public final Button goodsListShift;

  @NonNull
  public final RadioButton localInfoRb;

  @NonNull
  public final TextView loginDateTv;

  @NonNull
  public final Button logoutShift;

  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final TextView orderNumTitleShift;

  @NonNull
  public final RecyclerView orderRvShift;

  /**
   * bind neither reads nor sets this CheckBox, so its checked state is whatever the layout
   * declares until the caller changes it.
   */
  @NonNull
  public final CheckBox printCheck;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final RecyclerView rechargeShiftRv;

  @NonNull
  public final TextView rechargeTitleShift;

  @NonNull
  public final TextView rechargeTv;

  @NonNull
  public final TextView refundAmtTv;

  @NonNull
  public final TextView refundCountTv;

  @NonNull
  public final TextView saleNumTitleShift;

  @NonNull
  public final RecyclerView saleRvShift;

  @NonNull
  public final TextView salesAmtTv;

  @NonNull
  public final RadioButton shiftChangeRb;

  @NonNull
  public final TextView shiftChangeTitleTv;

  @NonNull
  public final RelativeLayout shiftChangeTvTitle;

  @NonNull
  public final RadioButton shopInfoRb;

  @NonNull
  public final TextView spaceTv;

  @NonNull
  public final LinearLayout staticLl;

  @NonNull
  public final LinearLayout timeLl;

  /**
   * Only stores references, taking the root plus one argument per field in the same order bind
   * passes them; adding a view means extending the field list, this parameter list and the call in
   * bind together.
   */
  private ActivityShiftChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText beginTimeEt, @NonNull TextView cashNumTitleShift,
      @NonNull RecyclerView cashRvShift, @NonNull TextView cashierTv,
      @NonNull RadioGroup channelCheckRg, @NonNull RadioButton channelRb,
      @NonNull RadioGroup checkRg, @NonNull TextView checkTextTv,
      @NonNull LinearLayout containerShift, @NonNull TextView customTimeTv,
      @NonNull RecyclerView discountRvShift, @NonNull TextView discountTitleShift,
      @NonNull TextView discountTv, @NonNull EditText endTimeEt, @NonNull Button goodsListShift,
      @NonNull RadioButton localInfoRb, @NonNull TextView loginDateTv,
      @NonNull Button logoutShift, @NonNull TextView orderCountTv,
      @NonNull TextView orderNumTitleShift, @NonNull RecyclerView orderRvShift,
      @NonNull CheckBox printCheck, @NonNull TextView rateTv,
      @NonNull RecyclerView rechargeShiftRv, @NonNull TextView rechargeTitleShift,
      @NonNull TextView rechargeTv, @NonNull TextView refundAmtTv,
      @NonNull TextView refundCountTv, @NonNull TextView saleNumTitleShift,
      @NonNull RecyclerView saleRvShift, @NonNull TextView salesAmtTv,
      @NonNull RadioButton shiftChangeRb, @NonNull TextView shiftChangeTitleTv,
      @NonNull RelativeLayout shiftChangeTvTitle, @NonNull RadioButton shopInfoRb,
      @NonNull TextView spaceTv, @NonNull LinearLayout staticLl, @NonNull LinearLayout timeLl) {
    this.rootView = rootView;
    this.beginTimeEt = beginTimeEt;
    this.cashNumTitleShift = cashNumTitleShift;
    this.cashRvShift = cashRvShift;
    this.cashierTv = cashierTv;
    this.channelCheckRg = channelCheckRg;
    this.channelRb = channelRb;
    this.checkRg = checkRg;
    this.checkTextTv = checkTextTv;
    this.containerShift = containerShift;
    this.customTimeTv = customTimeTv;
    this.discountRvShift = discountRvShift;
    this.discountTitleShift = discountTitleShift;
    this.discountTv = discountTv;
    this.endTimeEt = endTimeEt;
    this.goodsListShift = goodsListShift;
    this.localInfoRb = localInfoRb;
    this.loginDateTv = loginDateTv;
    this.logoutShift = logoutShift;
    this.orderCountTv = orderCountTv;
    this.orderNumTitleShift = orderNumTitleShift;
    this.orderRvShift = orderRvShift;
    this.printCheck = printCheck;
    this.rateTv = rateTv;
    this.rechargeShiftRv = rechargeShiftRv;
    this.rechargeTitleShift = rechargeTitleShift;
    this.rechargeTv = rechargeTv;
    this.refundAmtTv = refundAmtTv;
    this.refundCountTv = refundCountTv;
    this.saleNumTitleShift = saleNumTitleShift;
    this.saleRvShift = saleRvShift;
    this.salesAmtTv = salesAmtTv;
    this.shiftChangeRb = shiftChangeRb;
    this.shiftChangeTitleTv = shiftChangeTitleTv;
    this.shiftChangeTvTitle = shiftChangeTvTitle;
    this.shopInfoRb = shopInfoRb;
    this.spaceTv = spaceTv;
    this.staticLl = staticLl;
    this.timeLl = timeLl;
  }

  /**
   * Returns the same view bind received, which the caller attaches itself when inflate was called
   * without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and the root is attached nowhere.
   */
  @NonNull
  public static ActivityShiftChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate so the parent only supplies layout params, then
   * attaches by hand when attachToParent is set. With true, LayoutInflater would return the parent
   * rather than the layout root, and bind would search the wrong view. parent must be non-null
   * when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityShiftChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shift_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View whose tree holds every listed id, including one inflated elsewhere; the root
   * itself must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityShiftChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and lands on the exception code with id
    // still set to the failed lookup. For example, if beginTimeEt and cashNumTitleShift are found
    // but cashRvShift is not, id holds R.id.cashRvShift at the break and the message names that
    // resource.
    missingId: {
      id = R.id.beginTimeEt;
      // findViewById searches rootView and its descendants and returns null when none has the id;
      // a match of a different class fails the cast here with ClassCastException, not with the
      // missing-view message.
      EditText beginTimeEt = (EditText) rootView.findViewById(id);
      if (beginTimeEt == null) {
        break missingId;
      }

      id = R.id.cashNumTitleShift;
      TextView cashNumTitleShift = (TextView) rootView.findViewById(id);
      if (cashNumTitleShift == null) {
        break missingId;
      }

      id = R.id.cashRvShift;
      RecyclerView cashRvShift = (RecyclerView) rootView.findViewById(id);
      if (cashRvShift == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = (TextView) rootView.findViewById(id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.channelCheckRg;
      RadioGroup channelCheckRg = (RadioGroup) rootView.findViewById(id);
      if (channelCheckRg == null) {
        break missingId;
      }

      id = R.id.channelRb;
      RadioButton channelRb = (RadioButton) rootView.findViewById(id);
      if (channelRb == null) {
        break missingId;
      }

      id = R.id.checkRg;
      RadioGroup checkRg = (RadioGroup) rootView.findViewById(id);
      if (checkRg == null) {
        break missingId;
      }

      id = R.id.checkTextTv;
      TextView checkTextTv = (TextView) rootView.findViewById(id);
      if (checkTextTv == null) {
        break missingId;
      }

      id = R.id.containerShift;
      LinearLayout containerShift = (LinearLayout) rootView.findViewById(id);
      if (containerShift == null) {
        break missingId;
      }

      id = R.id.customTimeTv;
      TextView customTimeTv = (TextView) rootView.findViewById(id);
      if (customTimeTv == null) {
        break missingId;
      }

      id = R.id.discountRvShift;
      RecyclerView discountRvShift = (RecyclerView) rootView.findViewById(id);
      if (discountRvShift == null) {
        break missingId;
      }

      id = R.id.discountTitleShift;
      TextView discountTitleShift = (TextView) rootView.findViewById(id);
      if (discountTitleShift == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = (TextView) rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.endTimeEt;
      EditText endTimeEt = (EditText) rootView.findViewById(id);
      if (endTimeEt == null) {
        break missingId;
      }

      id = R.id.goodsListShift;
      Button goodsListShift = (Button) rootView.findViewById(id);
      if (goodsListShift == null) {
        break missingId;
      }

      id = R.id.localInfoRb;
      RadioButton localInfoRb = (RadioButton) rootView.findViewById(id);
      if (localInfoRb == null) {
        break missingId;
      }

      id = R.id.loginDateTv;
      TextView loginDateTv = (TextView) rootView.findViewById(id);
      if (loginDateTv == null) {
        break missingId;
      }

      id = R.id.logoutShift;
      Button logoutShift = (Button) rootView.findViewById(id);
      if (logoutShift == null) {
        break missingId;
      }

      id = R.id.orderCountTv;
      TextView orderCountTv = (TextView) rootView.findViewById(id);
      if (orderCountTv == null) {
        break missingId;
      }

      id = R.id.orderNumTitleShift;
      TextView orderNumTitleShift = (TextView) rootView.findViewById(id);
      if (orderNumTitleShift == null) {
        break missingId;
      }

      id = R.id.orderRvShift;
      RecyclerView orderRvShift = (RecyclerView) rootView.findViewById(id);
      if (orderRvShift == null) {
        break missingId;
      }

      id = R.id.printCheck;
      CheckBox printCheck = (CheckBox) rootView.findViewById(id);
      if (printCheck == null) {
        break missingId;
      }

      id = R.id.rateTv;
      TextView rateTv = (TextView) rootView.findViewById(id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.rechargeShiftRv;
      RecyclerView rechargeShiftRv = (RecyclerView) rootView.findViewById(id);
      if (rechargeShiftRv == null) {
        break missingId;
      }

      id = R.id.rechargeTitleShift;
      TextView rechargeTitleShift = (TextView) rootView.findViewById(id);
      if (rechargeTitleShift == null) {
        break missingId;
      }

      id = R.id.rechargeTv;
      TextView rechargeTv = (TextView) rootView.findViewById(id);
      if (rechargeTv == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = (TextView) rootView.findViewById(id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.refundCountTv;
      TextView refundCountTv = (TextView) rootView.findViewById(id);
      if (refundCountTv == null) {
        break missingId;
      }

      id = R.id.saleNumTitleShift;
      TextView saleNumTitleShift = (TextView) rootView.findViewById(id);
      if (saleNumTitleShift == null) {
        break missingId;
      }

      id = R.id.saleRvShift;
      RecyclerView saleRvShift = (RecyclerView) rootView.findViewById(id);
      if (saleRvShift == null) {
        break missingId;
      }

      id = R.id.salesAmtTv;
      TextView salesAmtTv = (TextView) rootView.findViewById(id);
      if (salesAmtTv == null) {
        break missingId;
      }

      id = R.id.shiftChangeRb;
      RadioButton shiftChangeRb = (RadioButton) rootView.findViewById(id);
      if (shiftChangeRb == null) {
        break missingId;
      }

      id = R.id.shiftChangeTitleTv;
      TextView shiftChangeTitleTv = (TextView) rootView.findViewById(id);
      if (shiftChangeTitleTv == null) {
        break missingId;
      }

      // This id is written with underscores while the field is its camel-case form, and although
      // the name ends in Tv the view is cast to RelativeLayout, so the layout must declare a
      // RelativeLayout here.
      id = R.id.shift_change_tv_title;
      RelativeLayout shiftChangeTvTitle = (RelativeLayout) rootView.findViewById(id);
      if (shiftChangeTvTitle == null) {
        break missingId;
      }

      id = R.id.shopInfoRb;
      RadioButton shopInfoRb = (RadioButton) rootView.findViewById(id);
      if (shopInfoRb == null) {
        break missingId;
      }

      id = R.id.spaceTv;
      TextView spaceTv = (TextView) rootView.findViewById(id);
      if (spaceTv == null) {
        break missingId;
      }

      id = R.id.staticLl;
      LinearLayout staticLl = (LinearLayout) rootView.findViewById(id);
      if (staticLl == null) {
        break missingId;
      }

      id = R.id.timeLl;
      LinearLayout timeLl = (LinearLayout) rootView.findViewById(id);
      if (timeLl == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter order exactly; since many arguments are TextViews, a swap would still compile
      // but bind fields to the wrong views.
      return new ActivityShiftChangeBinding((ConstraintLayout) rootView, beginTimeEt,
          cashNumTitleShift, cashRvShift, cashierTv, channelCheckRg, channelRb, checkRg,
          checkTextTv, containerShift, customTimeTv, discountRvShift, discountTitleShift,
          discountTv, endTimeEt, goodsListShift, localInfoRb, loginDateTv, logoutShift,
          orderCountTv, orderNumTitleShift, orderRvShift, printCheck, rateTv, rechargeShiftRv,
          rechargeTitleShift, rechargeTv, refundAmtTv, refundCountTv, saleNumTitleShift,
          saleRvShift, salesAmtTv, shiftChangeRb, shiftChangeTitleTv, shiftChangeTvTitle,
          shopInfoRb, spaceTv, staticLl, timeLl);
    }
    // getResourceName gives the id in package:type/entry form and throws
    // Resources.NotFoundException if the id is unknown to this view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported; lookups after it never run, so
    // correcting one id can expose the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
