/*
 * Binds the item_ble_device row, three TextViews under a RelativeLayout root. inflate builds the
 * tree, and bind finds deviceMacTv, deviceNameTv and toConnectTv in that order. bind throws
 * NullPointerException naming the first missing id, so a returned binding always has all three
 * set.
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

public final class ItemBleDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceMacTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView toConnectTv;

  /**
   * Private so that bind is the only path to an instance, after its null checks.
   */
  private ItemBleDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceMacTv,
      @NonNull TextView deviceNameTv, @NonNull TextView toConnectTv) {
    this.rootView = rootView;
    this.deviceMacTv = deviceMacTv;
    this.deviceNameTv = deviceNameTv;
    this.toConnectTv = toConnectTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.deviceMacTv;
      TextView deviceMacTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMacTv == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemBleDeviceBinding((RelativeLayout) rootView, deviceMacTv, deviceNameTv,
          toConnectTv);
    }
    // With deviceMacTv present and deviceNameTv absent, id is R.id.deviceNameTv here, and
    // toConnectTv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
