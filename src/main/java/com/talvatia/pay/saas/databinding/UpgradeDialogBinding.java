/*
 * Binds the upgrade_dialog layout, whose root is a FrameLayout, to typed fields for its title,
 * content, hint, progress and cancel/confirm views. Either inflate overload inflates the layout
 * and passes the root to bind. bind resolves ten child views by id in declaration order and throws
 * on the first one that is absent. Only bind can construct an instance, so an existing binding
 * always holds all ten views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class UpgradeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that should be added to a window or parent to show the
   * dialog content.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RelativeLayout flProgress;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View because only its presence and position are needed, not any
   * widget-specific API.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView versionTitleTv;

  /**
   * Private constructor; bind is the only caller and supplies views it has already null-checked.
   */
  private UpgradeDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull TextView contentTv,
      @NonNull RelativeLayout flProgress, @NonNull TextView hintTv,
      @NonNull ProgressBar progressBar, @NonNull View topView, @NonNull TextView tvProgress,
      @NonNull TextView versionTitleTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.flProgress = flProgress;
    this.hintTv = hintTv;
    this.progressBar = progressBar;
    this.topView = topView;
    this.tvProgress = tvProgress;
    this.versionTitleTv = versionTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is inflated without container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself; the attach
    // step is handled separately below.
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so the failure path can report which view was not
    // found.
    int id;
    // Every null lookup jumps out of this labeled block; the normal exit is the return at its end.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The resource id uses an underscore name while the field is camel case, so renaming the id
      // in the layout also changes this lookup.
      id = R.id.fl_progress;
      RelativeLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Like fl_progress, this underscore id maps to a camel-case field, tvProgress.
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.versionTitleTv;
      TextView versionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTitleTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new UpgradeDialogBinding((FrameLayout) rootView, bottomView, cancelTv, confirmTv,
          contentTv, flProgress, hintTv, progressBar, topView, tvProgress, versionTitleTv);
    }
    // Turns the failing id into its resource name so the exception message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
