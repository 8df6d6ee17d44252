/*
 * Gives typed access to the views of the fragment_desk_list layout, rooted in a RelativeLayout.
 * inflate produces the tree, unattached unless asked, and hands it to bind. bind requires each of
 * the eight child ids and builds the binding only when all of them are found; otherwise it throws.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.SelectDeskStatusView;
import com.talvatia.pay.ui.tab.top.FyTabTopLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDeskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FyTabTopLayout areaTabLy;

  @NonNull
  public final ImageView customerCareIv;

  @NonNull
  public final RecyclerView deskGridView;

  @NonNull
  public final RelativeLayout deskTypeRl;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final SelectDeskStatusView selectDeskStatusView;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup and no
   * ClassCastException can arise for it.
   */
  @NonNull
  public final View view;

  /**
   * Called only by bind, which has already checked that all eight views are non-null.
   */
  private FragmentDeskListBinding(@NonNull RelativeLayout rootView,
      @NonNull FyTabTopLayout areaTabLy, @NonNull ImageView customerCareIv,
      @NonNull RecyclerView deskGridView, @NonNull RelativeLayout deskTypeRl,
      @NonNull NoDataView noDataView, @NonNull SelectDeskStatusView selectDeskStatusView,
      @NonNull SmartRefreshLayout srf, @NonNull View view) {
    this.rootView = rootView;
    this.areaTabLy = areaTabLy;
    this.customerCareIv = customerCareIv;
    this.deskGridView = deskGridView;
    this.deskTypeRl = deskTypeRl;
    this.noDataView = noDataView;
    this.selectDeskStatusView = selectDeskStatusView;
    this.srf = srf;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_desk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break jumps past the block with id still set to the
    // view that was not found, for example R.id.srf when the refresh layout is absent.
    missingId: {
      id = R.id.areaTabLy;
      FyTabTopLayout areaTabLy = ViewBindings.findChildViewById(rootView, id);
      if (areaTabLy == null) {
        break missingId;
      }

      id = R.id.customerCareIv;
      ImageView customerCareIv = ViewBindings.findChildViewById(rootView, id);
      if (customerCareIv == null) {
        break missingId;
      }

      id = R.id.deskGridView;
      RecyclerView deskGridView = ViewBindings.findChildViewById(rootView, id);
      if (deskGridView == null) {
        break missingId;
      }

      id = R.id.deskTypeRl;
      RelativeLayout deskTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (deskTypeRl == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.selectDeskStatusView;
      SelectDeskStatusView selectDeskStatusView = ViewBindings.findChildViewById(rootView, id);
      if (selectDeskStatusView == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another class fails with ClassCastException after
      // all the lookups have succeeded.
      return new FragmentDeskListBinding((RelativeLayout) rootView, areaTabLy, customerCareIv,
          deskGridView, deskTypeRl, noDataView, selectDeskStatusView, srf, view);
    }
    // Resolves the id to its resource name so the exception message identifies the missing view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
