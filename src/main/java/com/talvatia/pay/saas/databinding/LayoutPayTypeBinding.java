/*
 * Binds the layout_pay_type layout, whose RelativeLayout root contains an ImageView payImgIv, a
 * TextView payTypeNmTv and an ImageView selectIv. bind takes the root itself as itemView, then
 * finds the three children by id and throws on the first one that is missing. As a result,
 * rootView and itemView in a returned instance refer to the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutPayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. As a public field, it lets callers reach the root without calling
   * getRoot.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView payImgIv;

  @NonNull
  public final TextView payTypeNmTv;

  @NonNull
  public final ImageView selectIv;

  private LayoutPayTypeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemView,
      @NonNull ImageView payImgIv, @NonNull TextView payTypeNmTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.payImgIv = payImgIv;
    this.payTypeNmTv = payTypeNmTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root. Here parent only supplies
    // layout parameters, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // itemView is the root itself, not a lookup result, because findChildViewById searches only
      // below rootView. The cast runs before any check, so a root that is not a RelativeLayout
      // throws ClassCastException before any missing-id error can be reported.
      RelativeLayout itemView = (RelativeLayout) rootView;

      // Lookup order decides which id is reported: if payImgIv and selectIv are both missing, the
      // message names payImgIv.
      id = R.id.payImgIv;
      ImageView payImgIv = ViewBindings.findChildViewById(rootView, id);
      if (payImgIv == null) {
        break missingId;
      }

      id = R.id.payTypeNmTv;
      TextView payTypeNmTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeNmTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      return new LayoutPayTypeBinding((RelativeLayout) rootView, itemView, payImgIv, payTypeNmTv,
          selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
