/*
 * Binds the dialog_select_desk_child_list_layout layout, exposing its ConstraintLayout root
 * together with a close image, a RecyclerView and a title text. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves all three children before building the instance,
 * so no field is ever left null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectDeskChildListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private DialogSelectDeskChildListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDeskChildListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that set the root as a dialog's content themselves, so no
    // container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDeskChildListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned view is this layout's root,
    // not the parent, before it goes to bind.
    View root = inflater.inflate(R.layout.dialog_select_desk_child_list_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, so callers that attach must supply the
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDeskChildListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the first of closeIv,
    // recyclerView or titleTv that could not be found.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this binding to that root type, and changing the layout's
      // root element breaks this line at runtime.
      return new DialogSelectDeskChildListLayoutBinding((ConstraintLayout) rootView, closeIv,
          recyclerView, titleTv);
    }
    // Reached only through a break. It turns the ID into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
