/*
 * Binds the dialog_input_customer_layout tree, a LinearLayout root with text, list, keyboard and
 * scan views beneath it, to final fields. The inflate overloads build the tree and pass it to
 * bind, which resolves eleven children by id in the declared order and throws on the first one
 * missing. fullView is the root itself rather than a looked-up child, so it is the same object
 * that getRoot returns. Once built, the binding only holds references; reading and writing the
 * views is left to the caller.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView closeIv;

  /**
   * Despite its name, this field is typed TextView; the EditText in this layout is scanCardTv.
   */
  @NonNull
  public final TextView editText;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final TextView inputBtn;

  /**
   * inputLy and inputRL are two separate RelativeLayouts with different ids; code that changes one
   * does not affect the other.
   */
  @NonNull
  public final RelativeLayout inputLy;

  @NonNull
  public final RelativeLayout inputRL;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  /**
   * The one field typed EditText in this binding.
   */
  @NonNull
  public final EditText scanCardTv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind passes views already confirmed non-null, in this parameter order.
   */
  private DialogInputCustomerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull ImageView closeIv, @NonNull TextView editText,
      @NonNull LinearLayout fullView, @NonNull TextView inputBtn,
      @NonNull RelativeLayout inputLy, @NonNull RelativeLayout inputRL, @NonNull ListView listView,
      @NonNull NumKeyboardView numKeyboardView, @NonNull EditText scanCardTv,
      @NonNull ImageView scanIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeIv = closeIv;
    this.editText = editText;
    this.fullView = fullView;
    this.inputBtn = inputBtn;
    this.inputLy = inputLy;
    this.inputRL = inputRL;
    this.listView = listView;
    this.numKeyboardView = numKeyboardView;
    this.scanCardTv = scanCardTv;
    this.scanIv = scanIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; parent is used only to produce its layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_input_customer_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCustomerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label marks the failure exit: any break leaves id pointing at the view that was not
    // found.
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

      id = R.id.editText;
      // Assigned to a TextView variable, so any TextView subclass with this id is accepted.
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // No lookup and no id change here, so a failure is never reported for fullView; a
      // non-LinearLayout root throws ClassCastException at this point.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.inputBtn;
      TextView inputBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.inputLy;
      RelativeLayout inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.inputRL;
      RelativeLayout inputRL = ViewBindings.findChildViewById(rootView, id);
      if (inputRL == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      // Cast on assignment; a view with this id of another type throws ClassCastException instead
      // of the missing-view error.
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.scanCardTv;
      // The assignment casts to EditText, so a plain TextView with this id would throw
      // ClassCastException.
      EditText scanCardTv = ViewBindings.findChildViewById(rootView, id);
      if (scanCardTv == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new DialogInputCustomerLayoutBinding((LinearLayout) rootView, bottomLayout, closeIv,
          editText, fullView, inputBtn, inputLy, inputRL, listView, numKeyboardView, scanCardTv,
          scanIv, titleTv);
    }
    // Turns the failed numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
