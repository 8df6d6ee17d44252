/*
 * Binds the mechanic item layout, whose ConstraintLayout root holds a logo image view and a name
 * text view. Callers either inflate through one of the two inflate overloads or hand an existing
 * view to bind. Either way, bind resolves logoIv first and then nameTv, and it throws on the first
 * one that is missing instead of returning a partial binding.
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

public final class ItemSelectMechanicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  private ItemSelectMechanicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMechanicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that supplies no container, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMechanicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own top view. When attachToParent is
    // true, the manual addView makes the same attachment and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_mechanic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMechanicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed; a different root
      // type throws ClassCastException.
      return new ItemSelectMechanicLayoutBinding((ConstraintLayout) rootView, logoIv, nameTv);
    }
    // The id here is the one whose lookup failed, either logoIv or nameTv, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
