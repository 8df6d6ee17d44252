/*
 * Binds the item_ble_scan_title row under a RelativeLayout root. It uses the same deviceNameTv and
 * toConnectTv ids as ItemBleDeviceBinding but has no deviceMacTv. inflate builds the tree, and
 * bind resolves the two views, returning a binding or throwing NullPointerException naming the
 * missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBleScanTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView toConnectTv;

  private ItemBleScanTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull TextView toConnectTv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.toConnectTv = toConnectTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleScanTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleScanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches on request and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_ble_scan_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleScanTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.toConnectTv;
      TextView toConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (toConnectTv == null) {
        break missingId;
      }

      return new ItemBleScanTitleBinding((RelativeLayout) rootView, deviceNameTv, toConnectTv);
    }
    // Reached only via break; if both views are absent only deviceNameTv is reported, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
