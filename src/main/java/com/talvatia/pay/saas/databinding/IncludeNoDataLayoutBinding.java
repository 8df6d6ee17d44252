/*
 * Binds the empty-state layout include_no_data_layout. inflate builds the view tree and passes it
 * to bind, which finds one image view and two text views by ID under the LinearLayout root and
 * wraps them in a binding. If any of the three is missing, bind throws instead of returning.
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
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class IncludeNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noDataIv;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final TextView noViewBtn;

  private IncludeNoDataLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView noDataIv,
      @NonNull TextView noDataTv, @NonNull TextView noViewBtn) {
    this.rootView = rootView;
    this.noDataIv = noDataIv;
    this.noDataTv = noDataTv;
    this.noViewBtn = noViewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the value passed to bind is the layout's root and
    // not parent; parent is still given so the layout params fit it.
    View root = inflater.inflate(R.layout.include_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id then holds that view's ID for the error path.
    // noViewBtn is typed as a TextView, so the view with that ID must be a TextView or a subclass;
    // any other type fails with ClassCastException when it is assigned.
    missingId: {
      id = R.id.noDataIv;
      ImageView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.noDataTv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.noViewBtn;
      TextView noViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (noViewBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new IncludeNoDataLayoutBinding((LinearLayout) rootView, noDataIv, noDataTv,
          noViewBtn);
    }
    // Reached only through a break; it maps the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
