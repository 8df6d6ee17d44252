/*
 * Binds the item_product_info_spec_item_linear layout, whose ConstraintLayout root holds two
 * ImageViews and four TextViews, and exposes them as final public fields. Both static inflate
 * methods create the tree and delegate to bind, and bind can also be called alone on a row that
 * was already inflated. A returned instance always has every field set, because bind throws
 * instead of returning when any child is missing.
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

public final class ItemProductInfoSpecItemLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, like decCountTv, so only ImageView methods are reachable through it
   * without a cast.
   */
  @NonNull
  public final ImageView addCountTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView decCountTv;

  @NonNull
  public final TextView goodsCountTv;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final TextView specNameTv;

  private ItemProductInfoSpecItemLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCountTv, @NonNull TextView amountTv, @NonNull ImageView decCountTv,
      @NonNull TextView goodsCountTv, @NonNull TextView recommendTv, @NonNull TextView specNameTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.amountTv = amountTv;
    this.decCountTv = decCountTv;
    this.goodsCountTv = goodsCountTv;
    this.recommendTv = recommendTv;
    this.specNameTv = specNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoSpecItemLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoSpecItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here, because attachToRoot is
    // false; whether to attach is decided on the next line.
    View root = inflater.inflate(R.layout.item_product_info_spec_item_linear, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoSpecItemLinearBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in field order and the first null leaves the block, so a layout missing both
      // addCountTv and specNameTv is reported as missing addCountTv.
      id = R.id.addCountTv;
      ImageView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.decCountTv;
      ImageView decCountTv = ViewBindings.findChildViewById(rootView, id);
      if (decCountTv == null) {
        break missingId;
      }

      id = R.id.goodsCountTv;
      TextView goodsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCountTv == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.specNameTv;
      TextView specNameTv = ViewBindings.findChildViewById(rootView, id);
      if (specNameTv == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemProductInfoSpecItemLinearBinding((ConstraintLayout) rootView, addCountTv,
          amountTv, decCountTv, goodsCountTv, recommendTv, specNameTv);
    }
    // getResourceName turns the stored int id of the failed lookup into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
