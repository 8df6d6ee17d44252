/*
 * Ties the single-row item_choose_dialog_list layout to its one text field. The inflate methods
 * expand the layout and hand the root to bind. Bind looks up nameTv and returns a binding holding
 * it. If nameTv is absent, bind throws with that id's resource name.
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

public final class ItemChooseDialogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTv;

  private ItemChooseDialogListBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a parent and the addView
    // branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the item root; attaching, if asked, is
    // done by addView next.
    View root = inflater.inflate(R.layout.item_choose_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDialogListBinding bind(@NonNull View rootView) {
    // With only one lookup, a break here always reports nameTv.
    int id;
    missingId: {
      // findChildViewById searches the root's children by this id, so the view named nameTv must
      // sit inside the root rather than be the root itself.
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemChooseDialogListBinding((RelativeLayout) rootView, nameTv);
    }
    // The int id is turned into its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
