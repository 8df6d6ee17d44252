/*
 * Binds the activity_pop_push layout, whose root is a LinearLayout, to its single TextView field
 * gotoMainBtn. Inflating goes through bind, which throws a NullPointerException naming gotoMainBtn
 * if the layout lacks that id, and otherwise wraps the root and the view.
 */
package com.talvatia.pay.ability.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.ability.R;

public final class ActivityPopPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotoMainBtn;

  /**
   * Private, so instances come only from bind with a non-null view.
   */
  private ActivityPopPushBinding(@NonNull LinearLayout rootView, @NonNull TextView gotoMainBtn) {
    this.rootView = rootView;
    this.gotoMainBtn = gotoMainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pop_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gotoMainBtn;
      TextView gotoMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoMainBtn == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind gets a view that is not a
      // LinearLayout.
      return new ActivityPopPushBinding((LinearLayout) rootView, gotoMainBtn);
    }
    // Reached only when gotoMainBtn was not found, so id always names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
