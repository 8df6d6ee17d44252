/*
 * Binds layout_spec_select_item_view, a RelativeLayout root holding two ImageViews, a LinearLayout
 * and three TextViews, all located by id. inflate builds the view and hands it to bind. bind
 * searches for the six children in a fixed order and builds the binding through the private
 * constructor only after all are found. The first child not found ends the search, and bind throws
 * a NullPointerException carrying that child's resource name. getRoot returns the RelativeLayout;
 * the other views are public final fields set once.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutSpecSelectItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIv;

  /**
   * countTv is looked up from rootView, not from countLayout, so it is found wherever it sits
   * under the root.
   */
  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView removeIv;

  @NonNull
  public final TextView selectedTagTv;

  /**
   * Private, so only bind creates instances, and only after each lookup returned a non-null view.
   */
  private LayoutSpecSelectItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addIv, @NonNull LinearLayout countLayout, @NonNull TextView countTv,
      @NonNull TextView nameTv, @NonNull ImageView removeIv, @NonNull TextView selectedTagTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.countLayout = countLayout;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.removeIv = removeIv;
    this.selectedTagTv = selectedTagTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecSelectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root instead of the parent, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.layout_spec_select_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecSelectItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The checks run in the order addIv, countLayout, countTv, nameTv, removeIv, selectedTagTv. If
    // both removeIv and selectedTagTv are missing, only removeIv is reported, because the block
    // exits at the first failure.
    missingId: {
      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.removeIv;
      ImageView removeIv = ViewBindings.findChildViewById(rootView, id);
      if (removeIv == null) {
        break missingId;
      }

      id = R.id.selectedTagTv;
      TextView selectedTagTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTagTv == null) {
        break missingId;
      }

      // All six children were found; the cast throws ClassCastException if the layout's root is
      // not a RelativeLayout.
      return new LayoutSpecSelectItemViewBinding((RelativeLayout) rootView, addIv, countLayout,
          countTv, nameTv, removeIv, selectedTagTv);
    }
    // id still holds the failing child's id; for example, a missing nameTv yields a message ending
    // in id/nameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
