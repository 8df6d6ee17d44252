/*
 * Ties the two text views of the cart promotion tip layout to typed fields, so callers reach them
 * without repeated lookups. inflate adds the layout's views straight into a caller-supplied parent
 * and then binds that parent, so the parent itself serves as the root returned by getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewCartPromotionTipLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final TextView nameTv;

  private ViewCartPromotionTipLayoutBinding(@NonNull View rootView, @NonNull TextView changeBtn,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartPromotionTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", because the
    // layout is added into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why bind receives parent rather than the inflated result.
    inflater.inflate(R.layout.view_cart_promotion_tip_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCartPromotionTipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.changeBtn;
      TextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ViewCartPromotionTipLayoutBinding(rootView, changeBtn, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
