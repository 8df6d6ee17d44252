/*
 * Holds typed references to an icon and a title inside a LinearLayout root used for one row.
 * inflate builds the layout resource, attaches it only when asked and hands it to bind, which
 * finds the two children by id and throws NullPointerException naming the first one absent. The
 * moreItemLl field is the root itself, so it and getRoot() return the same object.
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

public final class ItemLayoutMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  /**
   * The same object as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final LinearLayout moreItemLl;

  @NonNull
  public final TextView moreItemTitleTv;

  private ItemLayoutMoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull LinearLayout moreItemLl, @NonNull TextView moreItemTitleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.moreItemLl = moreItemLl;
    this.moreItemTitleTv = moreItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false so it returns the new root, not the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iconIv is checked first, so if both children are missing the message names iconIv.
   */
  @NonNull
  public static ItemLayoutMoreItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by a cast;
      // a root that is not a LinearLayout throws ClassCastException here, before moreItemTitleTv
      // is checked.
      LinearLayout moreItemLl = (LinearLayout) rootView;

      id = R.id.moreItemTitleTv;
      TextView moreItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (moreItemTitleTv == null) {
        break missingId;
      }

      return new ItemLayoutMoreItemBinding((LinearLayout) rootView, iconIv, moreItemLl,
          moreItemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
