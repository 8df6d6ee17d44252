/*
 * Binds the promotion product selection dialog layout, whose root is a ConstraintLayout, to seven
 * typed view fields. Calls flow from either inflate overload into bind, which resolves the views
 * in field order. Bind constructs the object only once all seven are present; a missing one ends
 * in a NullPointerException naming its ID. No state is shared beyond the final fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding for the layout file {@code dialog_promotion_select_product_layout.xml}.
 * <p>
 * This class allows you to interact with the views in your layout file in a type-safe and
 * null-safe manner. It contains direct references to all views that have IDs across the
 * full configuration and saves you the work of looking the views up manually.
 */
public final class DialogPromotionSelectProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amtTipTv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private DialogPromotionSelectProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amtTipTv, @NonNull TextView cancelBtn, @NonNull TextView clearTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectTv, @NonNull TextView submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amtTipTv = amtTipTv;
    this.cancelBtn = cancelBtn;
    this.clearTv = clearTv;
    this.recyclerView = recyclerView;
    this.selectTv = selectTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionSelectProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent and false, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionSelectProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToRoot stays false so the returned View is the layout root that bind expects; any
    // attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_promotion_select_product_layout, parent, false);
    // With attachToParent true, addView is called on parent, so the caller must supply a non-null
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionSelectProductLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.amtTipTv;
      TextView amtTipTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTipTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectTv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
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

      // The cast requires the view passed to bind to be this layout's ConstraintLayout root.
      return new DialogPromotionSelectProductLayoutBinding((ConstraintLayout) rootView, amtTipTv,
          cancelBtn, clearTv, recyclerView, selectTv, submitBtn, titleTv);
    }
    // Because id is reassigned before each lookup, it names the failing view; if titleTv were
    // absent after six successful lookups, the message would end with the titleTv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
