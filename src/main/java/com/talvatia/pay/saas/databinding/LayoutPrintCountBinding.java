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
import com.talvatia.pay.ui.amountView.AmountView;

/**
 * A view binding class for the layout "layout_print_count.xml".  This class holds references to any views in that
 * layout that have been assigned IDs by the user.
 */
public final class LayoutPrintCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final TextView titleTv;

  private LayoutPrintCountBinding(@NonNull RelativeLayout rootView, @NonNull AmountView amountView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout from XML.
   */
  @NonNull
  public static LayoutPrintCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout from XML.
   * <p>
   * When {@code attachToParent} is {@code true}, the inflated hierarchy is attached to
   * {@code parent}.
   */
  @NonNull
  public static LayoutPrintCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below, so bind() always receives the layout root.
    View root = inflater.inflate(R.layout.layout_print_count, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to an already-inflated view hierarchy.
   */
  @NonNull
  public static LayoutPrintCountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, amountView then titleTv; id always holds the last one tried, so
    // the message names the first missing view.
    missingId: {
      id = R.id.amountView;
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after both children were found; the root must be a RelativeLayout or the cast
      // fails.
      return new LayoutPrintCountBinding((RelativeLayout) rootView, amountView, titleTv);
    }
    // Converts the id of the missing view into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
