/*
 * Binds the fragment_select layout, a ConstraintLayout root, to final typed fields: a
 * RecyclerView, a constraint Group, image and text views, and several plain Views. inflate
 * inflates without attaching, optionally adds the result to the parent, and hands it to bind. bind
 * finds each child by id in a fixed order and either constructs the binding or throws naming the
 * first missing id. The binding changes none of the views it finds.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actoinBtn;

  /**
   * A constraintlayout Group is a helper that applies visibility to the views it references rather
   * than holding children. bind only checks that it exists.
   */
  @NonNull
  public final Group allSelectGp;

  @NonNull
  public final ImageView allSelectIv;

  @NonNull
  public final TextView allSelectTv;

  /**
   * bottomV, line and line1 are plain View fields, so their lookups in bind cannot fail on type,
   * only on absence.
   */
  @NonNull
  public final View bottomV;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * bind sets no adapter or layout manager on this view; the caller has to supply both.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Many parameters share the types TextView, ImageView and View, so a swapped argument in the
   * call from bind would still compile. Keep both orders aligned.
   */
  private FragmentSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actoinBtn,
      @NonNull Group allSelectGp, @NonNull ImageView allSelectIv, @NonNull TextView allSelectTv,
      @NonNull View bottomV, @NonNull ImageView cancelIv, @NonNull View line, @NonNull View line1,
      @NonNull RecyclerView rv, @NonNull TextView submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actoinBtn = actoinBtn;
    this.allSelectGp = allSelectGp;
    this.allSelectIv = allSelectIv;
    this.allSelectTv = allSelectTv;
    this.bottomV = bottomV;
    this.cancelIv = cancelIv;
    this.line = line;
    this.line1 = line1;
    this.rv = rv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, while parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_select, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If both cancelIv and submitBtn were missing, the message would name cancelIv, because it is
    // checked sixth and submitBtn tenth.
    missingId: {
      id = R.id.actoinBtn;
      TextView actoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (actoinBtn == null) {
        break missingId;
      }

      // The Group is looked up like any other view; it must be present under this id even though
      // it holds no children.
      id = R.id.allSelectGp;
      Group allSelectGp = ViewBindings.findChildViewById(rootView, id);
      if (allSelectGp == null) {
        break missingId;
      }

      id = R.id.allSelectIv;
      ImageView allSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectIv == null) {
        break missingId;
      }

      id = R.id.allSelectTv;
      TextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.bottomV;
      View bottomV = ViewBindings.findChildViewById(rootView, id);
      if (bottomV == null) {
        break missingId;
      }

      id = R.id.cancelIv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new FragmentSelectBinding((ConstraintLayout) rootView, actoinBtn, allSelectGp,
          allSelectIv, allSelectTv, bottomV, cancelIv, line, line1, rv, submitBtn, titleTv);
    }
    // id holds the last id tried, which is the missing one, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
