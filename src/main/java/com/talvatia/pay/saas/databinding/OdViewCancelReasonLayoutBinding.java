/*
 * Binds the cancel-reason layout: a Spinner for picking a type, an EditText, an ImageView and a
 * line View, all under a LinearLayout root. inflate creates the layout and passes it to bind. bind
 * checks the four ids in the order line, otherEt, rightIv, typeSp, and either builds the binding
 * or throws naming the first missing id. Callers reach every widget through the final fields after
 * bind returns.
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

public final class OdViewCancelReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final EditText otherEt;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final Spinner typeSp;

  /**
   * Only bind calls this, after it has found every view, which is what lets each field be marked
   * non-null.
   */
  private OdViewCancelReasonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View line, @NonNull EditText otherEt, @NonNull ImageView rightIv,
      @NonNull Spinner typeSp) {
    this.rootView = rootView;
    this.line = line;
    this.otherEt = otherEt;
    this.rightIv = rightIv;
    this.typeSp = typeSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdViewCancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdViewCancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or the addView call below fails.
    View root = inflater.inflate(R.layout.od_view_cancel_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdViewCancelReasonLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.otherEt;
      // The lookup is generic, so the widget type is checked at this assignment. A view with this
      // id that is not an EditText throws ClassCastException, not the missing-view error.
      EditText otherEt = ViewBindings.findChildViewById(rootView, id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.typeSp;
      Spinner typeSp = ViewBindings.findChildViewById(rootView, id);
      if (typeSp == null) {
        break missingId;
      }

      return new OdViewCancelReasonLayoutBinding((LinearLayout) rootView, line, otherEt, rightIv,
          typeSp);
    }
    // id still holds the failed lookup's value here, e.g. R.id.rightIv if line and otherEt were
    // found but rightIv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
