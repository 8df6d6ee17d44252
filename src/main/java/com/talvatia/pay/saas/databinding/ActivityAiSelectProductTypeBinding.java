/*
 * Collects typed references to the views of the activity_ai_select_product_type layout, whose root
 * is a RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up ten child views by id one after another and calls the private constructor only once
 * every lookup has found its view. The first absent id stops the search and is reported by
 * resource name in a NullPointerException, so any instance that exists has all eleven fields
 * filled.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAiSelectProductTypeBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot hands back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addDishType;

  @NonNull
  public final TextView aiAutoRecognizeBtn;

  @NonNull
  public final TextView aiTakeDishBtn;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final LottieAnimationView lottieLoadingView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final FrameLayout ocrLoadingOverlay;

  /**
   * Like every public field here, srf is final and points at the live view inside the inflated
   * tree, so changes made through it show directly on screen.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final RecyclerView typeRw;

  private ActivityAiSelectProductTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addDishType, @NonNull TextView aiAutoRecognizeBtn,
      @NonNull TextView aiTakeDishBtn, @NonNull LinearLayout bottomLy,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull LottieAnimationView lottieLoadingView,
      @NonNull NoDataView noDataView, @NonNull FrameLayout ocrLoadingOverlay,
      @NonNull SmartRefreshLayout srf, @NonNull RecyclerView typeRw) {
    this.rootView = rootView;
    this.addDishType = addDishType;
    this.aiAutoRecognizeBtn = aiAutoRecognizeBtn;
    this.aiTakeDishBtn = aiTakeDishBtn;
    this.bottomLy = bottomLy;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.lottieLoadingView = lottieLoadingView;
    this.noDataView = noDataView;
    this.ocrLoadingOverlay = ocrLoadingOverlay;
    this.srf = srf;
    this.typeRw = typeRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSelectProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSelectProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate with attach set to false: the root still gets layout params built
    // for that parent but is added only by the explicit addView below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_select_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSelectProductTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every step sets id before searching, and the checks run in this order, so if both srf and
      // typeRw are absent the message names srf.
      id = R.id.addDishType;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when no view carries the id.
      TextView addDishType = ViewBindings.findChildViewById(rootView, id);
      if (addDishType == null) {
        break missingId;
      }

      id = R.id.aiAutoRecognizeBtn;
      TextView aiAutoRecognizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiAutoRecognizeBtn == null) {
        break missingId;
      }

      id = R.id.aiTakeDishBtn;
      TextView aiTakeDishBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiTakeDishBtn == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.lottieLoadingView;
      LottieAnimationView lottieLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.ocrLoadingOverlay;
      FrameLayout ocrLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ocrLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.typeRw;
      RecyclerView typeRw = ViewBindings.findChildViewById(rootView, id);
      if (typeRw == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeded, and it throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityAiSelectProductTypeBinding((RelativeLayout) rootView, addDishType,
          aiAutoRecognizeBtn, aiTakeDishBtn, bottomLy, includeTitleBarLayout, lottieLoadingView,
          noDataView, ocrLoadingOverlay, srf, typeRw);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name, so the message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
