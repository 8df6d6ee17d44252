/*
 * Binds the refund dialog layout, whose root is a LinearLayout, to nineteen typed child views.
 * These include text inputs, check boxes, a radio group with its buttons, two list views, a
 * spinner, a scroll view and a FlexboxLayout. Either inflate overload builds the tree and passes
 * its root to bind, which resolves the nineteen IDs one by one and constructs the instance only
 * when all of them resolve. A missing ID aborts with a NullPointerException, so any instance that
 * exists has every field non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * A view binding for the layout file {@code dialog_refund_layout.xml}.
 */
public final class DialogRefundLayoutBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; getRoot returns it, and bind obtains it by casting the
   * view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final CheckBox backStockCb;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final EditText otherEt;

  @NonNull
  public final ListView payTypeListView;

  @NonNull
  public final CheckBox printBackRb;

  /**
   * Its type comes from the flexbox library rather than the Android framework, yet bind looks it
   * up like any other child view.
   */
  @NonNull
  public final FlexboxLayout printLayout;

  @NonNull
  public final CheckBox printTicketCb;

  @NonNull
  public final ListView productListView;

  @NonNull
  public final RadioButton refundAllRb;

  @NonNull
  public final EditText refundAmtEt;

  @NonNull
  public final TextView refundAmtTv;

  @NonNull
  public final RadioButton refundCustomRb;

  @NonNull
  public final TextView refundTitleTv;

  @NonNull
  public final RadioGroup refundTypeRg;

  @NonNull
  public final Spinner remarkSp;

  @NonNull
  public final Button submitBtn;

  /**
   * Parameters follow field order, and bind passes them in that same order. Several share a type:
   * three TextViews, three CheckBoxes, and two each of ListView, RadioButton and EditText.
   * Swapping two arguments of the same type would still compile but bind the wrong views.
   */
  private DialogRefundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull TextView amtTv, @NonNull CheckBox backStockCb,
      @NonNull ImageView cancelBtn, @NonNull ScrollView contentSv, @NonNull EditText otherEt,
      @NonNull ListView payTypeListView, @NonNull CheckBox printBackRb,
      @NonNull FlexboxLayout printLayout, @NonNull CheckBox printTicketCb,
      @NonNull ListView productListView, @NonNull RadioButton refundAllRb,
      @NonNull EditText refundAmtEt, @NonNull TextView refundAmtTv,
      @NonNull RadioButton refundCustomRb, @NonNull TextView refundTitleTv,
      @NonNull RadioGroup refundTypeRg, @NonNull Spinner remarkSp, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.amtTv = amtTv;
    this.backStockCb = backStockCb;
    this.cancelBtn = cancelBtn;
    this.contentSv = contentSv;
    this.otherEt = otherEt;
    this.payTypeListView = payTypeListView;
    this.printBackRb = printBackRb;
    this.printLayout = printLayout;
    this.printTicketCb = printTicketCb;
    this.productListView = productListView;
    this.refundAllRb = refundAllRb;
    this.refundAmtEt = refundAmtEt;
    this.refundAmtTv = refundAmtTv;
    this.refundCustomRb = refundCustomRb;
    this.refundTitleTv = refundTitleTv;
    this.refundTypeRg = refundTypeRg;
    this.remarkSp = remarkSp;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate for callers that place the root themselves; no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams apply to the root, while false keeps the return value
    // the layout root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_refund_layout, parent, false);
    // An attachToParent of true requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order; if both amtLayout and submitBtn are missing, only amtLayout is
      // reported because the first failure leaves the block.
      id = R.id.amtLayout;
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.backStockCb;
      CheckBox backStockCb = ViewBindings.findChildViewById(rootView, id);
      if (backStockCb == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentSv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.otherEt;
      EditText otherEt = ViewBindings.findChildViewById(rootView, id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.payTypeListView;
      ListView payTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeListView == null) {
        break missingId;
      }

      id = R.id.printBackRb;
      CheckBox printBackRb = ViewBindings.findChildViewById(rootView, id);
      if (printBackRb == null) {
        break missingId;
      }

      id = R.id.printLayout;
      FlexboxLayout printLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.printTicketCb;
      CheckBox printTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (printTicketCb == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.refundAllRb;
      RadioButton refundAllRb = ViewBindings.findChildViewById(rootView, id);
      if (refundAllRb == null) {
        break missingId;
      }

      id = R.id.refundAmtEt;
      EditText refundAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (refundAmtEt == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.refundCustomRb;
      RadioButton refundCustomRb = ViewBindings.findChildViewById(rootView, id);
      if (refundCustomRb == null) {
        break missingId;
      }

      id = R.id.refundTitleTv;
      TextView refundTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTitleTv == null) {
        break missingId;
      }

      id = R.id.refundTypeRg;
      RadioGroup refundTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeRg == null) {
        break missingId;
      }

      id = R.id.remarkSp;
      Spinner remarkSp = ViewBindings.findChildViewById(rootView, id);
      if (remarkSp == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast requires rootView to be this
      // layout's LinearLayout root, else a ClassCastException is raised.
      return new DialogRefundLayoutBinding((LinearLayout) rootView, amtLayout, amtTv, backStockCb,
          cancelBtn, contentSv, otherEt, payTypeListView, printBackRb, printLayout, printTicketCb,
          productListView, refundAllRb, refundAmtEt, refundAmtTv, refundCustomRb, refundTitleTv,
          refundTypeRg, remarkSp, submitBtn);
    }
    // Resolves the failing ID to its resource name, for example package:id/remarkSp when only the
    // spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails at this point, so no partially filled instance is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
