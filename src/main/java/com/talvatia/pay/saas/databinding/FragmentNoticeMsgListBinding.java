/*
 * Binds the fragment_notice_msg_list layout to the same five-field shape as FragmentNoticeBinding,
 * but inflates its own layout resource. bind checks only the ids and the root type, not which
 * layout file produced the tree. Each child is looked up in order, and the first one that is
 * absent triggers a NullPointerException carrying its resource name. A returned binding therefore
 * has every field set.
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

public final class FragmentNoticeMsgListBinding implements ViewBinding {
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

  private FragmentNoticeMsgListBinding(@NonNull LinearLayout rootView, @NonNull TextView allReadTv,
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
  public static FragmentNoticeMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.fragment_notice_msg_list; addView runs only when attachToParent is true, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeMsgListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allReadTv;
      // findChildViewById searches the whole subtree below rootView, so nesting depth in the
      // layout does not matter.
      TextView allReadTv = ViewBindings.findChildViewById(rootView, id);
      if (allReadTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      // The view with this id must be a TitleBarView, or the assignment throws a
      // ClassCastException rather than the missing-view exception.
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

      // Reached only when all five lookups succeeded; the root cast requires a LinearLayout.
      return new FragmentNoticeMsgListBinding((LinearLayout) rootView, allReadTv,
          includeTitleBarLayout, noDataView, rw, srf);
    }
    // id still holds the id that failed. For example, a tree lacking only rw produces a message
    // naming rw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
