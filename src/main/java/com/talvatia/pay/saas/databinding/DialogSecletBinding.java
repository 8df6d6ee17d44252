/*
 * Binds the dialog_seclet layout, a ConstraintLayout root with one ImageView and two TextViews, to
 * typed fields. inflate builds the tree and calls bind, which looks up the three children in order
 * and throws, naming the first one that is missing.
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

/**
 * The constructor is private, so instances come only from bind or inflate.
 */
public final class DialogSecletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView selectOneTv;

  @NonNull
  public final TextView selectTwoTv;

  private DialogSecletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView selectOneTv, @NonNull TextView selectTwoTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.selectOneTv = selectOneTv;
    this.selectTwoTv = selectTwoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached during inflation, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_seclet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecletBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // A break means one of the three lookups returned null, and id then identifies which one. If
    // only selectTwoTv is missing, closeIv and selectOneTv are found first.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.selectOneTv;
      TextView selectOneTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOneTv == null) {
        break missingId;
      }

      id = R.id.selectTwoTv;
      TextView selectTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTwoTv == null) {
        break missingId;
      }

      // This cast fails if the root element is not a ConstraintLayout.
      return new DialogSecletBinding((ConstraintLayout) rootView, closeIv, selectOneTv,
          selectTwoTv);
    }
    // Resolves the failing ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
