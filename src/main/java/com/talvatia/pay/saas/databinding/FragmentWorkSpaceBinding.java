/*
 * Wraps the fragment_work_space layout in a typed holder so callers reach its views through fields
 * rather than repeated id lookups. Both inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind finds each required child by id, wraps the absListLl
 * include in its own binding, and hands them all to the private constructor. Because that
 * constructor is private and every field is final, an instance exists only once all seven children
 * were found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectShopTitleBar;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;

public final class FragmentWorkSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the include's children are reached through
   * absListLl's own fields.
   */
  @NonNull
  public final LayoutAbsListViewBinding absListLl;

  @NonNull
  public final ImageView backGroundView;

  @NonNull
  public final TextView editFuncTv;

  @NonNull
  public final FyExpandTopTabView expandTabView;

  @NonNull
  public final RelativeLayout homePageShowFuncRl;

  @NonNull
  public final TextView homePageShowFuncTv;

  @NonNull
  public final SelectShopTitleBar selectShopBar;

  private FragmentWorkSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAbsListViewBinding absListLl, @NonNull ImageView backGroundView,
      @NonNull TextView editFuncTv, @NonNull FyExpandTopTabView expandTabView,
      @NonNull RelativeLayout homePageShowFuncRl, @NonNull TextView homePageShowFuncTv,
      @NonNull SelectShopTitleBar selectShopBar) {
    this.rootView = rootView;
    this.absListLl = absListLl;
    this.backGroundView = backGroundView;
    this.editFuncTv = editFuncTv;
    this.expandTabView = expandTabView;
    this.homePageShowFuncRl = homePageShowFuncRl;
    this.homePageShowFuncTv = homePageShowFuncTv;
    this.selectShopBar = selectShopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build root layout params that suit
    // parent without adding the view. The add happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkSpaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block past the constructor to the error code below.
    // Since id keeps the last id tried, the first missing view in this order is the one reported.
    missingId: {
      id = R.id.absListLl;
      View absListLl = ViewBindings.findChildViewById(rootView, id);
      if (absListLl == null) {
        break missingId;
      }
      LayoutAbsListViewBinding binding_absListLl = LayoutAbsListViewBinding.bind(absListLl);

      id = R.id.backGroundView;
      ImageView backGroundView = ViewBindings.findChildViewById(rootView, id);
      if (backGroundView == null) {
        break missingId;
      }

      id = R.id.editFuncTv;
      TextView editFuncTv = ViewBindings.findChildViewById(rootView, id);
      if (editFuncTv == null) {
        break missingId;
      }

      id = R.id.expandTabView;
      FyExpandTopTabView expandTabView = ViewBindings.findChildViewById(rootView, id);
      if (expandTabView == null) {
        break missingId;
      }

      id = R.id.homePageShowFuncRl;
      RelativeLayout homePageShowFuncRl = ViewBindings.findChildViewById(rootView, id);
      if (homePageShowFuncRl == null) {
        break missingId;
      }

      id = R.id.homePageShowFuncTv;
      TextView homePageShowFuncTv = ViewBindings.findChildViewById(rootView, id);
      if (homePageShowFuncTv == null) {
        break missingId;
      }

      id = R.id.selectShopBar;
      SelectShopTitleBar selectShopBar = ViewBindings.findChildViewById(rootView, id);
      if (selectShopBar == null) {
        break missingId;
      }

      return new FragmentWorkSpaceBinding((ConstraintLayout) rootView, binding_absListLl,
          backGroundView, editFuncTv, expandTabView, homePageShowFuncRl, homePageShowFuncTv,
          selectShopBar);
    }
    // For example, if editFuncTv is absent, id still holds R.id.editFuncTv and the message ends
    // with its full resource name, in the form package:id/editFuncTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
