/*
 * Binds the fragment_oil_order_list layout, a ConstraintLayout root, to eight typed children: a
 * SegmentTabLayout, a TextView, a Guideline, a NoDataView, a RecyclerView, two AppCompatSpinners
 * and a SmartRefreshLayout. Callers get an instance from an inflate overload or by calling bind on
 * an inflated view. bind checks every child in a fixed order, so a binding exists only when all
 * eight are present, and the first absent one is reported in the exception.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Use the {@link FragmentOilOrderListBinding#inflate} static method to create an
 * instance of this class.
 */
public final class FragmentOilOrderListBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it typed as ConstraintLayout, while the children are reached
   * through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentTabLayout dateSelectSt;

  @NonNull
  public final TextView dateTv;

  /**
   * The Guideline is bound like any other view, so removing it from the layout makes bind throw
   * even if no caller reads this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView orderRw;

  /**
   * Two fields share the AppCompatSpinner type and differ only by their ids, orderStatusSpinner
   * and payTypeSpinner, so swapped ids in the layout would not be caught by the types.
   */
  @NonNull
  public final AppCompatSpinner orderStatusSpinner;

  @NonNull
  public final AppCompatSpinner payTypeSpinner;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentOilOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentTabLayout dateSelectSt, @NonNull TextView dateTv, @NonNull Guideline guideline,
      @NonNull NoDataView noDataView, @NonNull RecyclerView orderRw,
      @NonNull AppCompatSpinner orderStatusSpinner, @NonNull AppCompatSpinner payTypeSpinner,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.dateSelectSt = dateSelectSt;
    this.dateTv = dateTv;
    this.guideline = guideline;
    this.noDataView = noDataView;
    this.orderRw = orderRw;
    this.orderStatusSpinner = orderStatusSpinner;
    this.payTypeSpinner = payTypeSpinner;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOilOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOilOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; with true the inflater would
    // return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.fragment_oil_order_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOilOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that child's id; the checks run in field order,
    // so dateSelectSt is reported first if several children are missing.
    missingId: {
      id = R.id.dateSelectSt;
      SegmentTabLayout dateSelectSt = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectSt == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.orderRw;
      RecyclerView orderRw = ViewBindings.findChildViewById(rootView, id);
      if (orderRw == null) {
        break missingId;
      }

      id = R.id.orderStatusSpinner;
      AppCompatSpinner orderStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusSpinner == null) {
        break missingId;
      }

      id = R.id.payTypeSpinner;
      AppCompatSpinner payTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (payTypeSpinner == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here, after all eight
      // children were found.
      return new FragmentOilOrderListBinding((ConstraintLayout) rootView, dateSelectSt, dateTv,
          guideline, noDataView, orderRw, orderStatusSpinner, payTypeSpinner, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
