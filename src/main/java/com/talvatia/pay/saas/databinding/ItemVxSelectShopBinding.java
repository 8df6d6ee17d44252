/*
 * Holds typed references to the views of item_vx_select_shop, with a ConstraintLayout root. The
 * holder is built only by bind, after it has found each of nine child ids beneath that root. The
 * inflate overloads create the view tree and hand its root to bind. A missing id ends in a
 * NullPointerException that names it, so no instance exists with a null field.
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

/**
 * A view binding class for the item layout R.layout.item_vx_select_shop
 *
 * Rather than instantiating instances of this class manually, use the static {@link #inflate}
 * and {@link #bind} methods provided. These will automatically handle inflating, assigning, and binding
 * views to their properties.
 */
public final class ItemVxSelectShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flagTv;

  /**
   * Declared as plain View, as are line1, line2 and selectView, so callers get only View methods
   * unless they cast.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name1Tv;

  @NonNull
  public final TextView name2Tv;

  @NonNull
  public final TextView regionTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final View selectView;

  /**
   * Stores references only; bind is the sole caller and has already checked each one.
   */
  private ItemVxSelectShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView flagTv,
      @NonNull View line0, @NonNull View line1, @NonNull View line2, @NonNull TextView name1Tv,
      @NonNull TextView name2Tv, @NonNull TextView regionTv, @NonNull ImageView selectIv,
      @NonNull View selectView) {
    this.rootView = rootView;
    this.flagTv = flagTv;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.name1Tv = name1Tv;
    this.name2Tv = name2Tv;
    this.regionTv = regionTv;
    this.selectIv = selectIv;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params derived from a parent.
   */
  @NonNull
  public static ItemVxSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVxSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is this layout's root, which bind requires; adding
    // it to the parent happens afterward.
    View root = inflater.inflate(R.layout.item_vx_select_shop, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ItemVxSelectShopBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // Ids are checked in the order the fields are declared; with line1 and selectView both
    // missing, line1 is the one named.
    missingId: {
      id = R.id.flagTv;
      TextView flagTv = ViewBindings.findChildViewById(rootView, id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name1Tv;
      TextView name1Tv = ViewBindings.findChildViewById(rootView, id);
      if (name1Tv == null) {
        break missingId;
      }

      id = R.id.name2Tv;
      TextView name2Tv = ViewBindings.findChildViewById(rootView, id);
      if (name2Tv == null) {
        break missingId;
      }

      id = R.id.regionTv;
      TextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // Each of the nine lookups succeeded to get here.
      return new ItemVxSelectShopBinding((ConstraintLayout) rootView, flagTv, line0, line1, line2,
          name1Tv, name2Tv, regionTv, selectIv, selectView);
    }
    // The message carries the resource name instead of the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
