/*
 * Binds the item_practice_select_layout layout, a RelativeLayout root holding a delete ImageView
 * and two TextViews, to typed fields. inflate produces the tree and passes its root to bind. bind
 * looks the children up in a fixed order: deleteBtn, descInfoTv, then nameTv. It creates the
 * holder only when all three are found, and otherwise throws with the first id that was missing.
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

public final class ItemPracticeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView descInfoTv;

  @NonNull
  public final TextView nameTv;

  private ItemPracticeSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull TextView descInfoTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.descInfoTv = descInfoTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root matching layout params without
    // adding it; attaching is a separate step that only a true attachToParent triggers.
    View root = inflater.inflate(R.layout.item_practice_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeSelectLayoutBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so the failure path after it can still read which
    // lookup broke out.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.descInfoTv;
      TextView descInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (descInfoTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemPracticeSelectLayoutBinding((RelativeLayout) rootView, deleteBtn,
          descInfoTv, nameTv);
    }
    // If deleteBtn and descInfoTv are found but nameTv is not, id still holds nameTv's id, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
