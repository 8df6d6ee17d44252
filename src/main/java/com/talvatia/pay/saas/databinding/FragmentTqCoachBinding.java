/*
 * Binds R.layout.fragment_tq_coach to typed references for a ConstraintLayout screen with three
 * RecyclerViews, two NoDataView placeholders, a search EditText and a SmartRefreshLayout. inflate
 * creates the tree and hands the root to bind, which looks up sixteen child ids in order and
 * throws a NullPointerException naming the first missing one. The root is stored twice: privately
 * as rootView_, which getRoot returns, and publicly as the field rootView. bind passes the same
 * object for both, so the two always refer to one view.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTqCoachBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field, which
   * holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final NoDataView emptyGoodsDataView;

  @NonNull
  public final FrameLayout loaddingView;

  @NonNull
  public final LinearLayout mainProductLy;

  @NonNull
  public final View noView;

  @NonNull
  public final RecyclerView productGridView;

  @NonNull
  public final RecyclerView productTypeListView;

  /**
   * Public alias of the root: bind does not look this up by id but passes the cast root itself, so
   * rootView == getRoot() for every instance.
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

  /**
   * srf is a SmartRefreshLayout from the scwang library; the element with id srf must be that
   * class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOpenTable;

  @NonNull
  public final View viewSearchEditBg;

  /**
   * The root arrives twice, first as rootView_ and again as rootView in the seventh position; bind
   * supplies the same object for both.
   */
  private FragmentTqCoachBinding(@NonNull ConstraintLayout rootView_,
      @NonNull NoDataView emptyGoodsDataView, @NonNull FrameLayout loaddingView,
      @NonNull LinearLayout mainProductLy, @NonNull View noView,
      @NonNull RecyclerView productGridView, @NonNull RecyclerView productTypeListView,
      @NonNull ConstraintLayout rootView, @NonNull NoDataView searchEmptyVew,
      @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull ConstraintLayout searchLayout, @NonNull RecyclerView searchListView,
      @NonNull FrameLayout searchProductLy, @NonNull SmartRefreshLayout srf,
      @NonNull TextView tvCancel, @NonNull TextView tvOpenTable, @NonNull View viewSearchEditBg) {
    this.rootView_ = rootView_;
    this.emptyGoodsDataView = emptyGoodsDataView;
    this.loaddingView = loaddingView;
    this.mainProductLy = mainProductLy;
    this.noView = noView;
    this.productGridView = productGridView;
    this.productTypeListView = productTypeListView;
    this.rootView = rootView;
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
  public static FragmentTqCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTqCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tq_coach, parent, false);
    if (attachToParent) {
      // Attaching is done afterwards through addView, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTqCoachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The views found are passed to the constructor by position, so its argument order must match
    // the order of its parameters.
    missingId: {
      id = R.id.emptyGoodsDataView;
      NoDataView emptyGoodsDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoodsDataView == null) {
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

      // The root is cast partway through, after the sixth lookup: if the first six ids are found
      // but the root is not a ConstraintLayout, a ClassCastException is thrown here before the
      // later ids are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.searchEmptyVew;
      NoDataView searchEmptyVew = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyVew == null) {
        break missingId;
      }

      // The fields are camel case, but search_et, tv_cancel, tv_open_table and view_search_edit_bg
      // are looked up by their snake-case ids, so the layout must keep those exact names.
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

      // The root is cast a second time for the first argument; the earlier cast into rootView_
      // already succeeded on the same object, so this one cannot fail.
      return new FragmentTqCoachBinding((ConstraintLayout) rootView, emptyGoodsDataView,
          loaddingView, mainProductLy, noView, productGridView, productTypeListView, rootView_,
          searchEmptyVew, searchEt, searchIv, searchLayout, searchListView, searchProductLy, srf,
          tvCancel, tvOpenTable, viewSearchEditBg);
    }
    // Example: if every view through srf is found but tv_cancel is missing, id holds
    // R.id.tv_cancel here, and the message ends in id/tv_cancel, not tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
