/*
 * Ties the item_choose layout to three typed fields: two text views and a check box. inflate
 * builds the view tree and can attach it to a parent before passing the root to bind. Bind looks
 * up the three children in order and stops at the first missing one. It then throws
 * NullPointerException naming that view's resource. A returned binding therefore always holds
 * non-null references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conentTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CheckBox selectCb;

  private ItemChooseBinding(@NonNull RelativeLayout rootView, @NonNull TextView conentTv,
      @NonNull TextView nameTv, @NonNull CheckBox selectCb) {
    this.rootView = rootView;
    this.conentTv = conentTv;
    this.nameTv = nameTv;
    this.selectCb = selectCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false keeps the inflater from returning the parent,
    // so the item root reaches bind.
    View root = inflater.inflate(R.layout.item_choose, parent, false);
    // A true attachToParent assumes a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBinding bind(@NonNull View rootView) {
    // The id is written before each lookup so that it still holds the failing id when control
    // breaks out of the labeled block.
    int id;
    missingId: {
      id = R.id.conentTv;
      // The field keeps the name conentTv as declared; it is matched by the id of the same name.
      TextView conentTv = ViewBindings.findChildViewById(rootView, id);
      if (conentTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectCb;
      // The found view is cast to CheckBox on assignment, so a different widget type under
      // selectCb throws ClassCastException rather than reporting a missing id.
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must also be a RelativeLayout or
      // this cast throws.
      return new ItemChooseBinding((RelativeLayout) rootView, conentTv, nameTv, selectCb);
    }
    // Converts the int id to its package:type/entry name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
