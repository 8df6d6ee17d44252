/*
 * Binds the seven views of the activity_batch_change_product_info layout, under a ConstraintLayout
 * root, into final fields. inflate creates the view tree and passes its root to bind. bind looks
 * each id up in order and constructs the binding only when all seven are found; the first missing
 * one is reported by resource name in a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityBatchChangeProductInfoBinding implements ViewBinding {
  /**
   * The same view bind received, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changProductInfoTitleTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * rw is found by id among the root's descendants like every other field and must exist for bind
   * to succeed.
   */
  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView selectFunTv;

  @NonNull
  public final TextView selectProductTv;

  /**
   * Declared as plain View, so any kind of view with the topView id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  /**
   * Only bind reaches this private constructor, and only once all seven views are non-null.
   */
  private ActivityBatchChangeProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changProductInfoTitleTv, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull RecyclerView rw, @NonNull Button saveBtn, @NonNull TextView selectFunTv,
      @NonNull TextView selectProductTv, @NonNull View topView) {
    this.rootView = rootView;
    this.changProductInfoTitleTv = changProductInfoTitleTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.rw = rw;
    this.saveBtn = saveBtn;
    this.selectFunTv = selectFunTv;
    this.selectProductTv = selectProductTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchChangeProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchChangeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params but not for attaching; the addView below does the
    // attaching when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_batch_change_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchChangeProductInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks go in this order and stop at the first gap; with both rw and topView missing, the
      // exception names rw.
      id = R.id.changProductInfoTitleTv;
      // Returns null instead of throwing when no descendant of rootView has the id, which is what
      // the break below relies on.
      TextView changProductInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (changProductInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.selectFunTv;
      TextView selectFunTv = ViewBindings.findChildViewById(rootView, id);
      if (selectFunTv == null) {
        break missingId;
      }

      id = R.id.selectProductTv;
      TextView selectProductTv = ViewBindings.findChildViewById(rootView, id);
      if (selectProductTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Cast only after all lookups pass; a layout root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityBatchChangeProductInfoBinding((ConstraintLayout) rootView,
          changProductInfoTitleTv, includeTitleBarLayout, rw, saveBtn, selectFunTv, selectProductTv,
          topView);
    }
    // Only a break lands here, with id naming the missing view; getResourceName makes it a
    // readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
