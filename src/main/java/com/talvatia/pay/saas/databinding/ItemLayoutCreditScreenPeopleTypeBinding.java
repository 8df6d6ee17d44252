/*
 * Binds an item layout that holds a divider and a type label, exposing them as typed fields. The
 * outer LinearLayout root is stored as rootLayout, while the public rootView field is an inner
 * RelativeLayout found by the id rootView, and getRoot returns the outer LinearLayout. bind
 * resolves the three children in order and throws with the name of the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCreditScreenPeopleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final View line;

  /**
   * A child found by id beneath the root, not the view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView typeTv;

  private ItemLayoutCreditScreenPeopleTypeBinding(@NonNull LinearLayout rootLayout,
      @NonNull View line, @NonNull RelativeLayout rootView, @NonNull TextView typeTv) {
    this.rootLayout = rootLayout;
    this.line = line;
    this.rootView = rootView;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootLayout, the view that was inflated or passed to bind, not the rootView field.
    return rootLayout;
  }

  @NonNull
  public static ItemLayoutCreditScreenPeopleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCreditScreenPeopleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_credit_screen_people_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCreditScreenPeopleTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this local apart from the parameter rootView. The parameter
      // is the outer root, and this local is the inner RelativeLayout.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The parameter, not rootView_, is cast and stored as rootLayout; swapping the two here
      // would swap the outer and inner views.
      return new ItemLayoutCreditScreenPeopleTypeBinding((LinearLayout) rootView, line, rootView_,
          typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
