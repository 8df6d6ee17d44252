/*
 * Binds the pop_cart_product_action layout: a RecyclerView named actionList and an inner
 * FrameLayout named contentView, under a FrameLayout root. inflate creates the layout and hands it
 * to bind. bind finds both children and builds the binding, or throws naming whichever id was
 * missing first.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class PopCartProductActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final FrameLayout contentView;

  private PopCartProductActionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView actionList, @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCartProductActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCartProductActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params; addView below attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.pop_cart_product_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCartProductActionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_list;
      // action_list becomes the field actionList by camel-casing the id.
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.content_view;
      // findChildViewById skips rootView itself. contentView must therefore be a FrameLayout below
      // the root, even though the root is also a FrameLayout.
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws.
      return new PopCartProductActionBinding((FrameLayout) rootView, actionList, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
