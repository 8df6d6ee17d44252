/*
 * Binds the dialog_input_guest_count layout, a LinearLayout root with a count display, unit label,
 * close icon and NumKeyboardView beneath it, to final fields. The inflate overloads create the
 * tree and call bind. bind resolves six children in a fixed order, takes the root itself as
 * fullView, and throws on the first child id it cannot find. A returned binding therefore has
 * every field set, and fullView is the same object as getRoot().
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

public final class DialogInputGuestCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countTv;

  /**
   * Not a separate child: it holds the root view.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unintTv;

  /**
   * Private; instances come only from bind.
   */
  private DialogInputGuestCountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull ImageView closeIv, @NonNull TextView countTv,
      @NonNull LinearLayout fullView, @NonNull NumKeyboardView numKeyboardView,
      @NonNull TextView titleTv, @NonNull TextView unintTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeIv = closeIv;
    this.countTv = countTv;
    this.fullView = fullView;
    this.numKeyboardView = numKeyboardView;
    this.titleTv = titleTv;
    this.unintTv = unintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputGuestCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputGuestCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; the addView step below attaches
    // only on request.
    View root = inflater.inflate(R.layout.dialog_input_guest_count, parent, false);
    // parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputGuestCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Breaking out leaves id set to the lookup that failed, for example R.id.countTv when
    // bottomLayout and closeIv exist but countTv does not.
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

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // Cast of the root without any lookup, so id is unchanged and fullView never appears in the
      // error; a root of another type throws ClassCastException here.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.numKeyboardView;
      // The assignment casts the found view to NumKeyboardView, so a view of the wrong type with
      // this id throws ClassCastException.
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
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

      // Every lookup above has passed by this point.
      return new DialogInputGuestCountBinding((LinearLayout) rootView, bottomLayout, closeIv,
          countTv, fullView, numKeyboardView, titleTv, unintTv);
    }
    // Only the first missing id, in lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
