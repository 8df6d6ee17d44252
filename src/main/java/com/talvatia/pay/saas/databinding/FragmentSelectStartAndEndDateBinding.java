/*
 * Binds the six children of the start-and-end-date layout to typed, non-null fields. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up each child by id
 * in a fixed order and throws on the first one it cannot find. The constructor only stores what
 * bind found. The fields are final, so a binding keeps the same views for its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentSelectStartAndEndDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final DatePicker timeTp;

  private FragmentSelectStartAndEndDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView completeTv, @NonNull TextView endTimeTv,
      @NonNull View line, @NonNull TextView startTimeTv, @NonNull DatePicker timeTp) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.completeTv = completeTv;
    this.endTimeTv = endTimeTv;
    this.line = line;
    this.startTimeTv = startTimeTv;
    this.timeTp = timeTp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStartAndEndDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStartAndEndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only supplies layout params for the
    // root. Attaching happens by hand below, so bind always gets the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_select_start_and_end_date, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStartAndEndDateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The checks run in declaration order, so when several children are absent, only the first
      // one checked is reported.
      id = R.id.cancelTv;
      // findChildViewById is generic, so this assignment casts. A view with this id but of another
      // class throws ClassCastException here instead of breaking out.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.completeTv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.timeTp;
      DatePicker timeTp = ViewBindings.findChildViewById(rootView, id);
      if (timeTp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException, even
      // after every child was found.
      return new FragmentSelectStartAndEndDateBinding((ConstraintLayout) rootView, cancelTv,
          completeTv, endTimeTv, line, startTimeTv, timeTp);
    }
    // For example, if cancelTv is found but completeTv is not, id still holds R.id.completeTv when
    // the block is left. getResourceName turns it into a readable name ending in "id/completeTv"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
