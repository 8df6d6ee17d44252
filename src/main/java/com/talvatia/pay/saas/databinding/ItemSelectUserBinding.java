/*
 * Binds the user-selection row, a RelativeLayout holding an account text view and two image views,
 * one for deletion and one for selection. The inflate overloads create the view and pass it to
 * bind, which looks up accountTv, deleteIv and selectIv in that order. bind throws on the first
 * missing view, so a binding always carries all three as non-null fields.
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

public final class ItemSelectUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView selectIv;

  private ItemSelectUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountTv,
      @NonNull ImageView deleteIv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.deleteIv = deleteIv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the row's own top view. A true attachToParent
    // with a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.item_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; a different root type makes this cast throw
      // ClassCastException.
      return new ItemSelectUserBinding((RelativeLayout) rootView, accountTv, deleteIv, selectIv);
    }
    // For example, if accountTv resolves but deleteIv does not, id is R.id.deleteIv here, and
    // selectIv is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
