/*
 * Binds the recycler_promotion_select_product_item layout, a ConstraintLayout with six TextViews
 * and two plain Views, to typed fields. Both inflate overloads create the view and hand it to
 * bind. bind checks the eight ids one by one and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class RecyclerPromotionSelectProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView descBtn;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsNewPriceTv;

  @NonNull
  public final TextView goodsOldPriceTv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  private RecyclerPromotionSelectProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addBtn, @NonNull TextView countTv, @NonNull TextView descBtn,
      @NonNull TextView goodsNameTv, @NonNull TextView goodsNewPriceTv,
      @NonNull TextView goodsOldPriceTv, @NonNull View lineView, @NonNull View lineView2) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.countTv = countTv;
    this.descBtn = descBtn;
    this.goodsNameTv = goodsNameTv;
    this.goodsNewPriceTv = goodsNewPriceTv;
    this.goodsOldPriceTv = goodsOldPriceTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes produce no layout parameters.
   */
  @NonNull
  public static RecyclerPromotionSelectProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPromotionSelectProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root. A non-null parent still
    // supplies layout parameters, and parent must be non-null when attachToParent is true or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_promotion_select_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPromotionSelectProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. Example: if goodsNameTv
    // is missing, the first three lookups pass, id is R.id.goodsNameTv, and the last four lookups
    // are never made.
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descBtn;
      TextView descBtn = ViewBindings.findChildViewById(rootView, id);
      if (descBtn == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsNewPriceTv;
      TextView goodsNewPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNewPriceTv == null) {
        break missingId;
      }

      id = R.id.goodsOldPriceTv;
      TextView goodsOldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsOldPriceTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The resource id keeps the underscore while the field name lineView2 drops it.
      id = R.id.lineView_2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RecyclerPromotionSelectProductItemBinding((ConstraintLayout) rootView, addBtn,
          countTv, descBtn, goodsNameTv, goodsNewPriceTv, goodsOldPriceTv, lineView, lineView2);
    }
    // Turns the numeric id into its full resource name, so the message shows, for example,
    // id/goodsNameTv instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
