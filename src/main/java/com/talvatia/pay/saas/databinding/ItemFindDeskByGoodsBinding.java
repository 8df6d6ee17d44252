/*
 * Binds the item_find_desk_by_goods layout: a LinearLayout root holding three text views for desk
 * state, goods name and table name. Inflating goes through the inflate overloads, which delegate
 * to bind. bind resolves the three ids in a fixed order and builds the holder only once all three
 * are present, otherwise it throws an exception naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemFindDeskByGoodsBinding implements ViewBinding {
  /**
   * Root kept as LinearLayout, matching the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deskStateTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView tableNameTv;

  private ItemFindDeskByGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView deskStateTv,
      @NonNull TextView goodsNameTv, @NonNull TextView tableNameTv) {
    this.rootView = rootView;
    this.deskStateTv = deskStateTv;
    this.goodsNameTv = goodsNameTv;
    this.tableNameTv = tableNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindDeskByGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindDeskByGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only for layout params. Any
    // attaching happens through addView.
    View root = inflater.inflate(R.layout.item_find_desk_by_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindDeskByGoodsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Order matters for the error message: if both goodsNameTv and tableNameTv were missing, only
    // goodsNameTv would be reported, since the block exits at its check.
    missingId: {
      id = R.id.deskStateTv;
      TextView deskStateTv = ViewBindings.findChildViewById(rootView, id);
      if (deskStateTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ItemFindDeskByGoodsBinding((LinearLayout) rootView, deskStateTv, goodsNameTv,
          tableNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to report a missing child view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
