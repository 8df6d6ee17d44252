/*
 * Wraps the item_sort layout, a RelativeLayout root with a TextView, an ImageView and a project
 * SelectImageView, each exposed as a final field. The inflate overloads inflate the layout and
 * pass it to bind. Bind looks up the three children in order and builds the instance only when all
 * of them are found.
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
import com.talvatia.pay.saas.views.SelectImageView;

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView sortIv;

  /**
   * Typed as SelectImageView, so the view under sortUpIv must be of that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SelectImageView sortUpIv;

  private ItemSortBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv,
      @NonNull ImageView sortIv, @NonNull SelectImageView sortUpIv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.sortIv = sortIv;
    this.sortUpIv = sortUpIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets parent supply LayoutParams; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.sortUpIv;
      SelectImageView sortUpIv = ViewBindings.findChildViewById(rootView, id);
      if (sortUpIv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemSortBinding((RelativeLayout) rootView, nameTv, sortIv, sortUpIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
