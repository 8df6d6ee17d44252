/*
 * Inflates the activity_stock_plan_detail layout and returns one object holding its LinearLayout
 * root and nineteen child views: three Buttons, two LinearLayouts, a TitleBarView, a NoDataView, a
 * RecyclerView, a SmartRefreshLayout and ten TextViews. Both inflate overloads end in bind, which
 * looks the views up by id one at a time in the order the fields are declared and builds the
 * instance only once all nineteen are found. The first id that finds nothing stops the lookups and
 * is named in the thrown exception, so a returned object never holds a null field. Each call makes
 * a new instance; instances share nothing beyond the views passed in.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockPlanDetailBinding implements ViewBinding {
  /**
   * Holds the view handed to bind after the cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button auditBtn;

  @NonNull
  public final Button createOnlineBtn;

  @NonNull
  public final Button importPreBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final LinearLayout llMoreInfo;

  @NonNull
  public final LinearLayout llStockHandle;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvAuditTime;

  @NonNull
  public final TextView tvAuditUser;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvPlanCode;

  @NonNull
  public final TextView tvPlanRemark;

  @NonNull
  public final TextView tvPlanSort;

  @NonNull
  public final TextView tvPlanState;

  @NonNull
  public final TextView tvPlanType;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStockDate;

  /**
   * Private and reached only from bind, which has checked each of the nineteen child views against
   * null beforehand.
   */
  private ActivityStockPlanDetailBinding(@NonNull LinearLayout rootView, @NonNull Button auditBtn,
      @NonNull Button createOnlineBtn, @NonNull Button importPreBtn,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull LinearLayout llMoreInfo,
      @NonNull LinearLayout llStockHandle, @NonNull NoDataView noDataView,
      @NonNull RecyclerView rw, @NonNull SmartRefreshLayout srf, @NonNull TextView tvAuditTime,
      @NonNull TextView tvAuditUser, @NonNull TextView tvCreateUser, @NonNull TextView tvPlanCode,
      @NonNull TextView tvPlanRemark, @NonNull TextView tvPlanSort, @NonNull TextView tvPlanState,
      @NonNull TextView tvPlanType, @NonNull TextView tvShopName, @NonNull TextView tvStockDate) {
    this.rootView = rootView;
    this.auditBtn = auditBtn;
    this.createOnlineBtn = createOnlineBtn;
    this.importPreBtn = importPreBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.llMoreInfo = llMoreInfo;
    this.llStockHandle = llStockHandle;
    this.noDataView = noDataView;
    this.rw = rw;
    this.srf = srf;
    this.tvAuditTime = tvAuditTime;
    this.tvAuditUser = tvAuditUser;
    this.tvCreateUser = tvCreateUser;
    this.tvPlanCode = tvPlanCode;
    this.tvPlanRemark = tvPlanRemark;
    this.tvPlanSort = tvPlanSort;
    this.tvPlanState = tvPlanState;
    this.tvPlanType = tvPlanType;
    this.tvShopName = tvShopName;
    this.tvStockDate = tvStockDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching happens on the next lines through addView, and a
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_stock_plan_detail, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStockPlanDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.audit_btn;
      // Lookups run in field declaration order; if audit_btn and tv_stock_date are both missing,
      // only audit_btn is reported because the first null ends the block.
      Button auditBtn = ViewBindings.findChildViewById(rootView, id);
      if (auditBtn == null) {
        break missingId;
      }

      id = R.id.create_online_btn;
      Button createOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (createOnlineBtn == null) {
        break missingId;
      }

      id = R.id.import_pre_btn;
      Button importPreBtn = ViewBindings.findChildViewById(rootView, id);
      if (importPreBtn == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      // findChildViewById is generic, so the assignment casts the found view to TitleBarView and
      // throws ClassCastException if the view with this id has another class.
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_more_info;
      LinearLayout llMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_stock_handle;
      LinearLayout llStockHandle = ViewBindings.findChildViewById(rootView, id);
      if (llStockHandle == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.srf;
      // As with the other typed lookups, a view under the srf id that is not a SmartRefreshLayout
      // fails the implicit cast here rather than returning null.
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.tv_audit_time;
      TextView tvAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTime == null) {
        break missingId;
      }

      id = R.id.tv_audit_user;
      TextView tvAuditUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditUser == null) {
        break missingId;
      }

      id = R.id.tv_create_user;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tv_plan_code;
      TextView tvPlanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCode == null) {
        break missingId;
      }

      id = R.id.tv_plan_remark;
      TextView tvPlanRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRemark == null) {
        break missingId;
      }

      id = R.id.tv_plan_sort;
      TextView tvPlanSort = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSort == null) {
        break missingId;
      }

      id = R.id.tv_plan_state;
      TextView tvPlanState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanState == null) {
        break missingId;
      }

      id = R.id.tv_plan_type;
      TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanType == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_stock_date;
      TextView tvStockDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityStockPlanDetailBinding((LinearLayout) rootView, auditBtn, createOnlineBtn,
          importPreBtn, includeTitleBarLayout, llMoreInfo, llStockHandle, noDataView, rw, srf,
          tvAuditTime, tvAuditUser, tvCreateUser, tvPlanCode, tvPlanRemark, tvPlanSort,
          tvPlanState, tvPlanType, tvShopName, tvStockDate);
    }
    // getResourceName turns the saved int id into a package:type/name string for the message, so
    // the exception names the layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers can tell this failure apart from other null
    // failures only by its message, not by type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
