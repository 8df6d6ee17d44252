/*
 * Binds a member summary layout rooted at a ConstraintLayout and exposes five children: one
 * ImageView and four TextViews. The inflate overloads inflate the layout and pass its root to
 * bind. Bind looks up each child by id in a fixed order and stops and throws on the first miss, so
 * a returned binding has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutTopVipShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final ImageView memberHeadIv;

  @NonNull
  public final TextView memberLevelTv;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView vipNameTv;

  private LayoutTopVipShowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailTv,
      @NonNull ImageView memberHeadIv, @NonNull TextView memberLevelTv,
      @NonNull TextView orderNumTv, @NonNull TextView vipNameTv) {
    this.rootView = rootView;
    this.detailTv = detailTv;
    this.memberHeadIv = memberHeadIv;
    this.memberLevelTv = memberLevelTv;
    this.orderNumTv = orderNumTv;
    this.vipNameTv = vipNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopVipShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopVipShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so attaching stays under this method's control. With
    // attachToParent true the view is added to parent afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_top_vip_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopVipShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run detailTv, memberHeadIv, memberLevelTv, orderNumTv, then vipNameTv, and id is
    // overwritten before each one. The break therefore leaves the id of the view that was null;
    // for example, id is R.id.orderNumTv when the first three are found and orderNumTv is not.
    missingId: {
      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.memberHeadIv;
      ImageView memberHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (memberHeadIv == null) {
        break missingId;
      }

      id = R.id.memberLevelTv;
      TextView memberLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelTv == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      return new LayoutTopVipShowBinding((ConstraintLayout) rootView, detailTv, memberHeadIv,
          memberLevelTv, orderNumTv, vipNameTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // identifies the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
