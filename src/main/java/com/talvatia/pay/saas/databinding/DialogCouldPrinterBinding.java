/*
 * Builds the holder for the cloud printer info dialog: a ConstraintLayout root with a close text
 * view, an image view and two other text views. The inflate methods create the tree from
 * R.layout.dialog_could_printer and call bind. bind verifies all four children in order before
 * constructing the holder, so callers can use every field without null checks. The layout is
 * distinct from dialog_cloud_printer_setting, which has its own holder.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogCouldPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView deviceSnHintTv;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView position3Tv;

  private DialogCouldPrinterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeTv,
      @NonNull TextView deviceSnHintTv, @NonNull ImageView imgIv, @NonNull TextView position3Tv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.deviceSnHintTv = deviceSnHintTv;
    this.imgIv = imgIv;
    this.position3Tv = position3Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouldPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouldPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below; a null parent with attachToParent true
    // throws a NullPointerException there, and with false the root is returned unattached.
    View root = inflater.inflate(R.layout.dialog_could_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouldPrinterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's ID; for
    // example, if closeTv and deviceSnHintTv exist but imgIv does not, the message names imgIv and
    // position3Tv is never checked.
    missingId: {
      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.deviceSnHintTv;
      TextView deviceSnHintTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSnHintTv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.position3Tv;
      TextView position3Tv = ViewBindings.findChildViewById(rootView, id);
      if (position3Tv == null) {
        break missingId;
      }

      // The cast fixes the root type to ConstraintLayout, so changing the layout's top-level
      // element breaks binding with ClassCastException.
      return new DialogCouldPrinterBinding((ConstraintLayout) rootView, closeTv, deviceSnHintTv,
          imgIv, position3Tv);
    }
    // The missing ID is converted to its resource name so the exception identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
