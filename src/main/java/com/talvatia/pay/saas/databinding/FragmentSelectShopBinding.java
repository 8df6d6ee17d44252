/*
 * Binds the fragment_select_shop layout, whose root is a CardView, to eighteen typed members. One
 * member is itself a binding for an included sub-layout rather than a view. inflate produces the
 * view tree, and bind walks eighteen ids in order. When it reaches the included layout it builds
 * the nested IncludeSearchProductLayoutBinding from that view before continuing. The first absent
 * id ends bind with a NullPointerException carrying that id's resource name; otherwise the private
 * constructor receives every view and the nested binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentSelectShopBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to CardView; a layout with another root class fails
   * with ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout expendRl;

  /**
   * Holds a nested binding rather than the included view; the included view's children are reached
   * through this object.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding inclueSearch;

  @NonNull
  public final CardView mchntcdCv;

  @NonNull
  public final ImageView mchntcdIv;

  @NonNull
  public final RelativeLayout mchntcdRL;

  @NonNull
  public final TextView mchntcdTv;

  @NonNull
  public final RecyclerView rvLeftGroup;

  @NonNull
  public final RecyclerView rvProv;

  @NonNull
  public final RecyclerView rvRightShop;

  @NonNull
  public final LinearLayout searchFl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final RelativeLayout selectShopRl;

  @NonNull
  public final ImageView shopBackIv;

  @NonNull
  public final RecyclerView shopRw;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topFl;

  @NonNull
  public final TextView tvFilterType;

  /**
   * Receives the nested binding in place of the raw inclue_search view; other arguments are views
   * found by bind, in lookup order.
   */
  private FragmentSelectShopBinding(@NonNull CardView rootView, @NonNull RelativeLayout expendRl,
      @NonNull IncludeSearchProductLayoutBinding inclueSearch, @NonNull CardView mchntcdCv,
      @NonNull ImageView mchntcdIv, @NonNull RelativeLayout mchntcdRL, @NonNull TextView mchntcdTv,
      @NonNull RecyclerView rvLeftGroup, @NonNull RecyclerView rvProv,
      @NonNull RecyclerView rvRightShop, @NonNull LinearLayout searchFl,
      @NonNull ImageView selectIv, @NonNull RelativeLayout selectShopRl,
      @NonNull ImageView shopBackIv, @NonNull RecyclerView shopRw, @NonNull SmartRefreshLayout srf,
      @NonNull TextView titleTv, @NonNull RelativeLayout topFl, @NonNull TextView tvFilterType) {
    this.rootView = rootView;
    this.expendRl = expendRl;
    this.inclueSearch = inclueSearch;
    this.mchntcdCv = mchntcdCv;
    this.mchntcdIv = mchntcdIv;
    this.mchntcdRL = mchntcdRL;
    this.mchntcdTv = mchntcdTv;
    this.rvLeftGroup = rvLeftGroup;
    this.rvProv = rvProv;
    this.rvRightShop = rvRightShop;
    this.searchFl = searchFl;
    this.selectIv = selectIv;
    this.selectShopRl = selectShopRl;
    this.shopBackIv = shopBackIv;
    this.shopRw = shopRw;
    this.srf = srf;
    this.titleTv = titleTv;
    this.topFl = topFl;
    this.tvFilterType = tvFilterType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent, no attachment: the returned root stands alone until the caller adds it.
   */
  @NonNull
  public static FragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so LayoutParams can be built from it; with attachToRoot false
    // the call returns the CardView root that bind casts.
    View root = inflater.inflate(R.layout.fragment_select_shop, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block stops at the first failed lookup. Example: with expendRl present but
    // inclue_search missing, id is R.id.inclue_search at the break, and the nested binding is
    // never built.
    missingId: {
      id = R.id.expendRl;
      RelativeLayout expendRl = ViewBindings.findChildViewById(rootView, id);
      if (expendRl == null) {
        break missingId;
      }

      id = R.id.inclue_search;
      // Looked up as a plain View because it is only passed on to the nested bind; a null result
      // still takes the missing-id path like every other view.
      View inclueSearch = ViewBindings.findChildViewById(rootView, id);
      if (inclueSearch == null) {
        break missingId;
      }
      // Runs only after the include was found. The returned nested binding, not the raw view, is
      // what the constructor stores in inclueSearch.
      IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

      id = R.id.mchntcdCv;
      CardView mchntcdCv = ViewBindings.findChildViewById(rootView, id);
      if (mchntcdCv == null) {
        break missingId;
      }

      id = R.id.mchntcdIv;
      ImageView mchntcdIv = ViewBindings.findChildViewById(rootView, id);
      if (mchntcdIv == null) {
        break missingId;
      }

      id = R.id.mchntcdRL;
      RelativeLayout mchntcdRL = ViewBindings.findChildViewById(rootView, id);
      if (mchntcdRL == null) {
        break missingId;
      }

      id = R.id.mchntcdTv;
      TextView mchntcdTv = ViewBindings.findChildViewById(rootView, id);
      if (mchntcdTv == null) {
        break missingId;
      }

      // Snake-case ids such as rv_left_group map to camel-case fields such as rvLeftGroup.
      id = R.id.rv_left_group;
      RecyclerView rvLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftGroup == null) {
        break missingId;
      }

      id = R.id.rv_prov;
      RecyclerView rvProv = ViewBindings.findChildViewById(rootView, id);
      if (rvProv == null) {
        break missingId;
      }

      id = R.id.rv_right_shop;
      RecyclerView rvRightShop = ViewBindings.findChildViewById(rootView, id);
      if (rvRightShop == null) {
        break missingId;
      }

      id = R.id.searchFl;
      LinearLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.selectShopRl;
      RelativeLayout selectShopRl = ViewBindings.findChildViewById(rootView, id);
      if (selectShopRl == null) {
        break missingId;
      }

      id = R.id.shopBackIv;
      ImageView shopBackIv = ViewBindings.findChildViewById(rootView, id);
      if (shopBackIv == null) {
        break missingId;
      }

      id = R.id.shopRw;
      RecyclerView shopRw = ViewBindings.findChildViewById(rootView, id);
      if (shopRw == null) {
        break missingId;
      }

      id = R.id.srf;
      // The declared SmartRefreshLayout type acts as a cast on the lookup, so the view with this
      // id must be that class from the smartrefresh library.
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topFl;
      RelativeLayout topFl = ViewBindings.findChildViewById(rootView, id);
      if (topFl == null) {
        break missingId;
      }

      id = R.id.tv_filter_type;
      TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded and the nested binding was created.
      return new FragmentSelectShopBinding((CardView) rootView, expendRl, binding_inclueSearch,
          mchntcdCv, mchntcdIv, mchntcdRL, mchntcdTv, rvLeftGroup, rvProv, rvRightShop, searchFl,
          selectIv, selectShopRl, shopBackIv, shopRw, srf, titleTv, topFl, tvFilterType);
    }
    // getResourceName expands the failing id to package:type/entry form, so the message names the
    // absent view, for example one ending in :id/tv_filter_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
