/*
 * Ties the item_could_print row to two text fields, printNameTv and printStateTv. inflate builds
 * the row and can attach it to a parent, then calls bind. Bind looks up the two fields in that
 * order and returns a binding only if both are present. Otherwise it throws naming the missing
 * one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemCouldPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView printNameTv;

  @NonNull
  public final TextView printStateTv;

  private ItemCouldPrintBinding(@NonNull RelativeLayout rootView, @NonNull TextView printNameTv,
      @NonNull TextView printStateTv) {
    this.rootView = rootView;
    this.printNameTv = printNameTv;
    this.printStateTv = printStateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouldPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params apply and addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouldPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView branch so the
    // returned view is the row itself.
    View root = inflater.inflate(R.layout.item_could_print, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouldPrintBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so that a failure reports the right one. For example,
    // if only printStateTv is absent, the message names printStateTv.
    int id;
    missingId: {
      id = R.id.printNameTv;
      TextView printNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printNameTv == null) {
        break missingId;
      }

      id = R.id.printStateTv;
      TextView printStateTv = ViewBindings.findChildViewById(rootView, id);
      if (printStateTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this row's top view must be of that type.
      return new ItemCouldPrintBinding((RelativeLayout) rootView, printNameTv, printStateTv);
    }
    // Builds the message from the full resource name rather than the bare int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
