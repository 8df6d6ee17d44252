/*
 * Binds the pop_desk_list_action_menu layout, made of a RecyclerView of actions, a close ImageView
 * and a title TextView inside a ConstraintLayout root. inflate creates the layout and passes it to
 * bind. bind checks action_list, closeIv and titleTv in that order and throws naming the first
 * that is absent. Callers get the views through the final fields and the root through getRoot.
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

public final class PopDeskListActionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private constructor, reached only from bind once all three views are found.
   */
  private PopDeskListActionMenuBinding(@NonNull ConstraintLayout rootView,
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
  public static PopDeskListActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeskListActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only attachToParent decides whether the root is added to parent. parent by itself only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.pop_desk_list_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeskListActionMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_list;
      // Each generic lookup also checks the type at assignment, so a view with this id that is not
      // a RecyclerView throws ClassCastException.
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

      // A root that is not a ConstraintLayout fails this cast after every child was found.
      return new PopDeskListActionMenuBinding((ConstraintLayout) rootView, actionList, closeIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
