package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the layout "layout_progress_bar.xml".  This class holds references to any views in that
 * layout that have been assigned IDs by the user.
 */
public final class LayoutProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView valueTv;

  private LayoutProgressBarBinding(@NonNull FrameLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout from XML.
   */
  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout from XML.
   * <p>
   * When {@code attachToParent} is {@code true}, the inflated hierarchy is attached to
   * {@code parent}.
   */
  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() receives the FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.layout_progress_bar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to an already-inflated view hierarchy.
   */
  @NonNull
  public static LayoutProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // seekBar is checked before valueTv; the first missing one leaves its id in id, which the
    // exception then names.
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only with both children found; the root must be a FrameLayout or the cast fails.
      return new LayoutProgressBarBinding((FrameLayout) rootView, seekBar, valueTv);
    }
    // Turns the numeric id into its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
