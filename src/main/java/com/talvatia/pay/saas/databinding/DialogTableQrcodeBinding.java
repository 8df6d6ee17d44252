/*
 * Gives typed access to the dialog_table_qrcode layout, a LinearLayout root with five child views
 * and one included sub-layout. bind resolves the children in a fixed order. For saveView, it hands
 * the found subtree to ViewTableQrCodeBinding.bind and keeps that nested binding instead of the
 * raw view. An instance is built only when every lookup succeeds; otherwise a NullPointerException
 * names the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogTableQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CardView contentCl;

  @NonNull
  public final FrameLayout qrCodeFl;

  @NonNull
  public final TextView saveToPhoneBtn;

  /**
   * A nested binding rather than a View; the views inside saveView are reached through this
   * object's own fields.
   */
  @NonNull
  public final ViewTableQrCodeBinding saveView;

  @NonNull
  public final TextView tipsTv;

  /**
   * Parameter order matches the order of the lookups in bind, with the nested binding placed where
   * saveView is looked up.
   */
  private DialogTableQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull CardView contentCl, @NonNull FrameLayout qrCodeFl,
      @NonNull TextView saveToPhoneBtn, @NonNull ViewTableQrCodeBinding saveView,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentCl = contentCl;
    this.qrCodeFl = qrCodeFl;
    this.saveToPhoneBtn = saveToPhoneBtn;
    this.saveView = saveView;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_table_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentCl;
      CardView contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.qrCodeFl;
      FrameLayout qrCodeFl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFl == null) {
        break missingId;
      }

      id = R.id.saveToPhoneBtn;
      TextView saveToPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveToPhoneBtn == null) {
        break missingId;
      }

      id = R.id.saveView;
      // Looked up as a plain View because only its presence is checked here before it goes to the
      // nested bind.
      View saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }
      // This nested bind runs before tipsTv is looked up, so any exception it raises surfaces
      // ahead of a missing tipsTv.
      ViewTableQrCodeBinding saveViewBinding = ViewTableQrCodeBinding.bind(saveView);

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // saveViewBinding takes the place the constructor reserves for the nested binding. The root
      // must be a LinearLayout or the cast throws.
      return new DialogTableQrcodeBinding((LinearLayout) rootView, closeBtn, contentCl, qrCodeFl,
          saveToPhoneBtn, saveViewBinding, tipsTv);
    }
    // Example: if closeBtn is missing, no other lookup runs and the message ends in "id/closeBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
