/*
 * Binds the fragment_oil_main layout, a ConstraintLayout with a CardView, a top view and seven
 * text views arranged as title and value pairs. inflate builds the tree from
 * R.layout.fragment_oil_main and calls bind. bind resolves nine children in order, mapping
 * snake_case resource ids to camelCase fields; for example, R.id.today_real_amt becomes
 * todayRealAmt. The first missing id ends the lookups with a NullPointerException; otherwise every
 * view reaches the private constructor together.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentOilMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.mid_view and typed as CardView, so the view with that id must be a CardView.
   */
  @NonNull
  public final CardView midView;

  /**
   * Bound as a TextView, so callers set text on it rather than an image.
   */
  @NonNull
  public final TextView receiveRmbIv;

  @NonNull
  public final TextView todayRealAmt;

  @NonNull
  public final TextView todayRealAmtTitleTv;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvNewVipCount;

  @NonNull
  public final TextView tvNewVipTitle;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderCountTitle;

  /**
   * Parameter order must match the argument order used in bind; the types differ only for midView
   * and topView, so swapping two TextView arguments would still compile.
   */
  private FragmentOilMainBinding(@NonNull ConstraintLayout rootView, @NonNull CardView midView,
      @NonNull TextView receiveRmbIv, @NonNull TextView todayRealAmt,
      @NonNull TextView todayRealAmtTitleTv, @NonNull View topView,
      @NonNull TextView tvNewVipCount, @NonNull TextView tvNewVipTitle,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderCountTitle) {
    this.rootView = rootView;
    this.midView = midView;
    this.receiveRmbIv = receiveRmbIv;
    this.todayRealAmt = todayRealAmt;
    this.todayRealAmtTitleTv = todayRealAmtTitleTv;
    this.topView = topView;
    this.tvNewVipCount = tvNewVipCount;
    this.tvNewVipTitle = tvNewVipTitle;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderCountTitle = tvOrderCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOilMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOilMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oil_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOilMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mid_view;
      // Lookups search every descendant of rootView, so the CardView's own children are found by
      // the later lookups too.
      CardView midView = ViewBindings.findChildViewById(rootView, id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.receiveRmbIv;
      TextView receiveRmbIv = ViewBindings.findChildViewById(rootView, id);
      if (receiveRmbIv == null) {
        break missingId;
      }

      id = R.id.today_real_amt;
      TextView todayRealAmt = ViewBindings.findChildViewById(rootView, id);
      if (todayRealAmt == null) {
        break missingId;
      }

      id = R.id.today_real_amt_title_tv;
      TextView todayRealAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (todayRealAmtTitleTv == null) {
        break missingId;
      }

      // topView is looked up as a plain View, so any view type with that id is accepted.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_new_vip_count;
      TextView tvNewVipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVipCount == null) {
        break missingId;
      }

      id = R.id.tv_new_vip_title;
      TextView tvNewVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count_title;
      TextView tvOrderCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountTitle == null) {
        break missingId;
      }

      // All nine children are non-null here; the root cast requires a ConstraintLayout.
      return new FragmentOilMainBinding((ConstraintLayout) rootView, midView, receiveRmbIv,
          todayRealAmt, todayRealAmtTitleTv, topView, tvNewVipCount, tvNewVipTitle, tvOrderCount,
          tvOrderCountTitle);
    }
    // For example, if tvNewVipCount and tvOrderCount are both missing, the break happens at
    // tvNewVipCount, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
