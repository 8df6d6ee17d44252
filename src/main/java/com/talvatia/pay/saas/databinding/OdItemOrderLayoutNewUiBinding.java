/*
 * Binds a layout rooted at a CardView to twenty fields, including a nested
 * LayoutOrderBottomBtnBinding. Two of the fields, countOrderTv and realAmtTitleTv, may be null;
 * the other eighteen are required. The inflate overloads inflate the layout and pass the root to
 * bind, which is the only caller of the private constructor. bind walks the ids in a fixed order.
 * A required id that is absent breaks out and leads to a NullPointerException naming it, while the
 * two optional lookups are stored without any check.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.SmallOrderInfoView;

public final class OdItemOrderLayoutNewUiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout bottomRL;

  @NonNull
  public final FrameLayout btnLl;

  @NonNull
  public final LayoutOrderBottomBtnBinding btnView;

  @NonNull
  public final TextView channelTv;

  /**
   * Nullable because bind stores whatever the lookup returns, without checking it. Callers must
   * test it for null before use.
   */
  @Nullable
  public final TextView countOrderTv;

  @NonNull
  public final TextView countProductTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ListViewForScrollView errorListView;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final TextView marketGroupStatusTv;

  @NonNull
  public final TextView morePrintTv;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final ListViewForScrollView productListView;

  /**
   * Like countOrderTv, this is filled from an unchecked lookup, so it is null whenever the
   * inflated view tree lacks this id.
   */
  @Nullable
  public final TextView realAmtTitleTv;

  @NonNull
  public final SmallOrderInfoView smallOrderInfoView;

  @NonNull
  public final TextView userMemoTv;

  /**
   * Private, reached only from bind. The parameter order must match that call exactly: most
   * parameters are TextViews, so a swapped pair would compile and silently bind the wrong views.
   */
  private OdItemOrderLayoutNewUiBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout bottomRL, @NonNull FrameLayout btnLl,
      @NonNull LayoutOrderBottomBtnBinding btnView, @NonNull TextView channelTv,
      @Nullable TextView countOrderTv, @NonNull TextView countProductTv,
      @NonNull TextView createTimeTv, @NonNull LinearLayout errorLayout,
      @NonNull ListViewForScrollView errorListView, @NonNull TextView errorMsgTv,
      @NonNull TextView marketGroupStatusTv, @NonNull TextView morePrintTv,
      @NonNull TextView orderErrorTv, @NonNull TextView orderStatusTv,
      @NonNull TextView orderTypeTv, @NonNull TextView payAmtTv,
      @NonNull ListViewForScrollView productListView, @Nullable TextView realAmtTitleTv,
      @NonNull SmallOrderInfoView smallOrderInfoView, @NonNull TextView userMemoTv) {
    this.rootView = rootView;
    this.bottomRL = bottomRL;
    this.btnLl = btnLl;
    this.btnView = btnView;
    this.channelTv = channelTv;
    this.countOrderTv = countOrderTv;
    this.countProductTv = countProductTv;
    this.createTimeTv = createTimeTv;
    this.errorLayout = errorLayout;
    this.errorListView = errorListView;
    this.errorMsgTv = errorMsgTv;
    this.marketGroupStatusTv = marketGroupStatusTv;
    this.morePrintTv = morePrintTv;
    this.orderErrorTv = orderErrorTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTypeTv = orderTypeTv;
    this.payAmtTv = payAmtTv;
    this.productListView = productListView;
    this.realAmtTitleTv = realAmtTitleTv;
    this.smallOrderInfoView = smallOrderInfoView;
    this.userMemoTv = userMemoTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OdItemOrderLayoutNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemOrderLayoutNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attach is false here. The add below runs
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.od_item_order_layout_new_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdItemOrderLayoutNewUiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Required ids break out on absence; with bottomRL present and btnLl missing, id holds
      // R.id.btnLl, and the exception names btnLl.
      id = R.id.bottomRL;
      RelativeLayout bottomRL = ViewBindings.findChildViewById(rootView, id);
      if (bottomRL == null) {
        break missingId;
      }

      id = R.id.btnLl;
      FrameLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.btnView;
      // Only presence is tested on the raw View; the typed wrapper is built on the next step from
      // this same view.
      View btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutOrderBottomBtnBinding.bind receives a view that
      // was found. The wrapper, not the raw view, goes to the constructor.
      LayoutOrderBottomBtnBinding binding_btnView = LayoutOrderBottomBtnBinding.bind(btnView);

      id = R.id.channelTv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      TextView countOrderTv = ViewBindings.findChildViewById(rootView, R.id.countOrderTv);

      // The countOrderTv lookup above passes its id directly and leaves id unchanged, so a missing
      // countOrderTv never reaches a break and never appears in the message. The next required
      // check sets id here.
      id = R.id.countProductTv;
      TextView countProductTv = ViewBindings.findChildViewById(rootView, id);
      if (countProductTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorListView;
      ListViewForScrollView errorListView = ViewBindings.findChildViewById(rootView, id);
      if (errorListView == null) {
        break missingId;
      }

      id = R.id.errorMsgTv;
      TextView errorMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTv == null) {
        break missingId;
      }

      id = R.id.marketGroupStatusTv;
      TextView marketGroupStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (marketGroupStatusTv == null) {
        break missingId;
      }

      id = R.id.morePrintTv;
      TextView morePrintTv = ViewBindings.findChildViewById(rootView, id);
      if (morePrintTv == null) {
        break missingId;
      }

      id = R.id.orderErrorTv;
      TextView orderErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (orderErrorTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListViewForScrollView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      TextView realAmtTitleTv = ViewBindings.findChildViewById(rootView, R.id.realAmtTitleTv);

      // As with countOrderTv, the realAmtTitleTv lookup above does not touch id, so its absence
      // cannot trigger the exception; id is set again here for this required view.
      id = R.id.smallOrderInfoView;
      SmallOrderInfoView smallOrderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (smallOrderInfoView == null) {
        break missingId;
      }

      id = R.id.userMemoTv;
      TextView userMemoTv = ViewBindings.findChildViewById(rootView, id);
      if (userMemoTv == null) {
        break missingId;
      }

      // Reached only when all eighteen required lookups passed. The CardView cast assumes the
      // layout root type and throws ClassCastException for any other.
      return new OdItemOrderLayoutNewUiBinding((CardView) rootView, bottomRL, btnLl,
          binding_btnView, channelTv, countOrderTv, countProductTv, createTimeTv, errorLayout,
          errorListView, errorMsgTv, marketGroupStatusTv, morePrintTv, orderErrorTv, orderStatusTv,
          orderTypeTv, payAmtTv, productListView, realAmtTitleTv, smallOrderInfoView, userMemoTv);
    }
    // getResourceName yields package:type/entry text, so a missing userMemoTv gives a message
    // ending in id/userMemoTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
