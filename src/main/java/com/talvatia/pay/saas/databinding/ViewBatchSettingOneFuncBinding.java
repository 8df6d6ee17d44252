/*
 * Binds the view_batch_setting_one_func layout, a ConstraintLayout holding a title, a selection
 * text and a FrameLayout action container, to typed fields. inflate creates the tree and delegates
 * to bind, which resolves the three children by id in order and throws on the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewBatchSettingOneFuncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout container, so callers can place other views into it at runtime.
   */
  @NonNull
  public final FrameLayout actionView;

  @NonNull
  public final TextView selectActionTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind constructs instances, after checking all three children against null.
   */
  private ViewBatchSettingOneFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionView, @NonNull TextView selectActionTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.selectActionTv = selectActionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatchSettingOneFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatchSettingOneFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.view_batch_setting_one_func, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatchSettingOneFuncBinding bind(@NonNull View rootView) {
    // Remembers which id was being looked up so a failure can name it.
    int id;
    // A null lookup leaves this block early and falls through to the throw.
    missingId: {
      id = R.id.actionView;
      FrameLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.selectActionTv;
      TextView selectActionTv = ViewBindings.findChildViewById(rootView, id);
      if (selectActionTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException otherwise.
      return new ViewBatchSettingOneFuncBinding((ConstraintLayout) rootView, actionView,
          selectActionTv, titleTv);
    }
    // Converts the missing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
