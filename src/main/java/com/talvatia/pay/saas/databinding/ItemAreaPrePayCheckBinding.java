/*
 * Binds the item_area_pre_pay_check layout: a LinearLayout root with a name label and two Switch
 * widgets, each paired with a FrameLayout. The inflate overloads create the layout and call bind,
 * which finds the five children in a fixed order and throws on the first missing one. Otherwise
 * the private constructor stores them in final fields that are never null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemAreaPrePayCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cashierSw and miniAppSw are framework Switch widgets; their checked state is read and set on
   * these fields directly.
   */
  @NonNull
  public final Switch cashierSw;

  @NonNull
  public final FrameLayout cashierSwFl;

  @NonNull
  public final FrameLayout miniAppFl;

  @NonNull
  public final Switch miniAppSw;

  @NonNull
  public final TextView nameTv;

  private ItemAreaPrePayCheckBinding(@NonNull LinearLayout rootView, @NonNull Switch cashierSw,
      @NonNull FrameLayout cashierSwFl, @NonNull FrameLayout miniAppFl, @NonNull Switch miniAppSw,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.cashierSw = cashierSw;
    this.cashierSwFl = cashierSwFl;
    this.miniAppFl = miniAppFl;
    this.miniAppSw = miniAppSw;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaPrePayCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since the inflated root is added to it
   * afterwards.
   */
  @NonNull
  public static ItemAreaPrePayCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.item_area_pre_pay_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the lookups run cashierSw, cashierSwFl, miniAppFl, miniAppSw,
   * nameTv, and the first null result decides which ID the exception names.
   */
  @NonNull
  public static ItemAreaPrePayCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cashierSw;
      Switch cashierSw = ViewBindings.findChildViewById(rootView, id);
      if (cashierSw == null) {
        break missingId;
      }

      id = R.id.cashierSwFl;
      FrameLayout cashierSwFl = ViewBindings.findChildViewById(rootView, id);
      if (cashierSwFl == null) {
        break missingId;
      }

      id = R.id.miniAppFl;
      FrameLayout miniAppFl = ViewBindings.findChildViewById(rootView, id);
      if (miniAppFl == null) {
        break missingId;
      }

      id = R.id.miniAppSw;
      Switch miniAppSw = ViewBindings.findChildViewById(rootView, id);
      if (miniAppSw == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemAreaPrePayCheckBinding((LinearLayout) rootView, cashierSw, cashierSwFl,
          miniAppFl, miniAppSw, nameTv);
    }
    // getResourceName turns the ID into a readable resource name, for example one ending in
    // id/nameTv when only nameTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
