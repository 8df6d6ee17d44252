/*
 * Binds R.layout.item_recharge, whose LinearLayout root contains the giveTxtTv and rechagreTv text
 * views. The root is reachable both through getRoot and through rechagreRuleLy, and both refer to
 * the same object. inflate only creates the tree and then calls bind, so a view already inflated
 * from this layout can be passed to bind directly.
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

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giveTxtTv;

  @NonNull
  public final LinearLayout rechagreRuleLy;

  @NonNull
  public final TextView rechagreTv;

  private ItemRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView giveTxtTv,
      @NonNull LinearLayout rechagreRuleLy, @NonNull TextView rechagreTv) {
    this.rootView = rootView;
    this.giveTxtTv = giveTxtTv;
    this.rechagreRuleLy = rechagreRuleLy;
    this.rechagreTv = rechagreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent lookup. giveTxtTv is checked before rechagreTv, so
    // if both are absent only giveTxtTv appears in the exception.
    missingId: {
      id = R.id.giveTxtTv;
      TextView giveTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (giveTxtTv == null) {
        break missingId;
      }

      // rechagreRuleLy is not searched for, because it is the root itself cast to LinearLayout. It
      // therefore cannot be missing, but a root of another type throws ClassCastException here.
      LinearLayout rechagreRuleLy = (LinearLayout) rootView;

      id = R.id.rechagreTv;
      TextView rechagreTv = ViewBindings.findChildViewById(rootView, id);
      if (rechagreTv == null) {
        break missingId;
      }

      return new ItemRechargeBinding((LinearLayout) rootView, giveTxtTv, rechagreRuleLy, rechagreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
