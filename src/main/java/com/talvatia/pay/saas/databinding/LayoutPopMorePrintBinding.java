package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the layout "layout_pop_more_print.xml".  This class holds references to any views in that
 * layout that have been assigned IDs by the user.
 */
public final class LayoutPopMorePrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rw;

  private LayoutPopMorePrintBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rw) {
    this.rootView = rootView;
    this.rw = rw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout from XML.
   */
  @NonNull
  public static LayoutPopMorePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout from XML.
   * <p>
   * When {@code attachToParent} is {@code true}, the inflated hierarchy is attached to
   * {@code parent}.
   */
  @NonNull
  public static LayoutPopMorePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps bind() working on the inflated root, not on the
    // parent it would otherwise return.
    View root = inflater.inflate(R.layout.layout_pop_more_print, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to an already-inflated view hierarchy.
   */
  @NonNull
  public static LayoutPopMorePrintBinding bind(@NonNull View rootView) {
    int id;
    // Only rw is required; if it is absent the block is left and the id of rw goes into the
    // exception message.
    missingId: {
      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding any other view type throws
      // ClassCastException.
      return new LayoutPopMorePrintBinding((LinearLayout) rootView, rw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
