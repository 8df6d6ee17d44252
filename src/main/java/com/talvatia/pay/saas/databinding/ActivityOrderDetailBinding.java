/*
 * Binds the order-detail screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_order_detail and hands it to bind, which looks up each required child by id
 * and passes them all to the private constructor. Every public field is final and set once, so an
 * instance exists only with all views present. The bottom button area is kept as a nested
 * LayoutOrderBottomBtnBinding rather than a raw view. If any lookup finds nothing, bind stops at
 * that view and throws a NullPointerException naming its resource id, so callers get either a
 * complete binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.SmallOrderInfoView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the root it is given to RelativeLayout, so the layout's
   * root element must be of that type; this field is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addVipPointBtn;

  @NonNull
  public final TextView anticipatedRevenueAmtTv;

  @NonNull
  public final FrameLayout btnLl;

  /**
   * Holds a binding built from the view found at R.id.btnView rather than that view itself, so the
   * views inside that area are reached through btnView's own fields.
   */
  @NonNull
  public final LayoutOrderBottomBtnBinding btnView;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView completeTimeTitleTv;

  @NonNull
  public final TextView completeTimeTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView createTimeTitleTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView createrTitleTv;

  @NonNull
  public final TextView createrTv;

  @NonNull
  public final NoDataView emptyDataView;

  /**
   * Found under the id include_title_bar_layout but, unlike btnView, stored as the view itself, so
   * the view with that id must be a TitleBarView.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView marketGroupStatusTv;

  @NonNull
  public final LinearLayout midBtnLy;

  @NonNull
  public final RelativeLayout midView;

  @NonNull
  public final RelativeLayout orderDetailRl;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final TextView orderInvoiceBtn;

  @NonNull
  public final TextView orderMealCodeTv;

  @NonNull
  public final TextView orderMenoTv;

  @NonNull
  public final TextView orderNoTitleTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderStatues;

  @NonNull
  public final LinearLayout payAmtRl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView printBackTv;

  @NonNull
  public final TextView printOrderTv;

  @NonNull
  public final ListViewForScrollView productListView;

  @NonNull
  public final TextView productNameTitleTv;

  @NonNull
  public final TextView realAmtTitleTv;

  @NonNull
  public final TextView realAmtTv;

  @NonNull
  public final TextView refundTimeTitleTv;

  @NonNull
  public final TextView refundTimeTv;

  @NonNull
  public final TextView refundTitleTv;

  @NonNull
  public final TextView refunderTv;

  @NonNull
  public final SmallOrderInfoView simpleOrderInfoView;

  @NonNull
  public final LinearLayout swFl;

  @NonNull
  public final TextView ticketPreviewTv;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView udpateTimeTitleTv;

  @NonNull
  public final TextView updateTimeTv;

  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView addVipPointBtn,
      @NonNull TextView anticipatedRevenueAmtTv, @NonNull FrameLayout btnLl,
      @NonNull LayoutOrderBottomBtnBinding btnView, @NonNull TextView channelTv,
      @NonNull TextView completeTimeTitleTv, @NonNull TextView completeTimeTv, @NonNull TextView countTv,
      @NonNull TextView createTimeTitleTv, @NonNull TextView createTimeTv, @NonNull TextView createrTitleTv,
      @NonNull TextView createrTv, @NonNull NoDataView emptyDataView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull View lineView,
      @NonNull TextView marketGroupStatusTv, @NonNull LinearLayout midBtnLy,
      @NonNull RelativeLayout midView, @NonNull RelativeLayout orderDetailRl,
      @NonNull TextView orderErrorTv, @NonNull TextView orderInvoiceBtn,
      @NonNull TextView orderMealCodeTv, @NonNull TextView orderMenoTv, @NonNull TextView orderNoTitleTv,
      @NonNull TextView orderNoTv, @NonNull TextView orderStatues, @NonNull LinearLayout payAmtRl,
      @NonNull TextView priceTv, @NonNull TextView printBackTv, @NonNull TextView printOrderTv,
      @NonNull ListViewForScrollView productListView, @NonNull TextView productNameTitleTv,
      @NonNull TextView realAmtTitleTv, @NonNull TextView realAmtTv,
      @NonNull TextView refundTimeTitleTv, @NonNull TextView refundTimeTv,
      @NonNull TextView refundTitleTv, @NonNull TextView refunderTv,
      @NonNull SmallOrderInfoView simpleOrderInfoView, @NonNull LinearLayout swFl,
      @NonNull TextView ticketPreviewTv, @NonNull View topView, @NonNull TextView udpateTimeTitleTv,
      @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.addVipPointBtn = addVipPointBtn;
    this.anticipatedRevenueAmtTv = anticipatedRevenueAmtTv;
    this.btnLl = btnLl;
    this.btnView = btnView;
    this.channelTv = channelTv;
    this.completeTimeTitleTv = completeTimeTitleTv;
    this.completeTimeTv = completeTimeTv;
    this.countTv = countTv;
    this.createTimeTitleTv = createTimeTitleTv;
    this.createTimeTv = createTimeTv;
    this.createrTitleTv = createrTitleTv;
    this.createrTv = createrTv;
    this.emptyDataView = emptyDataView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.lineView = lineView;
    this.marketGroupStatusTv = marketGroupStatusTv;
    this.midBtnLy = midBtnLy;
    this.midView = midView;
    this.orderDetailRl = orderDetailRl;
    this.orderErrorTv = orderErrorTv;
    this.orderInvoiceBtn = orderInvoiceBtn;
    this.orderMealCodeTv = orderMealCodeTv;
    this.orderMenoTv = orderMenoTv;
    this.orderNoTitleTv = orderNoTitleTv;
    this.orderNoTv = orderNoTv;
    this.orderStatues = orderStatues;
    this.payAmtRl = payAmtRl;
    this.priceTv = priceTv;
    this.printBackTv = printBackTv;
    this.printOrderTv = printOrderTv;
    this.productListView = productListView;
    this.productNameTitleTv = productNameTitleTv;
    this.realAmtTitleTv = realAmtTitleTv;
    this.realAmtTv = realAmtTv;
    this.refundTimeTitleTv = refundTimeTitleTv;
    this.refundTimeTv = refundTimeTv;
    this.refundTitleTv = refundTitleTv;
    this.refunderTv = refunderTv;
    this.simpleOrderInfoView = simpleOrderInfoView;
    this.swFl = swFl;
    this.ticketPreviewTv = ticketPreviewTv;
    this.topView = topView;
    this.udpateTimeTitleTv = udpateTimeTitleTv;
    this.updateTimeTv = updateTimeTv;
  }

  /**
   * Returns the same root view bind received; every field points into the tree below it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, the layout attributes on the
   * root element that depend on a parent are not applied, and the caller must place the returned
   * root itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads straight to
   * parent.addView with no null check.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that suit the parent
    // while leaving attachment to the explicit addView below. The returned view is therefore
    // always the layout's own root and never the parent, which bind needs for its RelativeLayout
    // cast.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout that holds all the listed
   * ids. Lookups run in a fixed order and the first absent id ends the search, so views after it
   * are not checked.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is reassigned before each lookup so that, after a
    // break, it still names the view that was not found.
    int id;
    // Labeled block used as an early exit: any break jumps past the return to the exception code
    // below, so the only normal way out of the block is the constructor call.
    missingId: {
      id = R.id.addVipPointBtn;
      // findChildViewById searches the views beneath rootView and returns null when no view has
      // the id. Its result is cast to the declared type, so a view of another class under this id
      // causes a ClassCastException rather than the missing-view error.
      TextView addVipPointBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVipPointBtn == null) {
        break missingId;
      }

      id = R.id.anticipatedRevenueAmtTv;
      TextView anticipatedRevenueAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (anticipatedRevenueAmtTv == null) {
        break missingId;
      }

      id = R.id.btnLl;
      FrameLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.btnView;
      // Looked up as a plain View because it is turned into a nested binding on the next step, not
      // stored directly.
      View btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutOrderBottomBtnBinding.bind is never given
      // null. Because the nested binding is built here, between the lookups, anything it throws
      // surfaces before the remaining ids are checked.
      LayoutOrderBottomBtnBinding binding_btnView = LayoutOrderBottomBtnBinding.bind(btnView);

      id = R.id.channelTv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.completeTimeTitleTv;
      TextView completeTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.completeTimeTv;
      TextView completeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTimeTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.createTimeTitleTv;
      TextView createTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.createrTitleTv;
      TextView createrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (createrTitleTv == null) {
        break missingId;
      }

      id = R.id.createrTv;
      TextView createrTv = ViewBindings.findChildViewById(rootView, id);
      if (createrTv == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.marketGroupStatusTv;
      TextView marketGroupStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (marketGroupStatusTv == null) {
        break missingId;
      }

      id = R.id.midBtnLy;
      LinearLayout midBtnLy = ViewBindings.findChildViewById(rootView, id);
      if (midBtnLy == null) {
        break missingId;
      }

      id = R.id.mid_view;
      RelativeLayout midView = ViewBindings.findChildViewById(rootView, id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.orderDetailRl;
      RelativeLayout orderDetailRl = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRl == null) {
        break missingId;
      }

      id = R.id.orderErrorTv;
      TextView orderErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (orderErrorTv == null) {
        break missingId;
      }

      id = R.id.orderInvoiceBtn;
      TextView orderInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.order_meal_code_tv;
      TextView orderMealCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderMealCodeTv == null) {
        break missingId;
      }

      id = R.id.orderMenoTv;
      TextView orderMenoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderMenoTv == null) {
        break missingId;
      }

      id = R.id.orderNoTitleTv;
      TextView orderNoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTitleTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.order_statues;
      TextView orderStatues = ViewBindings.findChildViewById(rootView, id);
      if (orderStatues == null) {
        break missingId;
      }

      id = R.id.payAmtRl;
      LinearLayout payAmtRl = ViewBindings.findChildViewById(rootView, id);
      if (payAmtRl == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.printBackTv;
      TextView printBackTv = ViewBindings.findChildViewById(rootView, id);
      if (printBackTv == null) {
        break missingId;
      }

      id = R.id.printOrderTv;
      TextView printOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (printOrderTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListViewForScrollView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.productNameTitleTv;
      TextView productNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTitleTv == null) {
        break missingId;
      }

      id = R.id.realAmtTitleTv;
      TextView realAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (realAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.realAmtTv;
      TextView realAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (realAmtTv == null) {
        break missingId;
      }

      id = R.id.refundTimeTitleTv;
      TextView refundTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.refundTimeTv;
      TextView refundTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeTv == null) {
        break missingId;
      }

      id = R.id.refundTitleTv;
      TextView refundTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTitleTv == null) {
        break missingId;
      }

      id = R.id.refunderTv;
      TextView refunderTv = ViewBindings.findChildViewById(rootView, id);
      if (refunderTv == null) {
        break missingId;
      }

      id = R.id.simpleOrderInfoView;
      SmallOrderInfoView simpleOrderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (simpleOrderInfoView == null) {
        break missingId;
      }

      id = R.id.swFl;
      LinearLayout swFl = ViewBindings.findChildViewById(rootView, id);
      if (swFl == null) {
        break missingId;
      }

      id = R.id.ticketPreviewTv;
      TextView ticketPreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketPreviewTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.udpateTimeTitleTv;
      TextView udpateTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (udpateTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.updateTimeTv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to RelativeLayout here, so a
      // root of another type fails at this point even when all children are present;
      // binding_btnView goes into btnView's slot.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, addVipPointBtn,
          anticipatedRevenueAmtTv, btnLl, binding_btnView, channelTv, completeTimeTitleTv,
          completeTimeTv, countTv, createTimeTitleTv, createTimeTv, createrTitleTv, createrTv,
          emptyDataView, includeTitleBarLayout, lineView, marketGroupStatusTv, midBtnLy, midView,
          orderDetailRl, orderErrorTv, orderInvoiceBtn, orderMealCodeTv, orderMenoTv,
          orderNoTitleTv, orderNoTv, orderStatues, payAmtRl, priceTv, printBackTv, printOrderTv,
          productListView, productNameTitleTv, realAmtTitleTv, realAmtTv, refundTimeTitleTv,
          refundTimeTv, refundTitleTv, refunderTv, simpleOrderInfoView, swFl, ticketPreviewTv,
          topView, udpateTimeTitleTv, updateTimeTv);
    }
    // Turns the numeric id left from the failed lookup into its resource name, of the form
    // package:id/entry. For example, if only orderNoTv is absent, id still equals R.id.orderNoTv
    // and the message ends with id/orderNoTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type catch this too. No binding
    // object has been created at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
