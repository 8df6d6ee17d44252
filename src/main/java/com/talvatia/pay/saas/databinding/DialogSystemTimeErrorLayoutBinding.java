/*
 * Binds the views of dialog_system_time_error_layout, a LinearLayout root with twelve required
 * children, into one object whose public fields give callers direct access to the dialog's views.
 * inflate creates the view tree and delegates to bind. bind checks each id in turn, from alertTv
 * to titleTv, and calls the private constructor only if all twelve are present. Any absent view
 * stops the process with a NullPointerException naming that view's id, so a partial binding is
 * never returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 系统时间错误 dialog
 */
public final class DialogSystemTimeErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final TextView errorCodeTv;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Declared as a plain View, so bind accepts whatever view class the layout places under
   * lineView.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView localTitleTv;

  @NonNull
  public final TextView premptTv;

  @NonNull
  public final TextView serverTitleTv;

  @NonNull
  public final Button settingBtn;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes thirteen views in the same order bind looks them up, with the root first; a view added
   * to the layout has to be added in the same position in both places.
   */
  private DialogSystemTimeErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertTv, @NonNull Button cancelBtn, @NonNull TextView dateTimeTv,
      @NonNull TextView errorCodeTv, @NonNull LinearLayout infoLayout, @NonNull View lineView,
      @NonNull TextView localTitleTv, @NonNull TextView premptTv, @NonNull TextView serverTitleTv,
      @NonNull Button settingBtn, @NonNull LinearLayout timeLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.alertTv = alertTv;
    this.cancelBtn = cancelBtn;
    this.dateTimeTv = dateTimeTv;
    this.errorCodeTv = errorCodeTv;
    this.infoLayout = infoLayout;
    this.lineView = lineView;
    this.localTitleTv = localTitleTv;
    this.premptTv = premptTv;
    this.serverTitleTv = serverTitleTv;
    this.settingBtn = settingBtn;
    this.timeLayout = timeLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemTimeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params come from no container and the returned
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemTimeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. When attachToParent is true, the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_system_time_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemTimeErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Break target: falling out of this block means some lookup returned null, and id names that
    // lookup.
    missingId: {
      id = R.id.alertTv;
      TextView alertTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dateTimeTv;
      TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.errorCodeTv;
      TextView errorCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.localTitleTv;
      TextView localTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (localTitleTv == null) {
        break missingId;
      }

      id = R.id.premptTv;
      TextView premptTv = ViewBindings.findChildViewById(rootView, id);
      if (premptTv == null) {
        break missingId;
      }

      id = R.id.serverTitleTv;
      TextView serverTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (serverTitleTv == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      Button settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a view of another type,
      // even when all twelve children exist.
      return new DialogSystemTimeErrorLayoutBinding((LinearLayout) rootView, alertTv, cancelBtn,
          dateTimeTv, errorCodeTv, infoLayout, lineView, localTitleTv, premptTv, serverTitleTv,
          settingBtn, timeLayout, titleTv);
    }
    // Example: a tree without settingBtn passes the first nine lookups and then reports a name
    // ending in "id/settingBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
