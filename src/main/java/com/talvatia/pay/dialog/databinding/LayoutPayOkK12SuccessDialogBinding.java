/*
 * Holds typed references to the views desc, icon and studentInfoTv of
 * layout_pay_ok_k12_success_dialog, under a LinearLayout root. inflate builds the tree and passes
 * its root to bind. bind resolves each ID among the root's descendants and either constructs the
 * binding or throws NullPointerException naming the first ID not found.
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

public final class LayoutPayOkK12SuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView studentInfoTv;

  private LayoutPayOkK12SuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desc, @NonNull ImageView icon, @NonNull TextView studentInfoTv) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.studentInfoTv = studentInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOkK12SuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOkK12SuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflated root is returned; a true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pay_ok_k12_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOkK12SuccessDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error path can name it.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.studentInfoTv;
      TextView studentInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (studentInfoTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException for any other root
      // type.
      return new LayoutPayOkK12SuccessDialogBinding((LinearLayout) rootView, desc, icon,
          studentInfoTv);
    }
    // For example, a layout lacking icon breaks with id set to R.id.icon, so the message ends in
    // id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
