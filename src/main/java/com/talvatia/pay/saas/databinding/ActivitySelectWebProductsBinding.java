/*
 * Wraps the activity_select_web_products layout, rooted in a RelativeLayout, and exposes its
 * product, type and search lists, refresh container, tab view, empty-state views, select-all and
 * count controls, screening texts, scan image, title bar and bottom card as final fields. The
 * search area is exposed as a nested IncludeSearchProductLayoutBinding built from its own root.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order and creates
 * the instance only when all are present. Otherwise it throws an exception naming the first absent
 * id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySelectWebProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allSelectCb;

  @NonNull
  public final FrameLayout allSelectFl;

  @NonNull
  public final TextView alreadySelectCountTv;

  @NonNull
  public final CardView bottomLy;

  /**
   * clearScreenBtn is a TextView and is bound by that type; only selectedBtn is an actual Button.
   */
  @NonNull
  public final TextView clearScreenBtn;

  /**
   * emptyDataView and emptySearchDataView are two separate NoDataView instances under different
   * ids.
   */
  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final NoDataView emptySearchDataView;

  @NonNull
  public final FyExpandTopTabView expandViewPS;

  @NonNull
  public final RecyclerView goodsRw;

  @NonNull
  public final TextView hintTv;

  /**
   * Field names here do not always match their ids. includeTitleBarLayout comes from
   * include_title_bar_layout, searchFl from search_fl and selectedBtn from selected_btn. Renaming
   * one side in the layout breaks lookup without changing these fields.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearLayout productRwLl;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final RelativeLayout screenContentRl;

  @NonNull
  public final TextView screenContentTv;

  @NonNull
  public final TextView screenTv;

  @NonNull
  public final LinearLayout searchFl;

  @NonNull
  public final FrameLayout searchGoodsFl;

  /**
   * Unlike the other fields, searchLy is a binding object, not a view. Its own root and child
   * views come from IncludeSearchProductLayoutBinding.bind on the view found under R.id.searchLy.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding searchLy;

  @NonNull
  public final RecyclerView searchRw;

  @NonNull
  public final Button selectedBtn;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final RelativeLayout topShowRl;

  @NonNull
  public final TextView typeAllSelectTv;

  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final RecyclerView typeRw;

  /**
   * The parameter order must match the argument order used in bind. Several parameters share a
   * type, so a swap would still compile but wire views to the wrong fields.
   */
  private ActivitySelectWebProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox allSelectCb, @NonNull FrameLayout allSelectFl,
      @NonNull TextView alreadySelectCountTv, @NonNull CardView bottomLy,
      @NonNull TextView clearScreenBtn, @NonNull NoDataView emptyDataView,
      @NonNull NoDataView emptySearchDataView, @NonNull FyExpandTopTabView expandViewPS,
      @NonNull RecyclerView goodsRw, @NonNull TextView hintTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull LinearLayout mainView,
      @NonNull LinearLayout productRwLl, @NonNull ImageView scanIv,
      @NonNull RelativeLayout screenContentRl, @NonNull TextView screenContentTv,
      @NonNull TextView screenTv, @NonNull LinearLayout searchFl,
      @NonNull FrameLayout searchGoodsFl, @NonNull IncludeSearchProductLayoutBinding searchLy,
      @NonNull RecyclerView searchRw, @NonNull Button selectedBtn, @NonNull SmartRefreshLayout srf,
      @NonNull RelativeLayout topShowRl, @NonNull TextView typeAllSelectTv,
      @NonNull TextView typeNameTv, @NonNull RecyclerView typeRw) {
    this.rootView = rootView;
    this.allSelectCb = allSelectCb;
    this.allSelectFl = allSelectFl;
    this.alreadySelectCountTv = alreadySelectCountTv;
    this.bottomLy = bottomLy;
    this.clearScreenBtn = clearScreenBtn;
    this.emptyDataView = emptyDataView;
    this.emptySearchDataView = emptySearchDataView;
    this.expandViewPS = expandViewPS;
    this.goodsRw = goodsRw;
    this.hintTv = hintTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.mainView = mainView;
    this.productRwLl = productRwLl;
    this.scanIv = scanIv;
    this.screenContentRl = screenContentRl;
    this.screenContentTv = screenContentTv;
    this.screenTv = screenTv;
    this.searchFl = searchFl;
    this.searchGoodsFl = searchGoodsFl;
    this.searchLy = searchLy;
    this.searchRw = searchRw;
    this.selectedBtn = selectedBtn;
    this.srf = srf;
    this.topShowRl = topShowRl;
    this.typeAllSelectTv = typeAllSelectTv;
    this.typeNameTv = typeNameTv;
    this.typeRw = typeRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWebProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWebProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root itself, which bind needs for its cast.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_web_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWebProductsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the view that failed. Lookups
    // stop at the first absent view. For example, if goodsRw and typeRw are both missing, only
    // goodsRw is reported.
    missingId: {
      id = R.id.allSelectCb;
      CheckBox allSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (allSelectCb == null) {
        break missingId;
      }

      id = R.id.allSelectFl;
      FrameLayout allSelectFl = ViewBindings.findChildViewById(rootView, id);
      if (allSelectFl == null) {
        break missingId;
      }

      id = R.id.alreadySelectCountTv;
      TextView alreadySelectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectCountTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      CardView bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.clearScreenBtn;
      TextView clearScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearScreenBtn == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.emptySearchDataView;
      NoDataView emptySearchDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchDataView == null) {
        break missingId;
      }

      id = R.id.expandViewPS;
      FyExpandTopTabView expandViewPS = ViewBindings.findChildViewById(rootView, id);
      if (expandViewPS == null) {
        break missingId;
      }

      id = R.id.goodsRw;
      RecyclerView goodsRw = ViewBindings.findChildViewById(rootView, id);
      if (goodsRw == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // This id is snake case while the field is camel case; the lookup goes by the resource id.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.productRwLl;
      LinearLayout productRwLl = ViewBindings.findChildViewById(rootView, id);
      if (productRwLl == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.screenContentRl;
      RelativeLayout screenContentRl = ViewBindings.findChildViewById(rootView, id);
      if (screenContentRl == null) {
        break missingId;
      }

      id = R.id.screenContentTv;
      TextView screenContentTv = ViewBindings.findChildViewById(rootView, id);
      if (screenContentTv == null) {
        break missingId;
      }

      id = R.id.screenTv;
      TextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

      id = R.id.search_fl;
      LinearLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.searchGoodsFl;
      FrameLayout searchGoodsFl = ViewBindings.findChildViewById(rootView, id);
      if (searchGoodsFl == null) {
        break missingId;
      }

      id = R.id.searchLy;
      // searchLy is fetched as a plain View because it is handed on to the nested binding rather
      // than stored.
      View searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }
      // The nested bind runs before searchRw and the later views are checked. Any exception it
      // throws is not caught here, so it replaces the missing-id report for views further down the
      // list.
      IncludeSearchProductLayoutBinding binding_searchLy = IncludeSearchProductLayoutBinding.bind(searchLy);

      id = R.id.searchRw;
      RecyclerView searchRw = ViewBindings.findChildViewById(rootView, id);
      if (searchRw == null) {
        break missingId;
      }

      id = R.id.selected_btn;
      Button selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.topShowRl;
      RelativeLayout topShowRl = ViewBindings.findChildViewById(rootView, id);
      if (topShowRl == null) {
        break missingId;
      }

      id = R.id.typeAllSelectTv;
      TextView typeAllSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (typeAllSelectTv == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      id = R.id.typeRw;
      RecyclerView typeRw = ViewBindings.findChildViewById(rootView, id);
      if (typeRw == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      // binding_searchLy, not the raw searchLy view, is stored in the searchLy field.
      return new ActivitySelectWebProductsBinding((RelativeLayout) rootView, allSelectCb,
          allSelectFl, alreadySelectCountTv, bottomLy, clearScreenBtn, emptyDataView,
          emptySearchDataView, expandViewPS, goodsRw, hintTv, includeTitleBarLayout, mainView,
          productRwLl, scanIv, screenContentRl, screenContentTv, screenTv, searchFl, searchGoodsFl,
          binding_searchLy, searchRw, selectedBtn, srf, topShowRl, typeAllSelectTv, typeNameTv,
          typeRw);
    }
    // getResourceName converts the id of the first missing view into its resource name. The
    // failure is always raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
