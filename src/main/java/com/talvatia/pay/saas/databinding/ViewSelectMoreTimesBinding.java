/*
 * Binds five children of the view_select_more_times layout, whose root is a ConstraintLayout, to
 * final fields: an image, two text views, a RecyclerView and a CheckBox. Callers inflate through
 * either overload or call bind on an existing root. bind resolves the IDs in declaration order and
 * builds the binding only when every one is found; otherwise it throws with the resource name of
 * the first gap.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewSelectMoreTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addEatInHintIv;

  @NonNull
  public final TextView addEatInHintTv;

  @NonNull
  public final RecyclerView eatInRw;

  /**
   * Held as a CheckBox so callers can read and listen to its checked state directly; the binding
   * itself keeps no checked state.
   */
  @NonNull
  public final CheckBox isOverDayCb;

  @NonNull
  public final TextView titleTv;

  private ViewSelectMoreTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addEatInHintIv, @NonNull TextView addEatInHintTv,
      @NonNull RecyclerView eatInRw, @NonNull CheckBox isOverDayCb, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addEatInHintIv = addEatInHintIv;
    this.addEatInHintTv = addEatInHintTv;
    this.eatInRw = eatInRw;
    this.isOverDayCb = isOverDayCb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static ViewSelectMoreTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectMoreTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind must receive for its cast to ConstraintLayout to hold.
    View root = inflater.inflate(R.layout.view_select_more_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectMoreTimesBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.addEatInHintIv;
      ImageView addEatInHintIv = ViewBindings.findChildViewById(rootView, id);
      if (addEatInHintIv == null) {
        break missingId;
      }

      id = R.id.addEatInHintTv;
      TextView addEatInHintTv = ViewBindings.findChildViewById(rootView, id);
      if (addEatInHintTv == null) {
        break missingId;
      }

      id = R.id.eatInRw;
      RecyclerView eatInRw = ViewBindings.findChildViewById(rootView, id);
      if (eatInRw == null) {
        break missingId;
      }

      id = R.id.isOverDayCb;
      CheckBox isOverDayCb = ViewBindings.findChildViewById(rootView, id);
      if (isOverDayCb == null) {
        break missingId;
      }

      // titleTv is looked up last, so a layout missing both isOverDayCb and titleTv reports only
      // isOverDayCb.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewSelectMoreTimesBinding((ConstraintLayout) rootView, addEatInHintIv,
          addEatInHintTv, eatInRw, isOverDayCb, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
