/*
 * Binds the twelve children of the sold-out products layout to typed, non-null fields. Besides
 * platform widgets, these include a RecyclerView, a SmartRefreshLayout and the app's NoDataView.
 * inflate creates the tree and passes its root to bind. bind fetches each child by id in
 * declaration order and throws on the first one missing. Only when every lookup succeeds does the
 * private constructor store the views. The fields are final, so they keep referring to the same
 * view objects.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSellOutProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allCancelBtn;

  @NonNull
  public final View line;

  /**
   * Typed as the app's own NoDataView, so the layout must declare that exact class, or a subclass,
   * under this id.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final ImageView searchDeleteIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchFl;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView selloutRw;

  /**
   * Typed as SmartRefreshLayout from the refresh library, so its own methods are reachable without
   * a cast.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final LinearLayout titleLl;

  private FragmentSellOutProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allCancelBtn, @NonNull View line, @NonNull NoDataView noDataView,
      @NonNull ImageView scanIv, @NonNull ImageView searchDeleteIv, @NonNull EditText searchEt,
      @NonNull RelativeLayout searchFl, @NonNull ImageView searchIv,
      @NonNull RelativeLayout searchLayout, @NonNull RecyclerView selloutRw,
      @NonNull SmartRefreshLayout srf, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.allCancelBtn = allCancelBtn;
    this.line = line;
    this.noDataView = noDataView;
    this.scanIv = scanIv;
    this.searchDeleteIv = searchDeleteIv;
    this.searchEt = searchEt;
    this.searchFl = searchFl;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.selloutRw = selloutRw;
    this.srf = srf;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellOutProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellOutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the value passed to bind is this layout's
    // root, not the parent. A given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_sell_out_product, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellOutProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run from allCancelBtn to titleLl. Only the first missing id is reported, even if
      // others are also absent.
      id = R.id.allCancelBtn;
      TextView allCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCancelBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // The generic lookup casts to NoDataView on assignment. Another view class under this id
      // throws ClassCastException rather than breaking out.
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.searchDeleteIv;
      ImageView searchDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteIv == null) {
        break missingId;
      }

      // The id here is search_et while the field is searchEt. A layout change must keep the
      // underscored id, or binding fails at this step.
      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchFl;
      RelativeLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.selloutRw;
      RecyclerView selloutRw = ViewBindings.findChildViewById(rootView, id);
      if (selloutRw == null) {
        break missingId;
      }

      id = R.id.srf;
      // The assignment casts to SmartRefreshLayout, so a different class under srf throws
      // ClassCastException.
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.titleLl;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Another root type throws ClassCastException after
      // all twelve lookups pass.
      return new FragmentSellOutProductBinding((RelativeLayout) rootView, allCancelBtn, line,
          noDataView, scanIv, searchDeleteIv, searchEt, searchFl, searchIv, searchLayout, selloutRw,
          srf, titleLl);
    }
    // For example, a layout with every child except selloutRw breaks out at the tenth check with
    // id equal to R.id.selloutRw. That resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
