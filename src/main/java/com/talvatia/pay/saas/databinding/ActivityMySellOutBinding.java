/*
 * Holds typed references to the five required children of the activity_my_sell_out layout, whose
 * root is a RelativeLayout. Views reach bind either from inflate or directly from a caller. bind
 * checks the children one at a time in a fixed order and builds the immutable instance only when
 * all five are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityMySellOutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the given view to RelativeLayout, so a
   * tree with any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allCancelBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView selloutRw;

  @NonNull
  public final LinearLayout titleLl;

  private ActivityMySellOutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allCancelBtn, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull NoDataView noDataView, @NonNull RecyclerView selloutRw,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.allCancelBtn = allCancelBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.selloutRw = selloutRw;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySellOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySellOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_sell_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySellOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allCancelBtn;
      // findChildViewById is generic, so the cast to TextView happens at this assignment: a view
      // with this id but of another class throws ClassCastException here rather than yielding
      // null.
      TextView allCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCancelBtn == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      // Each check needs every earlier one to pass: with allCancelBtn and the title bar present
      // but noDataView missing, the break leaves id at R.id.noDataView, and selloutRw and titleLl
      // are never looked up.
      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.selloutRw;
      RecyclerView selloutRw = ViewBindings.findChildViewById(rootView, id);
      if (selloutRw == null) {
        break missingId;
      }

      id = R.id.titleLl;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      return new ActivityMySellOutBinding((RelativeLayout) rootView, allCancelBtn,
          includeTitleBarLayout, noDataView, selloutRw, titleLl);
    }
    // Only reachable through a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
