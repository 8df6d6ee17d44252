/*
 * Binds the offline-connect layout to typed fields: a LinearLayout root holding two ImageViews and
 * a status TextView. inflate inflates the layout resource and hands the root to bind, or bind can
 * be called directly on an inflated view, so each child is found by id only once.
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

import com.talvatia.pay.saas.R;

public final class ViewOfflineConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView offlineHintIv;

  @NonNull
  public final TextView serverStatusTv;

  private ViewOfflineConnectBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIv,
      @NonNull ImageView offlineHintIv, @NonNull TextView serverStatusTv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.offlineHintIv = offlineHintIv;
    this.serverStatusTv = serverStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when attachToParent is true, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_offline_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineConnectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing view's
    // id, which is turned into its resource name for the exception.
    missingId: {
      id = R.id.imageIv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.offlineHintIv;
      ImageView offlineHintIv = rootView.findViewById(id);
      if (offlineHintIv == null) {
        break missingId;
      }

      id = R.id.serverStatusTv;
      TextView serverStatusTv = rootView.findViewById(id);
      if (serverStatusTv == null) {
        break missingId;
      }

      return new ViewOfflineConnectBinding((LinearLayout) rootView, imageIv, offlineHintIv,
          serverStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
