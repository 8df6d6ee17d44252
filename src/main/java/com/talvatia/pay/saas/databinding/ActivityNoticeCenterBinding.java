/*
 * Binds the activity_notice_center layout to typed fields for its settings image, list, refresh
 * container and title bar, under a ConstraintLayout root. Both inflate overloads route through
 * bind. bind looks up the four required children in order and either constructs the immutable
 * binding or throws a NullPointerException naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNoticeCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView despite its name; bind casts the looked-up view to ImageView, so another class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final ImageView noticeSetTv;

  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityNoticeCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noticeSetTv, @NonNull RecyclerView rw, @NonNull SmartRefreshLayout srf,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.noticeSetTv = noticeSetTv;
    this.rw = rw;
    this.srf = srf;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root even when parent is given;
    // attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: if noticeSetTv is found but the next view is not, id holds
      // R.id.rw at the break, and srf and titleBar are never looked up.
      id = R.id.noticeSetTv;
      ImageView noticeSetTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeSetTv == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all four children are found, and
      // throws ClassCastException if the tree has a different root class.
      return new ActivityNoticeCenterBinding((ConstraintLayout) rootView, noticeSetTv, rw, srf,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
