/*
 * Binds the views of the layout_input_sheng layout. inflate builds the layout from its resource
 * and passes the root to bind. bind finds the CalculatorView and MaskView children by id and keeps
 * them, with the FrameLayout root, in final fields. Both inflate paths end in bind, so every
 * instance holds all three views, and a missing child stops construction with an exception that
 * names its resource id.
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

public final class LayoutInputShengBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalculatorView calculatorView;

  @NonNull
  public final MaskView maskView;

  private LayoutInputShengBinding(@NonNull FrameLayout rootView,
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
  public static LayoutInputShengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputShengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that suit it;
    // attaching happens in the next step instead, so when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_input_sheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputShengBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup; its id is reported below.
    int id;
    // A failed lookup leaves this labeled block with id still set to that view, so the code after
    // the block runs only on failure; if both children are absent, calculatorView is the one
    // named.
    missingId: {
      id = R.id.calculatorView;
      CalculatorView calculatorView = ViewBindings.findChildViewById(rootView, id);
      if (calculatorView == null) {
        break missingId;
      }

      id = R.id.maskView;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutInputShengBinding((FrameLayout) rootView, calculatorView, maskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
