/*
 * Binds layout_discount_item, whose root is a RelativeLayout rather than a LinearLayout, and
 * exposes two TextViews and a CheckBox. Each inflate call creates a fresh view tree and a fresh
 * binding over it. bind can also wrap a tree inflated elsewhere, provided its root is a
 * RelativeLayout and all three ids are present below it.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.dialog.R;

public final class LayoutDiscountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView countTv;

  /**
   * The field is typed CheckBox, so besides its text it carries a checked state that callers can
   * read or set.
   */
  @NonNull
  public final CheckBox msgTv;

  private LayoutDiscountItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView countTv, @NonNull CheckBox msgTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.countTv = countTv;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the addView below runs only when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run cancelTv, countTv, msgTv. If countTv is absent, msgTv is never searched and the
    // exception names countTv. If rootView is not a ViewGroup, the first lookup already returns
    // null.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.msgTv;
      CheckBox msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException here,
      // not NullPointerException.
      return new LayoutDiscountItemBinding((RelativeLayout) rootView, cancelTv, countTv, msgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
