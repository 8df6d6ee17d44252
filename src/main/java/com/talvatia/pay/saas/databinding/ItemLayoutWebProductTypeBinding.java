/*
 * Binds the web product type item layout, whose root is a LinearLayout, to six typed children.
 * bind looks up each child by id, throws on the first one missing, and then builds the binding.
 * Two similar names refer to different views. The private rootView_ field holds the outer
 * LinearLayout returned by getRoot, while the public rootView field holds a RelativeLayout child
 * found by the id rootView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutWebProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final View line;

  /**
   * A child distinct from the root: it is looked up like any other view and can be reported
   * missing.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView sourceType;

  @NonNull
  public final TextView topCountTv;

  @NonNull
  public final TextView typeNameTv;

  private ItemLayoutWebProductTypeBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView addBtn, @NonNull View line, @NonNull RelativeLayout rootView,
      @NonNull TextView sourceType, @NonNull TextView topCountTv, @NonNull TextView typeNameTv) {
    this.rootView_ = rootView_;
    this.addBtn = addBtn;
    this.line = line;
    this.rootView = rootView;
    this.sourceType = sourceType;
    this.topCountTv = topCountTv;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutWebProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutWebProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_web_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutWebProductTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Inside bind the local rootView_ is this child RelativeLayout, while rootView is the
      // parameter, the outer root. The names are reversed relative to the fields.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.sourceType;
      TextView sourceType = ViewBindings.findChildViewById(rootView, id);
      if (sourceType == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = ViewBindings.findChildViewById(rootView, id);
      if (topCountTv == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // The cast root goes to the private field and the looked-up child goes to the public
      // rootView. Their differing types, LinearLayout and RelativeLayout, keep the constructor
      // from accepting them swapped.
      return new ItemLayoutWebProductTypeBinding((LinearLayout) rootView, addBtn, line, rootView_,
          sourceType, topCountTv, typeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
