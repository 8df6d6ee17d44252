/*
 * Binds the dialog_input_host_layout tree, a LinearLayout root with a title, close icon,
 * IPEditView, divider view and confirm button beneath it, to final fields. The inflate overloads
 * build the tree and pass it to bind. bind looks up all six children by id in the declared order
 * and throws on the first one it cannot find, so callers receive either a binding with every field
 * set or an exception naming the absent view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.IPEditView;

public final class DialogInputHostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button confirmBtn;

  /**
   * A custom view from the app's views package, found by id like the standard widgets.
   */
  @NonNull
  public final IPEditView ipEditView;

  /**
   * Typed as plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind calls it only after all six lookups have succeeded.
   */
  private DialogInputHostLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull ImageView closeIv,
      @NonNull Button confirmBtn, @NonNull IPEditView ipEditView, @NonNull View lineView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.ipEditView = ipEditView;
    this.lineView = lineView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only to give the root its layout parameters.
    View root = inflater.inflate(R.layout.dialog_input_host_layout, parent, false);
    // If true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputHostLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break leaves this block with id set to the lookup that returned null.
    missingId: {
      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      // Cast to Button on assignment; a non-Button view with this id throws ClassCastException.
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.ipEditView;
      // Cast to IPEditView on assignment, so a different view type with this id fails with
      // ClassCastException rather than the missing-view error.
      IPEditView ipEditView = ViewBindings.findChildViewById(rootView, id);
      if (ipEditView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogInputHostLayoutBinding((LinearLayout) rootView, bottomBtnLayout, closeIv,
          confirmBtn, ipEditView, lineView, titleTv);
    }
    // Resolves the failed id to its full resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
