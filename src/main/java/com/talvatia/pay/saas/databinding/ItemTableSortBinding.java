/*
 * Binds a RelativeLayout-rooted item layout to an ImageView and a TextView. Both inflate overloads
 * create the view and pass its root to bind. bind looks up selectIv and then shopNameTv, and
 * either returns a complete binding or throws naming the first id that is absent.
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

public final class ItemTableSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView shopNameTv;

  private ItemTableSortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectIv,
      @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.selectIv = selectIv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the root as the value passed to bind; adding to the parent happens
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_table_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableSortBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.selectIv;
      // Null here means the root has no view with this id; shopNameTv is then not looked up at
      // all.
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      // Typed as TextView; a different view class at this id fails with ClassCastException.
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout.
      return new ItemTableSortBinding((RelativeLayout) rootView, selectIv, shopNameTv);
    }
    // Converts the failing int id to a package:id/name string, such as one ending in id/shopNameTv
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
