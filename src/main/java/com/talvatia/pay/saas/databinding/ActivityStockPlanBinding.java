/*
 * Binds the layout R.layout.activity_stock_plan, whose root is a ConstraintLayout, to thirteen
 * typed child-view fields. Callers inflate through either inflate method, which ends in bind, or
 * call bind directly on an existing tree from this layout. bind checks the required ids one after
 * another and builds the binding only when all of them resolve; the first id that does not resolve
 * is named in the thrown exception. Several ids here are shared with the scan binding
 * (bottom_view, check_detail_tv, product_rw, srf, tips_view), but each class resolves them only
 * within its own root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Constructed only through bind, after every lookup has succeeded, so each public field is
 * non-null.
 */
public final class ActivityStockPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView checkDetailTv;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView countInfoTv;

  /**
   * Declared as plain View, so callers needing a specific subclass must cast it themselves.
   */
  @NonNull
  public final View editBg;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RecyclerView productRw;

  @NonNull
  public final TextView queryBtn;

  /**
   * The view with this id in the layout must be a SelectImageView, or the cast in bind throws.
   */
  @NonNull
  public final SelectImageView scanView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final NoDataView tipsView;

  @NonNull
  public final TextView tvSearchRule;

  /**
   * Parameters follow field order. Five are TextView, so reordering arguments among them would
   * compile but attach the wrong views.
   */
  private ActivityStockPlanBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull TextView checkDetailTv, @NonNull ImageView clearBtn, @NonNull TextView countInfoTv,
      @NonNull View editBg, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull RecyclerView productRw, @NonNull TextView queryBtn,
      @NonNull SelectImageView scanView, @NonNull EditText searchEt,
      @NonNull SmartRefreshLayout srf, @NonNull NoDataView tipsView,
      @NonNull TextView tvSearchRule) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.checkDetailTv = checkDetailTv;
    this.clearBtn = clearBtn;
    this.countInfoTv = countInfoTv;
    this.editBg = editBg;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.productRw = productRw;
    this.queryBtn = queryBtn;
    this.scanView = scanView;
    this.searchEt = searchEt;
    this.srf = srf;
    this.tipsView = tipsView;
    this.tvSearchRule = tvSearchRule;
  }

  /**
   * Narrows getRoot to ConstraintLayout, so callers can use that API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent the root gets no parent layout params. With attachToParent true, the parent
   * must be non-null, or addView throws before bind runs.
   */
  @NonNull
  public static ActivityStockPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's own root, which bind
    // needs to cast and search.
    View root = inflater.inflate(R.layout.activity_stock_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the labelled block, and id then names the first missing view
    // in this order.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.check_detail_tv;
      TextView checkDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (checkDetailTv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.countInfoTv;
      TextView countInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (countInfoTv == null) {
        break missingId;
      }

      id = R.id.editBg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.product_rw;
      RecyclerView productRw = ViewBindings.findChildViewById(rootView, id);
      if (productRw == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      TextView queryBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryBtn == null) {
        break missingId;
      }

      // The field name is the camelCase form of the underscored id; the lookup itself must use the
      // id exactly as the layout declares it.
      id = R.id.scan_view;
      SelectImageView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.tips_view;
      NoDataView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // This is the last of the thirteen lookups, so it is reported as missing only when all
      // twelve before it have been found.
      id = R.id.tv_search_rule;
      TextView tvSearchRule = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRule == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups succeed, so a root of another class
      // throws ClassCastException here, not the missing-view exception.
      return new ActivityStockPlanBinding((ConstraintLayout) rootView, bottomView, checkDetailTv,
          clearBtn, countInfoTv, editBg, includeTitleBarLayout, productRw, queryBtn, scanView,
          searchEt, srf, tipsView, tvSearchRule);
    }
    // For example, if clearBtn is absent, id stays R.id.clearBtn and the message ends with
    // id/clearBtn; callers see NullPointerException, not a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
