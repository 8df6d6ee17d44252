/*
 * Binds the six children of the start-and-end-time layout to typed, non-null fields. Its only
 * child type different from the date layout's binding is a TimePicker under timeTp. inflate
 * creates the layout and hands the root to bind, which looks up every child by id and stops at the
 * first one missing. The private constructor stores the results. The binding holds the same view
 * objects from then on.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentSelectStartAndEndTimeBinding implements ViewBinding {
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
  public final TimePicker timeTp;

  private FragmentSelectStartAndEndTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView completeTv, @NonNull TextView endTimeTv,
      @NonNull View line, @NonNull TextView startTimeTv, @NonNull TimePicker timeTp) {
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
  public static FragmentSelectStartAndEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStartAndEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the returned view is always this layout's root. If
    // the parent were attached here, the inflater would return the parent and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.fragment_select_start_and_end_time, parent, false);
    // A true flag with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStartAndEndTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups follow a fixed order from cancelTv to timeTp, and the first id that fails is the
      // one reported.
      id = R.id.cancelTv;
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
      // The assignment casts to TimePicker. A different view class under timeTp throws
      // ClassCastException rather than reaching the missing-id error.
      TimePicker timeTp = ViewBindings.findChildViewById(rootView, id);
      if (timeTp == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the given root is of another
      // type.
      return new FragmentSelectStartAndEndTimeBinding((ConstraintLayout) rootView, cancelTv,
          completeTv, endTimeTv, line, startTimeTv, timeTp);
    }
    // For example, a layout that lacks only startTimeTv passes the first four checks and breaks
    // out with id set to R.id.startTimeTv. That id's resource name then appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
