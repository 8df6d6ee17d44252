/*
 * Wraps the view tree inflated from the main_fragme_cont_scan layout and exposes its six required
 * child views as typed fields under a FrameLayout root. Callers get an instance from one of the
 * inflate overloads, which end in bind, or by calling bind on a view tree they already hold. bind
 * resolves the ids in a fixed order and builds the binding only when every lookup succeeds. If a
 * lookup fails, it throws and names the first id that was absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.ability.scan.ScanFrameView;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.StockProductListView;

public final class MainFragmeContScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button conScanBbtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StockProductListView cpListView;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ScanFrameView scanFrameView;

  @NonNull
  public final Button stopScanBtn;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has checked
   * are non-null.
   */
  private MainFragmeContScanBinding(@NonNull FrameLayout rootView, @NonNull Button conScanBbtn,
      @NonNull FrameLayout container, @NonNull StockProductListView cpListView,
      @NonNull ImageView flushBtn, @NonNull ScanFrameView scanFrameView,
      @NonNull Button stopScanBtn) {
    this.rootView = rootView;
    this.conScanBbtn = conScanBbtn;
    this.container = container;
    this.cpListView = cpListView;
    this.flushBtn = flushBtn;
    this.scanFrameView = scanFrameView;
    this.stopScanBtn = stopScanBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmeContScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmeContScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. The addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.main_fragme_cont_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmeContScanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if conScanBbtn and container resolve but cpListView does not, the break leaves id
    // at R.id.cpListView. The exception then names that view, and flushBtn and the views after it
    // are never looked up.
    missingId: {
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

      id = R.id.cpListView;
      StockProductListView cpListView = ViewBindings.findChildViewById(rootView, id);
      if (cpListView == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.scanFrameView;
      ScanFrameView scanFrameView = ViewBindings.findChildViewById(rootView, id);
      if (scanFrameView == null) {
        break missingId;
      }

      id = R.id.stopScanBtn;
      Button stopScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopScanBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MainFragmeContScanBinding((FrameLayout) rootView, conScanBbtn, container, cpListView,
          flushBtn, scanFrameView, stopScanBtn);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable identifier instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
