/*
 * Binds the two children of the od_item_price_title_layout layout, a divider-like plain View and a
 * name TextView, under a RelativeLayout root. inflate builds the layout and passes it to bind.
 * bind checks lineView and then nameTv, and throws naming the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class OdItemPriceTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  private OdItemPriceTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdItemPriceTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemPriceTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root proper layout params without adding it
    // yet. The optional addView below does that.
    View root = inflater.inflate(R.layout.od_item_price_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdItemPriceTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lineView;
      // Held as a plain View, so any widget type with this id is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point. The root must be a RelativeLayout, or the cast
      // throws.
      return new OdItemPriceTitleLayoutBinding((RelativeLayout) rootView, lineView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
