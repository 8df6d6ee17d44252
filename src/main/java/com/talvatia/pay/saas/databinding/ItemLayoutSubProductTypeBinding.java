/*
 * Binds the sub product type item layout, a RelativeLayout root holding a CheckBox and a count
 * TextView. inflate delegates to bind, which checks both children and throws, naming the first one
 * missing. Two fields hold the root: the private one behind getRoot and the public rootView, which
 * bind fills with the same object.
 */
package com.talvatia.pay.saas.databinding;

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

import com.talvatia.pay.saas.R;

public final class ItemLayoutSubProductTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox topBtn;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutSubProductTypeBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull CheckBox topBtn, @NonNull TextView topCountTv) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.topBtn = topBtn;
    this.topCountTv = topCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutSubProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSubProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_sub_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSubProductTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view exception.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      // Both root arguments are the same view; the inline cast and the local rootView_ differ only
      // as expressions.
      return new ItemLayoutSubProductTypeBinding((RelativeLayout) rootView, rootView_, topBtn,
          topCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
