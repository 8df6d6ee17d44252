/*
 * Holds typed references to the views of the product list layout so callers can reach them without
 * repeated id lookups. A caller gets an instance in one of two ways: call an inflate method, which
 * builds the view tree and passes its root to bind, or pass an already inflated root straight to
 * bind. Bind looks up each required child in a fixed order. It stops at the first one that is
 * absent and throws; otherwise it builds an instance whose fields stay fixed for its lifetime. The
 * root is exposed twice, through getRoot and through the public rootView field, and both refer to
 * the same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.ScanInputEditText;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * non-null once an instance exists.
 */
public final class FragmentProductListBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same object for this field and for the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout addProductFy;

  @NonNull
  public final View addProductManagerBottomLayout;

  @NonNull
  public final View addProductManagerBottomLayout1;

  @NonNull
  public final RelativeLayout addTypeFy;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RelativeLayout bacthSettingRl;

  @NonNull
  public final TextView couponConsumeTv;

  @NonNull
  public final NoDataView emptyGoodsDataView;

  @NonNull
  public final FyExpandTopTabView expandView;

  @NonNull
  public final ImageView handIv;

  @NonNull
  public final FrameLayout loaddingView;

  @NonNull
  public final LinearLayout mainProductLy;

  @NonNull
  public final VipSimpleView memberInfoView;

  /**
   * Declared as a plain View, so any widget carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View noView;

  @NonNull
  public final RecyclerView productGridView;

  @NonNull
  public final RecyclerView productTypeListView;

  @NonNull
  public final FrameLayout reTopViewLl;

  @NonNull
  public final ScanInputEditText redIntEt;

  @NonNull
  public final LinearLayout rightActionLl;

  /**
   * Not a separate child: bind passes the cast root here too, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final NoDataView searchEmptyVew;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView searchListView;

  @NonNull
  public final FrameLayout searchProductLy;

  @NonNull
  public final TextView sortBtn;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView titleMemberTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView topTypeNameTv;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final View viewSearchEditBg;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null. Many
   * parameters share a type, so the argument order in bind must match this list exactly; a swap
   * would still compile but would wire the wrong view to a field.
   */
  private FragmentProductListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout addProductFy, @NonNull View addProductManagerBottomLayout,
      @NonNull View addProductManagerBottomLayout1, @NonNull RelativeLayout addTypeFy,
      @NonNull FrameLayout backBtn, @NonNull RelativeLayout bacthSettingRl,
      @NonNull TextView couponConsumeTv, @NonNull NoDataView emptyGoodsDataView,
      @NonNull FyExpandTopTabView expandView, @NonNull ImageView handIv,
      @NonNull FrameLayout loaddingView, @NonNull LinearLayout mainProductLy,
      @NonNull VipSimpleView memberInfoView, @NonNull View noView,
      @NonNull RecyclerView productGridView, @NonNull RecyclerView productTypeListView,
      @NonNull FrameLayout reTopViewLl, @NonNull ScanInputEditText redIntEt,
      @NonNull LinearLayout rightActionLl, @NonNull ConstraintLayout rootView,
      @NonNull ImageView scanIv, @NonNull NoDataView searchEmptyVew, @NonNull EditText searchEt,
      @NonNull ImageView searchIv, @NonNull ConstraintLayout searchLayout,
      @NonNull RecyclerView searchListView, @NonNull FrameLayout searchProductLy,
      @NonNull TextView sortBtn, @NonNull SmartRefreshLayout srf, @NonNull TextView titleMemberTv,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout,
      @NonNull TextView topTypeNameTv, @NonNull TextView tvFilter,
      @NonNull View viewSearchEditBg) {
    this.rootView_ = rootView_;
    this.addProductFy = addProductFy;
    this.addProductManagerBottomLayout = addProductManagerBottomLayout;
    this.addProductManagerBottomLayout1 = addProductManagerBottomLayout1;
    this.addTypeFy = addTypeFy;
    this.backBtn = backBtn;
    this.bacthSettingRl = bacthSettingRl;
    this.couponConsumeTv = couponConsumeTv;
    this.emptyGoodsDataView = emptyGoodsDataView;
    this.expandView = expandView;
    this.handIv = handIv;
    this.loaddingView = loaddingView;
    this.mainProductLy = mainProductLy;
    this.memberInfoView = memberInfoView;
    this.noView = noView;
    this.productGridView = productGridView;
    this.productTypeListView = productTypeListView;
    this.reTopViewLl = reTopViewLl;
    this.redIntEt = redIntEt;
    this.rightActionLl = rightActionLl;
    this.rootView = rootView;
    this.scanIv = scanIv;
    this.searchEmptyVew = searchEmptyVew;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.searchListView = searchListView;
    this.searchProductLy = searchProductLy;
    this.sortBtn = sortBtn;
    this.srf = srf;
    this.titleMemberTv = titleMemberTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.topTypeNameTv = topTypeNameTv;
    this.tvFilter = tvFilter;
    this.viewSearchEditBg = viewSearchEditBg;
  }

  /**
   * Returns the root passed to bind, which is the view to add to a hierarchy when inflate ran
   * without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent but always passes false to the inflater, so the parent supplies
   * layout parameters while the inflater does not attach the view. Attaching is done here by
   * addView, and only when asked. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns its resource id to id before searching, so when a check breaks out of the
   * labelled block, id still names the missing view. For example, if every view up to
   * rightActionLl is found but scanIv is not, the break skips the constructor call and the
   * exception reports the scanIv id. Lookups go through the library helper, which searches the
   * children of rootView and their descendants.
   */
  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a pass that finds
    // every view returns from inside it.
    missingId: {
      // When several views are absent, only the first one in this order is reported.
      id = R.id.addProductFy;
      FrameLayout addProductFy = ViewBindings.findChildViewById(rootView, id);
      if (addProductFy == null) {
        break missingId;
      }

      id = R.id.addProductManagerBottomLayout;
      View addProductManagerBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (addProductManagerBottomLayout == null) {
        break missingId;
      }

      id = R.id.addProductManagerBottomLayout1;
      View addProductManagerBottomLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (addProductManagerBottomLayout1 == null) {
        break missingId;
      }

      id = R.id.addTypeFy;
      RelativeLayout addTypeFy = ViewBindings.findChildViewById(rootView, id);
      if (addTypeFy == null) {
        break missingId;
      }

      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bacthSettingRl;
      RelativeLayout bacthSettingRl = ViewBindings.findChildViewById(rootView, id);
      if (bacthSettingRl == null) {
        break missingId;
      }

      id = R.id.couponConsumeTv;
      TextView couponConsumeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponConsumeTv == null) {
        break missingId;
      }

      id = R.id.emptyGoodsDataView;
      NoDataView emptyGoodsDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoodsDataView == null) {
        break missingId;
      }

      id = R.id.expandView;
      FyExpandTopTabView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.handIv;
      ImageView handIv = ViewBindings.findChildViewById(rootView, id);
      if (handIv == null) {
        break missingId;
      }

      id = R.id.loaddingView;
      FrameLayout loaddingView = ViewBindings.findChildViewById(rootView, id);
      if (loaddingView == null) {
        break missingId;
      }

      id = R.id.mainProductLy;
      LinearLayout mainProductLy = ViewBindings.findChildViewById(rootView, id);
      if (mainProductLy == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      VipSimpleView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.noView;
      View noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.productGridView;
      RecyclerView productGridView = ViewBindings.findChildViewById(rootView, id);
      if (productGridView == null) {
        break missingId;
      }

      id = R.id.productTypeListView;
      RecyclerView productTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeListView == null) {
        break missingId;
      }

      id = R.id.reTopViewLl;
      FrameLayout reTopViewLl = ViewBindings.findChildViewById(rootView, id);
      if (reTopViewLl == null) {
        break missingId;
      }

      id = R.id.redIntEt;
      ScanInputEditText redIntEt = ViewBindings.findChildViewById(rootView, id);
      if (redIntEt == null) {
        break missingId;
      }

      id = R.id.rightActionLl;
      LinearLayout rightActionLl = ViewBindings.findChildViewById(rootView, id);
      if (rightActionLl == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-id message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.searchEmptyVew;
      NoDataView searchEmptyVew = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyVew == null) {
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
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchListView;
      RecyclerView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.searchProductLy;
      FrameLayout searchProductLy = ViewBindings.findChildViewById(rootView, id);
      if (searchProductLy == null) {
        break missingId;
      }

      id = R.id.sortBtn;
      TextView sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.titleMemberTv;
      TextView titleMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (titleMemberTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topTypeNameTv;
      TextView topTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topTypeNameTv == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.view_search_edit_bg;
      View viewSearchEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchEditBg == null) {
        break missingId;
      }

      // rootLayout appears twice, once for the private root behind getRoot and once for the public
      // rootView field.
      return new FragmentProductListBinding(rootLayout, addProductFy,
          addProductManagerBottomLayout, addProductManagerBottomLayout1, addTypeFy, backBtn,
          bacthSettingRl, couponConsumeTv, emptyGoodsDataView, expandView, handIv, loaddingView,
          mainProductLy, memberInfoView, noView, productGridView, productTypeListView, reTopViewLl,
          redIntEt, rightActionLl, rootLayout, scanIv, searchEmptyVew, searchEt, searchIv,
          searchLayout, searchListView, searchProductLy, sortBtn, srf, titleMemberTv, titleTv,
          topLayout, topTypeNameTv, tvFilter, viewSearchEditBg);
    }
    // getResourceName turns the numeric id into its full package, type and entry name so the
    // message is readable; it throws Resources.NotFoundException if those resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Each bind call reports a single missing view, so after that view is added to the layout the
    // next absent one, if any, is reported on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
