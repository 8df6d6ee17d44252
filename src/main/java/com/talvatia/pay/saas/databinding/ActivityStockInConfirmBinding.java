/*
 * Binds the layout R.layout.activity_stock_in_confirm to typed references for twenty-seven of its
 * child views, so callers use fields instead of repeated id lookups. Both inflate methods end in
 * bind, and bind can also be called directly on a view tree that already holds this layout. bind
 * looks up every required view in a fixed order and only constructs the object when all of them
 * are found; otherwise it throws, naming the first id that was missing. The fields are final and
 * set once in the private constructor, so a binding never changes which views it points to.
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

/**
 * Every public field is non-null on any instance, because the only constructor is private and is
 * reached only after bind has checked each lookup.
 */
public final class ActivityStockInConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addImgIv;

  @NonNull
  public final TextView addProductBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditItemView inStockTimeEI;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView nowInStockTv;

  @NonNull
  public final EditText prePriceEt;

  @NonNull
  public final TextView productTotalAmtTv;

  @NonNull
  public final TextView productTotalTv;

  @NonNull
  public final EditItemView remarkEI;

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
  public final TextView sqInStockTv;

  @NonNull
  public final StockProductListView stockListView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLy;

  /**
   * The five upload views are separate fields, each with its own id and its own required lookup in
   * bind; adding a sixth needs a field, a constructor parameter, an assignment and a lookup.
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
   * Parameter order matches field order, and several parameters share a type (TextView,
   * EditItemView, UploadPicView), so swapping two arguments of the same type would still compile
   * but would wire the wrong view to a field.
   */
  private ActivityStockInConfirmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addImgIv,
      @NonNull TextView addProductBtn, @NonNull LinearLayout bottomLayout,
      @NonNull EditItemView inStockTimeEI, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView nowInStockTv, @NonNull EditText prePriceEt,
      @NonNull TextView productTotalAmtTv, @NonNull TextView productTotalTv,
      @NonNull EditItemView remarkEI, @NonNull EditText reviceAdrrEt,
      @NonNull TextView reviceAdrrTitleTv, @NonNull EditText revicePhoneEt,
      @NonNull RelativeLayout revicePhoneRl, @NonNull TextView revicePhoneTitleTv,
      @NonNull EditItemView shopBusEI, @NonNull EditItemView shopNameEI,
      @NonNull TextView sqInStockTv, @NonNull StockProductListView stockListView,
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
    this.nowInStockTv = nowInStockTv;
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
    this.sqInStockTv = sqInStockTv;
    this.stockListView = stockListView;
    this.title = title;
    this.titleTv = titleTv;
    this.topLy = topLy;
    this.uploadImg1 = uploadImg1;
    this.uploadImg2 = uploadImg2;
    this.uploadImg3 = uploadImg3;
    this.uploadImg4 = uploadImg4;
    this.uploadImg5 = uploadImg5;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no layout params from a parent; the
   * caller attaches it, for example through setContentView.
   */
  @NonNull
  public static ActivityStockInConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockInConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params that suit the parent's class.
    // attachToRoot is always false here so that the inflated root, not the parent, is returned and
    // handed to bind.
    View root = inflater.inflate(R.layout.activity_stock_in_confirm, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind runs, so if a required view is missing
    // the exception comes after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. The root must be a RelativeLayout,
   * and every id below must exist somewhere inside it.
   */
  @NonNull
  public static ActivityStockInConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, and any failed lookup breaks out of the labelled
    // block past the constructor call. That leaves id holding the id that failed, which the code
    // after the block reports.
    missingId: {
      id = R.id.addImgIv;
      // findChildViewById returns null when no view with this id exists under the root. The
      // assignment casts the found view to the declared type, so a view with the right id but a
      // different class throws ClassCastException instead of reaching the null check.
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
      EditItemView inStockTimeEI = ViewBindings.findChildViewById(rootView, id);
      if (inStockTimeEI == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses the camelCase form of the same name;
      // the lookup must use the id exactly as declared in the layout.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.nowInStockTv;
      TextView nowInStockTv = ViewBindings.findChildViewById(rootView, id);
      if (nowInStockTv == null) {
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

      id = R.id.sqInStockTv;
      TextView sqInStockTv = ViewBindings.findChildViewById(rootView, id);
      if (sqInStockTv == null) {
        break missingId;
      }

      id = R.id.stockListView;
      StockProductListView stockListView = ViewBindings.findChildViewById(rootView, id);
      if (stockListView == null) {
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

      // All five upload lookups are required. Losing any one from the layout makes bind throw,
      // even though the other four were found.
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

      // The cast to RelativeLayout happens only after all twenty-seven lookups succeed, so a root
      // of another class passes every check and then throws ClassCastException here.
      return new ActivityStockInConfirmBinding((RelativeLayout) rootView, addImgIv, addProductBtn,
          bottomLayout, inStockTimeEI, includeTitleBarLayout, nowInStockTv, prePriceEt,
          productTotalAmtTv, productTotalTv, remarkEI, reviceAdrrEt, reviceAdrrTitleTv, revicePhoneEt,
          revicePhoneRl, revicePhoneTitleTv, shopBusEI, shopNameEI, sqInStockTv, stockListView, title,
          titleTv, topLy, uploadImg1, uploadImg2, uploadImg3, uploadImg4, uploadImg5);
    }
    // Resolves the failing id to its full resource name, of the form package:id/entry. For
    // example, if addImgIv is found but addProductBtn is not, the second break leaves id at
    // R.id.addProductBtn, and the message ends with id/addProductBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not an IllegalStateException, so callers
    // catching a specific exception type need to catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
