/*
 * Wraps the activity_device_info layout, holding its root LinearLayout and one RelativeLayout
 * child found by ID. inflate builds the tree, and bind resolves the child, throwing if it is
 * absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deviceInfoFragmentRl;

  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deviceInfoFragmentRl) {
    this.rootView = rootView;
    this.deviceInfoFragmentRl = deviceInfoFragmentRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Only one child needs resolving, so the check is done inline and throws at once with this ID.
    int id = R.id.deviceInfoFragmentRl;
    RelativeLayout deviceInfoFragmentRl = ViewBindings.findChildViewById(rootView, id);
    if (deviceInfoFragmentRl == null) {
      // Produces a name such as com.talvatia.pay.saas:id/deviceInfoFragmentRl for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityDeviceInfoBinding((LinearLayout) rootView, deviceInfoFragmentRl);
  }
}
