/*
 * Binds the od_fragment_receive_order layout, a ConstraintLayout root with two required children:
 * titleBaseView, a RelativeLayout, and typeTabLayout, a CommonTabLayout. inflate passes the new
 * tree to bind, which checks titleBaseView and then typeTabLayout. bind returns a binding holding
 * both views, or throws with the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;

public final class OdFragmentReceiveOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout titleBaseView;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  private OdFragmentReceiveOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout titleBaseView, @NonNull CommonTabLayout typeTabLayout) {
    this.rootView = rootView;
    this.titleBaseView = titleBaseView;
    this.typeTabLayout = typeTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdFragmentReceiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdFragmentReceiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.od_fragment_receive_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdFragmentReceiveOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: a tree lacking only typeTabLayout passes the first check, breaks with id set to
    // R.id.typeTabLayout, and the message names that resource.
    missingId: {
      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new OdFragmentReceiveOrderBinding((ConstraintLayout) rootView, titleBaseView,
          typeTabLayout);
    }
    // Converts the failing id into its full resource name so the NullPointerException names a view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
