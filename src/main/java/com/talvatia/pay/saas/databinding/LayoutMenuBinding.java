/*
 * Binds the layout_menu layout to typed fields for its four named children under a RelativeLayout
 * root. inflate builds the tree and defers to bind, which finds each child by id and throws a
 * NullPointerException naming the first one that is absent.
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
import com.talvatia.pay.saas.views.SelectImageView;

public final class LayoutMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addOrDeleteBtn is the project's SelectImageView, so the layout element with this id must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SelectImageView addOrDeleteBtn;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView txtTv;

  private LayoutMenuBinding(@NonNull RelativeLayout rootView, @NonNull SelectImageView addOrDeleteBtn,
      @NonNull ImageView imageIv, @NonNull LinearLayout rootLl, @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.addOrDeleteBtn = addOrDeleteBtn;
    this.imageIv = imageIv;
    this.rootLl = rootLl;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order here decides which id is reported when several are absent; a tree lacking both
    // imageIv and txtTv reports imageIv.
    missingId: {
      id = R.id.addOrDeleteBtn;
      SelectImageView addOrDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (addOrDeleteBtn == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.rootLl;
      LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.txtTv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutMenuBinding((RelativeLayout) rootView, addOrDeleteBtn, imageIv, rootLl,
          txtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
