/*
 * Binds R.layout.item_recharge_card, a LinearLayout root holding the giveTxtTv and rechagreTv text
 * views. Its fields, lookup order and failure handling match ItemRechargeBinding; only the layout
 * resource inflated differs. Callers either inflate through the overloads or hand an existing tree
 * from this layout to bind.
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

public final class ItemRechargeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giveTxtTv;

  @NonNull
  public final LinearLayout rechagreRuleLy;

  @NonNull
  public final TextView rechagreTv;

  private ItemRechargeCardBinding(@NonNull LinearLayout rootView, @NonNull TextView giveTxtTv,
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
  public static ItemRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_card, parent, false);
    // When attachToParent is true a non-null parent is required, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break exits this block with id still set to the lookup that failed, and the lines after
    // the block turn that id into the exception message.
    missingId: {
      id = R.id.giveTxtTv;
      TextView giveTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (giveTxtTv == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so rechagreRuleLy and getRoot return
      // the same LinearLayout.
      LinearLayout rechagreRuleLy = (LinearLayout) rootView;

      id = R.id.rechagreTv;
      TextView rechagreTv = ViewBindings.findChildViewById(rootView, id);
      if (rechagreTv == null) {
        break missingId;
      }

      // Reaching this point means both text views were found; the root cast repeats the one made
      // for rechagreRuleLy above.
      return new ItemRechargeCardBinding((LinearLayout) rootView, giveTxtTv, rechagreRuleLy,
          rechagreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
