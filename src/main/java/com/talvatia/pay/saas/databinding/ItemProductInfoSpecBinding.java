/*
 * Holds typed references to the children of the item_product_info_spec layout, whose
 * ConstraintLayout root contains four TextViews and a RecyclerView. An instance comes from
 * inflate, which builds the view tree and passes its root to bind, or from bind called directly on
 * a tree that already exists. bind resolves each child by id and either returns a fully filled
 * instance or throws, so no public field of a returned object is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemProductInfoSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final TextView showSelectedTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only place an instance is created, and it does so only after all five
   * children have been found.
   */
  private ItemProductInfoSpecBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearTv,
      @NonNull RecyclerView itemRecycler, @NonNull TextView showSelectedTv,
      @NonNull TextView tipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.itemRecycler = itemRecycler;
    this.showSelectedTv = showSelectedTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View that ViewBinding declares to the layout's concrete root type, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ItemProductInfoSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and adding is
    // done by hand below, so the returned root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_product_info_spec, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoSpecBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.itemRecycler;
      RecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.showSelectedTv;
      TextView showSelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemProductInfoSpecBinding((ConstraintLayout) rootView, clearTv, itemRecycler,
          showSelectedTv, tipTv, titleTv);
    }
    // Reached only through a break, so id holds the first lookup that failed and later views are
    // never checked; if both tipTv and titleTv are missing, only tipTv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
