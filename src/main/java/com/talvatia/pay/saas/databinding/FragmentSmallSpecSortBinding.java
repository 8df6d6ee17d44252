/*
 * Binds the fragment_small_spec_sort layout to three required child views under a ConstraintLayout
 * root. inflate creates the tree, bind finds saveBtn, smallSpecRw and titleBaseView by id in that
 * order, and the private constructor stores them once all three are found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentSmallSpecSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final RecyclerView smallSpecRw;

  /**
   * TitleBarView is a project view class; the view under titleBaseView must be one.
   */
  @NonNull
  public final TitleBarView titleBaseView;

  private FragmentSmallSpecSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saveBtn, @NonNull RecyclerView smallSpecRw,
      @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.smallSpecRw = smallSpecRw;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmallSpecSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmallSpecSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind casts; parent only
    // lends layout params until the manual addView below.
    View root = inflater.inflate(R.layout.fragment_small_spec_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallSpecSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if saveBtn exists but smallSpecRw does not, id holds R.id.smallSpecRw at the
      // break and titleBaseView is never searched.
      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.smallSpecRw;
      RecyclerView smallSpecRw = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecRw == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentSmallSpecSortBinding((ConstraintLayout) rootView, saveBtn, smallSpecRw,
          titleBaseView);
    }
    // The message names the first missing id as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
