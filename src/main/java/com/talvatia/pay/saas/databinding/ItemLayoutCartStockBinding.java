/*
 * Binds the cart stock item layout's views to typed fields, so callers can reach every widget in
 * the row without looking each one up again. Callers inflate the layout through either inflate
 * method, both of which end in bind, or they pass an already inflated root straight to bind. bind
 * resolves all eighteen child ids before it builds the instance. A binding therefore exists only
 * when every view was found; otherwise construction stops with an exception that names the first
 * missing id.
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

public final class ItemLayoutCartStockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its LinearLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText inPriceEt;

  @NonNull
  public final TextView inPriceTv;

  /**
   * Project view type; the generic lookup in bind casts on assignment, so the layout must declare
   * this class or a subclass at this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditItemView inStockDateEi;

  @NonNull
  public final EditText inStockEt;

  @NonNull
  public final TextView inStockMTv;

  @NonNull
  public final EditItemView inStockUntiTe;

  @NonNull
  public final TextView indexTv;

  /**
   * Held as a plain View, as are line2, line3 and lineView, so only View methods are available
   * without a cast; bind still fails if any of them is absent.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final RelativeLayout priceRl;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productTxtTv;

  @NonNull
  public final TextView stockLimitTv;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores references and does no lookups itself.
   */
  private ItemLayoutCartStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull EditText inPriceEt, @NonNull TextView inPriceTv,
      @NonNull EditItemView inStockDateEi, @NonNull EditText inStockEt,
      @NonNull TextView inStockMTv, @NonNull EditItemView inStockUntiTe,
      @NonNull TextView indexTv, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View lineView, @NonNull LinearLayout midLayout, @NonNull RelativeLayout priceRl,
      @NonNull TextView productNameTv, @NonNull TextView productTxtTv,
      @NonNull TextView stockLimitTv, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.inPriceEt = inPriceEt;
    this.inPriceTv = inPriceTv;
    this.inStockDateEi = inStockDateEi;
    this.inStockEt = inStockEt;
    this.inStockMTv = inStockMTv;
    this.inStockUntiTe = inStockUntiTe;
    this.indexTv = indexTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineView = lineView;
    this.midLayout = midLayout;
    this.priceRl = priceRl;
    this.productNameTv = productNameTv;
    this.productTxtTv = productTxtTv;
    this.stockLimitTv = stockLimitTv;
    this.totalAmtTv = totalAmtTv;
  }

  /**
   * Returns the same root for the whole life of the binding; this is the view to add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to build layout
   * params from, and the caller must attach the view itself.
   */
  @NonNull
  public static ItemLayoutCartStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater turn the root's layout attributes into matching layout
   * params even though it does not attach the view.
   */
  @NonNull
  public static ItemLayoutCartStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching through the inflater would return the
    // parent instead of the item root, and bind needs the item root.
    View root = inflater.inflate(R.layout.item_layout_cart_stock, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this line, so a null parent is accepted as long as
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root the caller already holds; the root must be a LinearLayout, which is checked
   * only after all the lookups succeed.
   */
  @NonNull
  public static ItemLayoutCartStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id into id, so when a break leaves this block, id still holds
    // the id that failed. Lookups run in field order, so if deleteIv and totalAmtTv are both
    // absent, the error names deleteIv.
    missingId: {
      id = R.id.deleteIv;
      // Searches beneath rootView for the id; a null result means the layout in use has no view
      // with this id.
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.inPriceEt;
      EditText inPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (inPriceEt == null) {
        break missingId;
      }

      id = R.id.inPriceTv;
      TextView inPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (inPriceTv == null) {
        break missingId;
      }

      id = R.id.inStockDateEi;
      EditItemView inStockDateEi = ViewBindings.findChildViewById(rootView, id);
      if (inStockDateEi == null) {
        break missingId;
      }

      id = R.id.inStockEt;
      EditText inStockEt = ViewBindings.findChildViewById(rootView, id);
      if (inStockEt == null) {
        break missingId;
      }

      id = R.id.inStockMTv;
      TextView inStockMTv = ViewBindings.findChildViewById(rootView, id);
      if (inStockMTv == null) {
        break missingId;
      }

      id = R.id.inStockUntiTe;
      EditItemView inStockUntiTe = ViewBindings.findChildViewById(rootView, id);
      if (inStockUntiTe == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.midLayout;
      LinearLayout midLayout = ViewBindings.findChildViewById(rootView, id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.priceRl;
      RelativeLayout priceRl = ViewBindings.findChildViewById(rootView, id);
      if (priceRl == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productTxtTv;
      TextView productTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (productTxtTv == null) {
        break missingId;
      }

      id = R.id.stockLimitTv;
      TextView stockLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (stockLimitTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemLayoutCartStockBinding((LinearLayout) rootView, deleteIv, inPriceEt, inPriceTv,
          inStockDateEi, inStockEt, inStockMTv, inStockUntiTe, indexTv, line1, line2, line3,
          lineView, midLayout, priceRl, productNameTv, productTxtTv, stockLimitTv, totalAmtTv);
    }
    // Turns the numeric id into its full package:type/name resource name, so the message
    // identifies the view in a readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
