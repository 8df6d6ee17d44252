/*
 * Connects the activity_main layout's root ConstraintLayout and its twelve required children to
 * typed final fields. Control runs from either inflate overload to bind and then to the private
 * constructor. bind looks up each id in a fixed order and throws with the name of the first id it
 * cannot find, so a returned instance never holds a null reference.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.DragImageView;
import com.talvatia.pay.saas.views.MainBottomView;
import com.talvatia.pay.saas.views.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragImageView aiHelpDw;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final MainBottomView dataHtmlMv;

  @NonNull
  public final TextView errorAlertTv;

  @NonNull
  public final MainBottomView mainMv;

  @NonNull
  public final MainBottomView moreMv;

  @NonNull
  public final MainBottomView orderMv;

  @NonNull
  public final MainBottomView shopKeeperMv;

  @NonNull
  public final ProgressBar splashIv;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final MainBottomView workSpaceMv;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by id like any child. It controls
   * the visibility of the views it references and does not contain them.
   */
  @NonNull
  public final Group zzbOrOilAppGroup;

  /**
   * Private, so bind is the only entry point. The six MainBottomView parameters are
   * interchangeable to the compiler, so their order must match the call in bind.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull DragImageView aiHelpDw,
      @NonNull ConstraintLayout bottomView, @NonNull MainBottomView dataHtmlMv,
      @NonNull TextView errorAlertTv, @NonNull MainBottomView mainMv,
      @NonNull MainBottomView moreMv, @NonNull MainBottomView orderMv,
      @NonNull MainBottomView shopKeeperMv, @NonNull ProgressBar splashIv,
      @NonNull NoScrollViewPager viewPager, @NonNull MainBottomView workSpaceMv,
      @NonNull Group zzbOrOilAppGroup) {
    this.rootView = rootView;
    this.aiHelpDw = aiHelpDw;
    this.bottomView = bottomView;
    this.dataHtmlMv = dataHtmlMv;
    this.errorAlertTv = errorAlertTv;
    this.mainMv = mainMv;
    this.moreMv = moreMv;
    this.orderMv = orderMv;
    this.shopKeeperMv = shopKeeperMv;
    this.splashIv = splashIv;
    this.viewPager = viewPager;
    this.workSpaceMv = workSpaceMv;
    this.zzbOrOilAppGroup = zzbOrOilAppGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which bind
    // needs. parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a break leaves id naming the view that was missing.
   * Example: if bottomView is absent, the message ends in id/bottomView, and dataHtmlMv and the
   * later views are not searched.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aiHelpDw;
      // A null result means no view with this id exists under rootView. A view of a different
      // class under the id fails the generic cast instead.
      DragImageView aiHelpDw = ViewBindings.findChildViewById(rootView, id);
      if (aiHelpDw == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.dataHtmlMv;
      MainBottomView dataHtmlMv = ViewBindings.findChildViewById(rootView, id);
      if (dataHtmlMv == null) {
        break missingId;
      }

      id = R.id.errorAlertTv;
      TextView errorAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (errorAlertTv == null) {
        break missingId;
      }

      id = R.id.mainMv;
      MainBottomView mainMv = ViewBindings.findChildViewById(rootView, id);
      if (mainMv == null) {
        break missingId;
      }

      id = R.id.moreMv;
      MainBottomView moreMv = ViewBindings.findChildViewById(rootView, id);
      if (moreMv == null) {
        break missingId;
      }

      id = R.id.orderMv;
      MainBottomView orderMv = ViewBindings.findChildViewById(rootView, id);
      if (orderMv == null) {
        break missingId;
      }

      id = R.id.shopKeeperMv;
      MainBottomView shopKeeperMv = ViewBindings.findChildViewById(rootView, id);
      if (shopKeeperMv == null) {
        break missingId;
      }

      id = R.id.splashIv;
      ProgressBar splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workSpaceMv;
      MainBottomView workSpaceMv = ViewBindings.findChildViewById(rootView, id);
      if (workSpaceMv == null) {
        break missingId;
      }

      id = R.id.zzbOrOilAppGroup;
      Group zzbOrOilAppGroup = ViewBindings.findChildViewById(rootView, id);
      if (zzbOrOilAppGroup == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point, and the constructor arguments follow its
      // positional order.
      return new ActivityMainBinding((ConstraintLayout) rootView, aiHelpDw, bottomView, dataHtmlMv,
          errorAlertTv, mainMv, moreMv, orderMv, shopKeeperMv, splashIv, viewPager, workSpaceMv,
          zzbOrOilAppGroup);
    }
    // The id is converted to its resource name for the message. Resources.NotFoundException is
    // thrown instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
