/*
 * Binds three TextViews of the view_select_printer_type layout, rooted in a LinearLayout, to final
 * fields. Both inflate overloads delegate to bind, which confirms each ID in turn. It either
 * returns a fully filled binding or throws a NullPointerException naming the first missing view.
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

public final class ViewSelectPrinterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView netPrinterTypeTv;

  @NonNull
  public final TextView selectCouldTypeTv;

  private ViewSelectPrinterTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView netPrinterTypeTv, @NonNull TextView selectCouldTypeTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.netPrinterTypeTv = netPrinterTypeTv;
    this.selectCouldTypeTv = selectCouldTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectPrinterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, leaving the caller to
    // place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectPrinterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_printer_type, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectPrinterTypeBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // If netPrinterTypeTv is missing, cancelTv was already found but is dropped, and the message
    // names netPrinterTypeTv.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.netPrinterTypeTv;
      TextView netPrinterTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrinterTypeTv == null) {
        break missingId;
      }

      id = R.id.selectCouldTypeTv;
      TextView selectCouldTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCouldTypeTv == null) {
        break missingId;
      }

      return new ViewSelectPrinterTypeBinding((LinearLayout) rootView, cancelTv, netPrinterTypeTv,
          selectCouldTypeTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
