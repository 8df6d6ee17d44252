package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the layout "layout_recharge_fixed_amt.xml".  This class holds references to any views in that
 * layout that have been assigned IDs by the user.
 */
public final class LayoutRechargeFixedAmtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rechargeReluRv;

  @NonNull
  public final TextView vipFixTitletv;

  private LayoutRechargeFixedAmtBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rechargeReluRv, @NonNull TextView vipFixTitletv) {
    this.rootView = rootView;
    this.rechargeReluRv = rechargeReluRv;
    this.vipFixTitletv = vipFixTitletv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout from XML.
   */
  @NonNull
  public static LayoutRechargeFixedAmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout from XML.
   * <p>
   * When {@code attachToParent} is {@code true}, the inflated hierarchy is attached to
   * {@code parent}.
   */
  @NonNull
  public static LayoutRechargeFixedAmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, so bind() always receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.layout_recharge_fixed_amt, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to an already-inflated view hierarchy.
   */
  @NonNull
  public static LayoutRechargeFixedAmtBinding bind(@NonNull View rootView) {
    int id;
    // rechargeReluRv is checked before vipFixTitletv; a null lookup exits the block with id still
    // naming that view.
    missingId: {
      id = R.id.rechargeReluRv;
      RecyclerView rechargeReluRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeReluRv == null) {
        break missingId;
      }

      id = R.id.vipFixTitletv;
      TextView vipFixTitletv = ViewBindings.findChildViewById(rootView, id);
      if (vipFixTitletv == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new LayoutRechargeFixedAmtBinding((RelativeLayout) rootView, rechargeReluRv,
          vipFixTitletv);
    }
    // Only the first missing view is reported, because lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
