/*
 * Binds a LinearLayout-rooted layout holding two text views and one ImageView. inflate builds the
 * view tree and passes its root to bind. bind fetches the children by id in the order
 * shopAuthDisableTv, tableQrCodeIv, tv_table_name, and either returns a fully populated binding or
 * throws on the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemTableQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopAuthDisableTv;

  @NonNull
  public final ImageView tableQrCodeIv;

  @NonNull
  public final TextView tvTableName;

  private ItemTableQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopAuthDisableTv, @NonNull ImageView tableQrCodeIv,
      @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.shopAuthDisableTv = shopAuthDisableTv;
    this.tableQrCodeIv = tableQrCodeIv;
    this.tvTableName = tvTableName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added manually only when asked, so bind always sees the
    // layout root. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_table_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableQrCodeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.shopAuthDisableTv;
      // findChildViewById returns null when no view with this id is found under the root. That
      // null drives the break below.
      TextView shopAuthDisableTv = ViewBindings.findChildViewById(rootView, id);
      if (shopAuthDisableTv == null) {
        break missingId;
      }

      id = R.id.tableQrCodeIv;
      // Unlike the other two children, this one is typed as ImageView; a different view class at
      // this id gives a ClassCastException.
      ImageView tableQrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (tableQrCodeIv == null) {
        break missingId;
      }

      // The field tvTableName is read from the id tv_table_name. Renaming the id in the layout
      // changes the R constant this line uses.
      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemTableQrCodeBinding((LinearLayout) rootView, shopAuthDisableTv, tableQrCodeIv,
          tvTableName);
    }
    // For example, when tableQrCodeIv is absent, the exception message ends with a name of the
    // form package:id/tableQrCodeIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
