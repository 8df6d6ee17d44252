/*
 * Wraps the function-menu item layout in typed view references. The inflate overloads build the
 * tree from item_layout_function_menu and pass it to bind. bind looks up four required children by
 * id, casts the root to LinearLayout and keeps them in final fields. A missing child ends bind
 * with an exception, so a binding only exists with every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ScaleView;

public final class ItemLayoutFunctionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ScaleView picIv;

  /**
   * Despite its name, this is a FrameLayout child found by R.id.rootView, not the item's root;
   * getRoot returns rootLayout instead.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutFunctionMenuBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameTv,
      @NonNull ScaleView picIv, @NonNull FrameLayout rootView, @NonNull TextView topCountTv) {
    this.rootLayout = rootLayout;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.rootView = rootView;
    this.topCountTv = topCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the item root. The parent still supplies layout
    // params, and the attach happens below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_layout_function_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ScaleView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is named rootFrame because the parameter rootView already holds the whole
      // inflated tree.
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = ViewBindings.findChildViewById(rootView, id);
      if (topCountTv == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type fails with ClassCastException
      // only once every child has been found.
      return new ItemLayoutFunctionMenuBinding((LinearLayout) rootView, nameTv, picIv, rootFrame,
          topCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
