/*
 * Gives typed access to the three TextViews of the item_ip_adapter layout. inflate creates the
 * layout and passes its root to bind. bind finds confirmTextView, deviceSnTv and ipTextView in
 * that order and builds the binding only if all three exist; otherwise it throws with the name of
 * the first missing id.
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

import com.talvatia.pay.saas.R;

public final class ItemIpAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView deviceSnTv;

  @NonNull
  public final TextView ipTextView;

  private ItemIpAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTextView, @NonNull TextView deviceSnTv,
      @NonNull TextView ipTextView) {
    this.rootView = rootView;
    this.confirmTextView = confirmTextView;
    this.deviceSnTv = deviceSnTv;
    this.ipTextView = ipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root get layout params from it. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ip_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing one.
    int id;
    // Any null lookup leaves this block early and falls through to the throw, so a partly found
    // set of views is never returned.
    missingId: {
      id = R.id.confirmTextView;
      TextView confirmTextView = (TextView) rootView.findViewById(id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.deviceSnTv;
      TextView deviceSnTv = (TextView) rootView.findViewById(id);
      if (deviceSnTv == null) {
        break missingId;
      }

      id = R.id.ipTextView;
      TextView ipTextView = (TextView) rootView.findViewById(id);
      if (ipTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemIpAdapterBinding((LinearLayout) rootView, confirmTextView, deviceSnTv,
          ipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
