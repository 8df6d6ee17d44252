/*
 * Binds the view_top_select_shop_bar layout, a ConstraintLayout root with ten required children.
 * Callers inflate through either overload, which passes the new root to bind; bind may also be
 * called on a tree that already exists. Lookups run in a fixed order, and the first child not
 * found stops the search and raises a NullPointerException naming it. A binding object therefore
 * exists only when all ten children are present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.views.CircleIconView;

public final class ViewTopSelectShopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flagFl;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final CircleIconView noticeIv;

  @NonNull
  public final RelativeLayout noticeRl;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View redPointTv;

  @NonNull
  public final TextView roleTv;

  @NonNull
  public final CircleIconView scanCodeIv;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final TextView shopSelectTv;

  /**
   * Also a plain View, so only its presence is checked, not its class.
   */
  @NonNull
  public final View topRl;

  private ViewTopSelectShopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flagFl, @NonNull TextView flagTv, @NonNull CircleIconView noticeIv,
      @NonNull RelativeLayout noticeRl, @NonNull View redPointTv, @NonNull TextView roleTv,
      @NonNull CircleIconView scanCodeIv, @NonNull TextView searchBtn,
      @NonNull TextView shopSelectTv, @NonNull View topRl) {
    this.rootView = rootView;
    this.flagFl = flagFl;
    this.flagTv = flagTv;
    this.noticeIv = noticeIv;
    this.noticeRl = noticeRl;
    this.redPointTv = redPointTv;
    this.roleTv = roleTv;
    this.scanCodeIv = scanCodeIv;
    this.searchBtn = searchBtn;
    this.shopSelectTv = shopSelectTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopSelectShopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params
    // by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopSelectShopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build matching layout params; attaching is left to the check below
    // so it happens at most once.
    View root = inflater.inflate(R.layout.view_top_select_shop_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopSelectShopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both noticeIv and roleTv are missing, the message names only noticeIv, because the block
    // exits at the first gap.
    missingId: {
      id = R.id.flagFl;
      FrameLayout flagFl = ViewBindings.findChildViewById(rootView, id);
      if (flagFl == null) {
        break missingId;
      }

      id = R.id.flagTv;
      TextView flagTv = ViewBindings.findChildViewById(rootView, id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.noticeIv;
      // findChildViewById searches all descendants, so noticeIv may sit inside noticeRl rather
      // than directly under the root.
      CircleIconView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.noticeRl;
      RelativeLayout noticeRl = ViewBindings.findChildViewById(rootView, id);
      if (noticeRl == null) {
        break missingId;
      }

      id = R.id.redPointTv;
      View redPointTv = ViewBindings.findChildViewById(rootView, id);
      if (redPointTv == null) {
        break missingId;
      }

      id = R.id.roleTv;
      TextView roleTv = ViewBindings.findChildViewById(rootView, id);
      if (roleTv == null) {
        break missingId;
      }

      id = R.id.scanCodeIv;
      CircleIconView scanCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeIv == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.shopSelectTv;
      TextView shopSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (shopSelectTv == null) {
        break missingId;
      }

      id = R.id.topRl;
      View topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ViewTopSelectShopBarBinding((ConstraintLayout) rootView, flagFl, flagTv, noticeIv,
          noticeRl, redPointTv, roleTv, scanCodeIv, searchBtn, shopSelectTv, topRl);
    }
    // getResourceName turns the numeric id into a readable name for the message; it throws if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
