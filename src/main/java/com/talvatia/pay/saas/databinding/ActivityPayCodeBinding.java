/*
 * Binds the activity_pay_code layout, whose root is a ConstraintLayout, to typed references for
 * four child views: a TitleBarView, a TextView, a FyTabTopLayout and a NoScrollViewPager. inflate
 * creates the tree and calls bind. bind looks up the four ids in a fixed order and builds the
 * holder only once all of them are found. Callers reach the tree through getRoot and the children
 * through the public fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoScrollViewPager;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.ui.tab.top.FyTabTopLayout;

/**
 * Instances exist only through bind, since the constructor is private, so every field refers to a
 * view that was present when the tree was bound.
 */
public final class ActivityPayCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView shopAuthDisableTv;

  @NonNull
  public final FyTabTopLayout titleTopTab;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityPayCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView shopAuthDisableTv,
      @NonNull FyTabTopLayout titleTopTab, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.shopAuthDisableTv = shopAuthDisableTv;
    this.titleTopTab = titleTopTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, so the caller must add getRoot() to a
    // view hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.shopAuthDisableTv;
      TextView shopAuthDisableTv = ViewBindings.findChildViewById(rootView, id);
      if (shopAuthDisableTv == null) {
        break missingId;
      }

      id = R.id.titleTopTab;
      FyTabTopLayout titleTopTab = ViewBindings.findChildViewById(rootView, id);
      if (titleTopTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a tree with another root type
      // fails with ClassCastException here, after all four lookups have succeeded.
      return new ActivityPayCodeBinding((ConstraintLayout) rootView, includeTitleBarLayout,
          shopAuthDisableTv, titleTopTab, viewPager);
    }
    // getResourceName turns the int id back into its package:id/name form, so the message shows,
    // for example, the titleTopTab entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
