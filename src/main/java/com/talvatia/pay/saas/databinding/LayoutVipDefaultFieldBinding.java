/*
 * Binds a layout rooted at a RelativeLayout that pairs the defineTitleTv and defineTv TextViews.
 * Inflating and binding are split: the inflate methods produce the view tree, and bind maps its
 * children into this holder of final fields. Bind fails at once if the layout lacks either id.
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

public final class LayoutVipDefaultFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defineTitleTv;

  @NonNull
  public final TextView defineTv;

  private LayoutVipDefaultFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defineTitleTv, @NonNull TextView defineTv) {
    this.rootView = rootView;
    this.defineTitleTv = defineTitleTv;
    this.defineTv = defineTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipDefaultFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with false, which never reaches addView, so no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipDefaultFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_default_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipDefaultFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.defineTitleTv;
      TextView defineTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (defineTitleTv == null) {
        break missingId;
      }

      // This is reached only after defineTitleTv was found, so a failure from here reports
      // defineTv. If both views are missing, only defineTitleTv is named.
      id = R.id.defineTv;
      TextView defineTv = ViewBindings.findChildViewById(rootView, id);
      if (defineTv == null) {
        break missingId;
      }

      return new LayoutVipDefaultFieldBinding((RelativeLayout) rootView, defineTitleTv, defineTv);
    }
    // Throwing here, rather than returning null, means a caller never receives a binding with a
    // missing field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
