/*
 * Binds a RelativeLayout-rooted item layout to two text views and an ImageView. Both inflate
 * overloads end in bind. bind checks seat_nm_tv, selectIv and table_name_tv in that order, returns
 * a binding only when all three exist, and otherwise throws with the absent id's resource name.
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

public final class ItemTableSelect1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView seatNmTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView tableNameTv;

  private ItemTableSelect1Binding(@NonNull RelativeLayout rootView, @NonNull TextView seatNmTv,
      @NonNull ImageView selectIv, @NonNull TextView tableNameTv) {
    this.rootView = rootView;
    this.seatNmTv = seatNmTv;
    this.selectIv = selectIv;
    this.tableNameTv = tableNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableSelect1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableSelect1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards means the value handed to bind is the item root,
    // not the parent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_table_select_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableSelect1Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      // The field seatNmTv comes from the id seat_nm_tv; the lookup uses the layout id, not the
      // field name.
      id = R.id.seat_nm_tv;
      TextView seatNmTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNmTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      // The same selectIv id is also looked up by other item bindings. Each lookup is limited to
      // the views under its own root, so they do not clash.
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.table_name_tv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class fails here even when every
      // child was found.
      return new ItemTableSelect1Binding((RelativeLayout) rootView, seatNmTv, selectIv,
          tableNameTv);
    }
    // getResourceName maps the failing int id back to a package:id/name string. For example, a
    // missing table_name_tv yields a message ending in id/table_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
