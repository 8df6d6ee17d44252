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

/**
 * A view binding class for the item layout R.layout.item_wait_ring
 *
 * Rather than instantiating instances of this class manually, use the static {@link #inflate}
 * and {@link #bind} methods provided. These will automatically handle inflating, assigning, and binding
 * views to their properties.
 */
public final class ItemWaitRingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView selectIv;

  private ItemWaitRingBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTextView,
      @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the RelativeLayout root itself.
    View root = inflater.inflate(R.layout.item_wait_ring, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitRingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // Two required views; a missing nameTextView stops the lookup before selectIv is tried, so
    // only the first missing id is reported.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemWaitRingBinding((RelativeLayout) rootView, nameTextView, selectIv);
    }
    // Reached only through a break, with "id" left on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
