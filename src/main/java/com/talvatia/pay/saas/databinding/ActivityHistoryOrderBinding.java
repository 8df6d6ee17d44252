/*
 * Binds the views of the activity_history_order layout to typed fields so callers can reach them
 * without their own lookups. A caller gets an instance through inflate, which inflates the layout
 * and passes its root to bind, or calls bind directly on a root view it already holds. bind finds
 * each required child by resource ID, wraps the searchLayout include in its own binding, and hands
 * every result to the private constructor, which only stores them. If a looked-up child is absent,
 * bind stops at the first one and throws NullPointerException naming that ID, so it never returns
 * an instance while a required child is missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds one final reference per bound view, all set once in the constructor and never reassigned,
 * so a binding stays tied to the view tree it was built from.
 */
public final class ActivityHistoryOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to LinearLayout, so the layout's
   * top element must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button antiCheckoutBtn;

  /**
   * Same object as rootView and getRoot: bind sets it by casting the root instead of searching the
   * root's children.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * 订单折扣信息
   */
  @NonNull
  public final TextView discountInfoTv;

  /**
   * 找零
   */
  @NonNull
  public final TextView goodsChangeTv;

  @NonNull
  public final RecyclerView goodsListRv;

  /**
   * 订单备注信息
   */
  @NonNull
  public final TextView goodsMemoTv;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final TextView goodsPayTypeTv;

  @NonNull
  public final TextView goodsReceivableTv;

  /**
   * 退款金额
   */
  @NonNull
  public final TextView goodsReturnMoneyTv;

  @NonNull
  public final TextView goodsReturnNumTv;

  @NonNull
  public final TextView goodsReturnTypeTv;

  @NonNull
  public final TextView goodsTotalMoneyTv;

  /**
   * 订单单号，流水号
   */
  @NonNull
  public final TextView historyOrderIdTv;

  @NonNull
  public final RelativeLayout historyOrderLl;

  @NonNull
  public final View lin4;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView orderListRv;

  @NonNull
  public final Button printBackBtn;

  @NonNull
  public final Button printLabelBtn;

  @NonNull
  public final Button printTicketBtn;

  @NonNull
  public final LinearLayout productInfoLy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button refundBtn;

  /**
   * 订单备注信息
   */
  @NonNull
  public final TextView remarkTv;

  /**
   * Nested binding for the included search layout rather than a raw view; its own fields give
   * access to the views inside the include.
   */
  @NonNull
  public final IncludeHistorySearchLayoutBinding searchLayout;

  @NonNull
  public final CheckBox shopCb;

  @NonNull
  public final RelativeLayout titleLy;

  /**
   * Private so instances come only from bind, which checks every looked-up argument first;
   * arguments follow field order and are stored unchanged.
   */
  private ActivityHistoryOrderBinding(@NonNull LinearLayout rootView, @NonNull Button antiCheckoutBtn,
      @NonNull LinearLayout content, @NonNull TextView discountInfoTv, @NonNull TextView goodsChangeTv,
      @NonNull RecyclerView goodsListRv, @NonNull TextView goodsMemoTv, @NonNull TextView goodsNumTv,
      @NonNull TextView goodsPayTypeTv, @NonNull TextView goodsReceivableTv,
      @NonNull TextView goodsReturnMoneyTv, @NonNull TextView goodsReturnNumTv,
      @NonNull TextView goodsReturnTypeTv, @NonNull TextView goodsTotalMoneyTv,
      @NonNull TextView historyOrderIdTv, @NonNull RelativeLayout historyOrderLl, @NonNull View lin4,
      @NonNull View line1, @NonNull View line2, @NonNull RecyclerView orderListRv,
      @NonNull Button printBackBtn, @NonNull Button printLabelBtn, @NonNull Button printTicketBtn,
      @NonNull LinearLayout productInfoLy, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Button refundBtn, @NonNull TextView remarkTv,
      @NonNull IncludeHistorySearchLayoutBinding searchLayout, @NonNull CheckBox shopCb,
      @NonNull RelativeLayout titleLy) {
    this.rootView = rootView;
    this.antiCheckoutBtn = antiCheckoutBtn;
    this.content = content;
    this.discountInfoTv = discountInfoTv;
    this.goodsChangeTv = goodsChangeTv;
    this.goodsListRv = goodsListRv;
    this.goodsMemoTv = goodsMemoTv;
    this.goodsNumTv = goodsNumTv;
    this.goodsPayTypeTv = goodsPayTypeTv;
    this.goodsReceivableTv = goodsReceivableTv;
    this.goodsReturnMoneyTv = goodsReturnMoneyTv;
    this.goodsReturnNumTv = goodsReturnNumTv;
    this.goodsReturnTypeTv = goodsReturnTypeTv;
    this.goodsTotalMoneyTv = goodsTotalMoneyTv;
    this.historyOrderIdTv = historyOrderIdTv;
    this.historyOrderLl = historyOrderLl;
    this.lin4 = lin4;
    this.line1 = line1;
    this.line2 = line2;
    this.orderListRv = orderListRv;
    this.printBackBtn = printBackBtn;
    this.printLabelBtn = printLabelBtn;
    this.printTicketBtn = printTicketBtn;
    this.productInfoLy = productInfoLy;
    this.refreshLayout = refreshLayout;
    this.refundBtn = refundBtn;
    this.remarkTv = remarkTv;
    this.searchLayout = searchLayout;
    this.shopCb = shopCb;
    this.titleLy = titleLy;
  }

  /**
   * Returns the root LinearLayout, the same object as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout parameters and the root is added, if at all, by the explicit addView below;
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view checks in bind apply to freshly inflated
    // trees too.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only if all are present;
   * for an existing root this does no inflation.
   */
  @NonNull
  public static ActivityHistoryOrderBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, so when a lookup fails the value left
    // here names exactly the missing view for the error message below.
    int id;
    // Every null check breaks out of this labeled block; leaving the block this way is the only
    // path to the throw, and passing every check is the only way to return.
    missingId: {
      id = R.id.antiCheckoutBtn;
      // findChildViewById searches the root's descendants, so a view with this ID anywhere below
      // the root satisfies the check.
      Button antiCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (antiCheckoutBtn == null) {
        break missingId;
      }

      // The content field is the root itself, obtained by cast with no lookup or null check; a
      // root of another type surfaces as ClassCastException here.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.discountInfoTv;
      TextView discountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoTv == null) {
        break missingId;
      }

      id = R.id.goodsChangeTv;
      TextView goodsChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsChangeTv == null) {
        break missingId;
      }

      id = R.id.goodsListRv;
      RecyclerView goodsListRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListRv == null) {
        break missingId;
      }

      id = R.id.goodsMemoTv;
      TextView goodsMemoTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsMemoTv == null) {
        break missingId;
      }

      id = R.id.goodsNumTv;
      TextView goodsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.goodsPayTypeTv;
      TextView goodsPayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPayTypeTv == null) {
        break missingId;
      }

      id = R.id.goodsReceivableTv;
      TextView goodsReceivableTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsReceivableTv == null) {
        break missingId;
      }

      id = R.id.goodsReturnMoneyTv;
      TextView goodsReturnMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsReturnMoneyTv == null) {
        break missingId;
      }

      id = R.id.goodsReturnNumTv;
      TextView goodsReturnNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsReturnNumTv == null) {
        break missingId;
      }

      id = R.id.goodsReturnTypeTv;
      TextView goodsReturnTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsReturnTypeTv == null) {
        break missingId;
      }

      id = R.id.goodsTotalMoneyTv;
      TextView goodsTotalMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotalMoneyTv == null) {
        break missingId;
      }

      id = R.id.historyOrderIdTv;
      TextView historyOrderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderIdTv == null) {
        break missingId;
      }

      id = R.id.historyOrderLl;
      RelativeLayout historyOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderLl == null) {
        break missingId;
      }

      id = R.id.lin4;
      View lin4 = ViewBindings.findChildViewById(rootView, id);
      if (lin4 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.orderListRv;
      RecyclerView orderListRv = ViewBindings.findChildViewById(rootView, id);
      if (orderListRv == null) {
        break missingId;
      }

      id = R.id.printBackBtn;
      Button printBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBackBtn == null) {
        break missingId;
      }

      id = R.id.printLabelBtn;
      Button printLabelBtn = ViewBindings.findChildViewById(rootView, id);
      if (printLabelBtn == null) {
        break missingId;
      }

      id = R.id.printTicketBtn;
      Button printTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (printTicketBtn == null) {
        break missingId;
      }

      id = R.id.productInfoLy;
      LinearLayout productInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLy == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      Button refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // The include is first found as a plain View so its presence is checked the same way as
      // every other child before the nested binding is built.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the included subtree; any exception from that call
      // passes out of this method, since nothing here catches it.
      IncludeHistorySearchLayoutBinding binding_searchLayout = IncludeHistorySearchLayoutBinding.bind(searchLayout);

      id = R.id.shopCb;
      CheckBox shopCb = ViewBindings.findChildViewById(rootView, id);
      if (shopCb == null) {
        break missingId;
      }

      id = R.id.titleLy;
      RelativeLayout titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the root is cast again for the rootView field,
      // the same object already stored as content.
      return new ActivityHistoryOrderBinding((LinearLayout) rootView, antiCheckoutBtn, content,
          discountInfoTv, goodsChangeTv, goodsListRv, goodsMemoTv, goodsNumTv, goodsPayTypeTv,
          goodsReceivableTv, goodsReturnMoneyTv, goodsReturnNumTv, goodsReturnTypeTv,
          goodsTotalMoneyTv, historyOrderIdTv, historyOrderLl, lin4, line1, line2, orderListRv,
          printBackBtn, printLabelBtn, printTicketBtn, productInfoLy, refreshLayout, refundBtn,
          remarkTv, binding_searchLayout, shopCb, titleLy);
    }
    // getResourceName turns the numeric ID into its resource name for the message; if the ID had
    // no name in these resources, this call would itself throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; for example, if both discountInfoTv and
    // refundBtn were absent, the message names discountInfoTv, since its check runs earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
