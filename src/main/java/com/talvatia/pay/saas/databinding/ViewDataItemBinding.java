/*
 * Binds the view_data_item layout, a ConstraintLayout holding three title/value text pairs and a
 * Group named tbGroup. inflate creates the view and optionally attaches it, and bind resolves
 * seven children by id before building the binding. Any missing child aborts with a
 * NullPointerException naming it.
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

public final class ViewDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hbTitleTv;

  @NonNull
  public final TextView hbValueTv;

  /**
   * A ConstraintLayout Group holds no children; changing its visibility changes the visibility of
   * the views it references in the layout.
   */
  @NonNull
  public final Group tbGroup;

  @NonNull
  public final TextView tbTitleTv;

  @NonNull
  public final TextView tbValueTv;

  @NonNull
  public final TextView valueTitleTv;

  @NonNull
  public final TextView valueTv;

  private ViewDataItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hbTitleTv,
      @NonNull TextView hbValueTv, @NonNull Group tbGroup, @NonNull TextView tbTitleTv,
      @NonNull TextView tbValueTv, @NonNull TextView valueTitleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.hbTitleTv = hbTitleTv;
    this.hbValueTv = hbValueTv;
    this.tbGroup = tbGroup;
    this.tbTitleTv = tbTitleTv;
    this.tbValueTv = tbValueTv;
    this.valueTitleTv = valueTitleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from parent
    // without adding it. The caller's flag decides attachment, and true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.view_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in a fixed order, hbTitleTv through valueTv, so when several views are absent
    // only the first one in that order is reported.
    missingId: {
      id = R.id.hbTitleTv;
      TextView hbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hbTitleTv == null) {
        break missingId;
      }

      id = R.id.hbValueTv;
      TextView hbValueTv = ViewBindings.findChildViewById(rootView, id);
      if (hbValueTv == null) {
        break missingId;
      }

      id = R.id.tbGroup;
      Group tbGroup = ViewBindings.findChildViewById(rootView, id);
      if (tbGroup == null) {
        break missingId;
      }

      id = R.id.tbTitleTv;
      TextView tbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleTv == null) {
        break missingId;
      }

      id = R.id.tbValueTv;
      TextView tbValueTv = ViewBindings.findChildViewById(rootView, id);
      if (tbValueTv == null) {
        break missingId;
      }

      id = R.id.valueTitleTv;
      TextView valueTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTitleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here, even when all children are found.
      return new ViewDataItemBinding((ConstraintLayout) rootView, hbTitleTv, hbValueTv, tbGroup,
          tbTitleTv, tbValueTv, valueTitleTv, valueTv);
    }
    // getResourceName turns the stored int into a readable name. For example, a missing tbGroup
    // yields "Missing required view with ID: " followed by its "package:id/tbGroup" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
