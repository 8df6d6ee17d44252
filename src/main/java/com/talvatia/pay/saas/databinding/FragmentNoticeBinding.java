/*
 * Binds the fragment_notice layout: a LinearLayout root with a title bar, the text view allReadTv,
 * a SmartRefreshLayout, a RecyclerView and a NoDataView. inflate creates the tree from
 * R.layout.fragment_notice and calls bind. bind resolves the five children by id in order and
 * throws a NullPointerException with the name of the first missing id, so a returned binding holds
 * all five.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allReadTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final SmartRefreshLayout srf;

  private FragmentNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView allReadTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull NoDataView noDataView,
      @NonNull RecyclerView rw, @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.allReadTv = allReadTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.rw = rw;
    this.srf = srf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach here; addView does it only when attachToParent is true, so a
    // non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allReadTv;
      // Lookups search all descendants of rootView, so these views may sit at any depth in the
      // layout, not only as direct children.
      TextView allReadTv = ViewBindings.findChildViewById(rootView, id);
      if (allReadTv == null) {
        break missingId;
      }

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

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      // Arguments follow the lookup order; every value is non-null at this point because each null
      // lookup broke out of the block above.
      return new FragmentNoticeBinding((LinearLayout) rootView, allReadTv, includeTitleBarLayout,
          noDataView, rw, srf);
    }
    // For example, if noDataView and srf are both missing, id was last set to R.id.noDataView
    // before the break, so the message names noDataView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
