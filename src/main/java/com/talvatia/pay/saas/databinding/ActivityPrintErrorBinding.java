/*
 * Wraps the activity_print_error layout, a RelativeLayout holding two buttons and a text view, in
 * typed references. inflate creates the tree and always ends in bind, which finds the three
 * children in order. bind either returns a fully set binding or throws naming the first id that is
 * absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityPrintErrorBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBut;

  @NonNull
  public final Button confirmBut;

  @NonNull
  public final TextView tipText;

  private ActivityPrintErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBut,
      @NonNull Button confirmBut, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cancelBut = cancelBut;
    this.confirmBut = confirmBut;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent is then attached explicitly, and a
    // null one with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_print_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintErrorBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cancelBut;
      // Searched first, so a layout without cancelBut is reported under that id even if confirmBut
      // is also missing.
      Button cancelBut = ViewBindings.findChildViewById(rootView, id);
      if (cancelBut == null) {
        break missingId;
      }

      id = R.id.confirmBut;
      Button confirmBut = ViewBindings.findChildViewById(rootView, id);
      if (confirmBut == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new ActivityPrintErrorBinding((RelativeLayout) rootView, cancelBut, confirmBut,
          tipText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
