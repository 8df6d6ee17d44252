/*
 * Gives typed access to the views of the func manager layout, whose root is a RelativeLayout.
 * inflate builds R.layout.activity_func_manager and passes the root to bind. bind finds backIv,
 * homePageCommonFuncMf, originDataRw, saveBtn and titleBar by id in that order. It builds the
 * binding only when every lookup returns a view; otherwise it throws a NullPointerException naming
 * the first id it missed.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MainFuncView;

public final class ActivityFuncManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * A custom view from the app's views package, found by id like the platform views.
   */
  @NonNull
  public final MainFuncView homePageCommonFuncMf;

  @NonNull
  public final RecyclerView originDataRw;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final RelativeLayout titleBar;

  private ActivityFuncManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull MainFuncView homePageCommonFuncMf, @NonNull RecyclerView originDataRw,
      @NonNull TextView saveBtn, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.homePageCommonFuncMf = homePageCommonFuncMf;
    this.originDataRw = originDataRw;
    this.saveBtn = saveBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuncManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuncManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_func_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuncManagerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in {@code id}.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.homePageCommonFuncMf;
      // The declared type must match the view under this id; a different view class fails here
      // with ClassCastException instead of the missing-view error.
      MainFuncView homePageCommonFuncMf = ViewBindings.findChildViewById(rootView, id);
      if (homePageCommonFuncMf == null) {
        break missingId;
      }

      id = R.id.originDataRw;
      RecyclerView originDataRw = ViewBindings.findChildViewById(rootView, id);
      if (originDataRw == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout; it is
      // reached only after all five lookups succeed.
      return new ActivityFuncManagerBinding((RelativeLayout) rootView, backIv, homePageCommonFuncMf,
          originDataRw, saveBtn, titleBar);
    }
    // Example: with no view under R.id.saveBtn, id still holds that value here, so the message
    // names saveBtn and titleBar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
