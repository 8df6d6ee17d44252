/*
 * Holds typed references to the eight named child views of the item_ai_get_dish layout, whose root
 * is a RelativeLayout. The inflate overloads create the layout and pass its root to bind. bind
 * looks up each child ID in turn, stops at the first one not found and throws. Otherwise it builds
 * the binding through the private constructor, so every public field is non-null once an instance
 * exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class ItemAiGetDishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkCb;

  @NonNull
  public final SelectImageView deleteIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final EditText memberPriceEt;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final EditText productNameEt;

  @NonNull
  public final LinearLayout topLy;

  @NonNull
  public final TextView unitEt;

  /**
   * Only bind calls this, after every view has been checked for null.
   */
  private ItemAiGetDishBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkCb,
      @NonNull SelectImageView deleteIv, @NonNull TextView hintTv,
      @NonNull EditText memberPriceEt, @NonNull EditText priceEt, @NonNull EditText productNameEt,
      @NonNull LinearLayout topLy, @NonNull TextView unitEt) {
    this.rootView = rootView;
    this.checkCb = checkCb;
    this.deleteIv = deleteIv;
    this.hintTv = hintTv;
    this.memberPriceEt = memberPriceEt;
    this.priceEt = priceEt;
    this.productNameEt = productNameEt;
    this.topLy = topLy;
    this.unitEt = unitEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGetDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ItemAiGetDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while parent, if present, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_ai_get_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout and NullPointerException if any
   * of the eight IDs is absent below it.
   */
  @NonNull
  public static ItemAiGetDishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets each failed lookup jump past the constructor call to the error path, with id
    // left holding the ID that failed; for example, if the first four views are found but priceEt
    // is not, id is R.id.priceEt.
    missingId: {
      id = R.id.checkCb;
      CheckBox checkCb = ViewBindings.findChildViewById(rootView, id);
      if (checkCb == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      SelectImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.memberPriceEt;
      EditText memberPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceEt == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.productNameEt;
      EditText productNameEt = ViewBindings.findChildViewById(rootView, id);
      if (productNameEt == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      id = R.id.unitEt;
      TextView unitEt = ViewBindings.findChildViewById(rootView, id);
      if (unitEt == null) {
        break missingId;
      }

      return new ItemAiGetDishBinding((RelativeLayout) rootView, checkCb, deleteIv, hintTv,
          memberPriceEt, priceEt, productNameEt, topLy, unitEt);
    }
    // Names the failing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
