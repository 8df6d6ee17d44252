/*
 * Binds the views of dialog_order_new_coupon_list_layout, rooted in a ConstraintLayout, to typed
 * fields that include two ListViews, a CommonTabLayout and a Flow helper. The inflate overloads
 * build the tree and pass its root to bind. bind checks each id in turn and throws, naming the
 * first one it cannot find; otherwise it returns a binding with every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;

public final class DialogOrderNewCouponListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.contentLayout is one app-wide id that other layouts also use, in some as a LinearLayout.
   * bind searches only this layout's tree, where the view must be a Flow.
   */
  @NonNull
  public final Flow contentLayout;

  @NonNull
  public final ListView couponListView;

  @NonNull
  public final ListView goodsListView;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * line1 and line2 are plain Views, so bind checks only that they exist, not their class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  /**
   * Private; bind is the only caller, and it passes views that are already checked against null in
   * the constructor's parameter order.
   */
  private DialogOrderNewCouponListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow contentLayout, @NonNull ListView couponListView, @NonNull ListView goodsListView,
      @NonNull LinearLayout infoLayout, @NonNull View line1, @NonNull View line2,
      @NonNull TextView titleTv, @NonNull CommonTabLayout typeTabLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.couponListView = couponListView;
    this.goodsListView = goodsListView;
    this.infoLayout = infoLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.titleTv = titleTv;
    this.typeTabLayout = typeTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, narrower than the View type ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DialogOrderNewCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the caller must attach the returned root and supply its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderNewCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, not parent, because attachToRoot is false; attaching is left
    // to the lines below.
    View root = inflater.inflate(R.layout.dialog_order_new_coupon_list_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderNewCouponListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, the error code below can name the
    // missing view; for example, if line2 is absent the message ends in id/line2.
    missingId: {
      id = R.id.contentLayout;
      Flow contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ListView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.goodsListView;
      ListView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogOrderNewCouponListLayoutBinding((ConstraintLayout) rootView, contentLayout,
          couponListView, goodsListView, infoLayout, line1, line2, titleTv, typeTabLayout);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to the resources reached
    // through rootView, so this line can fail before the intended message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
