/*
 * Binds R.layout.item_reserve_field, a LinearLayout root with a title TextView and a value
 * EditText. The root is exposed twice, as getRoot and as reserveFieldRoot. bind takes
 * reserveFieldRoot from the root by a cast and finds the other two views by id, title before
 * value, throwing on the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemReserveFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reserveFieldRoot;

  @NonNull
  public final TextView reserveFieldTitle;

  @NonNull
  public final EditText reserveFieldValue;

  private ItemReserveFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reserveFieldRoot, @NonNull TextView reserveFieldTitle,
      @NonNull EditText reserveFieldValue) {
    this.rootView = rootView;
    this.reserveFieldRoot = reserveFieldRoot;
    this.reserveFieldTitle = reserveFieldTitle;
    this.reserveFieldValue = reserveFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reserve_field, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast runs before any id is assigned. A root that is not a LinearLayout therefore
    // fails with ClassCastException before the missing-id handling can be reached.
    missingId: {
      // Not looked up by id, so this view cannot be reported as missing and always equals the
      // root.
      LinearLayout reserveFieldRoot = (LinearLayout) rootView;

      id = R.id.reserveFieldTitle;
      TextView reserveFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (reserveFieldTitle == null) {
        break missingId;
      }

      // Declared as EditText, so the view with this id must be an EditText or a subclass of it, or
      // the assignment throws ClassCastException.
      id = R.id.reserveFieldValue;
      EditText reserveFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (reserveFieldValue == null) {
        break missingId;
      }

      return new ItemReserveFieldBinding((LinearLayout) rootView, reserveFieldRoot,
          reserveFieldTitle, reserveFieldValue);
    }
    // id holds whichever of reserveFieldTitle or reserveFieldValue was looked up last before the
    // break, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
