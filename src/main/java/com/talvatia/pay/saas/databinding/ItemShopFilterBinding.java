/*
 * Binds the item_shop_filter layout, whose whole content is one TextView. inflate creates the
 * view, and bind returns a binding in which the root and tvTitle are the same view. Nothing is
 * searched by id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemShopFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the very TextView held as rootView, not to a child of it.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemShopFilterBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so this call yields the TextView itself. When attaching,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_shop_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopFilterBinding bind(@NonNull View rootView) {
    // An explicit null check gives a failure named rootView, despite the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the inflated or supplied root is a TextView.
    TextView tvTitle = (TextView) rootView;

    return new ItemShopFilterBinding((TextView) rootView, tvTitle);
  }
}
