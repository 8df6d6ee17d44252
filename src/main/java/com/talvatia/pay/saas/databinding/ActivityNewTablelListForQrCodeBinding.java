/*
 * Binds the activity_new_tablel_list_for_qr_code layout: eighteen required children under a
 * ConstraintLayout root, exposed as final typed fields. Some are lists, some are layouts used as
 * tappable rows, some are title, empty-state or refresh containers, and three are held only as
 * plain View. Both inflate overloads go through bind. bind runs one lookup per field in a fixed
 * order and builds the instance only if all eighteen are found. Otherwise it throws a
 * NullPointerException naming the first id that was not found, so a layout change that drops or
 * renames any of these ids fails at bind time rather than on later use.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNewTablelListForQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView Rw;

  @NonNull
  public final FrameLayout addNewTableFl;

  @NonNull
  public final TextView addNewTableTv;

  /**
   * Typed as plain View, so any class of view with this id passes bind; callers must cast
   * themselves to use anything beyond View methods.
   */
  @NonNull
  public final View addProductManagerBottomLayout;

  @NonNull
  public final View addProductManagerBottomLayout1;

  @NonNull
  public final TextView areaNmTv;

  @NonNull
  public final RecyclerView areaRw;

  /**
   * Despite its name this is a RelativeLayout, and the lookup casts to that class, so a TextView
   * with this id would throw ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout batchChangeTv;

  @NonNull
  public final RelativeLayout bindCodeRl;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final View noView;

  @NonNull
  public final RelativeLayout preMakeCodeRl;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final TextView tableSettingTv;

  @NonNull
  public final RelativeLayout taketOutRl;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Parameters arrive in the same order as the lookups in bind, which is also the order of the
   * fields; adding a view means changing all three together.
   */
  private ActivityNewTablelListForQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView Rw, @NonNull FrameLayout addNewTableFl, @NonNull TextView addNewTableTv,
      @NonNull View addProductManagerBottomLayout, @NonNull View addProductManagerBottomLayout1,
      @NonNull TextView areaNmTv, @NonNull RecyclerView areaRw,
      @NonNull RelativeLayout batchChangeTv, @NonNull RelativeLayout bindCodeRl,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull NoDataView noDataView,
      @NonNull View noView, @NonNull RelativeLayout preMakeCodeRl,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView sortTv,
      @NonNull TextView tableSettingTv, @NonNull RelativeLayout taketOutRl,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.Rw = Rw;
    this.addNewTableFl = addNewTableFl;
    this.addNewTableTv = addNewTableTv;
    this.addProductManagerBottomLayout = addProductManagerBottomLayout;
    this.addProductManagerBottomLayout1 = addProductManagerBottomLayout1;
    this.areaNmTv = areaNmTv;
    this.areaRw = areaRw;
    this.batchChangeTv = batchChangeTv;
    this.bindCodeRl = bindCodeRl;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.noView = noView;
    this.preMakeCodeRl = preMakeCodeRl;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sortTv = sortTv;
    this.tableSettingTv = tableSettingTv;
    this.taketOutRl = taketOutRl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTablelListForQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTablelListForQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from that ViewGroup, and
    // adds the view manually only on request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_tablel_list_for_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTablelListForQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Eighteen lookups run in sequence; e.g. if only topView is missing, all seventeen earlier
      // lookups succeed, their results are discarded at the break, and the exception names
      // topView.
      id = R.id.Rw;
      RecyclerView Rw = ViewBindings.findChildViewById(rootView, id);
      if (Rw == null) {
        break missingId;
      }

      id = R.id.addNewTableFl;
      FrameLayout addNewTableFl = ViewBindings.findChildViewById(rootView, id);
      if (addNewTableFl == null) {
        break missingId;
      }

      id = R.id.addNewTableTv;
      TextView addNewTableTv = ViewBindings.findChildViewById(rootView, id);
      if (addNewTableTv == null) {
        break missingId;
      }

      // Retrieved as View, so this check only proves a view with this id exists, not what class it
      // is.
      id = R.id.addProductManagerBottomLayout;
      View addProductManagerBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (addProductManagerBottomLayout == null) {
        break missingId;
      }

      id = R.id.addProductManagerBottomLayout1;
      View addProductManagerBottomLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (addProductManagerBottomLayout1 == null) {
        break missingId;
      }

      id = R.id.areaNmTv;
      TextView areaNmTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNmTv == null) {
        break missingId;
      }

      id = R.id.areaRw;
      RecyclerView areaRw = ViewBindings.findChildViewById(rootView, id);
      if (areaRw == null) {
        break missingId;
      }

      id = R.id.batchChangeTv;
      RelativeLayout batchChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (batchChangeTv == null) {
        break missingId;
      }

      id = R.id.bindCodeRl;
      RelativeLayout bindCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (bindCodeRl == null) {
        break missingId;
      }

      // The layout id here is written in snake case while the field is camelCase, so renaming one
      // does not rename the other.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.noView;
      View noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.preMakeCodeRl;
      RelativeLayout preMakeCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (preMakeCodeRl == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The assignment casts to SmartRefreshLayout, so a view of another class under this id fails
      // here with ClassCastException rather than at the null check.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sortTv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.tableSettingTv;
      TextView tableSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (tableSettingTv == null) {
        break missingId;
      }

      id = R.id.taketOutRl;
      RelativeLayout taketOutRl = ViewBindings.findChildViewById(rootView, id);
      if (taketOutRl == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root cast to ConstraintLayout is
      // the last check and throws ClassCastException for any other root type.
      return new ActivityNewTablelListForQrCodeBinding((ConstraintLayout) rootView, Rw,
          addNewTableFl, addNewTableTv, addProductManagerBottomLayout,
          addProductManagerBottomLayout1, areaNmTv, areaRw, batchChangeTv, bindCodeRl,
          includeTitleBarLayout, noDataView, noView, preMakeCodeRl, smartRefreshLayout, sortTv,
          tableSettingTv, taketOutRl, topView);
    }
    // The exception message carries the full resource name, in package:type/entry form, instead of
    // the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
