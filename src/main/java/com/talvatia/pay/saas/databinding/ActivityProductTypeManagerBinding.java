/*
 * Binds the activity_product_type_manager layout, whose only looked-up child is the FrameLayout
 * contentFl. The RelativeLayout root is exposed both through getRoot and through the public
 * rootView field. bind throws naming contentFl if it is missing; otherwise the cast of the root is
 * the only other step that can fail.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityProductTypeManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Only this container is bound. bind puts nothing into it, so any content is added by the
   * caller.
   */
  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final RelativeLayout rootView;

  private ActivityProductTypeManagerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout contentFl, @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.contentFl = contentFl;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_type_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductTypeManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.contentFl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      // The root needs no lookup, so after contentFl only this cast remains. Its result and the
      // constructor's first argument are the same object.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ActivityProductTypeManagerBinding((RelativeLayout) rootView, contentFl, rootView_
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
