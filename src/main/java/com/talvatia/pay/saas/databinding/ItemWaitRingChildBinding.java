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
 * A view binding class for the item layout R.layout.item_wait_ring_child
 *
 * Rather than instantiating instances of this class manually, use the static {@link #inflate}
 * and {@link #bind} methods provided. These will automatically handle inflating, assigning, and binding
 * views to their properties.
 */
public final class ItemWaitRingChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView selectIv;

  private ItemWaitRingChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameTextView, @NonNull ImageView selectIv) {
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
  public static ItemWaitRingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitRingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this item's RelativeLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_wait_ring_child, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitRingChildBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // Same ids as the non-child item, but resolved against this layout; the first absent view
    // stops the lookup with its id kept in "id".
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
      return new ItemWaitRingChildBinding((RelativeLayout) rootView, nameTextView, selectIv);
    }
    // "id" is the id whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
