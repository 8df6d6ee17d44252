/*
 * Binds the item_prorties_sort layout, a LinearLayout root holding a CheckBox, a TextView and an
 * ImageView. inflate creates the tree and hands its root to bind, which finds the three children
 * by id in order. It returns an instance with all fields set or throws a NullPointerException
 * naming the first child it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPrortiesSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chechBox;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView sortIv;

  /**
   * Private, so the only way to get an instance is bind, after all three views are found.
   */
  private ItemPrortiesSortBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chechBox,
      @NonNull TextView nameTv, @NonNull ImageView sortIv) {
    this.rootView = rootView;
    this.chechBox = chechBox;
    this.nameTv = nameTv;
    this.sortIv = sortIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrortiesSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrortiesSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_prorties_sort, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrortiesSortBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Searched first, so a missing CheckBox is reported even when nameTv or sortIv is also
      // missing.
      id = R.id.chechBox;
      CheckBox chechBox = ViewBindings.findChildViewById(rootView, id);
      if (chechBox == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sortIv;
      ImageView sortIv = ViewBindings.findChildViewById(rootView, id);
      if (sortIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPrortiesSortBinding((LinearLayout) rootView, chechBox, nameTv, sortIv);
    }
    // Turns the id of the failed lookup into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
