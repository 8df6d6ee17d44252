/*
 * Holds typed references to the views of the item_sell_state_setting layout, a ConstraintLayout
 * holding two Switch controls and a TextView. Both inflate overloads end in bind, and bind can
 * also be called on a view inflated elsewhere. bind looks up every child before the constructor
 * runs, so an instance always carries all three views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSellStateSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch cashierSw;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Switch xcxSw;

  private ItemSellStateSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch cashierSw, @NonNull TextView nameTv, @NonNull Switch xcxSw) {
    this.rootView = rootView;
    this.cashierSw = cashierSw;
    this.nameTv = nameTv;
    this.xcxSw = xcxSw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellStateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellStateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes the root's layout parameters. Attaching is a
    // separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sell_state_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellStateSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.cashierSw;
      Switch cashierSw = ViewBindings.findChildViewById(rootView, id);
      if (cashierSw == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.xcxSw;
      Switch xcxSw = ViewBindings.findChildViewById(rootView, id);
      if (xcxSw == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemSellStateSettingBinding((ConstraintLayout) rootView, cashierSw, nameTv,
          xcxSw);
    }
    // Example: with cashierSw present but nameTv absent, id keeps R.id.nameTv and xcxSw is never
    // searched. The message then ends in the package:id/nameTv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
