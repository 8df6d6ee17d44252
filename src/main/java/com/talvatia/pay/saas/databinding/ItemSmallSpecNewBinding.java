/*
 * Wraps the item_small_spec_new layout, a ConstraintLayout root with three TextViews, and exposes
 * them as final fields. Either inflate overload inflates the layout and hands it to bind. Bind
 * looks up the three children in order and returns a populated instance or throws, naming the
 * first one it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSmallSpecNewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, so a layout whose root is
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  // 商品数量
  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView smallSpecNameTv;

  @NonNull
  public final TextView sourceTypeTv;

  private ItemSmallSpecNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productCountTv, @NonNull TextView smallSpecNameTv,
      @NonNull TextView sourceTypeTv) {
    this.rootView = rootView;
    this.productCountTv = productCountTv;
    this.smallSpecNameTv = smallSpecNameTv;
    this.sourceTypeTv = sourceTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallSpecNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallSpecNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent only supplies LayoutParams. The later
    // addView joins it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_small_spec_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallSpecNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run productCountTv, smallSpecNameTv, sourceTypeTv. With smallSpecNameTv absent, the
    // exception names it even if sourceTypeTv is absent too, since that check is never reached.
    missingId: {
      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.smallSpecNameTv;
      TextView smallSpecNameTv = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecNameTv == null) {
        break missingId;
      }

      id = R.id.sourceTypeTv;
      TextView sourceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeTv == null) {
        break missingId;
      }

      return new ItemSmallSpecNewBinding((ConstraintLayout) rootView, productCountTv,
          smallSpecNameTv, sourceTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
