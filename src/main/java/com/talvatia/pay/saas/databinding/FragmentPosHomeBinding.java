/*
 * Holds typed references to the views of the fragment_pos_home layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up twenty-eight child views by id in a fixed order and builds an instance only when every one is
 * found. The first absent id aborts with a NullPointerException naming it. Once built, every field
 * is final and non-null, so the instance shares the caller's view tree and never changes which
 * views it points to.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.SelectShopTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Pos首页
 */
public final class FragmentPosHomeBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts the passed root to
   * ConstraintLayout only after all lookups succeed, so a layout whose top element is another type
   * fails there with a ClassCastException rather than with the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customerCareIv;

  @NonNull
  public final CardView fastCarishCv;

  @NonNull
  public final TextView fastOrderTv;

  /**
   * A ConstraintLayout Group holds no children of its own; it changes the visibility of the views
   * it references together.
   */
  @NonNull
  public final Group hasFastPayGp;

  @NonNull
  public final SelectImageView immediateOrderIv;

  @NonNull
  public final CardView makeOrderCv;

  @NonNull
  public final TextView makeOrderTv;

  /**
   * This class sets no adapter or layout manager, so the list shows nothing until a caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView menuRw;

  @NonNull
  public final CardView midView;

  @NonNull
  public final LinearLayout noFastPayView;

  @NonNull
  public final TextView oilHanleCouponTv;

  @NonNull
  public final ConstraintLayout oilMainView;

  @NonNull
  public final TextView oilReceiveRmbIv;

  @NonNull
  public final SelectImageView queryVipIv;

  @NonNull
  public final SmartRefreshLayout refreshRl;

  /**
   * selectShopBar1 and selectShopBar2 share a type and differ only by id, so swapping them
   * anywhere in this class would still compile.
   */
  @NonNull
  public final SelectShopTitleBar selectShopBar1;

  @NonNull
  public final SelectShopTitleBar selectShopBar2;

  @NonNull
  public final com.talvatia.pay.saas.views.TextHintView textHintView;

  @NonNull
  public final TextView todayRealAmt;

  @NonNull
  public final TextView todayRealAmtTitleTv;

  @NonNull
  public final FrameLayout topFl;

  @NonNull
  public final ImageView topImgIv;

  /**
   * Typed only as View because bind asks for no particular subclass, so any view carrying this id
   * satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvNewVipCount;

  @NonNull
  public final TextView tvNewVipTitle;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderCountTitle;

  @NonNull
  public final ConstraintLayout zzbCl;

  /**
   * Private, so the only instances come from bind, which has already checked every argument for
   * null. The constructor itself does no checks and only stores the references.
   */
  private FragmentPosHomeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView customerCareIv, @NonNull CardView fastCarishCv,
                                 @NonNull TextView fastOrderTv, @NonNull Group hasFastPayGp,
                                 @NonNull SelectImageView immediateOrderIv, @NonNull CardView makeOrderCv,
                                 @NonNull TextView makeOrderTv, @NonNull RecyclerView menuRw,
                                 @NonNull CardView midView, @NonNull LinearLayout noFastPayView,
                                 @NonNull TextView oilHanleCouponTv, @NonNull ConstraintLayout oilMainView,
                                 @NonNull TextView oilReceiveRmbIv, @NonNull SelectImageView queryVipIv,
                                 @NonNull SmartRefreshLayout refreshRl,
                                 @NonNull SelectShopTitleBar selectShopBar1,
                                 @NonNull SelectShopTitleBar selectShopBar2,
                                 @NonNull com.talvatia.pay.saas.views.TextHintView textHintView,
                                 @NonNull TextView todayRealAmt, @NonNull TextView todayRealAmtTitleTv,
                                 @NonNull FrameLayout topFl, @NonNull ImageView topImgIv,
                                 @NonNull View topView, @NonNull TextView tvNewVipCount,
                                 @NonNull TextView tvNewVipTitle, @NonNull TextView tvOrderCount,
                                 @NonNull TextView tvOrderCountTitle, @NonNull ConstraintLayout zzbCl) {
    this.rootView = rootView;
    this.customerCareIv = customerCareIv;
    this.fastCarishCv = fastCarishCv;
    this.fastOrderTv = fastOrderTv;
    this.hasFastPayGp = hasFastPayGp;
    this.immediateOrderIv = immediateOrderIv;
    this.makeOrderCv = makeOrderCv;
    this.makeOrderTv = makeOrderTv;
    this.menuRw = menuRw;
    this.midView = midView;
    this.noFastPayView = noFastPayView;
    this.oilHanleCouponTv = oilHanleCouponTv;
    this.oilMainView = oilMainView;
    this.oilReceiveRmbIv = oilReceiveRmbIv;
    this.queryVipIv = queryVipIv;
    this.refreshRl = refreshRl;
    this.selectShopBar1 = selectShopBar1;
    this.selectShopBar2 = selectShopBar2;
    this.textHintView = textHintView;
    this.todayRealAmt = todayRealAmt;
    this.todayRealAmtTitleTv = todayRealAmtTitleTv;
    this.topFl = topFl;
    this.topImgIv = topImgIv;
    this.topView = topView;
    this.tvNewVipCount = tvNewVipCount;
    this.tvNewVipTitle = tvNewVipTitle;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderCountTitle = tvOrderCountTitle;
    this.zzbCl = zzbCl;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout, as the
   * ViewBinding contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentPosHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets LayoutInflater build layout params
    // from that parent. Attaching is done separately below, so bind receives the layout's own top
    // view rather than the parent, which inflating with attachToRoot true would return.
    View root = inflater.inflate(R.layout.fragment_pos_home, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent is dereferenced here, so it must be non-null; root
      // becomes its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated, for example one a caller inflated itself, and
   * performs every lookup against it. It never returns null: either all views are found or it
   * throws.
   */
  @NonNull
  public static FragmentPosHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and tells the
    // error path which lookup failed.
    int id;
    missingId: {
      // Each step stores the id before searching so that, when the search returns null, id already
      // names the failing view. The checks run in this fixed order and stop at the first miss, so
      // only one missing id is reported even when several are absent.
      id = R.id.customerCareIv;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which is what the null checks rely on.
      ImageView customerCareIv = ViewBindings.findChildViewById(rootView, id);
      if (customerCareIv == null) {
        break missingId;
      }

      id = R.id.fastCarishCv;
      CardView fastCarishCv = ViewBindings.findChildViewById(rootView, id);
      if (fastCarishCv == null) {
        break missingId;
      }

      id = R.id.fastOrderTv;
      TextView fastOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (fastOrderTv == null) {
        break missingId;
      }

      id = R.id.has_fast_pay_gp;
      Group hasFastPayGp = ViewBindings.findChildViewById(rootView, id);
      if (hasFastPayGp == null) {
        break missingId;
      }

      id = R.id.immediateOrderIv;
      SelectImageView immediateOrderIv = ViewBindings.findChildViewById(rootView, id);
      if (immediateOrderIv == null) {
        break missingId;
      }

      id = R.id.makeOrderCv;
      CardView makeOrderCv = ViewBindings.findChildViewById(rootView, id);
      if (makeOrderCv == null) {
        break missingId;
      }

      id = R.id.makeOrderTv;
      TextView makeOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (makeOrderTv == null) {
        break missingId;
      }

      id = R.id.menuRw;
      RecyclerView menuRw = ViewBindings.findChildViewById(rootView, id);
      if (menuRw == null) {
        break missingId;
      }

      id = R.id.mid_view;
      CardView midView = ViewBindings.findChildViewById(rootView, id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.noFastPayView;
      LinearLayout noFastPayView = ViewBindings.findChildViewById(rootView, id);
      if (noFastPayView == null) {
        break missingId;
      }

      id = R.id.oilHanleCouponTv;
      TextView oilHanleCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (oilHanleCouponTv == null) {
        break missingId;
      }

      id = R.id.oil_main_view;
      ConstraintLayout oilMainView = ViewBindings.findChildViewById(rootView, id);
      if (oilMainView == null) {
        break missingId;
      }

      id = R.id.oilReceiveRmbIv;
      TextView oilReceiveRmbIv = ViewBindings.findChildViewById(rootView, id);
      if (oilReceiveRmbIv == null) {
        break missingId;
      }

      id = R.id.queryVipIv;
      SelectImageView queryVipIv = ViewBindings.findChildViewById(rootView, id);
      if (queryVipIv == null) {
        break missingId;
      }

      id = R.id.refreshRl;
      SmartRefreshLayout refreshRl = ViewBindings.findChildViewById(rootView, id);
      if (refreshRl == null) {
        break missingId;
      }

      id = R.id.selectShopBar1;
      SelectShopTitleBar selectShopBar1 = ViewBindings.findChildViewById(rootView, id);
      if (selectShopBar1 == null) {
        break missingId;
      }

      id = R.id.selectShopBar2;
      SelectShopTitleBar selectShopBar2 = ViewBindings.findChildViewById(rootView, id);
      if (selectShopBar2 == null) {
        break missingId;
      }

      id = R.id.textHintView;
      com.talvatia.pay.saas.views.TextHintView textHintView = ViewBindings.findChildViewById(rootView, id);
      if (textHintView == null) {
        break missingId;
      }

      id = R.id.today_real_amt;
      TextView todayRealAmt = ViewBindings.findChildViewById(rootView, id);
      if (todayRealAmt == null) {
        break missingId;
      }

      id = R.id.today_real_amt_title_tv;
      TextView todayRealAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (todayRealAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.topFl;
      FrameLayout topFl = ViewBindings.findChildViewById(rootView, id);
      if (topFl == null) {
        break missingId;
      }

      id = R.id.topImgIv;
      ImageView topImgIv = ViewBindings.findChildViewById(rootView, id);
      if (topImgIv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_new_vip_count;
      TextView tvNewVipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVipCount == null) {
        break missingId;
      }

      id = R.id.tv_new_vip_title;
      TextView tvNewVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count_title;
      TextView tvOrderCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountTitle == null) {
        break missingId;
      }

      id = R.id.zzbCl;
      ConstraintLayout zzbCl = ViewBindings.findChildViewById(rootView, id);
      if (zzbCl == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The argument order must match the
      // constructor's parameter list exactly: many neighbours share a type, such as the TextViews,
      // and a swap would still compile while binding the wrong view to a field.
      return new FragmentPosHomeBinding((ConstraintLayout) rootView, customerCareIv, fastCarishCv,
          fastOrderTv, hasFastPayGp, immediateOrderIv, makeOrderCv, makeOrderTv, menuRw, midView,
          noFastPayView, oilHanleCouponTv, oilMainView, oilReceiveRmbIv, queryVipIv, refreshRl,
          selectShopBar1, selectShopBar2, textHintView, todayRealAmt, todayRealAmtTitleTv, topFl,
          topImgIv, topView, tvNewVipCount, tvNewVipTitle, tvOrderCount, tvOrderCountTitle, zzbCl);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // tv_order_count were absent, the message would end with the app's package followed by
    // :id/tv_order_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that may bind a tree lacking some of these views must catch this exception, since
    // this path has no fallback value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
