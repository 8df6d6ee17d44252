/*
 * Binds the item_shop_prov layout: a LinearLayout root with one required TextView, whose id is
 * tv_prov and whose field is named tvProv. inflate builds the tree and calls bind. bind finds that
 * one child and throws, naming the id, if it is absent.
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

public final class ItemShopProvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id tv_prov; the field name is that id in camel case.
   */
  @NonNull
  public final TextView tvProv;

  private ItemShopProvBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProv) {
    this.rootView = rootView;
    this.tvProv = tvProv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopProvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopProvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root because attach is false here. addView attaches it only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_shop_prov, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, a failure can only name tv_prov.
   */
  @NonNull
  public static ItemShopProvBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_prov;
      // A view with this id that is not a TextView throws ClassCastException on assignment.
      TextView tvProv = ViewBindings.findChildViewById(rootView, id);
      if (tvProv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws.
      return new ItemShopProvBinding((LinearLayout) rootView, tvProv);
    }
    // The numeric id becomes its resource name, so the error points at tv_prov by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
