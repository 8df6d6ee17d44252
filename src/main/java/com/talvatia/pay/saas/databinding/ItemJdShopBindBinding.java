/*
 * Holds typed references to the views of the item_jd_shop_bind layout, a ConstraintLayout root
 * with eight child views. Both inflate overloads inflate the layout and end in bind, and callers
 * may also pass an already inflated view to bind directly. bind looks each child up by id in a
 * fixed order and calls the private constructor only after all eight are found. The binding keeps
 * no other state, so it is only as valid as the view tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemJdShopBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that applies its own visibility to the views it references,
   * so setting visibility on this one field shows or hides several views at once.
   */
  @NonNull
  public final Group bindShopGp;

  @NonNull
  public final TextView bindShopNameTv;

  @NonNull
  public final TextView bindShopTitle;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView shopSiteTitleTv;

  @NonNull
  public final TextView shopSiteTv;

  @NonNull
  public final TextView thirdShopNameTv;

  @NonNull
  public final TextView thirdShopTitleTv;

  private ItemJdShopBindBinding(@NonNull ConstraintLayout rootView, @NonNull Group bindShopGp,
      @NonNull TextView bindShopNameTv, @NonNull TextView bindShopTitle, @NonNull ImageView selectIv,
      @NonNull TextView shopSiteTitleTv, @NonNull TextView shopSiteTv,
      @NonNull TextView thirdShopNameTv, @NonNull TextView thirdShopTitleTv) {
    this.rootView = rootView;
    this.bindShopGp = bindShopGp;
    this.bindShopNameTv = bindShopNameTv;
    this.bindShopTitle = bindShopTitle;
    this.selectIv = selectIv;
    this.shopSiteTitleTv = shopSiteTitleTv;
    this.shopSiteTv = shopSiteTv;
    this.thirdShopNameTv = thirdShopNameTv;
    this.thirdShopTitleTv = thirdShopTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJdShopBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJdShopBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // done separately below, so the same bind path serves both cases.
    View root = inflater.inflate(R.layout.item_jd_shop_bind, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJdShopBindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if selectIv is absent, id is R.id.selectIv and the three
    // later lookups never run.
    missingId: {
      id = R.id.bindShopGp;
      Group bindShopGp = ViewBindings.findChildViewById(rootView, id);
      if (bindShopGp == null) {
        break missingId;
      }

      id = R.id.bindShopNameTv;
      TextView bindShopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bindShopNameTv == null) {
        break missingId;
      }

      id = R.id.bindShopTitle;
      TextView bindShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindShopTitle == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.shopSiteTitleTv;
      TextView shopSiteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopSiteTitleTv == null) {
        break missingId;
      }

      id = R.id.shopSiteTv;
      TextView shopSiteTv = ViewBindings.findChildViewById(rootView, id);
      if (shopSiteTv == null) {
        break missingId;
      }

      id = R.id.thirdShopNameTv;
      TextView thirdShopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdShopNameTv == null) {
        break missingId;
      }

      id = R.id.thirdShopTitleTv;
      TextView thirdShopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdShopTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemJdShopBindBinding((ConstraintLayout) rootView, bindShopGp, bindShopNameTv,
          bindShopTitle, selectIv, shopSiteTitleTv, shopSiteTv, thirdShopNameTv, thirdShopTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the thrown
    // NullPointerException names the missing layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
