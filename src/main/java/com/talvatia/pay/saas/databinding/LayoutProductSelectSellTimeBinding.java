/*
 * Binds the fourteen ID-bearing child views of layout_product_select_sell_time to typed final
 * fields, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout unattached, optionally add it to a parent, then pass the root to bind. bind looks up each
 * child and builds an instance only when every lookup succeeds; otherwise it throws. Fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectSellTimesView;

/**
 * A view binding class for the layout "layout_product_select_sell_time.xml".  This class holds references to any views in that
 * layout that have been assigned IDs by the user.
 */
public final class LayoutProductSelectSellTimeBinding implements ViewBinding {
  /**
   * Same object bind receives, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final CheckBox fafingDateCb;

  @NonNull
  public final CheckBox foreverCb;

  /**
   * Typed LinearLayout, so the layout's view with this ID must be a LinearLayout or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout selectDateRl;

  @NonNull
  public final TextView selectDateTv;

  @NonNull
  public final RelativeLayout selectRl;

  @NonNull
  public final TextView selectWeekTitleTv;

  @NonNull
  public final TextView selectWeekTv;

  @NonNull
  public final RelativeLayout sellTimeLl;

  @NonNull
  public final Switch sellTimeSw;

  @NonNull
  public final TextView sellTimeTv;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final SelectSellTimesView timeSellTimeView;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private, so bind is the only way to create an instance and every field is non-null once built.
   */
  private LayoutProductSelectSellTimeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView endDateTv, @NonNull CheckBox fafingDateCb, @NonNull CheckBox foreverCb,
      @NonNull LinearLayout selectDateRl, @NonNull TextView selectDateTv,
      @NonNull RelativeLayout selectRl, @NonNull TextView selectWeekTitleTv,
      @NonNull TextView selectWeekTv, @NonNull RelativeLayout sellTimeLl, @NonNull Switch sellTimeSw,
      @NonNull TextView sellTimeTv, @NonNull TextView startDateTv,
      @NonNull SelectSellTimesView timeSellTimeView, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.endDateTv = endDateTv;
    this.fafingDateCb = fafingDateCb;
    this.foreverCb = foreverCb;
    this.selectDateRl = selectDateRl;
    this.selectDateTv = selectDateTv;
    this.selectRl = selectRl;
    this.selectWeekTitleTv = selectWeekTitleTv;
    this.selectWeekTv = selectWeekTv;
    this.sellTimeLl = sellTimeLl;
    this.sellTimeSw = sellTimeSw;
    this.sellTimeTv = sellTimeTv;
    this.startDateTv = startDateTv;
    this.timeSellTimeView = timeSellTimeView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout from XML.
   */
  @NonNull
  public static LayoutProductSelectSellTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout from XML.
   * <p>
   * When {@code attachToParent} is {@code true}, the inflated hierarchy is attached to
   * {@code parent}.
   */
  @NonNull
  public static LayoutProductSelectSellTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching so the inflater returns the layout root itself rather
    // than the parent; attachment is done by hand below.
    View root = inflater.inflate(R.layout.layout_product_select_sell_time, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent despite the @Nullable annotation, or this
      // call throws.
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws while the hierarchy is already inside
    // parent.
    return bind(root);
  }

  /**
   * Bind the layout to an already-inflated view hierarchy.
   */
  @NonNull
  public static LayoutProductSelectSellTimeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup most recently attempted, so the error below names the exact view
    // that was absent.
    int id;
    // Any break skips the constructor; for example if selectRl is absent, five lookups succeed, id
    // is R.id.selectRl, and the message names that view.
    missingId: {
      id = R.id.endDateTv;
      // Searches rootView's descendants, not rootView itself; the generic result is cast to
      // TextView on assignment.
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.fafingDateCb;
      CheckBox fafingDateCb = ViewBindings.findChildViewById(rootView, id);
      if (fafingDateCb == null) {
        break missingId;
      }

      id = R.id.foreverCb;
      CheckBox foreverCb = ViewBindings.findChildViewById(rootView, id);
      if (foreverCb == null) {
        break missingId;
      }

      id = R.id.selectDateRl;
      LinearLayout selectDateRl = ViewBindings.findChildViewById(rootView, id);
      if (selectDateRl == null) {
        break missingId;
      }

      id = R.id.selectDateTv;
      TextView selectDateTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDateTv == null) {
        break missingId;
      }

      id = R.id.selectRl;
      RelativeLayout selectRl = ViewBindings.findChildViewById(rootView, id);
      if (selectRl == null) {
        break missingId;
      }

      id = R.id.selectWeekTitleTv;
      TextView selectWeekTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectWeekTitleTv == null) {
        break missingId;
      }

      id = R.id.selectWeekTv;
      TextView selectWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (selectWeekTv == null) {
        break missingId;
      }

      id = R.id.sellTimeLl;
      RelativeLayout sellTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (sellTimeLl == null) {
        break missingId;
      }

      id = R.id.sellTimeSw;
      Switch sellTimeSw = ViewBindings.findChildViewById(rootView, id);
      if (sellTimeSw == null) {
        break missingId;
      }

      id = R.id.sellTimeTv;
      TextView sellTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTimeTv == null) {
        break missingId;
      }

      id = R.id.startDateTv;
      TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.timeSellTimeView;
      // A project view type; the found view must be a SelectSellTimesView for this cast to
      // succeed.
      SelectSellTimesView timeSellTimeView = ViewBindings.findChildViewById(rootView, id);
      if (timeSellTimeView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new LayoutProductSelectSellTimeBinding((FrameLayout) rootView, endDateTv, fafingDateCb,
          foreverCb, selectDateRl, selectDateTv, selectRl, selectWeekTitleTv, selectWeekTv, sellTimeLl,
          sellTimeSw, sellTimeTv, startDateTv, timeSellTimeView, topView);
    }
    // Converts the numeric ID into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
