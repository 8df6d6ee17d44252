/*
 * Gives typed access to the views of the activity_more_set layout through final fields, so callers
 * skip repeated id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id, stops at the first absent one, and otherwise hands all
 * of them to the private constructor. It can also be called on a tree inflated elsewhere, provided
 * the root is a LinearLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityMoreSetBinding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout moreSetFragmentRl;

  @NonNull
  public final RelativeLayout titleBarRl;

  @NonNull
  public final TextView titleTv;

  private ActivityMoreSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout moreSetFragmentRl, @NonNull RelativeLayout titleBarRl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.moreSetFragmentRl = moreSetFragmentRl;
    this.titleBarRl = titleBarRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, because LayoutInflater
    // returns the parent instead of the new root when it attaches; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which view is reported: if backIv is found but
      // moreSetFragmentRl is not, id still holds R.id.moreSetFragmentRl when the block is left,
      // and titleBarRl is never checked.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.moreSetFragmentRl;
      RelativeLayout moreSetFragmentRl = ViewBindings.findChildViewById(rootView, id);
      if (moreSetFragmentRl == null) {
        break missingId;
      }

      id = R.id.titleBarRl;
      RelativeLayout titleBarRl = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityMoreSetBinding((LinearLayout) rootView, backIv, moreSetFragmentRl,
          titleBarRl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
