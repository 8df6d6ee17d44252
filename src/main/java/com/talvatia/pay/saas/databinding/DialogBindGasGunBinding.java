/*
 * Wraps dialog_bind_gas_gun with typed fields for two RelativeLayouts, an ImageView, a GridView,
 * two TextViews and a Button, plus the LinearLayout root from getRoot(). inflate produces the tree
 * and passes its root to bind. bind resolves the seven children in field order and stops at the
 * first absent one with a NullPointerException carrying that id's resource name. Otherwise it
 * casts the root and calls the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Holds view references only; no listeners or adapters are set here, so gasGv, submit and cancel
 * are wired elsewhere.
 */
public final class DialogBindGasGunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final RelativeLayout emptyRl;

  @NonNull
  public final GridView gasGv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView titleTv;

  private DialogBindGasGunBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cancel,
      @NonNull ImageView emptyImg, @NonNull RelativeLayout emptyRl, @NonNull GridView gasGv,
      @NonNull TextView hintTv, @NonNull Button submit, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.emptyImg = emptyImg;
    this.emptyRl = emptyRl;
    this.gasGv = gasGv;
    this.hintTv = hintTv;
    this.submit = submit;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindGasGunBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, which leaves the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, since parent.addView is called on
   * it unchecked.
   */
  @NonNull
  public static DialogBindGasGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_gas_gun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindGasGunBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // so an id placed on the root would count as missing.
      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.emptyImg;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptyRl;
      RelativeLayout emptyRl = ViewBindings.findChildViewById(rootView, id);
      if (emptyRl == null) {
        break missingId;
      }

      id = R.id.gasGv;
      GridView gasGv = ViewBindings.findChildViewById(rootView, id);
      if (gasGv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogBindGasGunBinding((LinearLayout) rootView, cancel, emptyImg, emptyRl, gasGv,
          hintTv, submit, titleTv);
    }
    // For example, when emptyImg is absent, id still holds R.id.emptyImg and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
