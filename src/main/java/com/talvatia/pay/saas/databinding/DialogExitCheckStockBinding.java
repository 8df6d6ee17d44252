/*
 * Binds the three Button children of the layout dialog_exit_check_stock under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which looks up each button by ID and throws
 * naming the first one absent, so a returned instance always has all three set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogExitCheckStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields are Buttons; bind casts each found view to Button, so any other view class at
   * these IDs fails with ClassCastException.
   */
  @NonNull
  public final Button noExitTv;

  @NonNull
  public final Button noStorgeAndExitTv;

  @NonNull
  public final Button storgeAndExitTv;

  private DialogExitCheckStockBinding(@NonNull LinearLayout rootView, @NonNull Button noExitTv,
      @NonNull Button noStorgeAndExitTv, @NonNull Button storgeAndExitTv) {
    this.rootView = rootView;
    this.noExitTv = noExitTv;
    this.noStorgeAndExitTv = noStorgeAndExitTv;
    this.storgeAndExitTv = storgeAndExitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitCheckStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitCheckStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit_check_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitCheckStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If noExitTv and storgeAndExitTv are both missing, the break happens at noExitTv, so that is
    // the ID the exception reports.
    missingId: {
      id = R.id.noExitTv;
      Button noExitTv = ViewBindings.findChildViewById(rootView, id);
      if (noExitTv == null) {
        break missingId;
      }

      id = R.id.noStorgeAndExitTv;
      Button noStorgeAndExitTv = ViewBindings.findChildViewById(rootView, id);
      if (noStorgeAndExitTv == null) {
        break missingId;
      }

      id = R.id.storgeAndExitTv;
      Button storgeAndExitTv = ViewBindings.findChildViewById(rootView, id);
      if (storgeAndExitTv == null) {
        break missingId;
      }

      // The root is cast only after all three buttons are found, so a non-LinearLayout root fails
      // here rather than in the lookups.
      return new DialogExitCheckStockBinding((LinearLayout) rootView, noExitTv, noStorgeAndExitTv,
          storgeAndExitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
