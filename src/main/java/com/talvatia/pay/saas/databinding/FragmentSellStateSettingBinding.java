/*
 * Binds the nine children of the sell-state setting layout, with a ConstraintLayout root, to
 * typed, non-null fields. inflate creates the layout and hands its root to bind. bind looks up
 * each child by id in a set order and throws on the first one missing. The private constructor
 * just stores the found views. Because the fields are final, a binding always points at the views
 * it was made with.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentSellStateSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * Held as a TextView, so the layout may use any TextView subclass here. Only TextView methods
   * are reachable without a cast, and the same holds for submitBtn.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView headerCashierTv;

  @NonNull
  public final View headerLine;

  @NonNull
  public final TextView headerNameTv;

  @NonNull
  public final TextView headerXcxTv;

  /**
   * A RecyclerView: rows and their adapter are set elsewhere, and the binding only exposes the
   * view.
   */
  @NonNull
  public final RecyclerView productRw;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private FragmentSellStateSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView cancelBtn,
      @NonNull TextView headerCashierTv, @NonNull View headerLine, @NonNull TextView headerNameTv,
      @NonNull TextView headerXcxTv, @NonNull RecyclerView productRw, @NonNull TextView submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.cancelBtn = cancelBtn;
    this.headerCashierTv = headerCashierTv;
    this.headerLine = headerLine;
    this.headerNameTv = headerNameTv;
    this.headerXcxTv = headerXcxTv;
    this.productRw = productRw;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellStateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellStateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so it returns this layout's root for bind. A given
    // parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_sell_state_setting, parent, false);
    // A true flag with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellStateSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Every child is looked up in the order declared, and the first failure sets the reported
      // id.
      id = R.id.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.headerCashierTv;
      TextView headerCashierTv = ViewBindings.findChildViewById(rootView, id);
      if (headerCashierTv == null) {
        break missingId;
      }

      id = R.id.headerLine;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.headerNameTv;
      TextView headerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (headerNameTv == null) {
        break missingId;
      }

      id = R.id.headerXcxTv;
      TextView headerXcxTv = ViewBindings.findChildViewById(rootView, id);
      if (headerXcxTv == null) {
        break missingId;
      }

      id = R.id.productRw;
      // The generic lookup casts to RecyclerView on assignment. A different class under productRw
      // throws ClassCastException rather than reaching the missing-id error.
      RecyclerView productRw = ViewBindings.findChildViewById(rootView, id);
      if (productRw == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSellStateSettingBinding((ConstraintLayout) rootView, bottomLl, cancelBtn,
          headerCashierTv, headerLine, headerNameTv, headerXcxTv, productRw, submitBtn, titleTv);
    }
    // For example, if headerXcxTv alone is absent, five lookups pass and id is left at
    // R.id.headerXcxTv. The message then carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
