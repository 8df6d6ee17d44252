/*
 * Binds the activity_pending_dishs layout, rooted in a RelativeLayout, to seven child views: a
 * LinearLayout, two TextViews, a TitleBarView, a plain View named line, a RecyclerView and a
 * NoDataView. inflate builds the tree and hands it to bind. bind resolves each id in order and
 * constructs the holder only when all seven exist. Nothing is cached, so each call to inflate or
 * bind produces a new holder.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityPendingDishsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLl;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView getOrderTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failing.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NoDataView noDataView;

  private ActivityPendingDishsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBtnLl, @NonNull TextView deleteTv, @NonNull TextView getOrderTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull View line,
      @NonNull RecyclerView listView, @NonNull NoDataView noDataView) {
    this.rootView = rootView;
    this.bottomBtnLl = bottomBtnLl;
    this.deleteTv = deleteTv;
    this.getOrderTv = getOrderTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.line = line;
    this.listView = listView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingDishsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingDishsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pending_dishs, parent, false);
    // Attaching happens after inflation and before binding, so bind sees the same tree that the
    // parent now contains.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingDishsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottomBtnLl;
      LinearLayout bottomBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.getOrderTv;
      TextView getOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (getOrderTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      // Unlike the other lookups, this one can fail only on absence and never on type, because any
      // view satisfies View.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // Argument order must match the private constructor; the two adjacent TextView parameters,
      // deleteTv and getOrderTv, are told apart only by their position.
      return new ActivityPendingDishsBinding((RelativeLayout) rootView, bottomBtnLl, deleteTv,
          getOrderTv, includeTitleBarLayout, line, listView, noDataView);
    }
    // Reached only through a break; with a complete layout the return above leaves the method
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
