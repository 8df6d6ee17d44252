/*
 * Binds the item_printer layout to typed fields: a RelativeLayout root with a hint TextView, a
 * CheckBox, and name and serial TextViews. inflate builds the tree and passes its root to bind.
 * bind looks the children up by id in order and builds the holder only when all four are found.
 * multidropRl needs no lookup, because it refers to the root itself.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPrinterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final CheckBox mulDropCb;

  /**
   * Holds the same object as rootView, so changes made through multidropRl also apply to the view
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout multidropRl;

  @NonNull
  public final TextView printerNameTv;

  @NonNull
  public final TextView printerSnTv;

  private ItemPrinterBinding(@NonNull RelativeLayout rootView, @NonNull TextView hintTv,
      @NonNull CheckBox mulDropCb, @NonNull RelativeLayout multidropRl,
      @NonNull TextView printerNameTv, @NonNull TextView printerSnTv) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.mulDropCb = mulDropCb;
    this.multidropRl = multidropRl;
    this.printerNameTv = printerNameTv;
    this.printerSnTv = printerSnTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that suit that
    // parent; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.mulDropCb;
      CheckBox mulDropCb = ViewBindings.findChildViewById(rootView, id);
      if (mulDropCb == null) {
        break missingId;
      }

      // The root layout itself is the multidrop container.
      RelativeLayout multidropRl = (RelativeLayout) rootView;

      // No lookup is done for multidropRl, so it can never trigger the missing-view path, and id
      // keeps mulDropCb's id until it is set here.
      id = R.id.printerNameTv;
      TextView printerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTv == null) {
        break missingId;
      }

      id = R.id.printerSnTv;
      TextView printerSnTv = ViewBindings.findChildViewById(rootView, id);
      if (printerSnTv == null) {
        break missingId;
      }

      return new ItemPrinterBinding((RelativeLayout) rootView, hintTv, mulDropCb, multidropRl,
          printerNameTv, printerSnTv);
    }
    // The message names the first missing view; for example, a layout without printerSnTv reports
    // that id's resource name after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
