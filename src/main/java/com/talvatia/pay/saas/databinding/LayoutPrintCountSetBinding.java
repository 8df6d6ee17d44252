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
import com.talvatia.pay.ui.amountView.AmountView;

/**
 * A view binding class for the layout "layout_print_count_set.xml".  This class holds references to any views in that
 * layout that have been assigned IDs by the user.
 */
public final class LayoutPrintCountSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AmountView amountView;

  private LayoutPrintCountSetBinding(@NonNull FrameLayout rootView,
      @NonNull AmountView amountView) {
    this.rootView = rootView;
    this.amountView = amountView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout from XML.
   */
  @NonNull
  public static LayoutPrintCountSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout from XML.
   * <p>
   * When {@code attachToParent} is {@code true}, the inflated hierarchy is attached to
   * {@code parent}.
   */
  @NonNull
  public static LayoutPrintCountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind() expects.
    View root = inflater.inflate(R.layout.layout_print_count_set, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to an already-inflated view hierarchy.
   */
  @NonNull
  public static LayoutPrintCountSetBinding bind(@NonNull View rootView) {
    int id;
    // amountView is the only required child; a null lookup skips to the exception below with its
    // id.
    missingId: {
      id = R.id.amountView;
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a hierarchy with another root type throws
      // ClassCastException.
      return new LayoutPrintCountSetBinding((FrameLayout) rootView, amountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
