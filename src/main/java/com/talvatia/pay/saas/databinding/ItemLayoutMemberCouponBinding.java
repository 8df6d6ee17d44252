/*
 * Holds typed references to the views of one member coupon row whose root is a LinearLayout.
 * inflate builds the layout resource, attaches the root to a parent only when asked, and then
 * calls bind, which finds each child by id and throws NullPointerException naming the first id it
 * cannot find. One field, itemRootView, is not a child at all but the root itself, so it and
 * getRoot() return the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutMemberCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView handleBtn;

  /**
   * The same object as rootView, since bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView typeTv;

  /**
   * Called only from bind, after every child lookup has succeeded.
   */
  private ItemLayoutMemberCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView discountTv, @NonNull TextView handleBtn,
      @NonNull LinearLayout itemRootView, @NonNull TextView limitTv, @NonNull View lineView,
      @NonNull TextView nameTv, @NonNull ImageView selectIv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.discountTv = discountTv;
    this.handleBtn = handleBtn;
    this.itemRootView = itemRootView;
    this.limitTv = limitTv;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false, so it returns the new root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_layout_member_coupon, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Child lookups run in field order, so when several views are absent the message names only the
   * first: with both dateTv and typeTv missing it reports dateTv.
   */
  @NonNull
  public static ItemLayoutMemberCouponBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.handleBtn;
      TextView handleBtn = ViewBindings.findChildViewById(rootView, id);
      if (handleBtn == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so a view carrying the root's own
      // id can't be found that way and is taken by casting the root. A root that is not a
      // LinearLayout fails here with ClassCastException, before limitTv and the later children are
      // checked.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = R.id.limitTv;
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Typed as a plain View, so any view class with this id is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemRootView.
      return new ItemLayoutMemberCouponBinding((LinearLayout) rootView, dateTv, discountTv,
          handleBtn, itemRootView, limitTv, lineView, nameTv, selectIv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
