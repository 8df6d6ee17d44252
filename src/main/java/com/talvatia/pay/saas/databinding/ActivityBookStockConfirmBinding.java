/*
 * Binds the activity_book_stock_confirm layout: a RelativeLayout root with twenty-six required
 * children. Among them are a TitleBarView, a StockProductListView, four EditItemView rows, three
 * EditText inputs, five UploadPicView slots and eight TextViews. inflate builds the tree
 * unattached, optionally adds it to the parent and passes the root to bind. bind resolves every
 * child by id in constructor-parameter order and returns a binding only when none is missing;
 * otherwise it throws with the resource name of the first missing id. Callers then read the public
 * fields directly.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.UploadPicView;

public final class ActivityBookStockConfirmBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Because it is typed RelativeLayout, bind requires that
   * root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ImageView, bound separately from the five UploadPicView slots.
   */
  @NonNull
  public final ImageView addImgIv;

  @NonNull
  public final TextView addProductBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditItemView inStockTimeEI;

  /**
   * Found by R.id.include_title_bar_layout. The batch label print preview binding uses the same id
   * name, and there it also resolves to a TitleBarView.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * One of three plain EditText fields, along with reviceAdrrEt and revicePhoneEt. Since they are
   * bound as EditText, any EditText subclass in the layout also fits.
   */
  @NonNull
  public final EditText prePriceEt;

  @NonNull
  public final TextView productTotalAmtTv;

  @NonNull
  public final TextView productTotalTv;

  @NonNull
  public final EditItemView remarkEI;

  /**
   * The reviceAdrr and revicePhone spellings match their ids exactly, and the lookups in bind use
   * the same spellings.
   */
  @NonNull
  public final EditText reviceAdrrEt;

  @NonNull
  public final TextView reviceAdrrTitleTv;

  @NonNull
  public final EditText revicePhoneEt;

  @NonNull
  public final RelativeLayout revicePhoneRl;

  @NonNull
  public final TextView revicePhoneTitleTv;

  @NonNull
  public final EditItemView shopBusEI;

  @NonNull
  public final EditItemView shopNameEI;

  @NonNull
  public final StockProductListView stockListView;

  @NonNull
  public final TextView submitBtn;

  /**
   * title and titleTv are two distinct TextViews found by separate ids. Neither is the title bar,
   * which is includeTitleBarLayout.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLy;

  /**
   * The five upload slots are separate fields rather than an array, so code that walks them must
   * name each of uploadImg1 to uploadImg5.
   */
  @NonNull
  public final UploadPicView uploadImg1;

  @NonNull
  public final UploadPicView uploadImg2;

  @NonNull
  public final UploadPicView uploadImg3;

  @NonNull
  public final UploadPicView uploadImg4;

  @NonNull
  public final UploadPicView uploadImg5;

  /**
   * This private constructor is reached only from bind, once all twenty-six views are found, so no
   * field can be null.
   */
  private ActivityBookStockConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addImgIv, @NonNull TextView addProductBtn,
      @NonNull LinearLayout bottomLayout, @NonNull EditItemView inStockTimeEI,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull EditText prePriceEt,
      @NonNull TextView productTotalAmtTv, @NonNull TextView productTotalTv,
      @NonNull EditItemView remarkEI, @NonNull EditText reviceAdrrEt,
      @NonNull TextView reviceAdrrTitleTv, @NonNull EditText revicePhoneEt,
      @NonNull RelativeLayout revicePhoneRl, @NonNull TextView revicePhoneTitleTv,
      @NonNull EditItemView shopBusEI, @NonNull EditItemView shopNameEI,
      @NonNull StockProductListView stockListView, @NonNull TextView submitBtn,
      @NonNull TextView title, @NonNull TextView titleTv, @NonNull LinearLayout topLy,
      @NonNull UploadPicView uploadImg1, @NonNull UploadPicView uploadImg2,
      @NonNull UploadPicView uploadImg3, @NonNull UploadPicView uploadImg4,
      @NonNull UploadPicView uploadImg5) {
    this.rootView = rootView;
    this.addImgIv = addImgIv;
    this.addProductBtn = addProductBtn;
    this.bottomLayout = bottomLayout;
    this.inStockTimeEI = inStockTimeEI;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.prePriceEt = prePriceEt;
    this.productTotalAmtTv = productTotalAmtTv;
    this.productTotalTv = productTotalTv;
    this.remarkEI = remarkEI;
    this.reviceAdrrEt = reviceAdrrEt;
    this.reviceAdrrTitleTv = reviceAdrrTitleTv;
    this.revicePhoneEt = revicePhoneEt;
    this.revicePhoneRl = revicePhoneRl;
    this.revicePhoneTitleTv = revicePhoneTitleTv;
    this.shopBusEI = shopBusEI;
    this.shopNameEI = shopNameEI;
    this.stockListView = stockListView;
    this.submitBtn = submitBtn;
    this.title = title;
    this.titleTv = titleTv;
    this.topLy = topLy;
    this.uploadImg1 = uploadImg1;
    this.uploadImg2 = uploadImg2;
    this.uploadImg3 = uploadImg3;
    this.uploadImg4 = uploadImg4;
    this.uploadImg5 = uploadImg5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookStockConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookStockConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_stock_confirm, parent, false);
    // parent must be non-null when attachToParent is true. Inflating with false keeps root as the
    // layout's own root, which bind needs for its RelativeLayout cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains these ids, such as a root inflated elsewhere.
   * rootView must be a RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityBookStockConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addImgIv;
      // findChildViewById returns null when no view under rootView has the id, which sends control
      // out of the block with id still set. A view of another type fails this typed assignment
      // instead.
      ImageView addImgIv = ViewBindings.findChildViewById(rootView, id);
      if (addImgIv == null) {
        break missingId;
      }

      id = R.id.addProductBtn;
      TextView addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.inStockTimeEI;
      // inStockTimeEI is checked before includeTitleBarLayout, following the constructor's
      // parameter order. If both are missing, only inStockTimeEI is reported.
      EditItemView inStockTimeEI = ViewBindings.findChildViewById(rootView, id);
      if (inStockTimeEI == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.prePriceEt;
      EditText prePriceEt = ViewBindings.findChildViewById(rootView, id);
      if (prePriceEt == null) {
        break missingId;
      }

      id = R.id.productTotalAmtTv;
      TextView productTotalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (productTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.productTotalTv;
      TextView productTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (productTotalTv == null) {
        break missingId;
      }

      id = R.id.remarkEI;
      EditItemView remarkEI = ViewBindings.findChildViewById(rootView, id);
      if (remarkEI == null) {
        break missingId;
      }

      id = R.id.reviceAdrrEt;
      EditText reviceAdrrEt = ViewBindings.findChildViewById(rootView, id);
      if (reviceAdrrEt == null) {
        break missingId;
      }

      id = R.id.reviceAdrrTitleTv;
      TextView reviceAdrrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reviceAdrrTitleTv == null) {
        break missingId;
      }

      id = R.id.revicePhoneEt;
      EditText revicePhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (revicePhoneEt == null) {
        break missingId;
      }

      id = R.id.revicePhoneRl;
      RelativeLayout revicePhoneRl = ViewBindings.findChildViewById(rootView, id);
      if (revicePhoneRl == null) {
        break missingId;
      }

      id = R.id.revicePhoneTitleTv;
      TextView revicePhoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (revicePhoneTitleTv == null) {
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

      id = R.id.stockListView;
      // StockProductListView is a custom type, so the element with this id must be that class or a
      // subclass.
      StockProductListView stockListView = ViewBindings.findChildViewById(rootView, id);
      if (stockListView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      // Slots 1 to 5 are checked in turn. If uploadImg3 is absent, slots 1 and 2 were found, slots
      // 4 and 5 are never looked up, and the message names uploadImg3.
      id = R.id.uploadImg1;
      UploadPicView uploadImg1 = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg1 == null) {
        break missingId;
      }

      id = R.id.uploadImg2;
      UploadPicView uploadImg2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg2 == null) {
        break missingId;
      }

      id = R.id.uploadImg3;
      UploadPicView uploadImg3 = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg3 == null) {
        break missingId;
      }

      id = R.id.uploadImg4;
      UploadPicView uploadImg4 = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg4 == null) {
        break missingId;
      }

      id = R.id.uploadImg5;
      UploadPicView uploadImg5 = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg5 == null) {
        break missingId;
      }

      // Reaching here means all twenty-six lookups succeeded. Argument order must match the
      // constructor exactly, because several neighbours share a type and a swap would still
      // compile.
      return new ActivityBookStockConfirmBinding((RelativeLayout) rootView, addImgIv, addProductBtn,
          bottomLayout, inStockTimeEI, includeTitleBarLayout, prePriceEt, productTotalAmtTv,
          productTotalTv, remarkEI, reviceAdrrEt, reviceAdrrTitleTv, revicePhoneEt, revicePhoneRl,
          revicePhoneTitleTv, shopBusEI, shopNameEI, stockListView, submitBtn, title, titleTv,
          topLy, uploadImg1, uploadImg2, uploadImg3, uploadImg4, uploadImg5);
    }
    // getResourceName gives the "package:id/name" form. For example, the message ends in
    // "id/submitBtn" when submitBtn was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
