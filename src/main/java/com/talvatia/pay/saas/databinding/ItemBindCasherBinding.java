/*
 * Binds the item_bind_casher row, a RelativeLayout holding one TextView and one ImageView. inflate
 * builds the view tree, and bind looks up appSnTv then selectEdIv. bind either returns a binding
 * with both set or throws NullPointerException naming the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBindCasherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appSnTv;

  @NonNull
  public final ImageView selectEdIv;

  /**
   * Private so instances only come from bind, after every lookup has been checked for null.
   */
  private ItemBindCasherBinding(@NonNull RelativeLayout rootView, @NonNull TextView appSnTv,
      @NonNull ImageView selectEdIv) {
    this.rootView = rootView;
    this.appSnTv = appSnTv;
    this.selectEdIv = selectEdIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindCasherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindCasherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params without attaching; the manual addView below handles
    // attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bind_casher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindCasherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.appSnTv;
      TextView appSnTv = ViewBindings.findChildViewById(rootView, id);
      if (appSnTv == null) {
        break missingId;
      }

      id = R.id.selectEdIv;
      ImageView selectEdIv = ViewBindings.findChildViewById(rootView, id);
      if (selectEdIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; otherwise bind ends in
      // ClassCastException.
      return new ItemBindCasherBinding((RelativeLayout) rootView, appSnTv, selectEdIv);
    }
    // If both views are absent, id is R.id.appSnTv, since the first failed lookup ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
