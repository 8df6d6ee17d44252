/*
 * Wraps dialog_cancel_reason, exposing a plain View, an EditText, an ImageView, a TextView and a
 * Spinner as fields, and the LinearLayout root via getRoot(). inflate builds the tree and passes
 * the root to bind. bind resolves line, otherEt, rightIv, titleTextView and typeSp in that order,
 * throwing a NullPointerException with the resource name of the first one missing. It then casts
 * the root and constructs the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so a widget of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final EditText otherEt;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds only the Spinner; its adapter and selection handling are not set here.
   */
  @NonNull
  public final Spinner typeSp;

  private DialogCancelReasonBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull EditText otherEt, @NonNull ImageView rightIv, @NonNull TextView titleTextView,
      @NonNull Spinner typeSp) {
    this.rootView = rootView;
    this.line = line;
    this.otherEt = otherEt;
    this.rightIv = rightIv;
    this.titleTextView = titleTextView;
    this.typeSp = typeSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, because parent.addView is called without
   * a check.
   */
  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.otherEt;
      // The generic lookup casts to EditText on assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      EditText otherEt = ViewBindings.findChildViewById(rootView, id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.typeSp;
      Spinner typeSp = ViewBindings.findChildViewById(rootView, id);
      if (typeSp == null) {
        break missingId;
      }

      return new DialogCancelReasonBinding((LinearLayout) rootView, line, otherEt, rightIv,
          titleTextView, typeSp);
    }
    // Example: if line and otherEt are found but rightIv is not, id holds R.id.rightIv and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
