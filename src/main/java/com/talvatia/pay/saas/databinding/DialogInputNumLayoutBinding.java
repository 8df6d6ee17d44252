/*
 * Gives typed, direct access to the views of one dialog layout built around a text view, a
 * keyboard view and a title. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by ID, stops at the first one absent, and otherwise hands
 * every view to the private constructor. Instances hold only these final view references, and
 * getRoot returns the top LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputNumLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot; fullView refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView titleTv;

  private DialogInputNumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull TextView editText,
      @NonNull LinearLayout fullView, @NonNull NumKeyboardView numKeyboardView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.editText = editText;
    this.fullView = fullView;
    this.numKeyboardView = numKeyboardView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent, which
    // is what bind needs; a true flag needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_input_num_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNumLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because findChildViewById searches only below the root; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout fullView = (LinearLayout) rootView;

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

      return new DialogInputNumLayoutBinding((LinearLayout) rootView, bottomLayout, editText,
          fullView, numKeyboardView, titleTv);
    }
    // After a break, getResourceName turns the saved ID into a name such as
    // package:id/numKeyboardView, so the exception names the first view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
