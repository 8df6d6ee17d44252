/*
 * Binds the item_seclect_product_new layout, a RelativeLayout row with a check box and its checkRl
 * container, product name and discount amount texts, an editable count, a count text, add and
 * remove count images and a count container, to typed fields. Inflation always goes through bind.
 * bind resolves nine children by id in a fixed order and takes rlCuspon from the root itself. A
 * missing child aborts the process with an exception that names it. Callers then work only with
 * the returned fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ItemSeclectProductNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addCountTv and removeCountTv are ImageView here, while ItemSeclectProductBinding types the
   * fields of the same names as TextView. Code shared between the two rows cannot assign them to
   * one type without a common supertype such as View.
   */
  @NonNull
  public final ImageView addCountTv;

  @NonNull
  public final LinearLayout changeCountLl;

  @NonNull
  public final CheckBox checkRb;

  /**
   * checkRl is a separate RelativeLayout found by id. It is distinct from the root even though
   * both have the same type.
   */
  @NonNull
  public final RelativeLayout checkRl;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView productDisAmtTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ImageView removeCountTv;

  /**
   * rlCuspon is the root itself, so it and getRoot() refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlCuspon;

  private ItemSeclectProductNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addCountTv, @NonNull LinearLayout changeCountLl,
      @NonNull CheckBox checkRb, @NonNull RelativeLayout checkRl, @NonNull EditText countEt,
      @NonNull TextView countTv, @NonNull TextView productDisAmtTv,
      @NonNull TextView productNameTv, @NonNull ImageView removeCountTv,
      @NonNull RelativeLayout rlCuspon) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.changeCountLl = changeCountLl;
    this.checkRb = checkRb;
    this.checkRl = checkRl;
    this.countEt = countEt;
    this.countTv = countTv;
    this.productDisAmtTv = productDisAmtTv;
    this.productNameTv = productNameTv;
    this.removeCountTv = removeCountTv;
    this.rlCuspon = rlCuspon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeclectProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeclectProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It must be non-null when attachToParent is true,
    // since addView is called on it next.
    View root = inflater.inflate(R.layout.item_seclect_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeclectProductNewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Nine lookups run in field order. For example, if every view but removeCountTv is found, the
    // first eight succeed, id stays at R.id.removeCountTv, and that name ends up in the exception.
    missingId: {
      id = R.id.addCountTv;
      ImageView addCountTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.checkRl;
      RelativeLayout checkRl = ViewBindings.findChildViewById(rootView, id);
      if (checkRl == null) {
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
      ImageView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // rlCuspon is not looked up. If the root is not a RelativeLayout, this cast throws a
      // ClassCastException instead of the missing-view exception.
      RelativeLayout rlCuspon = (RelativeLayout) rootView;

      return new ItemSeclectProductNewBinding((RelativeLayout) rootView, addCountTv, changeCountLl,
          checkRb, checkRl, countEt, countTv, productDisAmtTv, productNameTv, removeCountTv,
          rlCuspon);
    }
    // id holds the last lookup attempted, which on this path is always the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
