/*
 * Connects the activity_manage_main_data layout's root RelativeLayout and its twelve required
 * children to typed final fields. Either inflate overload inflates the layout and passes its root
 * to bind. bind resolves each id in order and builds the instance through the private constructor
 * only when all are present; otherwise it throws, naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.SelectImageView;

public final class ActivityManageMainDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView allSelectView;

  @NonNull
  public final TextView allTitleTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView originDataRw;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final RecyclerView selectedDataRw;

  @NonNull
  public final CardView selectedView;

  @NonNull
  public final SelectImageView settingTv;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleTv1;

  @NonNull
  public final TextView titleTv2;

  /**
   * Private, so instances come only from bind. Pairs of the same type sit in these arguments: two
   * CardView, two RecyclerView, and several TextView. Reordering them would compile but would
   * point fields at the wrong views.
   */
  private ActivityManageMainDataBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView allSelectView, @NonNull TextView allTitleTv, @NonNull ImageView backIv,
      @NonNull NoDataView noDataView, @NonNull RecyclerView originDataRw, @NonNull TextView saveBtn,
      @NonNull RecyclerView selectedDataRw, @NonNull CardView selectedView,
      @NonNull SelectImageView settingTv, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleTv1, @NonNull TextView titleTv2) {
    this.rootView = rootView;
    this.allSelectView = allSelectView;
    this.allTitleTv = allTitleTv;
    this.backIv = backIv;
    this.noDataView = noDataView;
    this.originDataRw = originDataRw;
    this.saveBtn = saveBtn;
    this.selectedDataRw = selectedDataRw;
    this.selectedView = selectedView;
    this.settingTv = settingTv;
    this.titleBar = titleBar;
    this.titleTv1 = titleTv1;
    this.titleTv2 = titleTv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind needs. A
    // given parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_manage_main_data, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id is written before each lookup, so a break exits with id naming the first null view, and
   * the remaining lookups are skipped. Example: with allSelectView and allTitleTv present but
   * backIv missing, the message ends in id/backIv.
   */
  @NonNull
  public static ActivityManageMainDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allSelectView;
      // Returns null when no view with this id is under rootView. A view of a different class
      // fails the generic cast with a ClassCastException.
      CardView allSelectView = ViewBindings.findChildViewById(rootView, id);
      if (allSelectView == null) {
        break missingId;
      }

      id = R.id.allTitleTv;
      TextView allTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (allTitleTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.originDataRw;
      RecyclerView originDataRw = ViewBindings.findChildViewById(rootView, id);
      if (originDataRw == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.selectedDataRw;
      RecyclerView selectedDataRw = ViewBindings.findChildViewById(rootView, id);
      if (selectedDataRw == null) {
        break missingId;
      }

      id = R.id.selectedView;
      CardView selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.settingTv;
      SelectImageView settingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTv1;
      TextView titleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv1 == null) {
        break missingId;
      }

      id = R.id.titleTv2;
      TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The arguments are in the constructor's
      // positional order.
      return new ActivityManageMainDataBinding((RelativeLayout) rootView, allSelectView, allTitleTv,
          backIv, noDataView, originDataRw, saveBtn, selectedDataRw, selectedView, settingTv,
          titleBar, titleTv1, titleTv2);
    }
    // Converts the numeric id to its package:type/entry name for the message. An id without a name
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
