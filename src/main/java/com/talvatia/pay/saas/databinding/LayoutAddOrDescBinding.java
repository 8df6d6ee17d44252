/*
 * Gives typed access to a RelativeLayout holding two SelectImageView instances and a TextView, as
 * addBtn, descBtn and countTv. Both inflate overloads reach bind, which checks the three ids in
 * the order addBtn, countTv, descBtn. It either returns a binding with all three set or throws
 * NullPointerException naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class LayoutAddOrDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectImageView addBtn;

  @NonNull
  public final TextView countTv;

  /**
   * Shares the SelectImageView type with addBtn, so swapping the two in the constructor call would
   * compile yet wire each field to the other view.
   */
  @NonNull
  public final SelectImageView descBtn;

  private LayoutAddOrDescBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectImageView addBtn, @NonNull TextView countTv,
      @NonNull SelectImageView descBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.countTv = countTv;
    this.descBtn = descBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddOrDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddOrDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent serves only for layout parameters. Attaching
    // happens below, and bind always receives this root view.
    View root = inflater.inflate(R.layout.layout_add_or_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddOrDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addBtn;
      SelectImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descBtn;
      SelectImageView descBtn = ViewBindings.findChildViewById(rootView, id);
      if (descBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. bind called on another root
      // type throws ClassCastException after all three lookups succeed.
      return new LayoutAddOrDescBinding((RelativeLayout) rootView, addBtn, countTv, descBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
