/*
 * Ties the item_check_product_1 layout to typed fields. The two inflate methods expand the layout,
 * optionally add it to a parent, and then hand the root to bind. Bind looks up six child views by
 * id, one after another, and stops at the first one it cannot find. The fields are final and set
 * once in the private constructor, so a binding keeps pointing at the views found when it was
 * built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemCheckProduct1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final TextView productCheckCountTv;

  @NonNull
  public final TextView productCodeTv;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ImageView statusIv;

  /**
   * Only bind calls this, after each lookup has returned a non-null view, so no field is left
   * null.
   */
  private ItemCheckProduct1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leftLl, @NonNull TextView productCheckCountTv,
      @NonNull TextView productCodeTv, @NonNull TextView productCountTv,
      @NonNull TextView productNameTv, @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.leftLl = leftLl;
    this.productCheckCountTv = productCheckCountTv;
    this.productCodeTv = productCodeTv;
    this.productCountTv = productCountTv;
    this.productNameTv = productNameTv;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckProduct1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item is built without parent layout params and is
    // never added by the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckProduct1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params; passing false there
    // keeps the returned view the item root rather than the parent, and attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.item_check_product_1, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckProduct1Binding bind(@NonNull View rootView) {
    // The id is stored before each lookup so that, after any break, it still names the view that
    // was missing. For example, if product_code_tv is absent, the checks stop there and the
    // message names that id, and status_iv is never looked up.
    int id;
    missingId: {
      id = R.id.left_ll;
      LinearLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.product_check_count_tv;
      TextView productCheckCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCheckCountTv == null) {
        break missingId;
      }

      id = R.id.product_code_tv;
      TextView productCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (productCodeTv == null) {
        break missingId;
      }

      id = R.id.product_count_tv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so passing any other view type throws
      // ClassCastException even when all six children are present.
      return new ItemCheckProduct1Binding((RelativeLayout) rootView, leftLl, productCheckCountTv,
          productCodeTv, productCountTv, productNameTv, statusIv);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable name such as one ending in id/product_code_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
