/*
 * Holds typed references to the views of the fragment_data_html layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass the tree to bind. bind
 * resolves each required child by id and either builds the binding or throws with the name of the
 * first missing id. The binding only exposes the views and sets no state on them.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.SelectShopTitleBar;
import com.talvatia.pay.saas.views.webView.CordovaView;

public final class FragmentDataHtmlBinding implements ViewBinding {
  /**
   * The ConstraintLayout bind received; it is cast rather than looked up, so getRoot returns
   * exactly the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backGroundView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final CordovaView cordovaView;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final TextView errorCodeTv;

  @NonNull
  public final TextView errorHintTv;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView gotoBrowerBtn;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final SelectShopTitleBar selectShopBar;

  @NonNull
  public final RelativeLayout titleBarRl;

  @NonNull
  public final Button updateBtn;

  /**
   * Private, so instances come only from bind, after all fifteen lookups have succeeded.
   */
  private FragmentDataHtmlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backGroundView, @NonNull ImageView backIv,
      @NonNull FrameLayout containerFl, @NonNull CordovaView cordovaView,
      @NonNull NoDataView emptyDataView, @NonNull TextView errorCodeTv,
      @NonNull TextView errorHintTv, @NonNull ImageView errorIv, @NonNull RelativeLayout errorRl,
      @NonNull TextView errorTv, @NonNull TextView gotoBrowerBtn, @NonNull TextView retryBtn,
      @NonNull SelectShopTitleBar selectShopBar, @NonNull RelativeLayout titleBarRl,
      @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.backGroundView = backGroundView;
    this.backIv = backIv;
    this.containerFl = containerFl;
    this.cordovaView = cordovaView;
    this.emptyDataView = emptyDataView;
    this.errorCodeTv = errorCodeTv;
    this.errorHintTv = errorHintTv;
    this.errorIv = errorIv;
    this.errorRl = errorRl;
    this.errorTv = errorTv;
    this.gotoBrowerBtn = gotoBrowerBtn;
    this.retryBtn = retryBtn;
    this.selectShopBar = selectShopBar;
    this.titleBarRl = titleBarRl;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so inflate returns the layout root itself; the
    // parent only supplies LayoutParams, and addView below attaches when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_data_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataHtmlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so breaking out leaves id holding the id of the first
    // missing view in checking order.
    missingId: {
      id = R.id.backGroundView;
      ImageView backGroundView = ViewBindings.findChildViewById(rootView, id);
      if (backGroundView == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.containerFl;
      FrameLayout containerFl = ViewBindings.findChildViewById(rootView, id);
      if (containerFl == null) {
        break missingId;
      }

      id = R.id.cordovaView;
      // The CordovaView is found like any plain view; the lookup only retrieves the existing
      // instance and configures nothing on it.
      CordovaView cordovaView = ViewBindings.findChildViewById(rootView, id);
      if (cordovaView == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.errorCodeTv;
      TextView errorCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeTv == null) {
        break missingId;
      }

      id = R.id.errorHintTv;
      TextView errorHintTv = ViewBindings.findChildViewById(rootView, id);
      if (errorHintTv == null) {
        break missingId;
      }

      id = R.id.errorIv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.errorRl;
      RelativeLayout errorRl = ViewBindings.findChildViewById(rootView, id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.gotoBrowerBtn;
      TextView gotoBrowerBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoBrowerBtn == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.selectShopBar;
      SelectShopTitleBar selectShopBar = ViewBindings.findChildViewById(rootView, id);
      if (selectShopBar == null) {
        break missingId;
      }

      id = R.id.titleBarRl;
      RelativeLayout titleBarRl = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRl == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child has been found.
      return new FragmentDataHtmlBinding((ConstraintLayout) rootView, backGroundView, backIv,
          containerFl, cordovaView, emptyDataView, errorCodeTv, errorHintTv, errorIv, errorRl,
          errorTv, gotoBrowerBtn, retryBtn, selectShopBar, titleBarRl, updateBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a layout
    // lacking retryBtn, for example, reports a name ending in id/retryBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
