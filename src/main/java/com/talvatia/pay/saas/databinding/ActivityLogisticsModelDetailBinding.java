/*
 * Connects the activity_logistics_model_detail layout to typed final fields, so callers reach its
 * views without their own id lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up all twenty-four required children by id in a fixed order and builds
 * the instance only when every one is found; otherwise it throws, naming the first absent id. The
 * private constructor sets every reference once, and getRoot returns the root. An instance does
 * not follow later changes to the layout, so a view removed afterwards is still referenced.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.UploadPicView;

public final class ActivityLogisticsModelDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnRl;

  @NonNull
  public final EditItemView countEI;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final EditItemView orderAdrrEI;

  @NonNull
  public final EditItemView orderPhoneEI;

  @NonNull
  public final LinearLayout paidPicLl;

  @NonNull
  public final Button partInStockBtn;

  @NonNull
  public final UploadPicView picFivePv;

  @NonNull
  public final UploadPicView picFourPv;

  @NonNull
  public final UploadPicView picOnePv;

  @NonNull
  public final UploadPicView picThreePv;

  @NonNull
  public final UploadPicView picTwoPv;

  @NonNull
  public final EditItemView prePayEI;

  @NonNull
  public final EditItemView priceEI;

  @NonNull
  public final Button printeBtn;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final EditItemView remarkEI;

  @NonNull
  public final EditItemView shopBusEI;

  @NonNull
  public final EditItemView shopNameEI;

  @NonNull
  public final EditItemView stockOrderNoEI;

  @NonNull
  public final EditItemView stockOrderStatusEI;

  @NonNull
  public final Button submitOrCancelBtn;

  @NonNull
  public final EditItemView timeEI;

  @NonNull
  public final LinearLayout topLy;

  /**
   * Private, so instances come only from bind. The arguments are positional, and many share a
   * type: eleven EditItemView, five UploadPicView, four Button and three LinearLayout. Swapping
   * two of them here or in the call in bind would still compile but would wire fields to the wrong
   * views.
   */
  private ActivityLogisticsModelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnRl, @NonNull EditItemView countEI, @NonNull RecyclerView goodsRv,
      @NonNull EditItemView orderAdrrEI, @NonNull EditItemView orderPhoneEI,
      @NonNull LinearLayout paidPicLl, @NonNull Button partInStockBtn,
      @NonNull UploadPicView picFivePv, @NonNull UploadPicView picFourPv,
      @NonNull UploadPicView picOnePv, @NonNull UploadPicView picThreePv,
      @NonNull UploadPicView picTwoPv, @NonNull EditItemView prePayEI,
      @NonNull EditItemView priceEI, @NonNull Button printeBtn, @NonNull Button rejectBtn,
      @NonNull EditItemView remarkEI, @NonNull EditItemView shopBusEI,
      @NonNull EditItemView shopNameEI, @NonNull EditItemView stockOrderNoEI,
      @NonNull EditItemView stockOrderStatusEI, @NonNull Button submitOrCancelBtn,
      @NonNull EditItemView timeEI, @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.btnRl = btnRl;
    this.countEI = countEI;
    this.goodsRv = goodsRv;
    this.orderAdrrEI = orderAdrrEI;
    this.orderPhoneEI = orderPhoneEI;
    this.paidPicLl = paidPicLl;
    this.partInStockBtn = partInStockBtn;
    this.picFivePv = picFivePv;
    this.picFourPv = picFourPv;
    this.picOnePv = picOnePv;
    this.picThreePv = picThreePv;
    this.picTwoPv = picTwoPv;
    this.prePayEI = prePayEI;
    this.priceEI = priceEI;
    this.printeBtn = printeBtn;
    this.rejectBtn = rejectBtn;
    this.remarkEI = remarkEI;
    this.shopBusEI = shopBusEI;
    this.shopNameEI = shopNameEI;
    this.stockOrderNoEI = stockOrderNoEI;
    this.stockOrderStatusEI = stockOrderStatusEI;
    this.submitOrCancelBtn = submitOrCancelBtn;
    this.timeEI = timeEI;
    this.topLy = topLy;
  }

  /**
   * Returns the same view bind received, as the RelativeLayout that bind's cast produced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The inflated root therefore gets no
   * layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityLogisticsModelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsModelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, so bind always receives that root. A non-null parent still supplies layout params
    // for it.
    View root = inflater.inflate(R.layout.activity_logistics_model_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children one at a time. Each step stores the id before its lookup, so
   * after a break the id names exactly the view that came back null. Views after it are never
   * looked up, and only one missing id is reported even when several are absent.
   */
  @NonNull
  public static ActivityLogisticsModelDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block's last statement returns, so the code after the block runs only after a break.
    missingId: {
      id = R.id.btnRl;
      // findChildViewById returns null when no view with this id lies under rootView. Its generic
      // result is cast to the declared type, so a view of another class under this id fails here
      // with a ClassCastException rather than breaking.
      LinearLayout btnRl = ViewBindings.findChildViewById(rootView, id);
      if (btnRl == null) {
        break missingId;
      }

      // Example: if btnRl is found but countEI is not, id still holds R.id.countEI when the break
      // runs, and the exception message ends in id/countEI.
      id = R.id.countEI;
      EditItemView countEI = ViewBindings.findChildViewById(rootView, id);
      if (countEI == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.orderAdrrEI;
      EditItemView orderAdrrEI = ViewBindings.findChildViewById(rootView, id);
      if (orderAdrrEI == null) {
        break missingId;
      }

      id = R.id.orderPhoneEI;
      EditItemView orderPhoneEI = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneEI == null) {
        break missingId;
      }

      id = R.id.paidPicLl;
      LinearLayout paidPicLl = ViewBindings.findChildViewById(rootView, id);
      if (paidPicLl == null) {
        break missingId;
      }

      id = R.id.partInStockBtn;
      Button partInStockBtn = ViewBindings.findChildViewById(rootView, id);
      if (partInStockBtn == null) {
        break missingId;
      }

      id = R.id.picFivePv;
      UploadPicView picFivePv = ViewBindings.findChildViewById(rootView, id);
      if (picFivePv == null) {
        break missingId;
      }

      id = R.id.picFourPv;
      UploadPicView picFourPv = ViewBindings.findChildViewById(rootView, id);
      if (picFourPv == null) {
        break missingId;
      }

      id = R.id.picOnePv;
      UploadPicView picOnePv = ViewBindings.findChildViewById(rootView, id);
      if (picOnePv == null) {
        break missingId;
      }

      id = R.id.picThreePv;
      UploadPicView picThreePv = ViewBindings.findChildViewById(rootView, id);
      if (picThreePv == null) {
        break missingId;
      }

      id = R.id.picTwoPv;
      UploadPicView picTwoPv = ViewBindings.findChildViewById(rootView, id);
      if (picTwoPv == null) {
        break missingId;
      }

      id = R.id.prePayEI;
      EditItemView prePayEI = ViewBindings.findChildViewById(rootView, id);
      if (prePayEI == null) {
        break missingId;
      }

      id = R.id.priceEI;
      EditItemView priceEI = ViewBindings.findChildViewById(rootView, id);
      if (priceEI == null) {
        break missingId;
      }

      id = R.id.printeBtn;
      Button printeBtn = ViewBindings.findChildViewById(rootView, id);
      if (printeBtn == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      Button rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.remarkEI;
      EditItemView remarkEI = ViewBindings.findChildViewById(rootView, id);
      if (remarkEI == null) {
        break missingId;
      }

      id = R.id.shopBusEI;
      EditItemView shopBusEI = ViewBindings.findChildViewById(rootView, id);
      if (shopBusEI == null) {
        break missingId;
      }

      id = R.id.shopNameEI;
      EditItemView shopNameEI = ViewBindings.findChildViewById(rootView, id);
      if (shopNameEI == null) {
        break missingId;
      }

      id = R.id.stockOrderNoEI;
      EditItemView stockOrderNoEI = ViewBindings.findChildViewById(rootView, id);
      if (stockOrderNoEI == null) {
        break missingId;
      }

      id = R.id.stockOrderStatusEI;
      EditItemView stockOrderStatusEI = ViewBindings.findChildViewById(rootView, id);
      if (stockOrderStatusEI == null) {
        break missingId;
      }

      id = R.id.submitOrCancelBtn;
      Button submitOrCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitOrCancelBtn == null) {
        break missingId;
      }

      id = R.id.timeEI;
      EditItemView timeEI = ViewBindings.findChildViewById(rootView, id);
      if (timeEI == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded, so every field passed here is
      // non-null, as the annotations declare.
      return new ActivityLogisticsModelDetailBinding((RelativeLayout) rootView, btnRl, countEI,
          goodsRv, orderAdrrEI, orderPhoneEI, paidPicLl, partInStockBtn, picFivePv, picFourPv,
          picOnePv, picThreePv, picTwoPv, prePayEI, priceEI, printeBtn, rejectBtn, remarkEI,
          shopBusEI, shopNameEI, stockOrderNoEI, stockOrderStatusEI, submitOrCancelBtn, timeEI,
          topLy);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
