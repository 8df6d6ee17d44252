/*
 * Binds the activity_sell_out layout to two typed fields, a FrameLayout and a TextView, under a
 * RelativeLayout root. inflate builds the view tree, bind finds both children by ID, and the
 * private constructor stores them beside the root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivitySellOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final TextView mySellOutTv;

  private ActivitySellOutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFl,
      @NonNull TextView mySellOutTv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.mySellOutTv = mySellOutTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sell_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // contentFl is looked up before mySellOutTv, so if both are absent the exception names
    // contentFl's ID.
    missingId: {
      id = R.id.contentFl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.mySellOutTv;
      TextView mySellOutTv = ViewBindings.findChildViewById(rootView, id);
      if (mySellOutTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivitySellOutBinding((RelativeLayout) rootView, contentFl, mySellOutTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
