/*
 * Binds the activity_location_map layout, whose ConstraintLayout root holds seven required
 * children. inflate inflates the layout and calls bind, which looks up the children in declaration
 * order and builds the binding only if every one is found; otherwise it throws
 * NullPointerException with the missing resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 底部容器
   */
  @NonNull
  public final LinearLayout bottomLy;

  /**
   * Typed as TitleBarView, so the view with ID include_title_bar_layout must be of that class; a
   * different class fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView latitudeTv;

  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final TextView longitudeTv;

  /**
   * The maps2d MapView is handed out as found; this binding makes no lifecycle calls on it, so any
   * such calls are up to the code that holds the binding.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Held as a TextView, so only TextView and View methods are available on it without a cast.
   */
  @NonNull
  public final TextView submitBtn;

  private ActivityLocationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView latitudeTv, @NonNull ImageView locationBtn, @NonNull TextView longitudeTv,
      @NonNull MapView mapView, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.latitudeTv = latitudeTv;
    this.locationBtn = locationBtn;
    this.longitudeTv = longitudeTv;
    this.mapView = mapView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attachment waits for
    // the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      // The ID resource is include_title_bar_layout while the field is includeTitleBarLayout, so
      // error messages for this view show the underscored name.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.latitudeTv;
      TextView latitudeTv = ViewBindings.findChildViewById(rootView, id);
      if (latitudeTv == null) {
        break missingId;
      }

      id = R.id.locationBtn;
      ImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.longitudeTv;
      TextView longitudeTv = ViewBindings.findChildViewById(rootView, id);
      if (longitudeTv == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all lookups, so a wrong
      // root type surfaces as ClassCastException rather than the missing-view message.
      return new ActivityLocationMapBinding((ConstraintLayout) rootView, bottomLy,
          includeTitleBarLayout, latitudeTv, locationBtn, longitudeTv, mapView, submitBtn);
    }
    // If mapView is absent, for example, id still holds R.id.mapView and the message ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
