/*
 * Gives typed access to the twenty-five required views of the layout_edit_product_xcx_channel
 * layout, whose root is a LinearLayout. Callers either inflate the layout resource through this
 * class or hand an already inflated root to bind, and both routes end in bind. bind finds each
 * child by id in alphabetical order of id name and fails on the first one absent. The holder only
 * stores references: the private constructor copies each argument into a final field, and nothing
 * is reassigned afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.UploadPicView;

public final class LayoutEditProductXcxChannelBinding implements ViewBinding {
  /**
   * Root view, typed as LinearLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyEditText rather than EditText, so the view under boxPriceET must be that class
   * or a subclass of it for bind to succeed.
   */
  @NonNull
  public final MyEditText boxPriceET;

  @NonNull
  public final LinearLayout boxPriceLl;

  @NonNull
  public final TextView boxPriceTitleTx;

  @NonNull
  public final RatingBar hotRb;

  @NonNull
  public final TextView hotTitleTv;

  @NonNull
  public final RatingBar pepperyRb;

  @NonNull
  public final TextView pepperyTitleTv;

  @NonNull
  public final TextView picCountTv;

  @NonNull
  public final TextView productListDescCountTv;

  @NonNull
  public final TextView productListDescDescTv;

  @NonNull
  public final EditText productListDescEt;

  @NonNull
  public final TextView produtcDescCountTv;

  @NonNull
  public final EditText produtcDescEt;

  @NonNull
  public final TextView produtcDescTv;

  @NonNull
  public final RelativeLayout smallAppSettingRl;

  @NonNull
  public final LinearLayout smallAppWmLl;

  @NonNull
  public final LinearLayout smallAppZqLl;

  @NonNull
  public final Switch supportSmallAppSw;

  @NonNull
  public final TextView titleInfoTv;

  @NonNull
  public final Switch xcWmSw;

  /**
   * Held as UploadPicView; as with boxPriceET, bind needs the view under this id to be of that
   * class or a subclass.
   */
  @NonNull
  public final UploadPicView xcxDescPicView;

  @NonNull
  public final LinearLayout xcxLl;

  @NonNull
  public final TextView xcxWmTv;

  @NonNull
  public final Switch xcxZqSw;

  @NonNull
  public final TextView ziquOrwaiDaiTv;

  /**
   * Parameters arrive in the order bind passes them. Many share the TextView, LinearLayout or
   * Switch type, so swapping two at either end would still compile and bind the wrong views.
   */
  private LayoutEditProductXcxChannelBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText boxPriceET, @NonNull LinearLayout boxPriceLl,
      @NonNull TextView boxPriceTitleTx, @NonNull RatingBar hotRb, @NonNull TextView hotTitleTv,
      @NonNull RatingBar pepperyRb, @NonNull TextView pepperyTitleTv, @NonNull TextView picCountTv,
      @NonNull TextView productListDescCountTv, @NonNull TextView productListDescDescTv,
      @NonNull EditText productListDescEt, @NonNull TextView produtcDescCountTv,
      @NonNull EditText produtcDescEt, @NonNull TextView produtcDescTv,
      @NonNull RelativeLayout smallAppSettingRl, @NonNull LinearLayout smallAppWmLl,
      @NonNull LinearLayout smallAppZqLl, @NonNull Switch supportSmallAppSw,
      @NonNull TextView titleInfoTv, @NonNull Switch xcWmSw,
      @NonNull UploadPicView xcxDescPicView, @NonNull LinearLayout xcxLl,
      @NonNull TextView xcxWmTv, @NonNull Switch xcxZqSw, @NonNull TextView ziquOrwaiDaiTv) {
    this.rootView = rootView;
    this.boxPriceET = boxPriceET;
    this.boxPriceLl = boxPriceLl;
    this.boxPriceTitleTx = boxPriceTitleTx;
    this.hotRb = hotRb;
    this.hotTitleTv = hotTitleTv;
    this.pepperyRb = pepperyRb;
    this.pepperyTitleTv = pepperyTitleTv;
    this.picCountTv = picCountTv;
    this.productListDescCountTv = productListDescCountTv;
    this.productListDescDescTv = productListDescDescTv;
    this.productListDescEt = productListDescEt;
    this.produtcDescCountTv = produtcDescCountTv;
    this.produtcDescEt = produtcDescEt;
    this.produtcDescTv = produtcDescTv;
    this.smallAppSettingRl = smallAppSettingRl;
    this.smallAppWmLl = smallAppWmLl;
    this.smallAppZqLl = smallAppZqLl;
    this.supportSmallAppSw = supportSmallAppSw;
    this.titleInfoTv = titleInfoTv;
    this.xcWmSw = xcWmSw;
    this.xcxDescPicView = xcxDescPicView;
    this.xcxLl = xcxLl;
    this.xcxWmTv = xcxWmTv;
    this.xcxZqSw = xcxZqSw;
    this.ziquOrwaiDaiTv = ziquOrwaiDaiTv;
  }

  /**
   * Returns the LinearLayout stored at construction, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form with no parent: the root is created without container layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static LayoutEditProductXcxChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent is used only to build the root's
   * layout params. When attachToParent is true the root is then added with addView, after which
   * bind maps the children.
   */
  @NonNull
  public static LayoutEditProductXcxChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit_product_xcx_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an existing tree whose root must be a LinearLayout; a root of another class ends in a
   * ClassCastException at the final cast, after all lookups have run.
   */
  @NonNull
  public static LayoutEditProductXcxChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step first records the id it is about to search for, so breaking out of the block
    // leaves id naming the missing view. With hotRb and xcxLl both absent, the search stops at
    // hotRb and the message names only that one.
    missingId: {
      id = R.id.boxPriceET;
      // findChildViewById hands back its result cast to the declared type of the local. A view of
      // another class under this id therefore fails here with a ClassCastException rather than
      // with the missing-id message.
      MyEditText boxPriceET = ViewBindings.findChildViewById(rootView, id);
      if (boxPriceET == null) {
        break missingId;
      }

      id = R.id.boxPriceLl;
      LinearLayout boxPriceLl = ViewBindings.findChildViewById(rootView, id);
      if (boxPriceLl == null) {
        break missingId;
      }

      id = R.id.boxPriceTitleTx;
      TextView boxPriceTitleTx = ViewBindings.findChildViewById(rootView, id);
      if (boxPriceTitleTx == null) {
        break missingId;
      }

      id = R.id.hotRb;
      RatingBar hotRb = ViewBindings.findChildViewById(rootView, id);
      if (hotRb == null) {
        break missingId;
      }

      id = R.id.hotTitleTv;
      TextView hotTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTitleTv == null) {
        break missingId;
      }

      id = R.id.pepperyRb;
      RatingBar pepperyRb = ViewBindings.findChildViewById(rootView, id);
      if (pepperyRb == null) {
        break missingId;
      }

      id = R.id.pepperyTitleTv;
      TextView pepperyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pepperyTitleTv == null) {
        break missingId;
      }

      id = R.id.picCountTv;
      TextView picCountTv = ViewBindings.findChildViewById(rootView, id);
      if (picCountTv == null) {
        break missingId;
      }

      id = R.id.productListDescCountTv;
      TextView productListDescCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productListDescCountTv == null) {
        break missingId;
      }

      id = R.id.productListDescDescTv;
      TextView productListDescDescTv = ViewBindings.findChildViewById(rootView, id);
      if (productListDescDescTv == null) {
        break missingId;
      }

      id = R.id.productListDescEt;
      EditText productListDescEt = ViewBindings.findChildViewById(rootView, id);
      if (productListDescEt == null) {
        break missingId;
      }

      id = R.id.produtcDescCountTv;
      TextView produtcDescCountTv = ViewBindings.findChildViewById(rootView, id);
      if (produtcDescCountTv == null) {
        break missingId;
      }

      id = R.id.produtcDescEt;
      EditText produtcDescEt = ViewBindings.findChildViewById(rootView, id);
      if (produtcDescEt == null) {
        break missingId;
      }

      id = R.id.produtcDescTv;
      TextView produtcDescTv = ViewBindings.findChildViewById(rootView, id);
      if (produtcDescTv == null) {
        break missingId;
      }

      id = R.id.smallAppSettingRl;
      RelativeLayout smallAppSettingRl = ViewBindings.findChildViewById(rootView, id);
      if (smallAppSettingRl == null) {
        break missingId;
      }

      id = R.id.smallAppWmLl;
      LinearLayout smallAppWmLl = ViewBindings.findChildViewById(rootView, id);
      if (smallAppWmLl == null) {
        break missingId;
      }

      id = R.id.smallAppZqLl;
      LinearLayout smallAppZqLl = ViewBindings.findChildViewById(rootView, id);
      if (smallAppZqLl == null) {
        break missingId;
      }

      id = R.id.supportSmallAppSw;
      Switch supportSmallAppSw = ViewBindings.findChildViewById(rootView, id);
      if (supportSmallAppSw == null) {
        break missingId;
      }

      id = R.id.titleInfoTv;
      TextView titleInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoTv == null) {
        break missingId;
      }

      id = R.id.xcWmSw;
      Switch xcWmSw = ViewBindings.findChildViewById(rootView, id);
      if (xcWmSw == null) {
        break missingId;
      }

      id = R.id.xcxDescPicView;
      UploadPicView xcxDescPicView = ViewBindings.findChildViewById(rootView, id);
      if (xcxDescPicView == null) {
        break missingId;
      }

      id = R.id.xcxLl;
      LinearLayout xcxLl = ViewBindings.findChildViewById(rootView, id);
      if (xcxLl == null) {
        break missingId;
      }

      id = R.id.xcxWmTv;
      TextView xcxWmTv = ViewBindings.findChildViewById(rootView, id);
      if (xcxWmTv == null) {
        break missingId;
      }

      id = R.id.xcxZqSw;
      Switch xcxZqSw = ViewBindings.findChildViewById(rootView, id);
      if (xcxZqSw == null) {
        break missingId;
      }

      id = R.id.ziquOrwaiDaiTv;
      TextView ziquOrwaiDaiTv = ViewBindings.findChildViewById(rootView, id);
      if (ziquOrwaiDaiTv == null) {
        break missingId;
      }

      // Only reached after all twenty-five lookups returned non-null views; argument order must
      // match the constructor's parameter list position by position.
      return new LayoutEditProductXcxChannelBinding((LinearLayout) rootView, boxPriceET, boxPriceLl,
          boxPriceTitleTx, hotRb, hotTitleTv, pepperyRb, pepperyTitleTv, picCountTv,
          productListDescCountTv, productListDescDescTv, productListDescEt, produtcDescCountTv,
          produtcDescEt, produtcDescTv, smallAppSettingRl, smallAppWmLl, smallAppZqLl,
          supportSmallAppSw, titleInfoTv, xcWmSw, xcxDescPicView, xcxLl, xcxWmTv, xcxZqSw,
          ziquOrwaiDaiTv);
    }
    // getResourceName yields the package:type/entry form of id, for example a name ending in
    // id/boxPriceET, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of the ids fails here, at bind time, instead of later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
