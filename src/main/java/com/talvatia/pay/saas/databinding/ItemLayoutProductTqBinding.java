/*
 * Binds a CardView item with ten required children, among them a RoundedCornerImageView, to typed
 * public fields. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind looks up each child by id in field order and constructs the wrapper only when all of
 * them exist. A missing child raises a NullPointerException naming the first absent id, so no
 * partly bound instance escapes.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RoundedCornerImageView;

public final class ItemLayoutProductTqBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView hyIv;

  @NonNull
  public final RelativeLayout memberPriceRl;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView orderedCountImage;

  @NonNull
  public final RoundedCornerImageView picIv;

  @NonNull
  public final LinearLayout pirceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvSellOut;

  private ItemLayoutProductTqBinding(@NonNull CardView rootView, @NonNull TextView countTv,
      @NonNull ImageView hyIv, @NonNull RelativeLayout memberPriceRl,
      @NonNull TextView memberPriceTv, @NonNull TextView nameTv,
      @NonNull TextView orderedCountImage, @NonNull RoundedCornerImageView picIv,
      @NonNull LinearLayout pirceLl, @NonNull TextView priceTv, @NonNull TextView tvSellOut) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.hyIv = hyIv;
    this.memberPriceRl = memberPriceRl;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.orderedCountImage = orderedCountImage;
    this.picIv = picIv;
    this.pirceLl = pirceLl;
    this.priceTv = priceTv;
    this.tvSellOut = tvSellOut;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Narrows the return type to CardView, so callers can use card features on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductTqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductTqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attach gives the root LayoutParams matching that parent
    // while still returning the card itself. Attaching then happens through addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_product_tq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductTqBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below, and the first null ends the block with id still set. For
    // example, if both nameTv and tvSellOut are absent, only nameTv is reported.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.hyIv;
      ImageView hyIv = ViewBindings.findChildViewById(rootView, id);
      if (hyIv == null) {
        break missingId;
      }

      id = R.id.memberPriceRl;
      RelativeLayout memberPriceRl = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceRl == null) {
        break missingId;
      }

      id = R.id.memberPriceTv;
      TextView memberPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.orderedCountImage;
      TextView orderedCountImage = ViewBindings.findChildViewById(rootView, id);
      if (orderedCountImage == null) {
        break missingId;
      }

      id = R.id.picIv;
      // The view with this id must be a RoundedCornerImageView. A plain ImageView there would
      // throw a ClassCastException at this assignment.
      RoundedCornerImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.pirceLl;
      LinearLayout pirceLl = ViewBindings.findChildViewById(rootView, id);
      if (pirceLl == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tvSellOut;
      TextView tvSellOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOut == null) {
        break missingId;
      }

      // The root must be a CardView for the cast. Several arguments are TextViews, so their
      // positions must match the constructor's parameter order exactly.
      return new ItemLayoutProductTqBinding((CardView) rootView, countTv, hyIv, memberPriceRl,
          memberPriceTv, nameTv, orderedCountImage, picIv, pirceLl, priceTv, tvSellOut);
    }
    // getResourceName expands the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
