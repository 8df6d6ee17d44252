/*
 * Inflates or wraps batch_layout and exposes the ConstraintHeightListView stored under commList
 * inside a LinearLayout root. Both inflate overloads funnel into bind. bind resolves that one
 * child by id and, when it is absent, throws with its resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ConstraintHeightListView;

public final class BatchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants by R.id.commList, so bind never leaves it null.
   */
  @NonNull
  public final ConstraintHeightListView commList;

  private BatchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintHeightListView commList) {
    this.rootView = rootView;
    this.commList = commList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields layout params suited to it while leaving
    // attachment to addView. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.batch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.commList;
      ConstraintHeightListView commList = ViewBindings.findChildViewById(rootView, id);
      if (commList == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A non-LinearLayout root that holds the
      // child therefore throws ClassCastException here.
      return new BatchLayoutBinding((LinearLayout) rootView, commList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
