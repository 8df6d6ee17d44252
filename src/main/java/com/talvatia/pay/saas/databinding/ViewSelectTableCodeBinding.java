/*
 * Binds four TextViews of the view_select_table_code layout, rooted in a LinearLayout, to final
 * fields. Creation goes from inflate to bind: the inflate overloads produce a detached or attached
 * root. bind checks each required ID before constructing the binding through its private
 * constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewSelectTableCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView quickCodeBtn;

  @NonNull
  public final TextView tableCodeBtn;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ViewSelectTableCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView hintTv, @NonNull TextView quickCodeBtn, @NonNull TextView tableCodeBtn) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.hintTv = hintTv;
    this.quickCodeBtn = quickCodeBtn;
    this.tableCodeBtn = tableCodeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same LinearLayout reference that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewSelectTableCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectTableCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the call returns the layout's own root, not parent, which
    // bind then casts.
    View root = inflater.inflate(R.layout.view_select_table_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectTableCodeBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // hintTv is checked second; when it is missing but cancelTv exists, id is R.id.hintTv at the
    // break and that name is thrown.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.quickCodeBtn;
      TextView quickCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickCodeBtn == null) {
        break missingId;
      }

      id = R.id.tableCodeBtn;
      TextView tableCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tableCodeBtn == null) {
        break missingId;
      }

      return new ViewSelectTableCodeBinding((LinearLayout) rootView, cancelTv, hintTv, quickCodeBtn,
          tableCodeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException, not a checked exception, so callers see a missing view as a
    // runtime failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
