/*
 * Binds the fragment_sort_table layout, whose views match those of fragment_sort field for field:
 * RecyclerView Rw, LinearLayout bottomView, cancel and submit TextViews and a TitleBarView inside
 * a ConstraintLayout root. The inflate overloads feed the new root into bind, which resolves all
 * five children or throws, so a returned binding always has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Each instance is built only by bind through the private constructor, so all five view fields
 * hold views that were actually found, fixed for the binding's life.
 */
public final class FragmentSortTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView Rw;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TitleBarView titleBar;

  private FragmentSortTableBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView Rw,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelBtn, @NonNull TextView submitBtn,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.Rw = Rw;
    this.bottomView = bottomView;
    this.cancelBtn = cancelBtn;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to derive layout parameters; attaching is done by addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentSortTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sort_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortTableBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips the constructor and falls to the error path with id
    // still set to that view's ID, so the order of the checks below decides which ID is reported
    // when several are missing.
    missingId: {
      id = R.id.Rw;
      RecyclerView Rw = ViewBindings.findChildViewById(rootView, id);
      if (Rw == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentSortTableBinding((ConstraintLayout) rootView, Rw, bottomView, cancelBtn,
          submitBtn, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
