/*
 * Binds the activity_stock_warm layout, whose root is a ConstraintLayout, to eight typed view
 * fields. The inflate overloads build the view tree and hand the root to bind. bind checks the
 * children in order and either returns a fully filled instance or throws a NullPointerException
 * for the first absent id. Fields are final and set once in the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityStockWarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with the id bgView satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView pushDateTv;

  @NonNull
  public final TextView shopNameTvTv;

  /**
   * A RecyclerView that this binding only holds; adapter and layout manager setup is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView stockRw;

  @NonNull
  public final TextView stockWarmTitleTv;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Also a plain View, so its lookup never fails on class, only on absence.
   */
  @NonNull
  public final View viewId;

  /**
   * Only bind calls this, after all eight lookups are non-null.
   */
  private ActivityStockWarmBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView pushDateTv,
      @NonNull TextView shopNameTvTv, @NonNull RecyclerView stockRw,
      @NonNull TextView stockWarmTitleTv, @NonNull LinearLayout titleLl, @NonNull View viewId) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.pushDateTv = pushDateTv;
    this.shopNameTvTv = shopNameTvTv;
    this.stockRw = stockRw;
    this.stockWarmTitleTv = stockWarmTitleTv;
    this.titleLl = titleLl;
    this.viewId = viewId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivityStockWarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by addView after inflation rather than by the inflater; when it is
   * true, parent must not be null.
   */
  @NonNull
  public static ActivityStockWarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_warm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order below, and the first null ends the search.
   */
  @NonNull
  public static ActivityStockWarmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // Leaving this block by break means the view for the current id was not found.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.pushDateTv;
      TextView pushDateTv = ViewBindings.findChildViewById(rootView, id);
      if (pushDateTv == null) {
        break missingId;
      }

      id = R.id.shopNameTvTv;
      TextView shopNameTvTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTvTv == null) {
        break missingId;
      }

      id = R.id.stockRw;
      // A view with this id that is not a RecyclerView throws ClassCastException here instead of
      // being reported as missing.
      RecyclerView stockRw = ViewBindings.findChildViewById(rootView, id);
      if (stockRw == null) {
        break missingId;
      }

      id = R.id.stockWarmTitleTv;
      TextView stockWarmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stockWarmTitleTv == null) {
        break missingId;
      }

      id = R.id.titleLl;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.viewId;
      View viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityStockWarmBinding((ConstraintLayout) rootView, bgView,
          includeTitleBarLayout, pushDateTv, shopNameTvTv, stockRw, stockWarmTitleTv, titleLl,
          viewId);
    }
    // For example, if pushDateTv is absent, id is R.id.pushDateTv and the resulting name has the
    // form package:id/pushDateTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
