/*
 * Binds the activity_tq_setting layout, a ConstraintLayout root holding a FrameLayout and a
 * TitleBarView, to typed fields. inflate builds the tree and hands its root to bind. bind finds
 * both children by id and returns a binding only when both exist. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityTqSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  private ActivityTqSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull TitleBarView includeTitleBarLayout) {
    this.rootView = rootView;
    this.content = content;
    this.includeTitleBarLayout = includeTitleBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTqSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTqSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root instead of parent, which is what bind
    // requires.
    View root = inflater.inflate(R.layout.activity_tq_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTqSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This is the app's own R.id.content, from the imported R, and the search covers only
      // descendants of rootView.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityTqSettingBinding((ConstraintLayout) rootView, content,
          includeTitleBarLayout);
    }
    // Example: with content missing, id is R.id.content and the title bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
