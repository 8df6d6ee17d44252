/*
 * Wraps the item_ticket_select_option layout, a lone TextView, as a view binding. inflate builds
 * that view and bind casts it, storing the same TextView as both rootView and optionNameTv, so
 * setting text through either field changes the one view that getRoot returns.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemTicketSelectOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView optionNameTv;

  private ItemTicketSelectOptionBinding(@NonNull TextView rootView,
      @NonNull TextView optionNameTv) {
    this.rootView = rootView;
    this.optionNameTv = optionNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout parameters while addView below
    // decides attachment; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_ticket_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketSelectOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The option name view is the root itself, so no search by id is needed, and a root that is
    // not a TextView fails here with ClassCastException.
    TextView optionNameTv = (TextView) rootView;

    return new ItemTicketSelectOptionBinding((TextView) rootView, optionNameTv);
  }
}
