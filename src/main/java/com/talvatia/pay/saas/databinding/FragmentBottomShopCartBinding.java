/*
 * Holds typed references to the three views of the fragment_bottom_shop_cart layout: a
 * FrameLayout, a LinearLayout and a RelativeLayout. inflate builds the layout and passes its root
 * to bind, which finds the three views in order and builds the object only if all three exist;
 * otherwise it throws naming the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentBottomShopCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLy;

  /**
   * Typed as LinearLayout, so the view with id clearTv must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout clearTv;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private; only bind creates instances, after finding every view.
   */
  private FragmentBottomShopCartBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomLy, @NonNull LinearLayout clearTv,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.clearTv = clearTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind needs, while parent
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_shop_cart, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomShopCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so if topLayout is missing, bottomLy and clearTv were found
    // and the message names topLayout.
    missingId: {
      id = R.id.bottomLy;
      FrameLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.clearTv;
      LinearLayout clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentBottomShopCartBinding((RelativeLayout) rootView, bottomLy, clearTv,
          topLayout);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
