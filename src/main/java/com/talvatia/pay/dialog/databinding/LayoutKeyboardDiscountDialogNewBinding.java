/*
 * Holds typed references to the views of layout_keyboard_discount_dialog_new, including the
 * buttons but0 through but9 and butPoint. inflate builds the tree and passes its root to bind, or
 * bind can be called on an existing tree. bind finds each required child by ID, throws if any is
 * absent, and otherwise passes them all to the private constructor. As a result, every public
 * field is non-null. mKeyBoardRootView is the root itself rather than a child.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.dialog.R;

public final class LayoutKeyboardDiscountDialogNewBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; the same object is stored in mKeyBoardRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout, not Button, despite its name, so the layout must give this ID to a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button but0;

  @NonNull
  public final Button but1;

  @NonNull
  public final Button but2;

  @NonNull
  public final Button but3;

  @NonNull
  public final Button but4;

  @NonNull
  public final Button but5;

  @NonNull
  public final Button but6;

  @NonNull
  public final Button but7;

  @NonNull
  public final Button but8;

  @NonNull
  public final Button but9;

  @NonNull
  public final Button butPoint;

  @NonNull
  public final EditText etSecondTitleLeftResult;

  @NonNull
  public final ImageView ivFirstTitleClose;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llExtraSelector;

  /**
   * A RelativeLayout in this layout, whereas LayoutKeyboardDiscountDialogBinding types the same ID
   * as LinearLayout, so code shared by both dialogs cannot assume one type.
   */
  @NonNull
  public final RelativeLayout llKeyboardTitle;

  /**
   * Assigned the root view by bind, not looked up, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout mKeyBoardRootView;

  @NonNull
  public final TextView tvExtraSelectorTitle;

  @NonNull
  public final TextView tvExtraSelectorValue;

  @NonNull
  public final TextView tvFirstTitleName;

  @NonNull
  public final TextView tvSecondTitleLeftTop;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null.
   */
  private LayoutKeyboardDiscountDialogNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnDelete, @NonNull Button btnOk, @NonNull Button but0,
      @NonNull Button but1, @NonNull Button but2, @NonNull Button but3, @NonNull Button but4,
      @NonNull Button but5, @NonNull Button but6, @NonNull Button but7, @NonNull Button but8,
      @NonNull Button but9, @NonNull Button butPoint, @NonNull EditText etSecondTitleLeftResult,
      @NonNull ImageView ivFirstTitleClose, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llExtraSelector, @NonNull RelativeLayout llKeyboardTitle,
      @NonNull LinearLayout mKeyBoardRootView, @NonNull TextView tvExtraSelectorTitle,
      @NonNull TextView tvExtraSelectorValue, @NonNull TextView tvFirstTitleName,
      @NonNull TextView tvSecondTitleLeftTop) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnOk = btnOk;
    this.but0 = but0;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.but5 = but5;
    this.but6 = but6;
    this.but7 = but7;
    this.but8 = but8;
    this.but9 = but9;
    this.butPoint = butPoint;
    this.etSecondTitleLeftResult = etSecondTitleLeftResult;
    this.ivFirstTitleClose = ivFirstTitleClose;
    this.llCenter = llCenter;
    this.llExtraSelector = llExtraSelector;
    this.llKeyboardTitle = llKeyboardTitle;
    this.mKeyBoardRootView = mKeyBoardRootView;
    this.tvExtraSelectorTitle = tvExtraSelectorTitle;
    this.tvExtraSelectorValue = tvExtraSelectorValue;
    this.tvFirstTitleName = tvFirstTitleName;
    this.tvSecondTitleLeftTop = tvSecondTitleLeftTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardDiscountDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardDiscountDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the call returns the inflated root; a true attachToParent then
    // needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.layout_keyboard_discount_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing ID throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardDiscountDialogNewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error path can name the view that was missing.
    int id;
    // Any null lookup breaks out of this block to the throw below; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.btn_delete;
      // findChildViewById searches only descendants of rootView and returns null when no
      // descendant has the ID; the result is cast to RelativeLayout on assignment.
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.but0;
      Button but0 = ViewBindings.findChildViewById(rootView, id);
      if (but0 == null) {
        break missingId;
      }

      id = R.id.but1;
      Button but1 = ViewBindings.findChildViewById(rootView, id);
      if (but1 == null) {
        break missingId;
      }

      id = R.id.but2;
      Button but2 = ViewBindings.findChildViewById(rootView, id);
      if (but2 == null) {
        break missingId;
      }

      id = R.id.but3;
      Button but3 = ViewBindings.findChildViewById(rootView, id);
      if (but3 == null) {
        break missingId;
      }

      id = R.id.but4;
      Button but4 = ViewBindings.findChildViewById(rootView, id);
      if (but4 == null) {
        break missingId;
      }

      id = R.id.but5;
      Button but5 = ViewBindings.findChildViewById(rootView, id);
      if (but5 == null) {
        break missingId;
      }

      id = R.id.but6;
      Button but6 = ViewBindings.findChildViewById(rootView, id);
      if (but6 == null) {
        break missingId;
      }

      id = R.id.but7;
      Button but7 = ViewBindings.findChildViewById(rootView, id);
      if (but7 == null) {
        break missingId;
      }

      id = R.id.but8;
      Button but8 = ViewBindings.findChildViewById(rootView, id);
      if (but8 == null) {
        break missingId;
      }

      id = R.id.but9;
      Button but9 = ViewBindings.findChildViewById(rootView, id);
      if (but9 == null) {
        break missingId;
      }

      id = R.id.butPoint;
      Button butPoint = ViewBindings.findChildViewById(rootView, id);
      if (butPoint == null) {
        break missingId;
      }

      id = R.id.et_second_title_left_result;
      EditText etSecondTitleLeftResult = ViewBindings.findChildViewById(rootView, id);
      if (etSecondTitleLeftResult == null) {
        break missingId;
      }

      id = R.id.iv_first_title_close;
      ImageView ivFirstTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstTitleClose == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_extra_selector;
      LinearLayout llExtraSelector = ViewBindings.findChildViewById(rootView, id);
      if (llExtraSelector == null) {
        break missingId;
      }

      id = R.id.ll_keyboard_title;
      RelativeLayout llKeyboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboardTitle == null) {
        break missingId;
      }

      // Taken directly because findChildViewById never matches the root itself; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mKeyBoardRootView = (LinearLayout) rootView;

      id = R.id.tv_extra_selector_title;
      TextView tvExtraSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraSelectorTitle == null) {
        break missingId;
      }

      id = R.id.tv_extra_selector_value;
      TextView tvExtraSelectorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraSelectorValue == null) {
        break missingId;
      }

      id = R.id.tv_first_title_name;
      TextView tvFirstTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitleName == null) {
        break missingId;
      }

      id = R.id.tv_second_title_left_top;
      TextView tvSecondTitleLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitleLeftTop == null) {
        break missingId;
      }

      return new LayoutKeyboardDiscountDialogNewBinding((LinearLayout) rootView, btnDelete, btnOk,
          but0, but1, but2, but3, but4, but5, but6, but7, but8, but9, butPoint,
          etSecondTitleLeftResult, ivFirstTitleClose, llCenter, llExtraSelector, llKeyboardTitle,
          mKeyBoardRootView, tvExtraSelectorTitle, tvExtraSelectorValue, tvFirstTitleName,
          tvSecondTitleLeftTop);
    }
    // For example, if butPoint is absent, id holds R.id.butPoint at the break, and getResourceName
    // yields a name ending in id/butPoint for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, since the lookups stop at the first
    // miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
