/*
 * Binds the item_printer_select layout, a CardView root with three TextViews and an ImageView, to
 * typed fields. inflate builds the tree and hands the root to bind. bind finds each child by id in
 * the order printerNameTv, printerTypeTv, seleclIv, serialNmTv, and stores all of them in final
 * fields. If any of them is missing, bind throws with that view's resource name and returns no
 * holder.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPrinterSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView printerNameTv;

  @NonNull
  public final TextView printerTypeTv;

  @NonNull
  public final ImageView seleclIv;

  @NonNull
  public final TextView serialNmTv;

  private ItemPrinterSelectBinding(@NonNull CardView rootView,
      @NonNull TextView printerNameTv, @NonNull TextView printerTypeTv,
      @NonNull ImageView seleclIv, @NonNull TextView serialNmTv) {
    this.rootView = rootView;
    this.printerNameTv = printerNameTv;
    this.printerTypeTv = printerTypeTv;
    this.seleclIv = seleclIv;
    this.serialNmTv = serialNmTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; the root is added to it by hand below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_printer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterSelectBinding bind(@NonNull View rootView) {
    // Before each search, id is set to the id being looked up, so the failure path always knows
    // which view broke the chain.
    int id;
    missingId: {
      id = R.id.printerNameTv;
      TextView printerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTv == null) {
        break missingId;
      }

      id = R.id.printerTypeTv;
      TextView printerTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (printerTypeTv == null) {
        break missingId;
      }

      id = R.id.seleclIv;
      ImageView seleclIv = ViewBindings.findChildViewById(rootView, id);
      if (seleclIv == null) {
        break missingId;
      }

      id = R.id.serialNmTv;
      TextView serialNmTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNmTv == null) {
        break missingId;
      }

      // The cast requires the root of item_printer_select to be a CardView; another root type
      // throws ClassCastException.
      return new ItemPrinterSelectBinding((CardView) rootView, printerNameTv,
          printerTypeTv, seleclIv, serialNmTv);
    }
    // If printerNameTv and printerTypeTv are found but seleclIv is missing, the loop stops there
    // and the message names seleclIv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
