/*
 * Binds the item_product_type_manager layout, a RelativeLayout root holding two SelectImageViews,
 * a LinearLayout and four TextViews. inflate builds the tree from the layout and passes its root
 * to bind. bind resolves the seven children by id, one after another, and either returns an
 * instance with every field non-null or throws at the first missing view. Callers then read the
 * public final fields; the root is reached only through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class ItemProductTypeManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById is generic, so if a view with this id is of some other class, the assignment
   * in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final SelectImageView addSubIv;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final SelectImageView editTypeIv;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView sortNmTv;

  @NonNull
  public final TextView subTypeNameTv;

  @NonNull
  public final TextView typeNameTv;

  /**
   * Private, so instances exist only through bind, after every lookup has succeeded.
   */
  private ItemProductTypeManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectImageView addSubIv, @NonNull LinearLayout btnLl,
      @NonNull SelectImageView editTypeIv, @NonNull TextView productCountTv,
      @NonNull TextView sortNmTv, @NonNull TextView subTypeNameTv, @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.addSubIv = addSubIv;
    this.btnLl = btnLl;
    this.editTypeIv = editTypeIv;
    this.productCountTv = productCountTv;
    this.sortNmTv = sortNmTv;
    this.subTypeNameTv = subTypeNameTv;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent, if present, only provides layout params for the
    // root.
    View root = inflater.inflate(R.layout.item_product_type_manager, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with attachToParent true and a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTypeManagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups follow field order, and each null exits the labeled block at once, leaving id set
      // to that view's id for the message below.
      id = R.id.addSubIv;
      SelectImageView addSubIv = ViewBindings.findChildViewById(rootView, id);
      if (addSubIv == null) {
        break missingId;
      }

      id = R.id.btnLl;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.editTypeIv;
      SelectImageView editTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (editTypeIv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.sortNmTv;
      TextView sortNmTv = ViewBindings.findChildViewById(rootView, id);
      if (sortNmTv == null) {
        break missingId;
      }

      id = R.id.subTypeNameTv;
      TextView subTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subTypeNameTv == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemProductTypeManagerBinding((RelativeLayout) rootView, addSubIv, btnLl,
          editTypeIv, productCountTv, sortNmTv, subTypeNameTv, typeNameTv);
    }
    // Only one missing view is ever named, for example btnLl when addSubIv was found but btnLl was
    // not, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
