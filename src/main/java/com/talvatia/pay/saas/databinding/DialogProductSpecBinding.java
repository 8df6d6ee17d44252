/*
 * Holds typed references to the views of the product spec dialog layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. Bind looks
 * up each of the ten child views by ID and calls the private constructor only when every one is
 * found; otherwise it throws. All fields are final and set once, so an instance always refers to
 * the single view tree it was bound from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

/**
 * A view binding for the layout file {@code dialog_product_spec.xml}.
 */
public final class DialogProductSpecBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind sets it from
   * the same View it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final SelectImageView closeBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView productSpecTv;

  @NonNull
  public final TextView removeBtn;

  @NonNull
  public final View topLineView;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private DialogProductSpecBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull View bottomLineView,
      @NonNull SelectImageView closeBtn, @NonNull TextView confirmBtn, @NonNull TextView countTv,
      @NonNull TextView nameTv, @NonNull RecyclerView productSpecListView,
      @NonNull TextView productSpecTv, @NonNull TextView removeBtn, @NonNull View topLineView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLineView = bottomLineView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.productSpecListView = productSpecListView;
    this.productSpecTv = productSpecTv;
    this.removeBtn = removeBtn;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachment is held back so
    // the returned View is the layout root bind needs rather than the parent itself.
    View root = inflater.inflate(R.layout.dialog_product_spec, parent, false);
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductSpecBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      SelectImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.productSpecListView;
      RecyclerView productSpecListView = ViewBindings.findChildViewById(rootView, id);
      if (productSpecListView == null) {
        break missingId;
      }

      id = R.id.productSpecTv;
      TextView productSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (productSpecTv == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's RelativeLayout root; any other view type
      // raises ClassCastException here even if every child was found.
      return new DialogProductSpecBinding((RelativeLayout) rootView, bottomLayout, bottomLineView,
          closeBtn, confirmBtn, countTv, nameTv, productSpecListView, productSpecTv, removeBtn,
          topLineView);
    }
    // Id still holds the last ID tried, which is the one not found; a missing closeBtn yields a
    // name of the form package:id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
