/*
 * Wraps the activity_data_illustrate layout with typed references to its root ConstraintLayout and
 * six child views. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by ID in a fixed order and constructs the binding only when all six are
 * found. bind can also be called on a tree inflated elsewhere, and every reference is final once
 * the private constructor assigns it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityDataIllustrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group dataGp;

  @NonNull
  public final TextView illustrate1Tv;

  @NonNull
  public final TextView illustrate2Tv;

  @NonNull
  public final TextView illustrateSwithTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView titleTv;

  private ActivityDataIllustrateBinding(@NonNull ConstraintLayout rootView, @NonNull Group dataGp,
      @NonNull TextView illustrate1Tv, @NonNull TextView illustrate2Tv,
      @NonNull TextView illustrateSwithTv, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dataGp = dataGp;
    this.illustrate1Tv = illustrate1Tv;
    this.illustrate2Tv = illustrate2Tv;
    this.illustrateSwithTv = illustrateSwithTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataIllustrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets this layout's root rather than the parent; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_data_illustrate, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a non-null parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataIllustrateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out here, skipping later lookups and the return with id still set to
    // the missing ID; if illustrate2Tv is absent, id stays R.id.illustrate2Tv and
    // illustrateSwithTv onward are never searched.
    missingId: {
      id = R.id.dataGp;
      Group dataGp = ViewBindings.findChildViewById(rootView, id);
      if (dataGp == null) {
        break missingId;
      }

      id = R.id.illustrate1Tv;
      TextView illustrate1Tv = ViewBindings.findChildViewById(rootView, id);
      if (illustrate1Tv == null) {
        break missingId;
      }

      id = R.id.illustrate2Tv;
      TextView illustrate2Tv = ViewBindings.findChildViewById(rootView, id);
      if (illustrate2Tv == null) {
        break missingId;
      }

      id = R.id.illustrateSwithTv;
      TextView illustrateSwithTv = ViewBindings.findChildViewById(rootView, id);
      if (illustrateSwithTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityDataIllustrateBinding((ConstraintLayout) rootView, dataGp, illustrate1Tv,
          illustrate2Tv, illustrateSwithTv, includeTitleBarLayout, titleTv);
    }
    // Turns the integer ID into its full resource name, such as
    // com.talvatia.pay.saas:id/illustrate2Tv, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
