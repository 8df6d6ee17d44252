/*
 * Wraps the item_small_spec_sell_status layout: a RelativeLayout root with a TextView, a
 * RadioGroup and two RadioButtons, each exposed as a final field. The inflate overloads inflate
 * the layout and pass the root to bind. Bind finds all four children before building the instance
 * and throws, naming the first missing one, otherwise.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSmallSpecSellStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton canSellRb;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RadioButton notCanSellRb;

  /**
   * Held alongside the two RadioButtons; bind looks each of them up by its own ID rather than
   * reading them out of this group.
   */
  @NonNull
  public final RadioGroup statusGp;

  private ItemSmallSpecSellStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton canSellRb, @NonNull TextView nameTv, @NonNull RadioButton notCanSellRb,
      @NonNull RadioGroup statusGp) {
    this.rootView = rootView;
    this.canSellRb = canSellRb;
    this.nameTv = nameTv;
    this.notCanSellRb = notCanSellRb;
    this.statusGp = statusGp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallSpecSellStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallSpecSellStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the view is inflated unattached
    // and then added with addView.
    View root = inflater.inflate(R.layout.item_small_spec_sell_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallSpecSellStatusBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The check order is canSellRb, nameTv, notCanSellRb, statusGp. If canSellRb and statusGp are
    // both missing, only canSellRb is named, because the block exits at the first failure.
    missingId: {
      id = R.id.canSellRb;
      RadioButton canSellRb = ViewBindings.findChildViewById(rootView, id);
      if (canSellRb == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.notCanSellRb;
      RadioButton notCanSellRb = ViewBindings.findChildViewById(rootView, id);
      if (notCanSellRb == null) {
        break missingId;
      }

      id = R.id.statusGp;
      RadioGroup statusGp = ViewBindings.findChildViewById(rootView, id);
      if (statusGp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ItemSmallSpecSellStatusBinding((RelativeLayout) rootView, canSellRb, nameTv,
          notCanSellRb, statusGp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
