/*
 * Wraps the notice-detail layout so that callers get its root RelativeLayout and four child views
 * as typed final fields. Callers either use inflate, which builds the view tree and hands it to
 * bind, or call bind directly on a tree already inflated from that layout. bind looks up every
 * child and either returns a fully filled binding or throws.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView messageTitleTv;

  @NonNull
  public final TextView msgDateTv;

  private ActivityNoticeDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView messageTitleTv,
      @NonNull TextView msgDateTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.messageTitleTv = messageTitleTv;
    this.msgDateTv = msgDateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // it; attaching happens only through addView when asked.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so it names the missing one on failure.
    int id;
    // Each lookup breaks out of this block on the first null and skips the return, so only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.messageTitleTv;
      TextView messageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleTv == null) {
        break missingId;
      }

      id = R.id.msgDateTv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNoticeDetailBinding((RelativeLayout) rootView, contentTv,
          includeTitleBarLayout, messageTitleTv, msgDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
