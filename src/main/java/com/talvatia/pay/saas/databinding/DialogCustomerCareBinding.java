/*
 * Binds the dialog_customer_care layout to typed fields for four child views under a
 * ConstraintLayout root. Callers go through inflate, which builds the tree and calls bind, or call
 * bind on a tree they already have. bind checks the four ids in order and either returns a
 * complete binding or throws, naming the first missing id.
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

public final class DialogCustomerCareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barCodeIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView topImgIv;

  /**
   * Callers cannot use this directly. bind is the only path, and it has already checked each view
   * for null.
   */
  private DialogCustomerCareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barCodeIv, @NonNull ImageView closeIv, @NonNull TextView hintTv,
      @NonNull ImageView topImgIv) {
    this.rootView = rootView;
    this.barCodeIv = barCodeIv;
    this.closeIv = closeIv;
    this.hintTv = hintTv;
    this.topImgIv = topImgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by addView, not by the inflater. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_customer_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerCareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id being tried, so a break reports that view. For example, if hintTv is absent,
    // barCodeIv and closeIv were found and id is R.id.hintTv.
    missingId: {
      id = R.id.barCodeIv;
      ImageView barCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.topImgIv;
      ImageView topImgIv = ViewBindings.findChildViewById(rootView, id);
      if (topImgIv == null) {
        break missingId;
      }

      return new DialogCustomerCareBinding((ConstraintLayout) rootView, barCodeIv, closeIv, hintTv,
          topImgIv);
    }
    // Converts the id to its resource name for the message. The exception type is
    // NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
