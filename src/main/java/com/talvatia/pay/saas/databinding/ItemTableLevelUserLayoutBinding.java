/*
 * Binds a LinearLayout-rooted row layout to five TextView fields. inflate creates the row,
 * optionally adds it to a parent, and hands it to bind. bind resolves the five ids one after
 * another and stops at the first that is absent, so a returned binding always has every field set.
 * A missing view raises a NullPointerException carrying that id's resource name.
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

public final class ItemTableLevelUserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tcAddCountTv;

  @NonNull
  public final TextView tcRemoveCountTv;

  private ItemTableLevelUserLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull TextView nameTv, @NonNull TextView priceTv, @NonNull TextView tcAddCountTv,
      @NonNull TextView tcRemoveCountTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.tcAddCountTv = tcAddCountTv;
    this.tcRemoveCountTv = tcRemoveCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableLevelUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides later where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableLevelUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the returned view the row root. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_table_level_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableLevelUserLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      // The first lookup; if it fails, none of the later ids are checked.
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

      // If both priceTv and tcAddCountTv are absent, the block breaks here, so only priceTv is
      // named in the exception.
      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Both tc fields are typed as TextView, so a layout that makes either of them another view
      // class fails at this assignment with a ClassCastException.
      id = R.id.tcAddCountTv;
      TextView tcAddCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tcAddCountTv == null) {
        break missingId;
      }

      id = R.id.tcRemoveCountTv;
      TextView tcRemoveCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tcRemoveCountTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a LinearLayout root.
      return new ItemTableLevelUserLayoutBinding((LinearLayout) rootView, countTv, nameTv, priceTv,
          tcAddCountTv, tcRemoveCountTv);
    }
    // Resolves the int id left by the last assignment into a readable package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
