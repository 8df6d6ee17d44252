/*
 * Gives typed access to the views of layout item_dgg_produtc_sell_out: a TextView nameTv and a
 * Switch sellOutSw under a FrameLayout root. inflate builds the tree and passes its root to bind.
 * bind finds both views by id and returns an instance, or throws naming the first one it could not
 * find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemDggProdutcSellOutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Switch sellOutSw;

  private ItemDggProdutcSellOutBinding(@NonNull FrameLayout rootView, @NonNull TextView nameTv,
      @NonNull Switch sellOutSw) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.sellOutSw = sellOutSw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDggProdutcSellOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDggProdutcSellOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attach is false; the optional addView below is what
    // places it in parent.
    View root = inflater.inflate(R.layout.item_dgg_produtc_sell_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDggProdutcSellOutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sellOutSw;
      // The found view is assigned to a Switch without a check, so a view with this id of another
      // type would fail here with a ClassCastException.
      Switch sellOutSw = ViewBindings.findChildViewById(rootView, id);
      if (sellOutSw == null) {
        break missingId;
      }

      return new ItemDggProdutcSellOutBinding((FrameLayout) rootView, nameTv, sellOutSw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
