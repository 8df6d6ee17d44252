/*
 * Holds direct references to the views of the product list item layout, whose root is a
 * RelativeLayout, so callers can reach each child without repeated id lookups. Both inflate
 * overloads create the layout and hand its root to bind. bind resolves every required child by id
 * and passes them all to the private constructor in one step. It either returns a binding with
 * every field set or throws, naming the first id it could not find, so no partial binding is ever
 * returned. Fields are final after construction, and getRoot returns the same root view that bind
 * received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed only through getRoot, which returns the
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor to a descendant of rootView
   * found by bind. None can be null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final FrameLayout addFl;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final TextView couTv;

  @NonNull
  public final LinearLayout countLy;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final FrameLayout decFl;

  @NonNull
  public final ImageView decIv;

  @NonNull
  public final TextView discountTypeTv;

  @NonNull
  public final TextView formulaSpecTv;

  @NonNull
  public final TextView gzTv;

  @NonNull
  public final ImageView hyIv;

  @NonNull
  public final ImageView labelIv;

  @NonNull
  public final RelativeLayout memberPriceRl;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noStockIv;

  @NonNull
  public final TextView overSoldTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final LinearLayout pirceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final TextView stockLimitTv;

  @NonNull
  public final TextView whsTv;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so the NonNull arguments
   * hold by construction rather than by checks here.
   */
  private ItemLayoutProductBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout addFl,
      @NonNull ImageView addIv, @NonNull TextView couTv, @NonNull LinearLayout countLy,
      @NonNull TextView countTv, @NonNull FrameLayout decFl, @NonNull ImageView decIv,
      @NonNull TextView discountTypeTv, @NonNull TextView formulaSpecTv, @NonNull TextView gzTv,
      @NonNull ImageView hyIv, @NonNull ImageView labelIv, @NonNull RelativeLayout memberPriceRl,
      @NonNull TextView memberPriceTv, @NonNull TextView nameTv, @NonNull ImageView noStockIv,
      @NonNull TextView overSoldTv, @NonNull ImageView picIv, @NonNull LinearLayout pirceLl,
      @NonNull TextView priceTv, @NonNull TextView productNoTv, @NonNull TextView selectCountTv,
      @NonNull TextView stockLimitTv, @NonNull TextView whsTv) {
    this.rootView = rootView;
    this.addFl = addFl;
    this.addIv = addIv;
    this.couTv = couTv;
    this.countLy = countLy;
    this.countTv = countTv;
    this.decFl = decFl;
    this.decIv = decIv;
    this.discountTypeTv = discountTypeTv;
    this.formulaSpecTv = formulaSpecTv;
    this.gzTv = gzTv;
    this.hyIv = hyIv;
    this.labelIv = labelIv;
    this.memberPriceRl = memberPriceRl;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.noStockIv = noStockIv;
    this.overSoldTv = overSoldTv;
    this.picIv = picIv;
    this.pirceLl = pirceLl;
    this.priceTv = priceTv;
    this.productNoTv = productNoTv;
    this.selectCountTv = selectCountTv;
    this.stockLimitTv = stockLimitTv;
    this.whsTv = whsTv;
  }

  /**
   * Returns the RelativeLayout itself rather than a plain View, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root gets no layout params from a container and is not attached
   * anywhere, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemLayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment together with a possibly null parent. Giving the parent
    // lets the inflater build layout params that match the parent type. Attaching is done
    // separately below, so the view returned here is the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_layout_product, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, because
    // parent is only guarded by its annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing id throws only once the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Binds an already inflated root. The root must be a RelativeLayout, or the cast at construction
   * throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static ItemLayoutProductBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break out of the labeled block the failing id
    // is still known for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // return, and falls through to the throw below. Reaching the return means every view was
    // found.
    missingId: {
      id = R.id.addFl;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared local type, so an id placed on a view of another class
      // throws ClassCastException here rather than being reported as missing.
      FrameLayout addFl = ViewBindings.findChildViewById(rootView, id);
      if (addFl == null) {
        break missingId;
      }

      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.couTv;
      TextView couTv = ViewBindings.findChildViewById(rootView, id);
      if (couTv == null) {
        break missingId;
      }

      id = R.id.countLy;
      LinearLayout countLy = ViewBindings.findChildViewById(rootView, id);
      if (countLy == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.decFl;
      FrameLayout decFl = ViewBindings.findChildViewById(rootView, id);
      if (decFl == null) {
        break missingId;
      }

      id = R.id.decIv;
      ImageView decIv = ViewBindings.findChildViewById(rootView, id);
      if (decIv == null) {
        break missingId;
      }

      id = R.id.discountTypeTv;
      TextView discountTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeTv == null) {
        break missingId;
      }

      id = R.id.formulaSpecTv;
      TextView formulaSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (formulaSpecTv == null) {
        break missingId;
      }

      id = R.id.gzTv;
      TextView gzTv = ViewBindings.findChildViewById(rootView, id);
      if (gzTv == null) {
        break missingId;
      }

      id = R.id.hyIv;
      ImageView hyIv = ViewBindings.findChildViewById(rootView, id);
      if (hyIv == null) {
        break missingId;
      }

      id = R.id.labelIv;
      ImageView labelIv = ViewBindings.findChildViewById(rootView, id);
      if (labelIv == null) {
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

      id = R.id.noStockIv;
      ImageView noStockIv = ViewBindings.findChildViewById(rootView, id);
      if (noStockIv == null) {
        break missingId;
      }

      id = R.id.overSoldTv;
      TextView overSoldTv = ViewBindings.findChildViewById(rootView, id);
      if (overSoldTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.productNoTv;
      TextView productNoTv = ViewBindings.findChildViewById(rootView, id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.stockLimitTv;
      TextView stockLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (stockLimitTv == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of id name, so when several views are missing the
      // error names the first in that order. whsTv is reported only if every earlier lookup
      // succeeded.
      id = R.id.whsTv;
      TextView whsTv = ViewBindings.findChildViewById(rootView, id);
      if (whsTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many parameters
      // share the type TextView or ImageView, so a swap would still compile but bind fields to the
      // wrong views.
      return new ItemLayoutProductBinding((RelativeLayout) rootView, addFl, addIv, couTv, countLy,
          countTv, decFl, decIv, discountTypeTv, formulaSpecTv, gzTv, hyIv, labelIv, memberPriceRl,
          memberPriceTv, nameTv, noStockIv, overSoldTv, picIv, pirceLl, priceTv, productNoTv,
          selectCountTv, stockLimitTv, whsTv);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the id name. For example, if
    // only whsTv is absent, every earlier lookup passes and the message ends with whsTv's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
