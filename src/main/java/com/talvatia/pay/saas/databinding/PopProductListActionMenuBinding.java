/*
 * Binds the pop_product_list_action_menu layout, whose root is a ConstraintLayout, to a list, an
 * image and a text view held in final public fields. inflate creates the view tree and hands its
 * root to bind. bind checks the three ids in a fixed order and stops at the first one it cannot
 * find, so later ids are then not looked up at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class PopProductListActionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView titleTv;

  private PopProductListActionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actionList, @NonNull ImageView closeIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.closeIv = closeIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProductListActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProductListActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_product_list_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProductListActionMenuBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, which skips
    // the constructor. For example, if action_list is found but closeIv is not, id equals
    // R.id.closeIv and the message below ends with that resource's name.
    missingId: {
      id = R.id.action_list;
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new PopProductListActionMenuBinding((ConstraintLayout) rootView, actionList, closeIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
