/*
 * Binds the item_product_select layout, a RelativeLayout root holding a CheckBox, an ImageView and
 * two TextViews. inflate builds the view tree and passes its root to bind, which can also be used
 * alone on an existing tree. bind resolves the four children by id in a fixed order and either
 * returns an instance with all of them set or throws at the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemProductSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CheckBox, so its checked state can be read and set straight from the binding.
   */
  @NonNull
  public final CheckBox chechBox;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  private ItemProductSelectBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chechBox,
      @NonNull ImageView picIv, @NonNull TextView priceTv, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.chechBox = chechBox;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the view is not added yet.
    View root = inflater.inflate(R.layout.item_product_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Checked first, so when the CheckBox and any later view are both absent, the exception
      // names the CheckBox.
      id = R.id.chechBox;
      CheckBox chechBox = ViewBindings.findChildViewById(rootView, id);
      if (chechBox == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root throws ClassCastException.
      return new ItemProductSelectBinding((RelativeLayout) rootView, chechBox, picIv, priceTv,
          productNameTv);
    }
    // Converts the int id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
