/*
 * Binds the bottom list item of the main content layout, a LinearLayout root with an image, an
 * inner LinearLayout and a name label. bind requires all three children and reports the first
 * missing id by name. Every inflate path goes through bind.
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

public final class ItemMainContentBottomRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * A child found by its id, not the root, so getRoot returns a different LinearLayout.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView nameTv;

  private ItemMainContentBottomRvBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout itemRootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.img = img;
    this.itemRootView = itemRootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainContentBottomRvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are left to whatever container adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainContentBottomRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_content_bottom_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainContentBottomRvBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root itself would not match
      // even if it carried this id.
      id = R.id.itemRootView;
      LinearLayout itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another type throws ClassCastException
      // after the three lookups pass.
      return new ItemMainContentBottomRvBinding((LinearLayout) rootView, img, itemRootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
