/*
 * Holds typed references to the four child views of the fragment_expiration_notice layout, a
 * TitleBarView, a RecyclerView and two TextViews, under a LinearLayout root. Inflating goes
 * through bind, which finds each child by id and either returns a fully filled binding or throws a
 * NullPointerException naming the first missing id.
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
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentExpirationNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final TextView tvNoticeShop;

  @NonNull
  public final TextView tvNoticeTime;

  private FragmentExpirationNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull RecyclerView rw,
      @NonNull TextView tvNoticeShop, @NonNull TextView tvNoticeTime) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.rw = rw;
    this.tvNoticeShop = tvNoticeShop;
    this.tvNoticeTime = tvNoticeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpirationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpirationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is always the layout's own root; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_expiration_notice, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpirationNoticeBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if rw is absent, id keeps R.id.rw
      // and the two TextView lookups never run.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.tv_notice_shop;
      TextView tvNoticeShop = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeShop == null) {
        break missingId;
      }

      id = R.id.tv_notice_time;
      TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTime == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new FragmentExpirationNoticeBinding((LinearLayout) rootView, includeTitleBarLayout, rw,
          tvNoticeShop, tvNoticeTime);
    }
    // id is the first missing view, named in package:id/entry form by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
