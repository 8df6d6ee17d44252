/*
 * Binds the view_vip_bili_charge layout, a LinearLayout root holding one EditText and three
 * TextViews. The inflate overloads create the tree and pass its root to bind. bind finds each
 * child by id and returns a binding only when all four exist.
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

public final class ViewVipBiliChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so a child with this id of another class makes bind throw
   * ClassCastException rather than return.
   */
  @NonNull
  public final EditText biliInputEt;

  @NonNull
  public final TextView giveAmtTxt;

  @NonNull
  public final TextView giveMoneySulTv;

  @NonNull
  public final TextView givePointSulTv;

  private ViewVipBiliChargeBinding(@NonNull LinearLayout rootView, @NonNull EditText biliInputEt,
      @NonNull TextView giveAmtTxt, @NonNull TextView giveMoneySulTv,
      @NonNull TextView givePointSulTv) {
    this.rootView = rootView;
    this.biliInputEt = biliInputEt;
    this.giveAmtTxt = giveAmtTxt;
    this.giveMoneySulTv = giveMoneySulTv;
    this.givePointSulTv = givePointSulTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipBiliChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipBiliChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used here only for layout params.
    View root = inflater.inflate(R.layout.view_vip_bili_charge, parent, false);
    if (attachToParent) {
      // Attaching after inflation means parent gains exactly one child, the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipBiliChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in the order biliInputEt, giveAmtTxt, giveMoneySulTv, givePointSulTv; a missing
      // child stops the rest from being looked up.
      id = R.id.biliInputEt;
      EditText biliInputEt = ViewBindings.findChildViewById(rootView, id);
      if (biliInputEt == null) {
        break missingId;
      }

      id = R.id.giveAmtTxt;
      TextView giveAmtTxt = ViewBindings.findChildViewById(rootView, id);
      if (giveAmtTxt == null) {
        break missingId;
      }

      id = R.id.giveMoneySulTv;
      TextView giveMoneySulTv = ViewBindings.findChildViewById(rootView, id);
      if (giveMoneySulTv == null) {
        break missingId;
      }

      id = R.id.givePointSulTv;
      TextView givePointSulTv = ViewBindings.findChildViewById(rootView, id);
      if (givePointSulTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, which getRoot then returns with that type.
      return new ViewVipBiliChargeBinding((LinearLayout) rootView, biliInputEt, giveAmtTxt,
          giveMoneySulTv, givePointSulTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
