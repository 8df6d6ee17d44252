/*
 * Gives typed access to layout item_dialog_desk_type, a LinearLayout root holding one TextView,
 * tvDeskArea. inflate builds the tree and passes its root to bind, which finds that view and wraps
 * both in a new instance.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemDialogDeskTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeskArea;

  private ItemDialogDeskTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeskArea) {
    this.rootView = rootView;
    this.tvDeskArea = tvDeskArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDeskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDeskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_desk_type, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDeskTypeBinding bind(@NonNull View rootView) {
    // With only one required view there is nothing to chain, so a single null check replaces the
    // labeled block. A missing tvDeskArea throws with its full resource name.
    int id = R.id.tvDeskArea;
    TextView tvDeskArea = ViewBindings.findChildViewById(rootView, id);
    if (tvDeskArea == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    return new ItemDialogDeskTypeBinding((LinearLayout) rootView, tvDeskArea);
  }
}
