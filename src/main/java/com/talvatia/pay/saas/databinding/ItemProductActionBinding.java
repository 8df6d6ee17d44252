/*
 * Binds the item_product_action layout, a LinearLayout root with a single required TextView named
 * txtTv. inflate builds the tree and passes its root to bind. bind finds txtTv under the root and
 * keeps both references in final fields. If txtTv is missing, bind throws at once, so a returned
 * holder never has a null field.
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

public final class ItemProductActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTv;

  private ItemProductActionBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root fitting layout params;
    // addView follows only on request.
    View root = inflater.inflate(R.layout.item_product_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtTv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemProductActionBinding((LinearLayout) rootView, txtTv);
    }
    // Reached only when txtTv was not found; id still holds its id, and the message uses the full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
