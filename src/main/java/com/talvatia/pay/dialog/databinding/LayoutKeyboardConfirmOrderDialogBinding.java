/*
 * Binds layout_keyboard_confirm_order_dialog, a tree rooted in a RelativeLayout, and exposes
 * twenty-one public fields. Four are Buttons, two EditTexts, one a GridView, one an ImageView,
 * five LinearLayouts and seven TextViews, plus mKeyBoardRootView, which is the root itself. bind
 * resolves the twenty other views by id in a fixed order, takes mKeyBoardRootView straight from
 * rootView, and passes everything to the private constructor. Either every field is set or no
 * instance is created and bind throws. Both inflate overloads end in bind, so the same checks
 * apply whether the tree is inflated here or handed in.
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

public final class LayoutKeyboardConfirmOrderDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot and holding the same object as mKeyBoardRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnHalfHundred;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnOneHundred;

  @NonNull
  public final EditText etSecondTitleLeftResult;

  @NonNull
  public final EditText etSecondTitleRithtBottomInPrice;

  /**
   * A GridView shows only what an adapter supplies; nothing here sets one, so the grid's content
   * depends entirely on the caller.
   */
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

  @NonNull
  public final LinearLayout llSecondTitleRightInPrice;

  @NonNull
  public final LinearLayout llThirdTitleTags;

  /**
   * Refers to the same RelativeLayout object as rootView and getRoot(), so changes made through
   * either handle affect one view.
   */
  @NonNull
  public final RelativeLayout mKeyBoardRootView;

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
   * Each argument is stored unchanged. Several parameters share a type, for example four Buttons
   * and five LinearLayouts, so the argument order in the single call in bind must match this list.
   * A swap would still compile but would wire the wrong view to a field.
   */
  private LayoutKeyboardConfirmOrderDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnHalfHundred, @NonNull Button btnOk,
      @NonNull Button btnOneHundred, @NonNull EditText etSecondTitleLeftResult,
      @NonNull EditText etSecondTitleRithtBottomInPrice, @NonNull GridView gvKeyboard,
      @NonNull ImageView ivFirstTitleClose, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llKeyboardTitle, @NonNull LinearLayout llMoneyBigger,
      @NonNull LinearLayout llSecondTitleRightInPrice, @NonNull LinearLayout llThirdTitleTags,
      @NonNull RelativeLayout mKeyBoardRootView, @NonNull TextView tvFirstTitleName,
      @NonNull TextView tvFirstTitleOldStock, @NonNull TextView tvFirstTitleOldStockNum,
      @NonNull TextView tvSecondTitleLeftTop, @NonNull TextView tvSecondTitleRithtTopInPrice,
      @NonNull TextView tvThirdTitleTagsLeft, @NonNull TextView tvThirdTitleTagsRightLabels) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnHalfHundred = btnHalfHundred;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardConfirmOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardConfirmOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attaching is done below and only on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_keyboard_confirm_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardConfirmOrderDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Twenty lookups run in declaration order, from btn_delete through
    // tv_third_title_tags_right_labels, and the first null ends the block. For example, if btn_ok
    // is absent, btnOneHundred and all later views are never searched, and the exception names
    // btn_ok. If rootView is not a ViewGroup, findChildViewById returns null for btn_delete and
    // that id is reported.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_half_hundred;
      Button btnHalfHundred = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfHundred == null) {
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

      id = R.id.ll_second_title_right_in_price;
      LinearLayout llSecondTitleRightInPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSecondTitleRightInPrice == null) {
        break missingId;
      }

      id = R.id.ll_third_title_tags;
      LinearLayout llThirdTitleTags = ViewBindings.findChildViewById(rootView, id);
      if (llThirdTitleTags == null) {
        break missingId;
      }

      // Taken from rootView itself rather than searched for, because findChildViewById looks only
      // below rootView and never returns rootView. No null check is needed since rootView is
      // non-null. This cast throws ClassCastException if the root is not a RelativeLayout, before
      // the seven TextView lookups that follow.
      RelativeLayout mKeyBoardRootView = (RelativeLayout) rootView;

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

      // rootView reaches the constructor twice, once as the private root and once as
      // mKeyBoardRootView, so both fields end up holding one object.
      return new LayoutKeyboardConfirmOrderDialogBinding((RelativeLayout) rootView, btnDelete,
          btnHalfHundred, btnOk, btnOneHundred, etSecondTitleLeftResult,
          etSecondTitleRithtBottomInPrice, gvKeyboard, ivFirstTitleClose, llCenter,
          llKeyboardTitle, llMoneyBigger, llSecondTitleRightInPrice, llThirdTitleTags,
          mKeyBoardRootView, tvFirstTitleName, tvFirstTitleOldStock, tvFirstTitleOldStockNum,
          tvSecondTitleLeftTop, tvSecondTitleRithtTopInPrice, tvThirdTitleTagsLeft,
          tvThirdTitleTagsRightLabels);
    }
    // getResourceName turns the id left by the failing lookup into its full resource name, so the
    // message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
