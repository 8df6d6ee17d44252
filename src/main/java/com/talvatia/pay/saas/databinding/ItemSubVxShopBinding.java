/*
 * Binds the item_sub_vx_shop layout: a CardView root holding a RelativeLayout selectCl, two
 * ImageViews, selectIv and shopIv, and two TextViews, shopNameTv and shopNmTv. inflate creates the
 * views and passes the root to bind. bind looks up the five children in declaration order and
 * returns a binding only when all are present, otherwise it throws NullPointerException naming the
 * missing id. Fields and lookup order match ItemSubShopBinding; only the inflated layout resource
 * differs.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSubVxShopBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared RelativeLayout; the lookup's cast throws ClassCastException if the view with this id
   * is another class.
   */
  @NonNull
  public final RelativeLayout selectCl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final ImageView shopIv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView shopNmTv;

  /**
   * Only bind calls this, after all five children were found.
   */
  private ItemSubVxShopBinding(@NonNull CardView rootView, @NonNull RelativeLayout selectCl,
      @NonNull ImageView selectIv, @NonNull ImageView shopIv, @NonNull TextView shopNameTv,
      @NonNull TextView shopNmTv) {
    this.rootView = rootView;
    this.selectCl = selectCl;
    this.selectIv = selectIv;
    this.shopIv = shopIv;
    this.shopNameTv = shopNameTv;
    this.shopNmTv = shopNmTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubVxShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubVxShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root is returned instead of the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_sub_vx_shop, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubVxShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still holding that child's id; for example, a missing
    // shopIv ends the search after selectCl and selectIv.
    missingId: {
      id = R.id.selectCl;
      RelativeLayout selectCl = ViewBindings.findChildViewById(rootView, id);
      if (selectCl == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.shopIv;
      ImageView shopIv = ViewBindings.findChildViewById(rootView, id);
      if (shopIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shopNmTv;
      TextView shopNmTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNmTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemSubVxShopBinding((CardView) rootView, selectCl, selectIv, shopIv, shopNameTv,
          shopNmTv);
    }
    // Reached only through a break; the failing id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
