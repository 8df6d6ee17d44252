/*
 * Binds two TextViews and a RecyclerView of the view_select_times layout, rooted in a
 * LinearLayout, to final fields. The inflate overloads inflate the root and optionally attach it.
 * bind then finds each child by ID and returns the binding or throws naming the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewSelectTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectTimeIntervalHintTv;

  @NonNull
  public final TextView selectTimeIntervalTitleTv;

  /**
   * R.id.timeRw is the same ID name used by the more-sell-times binding, but here it is looked up
   * only under this layout's root.
   */
  @NonNull
  public final RecyclerView timeRw;

  private ViewSelectTimesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectTimeIntervalHintTv, @NonNull TextView selectTimeIntervalTitleTv,
      @NonNull RecyclerView timeRw) {
    this.rootView = rootView;
    this.selectTimeIntervalHintTv = selectTimeIntervalHintTv;
    this.selectTimeIntervalTitleTv = selectTimeIntervalTitleTv;
    this.timeRw = timeRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a parentless, unattached inflation; the caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_times, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; passing null with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectTimesBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // Checks run in the order selectTimeIntervalHintTv, selectTimeIntervalTitleTv, timeRw, and
    // that order decides which missing ID is reported.
    missingId: {
      id = R.id.selectTimeIntervalHintTv;
      TextView selectTimeIntervalHintTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeIntervalHintTv == null) {
        break missingId;
      }

      id = R.id.selectTimeIntervalTitleTv;
      TextView selectTimeIntervalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeIntervalTitleTv == null) {
        break missingId;
      }

      id = R.id.timeRw;
      RecyclerView timeRw = ViewBindings.findChildViewById(rootView, id);
      if (timeRw == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ViewSelectTimesBinding((LinearLayout) rootView, selectTimeIntervalHintTv,
          selectTimeIntervalTitleTv, timeRw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
