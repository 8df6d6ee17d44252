/*
 * Binds the navigation header layout include_nav_home_layout to typed fields. inflate builds the
 * view tree and passes its root to bind, which looks up eleven child views by ID and hands them,
 * with the root, to the private constructor. The root RelativeLayout is also stored as navLayout,
 * so both references point to one object. bind only builds a binding when every lookup succeeds;
 * otherwise it throws before any instance exists, so callers never get a partly filled object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class IncludeNavHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cellCountBtn;

  @NonNull
  public final TextView cellCountTv;

  @NonNull
  public final ImageButton dayOrderBtn;

  @NonNull
  public final ImageButton deviceConnectInfo;

  @NonNull
  public final ImageButton funMenu;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout navLayout;

  @NonNull
  public final ImageButton netPrintInfoBtn;

  @NonNull
  public final TextView netPrintNotUseCountTv;

  @NonNull
  public final TextView orderProgressCountTv;

  @NonNull
  public final ImageButton queryVipBtn;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final ImageButton syncShopInfoBtn;

  /**
   * Private so that instances come only from bind, which has already checked every child view for
   * null.
   */
  private IncludeNavHomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cellCountBtn, @NonNull TextView cellCountTv,
      @NonNull ImageButton dayOrderBtn, @NonNull ImageButton deviceConnectInfo,
      @NonNull ImageButton funMenu, @NonNull RelativeLayout navLayout,
      @NonNull ImageButton netPrintInfoBtn, @NonNull TextView netPrintNotUseCountTv,
      @NonNull TextView orderProgressCountTv, @NonNull ImageButton queryVipBtn,
      @NonNull ImageButton searchBtn, @NonNull ImageButton syncShopInfoBtn) {
    this.rootView = rootView;
    this.cellCountBtn = cellCountBtn;
    this.cellCountTv = cellCountTv;
    this.dayOrderBtn = dayOrderBtn;
    this.deviceConnectInfo = deviceConnectInfo;
    this.funMenu = funMenu;
    this.navLayout = navLayout;
    this.netPrintInfoBtn = netPrintInfoBtn;
    this.netPrintNotUseCountTv = netPrintNotUseCountTv;
    this.orderProgressCountTv = orderProgressCountTv;
    this.queryVipBtn = queryVipBtn;
    this.searchBtn = searchBtn;
    this.syncShopInfoBtn = syncShopInfoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static IncludeNavHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. Passing parent still lets the inflater build layout params for
    // it, and attaching is done below. This way bind always receives the layout's own root and not
    // parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.include_nav_home_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavHomeLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. Reaching the
    // return means all eleven views were found. Lookups run in a fixed order, so only the first
    // missing ID is reported: with both fun_menu and searchBtn absent, the message names fun_menu.
    missingId: {
      id = R.id.cellCountBtn;
      ImageButton cellCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (cellCountBtn == null) {
        break missingId;
      }

      id = R.id.cellCountTv;
      TextView cellCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cellCountTv == null) {
        break missingId;
      }

      id = R.id.dayOrderBtn;
      ImageButton dayOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (dayOrderBtn == null) {
        break missingId;
      }

      id = R.id.deviceConnectInfo;
      ImageButton deviceConnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectInfo == null) {
        break missingId;
      }

      id = R.id.fun_menu;
      ImageButton funMenu = ViewBindings.findChildViewById(rootView, id);
      if (funMenu == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view. If the root is not a
      // RelativeLayout, the cast throws ClassCastException instead of the missing-view error.
      RelativeLayout navLayout = (RelativeLayout) rootView;

      id = R.id.netPrintInfoBtn;
      ImageButton netPrintInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (netPrintInfoBtn == null) {
        break missingId;
      }

      id = R.id.netPrintNotUseCountTv;
      TextView netPrintNotUseCountTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintNotUseCountTv == null) {
        break missingId;
      }

      id = R.id.orderProgressCountTv;
      TextView orderProgressCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressCountTv == null) {
        break missingId;
      }

      id = R.id.queryVipBtn;
      ImageButton queryVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryVipBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.syncShopInfoBtn;
      ImageButton syncShopInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncShopInfoBtn == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and navLayout receive
      // the identical reference.
      return new IncludeNavHomeLayoutBinding((RelativeLayout) rootView, cellCountBtn, cellCountTv,
          dayOrderBtn, deviceConnectInfo, funMenu, navLayout, netPrintInfoBtn, netPrintNotUseCountTv,
          orderProgressCountTv, queryVipBtn, searchBtn, syncShopInfoBtn);
    }
    // getResourceName turns the int ID into its full resource name, so the message carries a
    // readable entry such as one ending in id/searchBtn rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
