/*
 * Binds the dialog_select_mechanic_list_layout layout, whose LinearLayout root contains a
 * FrameLayout, a GridView and a title text. The inflate overloads create the view tree and pass
 * its root to bind. bind resolves the three children and only then calls the private constructor,
 * so callers receive either a complete binding or an exception.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectMechanicListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView titleTv;

  private DialogSelectMechanicListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull GridView gridView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.gridView = gridView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMechanicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is returned unattached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMechanicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so that bind always gets the layout's own root, never
    // the parent.
    View root = inflater.inflate(R.layout.dialog_select_mechanic_list_layout, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMechanicListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each lookup, the value left after a break is the first
    // missing child in the order bottomLayout, gridView, titleTv.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and a different root element fails
      // here at runtime.
      return new DialogSelectMechanicListLayoutBinding((LinearLayout) rootView, bottomLayout,
          gridView, titleTv);
    }
    // Converts the saved ID into its resource name, so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
