/*
 * Binds the item_print_pager_count layout, a FrameLayout root that holds one PrintPagerCountView,
 * to typed fields. inflate builds the tree and passes its root to bind. bind searches under the
 * root for that custom view by id and keeps it in a final field. A missing view makes bind throw
 * instead of returning.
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
import com.talvatia.pay.saas.views.PrintPagerCountView;

public final class ItemPrintPagerCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrintPagerCountView printPagerCountView;

  private ItemPrintPagerCountBinding(@NonNull FrameLayout rootView,
      @NonNull PrintPagerCountView printPagerCountView) {
    this.rootView = rootView;
    this.printPagerCountView = printPagerCountView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintPagerCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintPagerCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_print_pager_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintPagerCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.printPagerCountView;
      // The found view is returned as PrintPagerCountView, so a different view type under this id
      // would fail with a class cast error.
      PrintPagerCountView printPagerCountView = ViewBindings.findChildViewById(rootView, id);
      if (printPagerCountView == null) {
        break missingId;
      }

      return new ItemPrintPagerCountBinding((FrameLayout) rootView, printPagerCountView);
    }
    // The exception names the missing view by its full resource name, looked up from the id left
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
