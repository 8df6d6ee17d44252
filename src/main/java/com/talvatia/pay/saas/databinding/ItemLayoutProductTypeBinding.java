/*
 * Binds the product-type item layout to typed view fields. The inflate methods build the view tree
 * from R.layout.item_layout_product_type and pass its root to bind, which looks up six required
 * children by id and hands them to the private constructor. Code that already holds an inflated
 * view can call bind directly. After that the instance only holds the references, and getRoot
 * returns the outer LinearLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView bottomBgTv;

  @NonNull
  public final CheckBox bottomBtn;

  @NonNull
  public final TextView bottomCountTv;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox topBtn;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutProductTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomBgTv,
      @NonNull CheckBox bottomBtn, @NonNull TextView bottomCountTv,
      @NonNull RelativeLayout rootView1, @NonNull CheckBox topBtn, @NonNull TextView topCountTv) {
    this.rootView_ = rootView;
    this.bottomBgTv = bottomBgTv;
    this.bottomBtn = bottomBtn;
    this.bottomCountTv = bottomCountTv;
    this.rootView = rootView1;
    this.topBtn = topBtn;
    this.topCountTv = topCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // always done by hand below. A true attachToParent therefore needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_layout_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on the first null the break leaves id holding the
    // failed resource for the message after the block. For example, if topBtn and topCountTv are
    // both absent, only topBtn is reported.
    missingId: {
      id = R.id.bottomBgTv;
      TextView bottomBgTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgTv == null) {
        break missingId;
      }

      id = R.id.bottomBtn;
      CheckBox bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottomCountTv;
      TextView bottomCountTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomCountTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      RelativeLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.topBtn;
      CheckBox topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = ViewBindings.findChildViewById(rootView, id);
      if (topCountTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemLayoutProductTypeBinding((LinearLayout) rootView, bottomBgTv, bottomBtn,
          bottomCountTv, rootView1, topBtn, topCountTv);
    }
    // getResourceName turns the integer id into its full resource name, so the exception text
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
