package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the layout "layout_product_practice_info_view.xml".  This class holds references to any views in that
 * layout that have been assigned IDs by the user.
 */
public final class LayoutProductPracticeInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final RecyclerView selectPracticeListView;

  private LayoutProductPracticeInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addBtn, @NonNull RecyclerView selectPracticeListView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.selectPracticeListView = selectPracticeListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout from XML.
   */
  @NonNull
  public static LayoutProductPracticeInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not resolved until the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout from XML.
   * <p>
   * When {@code attachToParent} is {@code true}, the inflated hierarchy is attached to
   * {@code parent}.
   */
  @NonNull
  public static LayoutProductPracticeInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the root of this layout, not parent, is what
    // bind() gets.
    View root = inflater.inflate(R.layout.layout_product_practice_info_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to an already-inflated view hierarchy.
   */
  @NonNull
  public static LayoutProductPracticeInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // addBtn is checked before selectPracticeListView; whichever is missing first leaves its id in
    // id for the error message.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.selectPracticeListView;
      RecyclerView selectPracticeListView = ViewBindings.findChildViewById(rootView, id);
      if (selectPracticeListView == null) {
        break missingId;
      }

      // Both children were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new LayoutProductPracticeInfoViewBinding((ConstraintLayout) rootView, addBtn,
          selectPracticeListView);
    }
    // Reached only on a missing child; the resource name makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
