/*
 * Ties the item_confirm_product_layout row to six child views: a check box, text views, an image
 * button and a plain View. inflate expands the layout, optionally attaches it, and passes the root
 * to bind. Bind looks up each id in turn and keeps the most recent one in id. The first absent
 * view ends the lookups with a NullPointerException naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemConfirmProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageButton deleteIv;

  @NonNull
  public final View deleteLineView;

  @NonNull
  public final TextView disPriceTv;

  @NonNull
  public final TextView nameTv;

  private ItemConfirmProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView countTv, @NonNull ImageButton deleteIv,
      @NonNull View deleteLineView, @NonNull TextView disPriceTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.countTv = countTv;
    this.deleteIv = deleteIv;
    this.deleteLineView = deleteLineView;
    this.disPriceTv = disPriceTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the addView branch is skipped and the row has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from returning the parent, so bind always searches within
    // this row's own root.
    View root = inflater.inflate(R.layout.item_confirm_product_layout, parent, false);
    // A true attachToParent assumes a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmProductLayoutBinding bind(@NonNull View rootView) {
    // The id set before each lookup survives the break and feeds the error message below.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      // The result is cast to ImageButton on assignment, so another widget type under deleteIv
      // throws ClassCastException rather than being reported as missing.
      ImageButton deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.deleteLineView;
      // Typed as plain View, so any view class with this id is accepted; only its absence fails.
      View deleteLineView = ViewBindings.findChildViewById(rootView, id);
      if (deleteLineView == null) {
        break missingId;
      }

      id = R.id.disPriceTv;
      TextView disPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (disPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Runs only after all six lookups return non-null; the root must be a LinearLayout or this
      // cast throws.
      return new ItemConfirmProductLayoutBinding((LinearLayout) rootView, checkBox, countTv,
          deleteIv, deleteLineView, disPriceTv, nameTv);
    }
    // The resource name of the last id tried goes into the message; for example, a missing
    // disPriceTv is reported even though nameTv was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
