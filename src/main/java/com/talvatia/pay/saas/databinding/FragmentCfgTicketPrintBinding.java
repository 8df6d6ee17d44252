/*
 * Gives typed access to the fragment_cfg_ticket_print layout: a scroll view, a refreshable list, a
 * pager header, a bottom label and two parallel selection groups tagged 58 and 80. inflate
 * produces the view tree and hands it to bind. bind resolves fifteen required children in a fixed
 * order and stops at the first one it cannot find. The resulting holder exposes each view as a
 * public final field, so code driving the two groups toggles their views directly and the binding
 * keeps no selection state of its own.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCfgTicketPrintBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to LinearLayout; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final RecyclerView cfgTicketPrintRecyclerView;

  @NonNull
  public final SmartRefreshLayout cfgTicketPrintSmartRefreshLayout;

  @NonNull
  public final ScrollView mainSv;

  @NonNull
  public final RelativeLayout pagerRl;

  @NonNull
  public final TextView pagerTitleTv;

  /**
   * The 58 group has four views: an ImageView, a FrameLayout container, a TextView, and a separate
   * selected58Iv further down. The 80 group mirrors this layout exactly.
   */
  @NonNull
  public final ImageView select58Iv;

  @NonNull
  public final FrameLayout select58Ll;

  @NonNull
  public final TextView select58Tv;

  @NonNull
  public final ImageView select80Iv;

  @NonNull
  public final FrameLayout select80Ll;

  @NonNull
  public final TextView select80Tv;

  @NonNull
  public final LinearLayout selectLl;

  /**
   * Bound separately from select58Iv, so the two icons can be shown or hidden independently.
   */
  @NonNull
  public final ImageView selected58Iv;

  @NonNull
  public final ImageView selected80Iv;

  private FragmentCfgTicketPrintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTv, @NonNull RecyclerView cfgTicketPrintRecyclerView,
      @NonNull SmartRefreshLayout cfgTicketPrintSmartRefreshLayout, @NonNull ScrollView mainSv,
      @NonNull RelativeLayout pagerRl, @NonNull TextView pagerTitleTv,
      @NonNull ImageView select58Iv, @NonNull FrameLayout select58Ll,
      @NonNull TextView select58Tv, @NonNull ImageView select80Iv,
      @NonNull FrameLayout select80Ll, @NonNull TextView select80Tv,
      @NonNull LinearLayout selectLl, @NonNull ImageView selected58Iv,
      @NonNull ImageView selected80Iv) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.cfgTicketPrintRecyclerView = cfgTicketPrintRecyclerView;
    this.cfgTicketPrintSmartRefreshLayout = cfgTicketPrintSmartRefreshLayout;
    this.mainSv = mainSv;
    this.pagerRl = pagerRl;
    this.pagerTitleTv = pagerTitleTv;
    this.select58Iv = select58Iv;
    this.select58Ll = select58Ll;
    this.select58Tv = select58Tv;
    this.select80Iv = select80Iv;
    this.select80Ll = select80Ll;
    this.select80Tv = select80Tv;
    this.selectLl = selectLl;
    this.selected58Iv = selected58Iv;
    this.selected80Iv = selected80Iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfgTicketPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfgTicketPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below so that bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_cfg_ticket_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfgTicketPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it identifies the failing child. For
    // example, if everything up to pagerTitleTv resolves but select_58_Iv does not, id equals
    // R.id.select_58_Iv. Views later in the order, such as select_80_Iv, are not checked in that
    // run.
    missingId: {
      id = R.id.bottomTv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.cfgTicketPrintRecyclerView;
      RecyclerView cfgTicketPrintRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cfgTicketPrintRecyclerView == null) {
        break missingId;
      }

      id = R.id.cfgTicketPrintSmartRefreshLayout;
      SmartRefreshLayout cfgTicketPrintSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfgTicketPrintSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mainSv;
      ScrollView mainSv = ViewBindings.findChildViewById(rootView, id);
      if (mainSv == null) {
        break missingId;
      }

      id = R.id.pagerRl;
      RelativeLayout pagerRl = ViewBindings.findChildViewById(rootView, id);
      if (pagerRl == null) {
        break missingId;
      }

      id = R.id.pagerTitleTv;
      TextView pagerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitleTv == null) {
        break missingId;
      }

      // The resource IDs keep their underscores, such as select_58_Iv, while the fields use camel
      // case, so a search for one spelling will not find the other.
      id = R.id.select_58_Iv;
      ImageView select58Iv = ViewBindings.findChildViewById(rootView, id);
      if (select58Iv == null) {
        break missingId;
      }

      id = R.id.select_58_ll;
      FrameLayout select58Ll = ViewBindings.findChildViewById(rootView, id);
      if (select58Ll == null) {
        break missingId;
      }

      id = R.id.select_58_Tv;
      TextView select58Tv = ViewBindings.findChildViewById(rootView, id);
      if (select58Tv == null) {
        break missingId;
      }

      id = R.id.select_80_Iv;
      ImageView select80Iv = ViewBindings.findChildViewById(rootView, id);
      if (select80Iv == null) {
        break missingId;
      }

      id = R.id.select_80_ll;
      FrameLayout select80Ll = ViewBindings.findChildViewById(rootView, id);
      if (select80Ll == null) {
        break missingId;
      }

      id = R.id.select_80_Tv;
      TextView select80Tv = ViewBindings.findChildViewById(rootView, id);
      if (select80Tv == null) {
        break missingId;
      }

      id = R.id.selectLl;
      LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.selected_58_Iv;
      ImageView selected58Iv = ViewBindings.findChildViewById(rootView, id);
      if (selected58Iv == null) {
        break missingId;
      }

      id = R.id.selected_80_Iv;
      ImageView selected80Iv = ViewBindings.findChildViewById(rootView, id);
      if (selected80Iv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires the layout's
      // root to be a LinearLayout.
      return new FragmentCfgTicketPrintBinding((LinearLayout) rootView, bottomTv,
          cfgTicketPrintRecyclerView, cfgTicketPrintSmartRefreshLayout, mainSv, pagerRl,
          pagerTitleTv, select58Iv, select58Ll, select58Tv, select80Iv, select80Ll, select80Tv,
          selectLl, selected58Iv, selected80Iv);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
