/*
 * Binds the activity_keep_wine layout, a RelativeLayout root with four looked-up children. bind
 * checks them in order, throws NullPointerException naming the first missing ID, and otherwise
 * passes the views to the private constructor; inflate only inflates and then calls bind.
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

public final class ActivityKeepWineBinding implements ViewBinding {
  /**
   * Backs getRoot; the public rootView field holds the same object, so the two names refer to one
   * view.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout bottomRL;

  @NonNull
  public final TextView clearProductTv;

  @NonNull
  public final FrameLayout contentFl;

  /**
   * Public alias of the root: bind passes the root twice, once cast for rootLayout and once as
   * rootView1, so this field equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView selectPositionTv;

  private ActivityKeepWineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRL, @NonNull TextView clearProductTv,
      @NonNull FrameLayout contentFl, @NonNull RelativeLayout rootView1,
      @NonNull TextView selectPositionTv) {
    this.rootLayout = rootView;
    this.bottomRL = bottomRL;
    this.clearProductTv = clearProductTv;
    this.contentFl = contentFl;
    this.rootView = rootView1;
    this.selectPositionTv = selectPositionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityKeepWineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepWineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; adding to the parent happens below and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_keep_wine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeepWineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomRL;
      RelativeLayout bottomRL = ViewBindings.findChildViewById(rootView, id);
      if (bottomRL == null) {
        break missingId;
      }

      id = R.id.clearProductTv;
      TextView clearProductTv = ViewBindings.findChildViewById(rootView, id);
      if (clearProductTv == null) {
        break missingId;
      }

      id = R.id.contentFl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException before selectPositionTv is checked.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.selectPositionTv;
      TextView selectPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (selectPositionTv == null) {
        break missingId;
      }

      return new ActivityKeepWineBinding((RelativeLayout) rootView, bottomRL, clearProductTv,
          contentFl, rootView1, selectPositionTv);
    }
    // id still holds the last ID tried, so the message names the view whose check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
