/*
 * Holds typed references to the views of the fragment_tq_goods layout, whose root is a
 * ConstraintLayout. inflate inflates that layout, may add it to a parent, and hands the root to
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * through the private constructor or throws with the name of the first id it couldn't find. The
 * root is stored twice, privately as rootView_ for getRoot and publicly as the rootView field, and
 * both hold the same object. Each field is final and assigned once in the constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTqGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final NoDataView emptyGoodsDataView;

  @NonNull
  public final FyExpandTopTabView expandView;

  @NonNull
  public final FrameLayout loaddingView;

  @NonNull
  public final LinearLayout mainProductLy;

  @NonNull
  public final VipSimpleView memberInfoView;

  @NonNull
  public final View noView;

  @NonNull
  public final RecyclerView productGridView;

  @NonNull
  public final RecyclerView productTypeListView;

  @NonNull
  public final EditText redIntEt;

  /**
   * This field is not found by id; bind fills it with the root view itself, so it is the same
   * object as rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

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
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOpenTable;

  @NonNull
  public final View viewSearchEditBg;

  /**
   * rootView and rootView2 arrive as the same cast root. The first is stored in rootView_ and the
   * second in the public rootView field, which is why the parameter names differ.
   */
  private FragmentTqGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataView emptyGoodsDataView, @NonNull FyExpandTopTabView expandView,
      @NonNull FrameLayout loaddingView, @NonNull LinearLayout mainProductLy,
      @NonNull VipSimpleView memberInfoView, @NonNull View noView,
      @NonNull RecyclerView productGridView, @NonNull RecyclerView productTypeListView,
      @NonNull EditText redIntEt, @NonNull ConstraintLayout rootView2,
      @NonNull NoDataView searchEmptyVew, @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull ConstraintLayout searchLayout, @NonNull RecyclerView searchListView,
      @NonNull FrameLayout searchProductLy, @NonNull SmartRefreshLayout srf,
      @NonNull TextView tvCancel, @NonNull TextView tvOpenTable, @NonNull View viewSearchEditBg) {
    this.rootView_ = rootView;
    this.emptyGoodsDataView = emptyGoodsDataView;
    this.expandView = expandView;
    this.loaddingView = loaddingView;
    this.mainProductLy = mainProductLy;
    this.memberInfoView = memberInfoView;
    this.noView = noView;
    this.productGridView = productGridView;
    this.productTypeListView = productTypeListView;
    this.redIntEt = redIntEt;
    this.rootView = rootView2;
    this.searchEmptyVew = searchEmptyVew;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.searchListView = searchListView;
    this.searchProductLy = searchProductLy;
    this.srf = srf;
    this.tvCancel = tvCancel;
    this.tvOpenTable = tvOpenTable;
    this.viewSearchEditBg = viewSearchEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentTqGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTqGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only for layout params here. Any attaching
    // happens below, and bind then runs on the root in both cases.
    View root = inflater.inflate(R.layout.fragment_tq_goods, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTqGoodsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the resource it searched
    // for. Only the return inside the block skips the throw below.
    missingId: {
      id = R.id.emptyGoodsDataView;
      // emptyGoodsDataView is looked up first, so if it is absent, the error names it even when
      // later ids are also absent.
      NoDataView emptyGoodsDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoodsDataView == null) {
        break missingId;
      }

      id = R.id.expandView;
      FyExpandTopTabView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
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

      id = R.id.redIntEt;
      EditText redIntEt = ViewBindings.findChildViewById(rootView, id);
      if (redIntEt == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for, so this step never breaks out. It
      // throws ClassCastException before the remaining lookups if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.searchEmptyVew;
      NoDataView searchEmptyVew = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyVew == null) {
        break missingId;
      }

      // The id here is R.id.search_et while the field is searchEt. Renaming the id in the layout
      // means changing this lookup, not only the field.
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

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      // This lookup, and the two after it, use underscore ids that differ from their camel-case
      // field names in the same way.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open_table;
      TextView tvOpenTable = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTable == null) {
        break missingId;
      }

      id = R.id.view_search_edit_bg;
      View viewSearchEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchEditBg == null) {
        break missingId;
      }

      // This is reached only after all nineteen child lookups succeed. The root is cast again
      // here, giving the same object that is passed as rootView2.
      return new FragmentTqGoodsBinding((ConstraintLayout) rootView, emptyGoodsDataView, expandView,
          loaddingView, mainProductLy, memberInfoView, noView, productGridView,
          productTypeListView, redIntEt, rootView2, searchEmptyVew, searchEt, searchIv,
          searchLayout, searchListView, searchProductLy, srf, tvCancel, tvOpenTable,
          viewSearchEditBg);
    }
    // The numeric id is turned into its resource name. For example, if srf were missing, id would
    // hold R.id.srf, and the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException replaces a partly filled binding, so callers never receive
    // one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
