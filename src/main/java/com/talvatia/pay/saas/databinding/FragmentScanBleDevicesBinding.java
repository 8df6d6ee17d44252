/*
 * Binds the fragment_scan_ble_devices layout, whose root is a RelativeLayout, to four typed view
 * fields. The inflate overloads inflate without attaching, add the view to the parent if asked,
 * and pass it to bind. bind looks up each child by id and throws on the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentScanBleDevicesBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the given view to it; a root of any other class throws
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bleDeviceRw;

  /**
   * Bound alongside bleDeviceRw. bind changes no visibility, so choosing which of the two is shown
   * is left to the caller.
   */
  @NonNull
  public final NoDataView noDataView;

  /**
   * Bound from re_scan_device_iv; no click handler is set in this class.
   */
  @NonNull
  public final ImageView reScanDeviceIv;

  @NonNull
  public final TitleBarView titleBarTitle;

  private FragmentScanBleDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bleDeviceRw, @NonNull NoDataView noDataView,
      @NonNull ImageView reScanDeviceIv, @NonNull TitleBarView titleBarTitle) {
    this.rootView = rootView;
    this.bleDeviceRw = bleDeviceRw;
    this.noDataView = noDataView;
    this.reScanDeviceIv = reScanDeviceIv;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBleDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBleDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent only supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_scan_ble_devices, parent, false);
    // parent must be non-null on this path, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBleDevicesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Views are checked in the order bleDeviceRw, noDataView, re_scan_device_iv, titleBarTitle. If
    // the last two are both absent, the message names re_scan_device_iv.
    missingId: {
      id = R.id.bleDeviceRw;
      RecyclerView bleDeviceRw = ViewBindings.findChildViewById(rootView, id);
      if (bleDeviceRw == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.re_scan_device_iv;
      ImageView reScanDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (reScanDeviceIv == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      TitleBarView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      return new FragmentScanBleDevicesBinding((RelativeLayout) rootView, bleDeviceRw, noDataView,
          reScanDeviceIv, titleBarTitle);
    }
    // The message comes from the id that caused the break, not from every id that would have
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
