/*
 * Binds the item_vx_seleect_mnh layout, whose root is a FrameLayout, to nine typed child fields,
 * including a nested FrameLayout and a ConstraintLayout. Inflation through either overload flows
 * into bind, which looks up each id beneath the root. bind stops at the first absent id with a
 * NullPointerException that names it, and builds the instance only when all nine are present. The
 * resulting references never change afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the item layout R.layout.item_vx_seleect_mnh
 *
 * Rather than instantiating instances of this class manually, use the static {@link #inflate}
 * and {@link #bind} methods provided. These will automatically handle inflating, assigning, and binding
 * views to their properties.
 */
public final class ItemVxSeleectMnhBinding implements ViewBinding {
  /**
   * Distinct from expandFy, which is a FrameLayout found by id below this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout expandFy;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final TextView flagTv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView name1Tv;

  @NonNull
  public final TextView name2Tv;

  @NonNull
  public final TextView regionTv;

  @NonNull
  public final ImageView selectIv;

  /**
   * A ConstraintLayout nested inside the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout showInfoView;

  /**
   * Private and called only from bind, once every view is known to exist.
   */
  private ItemVxSeleectMnhBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout expandFy,
      @NonNull TextView expandTv, @NonNull TextView flagTv, @NonNull View line1,
      @NonNull TextView name1Tv, @NonNull TextView name2Tv, @NonNull TextView regionTv,
      @NonNull ImageView selectIv, @NonNull ConstraintLayout showInfoView) {
    this.rootView = rootView;
    this.expandFy = expandFy;
    this.expandTv = expandTv;
    this.flagTv = flagTv;
    this.line1 = line1;
    this.name1Tv = name1Tv;
    this.name2Tv = name2Tv;
    this.regionTv = regionTv;
    this.selectIv = selectIv;
    this.showInfoView = showInfoView;
  }

  /**
   * Returns the FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is unattached and its root layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static ItemVxSeleectMnhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVxSeleectMnhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while attach false keeps the returned view as
    // this layout's root for bind.
    View root = inflater.inflate(R.layout.item_vx_seleect_mnh, parent, false);
    // parent.addView runs directly, so parent cannot be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemVxSeleectMnhBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // The order runs from expandFy first through showInfoView last; if expandTv and regionTv are
    // both absent, expandTv is reported.
    missingId: {
      id = R.id.expandFy;
      FrameLayout expandFy = ViewBindings.findChildViewById(rootView, id);
      if (expandFy == null) {
        break missingId;
      }

      id = R.id.expandTv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.flagTv;
      TextView flagTv = ViewBindings.findChildViewById(rootView, id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.name1Tv;
      TextView name1Tv = ViewBindings.findChildViewById(rootView, id);
      if (name1Tv == null) {
        break missingId;
      }

      id = R.id.name2Tv;
      TextView name2Tv = ViewBindings.findChildViewById(rootView, id);
      if (name2Tv == null) {
        break missingId;
      }

      id = R.id.regionTv;
      TextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.showInfoView;
      // The generic findChildViewById infers ConstraintLayout from the target type, so a view of
      // another class under this id would throw ClassCastException at this assignment.
      ConstraintLayout showInfoView = ViewBindings.findChildViewById(rootView, id);
      if (showInfoView == null) {
        break missingId;
      }

      return new ItemVxSeleectMnhBinding((FrameLayout) rootView, expandFy, expandTv, flagTv, line1,
          name1Tv, name2Tv, regionTv, selectIv, showInfoView);
    }
    // Resolves the id stored at break time to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
