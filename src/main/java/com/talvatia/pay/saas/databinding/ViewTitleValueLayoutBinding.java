/*
 * Binds the four text views of the view_title_value_layout layout. inflate puts the layout's
 * content straight into a required parent and binds that parent, so the binding's root is the
 * caller's own container rather than a new view. bind then checks each child in turn and throws
 * naming the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewTitleValueLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView endActionTv;

  @NonNull
  public final TextView rightActionTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private ViewTitleValueLayoutBinding(@NonNull View rootView, @NonNull TextView endActionTv,
      @NonNull TextView rightActionTv, @NonNull TextView titleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.endActionTv = endActionTv;
    this.rightActionTv = rightActionTv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since @NonNull is only a hint; a null parent fails here with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the content to parent itself, so
    // nothing returned needs adding.
    inflater.inflate(R.layout.view_title_value_layout, parent);
    // Binding parent rather than a new root means getRoot returns parent, and the lookups search
    // all of parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewTitleValueLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.endActionTv;
      TextView endActionTv = ViewBindings.findChildViewById(rootView, id);
      if (endActionTv == null) {
        break missingId;
      }

      id = R.id.rightActionTv;
      TextView rightActionTv = ViewBindings.findChildViewById(rootView, id);
      if (rightActionTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // No cast here: rootView is kept as a plain View, so any view type is accepted as root.
      return new ViewTitleValueLayoutBinding(rootView, endActionTv, rightActionTv, titleTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
