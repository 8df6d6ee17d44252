/*
 * Gives typed, direct access to the views of a dialog layout holding a text entry, several labels,
 * four radio buttons, a radio group and a keyboard view. The two inflate overloads build the tree
 * and defer to bind. bind resolves fourteen children by ID in a fixed order, throws for the first
 * one absent, and passes them with the root to the private constructor. Nothing else is stored, so
 * one instance stays tied to one inflated tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputOrderAmtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView cashAmtTv;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final TextView changeAmtTv;

  @NonNull
  public final TextView editText;

  /**
   * Fields and lookups both follow the alphabetical order of the ID names, which is why fast100Rb
   * comes before fast10Rb.
   */
  @NonNull
  public final RadioButton fast100Rb;

  @NonNull
  public final RadioButton fast10Rb;

  @NonNull
  public final RadioButton fast20Rb;

  @NonNull
  public final RadioButton fast50Rb;

  @NonNull
  public final RadioGroup fastAmtRg;

  /**
   * The root itself, identical to rootView, so callers can reach it without getRoot.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final LinearLayout inputLy;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to obtain a binding and every field it sets has passed a null
   * check.
   */
  private DialogInputOrderAmtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull TextView cashAmtTv,
      @NonNull LinearLayout cashLayout, @NonNull TextView changeAmtTv, @NonNull TextView editText,
      @NonNull RadioButton fast100Rb, @NonNull RadioButton fast10Rb, @NonNull RadioButton fast20Rb,
      @NonNull RadioButton fast50Rb, @NonNull RadioGroup fastAmtRg, @NonNull LinearLayout fullView,
      @NonNull LinearLayout inputLy, @NonNull TextView msgTv,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cashAmtTv = cashAmtTv;
    this.cashLayout = cashLayout;
    this.changeAmtTv = changeAmtTv;
    this.editText = editText;
    this.fast100Rb = fast100Rb;
    this.fast10Rb = fast10Rb;
    this.fast20Rb = fast20Rb;
    this.fast50Rb = fast50Rb;
    this.fastAmtRg = fastAmtRg;
    this.fullView = fullView;
    this.inputLy = inputLy;
    this.msgTv = msgTv;
    this.numKeyboardView = numKeyboardView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputOrderAmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and its layout_* attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOrderAmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent resolves the root's layout params from it, while attachToRoot false keeps
    // the return value the root itself.
    View root = inflater.inflate(R.layout.dialog_input_order_amt_layout, parent, false);
    // Attaching is done by hand after inflation; a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOrderAmtLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step stores the ID before searching, so a break always leaves id on the view that was
      // not found and discards the views found so far.
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cashAmtTv;
      TextView cashAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (cashAmtTv == null) {
        break missingId;
      }

      id = R.id.cashLayout;
      LinearLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.changeAmtTv;
      TextView changeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAmtTv == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fast100Rb;
      RadioButton fast100Rb = ViewBindings.findChildViewById(rootView, id);
      if (fast100Rb == null) {
        break missingId;
      }

      id = R.id.fast10Rb;
      RadioButton fast10Rb = ViewBindings.findChildViewById(rootView, id);
      if (fast10Rb == null) {
        break missingId;
      }

      id = R.id.fast20Rb;
      RadioButton fast20Rb = ViewBindings.findChildViewById(rootView, id);
      if (fast20Rb == null) {
        break missingId;
      }

      id = R.id.fast50Rb;
      RadioButton fast50Rb = ViewBindings.findChildViewById(rootView, id);
      if (fast50Rb == null) {
        break missingId;
      }

      id = R.id.fastAmtRg;
      RadioGroup fastAmtRg = ViewBindings.findChildViewById(rootView, id);
      if (fastAmtRg == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById searches only below the root and never
      // matches the root; a non-LinearLayout root throws ClassCastException.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.inputLy;
      LinearLayout inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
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

      // Reached only when all fourteen lookups succeed; the root is cast once more for the private
      // field.
      return new DialogInputOrderAmtLayoutBinding((LinearLayout) rootView, bottomLayout, cashAmtTv,
          cashLayout, changeAmtTv, editText, fast100Rb, fast10Rb, fast20Rb, fast50Rb, fastAmtRg,
          fullView, inputLy, msgTv, numKeyboardView, titleTv);
    }
    // Example: if msgTv is absent, the eleven lookups before it pass, id is R.id.msgTv at the
    // break, and the message ends with a name such as package:id/msgTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
