/*
 * Wraps the stock-check dialog layout and exposes its nine child views as public final fields.
 * Each inflate overload inflates without attaching, attaches the root itself if asked, then
 * delegates to bind. bind looks up every child by id in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The constructor
 * is private, so bind is the only way to get an instance, and a returned binding never holds a
 * null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Binds dialog_stock_check_product, the count entry of one product in a stock check: the
 * product's name, code and stock, the counted and the added quantity, and the two buttons.
 */
public final class DialogStockCheckProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addCountTv and stockCountTv are EditText while the other fields ending in Tv are TextView, so
   * only these two take typed input.
   */
  @NonNull
  public final EditText addCountTv;

  @NonNull
  public final TextView addTitleTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView productCodeTv;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView productNameTv;

  /**
   * Held as a plain RelativeLayout; the binding exposes none of its children, so callers act on
   * the container as a whole.
   */
  @NonNull
  public final RelativeLayout rlOriginStock;

  @NonNull
  public final EditText stockCountTv;

  /**
   * Takes views that bind has already checked for null, and stores them unchanged.
   */
  private DialogStockCheckProductBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addCountTv, @NonNull TextView addTitleTv, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull TextView productCodeTv,
      @NonNull TextView productCountTv, @NonNull TextView productNameTv,
      @NonNull RelativeLayout rlOriginStock, @NonNull EditText stockCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addTitleTv = addTitleTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.productCodeTv = productCodeTv;
    this.productCountTv = productCountTv;
    this.productNameTv = productNameTv;
    this.rlOriginStock = rlOriginStock;
    this.stockCountTv = stockCountTv;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockCheckProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockCheckProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it
    // attaching, so attaching happens at most once, in the branch below.
    View root = inflater.inflate(R.layout.dialog_stock_check_product, parent, false);
    // A null parent with attachToParent true fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockCheckProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view breaks out with id naming it, for the message below.
    missingId: {
      // The id is set before each lookup, so after a break it still holds the failing view's id.
      // For example, a layout without cancelBtn passes the first two checks and fails on the
      // third.
      id = R.id.addCountTv;
      EditText addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addTitleTv;
      TextView addTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addTitleTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.productCodeTv;
      TextView productCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (productCodeTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.rlOriginStock;
      RelativeLayout rlOriginStock = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginStock == null) {
        break missingId;
      }

      id = R.id.stockCountTv;
      EditText stockCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCountTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogStockCheckProductBinding((LinearLayout) rootView, addCountTv, addTitleTv,
          cancelBtn, confirmBtn, productCodeTv, productCountTv, productNameTv, rlOriginStock,
          stockCountTv);
    }
    // Converts the numeric id into its full resource name, so the message shows a readable view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
