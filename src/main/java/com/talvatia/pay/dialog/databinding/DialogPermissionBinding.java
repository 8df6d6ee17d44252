/*
 * Inflates dialog_permission and looks up its close icon, OK button and message view by id,
 * holding them as fields. inflate delegates to bind, which either returns a full binding or throws
 * naming the first missing id. A binding holds only views found under the given root.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.dialog.R;

/**
 * Holds the views of dialog_permission: the close icon, the message and the OK button.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView tipsMsgTv;

  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView okTv, @NonNull TextView tipsMsgTv) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.okTv = okTv;
    this.tipsMsgTv = tipsMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root's layout params still come from parent. Attaching
    // is done by hand below. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labelled block lets each failed lookup jump straight to the error below while id still
    // holds the view that was missing.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.tipsMsgTv;
      TextView tipsMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogPermissionBinding((LinearLayout) rootView, closeImageView, okTv, tipsMsgTv);
    }
    // The error names the resource, not just the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
