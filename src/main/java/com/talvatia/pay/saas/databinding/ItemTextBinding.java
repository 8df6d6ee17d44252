/*
 * Binds the item_text layout, a RelativeLayout holding one ImageView and two TextViews, to typed
 * fields so callers skip repeated id lookups. Both inflate methods build the view and end in bind,
 * and callers holding an already inflated root can call bind directly. bind requires every child
 * to be present and throws otherwise, so a returned instance holds three non-null views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView specSubNameTv;

  private ItemTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull TextView nameTv, @NonNull TextView specSubNameTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.nameTv = nameTv;
    this.specSubNameTv = specSubNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout parameters, and
    // addView below does the attaching, so passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first miss breaks out with id still set to that view's
    // id; for example, if nameTv is absent, the message names nameTv, and the deleteBtn already
    // found is dropped.
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.specSubNameTv;
      TextView specSubNameTv = ViewBindings.findChildViewById(rootView, id);
      if (specSubNameTv == null) {
        break missingId;
      }

      return new ItemTextBinding((RelativeLayout) rootView, deleteBtn, nameTv, specSubNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
