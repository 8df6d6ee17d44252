/*
 * Exposes the child views of the layout dialog_desk_revser_list as typed fields, built either by
 * inflate, which always finishes in bind, or by calling bind on an existing root. bind checks six
 * children by ID and throws on the first that is absent. The root ConstraintLayout is stored
 * twice, in the private rootView_ that getRoot returns and in the public rootView field, and both
 * hold the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogDeskRevserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout bottomLv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RecyclerView reserveListView;

  /**
   * Filled from the root itself rather than by a child lookup, so it can never cause a
   * missing-view error and is always the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so the declared type here decides the cast; a view with this ID
   * of any other class fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  private DialogDeskRevserListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout bottomLv, @NonNull Button cancelBtn,
      @NonNull RecyclerView reserveListView, @NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull Button submitBtn,
      @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.bottomLv = bottomLv;
    this.cancelBtn = cancelBtn;
    this.reserveListView = reserveListView;
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogDeskRevserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeskRevserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching LayoutParams without attaching it;
    // addView below does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_desk_revser_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeskRevserListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which ID is reported: with both bottomLv and titleTv
    // missing, id still holds bottomLv's ID when the break happens.
    missingId: {
      id = R.id.bottomLv;
      LinearLayout bottomLv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.reserveListView;
      RecyclerView reserveListView = ViewBindings.findChildViewById(rootView, id);
      if (reserveListView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout fails here after
      // bottomLv, cancelBtn and reserveListView are found and before the later ones are searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast root goes into the rootView_ field and the local rootView_ goes into the public
      // rootView field; the names cross over, but both refer to the same view.
      return new DialogDeskRevserListBinding((ConstraintLayout) rootView, bottomLv, cancelBtn,
          reserveListView, rootView_, smartRefreshLayout, submitBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
