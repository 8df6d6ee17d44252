/*
 * Binds the view_pay_type_list layout: a LinearLayout root with a RecyclerView and a TextHintView.
 * inflate creates the tree and passes it to bind. bind resolves both children and stores them with
 * the root, or throws naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TextHintView;

/**
 * @noinspection ALL
 */
public final class ViewPayTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView payTypeRw;

  /**
   * bind assigns the lookup result to this custom type without a check, so a view of another class
   * under this id fails there with ClassCastException.
   */
  @NonNull
  public final TextHintView textHintView;

  private ViewPayTypeListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView payTypeRw,
      @NonNull TextHintView textHintView) {
    this.rootView = rootView;
    this.payTypeRw = payTypeRw;
    this.textHintView = textHintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false for the inflater, so the parent only supplies layout params. addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_pay_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayTypeListBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.payTypeRw;
      RecyclerView payTypeRw = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRw == null) {
        break missingId;
      }

      id = R.id.textHintView;
      TextHintView textHintView = ViewBindings.findChildViewById(rootView, id);
      if (textHintView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ViewPayTypeListBinding((LinearLayout) rootView, payTypeRw, textHintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
