/*
 * Gives typed access to the views of the feeding manager layout, whose root is a RelativeLayout.
 * inflate builds the tree from R.layout.activity_feeding_manager and passes the root to bind. bind
 * finds each required child by id in turn and throws naming the first id it cannot find. One
 * entry, searchLy, is not a view but a nested binding built from the included view with that id,
 * so IncludeSearchLayoutBinding.bind runs as part of this bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFeedingManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final RadioButton allShopRb;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView feedingManagerRw;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final CardView newAddFeedBtn;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final FrameLayout queryFl;

  /**
   * Holds the binding made from the view with id searchLy, not the view itself; reach that
   * layout's views through this object.
   */
  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final RadioGroup selectLl;

  @NonNull
  public final RadioButton shopRb;

  /**
   * Refresh container from the SmartRefreshLayout library, found by id like the plain views.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView sortBtn;

  @NonNull
  public final RelativeLayout titleLy;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller, and it passes the nested searchLy binding in place of a
   * view.
   */
  private ActivityFeedingManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addBtn, @NonNull RadioButton allShopRb, @NonNull ImageView backIv,
      @NonNull RecyclerView feedingManagerRw, @NonNull LinearLayout ll,
      @NonNull CardView newAddFeedBtn, @NonNull NoDataView noDataView, @NonNull FrameLayout queryFl,
      @NonNull IncludeSearchLayoutBinding searchLy, @NonNull RadioGroup selectLl,
      @NonNull RadioButton shopRb, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView sortBtn, @NonNull RelativeLayout titleLy, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.allShopRb = allShopRb;
    this.backIv = backIv;
    this.feedingManagerRw = feedingManagerRw;
    this.ll = ll;
    this.newAddFeedBtn = newAddFeedBtn;
    this.noDataView = noDataView;
    this.queryFl = queryFl;
    this.searchLy = searchLy;
    this.selectLl = selectLl;
    this.shopRb = shopRb;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sortBtn = sortBtn;
    this.titleLy = titleLy;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. The parent only provides layout
    // params, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feeding_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedingManagerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in {@code id}.
    int id;
    // Lookups run in the order below, and the first null one ends the block, leaving later views
    // unchecked.
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.allShopRb;
      RadioButton allShopRb = ViewBindings.findChildViewById(rootView, id);
      if (allShopRb == null) {
        break missingId;
      }

      // Some ids in this layout are snake_case, such as back_iv, while the fields are camelCase,
      // so a missing-view message names back_iv for the field backIv.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.feeding_manager_rw;
      RecyclerView feedingManagerRw = ViewBindings.findChildViewById(rootView, id);
      if (feedingManagerRw == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.new_add_feed_btn;
      CardView newAddFeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (newAddFeedBtn == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.queryFl;
      FrameLayout queryFl = ViewBindings.findChildViewById(rootView, id);
      if (queryFl == null) {
        break missingId;
      }

      id = R.id.searchLy;
      // Found as a plain View because its children are bound by the nested binding in the next
      // step.
      View searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }
      // Any exception from IncludeSearchLayoutBinding.bind leaves bind here, before selectLl and
      // the later views are looked up, and without this method's missing-view message.
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

      id = R.id.selectLl;
      RadioGroup selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.shopRb;
      RadioButton shopRb = ViewBindings.findChildViewById(rootView, id);
      if (shopRb == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sortBtn;
      TextView sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.titleLy;
      RelativeLayout titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Passes binding_searchLy, not the searchLy view, into the searchLy field; the root cast
      // fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityFeedingManagerBinding((RelativeLayout) rootView, addBtn, allShopRb,
          backIv, feedingManagerRw, ll, newAddFeedBtn, noDataView, queryFl, binding_searchLy,
          selectLl, shopRb, smartRefreshLayout, sortBtn, titleLy, titleTv);
    }
    // Example: with no view under R.id.feeding_manager_rw, id keeps that value when the block is
    // left, and the message ends with the name feeding_manager_rw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
