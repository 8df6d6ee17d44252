/*
 * Binds the return-product dialog layout to typed references for its twenty views, so callers
 * reach each widget through a field rather than through repeated lookups. Either inflate overload
 * builds the view tree from the layout resource and passes its root to bind. bind finds every
 * required child by ID in a fixed order and fails on the first one that is absent. The resulting
 * object only holds references and does no further lookups after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class DialogReturnProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to RelativeLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addCountTv;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final LinearLayout backLl;

  /**
   * Typed as RelativeLayout, unlike confirmBtn, which is a Button, so only RelativeLayout methods
   * are available on it without a cast.
   */
  @NonNull
  public final RelativeLayout cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final RelativeLayout editRl;

  @NonNull
  public final LinearLayout kcLinearL;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText otherEt;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final ImageView removeCountTv;

  @NonNull
  public final LinearLayout removeLl;

  @NonNull
  public final GridView returnGv;

  @NonNull
  public final ImageView selectIv;

  /**
   * Stores the views as given without checking them; the non-null contract depends on bind having
   * rejected any missing view first.
   */
  private DialogReturnProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addCountTv,
      @NonNull TextView amtUnitTv, @NonNull LinearLayout backLl, @NonNull RelativeLayout cancelBtn,
      @NonNull Button confirmBtn, @NonNull EditText countEt, @NonNull TextView discountPriceTv,
      @NonNull RelativeLayout editRl, @NonNull LinearLayout kcLinearL, @NonNull TextView nameTv,
      @NonNull EditText otherEt, @NonNull TextView priceTv, @NonNull RelativeLayout productInfoLayout,
      @NonNull TextView productNoTv, @NonNull RelativeLayout productPriceLayout,
      @NonNull TextView reasonTv, @NonNull ImageView removeCountTv, @NonNull LinearLayout removeLl,
      @NonNull GridView returnGv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.amtUnitTv = amtUnitTv;
    this.backLl = backLl;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.discountPriceTv = discountPriceTv;
    this.editRl = editRl;
    this.kcLinearL = kcLinearL;
    this.nameTv = nameTv;
    this.otherEt = otherEt;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.reasonTv = reasonTv;
    this.removeCountTv = removeCountTv;
    this.removeLl = removeLl;
    this.returnGv = returnGv;
    this.selectIv = selectIv;
  }

  /**
   * Returns the same root instance on every call, the view a caller attaches or shows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static DialogReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because the view is added to it
   * directly.
   */
  @NonNull
  public static DialogReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters; passing true would make inflate return the parent instead of the layout
    // root.
    View root = inflater.inflate(R.layout.dialog_return_product, parent, false);
    // Attaching after inflation keeps root pointing at the layout's own top view, which bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in alphabetical ID order and returns a fully populated binding, or throws
   * on the first missing ID; once one lookup fails, the later IDs are not checked.
   */
  @NonNull
  public static DialogReturnProductBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // A break skips the constructor and falls through to the error path, with id still holding the
    // ID whose lookup failed. For example, if countEt is absent, the five lookups before it
    // succeed and id equals R.id.countEt when the block exits.
    missingId: {
      id = R.id.addCountTv;
      // The lookup searches the views under rootView and returns null rather than throwing when
      // nothing matches; the result type comes from the local variable.
      ImageView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.amtUnitTv;
      TextView amtUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (amtUnitTv == null) {
        break missingId;
      }

      id = R.id.backLl;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      RelativeLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.editRl;
      RelativeLayout editRl = ViewBindings.findChildViewById(rootView, id);
      if (editRl == null) {
        break missingId;
      }

      id = R.id.kcLinearL;
      LinearLayout kcLinearL = ViewBindings.findChildViewById(rootView, id);
      if (kcLinearL == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.otherEt;
      EditText otherEt = ViewBindings.findChildViewById(rootView, id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = ViewBindings.findChildViewById(rootView, id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.productPriceLayout;
      RelativeLayout productPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      ImageView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.removeLl;
      LinearLayout removeLl = ViewBindings.findChildViewById(rootView, id);
      if (removeLl == null) {
        break missingId;
      }

      id = R.id.returnGv;
      GridView returnGv = ViewBindings.findChildViewById(rootView, id);
      if (returnGv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout, even when every child
      // was found.
      return new DialogReturnProductBinding((RelativeLayout) rootView, addCountTv, amtUnitTv,
          backLl, cancelBtn, confirmBtn, countEt, discountPriceTv, editRl, kcLinearL, nameTv,
          otherEt, priceTv, productInfoLayout, productNoTv, productPriceLayout, reasonTv,
          removeCountTv, removeLl, returnGv, selectIv);
    }
    // Only reached after a break; getResourceName turns the numeric ID into its full resource
    // name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets either all twenty views or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
