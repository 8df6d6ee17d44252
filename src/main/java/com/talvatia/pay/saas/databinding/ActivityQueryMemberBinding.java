/*
 * Wraps the root of the R.layout.activity_query_member view tree and holds final, typed references
 * to ten of its descendants, so callers can reach them without looking them up again. Both inflate
 * overloads end in bind, which is the only caller of the private constructor, so every instance
 * has all fields set. bind throws a NullPointerException naming the first absent id, and casts the
 * root to ConstraintLayout only after all ten lookups succeed.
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
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipSearchView;

public final class ActivityQueryMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View despite its name, so callers get only the View API here, and any widget
   * class under this id satisfies the lookup.
   */
  @NonNull
  public final View checkLinearLayout;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView queryOneTv;

  @NonNull
  public final ImageView rechargeDetailIv;

  @NonNull
  public final RelativeLayout rechargeDetailRl;

  @NonNull
  public final ImageView registerIv;

  @NonNull
  public final RelativeLayout registerRl;

  @NonNull
  public final SelectImageView scanVipCodeIv;

  @NonNull
  public final ImageView topImgIv;

  @NonNull
  public final VipSearchView vipSearchView;

  /**
   * Private and called only from bind, after each argument has passed a null check. Three
   * ImageView and two RelativeLayout parameters share types, so swapping two of them at the call
   * in bind would still compile but would bind the wrong views.
   */
  private ActivityQueryMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checkLinearLayout, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView queryOneTv, @NonNull ImageView rechargeDetailIv,
      @NonNull RelativeLayout rechargeDetailRl, @NonNull ImageView registerIv,
      @NonNull RelativeLayout registerRl, @NonNull SelectImageView scanVipCodeIv,
      @NonNull ImageView topImgIv, @NonNull VipSearchView vipSearchView) {
    this.rootView = rootView;
    this.checkLinearLayout = checkLinearLayout;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.queryOneTv = queryOneTv;
    this.rechargeDetailIv = rechargeDetailIv;
    this.rechargeDetailRl = rechargeDetailRl;
    this.registerIv = registerIv;
    this.registerRl = registerRl;
    this.scanVipCodeIv = scanVipCodeIv;
    this.topImgIv = topImgIv;
    this.vipSearchView = vipSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the addView below does the attaching. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_query_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryMemberBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // Labeled block: any break skips the return and lands on the throw below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.checkLinearLayout;
      View checkLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLinearLayout == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.queryOneTv;
      TextView queryOneTv = ViewBindings.findChildViewById(rootView, id);
      if (queryOneTv == null) {
        break missingId;
      }

      id = R.id.rechargeDetailIv;
      ImageView rechargeDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDetailIv == null) {
        break missingId;
      }

      id = R.id.rechargeDetailRl;
      RelativeLayout rechargeDetailRl = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDetailRl == null) {
        break missingId;
      }

      id = R.id.registerIv;
      ImageView registerIv = ViewBindings.findChildViewById(rootView, id);
      if (registerIv == null) {
        break missingId;
      }

      id = R.id.registerRl;
      RelativeLayout registerRl = ViewBindings.findChildViewById(rootView, id);
      if (registerRl == null) {
        break missingId;
      }

      id = R.id.scanVipCodeIv;
      SelectImageView scanVipCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (scanVipCodeIv == null) {
        break missingId;
      }

      id = R.id.topImgIv;
      ImageView topImgIv = ViewBindings.findChildViewById(rootView, id);
      if (topImgIv == null) {
        break missingId;
      }

      id = R.id.vipSearchView;
      VipSearchView vipSearchView = ViewBindings.findChildViewById(rootView, id);
      if (vipSearchView == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityQueryMemberBinding((ConstraintLayout) rootView, checkLinearLayout,
          includeTitleBarLayout, queryOneTv, rechargeDetailIv, rechargeDetailRl, registerIv,
          registerRl, scanVipCodeIv, topImgIv, vipSearchView);
    }
    // Checks run in the order written. If both queryOneTv and topImgIv were absent, id would still
    // be R.id.queryOneTv when the break fires, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
