/*
 * Binds the pop_remark layout to its FrameLayout root and nine descendant views in final public
 * fields. These include a ConstraintLayout, an EditText, a RecyclerView, an ImageView and five
 * TextViews. inflate builds the tree and calls bind, which resolves the children by id in the same
 * order as the fields before calling the private constructor. If any lookup returns null, no
 * instance is made and a NullPointerException names the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class PopRemarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The only EditText among the bound views; the other text fields are plain TextViews.
   */
  @NonNull
  public final EditText editCustom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tvCustomTitle;

  @NonNull
  public final TextView tvQuickTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share the TextView type, so the compiler cannot catch two of them passed in
   * swapped order; bind's call must keep this exact order.
   */
  private PopRemarkBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ConstraintLayout contentView, @NonNull EditText editCustom,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull TextView submitBtn,
      @NonNull TextView tvCustomTitle, @NonNull TextView tvQuickTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentView = contentView;
    this.editCustom = editCustom;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
    this.tvCustomTitle = tvCustomTitle;
    this.tvQuickTitle = tvQuickTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent,
    // while returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.pop_remark, parent, false);
    // This dereferences parent, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRemarkBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null ends the search. Suppose cancelBtn and
    // content_view resolve but edit_custom does not: id then holds R.id.edit_custom when control
    // reaches the throw, and the six later views are never looked up.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_custom;
      EditText editCustom = ViewBindings.findChildViewById(rootView, id);
      if (editCustom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      id = R.id.tv_quick_title;
      TextView tvQuickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast requires the layout's root to
      // be a FrameLayout.
      return new PopRemarkBinding((FrameLayout) rootView, cancelBtn, contentView, editCustom, ivClose,
          recyclerView, submitBtn, tvCustomTitle, tvQuickTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
