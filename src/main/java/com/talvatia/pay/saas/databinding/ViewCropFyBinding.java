/*
 * Binds the view_crop_fy layout, a FrameLayout root holding a UCropView, and gives callers typed
 * access to both. inflate builds the view and bind checks the one required child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.yalantis.ucrop.view.UCropView;

public final class ViewCropFyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  private ViewCropFyBinding(@NonNull FrameLayout rootView, @NonNull UCropView ucrop,
      @NonNull FrameLayout ucropFrame) {
    this.rootView = rootView;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCropFyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCropFyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params while attachment stays under
    // the caller's flag. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_crop_fy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCropFyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      // ucropFrame is the root itself, not a looked-up child, so it and getRoot return the same
      // FrameLayout. A root of another type fails with a ClassCastException.
      FrameLayout ucropFrame = (FrameLayout) rootView;

      return new ViewCropFyBinding((FrameLayout) rootView, ucrop, ucropFrame);
    }
    // Only the ucrop lookup can reach here, so the message always names the ucrop id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
