/*
 * Binds the spec product select item to its views: a product image, name, spec and count texts,
 * and two ImageViews named addCountTv and decCountTv. inflate loads the layout and optionally adds
 * it to a parent before bind resolves the six ids; bind either returns a holder with every field
 * set or throws naming the first id it could not find.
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

public final class ItemPckSpecProductSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as an ImageView, as is decCountTv; bind looks both up with that type.
   */
  @NonNull
  public final ImageView addCountTv;

  @NonNull
  public final ImageView decCountTv;

  @NonNull
  public final TextView goodsCountTv;

  @NonNull
  public final ImageView goodsImageIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsSpecTv;

  private ItemPckSpecProductSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCountTv, @NonNull ImageView decCountTv, @NonNull TextView goodsCountTv,
      @NonNull ImageView goodsImageIv, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsSpecTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.decCountTv = decCountTv;
    this.goodsCountTv = goodsCountTv;
    this.goodsImageIv = goodsImageIv;
    this.goodsNameTv = goodsNameTv;
    this.goodsSpecTv = goodsSpecTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemPckSpecProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent for layout params only and attaches with addView when attachToParent is
   * true; that case needs a non-null parent.
   */
  @NonNull
  public static ItemPckSpecProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pck_spec_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go addCountTv, decCountTv, goodsCountTv, goodsImageIv, goodsNameTv, goodsSpecTv; if
   * goodsCountTv is missing, the first two are found, the third is null, the block is left and the
   * exception names goodsCountTv.
   */
  @NonNull
  public static ItemPckSpecProductSelectBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.addCountTv;
      ImageView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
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

      id = R.id.goodsImageIv;
      ImageView goodsImageIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageIv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsSpecTv;
      TextView goodsSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecTv == null) {
        break missingId;
      }

      return new ItemPckSpecProductSelectBinding((ConstraintLayout) rootView, addCountTv,
          decCountTv, goodsCountTv, goodsImageIv, goodsNameTv, goodsSpecTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that want to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
