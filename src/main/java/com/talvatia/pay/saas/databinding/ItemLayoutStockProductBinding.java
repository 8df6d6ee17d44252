/*
 * Binds the views of the stock product list item layout to typed fields, so callers can reach each
 * child without repeated lookups. Both inflate overloads end in bind. bind finds every child by id
 * under the root and either builds the binding or throws, naming the first id it could not find.
 * The binding holds view references and nothing else, and getRoot returns the same RelativeLayout
 * that was inflated or passed to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutStockProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noStockIv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView selectCountTv;

  private ItemLayoutStockProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView countTv,
      @NonNull RelativeLayout itemRl, @NonNull View line, @NonNull TextView nameTv,
      @NonNull ImageView noStockIv, @NonNull ImageView picIv, @NonNull TextView selectCountTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.itemRl = itemRl;
    this.line = line;
    this.nameTv = nameTv;
    this.noStockIv = noStockIv;
    this.picIv = picIv;
    this.selectCountTv = selectCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStockProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStockProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // passed only so its layout params apply, and attaching is done by hand below. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_layout_stock_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStockProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing. For example, if countTv, itemRl and line are found but nameTv is not, id is
    // R.id.nameTv when the block is left.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.itemRl;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noStockIv;
      ImageView noStockIv = ViewBindings.findChildViewById(rootView, id);
      if (noStockIv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      // The root is cast here, so bind throws ClassCastException when handed a view that is not a
      // RelativeLayout.
      return new ItemLayoutStockProductBinding((RelativeLayout) rootView, countTv, itemRl, line,
          nameTv, noStockIv, picIv, selectCountTv);
    }
    // getResourceName turns the numeric id into its full name in the package:id/entry form, so the
    // message ends in id/nameTv for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
