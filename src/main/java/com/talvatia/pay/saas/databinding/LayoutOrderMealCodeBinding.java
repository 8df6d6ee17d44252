/*
 * Wraps the layout_order_meal_code layout, whose FrameLayout root has one required child, the
 * RecyclerView rechargeRw. inflate creates the tree and hands its root to bind. bind checks that
 * rechargeRw exists below the root and either returns the binding or throws a NullPointerException
 * naming the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutOrderMealCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id below the root. bind configures nothing on it; callers set up its contents.
   */
  @NonNull
  public final RecyclerView rechargeRw;

  private LayoutOrderMealCodeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rechargeRw) {
    this.rootView = rootView;
    this.rechargeRw = rechargeRw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderMealCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderMealCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind receives the FrameLayout root rather than
    // parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_order_meal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderMealCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.rechargeRw;
      RecyclerView rechargeRw = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutOrderMealCodeBinding((FrameLayout) rootView, rechargeRw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
