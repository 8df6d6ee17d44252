/*
 * Wraps the activity_desk_list layout with typed references to its root RelativeLayout and five
 * child views, one of them a TitleBarView. The inflate overloads create the tree and hand its root
 * to bind. bind resolves the children by ID in declaration order and fails on the first one that
 * is absent. The private constructor only stores what bind found, so an instance holds non-null
 * views from a single tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityDeskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final ImageButton netPrintInfoBtn;

  @NonNull
  public final RelativeLayout netPrintInfoLayout;

  @NonNull
  public final TextView netPrintNotUseCountTv;

  private ActivityDeskListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFl,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull ImageButton netPrintInfoBtn,
      @NonNull RelativeLayout netPrintInfoLayout, @NonNull TextView netPrintNotUseCountTv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.netPrintInfoBtn = netPrintInfoBtn;
    this.netPrintInfoLayout = netPrintInfoLayout;
    this.netPrintNotUseCountTv = netPrintNotUseCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; with true it would
    // return the parent, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_desk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled so any failed lookup can jump straight past the return to the exception code; if
    // netPrintInfoBtn is absent, id holds R.id.netPrintInfoBtn and the two later lookups are
    // skipped.
    missingId: {
      id = R.id.contentFl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.netPrintInfoBtn;
      ImageButton netPrintInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (netPrintInfoBtn == null) {
        break missingId;
      }

      id = R.id.netPrintInfoLayout;
      RelativeLayout netPrintInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (netPrintInfoLayout == null) {
        break missingId;
      }

      id = R.id.netPrintNotUseCountTv;
      TextView netPrintNotUseCountTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintNotUseCountTv == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityDeskListBinding((RelativeLayout) rootView, contentFl, includeTitleBarLayout,
          netPrintInfoBtn, netPrintInfoLayout, netPrintNotUseCountTv);
    }
    // Converts the ID still held in id to its package:type/entry name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
