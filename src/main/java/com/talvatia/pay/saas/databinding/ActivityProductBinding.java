/*
 * Wraps the activity_product layout, a RelativeLayout with a FrameLayout and a nested bottom
 * section, in typed references. bind finds the bottom view and immediately wraps it with
 * ProductBottomViewBinding.bind, so callers get that nested binding instead of a raw view. The
 * root RelativeLayout is stored twice, as the private field behind getRoot and as the public
 * rootView field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityProductBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field; both are filled from the one cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Holds the nested binding built from the found bottomRL view, giving access to the bottom
   * section's own children.
   */
  @NonNull
  public final ProductBottomViewBinding bottomRL;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * The first and last parameters receive the same RelativeLayout from bind.
   */
  private ActivityProductBinding(@NonNull RelativeLayout rootView_,
      @NonNull ProductBottomViewBinding bottomRL, @NonNull FrameLayout contentFl,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.bottomRL = bottomRL;
    this.contentFl = contentFl;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottomRL;
      // Typed as plain View because it is only handed to ProductBottomViewBinding.bind, which
      // decides how to read it.
      View bottomRL = ViewBindings.findChildViewById(rootView, id);
      if (bottomRL == null) {
        break missingId;
      }
      // The nested binding is built before contentFl is looked up, so its bind runs even when
      // contentFl later turns out to be missing.
      ProductBottomViewBinding binding_bottomRL = ProductBottomViewBinding.bind(bottomRL);

      id = R.id.contentFl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      // The layout's root itself carries the rootView id.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Passing rootView_ twice makes getRoot() and rootView return the same view.
      return new ActivityProductBinding(rootView_, binding_bottomRL, contentFl, rootView_);
    }
    // Only bottomRL and contentFl can reach this line; the root is cast, not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
