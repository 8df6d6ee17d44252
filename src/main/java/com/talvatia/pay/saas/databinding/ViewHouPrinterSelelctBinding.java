/*
 * Binds the view_hou_printer_selelct layout, a ConstraintLayout with five TextViews, resolving
 * each by id and exposing it as a final field. Both inflate overloads build the view and pass it
 * to bind. bind can also wrap a view inflated elsewhere, and it throws if any of the five ids is
 * not found beneath the root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewHouPrinterSelelctBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backPrintTv;

  @NonNull
  public final TextView selectTlTv;

  @NonNull
  public final TextView stallSelectTv;

  @NonNull
  public final TextView stallTlTv;

  /**
   * text1 is looked up by the app's own R.id.text1, not android.R.id.text1, so the layout must
   * declare that id in the app's namespace.
   */
  @NonNull
  public final TextView text1;

  private ViewHouPrinterSelelctBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backPrintTv, @NonNull TextView selectTlTv, @NonNull TextView stallSelectTv,
      @NonNull TextView stallTlTv, @NonNull TextView text1) {
    this.rootView = rootView;
    this.backPrintTv = backPrintTv;
    this.selectTlTv = selectTlTv;
    this.stallSelectTv = stallSelectTv;
    this.stallTlTv = stallTlTv;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHouPrinterSelelctBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must place getRoot in a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHouPrinterSelelctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_hou_printer_selelct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHouPrinterSelelctBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for error reporting: if both stallSelectTv and text1 are absent, the
    // message names stallSelectTv because its check runs first.
    missingId: {
      id = R.id.backPrintTv;
      TextView backPrintTv = ViewBindings.findChildViewById(rootView, id);
      if (backPrintTv == null) {
        break missingId;
      }

      id = R.id.selectTlTv;
      TextView selectTlTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTlTv == null) {
        break missingId;
      }

      id = R.id.stallSelectTv;
      TextView stallSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (stallSelectTv == null) {
        break missingId;
      }

      id = R.id.stallTlTv;
      TextView stallTlTv = ViewBindings.findChildViewById(rootView, id);
      if (stallTlTv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ViewHouPrinterSelelctBinding((ConstraintLayout) rootView, backPrintTv, selectTlTv,
          stallSelectTv, stallTlTv, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
