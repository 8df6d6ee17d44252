/*
 * Binds the item_select_accounter layout, a LinearLayout with an account name and an account phone
 * text, to typed fields. Both inflate overloads end in bind. bind looks up the two texts by id in
 * order and builds the binding only if both are found. Otherwise it throws a NullPointerException
 * naming the first id that could not be resolved.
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

public final class ItemSelectAccounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final TextView accountPhoneTv;

  private ItemSelectAccounterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNameTv, @NonNull TextView accountPhoneTv) {
    this.rootView = rootView;
    this.accountNameTv = accountNameTv;
    this.accountPhoneTv = accountPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAccounterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAccounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for that container. Attaching follows
    // separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_accounter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAccounterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // accountNameTv is tried first. A layout missing both texts is reported as missing
    // accountNameTv, and one missing only the phone is reported as missing accountPhoneTv.
    missingId: {
      id = R.id.accountNameTv;
      TextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.accountPhoneTv;
      TextView accountPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoneTv == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ItemSelectAccounterBinding((LinearLayout) rootView, accountNameTv,
          accountPhoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
