/*
 * Binds the view_main_show_data layout: a FrameLayout root with eleven required descendants. They
 * are a RecyclerView, a RadioGroup, two RadioButtons, three TextViews, an ImageView, a NoDataView,
 * a FrameLayout and a RelativeLayout. inflate builds the tree and delegates to bind. bind resolves
 * the eleven views in a fixed order and throws on the first one missing, so a returned instance
 * has every field non-null and all of them taken from the same inflated tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * @noinspection ALL
 */
public final class ViewMainShowDataBinding implements ViewBinding {
  /**
   * Root of the tree. It is a different view from topRl, which is a FrameLayout found by id below
   * the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dataRw;

  @NonNull
  public final RadioGroup dataTypeRg;

  @NonNull
  public final TextView defineDataTv;

  @NonNull
  public final TextView eatInTmTv;

  @NonNull
  public final ImageView illustrateIv;

  /**
   * The lookup result is assigned to this custom type without a check, so a view with this id of
   * another class fails with ClassCastException inside bind.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RadioButton retailRb;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout topRl;

  @NonNull
  public final RelativeLayout tunTimeRl;

  @NonNull
  public final RadioButton wholesaleRb;

  /**
   * Private, so bind is the only path that supplies these twelve references, after checking each
   * child for null.
   */
  private ViewMainShowDataBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dataRw,
      @NonNull RadioGroup dataTypeRg, @NonNull TextView defineDataTv, @NonNull TextView eatInTmTv,
      @NonNull ImageView illustrateIv, @NonNull NoDataView noDataView,
      @NonNull RadioButton retailRb, @NonNull TextView titleTv, @NonNull FrameLayout topRl,
      @NonNull RelativeLayout tunTimeRl, @NonNull RadioButton wholesaleRb) {
    this.rootView = rootView;
    this.dataRw = dataRw;
    this.dataTypeRg = dataTypeRg;
    this.defineDataTv = defineDataTv;
    this.eatInTmTv = eatInTmTv;
    this.illustrateIv = illustrateIv;
    this.noDataView = noDataView;
    this.retailRb = retailRb;
    this.titleTv = titleTv;
    this.topRl = topRl;
    this.tunTimeRl = tunTimeRl;
    this.wholesaleRb = wholesaleRb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainShowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainShowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent is used only for layout params. Attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_show_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainShowDataBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order below, so when several views are missing the exception names the
    // earliest. For example, if both illustrateIv and topRl are absent, id is R.id.illustrateIv at
    // the break and topRl is never searched.
    missingId: {
      id = R.id.dataRw;
      RecyclerView dataRw = ViewBindings.findChildViewById(rootView, id);
      if (dataRw == null) {
        break missingId;
      }

      id = R.id.dataTypeRg;
      RadioGroup dataTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (dataTypeRg == null) {
        break missingId;
      }

      id = R.id.defineDataTv;
      TextView defineDataTv = ViewBindings.findChildViewById(rootView, id);
      if (defineDataTv == null) {
        break missingId;
      }

      id = R.id.eatInTmTv;
      TextView eatInTmTv = ViewBindings.findChildViewById(rootView, id);
      if (eatInTmTv == null) {
        break missingId;
      }

      id = R.id.illustrateIv;
      ImageView illustrateIv = ViewBindings.findChildViewById(rootView, id);
      if (illustrateIv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.retailRb;
      RadioButton retailRb = ViewBindings.findChildViewById(rootView, id);
      if (retailRb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // topRl is found by id among the descendants, so it must be a FrameLayout nested under the
      // root, not the root itself.
      id = R.id.topRl;
      FrameLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tunTimeRl;
      RelativeLayout tunTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (tunTimeRl == null) {
        break missingId;
      }

      id = R.id.wholesaleRb;
      RadioButton wholesaleRb = ViewBindings.findChildViewById(rootView, id);
      if (wholesaleRb == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only after every child is found. A wrong root
      // type therefore surfaces as ClassCastException rather than as the missing-view exception.
      return new ViewMainShowDataBinding((FrameLayout) rootView, dataRw, dataTypeRg, defineDataTv,
          eatInTmTv, illustrateIv, noDataView, retailRb, titleTv, topRl, tunTimeRl, wholesaleRb);
    }
    // getResourceName returns the full package:type/entry name for the id, which makes the message
    // readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
