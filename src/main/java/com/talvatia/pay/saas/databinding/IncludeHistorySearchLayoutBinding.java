/*
 * Wraps the include_history_search_layout layout in a typed holder for a Spinner, an EditText and
 * an ImageView under a LinearLayout root. The inflate overloads build the tree and call bind,
 * which finds the three children by id and builds the holder only once all are present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class IncludeHistorySearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner orderStatusSpinner;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIvDelete;

  private IncludeHistorySearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner orderStatusSpinner, @NonNull EditText searchEt,
      @NonNull ImageView searchIvDelete) {
    this.rootView = rootView;
    this.orderStatusSpinner = orderStatusSpinner;
    this.searchEt = searchEt;
    this.searchIvDelete = searchIvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHistorySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistorySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only shapes the layout params. addView below attaches it, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_history_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHistorySearchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks to the error code with id left at the id just tried. The first
    // absent view of orderStatusSpinner, search_et and search_iv_delete is the one named.
    missingId: {
      id = R.id.orderStatusSpinner;
      Spinner orderStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusSpinner == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView searchIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchIvDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeHistorySearchLayoutBinding((LinearLayout) rootView, orderStatusSpinner,
          searchEt, searchIvDelete);
    }
    // For example, a missing search_et yields a message ending in package:id/search_et, the
    // resource id rather than the field name searchEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
