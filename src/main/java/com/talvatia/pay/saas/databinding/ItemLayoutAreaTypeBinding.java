/*
 * Binds the item_layout_area_type layout, a LinearLayout root holding two TextViews and a
 * RelativeLayout whose id is rootView. inflate hands the tree to bind, which resolves the three
 * children in order and throws a NullPointerException naming the first one that is absent.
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

public final class ItemLayoutAreaTypeBinding implements ViewBinding {
  /**
   * This private field holds the layout's actual root, which getRoot returns. The public rootView
   * field below is a child view, not the root.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView areaNameTv;

  @NonNull
  public final TextView bottomBgTv;

  @NonNull
  public final RelativeLayout rootView;

  private ItemLayoutAreaTypeBinding(@NonNull LinearLayout rootView_, @NonNull TextView areaNameTv,
      @NonNull TextView bottomBgTv, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.areaNameTv = areaNameTv;
    this.bottomBgTv = bottomBgTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutAreaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAreaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_area_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAreaTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.areaNameTv;
      TextView areaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNameTv == null) {
        break missingId;
      }

      id = R.id.bottomBgTv;
      TextView bottomBgTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Inside bind the names are swapped: the parameter rootView is the LinearLayout root, and
      // this local rootView_ is the child RelativeLayout that ends up in the public rootView
      // field.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast root fills the private rootView_ field and the found RelativeLayout fills the
      // public rootView, following the constructor's parameter order.
      return new ItemLayoutAreaTypeBinding((LinearLayout) rootView, areaNameTv, bottomBgTv,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
