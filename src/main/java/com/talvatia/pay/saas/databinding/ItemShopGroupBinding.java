/*
 * Binds the item_shop_group layout, a single TextView. The inflate overloads build it and call
 * bind. bind casts the root once and stores it twice, as rootView and as tvGroupName, so there are
 * no lookups that could fail on a missing id.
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

public final class ItemShopGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same instance as the root, so setting the group name changes the whole item view.
   */
  @NonNull
  public final TextView tvGroupName;

  private ItemShopGroupBinding(@NonNull TextView rootView, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the TextView. The optional addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGroupBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView, not later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other view class throws ClassCastException.
    TextView tvGroupName = (TextView) rootView;

    return new ItemShopGroupBinding((TextView) rootView, tvGroupName);
  }
}
