/*
 * Binds the layout_dialog_order_actions layout, a LinearLayout root holding a plain View, a
 * RelativeLayout and a RecyclerView. Both inflate overloads end in bind, which looks the three
 * views up in that order and builds the binding only when all exist. Otherwise it throws, using
 * the resource name of the first missing view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutDialogOrderActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  /**
   * Typed as RelativeLayout; the view under R.id.orderActionsCloseIv must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout orderActionsCloseIv;

  @NonNull
  public final RecyclerView orderActionsRv;

  private LayoutDialogOrderActionsBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull RelativeLayout orderActionsCloseIv, @NonNull RecyclerView orderActionsRv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.orderActionsCloseIv = orderActionsCloseIv;
    this.orderActionsRv = orderActionsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogOrderActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOrderActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is always this layout's root. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_order_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOrderActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If lineView and orderActionsRv were both missing, the first break leaves id at
    // R.id.lineView, so only that name appears in the message.
    missingId: {
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.orderActionsCloseIv;
      RelativeLayout orderActionsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (orderActionsCloseIv == null) {
        break missingId;
      }

      id = R.id.orderActionsRv;
      RecyclerView orderActionsRv = ViewBindings.findChildViewById(rootView, id);
      if (orderActionsRv == null) {
        break missingId;
      }

      // Fails with ClassCastException when bind receives a root that is not a LinearLayout.
      return new LayoutDialogOrderActionsBinding((LinearLayout) rootView, lineView,
          orderActionsCloseIv, orderActionsRv);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
