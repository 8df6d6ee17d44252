/*
 * Binds the single RecyclerView of the view_select_more_sell_times layout, rooted in a
 * RelativeLayout, to a final field. The inflate overloads produce the root and pass it to bind,
 * which either returns the binding or throws naming the missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewSelectMoreSellTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView timeRw;

  private ViewSelectMoreSellTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView timeRw) {
    this.rootView = rootView;
    this.timeRw = timeRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectMoreSellTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectMoreSellTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; with attachToParent true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.view_select_more_sell_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectMoreSellTimesBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // With a single lookup the block has one way to break out, so a missing timeRw is always what
    // gets reported.
    missingId: {
      id = R.id.timeRw;
      RecyclerView timeRw = ViewBindings.findChildViewById(rootView, id);
      if (timeRw == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ViewSelectMoreSellTimesBinding((RelativeLayout) rootView, timeRw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
