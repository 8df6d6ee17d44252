/*
 * Gives typed, direct access to the views of a dialog layout with two entry text views, a Flow
 * helper, a title, a bottom frame and a keyboard view. Both inflate overloads lead to bind, which
 * resolves six children by ID and throws for the first one absent. Otherwise bind hands them with
 * the root to the private constructor, and the binding holds nothing else.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputOrderParamsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final TextView guestsCountTv;

  /**
   * Unlike the LinearLayout inputLy of DialogInputOrderAmtLayoutBinding and
   * DialogInputOrderDiscountLayoutBinding, this one is a Flow helper, which positions its
   * referenced views rather than containing them.
   */
  @NonNull
  public final Flow inputLy;

  @NonNull
  public final TextView mealCodeTv;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView titleTv;

  private DialogInputOrderParamsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull LinearLayout fullView,
      @NonNull TextView guestsCountTv, @NonNull Flow inputLy, @NonNull TextView mealCodeTv,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.fullView = fullView;
    this.guestsCountTv = guestsCountTv;
    this.inputLy = inputLy;
    this.mealCodeTv = mealCodeTv;
    this.numKeyboardView = numKeyboardView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputOrderParamsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOrderParamsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; inflate returns the root itself because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_input_order_params_layout, parent, false);
    // Manual attach; requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOrderParamsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root by cast, since findChildViewById looks only below it; bottomLayout has already
      // been found at this point.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.guestsCountTv;
      TextView guestsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (guestsCountTv == null) {
        break missingId;
      }

      id = R.id.inputLy;
      // The generic result is cast to Flow on assignment, so a view with this ID of another class
      // throws ClassCastException rather than breaking out.
      Flow inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.mealCodeTv;
      TextView mealCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mealCodeTv == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogInputOrderParamsLayoutBinding((LinearLayout) rootView, bottomLayout,
          fullView, guestsCountTv, inputLy, mealCodeTv, numKeyboardView, titleTv);
    }
    // Example: with all views present except mealCodeTv, id holds R.id.mealCodeTv at the break and
    // the message ends with a name such as package:id/mealCodeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
