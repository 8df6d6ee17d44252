/*
 * Binds the fragment_shop_casher layout to seven typed child views under a FrameLayout root.
 * inflate creates the tree and always delegates to bind. bind finds each view by id in a fixed
 * order and constructs the binding only after all seven are found; otherwise it throws with the
 * first missing id. A view of the wrong class under one of these ids throws ClassCastException at
 * its assignment rather than the missing-view error.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class FragmentShopCasherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout dcbBottomLy;

  @NonNull
  public final RecyclerView deviceRw;

  /**
   * NoDataView is a project class; bind assigns whatever view carries the noDateView id, so that
   * view must be a NoDataView.
   */
  @NonNull
  public final NoDataView noDateView;

  @NonNull
  public final TextView sumbitTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentShopCasherBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ImageView closeBtn, @NonNull LinearLayout dcbBottomLy,
      @NonNull RecyclerView deviceRw, @NonNull NoDataView noDateView, @NonNull TextView sumbitTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.dcbBottomLy = dcbBottomLy;
    this.deviceRw = deviceRw;
    this.noDateView = noDateView;
    this.sumbitTv = sumbitTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopCasherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopCasherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. The attach is
    // done by hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shop_casher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopCasherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before every lookup is what lets the code after the block name the failed
      // view. Example: if cancelBtn is found but closeBtn is missing, id is R.id.closeBtn at the
      // break, and dcbBottomLy onward are never searched.
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dcbBottomLy;
      LinearLayout dcbBottomLy = ViewBindings.findChildViewById(rootView, id);
      if (dcbBottomLy == null) {
        break missingId;
      }

      id = R.id.deviceRw;
      RecyclerView deviceRw = ViewBindings.findChildViewById(rootView, id);
      if (deviceRw == null) {
        break missingId;
      }

      id = R.id.noDateView;
      NoDataView noDateView = ViewBindings.findChildViewById(rootView, id);
      if (noDateView == null) {
        break missingId;
      }

      id = R.id.sumbitTv;
      TextView sumbitTv = ViewBindings.findChildViewById(rootView, id);
      if (sumbitTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the layout root to be a FrameLayout.
      return new FragmentShopCasherBinding((FrameLayout) rootView, cancelBtn, closeBtn, dcbBottomLy,
          deviceRw, noDateView, sumbitTv, titleTv);
    }
    // Only reached by a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
