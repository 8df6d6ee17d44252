/*
 * Binds the activity_explain layout, whose root is a RelativeLayout, to final fields for a Banner,
 * a nested RelativeLayout, a TitleBarView and three TextViews. inflate inflates the layout,
 * attaches it to a parent if asked, and calls bind. bind finds each child by ID and builds the
 * instance only when all six exist; otherwise it throws with the resource name of the first
 * missing ID.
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
import com.youth.banner.Banner;

public final class ActivityExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RelativeLayout bottomVV;

  @NonNull
  public final TextView hintTv2;

  @NonNull
  public final TextView hintTv3;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView titleHint1;

  /**
   * Private, so only bind creates instances, and only after all six children have been found.
   */
  private ActivityExplainBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerView,
      @NonNull RelativeLayout bottomVV, @NonNull TextView hintTv2, @NonNull TextView hintTv3,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView titleHint1) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomVV = bottomVV;
    this.hintTv2 = hintTv2;
    this.hintTv3 = hintTv3;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.titleHint1 = titleHint1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching happens below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_explain, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If bannerView is found but bottomVV
    // is not, the error names bottomVV even when hintTv2 and the views after it are also absent.
    missingId: {
      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottomVV;
      RelativeLayout bottomVV = ViewBindings.findChildViewById(rootView, id);
      if (bottomVV == null) {
        break missingId;
      }

      id = R.id.hintTv2;
      TextView hintTv2 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv2 == null) {
        break missingId;
      }

      id = R.id.hintTv3;
      TextView hintTv3 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv3 == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.titleHint1;
      TextView titleHint1 = ViewBindings.findChildViewById(rootView, id);
      if (titleHint1 == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast requires the passed root to be a
      // RelativeLayout.
      return new ActivityExplainBinding((RelativeLayout) rootView, bannerView, bottomVV, hintTv2,
          hintTv3, includeTitleBarLayout, titleHint1);
    }
    // Converts the failing integer ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
