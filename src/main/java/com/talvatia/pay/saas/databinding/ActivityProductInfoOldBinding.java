/*
 * Binds the views of the activity_product_info_old layout into typed final fields, so screen code
 * can reach each child view without its own lookups. Both inflate overloads build the view tree
 * from that layout resource and pass its root to bind. bind looks up every required child by id in
 * a fixed order, stops at the first one not found, and throws with that id's resource name. When
 * all are found, bind passes them to the private constructor, which stores them once. getRoot
 * hands back the root view, which bind casts to RelativeLayout, so the layout's top element has to
 * be one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleEditView;

/**
 * Holds one reference per required child view plus the root. Each field is final and set only by
 * the constructor, so a binding never points at views from a different inflation; re-inflating
 * means calling inflate or bind again for a fresh instance.
 */
public final class ActivityProductInfoOldBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which fixes the root's type as RelativeLayout for
   * callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final LinearLayout balanceInfoLy;

  @NonNull
  public final ImageView balanceZeroIv;

  @NonNull
  public final TextView blanceNetDescribeTv;

  @NonNull
  public final TextView blanceNetTv;

  @NonNull
  public final TextView blancePNetTv;

  @NonNull
  public final TextView blancePnetTitleTv;

  @NonNull
  public final ImageView blanceStableIv;

  @NonNull
  public final TextView blanceTareTv;

  @NonNull
  public final TextView blanceZeroTv;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final View bottomLineView;

  /**
   * Declared as EditText even though the name ends in Tv, so it accepts typed input; the cast in
   * bind requires the layout element to be an EditText or a subclass.
   */
  @NonNull
  public final EditText buyCountTv;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView countTv;

  /**
   * Typed with the app's own TitleEditView; in bind this field and discountTe are cast to that
   * class, so the layout must declare that class, or a subclass, for these ids.
   */
  @NonNull
  public final TitleEditView discountAmtTe;

  @NonNull
  public final CheckBox discountCheckBox;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TitleEditView discountTe;

  @NonNull
  public final TextView dishCashierMemoTv;

  @NonNull
  public final ImageView ivScaleOverMax;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final FrameLayout leftRoowLayout;

  @NonNull
  public final LinearLayout llScalePnet;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productInfo;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  /**
   * Only the lookup happens here; nothing in this class sets a layout manager or adapter, so the
   * caller must attach them before the list shows rows.
   */
  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView productSpecTv;

  @NonNull
  public final TextView promotionTxtTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView remarkTxtTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final View topLineView;

  @NonNull
  public final TextView totalAmtTv;

  @NonNull
  public final TextView tvScaleOverMax;

  /**
   * Reached only from bind, which has already null-checked every argument. The constructor itself
   * checks nothing, so any other caller would have to supply non-null views.
   */
  private ActivityProductInfoOldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCountTv, @NonNull LinearLayout addLy, @NonNull TextView amtUnitTv,
      @NonNull LinearLayout balanceInfoLy, @NonNull ImageView balanceZeroIv,
      @NonNull TextView blanceNetDescribeTv, @NonNull TextView blanceNetTv,
      @NonNull TextView blancePNetTv, @NonNull TextView blancePnetTitleTv,
      @NonNull ImageView blanceStableIv, @NonNull TextView blanceTareTv,
      @NonNull TextView blanceZeroTv, @NonNull RelativeLayout bottomLayout,
      @NonNull View bottomLineView, @NonNull EditText buyCountTv, @NonNull ImageButton closeBtn,
      @NonNull LinearLayout confirmLayout, @NonNull TextView countTv,
      @NonNull TitleEditView discountAmtTe, @NonNull CheckBox discountCheckBox,
      @NonNull TextView discountInfoTv, @NonNull LinearLayout discountLayout,
      @NonNull TextView discountPriceTv, @NonNull TitleEditView discountTe,
      @NonNull TextView dishCashierMemoTv, @NonNull ImageView ivScaleOverMax,
      @NonNull FrameLayout leftLayout, @NonNull FrameLayout leftRoowLayout,
      @NonNull LinearLayout llScalePnet, @NonNull TextView nameTv, @NonNull ImageView picIv,
      @NonNull TextView priceTv, @NonNull RelativeLayout productInfo,
      @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
      @NonNull RelativeLayout productPriceLayout, @NonNull RecyclerView productSpecListView,
      @NonNull TextView productSpecTv, @NonNull TextView promotionTxtTv,
      @NonNull TextView remarkTv, @NonNull TextView remarkTxtTv, @NonNull TextView removeCountTv,
      @NonNull RelativeLayout rightLayout, @NonNull View topLineView,
      @NonNull TextView totalAmtTv, @NonNull TextView tvScaleOverMax) {
    // Assignment is positional, matching the argument order of the call in bind. Many parameters
    // share the type TextView, so swapping two in either place still compiles but wires a field to
    // the wrong view.
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.amtUnitTv = amtUnitTv;
    this.balanceInfoLy = balanceInfoLy;
    this.balanceZeroIv = balanceZeroIv;
    this.blanceNetDescribeTv = blanceNetDescribeTv;
    this.blanceNetTv = blanceNetTv;
    this.blancePNetTv = blancePNetTv;
    this.blancePnetTitleTv = blancePnetTitleTv;
    this.blanceStableIv = blanceStableIv;
    this.blanceTareTv = blanceTareTv;
    this.blanceZeroTv = blanceZeroTv;
    this.bottomLayout = bottomLayout;
    this.bottomLineView = bottomLineView;
    this.buyCountTv = buyCountTv;
    this.closeBtn = closeBtn;
    this.confirmLayout = confirmLayout;
    this.countTv = countTv;
    this.discountAmtTe = discountAmtTe;
    this.discountCheckBox = discountCheckBox;
    this.discountInfoTv = discountInfoTv;
    this.discountLayout = discountLayout;
    this.discountPriceTv = discountPriceTv;
    this.discountTe = discountTe;
    this.dishCashierMemoTv = dishCashierMemoTv;
    this.ivScaleOverMax = ivScaleOverMax;
    this.leftLayout = leftLayout;
    this.leftRoowLayout = leftRoowLayout;
    this.llScalePnet = llScalePnet;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productInfo = productInfo;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.productSpecListView = productSpecListView;
    this.productSpecTv = productSpecTv;
    this.promotionTxtTv = promotionTxtTv;
    this.remarkTv = remarkTv;
    this.remarkTxtTv = remarkTxtTv;
    this.removeCountTv = removeCountTv;
    this.rightLayout = rightLayout;
    this.topLineView = topLineView;
    this.totalAmtTv = totalAmtTv;
    this.tvScaleOverMax = tvScaleOverMax;
  }

  /**
   * Implements ViewBinding, so generic code can take the root without knowing this class; callers
   * typically pass it to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; attributes such
   * as layout_width on the root element are not applied until the view is added somewhere that
   * generates params.
   */
  @NonNull
  public static ActivityProductInfoOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the manual addView
   * call dereferences it. When it is false, parent may be null and only serves to build layout
   * params.
   */
  @NonNull
  public static ActivityProductInfoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachRoot false, even when attachment is requested. With true, the
    // inflater would return the parent instead of the inflated root, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_product_info_old, parent, false);
    // Attaching after inflation keeps root as the inflated view itself, so bind receives the
    // layout's top element either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's lookups are the same whether or not the root is attached, because findViewById
    // searches the root and its descendants.
    return bind(root);
  }

  /**
   * Can also wrap a view tree built elsewhere, as long as it is a RelativeLayout containing every
   * id below with the expected view types. Unlike inflate, it never creates views.
   */
  @NonNull
  public static ActivityProductInfoOldBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, and the error message can name that view.
    int id;
    // Each null check breaks out of this block. That skips the successful return and falls through
    // to the exception code below, so control reaches the throw only when a lookup came back null.
    missingId: {
      // Each step first records the id and then searches. A failure at any step therefore reports
      // that step's id rather than an earlier one.
      id = R.id.addCountTv;
      TextView addCountTv = (TextView) rootView.findViewById(id);
      // A lookup returns null when no view in the tree has the id. A view that exists but has
      // another class fails earlier, at the cast, with a ClassCastException rather than this path.
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = (LinearLayout) rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.amtUnitTv;
      TextView amtUnitTv = (TextView) rootView.findViewById(id);
      if (amtUnitTv == null) {
        break missingId;
      }

      id = R.id.balanceInfoLy;
      LinearLayout balanceInfoLy = (LinearLayout) rootView.findViewById(id);
      if (balanceInfoLy == null) {
        break missingId;
      }

      id = R.id.balanceZeroIv;
      ImageView balanceZeroIv = (ImageView) rootView.findViewById(id);
      if (balanceZeroIv == null) {
        break missingId;
      }

      id = R.id.blanceNetDescribeTv;
      TextView blanceNetDescribeTv = (TextView) rootView.findViewById(id);
      if (blanceNetDescribeTv == null) {
        break missingId;
      }

      id = R.id.blanceNetTv;
      TextView blanceNetTv = (TextView) rootView.findViewById(id);
      if (blanceNetTv == null) {
        break missingId;
      }

      id = R.id.blancePNetTv;
      TextView blancePNetTv = (TextView) rootView.findViewById(id);
      if (blancePNetTv == null) {
        break missingId;
      }

      id = R.id.blancePnetTitleTv;
      TextView blancePnetTitleTv = (TextView) rootView.findViewById(id);
      if (blancePnetTitleTv == null) {
        break missingId;
      }

      id = R.id.blanceStableIv;
      ImageView blanceStableIv = (ImageView) rootView.findViewById(id);
      if (blanceStableIv == null) {
        break missingId;
      }

      id = R.id.blanceTareTv;
      TextView blanceTareTv = (TextView) rootView.findViewById(id);
      if (blanceTareTv == null) {
        break missingId;
      }

      id = R.id.blanceZeroTv;
      TextView blanceZeroTv = (TextView) rootView.findViewById(id);
      if (blanceZeroTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      // No cast is needed here because the field is a plain View; any element type in the layout
      // satisfies this lookup.
      View bottomLineView = rootView.findViewById(id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      EditText buyCountTv = (EditText) rootView.findViewById(id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = (ImageButton) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = (LinearLayout) rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountAmtTe;
      // The cast runs before the null check. A null result passes the cast and is caught by the
      // check, while a wrong non-null type throws ClassCastException straight away.
      TitleEditView discountAmtTe = (TitleEditView) rootView.findViewById(id);
      if (discountAmtTe == null) {
        break missingId;
      }

      id = R.id.discountCheckBox;
      CheckBox discountCheckBox = (CheckBox) rootView.findViewById(id);
      if (discountCheckBox == null) {
        break missingId;
      }

      id = R.id.discountInfoTv;
      TextView discountInfoTv = (TextView) rootView.findViewById(id);
      if (discountInfoTv == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = (LinearLayout) rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = (TextView) rootView.findViewById(id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.discountTe;
      TitleEditView discountTe = (TitleEditView) rootView.findViewById(id);
      if (discountTe == null) {
        break missingId;
      }

      id = R.id.dishCashierMemoTv;
      TextView dishCashierMemoTv = (TextView) rootView.findViewById(id);
      if (dishCashierMemoTv == null) {
        break missingId;
      }

      // This id is written in snake_case while the field uses camelCase, so searching the layout
      // XML for the field name finds nothing; use the R.id name shown here.
      id = R.id.iv_scale_over_max;
      ImageView ivScaleOverMax = (ImageView) rootView.findViewById(id);
      if (ivScaleOverMax == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      FrameLayout leftLayout = (FrameLayout) rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.leftRoowLayout;
      FrameLayout leftRoowLayout = (FrameLayout) rootView.findViewById(id);
      if (leftRoowLayout == null) {
        break missingId;
      }

      // Another snake_case id feeding a camelCase field. The same holds for tv_scale_over_max
      // further down.
      id = R.id.ll_scale_pnet;
      LinearLayout llScalePnet = (LinearLayout) rootView.findViewById(id);
      if (llScalePnet == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = (ImageView) rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfo;
      RelativeLayout productInfo = (RelativeLayout) rootView.findViewById(id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = (RelativeLayout) rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = (TextView) rootView.findViewById(id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.productPriceLayout;
      RelativeLayout productPriceLayout = (RelativeLayout) rootView.findViewById(id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.productSpecListView;
      RecyclerView productSpecListView = (RecyclerView) rootView.findViewById(id);
      if (productSpecListView == null) {
        break missingId;
      }

      id = R.id.productSpecTv;
      TextView productSpecTv = (TextView) rootView.findViewById(id);
      if (productSpecTv == null) {
        break missingId;
      }

      id = R.id.promotionTxtTv;
      TextView promotionTxtTv = (TextView) rootView.findViewById(id);
      if (promotionTxtTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = (TextView) rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remarkTxtTv;
      TextView remarkTxtTv = (TextView) rootView.findViewById(id);
      if (remarkTxtTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = (TextView) rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      RelativeLayout rightLayout = (RelativeLayout) rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = (TextView) rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means every child was found, so the
      // constructor receives no null arguments.
      id = R.id.tv_scale_over_max;
      TextView tvScaleOverMax = (TextView) rootView.findViewById(id);
      if (tvScaleOverMax == null) {
        break missingId;
      }

      // Casts the root passed in, not a looked-up child. A root that is not a RelativeLayout
      // throws ClassCastException here, after all child lookups have already succeeded.
      return new ActivityProductInfoOldBinding((RelativeLayout) rootView, addCountTv, addLy,
          amtUnitTv, balanceInfoLy, balanceZeroIv, blanceNetDescribeTv, blanceNetTv, blancePNetTv,
          blancePnetTitleTv, blanceStableIv, blanceTareTv, blanceZeroTv, bottomLayout,
          bottomLineView, buyCountTv, closeBtn, confirmLayout, countTv, discountAmtTe,
          discountCheckBox, discountInfoTv, discountLayout, discountPriceTv, discountTe,
          dishCashierMemoTv, ivScaleOverMax, leftLayout, leftRoowLayout, llScalePnet, nameTv, picIv,
          priceTv, productInfo, productInfoLayout, productNoTv, productPriceLayout,
          productSpecListView, productSpecTv, promotionTxtTv, remarkTv, remarkTxtTv, removeCountTv,
          rightLayout, topLineView, totalAmtTv, tvScaleOverMax);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing addCountTv
    // gives the message "Missing required view with ID: com.talvatia.pay.saas:id/addCountTv",
    // where the package part comes from the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of inflate and bind need no try block. It
    // surfaces wherever binding happens, usually during screen creation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
