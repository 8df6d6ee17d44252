/*
 * Binds the activity_multi_stock_home layout to typed fields for its title bar and menu list, with
 * a ConstraintLayout root. Inflation always goes through bind, which either finds both required
 * children or throws with the name of the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityMultiStockHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RecyclerView rvMultiMenu;

  private ActivityMultiStockHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull RecyclerView rvMultiMenu) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.rvMultiMenu = rvMultiMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiStockHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiStockHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent even when not attaching, so the inflater can give the root layout params
    // suited to that ViewGroup, while attachToRoot false makes it return the new root.
    View root = inflater.inflate(R.layout.activity_multi_stock_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiStockHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      // Reached only when the title bar view was found; if rv_multi_menu is absent, id still
      // equals R.id.rv_multi_menu at the break, and the message names it.
      id = R.id.rv_multi_menu;
      RecyclerView rvMultiMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiMenu == null) {
        break missingId;
      }

      return new ActivityMultiStockHomeBinding((ConstraintLayout) rootView, includeTitleBarLayout,
          rvMultiMenu);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, which reads
    // better in the exception message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
