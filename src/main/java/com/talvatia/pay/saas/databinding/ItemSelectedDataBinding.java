/*
 * Binds the selected-data row, a RelativeLayout holding a delete image view and three text views.
 * The inflate overloads produce the view tree and call bind, which resolves deleteIv, empty_tv,
 * hint_tv and titleNameTv in that order. The first missing view aborts binding with a
 * NullPointerException naming its id, so a returned binding has all four fields non-null.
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

public final class ItemSelectedDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Filled from the layout id empty_tv; the field is the camel-case form of that id.
   */
  @NonNull
  public final TextView emptyTv;

  /**
   * Filled from the layout id hint_tv.
   */
  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView titleNameTv;

  private ItemSelectedDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull TextView emptyTv, @NonNull TextView hintTv, @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.emptyTv = emptyTv;
    this.hintTv = hintTv;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no container, so the root is detached and has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the inflated root, not the parent, is returned; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_selected_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      // This id uses the snake-case resource name, so renaming the view in the layout means
      // changing this reference too.
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ItemSelectedDataBinding((RelativeLayout) rootView, deleteIv, emptyTv, hintTv,
          titleNameTv);
    }
    // If deleteIv and emptyTv resolve but hint_tv is missing, id is R.id.hint_tv here, and
    // titleNameTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
