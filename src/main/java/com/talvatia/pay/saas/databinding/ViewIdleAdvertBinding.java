/*
 * Binds the view_idle_advert layout, a FrameLayout holding an ImageView and a VideoView, giving
 * callers both advert views through final fields. inflate builds the view and optionally attaches
 * it. bind resolves both children and throws, naming the first one it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewIdleAdvertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIdleAdvert;

  @NonNull
  public final VideoView vvIdleAdvert;

  private ViewIdleAdvertBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIdleAdvert,
      @NonNull VideoView vvIdleAdvert) {
    this.rootView = rootView;
    this.ivIdleAdvert = ivIdleAdvert;
    this.vvIdleAdvert = vvIdleAdvert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdleAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdleAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below, and it requires parent to be
    // non-null when requested.
    View root = inflater.inflate(R.layout.view_idle_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdleAdvertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids use underscores, iv_idle_advert and vv_idle_advert, while the fields are
      // camelCase; the lookup goes by the layout ids.
      id = R.id.iv_idle_advert;
      ImageView ivIdleAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivIdleAdvert == null) {
        break missingId;
      }

      id = R.id.vv_idle_advert;
      VideoView vvIdleAdvert = ViewBindings.findChildViewById(rootView, id);
      if (vvIdleAdvert == null) {
        break missingId;
      }

      // Both children are required, and the FrameLayout cast throws ClassCastException for a root
      // of another type.
      return new ViewIdleAdvertBinding((FrameLayout) rootView, ivIdleAdvert, vvIdleAdvert);
    }
    // For a missing VideoView, id is R.id.vv_idle_advert and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
