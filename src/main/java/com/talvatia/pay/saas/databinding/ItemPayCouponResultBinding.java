/*
 * Binds the coupon pay result item, rooted in a RelativeLayout, to four typed views: a cancel
 * button, two text views and a state image. inflate loads and optionally attaches the layout, then
 * bind finds each view by id in order and either returns the filled holder or throws naming the
 * first id not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPayCouponResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ImageView stateIv;

  private ItemPayCouponResultBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView codeTv, @NonNull TextView msgTv, @NonNull ImageView stateIv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.codeTv = codeTv;
    this.msgTv = msgTv;
    this.stateIv = stateIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ItemPayCouponResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens by addView rather than through the inflater, and only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemPayCouponResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_coupon_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is cancelBtn, codeTv, msgTv, stateIv; a null at any step leaves the block with id
   * still set to that view's id, so the later views are never searched.
   */
  @NonNull
  public static ItemPayCouponResultBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.stateIv;
      ImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      return new ItemPayCouponResultBinding((RelativeLayout) rootView, cancelBtn, codeTv, msgTv,
          stateIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
