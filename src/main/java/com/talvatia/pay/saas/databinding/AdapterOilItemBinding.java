/*
 * Inflates or wraps the adapter_oil_item layout and exposes its root RelativeLayout and three
 * TextViews as typed final fields. Both inflate overloads end in bind. bind casts the root, looks
 * up the title views by id in a fixed order, and stops at the first one it cannot find. The root
 * object fills two fields, rootView and multidropRl.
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

public final class AdapterOilItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind casts the root view itself instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout multidropRl;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView title3Tv;

  private AdapterOilItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout multidropRl, @NonNull TextView title1Tv,
      @NonNull TextView title2Tv, @NonNull TextView title3Tv) {
    this.rootView = rootView;
    this.multidropRl = multidropRl;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.title3Tv = title3Tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOilItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOilItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching is left to the addView below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_oil_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOilItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      RelativeLayout multidropRl = (RelativeLayout) rootView;

      id = R.id.title1Tv;
      // The search covers the root's descendants, not the root itself. A view of another type
      // under this id throws ClassCastException on assignment.
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title2Tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.title3Tv;
      TextView title3Tv = ViewBindings.findChildViewById(rootView, id);
      if (title3Tv == null) {
        break missingId;
      }

      return new AdapterOilItemBinding((RelativeLayout) rootView, multidropRl, title1Tv, title2Tv,
          title3Tv);
    }
    // For example, if title1Tv and title2Tv are found but title3Tv is not, id still holds
    // R.id.title3Tv here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
