/*
 * Holds typed references to the views of the keyboard discount dialog layout, so callers reach
 * each widget through a field instead of repeated lookups. An instance comes either from inflate,
 * which builds the view tree from layout_keyboard_discount_dialog and passes its root to bind, or
 * from bind directly when the tree already exists. bind resolves every required child by ID in a
 * fixed order, and either hands them all to the private constructor or throws when one is absent.
 * Every public field is therefore non-null once an instance exists. The root must be a
 * LinearLayout, which getRoot returns.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.dialog.R;

public final class LayoutKeyboardDiscountDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in
   * mKeyBoardRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEqual;

  @NonNull
  public final Button btnHalfHundred;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnOneHundred;

  @NonNull
  public final EditText etSecondTitleLeftResult;

  @NonNull
  public final EditText etSecondTitleRithtBottomInPrice;

  @NonNull
  public final GridView gvKeyboard;

  @NonNull
  public final ImageView ivFirstTitleClose;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llKeyboardTitle;

  @NonNull
  public final LinearLayout llMoneyBigger;

  /**
   * Typed RelativeLayout despite the ll prefix, so any cast or layout-param code for this view
   * must use RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llSecondTitleRightInPrice;

  @NonNull
  public final LinearLayout llThirdTitleTags;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout mKeyBoardRootView;

  @NonNull
  public final RelativeLayout thirdTitleRightCountLl;

  @NonNull
  public final TextView thirdTitleRightCountTv;

  @NonNull
  public final TextView tvFirstTitleName;

  @NonNull
  public final TextView tvFirstTitleOldStock;

  @NonNull
  public final TextView tvFirstTitleOldStockNum;

  @NonNull
  public final TextView tvSecondTitleLeftTop;

  @NonNull
  public final TextView tvSecondTitleRithtTopInPrice;

  @NonNull
  public final TextView tvThirdTitleTagsLeft;

  @NonNull
  public final TextView tvThirdTitleTagsRightLabels;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * ever null; the constructor just stores them.
   */
  private LayoutKeyboardDiscountDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnDelete, @NonNull Button btnEqual, @NonNull Button btnHalfHundred,
      @NonNull Button btnMinus, @NonNull Button btnOk, @NonNull Button btnOneHundred,
      @NonNull EditText etSecondTitleLeftResult, @NonNull EditText etSecondTitleRithtBottomInPrice,
      @NonNull GridView gvKeyboard, @NonNull ImageView ivFirstTitleClose,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llKeyboardTitle,
      @NonNull LinearLayout llMoneyBigger, @NonNull RelativeLayout llSecondTitleRightInPrice,
      @NonNull LinearLayout llThirdTitleTags, @NonNull LinearLayout mKeyBoardRootView,
      @NonNull RelativeLayout thirdTitleRightCountLl, @NonNull TextView thirdTitleRightCountTv,
      @NonNull TextView tvFirstTitleName, @NonNull TextView tvFirstTitleOldStock,
      @NonNull TextView tvFirstTitleOldStockNum, @NonNull TextView tvSecondTitleLeftTop,
      @NonNull TextView tvSecondTitleRithtTopInPrice, @NonNull TextView tvThirdTitleTagsLeft,
      @NonNull TextView tvThirdTitleTagsRightLabels) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.btnEqual = btnEqual;
    this.btnHalfHundred = btnHalfHundred;
    this.btnMinus = btnMinus;
    this.btnOk = btnOk;
    this.btnOneHundred = btnOneHundred;
    this.etSecondTitleLeftResult = etSecondTitleLeftResult;
    this.etSecondTitleRithtBottomInPrice = etSecondTitleRithtBottomInPrice;
    this.gvKeyboard = gvKeyboard;
    this.ivFirstTitleClose = ivFirstTitleClose;
    this.llCenter = llCenter;
    this.llKeyboardTitle = llKeyboardTitle;
    this.llMoneyBigger = llMoneyBigger;
    this.llSecondTitleRightInPrice = llSecondTitleRightInPrice;
    this.llThirdTitleTags = llThirdTitleTags;
    this.mKeyBoardRootView = mKeyBoardRootView;
    this.thirdTitleRightCountLl = thirdTitleRightCountLl;
    this.thirdTitleRightCountTv = thirdTitleRightCountTv;
    this.tvFirstTitleName = tvFirstTitleName;
    this.tvFirstTitleOldStock = tvFirstTitleOldStock;
    this.tvFirstTitleOldStockNum = tvFirstTitleOldStockNum;
    this.tvSecondTitleLeftTop = tvSecondTitleLeftTop;
    this.tvSecondTitleRithtTopInPrice = tvSecondTitleRithtTopInPrice;
    this.tvThirdTitleTagsLeft = tvThirdTitleTagsLeft;
    this.tvThirdTitleTagsRightLabels = tvThirdTitleTagsRightLabels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and is attached nowhere.
   */
  @NonNull
  public static LayoutKeyboardDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * inflated root.
   */
  @NonNull
  public static LayoutKeyboardDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, even when attaching, still lets parent supply layout params but
    // keeps the return value as the inflated root; passing true would make LayoutInflater return
    // parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.layout_keyboard_discount_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is added, so if a required ID is missing the exception is thrown
    // while the root already sits in parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout; otherwise the cast below throws
   * ClassCastException even if every child is found.
   */
  @NonNull
  public static LayoutKeyboardDiscountDialogBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, and only a complete
    // set of views reaches the return inside.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when none carries the ID.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_equal;
      Button btnEqual = ViewBindings.findChildViewById(rootView, id);
      if (btnEqual == null) {
        break missingId;
      }

      id = R.id.btn_half_hundred;
      Button btnHalfHundred = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfHundred == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_one_hundred;
      Button btnOneHundred = ViewBindings.findChildViewById(rootView, id);
      if (btnOneHundred == null) {
        break missingId;
      }

      id = R.id.et_second_title_left_result;
      EditText etSecondTitleLeftResult = ViewBindings.findChildViewById(rootView, id);
      if (etSecondTitleLeftResult == null) {
        break missingId;
      }

      id = R.id.et_second_title_ritht_bottom_in_price;
      EditText etSecondTitleRithtBottomInPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSecondTitleRithtBottomInPrice == null) {
        break missingId;
      }

      id = R.id.gv_keyboard;
      GridView gvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (gvKeyboard == null) {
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

      id = R.id.ll_keyboard_title;
      LinearLayout llKeyboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboardTitle == null) {
        break missingId;
      }

      id = R.id.ll_money_bigger;
      LinearLayout llMoneyBigger = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyBigger == null) {
        break missingId;
      }

      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this ID throws ClassCastException here rather than returning null.
      id = R.id.ll_second_title_right_in_price;
      RelativeLayout llSecondTitleRightInPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSecondTitleRightInPrice == null) {
        break missingId;
      }

      id = R.id.ll_third_title_tags;
      LinearLayout llThirdTitleTags = ViewBindings.findChildViewById(rootView, id);
      if (llThirdTitleTags == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById does not match the root view itself.
      LinearLayout mKeyBoardRootView = (LinearLayout) rootView;

      id = R.id.thirdTitleRightCountLl;
      RelativeLayout thirdTitleRightCountLl = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleRightCountLl == null) {
        break missingId;
      }

      id = R.id.thirdTitleRightCountTv;
      TextView thirdTitleRightCountTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleRightCountTv == null) {
        break missingId;
      }

      id = R.id.tv_first_title_name;
      TextView tvFirstTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitleName == null) {
        break missingId;
      }

      id = R.id.tv_first_title_old_stock;
      TextView tvFirstTitleOldStock = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitleOldStock == null) {
        break missingId;
      }

      id = R.id.tv_first_title_old_stock_num;
      TextView tvFirstTitleOldStockNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitleOldStockNum == null) {
        break missingId;
      }

      id = R.id.tv_second_title_left_top;
      TextView tvSecondTitleLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitleLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_second_title_ritht_top_in_price;
      TextView tvSecondTitleRithtTopInPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitleRithtTopInPrice == null) {
        break missingId;
      }

      id = R.id.tv_third_title_tags_left;
      TextView tvThirdTitleTagsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitleTagsLeft == null) {
        break missingId;
      }

      id = R.id.tv_third_title_tags_right_labels;
      TextView tvThirdTitleTagsRightLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitleTagsRightLabels == null) {
        break missingId;
      }

      // The same root reference is passed twice, as rootView and as mKeyBoardRootView.
      return new LayoutKeyboardDiscountDialogBinding((LinearLayout) rootView, btnAdd, btnDelete,
          btnEqual, btnHalfHundred, btnMinus, btnOk, btnOneHundred, etSecondTitleLeftResult,
          etSecondTitleRithtBottomInPrice, gvKeyboard, ivFirstTitleClose, llCenter, llKeyboardTitle,
          llMoneyBigger, llSecondTitleRightInPrice, llThirdTitleTags, mKeyBoardRootView,
          thirdTitleRightCountLl, thirdTitleRightCountTv, tvFirstTitleName, tvFirstTitleOldStock,
          tvFirstTitleOldStockNum, tvSecondTitleLeftTop, tvSecondTitleRithtTopInPrice,
          tvThirdTitleTagsLeft, tvThirdTitleTagsRightLabels);
    }
    // getResourceName turns the numeric ID into its full name of the form package:type/entry; for
    // example, if btn_ok is absent, the lookups for btn_add through btn_minus succeed, id holds
    // R.id.btn_ok at the break, and the message ends in id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so only one missing ID is reported even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
