/*
 * Binds the dialog_input_charge_time layout, which pairs several text views with a NumKeyboardView
 * under a LinearLayout root, to final fields. The inflate overloads build the tree and call bind.
 * bind resolves seven children by id in a fixed order and throws on the first one that is absent.
 * fullView is not looked up: it is the root itself, so fullView and getRoot() return the same
 * object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputChargeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView closeIv;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout fullView;

  /**
   * A custom keyboard view from the app's keyboard package.
   */
  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView timeUnitSelectTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unintTv;

  /**
   * Private; reached only from bind once all lookups have passed.
   */
  private DialogInputChargeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull ImageView closeIv,
      @NonNull LinearLayout fullView, @NonNull NumKeyboardView numKeyboardView,
      @NonNull TextView timeTv, @NonNull TextView timeUnitSelectTv, @NonNull TextView titleTv,
      @NonNull TextView unintTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeIv = closeIv;
    this.fullView = fullView;
    this.numKeyboardView = numKeyboardView;
    this.timeTv = timeTv;
    this.timeUnitSelectTv = timeUnitSelectTv;
    this.titleTv = titleTv;
    this.unintTv = unintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputChargeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputChargeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_input_charge_time, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputChargeTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each break leaves id set to the lookup that returned null, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The root is used as fullView without a search, so no id is assigned and a failure is never
      // reported against fullView. A root that is not a LinearLayout throws ClassCastException
      // here, before numKeyboardView is looked up.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.numKeyboardView;
      // The result is cast to NumKeyboardView on assignment, so a view with this id but of another
      // class causes a ClassCastException rather than the missing-view error.
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.timeUnitSelectTv;
      TextView timeUnitSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (timeUnitSelectTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unintTv;
      TextView unintTv = ViewBindings.findChildViewById(rootView, id);
      if (unintTv == null) {
        break missingId;
      }

      return new DialogInputChargeTimeBinding((LinearLayout) rootView, bottomLayout, closeIv,
          fullView, numKeyboardView, timeTv, timeUnitSelectTv, titleTv, unintTv);
    }
    // Reached only through a break; id holds the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
