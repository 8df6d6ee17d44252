/*
 * Wraps the dialog_spec_select layout: a LinearLayout root containing two plain Views, line1 and
 * line2, the specRv RecyclerView and a title TextView. Both inflate overloads end in bind. bind
 * looks up the four children by id and builds the binding only when all of them exist. Otherwise
 * it throws with the name of the first one that is missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSpecSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView specRv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that only bind, with null-checked views, can create instances.
   */
  private DialogSpecSelectBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull RecyclerView specRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.specRv = specRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views without a parent, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout params. The explicit addView attaches
    // the view, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_spec_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is line1, line2, specRv, titleTv. If line2 is absent, id is R.id.line2 when the
    // block exits, and specRv and titleTv are not searched.
    missingId: {
      id = R.id.line1;
      // Typed as plain View, so any view class under this id is accepted.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.specRv;
      RecyclerView specRv = ViewBindings.findChildViewById(rootView, id);
      if (specRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSpecSelectBinding((LinearLayout) rootView, line1, line2, specRv, titleTv);
    }
    // Only reachable by a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
