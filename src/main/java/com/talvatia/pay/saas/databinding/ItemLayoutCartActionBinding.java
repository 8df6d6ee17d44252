/*
 * Binds the item_layout_cart_action layout, whose LinearLayout root is also exposed as
 * cartActionLl and holds an ImageView, a plain View and a TextView. The inflate overloads inflate
 * that layout and call bind. bind takes the root directly and then resolves the three children by
 * id.
 */
package com.talvatia.pay.saas.databinding;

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

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cartActionLl;

  @NonNull
  public final ImageView jtIv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textView;

  private ItemLayoutCartActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartActionLl, @NonNull ImageView jtIv, @NonNull View lineView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cartActionLl = cartActionLl;
    this.jtIv = jtIv;
    this.lineView = lineView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_cart_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartActionBinding bind(@NonNull View rootView) {
    // The root view itself is the cartActionLl layout.
    LinearLayout cartActionLl = (LinearLayout) rootView;

    // The root is taken by the cast above rather than looked up, since
    // ViewBindings.findChildViewById searches the root's children and never returns the root
    // itself.
    int id;
    missingId: {
      id = R.id.jtIv;
      ImageView jtIv = ViewBindings.findChildViewById(rootView, id);
      if (jtIv == null) {
        break missingId;
      }

      id = R.id.lineView;
      // lineView is typed only as View, so a view of any type with this id satisfies the lookup.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the binding's root and once as cartActionLl,
      // so getRoot() and cartActionLl return the same view.
      return new ItemLayoutCartActionBinding((LinearLayout) rootView, cartActionLl, jtIv, lineView,
          textView);
    }
    // id here is the first of jtIv, lineView and textView that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
