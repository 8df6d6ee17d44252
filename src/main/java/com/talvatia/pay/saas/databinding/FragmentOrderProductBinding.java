/*
 * Gives typed access to the views of the order product layout. inflate builds the view tree and
 * hands its root to bind. bind looks up eleven required children by ID and passes them, with the
 * root, to the private constructor. The lookups run in a fixed order inside a labelled block, and
 * the first absent child breaks out to a throw, so a binding object exists only when every child
 * was found. Callers keep the object and read its public final fields, and nothing in it changes
 * after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentOrderProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts whatever view it is given to
   * RelativeLayout, so a root of another type fails with ClassCastException before any field is
   * set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final ImageView cartShopIv;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountAmtTv;

  @NonNull
  public final LinearLayout orderBtnLayout;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final Button pendingOrderBtn;

  @NonNull
  public final TextView totalAmtTv;

  private FragmentOrderProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull ListView cartListView,
      @NonNull ImageView cartShopIv, @NonNull Button clearBtn, @NonNull TextView countTv,
      @NonNull TextView discountAmtTv, @NonNull LinearLayout orderBtnLayout,
      @NonNull TextView payAmtTv, @NonNull LinearLayout payLayout, @NonNull Button pendingOrderBtn,
      @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.cartListView = cartListView;
    this.cartShopIv = cartShopIv;
    this.clearBtn = clearBtn;
    this.countTv = countTv;
    this.discountAmtTv = discountAmtTv;
    this.orderBtnLayout = orderBtnLayout;
    this.payAmtTv = payAmtTv;
    this.payLayout = payLayout;
    this.pendingOrderBtn = pendingOrderBtn;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach. With true, inflate would return the parent rather than the
    // layout root, and bind would then search the wrong view. Attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.fragment_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderProductBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that could
    // not be found.
    int id;
    // Each failed lookup breaks out of this block to the throw after it. Only a run through every
    // lookup reaches the return at its end.
    missingId: {
      id = R.id.amtLayout;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID; that null is what triggers the break.
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.cartShopIv;
      ImageView cartShopIv = ViewBindings.findChildViewById(rootView, id);
      if (cartShopIv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountAmtTv;
      TextView discountAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.orderBtnLayout;
      LinearLayout orderBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBtnLayout == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pendingOrderBtn;
      Button pendingOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderBtn == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameter order, since several
      // neighbours share a type and a swap would still compile.
      return new FragmentOrderProductBinding((RelativeLayout) rootView, amtLayout, cartListView,
          cartShopIv, clearBtn, countTv, discountAmtTv, orderBtnLayout, payAmtTv, payLayout,
          pendingOrderBtn, totalAmtTv);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
