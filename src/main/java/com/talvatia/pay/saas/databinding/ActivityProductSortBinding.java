/*
 * Binds the views of the activity_product_sort layout to final fields and holds the root
 * RelativeLayout twice: privately as rootLayout for getRoot and publicly as rootView. Both inflate
 * overloads end in bind, which looks up five children by id and throws on the first one absent. A
 * binding therefore exists only when all five are present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityProductSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RecyclerView productRw;

  /**
   * This is the same object as rootLayout. bind fills it by casting the root rather than by a
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView sortBySellTv;

  @NonNull
  public final TextView tips;

  private ActivityProductSortBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView completeBtn, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull RecyclerView productRw, @NonNull RelativeLayout rootView,
      @NonNull TextView sortBySellTv, @NonNull TextView tips) {
    this.rootLayout = rootLayout;
    this.completeBtn = completeBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.productRw = productRw;
    this.rootView = rootView;
    this.sortBySellTv = sortBySellTv;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityProductSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.completeBtn;
      TextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      // The id here is include_title_bar_layout while the field is includeTitleBarLayout, and the
      // lookup expects a TitleBarView under that id.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.productRw;
      RecyclerView productRw = ViewBindings.findChildViewById(rootView, id);
      if (productRw == null) {
        break missingId;
      }

      // The root is cast between the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before sortBySellTv and tips are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.sortBySellTv;
      TextView sortBySellTv = ViewBindings.findChildViewById(rootView, id);
      if (sortBySellTv == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Passes the root twice, once cast inline for rootLayout and once as rootView_, so both
      // fields point to one view.
      return new ActivityProductSortBinding((RelativeLayout) rootView, completeBtn,
          includeTitleBarLayout, productRw, rootView_, sortBySellTv, tips);
    }
    // Reports the failing id by its resource name, so a missing tips view produces a message
    // ending in id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
