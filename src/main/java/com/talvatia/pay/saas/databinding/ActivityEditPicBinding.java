/*
 * Holds typed references to the ConstraintLayout root of activity_edit_pic and five child views:
 * two ImageViews, a RecyclerView, a TextView and a nested ConstraintLayout. inflate hands the new
 * root to bind, which resolves each child by ID in declaration order. bind then either builds the
 * object with all five or throws, naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityEditPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView editPicIv;

  @NonNull
  public final RecyclerView pivBiliRw;

  @NonNull
  public final TextView sumbitBtn;

  /**
   * A child ConstraintLayout found by the ID view; it is a separate object from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout view;

  private ActivityEditPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView editPicIv, @NonNull RecyclerView pivBiliRw, @NonNull TextView sumbitBtn,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.editPicIv = editPicIv;
    this.pivBiliRw = pivBiliRw;
    this.sumbitBtn = sumbitBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    missingId: {
      // The ID is back_iv while the field is backIv; the lookup depends only on the ID, so the
      // layout must keep back_iv.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so after a break id names the view that failed;
      // with back_iv present and editPicIv absent, the message is built from R.id.editPicIv.
      id = R.id.editPicIv;
      ImageView editPicIv = ViewBindings.findChildViewById(rootView, id);
      if (editPicIv == null) {
        break missingId;
      }

      id = R.id.pivBiliRw;
      RecyclerView pivBiliRw = ViewBindings.findChildViewById(rootView, id);
      if (pivBiliRw == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if bind is given a root of
      // another class.
      return new ActivityEditPicBinding((ConstraintLayout) rootView, backIv, editPicIv, pivBiliRw,
          sumbitBtn, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
