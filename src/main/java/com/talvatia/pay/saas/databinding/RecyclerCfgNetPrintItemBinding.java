/*
 * Holds direct references to the six TextViews of the recycler_cfg_net_print_item layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks up each TextView by id
 * in field order. It throws on the first absent one, so a returned binding has no null fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class RecyclerCfgNetPrintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCfgNetPrintArea;

  @NonNull
  public final TextView tvCfgNetPrintIp;

  @NonNull
  public final TextView tvCfgNetPrintModfiy;

  @NonNull
  public final TextView tvCfgNetPrintName;

  @NonNull
  public final TextView tvCfgNetPrintSn;

  @NonNull
  public final TextView tvCfgNetPrintTest;

  private RecyclerCfgNetPrintItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCfgNetPrintArea, @NonNull TextView tvCfgNetPrintIp,
      @NonNull TextView tvCfgNetPrintModfiy, @NonNull TextView tvCfgNetPrintName,
      @NonNull TextView tvCfgNetPrintSn, @NonNull TextView tvCfgNetPrintTest) {
    this.rootView = rootView;
    this.tvCfgNetPrintArea = tvCfgNetPrintArea;
    this.tvCfgNetPrintIp = tvCfgNetPrintIp;
    this.tvCfgNetPrintModfiy = tvCfgNetPrintModfiy;
    this.tvCfgNetPrintName = tvCfgNetPrintName;
    this.tvCfgNetPrintSn = tvCfgNetPrintSn;
    this.tvCfgNetPrintTest = tvCfgNetPrintTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCfgNetPrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and its root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCfgNetPrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. Attaching happens
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_cfg_net_print_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCfgNetPrintItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id; only
    // when all six are found does the block return.
    missingId: {
      id = R.id.tv_cfg_net_print_area;
      TextView tvCfgNetPrintArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCfgNetPrintArea == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_ip;
      TextView tvCfgNetPrintIp = ViewBindings.findChildViewById(rootView, id);
      if (tvCfgNetPrintIp == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_modfiy;
      TextView tvCfgNetPrintModfiy = ViewBindings.findChildViewById(rootView, id);
      if (tvCfgNetPrintModfiy == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_name;
      TextView tvCfgNetPrintName = ViewBindings.findChildViewById(rootView, id);
      if (tvCfgNetPrintName == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_sn;
      TextView tvCfgNetPrintSn = ViewBindings.findChildViewById(rootView, id);
      if (tvCfgNetPrintSn == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_test;
      TextView tvCfgNetPrintTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCfgNetPrintTest == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RecyclerCfgNetPrintItemBinding((LinearLayout) rootView, tvCfgNetPrintArea,
          tvCfgNetPrintIp, tvCfgNetPrintModfiy, tvCfgNetPrintName, tvCfgNetPrintSn,
          tvCfgNetPrintTest);
    }
    // Reports only the first missing view: if tv_cfg_net_print_ip is absent, the message names
    // that id and the four lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
