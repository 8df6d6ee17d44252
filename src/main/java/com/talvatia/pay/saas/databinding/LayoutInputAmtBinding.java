/*
 * Maps the layout_input_amt layout onto a holder with its FrameLayout root and two required child
 * views, typed as CalculatorView and MaskView. bind looks up calculatorView and then maskView, and
 * throws naming the first one absent. inflate only builds the tree and defers to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CalculatorView;
import com.talvatia.pay.ui.views.MaskView;

public final class LayoutInputAmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalculatorView calculatorView;

  @NonNull
  public final MaskView maskView;

  private LayoutInputAmtBinding(@NonNull FrameLayout rootView,
      @NonNull CalculatorView calculatorView, @NonNull MaskView maskView) {
    this.rootView = rootView;
    this.calculatorView = calculatorView;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputAmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation; attachment
   * happens afterwards through addView if attachToParent is true.
   */
  @NonNull
  public static LayoutInputAmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_amt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputAmtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With both views missing, the break happens at calculatorView, so the message names it and
    // maskView is never searched.
    missingId: {
      id = R.id.calculatorView;
      CalculatorView calculatorView = ViewBindings.findChildViewById(rootView, id);
      if (calculatorView == null) {
        break missingId;
      }

      id = R.id.maskView;
      // The local's declared MaskView type makes a differently typed view under maskView fail here
      // with a ClassCastException.
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      return new LayoutInputAmtBinding((FrameLayout) rootView, calculatorView, maskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
