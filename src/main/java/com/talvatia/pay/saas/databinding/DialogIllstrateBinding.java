/*
 * Binds the dialog_illstrate layout, a LinearLayout root with a ScrollView and five text views
 * beneath it, to final fields that are resolved once. The inflate overloads create the tree and
 * pass it to bind. bind checks the six children in declaration order and throws on the first one
 * it cannot find, so a returned binding never has a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogIllstrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView noticeDateTv;

  @NonNull
  public final TextView noticeTitleTv;

  @NonNull
  public final ScrollView scl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvIKonw;

  /**
   * Private; only bind calls it, after checking every view for null.
   */
  private DialogIllstrateBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView noticeDateTv, @NonNull TextView noticeTitleTv, @NonNull ScrollView scl,
      @NonNull TextView titleTv, @NonNull TextView tvIKonw) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.noticeDateTv = noticeDateTv;
    this.noticeTitleTv = noticeTitleTv;
    this.scl = scl;
    this.titleTv = titleTv;
    this.tvIKonw = tvIKonw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIllstrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIllstrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from the container without adding
    // it; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_illstrate, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIllstrateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Leaving this block by break means a lookup failed; id then names that view for the message
    // below.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.noticeDateTv;
      TextView noticeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDateTv == null) {
        break missingId;
      }

      id = R.id.noticeTitleTv;
      TextView noticeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      id = R.id.scl;
      ScrollView scl = ViewBindings.findChildViewById(rootView, id);
      if (scl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The id is tv_i_konw while the field is tvIKonw, so searching the layout for the field name
      // will not find this view.
      id = R.id.tv_i_konw;
      TextView tvIKonw = ViewBindings.findChildViewById(rootView, id);
      if (tvIKonw == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogIllstrateBinding((LinearLayout) rootView, contentTv, noticeDateTv,
          noticeTitleTv, scl, titleTv, tvIKonw);
    }
    // Converts the failed numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
