/*
 * Binds the layout R.layout.activity_stock_mutil_check_scan_, whose root is a FrameLayout, to
 * eleven typed child-view fields. The two inflate methods inflate the layout and pass the root to
 * bind, which checks each required id in turn and only constructs the binding when every view is
 * present. If a lookup fails it throws, naming that id. The fields are final and point at the same
 * views for the life of the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.ability.scan.ScanFrameView;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * An instance exists only after bind has found all eleven views, so none of its public fields is
 * ever null.
 */
public final class ActivityStockMutilCheckScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View API from this field without casting.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView checkDetailTv;

  @NonNull
  public final Button conScanBbtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView countInfoTv;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final RecyclerView productRw;

  @NonNull
  public final ScanFrameView scanFrameView;

  /**
   * The lookup in bind casts to SmartRefreshLayout, so the view with this id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final Button stopScanBtn;

  @NonNull
  public final NoDataView tipsView;

  /**
   * Arguments follow field order; conScanBbtn and stopScanBtn are both Button, so swapping them
   * would compile but bind each field to the other view.
   */
  private ActivityStockMutilCheckScanBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomView, @NonNull TextView checkDetailTv, @NonNull Button conScanBbtn,
      @NonNull FrameLayout container, @NonNull TextView countInfoTv, @NonNull ImageView flushBtn,
      @NonNull RecyclerView productRw, @NonNull ScanFrameView scanFrameView,
      @NonNull SmartRefreshLayout srf, @NonNull Button stopScanBtn, @NonNull NoDataView tipsView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.checkDetailTv = checkDetailTv;
    this.conScanBbtn = conScanBbtn;
    this.container = container;
    this.countInfoTv = countInfoTv;
    this.flushBtn = flushBtn;
    this.productRw = productRw;
    this.scanFrameView = scanFrameView;
    this.srf = srf;
    this.stopScanBtn = stopScanBtn;
    this.tipsView = tipsView;
  }

  /**
   * Returns the FrameLayout root, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockMutilCheckScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockMutilCheckScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name ends with an underscore and must be used exactly as it stands. The parent
    // only supplies layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_stock_mutil_check_scan_, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView, and this
    // happens before bind checks any ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockMutilCheckScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of the labelled block, leaving id set to the first missing id
    // in this order.
    missingId: {
      id = R.id.bottom_view;
      // Returns null when the id is absent below the root. A view of another class under this id
      // makes the implicit cast at the assignment throw instead.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.check_detail_tv;
      TextView checkDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (checkDetailTv == null) {
        break missingId;
      }

      id = R.id.conScanBbtn;
      Button conScanBbtn = ViewBindings.findChildViewById(rootView, id);
      if (conScanBbtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countInfoTv;
      TextView countInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (countInfoTv == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.product_rw;
      RecyclerView productRw = ViewBindings.findChildViewById(rootView, id);
      if (productRw == null) {
        break missingId;
      }

      id = R.id.scanFrameView;
      ScanFrameView scanFrameView = ViewBindings.findChildViewById(rootView, id);
      if (scanFrameView == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.stopScanBtn;
      Button stopScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopScanBtn == null) {
        break missingId;
      }

      id = R.id.tips_view;
      NoDataView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eleven views are found; a root of another class
      // throws ClassCastException here.
      return new ActivityStockMutilCheckScanBinding((FrameLayout) rootView, bottomView,
          checkDetailTv, conScanBbtn, container, countInfoTv, flushBtn, productRw, scanFrameView,
          srf, stopScanBtn, tipsView);
    }
    // For example, if bottom_view through countInfoTv are found but flush_btn is absent, id is
    // still R.id.flush_btn, and the message ends with id/flush_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
