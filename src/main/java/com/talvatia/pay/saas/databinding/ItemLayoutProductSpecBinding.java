/*
 * Binds the spec layout, a ConstraintLayout root with four required children, to typed fields.
 * inflate builds the tree and delegates to bind, which finds each child by id in field order. bind
 * either returns a fully populated instance or throws on the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductSpecView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemLayoutProductSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final FlexboxLayout selectItemsFlexLayout;

  @NonNull
  public final ProductSpecView specItemGroup;

  @NonNull
  public final TextView specNameTv;

  private ItemLayoutProductSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTv, @NonNull FlexboxLayout selectItemsFlexLayout,
      @NonNull ProductSpecView specItemGroup, @NonNull TextView specNameTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.selectItemsFlexLayout = selectItemsFlexLayout;
    this.specItemGroup = specItemGroup;
    this.specNameTv = specNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately so that bind
    // receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_layout_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductSpecBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.selectItemsFlexLayout;
      FlexboxLayout selectItemsFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectItemsFlexLayout == null) {
        break missingId;
      }

      id = R.id.specItemGroup;
      // The view found under this id must be a ProductSpecView. Any other class fails with a
      // ClassCastException at this assignment.
      ProductSpecView specItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (specItemGroup == null) {
        break missingId;
      }

      id = R.id.specNameTv;
      TextView specNameTv = ViewBindings.findChildViewById(rootView, id);
      if (specNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and this line runs only after all four
      // lookups succeed.
      return new ItemLayoutProductSpecBinding((ConstraintLayout) rootView, errorTv,
          selectItemsFlexLayout, specItemGroup, specNameTv);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // missing id. The local variable shares the label's name, but Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
