/*
 * Binds the item_seclect_product layout, a LinearLayout row with a check box, product name and
 * discount amount texts, an editable count, a count text, add and remove count texts and a count
 * container, to typed fields. The inflate overloads create the root and pass it to bind. bind
 * resolves eight children by id in order, then takes rlCuspon from the root itself. A missing
 * child stops the process and is reported by its resource name. No view is created or searched for
 * after bind returns.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSeclectProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout changeCountLl;

  @NonNull
  public final CheckBox checkRb;

  /**
   * countEt and countTv are bound independently. Any syncing between the edited count and the
   * displayed count is left to the caller.
   */
  @NonNull
  public final EditText countEt;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView productDisAmtTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView removeCountTv;

  /**
   * rlCuspon is not a child view. It is the root LinearLayout itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout rlCuspon;

  private ItemSeclectProductBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout changeCountLl, @NonNull CheckBox checkRb, @NonNull EditText countEt,
      @NonNull TextView countTv, @NonNull TextView productDisAmtTv,
      @NonNull TextView productNameTv, @NonNull TextView removeCountTv,
      @NonNull LinearLayout rlCuspon) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.changeCountLl = changeCountLl;
    this.checkRb = checkRb;
    this.countEt = countEt;
    this.countTv = countTv;
    this.productDisAmtTv = productDisAmtTv;
    this.productNameTv = productNameTv;
    this.removeCountTv = removeCountTv;
    this.rlCuspon = rlCuspon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeclectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeclectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. With attachToParent true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_seclect_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeclectProductBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Eight lookups run in field order. If, say, addCountTv through countTv are found but
    // productDisAmtTv is not, id is left at R.id.productDisAmtTv and that is the name in the
    // exception.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.changeCountLl;
      LinearLayout changeCountLl = ViewBindings.findChildViewById(rootView, id);
      if (changeCountLl == null) {
        break missingId;
      }

      id = R.id.checkRb;
      CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.productDisAmtTv;
      TextView productDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (productDisAmtTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // rlCuspon is never looked up, so it can never be reported missing. The cast to LinearLayout
      // is its only check.
      LinearLayout rlCuspon = (LinearLayout) rootView;

      return new ItemSeclectProductBinding((LinearLayout) rootView, addCountTv, changeCountLl,
          checkRb, countEt, countTv, productDisAmtTv, productNameTv, removeCountTv, rlCuspon);
    }
    // This is reached only by a break, so id always holds the view that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
