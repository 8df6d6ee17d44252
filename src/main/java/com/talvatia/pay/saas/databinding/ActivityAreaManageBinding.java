/*
 * Binds the views of the activity_area_manage layout, whose root is a ConstraintLayout, into final
 * public fields. inflate produces the view tree and hands its root to bind. bind searches for
 * eleven ids in sequence and builds the object only if none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. No field changes after construction, so each
 * one stays pointed at the same view for the life of the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityAreaManageBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView areaRw;

  @NonNull
  public final TextView areaSetTv;

  /**
   * Typed only as View, so whatever kind of view holds the bottomV id passes the lookup.
   */
  @NonNull
  public final View bottomV;

  @NonNull
  public final TextView createAreaTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noAreaDataView;

  /**
   * areaRw and shopRw are two separate RecyclerView lookups; each must be present on its own for
   * bind to succeed.
   */
  @NonNull
  public final RecyclerView shopRw;

  @NonNull
  public final TextView shopTitleName;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tableCountTv;

  @NonNull
  public final LinearLayout titleLy;

  /**
   * Only bind calls this private constructor, after all eleven views were found, so no argument is
   * null.
   */
  private ActivityAreaManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView areaRw, @NonNull TextView areaSetTv, @NonNull View bottomV,
      @NonNull TextView createAreaTv, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull NoDataView noAreaDataView, @NonNull RecyclerView shopRw,
      @NonNull TextView shopTitleName, @NonNull SmartRefreshLayout srf,
      @NonNull TextView tableCountTv, @NonNull LinearLayout titleLy) {
    this.rootView = rootView;
    this.areaRw = areaRw;
    this.areaSetTv = areaSetTv;
    this.bottomV = bottomV;
    this.createAreaTv = createAreaTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noAreaDataView = noAreaDataView;
    this.shopRw = shopRw;
    this.shopTitleName = shopTitleName;
    this.srf = srf;
    this.tableCountTv = tableCountTv;
    this.titleLy = titleLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params while
    // leaving the adding to the branch below; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_area_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks follow this fixed order and stop at the first gap, so with titleLy and areaRw both
      // missing the exception names areaRw, the first one tried.
      id = R.id.areaRw;
      // findChildViewById searches below rootView, through nested layouts, and returns null rather
      // than throwing when the id is absent.
      RecyclerView areaRw = ViewBindings.findChildViewById(rootView, id);
      if (areaRw == null) {
        break missingId;
      }

      id = R.id.areaSetTv;
      TextView areaSetTv = ViewBindings.findChildViewById(rootView, id);
      if (areaSetTv == null) {
        break missingId;
      }

      id = R.id.bottomV;
      View bottomV = ViewBindings.findChildViewById(rootView, id);
      if (bottomV == null) {
        break missingId;
      }

      id = R.id.createAreaTv;
      TextView createAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (createAreaTv == null) {
        break missingId;
      }

      // The field name is the camel-case form of the underscore id include_title_bar_layout.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noAreaDataView;
      NoDataView noAreaDataView = ViewBindings.findChildViewById(rootView, id);
      if (noAreaDataView == null) {
        break missingId;
      }

      id = R.id.shopRw;
      RecyclerView shopRw = ViewBindings.findChildViewById(rootView, id);
      if (shopRw == null) {
        break missingId;
      }

      id = R.id.shopTitleName;
      TextView shopTitleName = ViewBindings.findChildViewById(rootView, id);
      if (shopTitleName == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.tableCountTv;
      TextView tableCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tableCountTv == null) {
        break missingId;
      }

      id = R.id.titleLy;
      LinearLayout titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens only after every lookup passed; a layout with another
      // root type fails here with ClassCastException.
      return new ActivityAreaManageBinding((ConstraintLayout) rootView, areaRw, areaSetTv, bottomV,
          createAreaTv, includeTitleBarLayout, noAreaDataView, shopRw, shopTitleName, srf,
          tableCountTv, titleLy);
    }
    // Only a break gets here; id then holds the missing view's id, and getResourceName gives its
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
