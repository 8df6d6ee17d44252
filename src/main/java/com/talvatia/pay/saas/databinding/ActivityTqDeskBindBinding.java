/*
 * Binds the activity_tq_desk_bind layout, a RelativeLayout root holding a FrameLayout and a
 * TitleBarView, to typed fields. inflate builds the tree and passes its root to bind. bind looks
 * both children up by id and throws NullPointerException with the resource name of the first one
 * it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityTqDeskBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  private ActivityTqDeskBindBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFl, @NonNull TitleBarView includeTitleBarLayout) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.includeTitleBarLayout = includeTitleBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTqDeskBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTqDeskBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_tq_desk_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTqDeskBindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.contentFl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      // Looked up as a TitleBarView. If the id belongs to a view of another class, this assignment
      // throws ClassCastException.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new ActivityTqDeskBindBinding((RelativeLayout) rootView, contentFl,
          includeTitleBarLayout);
    }
    // Example: if contentFl exists but the title bar does not, id is R.id.include_title_bar_layout
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
