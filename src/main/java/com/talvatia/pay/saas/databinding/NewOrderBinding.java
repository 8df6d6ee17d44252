/*
 * Binds the new_order layout: a LinearLayout root with eighteen required child views (thirteen
 * TextViews, three ImageViews, a nested LinearLayout and a ListViewForScrollView). Both inflate
 * overloads inflate the layout and call bind, and bind also accepts a view tree inflated
 * elsewhere. bind checks the ids one at a time in alphabetical order of field name. It calls the
 * constructor only after all eighteen are found, so every field of a returned instance is
 * non-null. The first missing view stops the lookups and raises a NullPointerException carrying
 * that id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class NewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView dishCashierNameTv;

  @NonNull
  public final TextView huaOrfinshDishTv;

  @NonNull
  public final LinearLayout midLl;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView noInMinCostAmtTv;

  @NonNull
  public final ImageView payDoneIv;

  @NonNull
  public final ListViewForScrollView pckProductListView;

  @NonNull
  public final TextView practiceInfo;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productRemarkTv;

  @NonNull
  public final TextView productTimeTv;

  @NonNull
  public final ImageView showPckBtn;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Takes the root plus eighteen views in the same order bind looks them up. All arguments are
   * positional and many share the TextView type, so swapping two would still compile but wire a
   * field to the wrong view.
   */
  private NewOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull TextView countTv, @NonNull TextView couponTv, @NonNull TextView discountTv,
      @NonNull TextView dishCashierNameTv, @NonNull TextView huaOrfinshDishTv,
      @NonNull LinearLayout midLl, @NonNull ImageView moreBtn, @NonNull TextView noInMinCostAmtTv,
      @NonNull ImageView payDoneIv, @NonNull ListViewForScrollView pckProductListView,
      @NonNull TextView practiceInfo, @NonNull TextView priceTv, @NonNull TextView productNameTv,
      @NonNull TextView productRemarkTv, @NonNull TextView productTimeTv,
      @NonNull ImageView showPckBtn, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.countTv = countTv;
    this.couponTv = couponTv;
    this.discountTv = discountTv;
    this.dishCashierNameTv = dishCashierNameTv;
    this.huaOrfinshDishTv = huaOrfinshDishTv;
    this.midLl = midLl;
    this.moreBtn = moreBtn;
    this.noInMinCostAmtTv = noInMinCostAmtTv;
    this.payDoneIv = payDoneIv;
    this.pckProductListView = pckProductListView;
    this.practiceInfo = practiceInfo;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.productRemarkTv = productRemarkTv;
    this.productTimeTv = productTimeTv;
    this.showPckBtn = showPckBtn;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the inflater read the root's layout attributes against that
    // container, while the false flag leaves attaching to the next step.
    View root = inflater.inflate(R.layout.new_order, parent, false);
    // Attaching calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if the first nine lookups succeed and payDoneIv is absent, id is R.id.payDoneIv at
    // the break. The eight lookups after it are never performed.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.dishCashierNameTv;
      TextView dishCashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dishCashierNameTv == null) {
        break missingId;
      }

      id = R.id.huaOrfinshDishTv;
      TextView huaOrfinshDishTv = ViewBindings.findChildViewById(rootView, id);
      if (huaOrfinshDishTv == null) {
        break missingId;
      }

      id = R.id.midLl;
      LinearLayout midLl = ViewBindings.findChildViewById(rootView, id);
      if (midLl == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.noInMinCostAmtTv;
      TextView noInMinCostAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (noInMinCostAmtTv == null) {
        break missingId;
      }

      id = R.id.payDoneIv;
      ImageView payDoneIv = ViewBindings.findChildViewById(rootView, id);
      if (payDoneIv == null) {
        break missingId;
      }

      id = R.id.pckProductListView;
      // The lookup is generic, and the declared type of the local sets what it returns. A view of
      // another class under this id fails with ClassCastException at this assignment.
      ListViewForScrollView pckProductListView = ViewBindings.findChildViewById(rootView, id);
      if (pckProductListView == null) {
        break missingId;
      }

      id = R.id.practiceInfo;
      TextView practiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (practiceInfo == null) {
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

      id = R.id.productRemarkTv;
      TextView productRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (productRemarkTv == null) {
        break missingId;
      }

      id = R.id.productTimeTv;
      TextView productTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (productTimeTv == null) {
        break missingId;
      }

      id = R.id.showPckBtn;
      ImageView showPckBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPckBtn == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not any grouping by type. The root
      // cast requires the layout root to be a LinearLayout.
      return new NewOrderBinding((LinearLayout) rootView, confirmTv, countTv, couponTv, discountTv,
          dishCashierNameTv, huaOrfinshDishTv, midLl, moreBtn, noInMinCostAmtTv, payDoneIv,
          pckProductListView, practiceInfo, priceTv, productNameTv, productRemarkTv, productTimeTv,
          showPckBtn, totalAmtTv);
    }
    // Reached only through a break, so the message is built only on the failure path, using
    // whatever id was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
