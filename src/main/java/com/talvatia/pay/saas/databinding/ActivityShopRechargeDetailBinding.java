/*
 * Gives typed access to 14 child views of the activity_shop_recharge_detail layout, among them a
 * SmartRefreshLayout, a RecyclerView, an EditText and a NoDataView, under a LinearLayout root.
 * inflate builds the view tree and passes the root to bind. bind finds each child by ID in a fixed
 * order and calls the private constructor only when none is missing. The first missing ID aborts
 * the lookup with a NullPointerException that names it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShopRechargeDetailBinding implements ViewBinding {
  /**
   * This root is a LinearLayout, so the view passed to bind must be one, or the cast there throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final TextView endTimeTv;

  /**
   * Typed as TextView, so the layout must declare a TextView or a subclass at R.id.line.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final RelativeLayout queryRl;

  @NonNull
  public final RecyclerView rechargeRw;

  /**
   * Looked up through R.id.search_et; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * From the SmartRefresh library; found by ID like the other children, with no special handling.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout topLy;

  private ActivityShopRechargeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView beginTimeTv,
      @NonNull NoDataView emptyDataView, @NonNull TextView endTimeTv, @NonNull TextView line,
      @NonNull RelativeLayout queryRl, @NonNull RecyclerView rechargeRw, @NonNull EditText searchEt,
      @NonNull ImageView searchIv, @NonNull RelativeLayout searchLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout topLy) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.beginTimeTv = beginTimeTv;
    this.emptyDataView = emptyDataView;
    this.endTimeTv = endTimeTv;
    this.line = line;
    this.queryRl = queryRl;
    this.rechargeRw = rechargeRw;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but left detached; attachment happens in
    // the next step only when requested.
    View root = inflater.inflate(R.layout.activity_shop_recharge_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopRechargeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so at a break it holds the ID that failed. For example, if
    // searchEt is missing, id is R.id.search_et at the break, and the exception message carries
    // that ID's resource name.
    missingId: {
      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.beginTimeTv;
      TextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.queryRl;
      RelativeLayout queryRl = ViewBindings.findChildViewById(rootView, id);
      if (queryRl == null) {
        break missingId;
      }

      id = R.id.rechargeRw;
      RecyclerView rechargeRw = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRw == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topLy;
      RelativeLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the root field and getRoot's return type.
      return new ActivityShopRechargeDetailBinding((LinearLayout) rootView, backBtn, beginTimeTv,
          emptyDataView, endTimeTv, line, queryRl, rechargeRw, searchEt, searchIv, searchLayout,
          smartRefreshLayout, titleTv, topLayout, topLy);
    }
    // getResourceName maps the int ID back to its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
