/*
 * Holds the three views of the layout_input_mum_range layout, under a FrameLayout root: two
 * EditTexts, startNumTv and endNumTv, and the TextView middleTxt. bind searches them in
 * alphabetical order of id, endNumTv first. The holder exists only when all three were found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutInputMumRangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText endNumTv;

  @NonNull
  public final TextView middleTxt;

  @NonNull
  public final EditText startNumTv;

  /**
   * endNumTv and startNumTv share the EditText type, so the compiler would accept them swapped;
   * bind passes endNumTv first, matching this order.
   */
  private LayoutInputMumRangeBinding(@NonNull FrameLayout rootView, @NonNull EditText endNumTv,
      @NonNull TextView middleTxt, @NonNull EditText startNumTv) {
    this.rootView = rootView;
    this.endNumTv = endNumTv;
    this.middleTxt = middleTxt;
    this.startNumTv = startNumTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputMumRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment to the parent is done here with addView rather than by the inflater, which uses the
   * parent only for layout params.
   */
  @NonNull
  public static LayoutInputMumRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_mum_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputMumRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If startNumTv alone is missing, both earlier lookups succeed, id ends as R.id.startNumTv,
    // and the thrown message names startNumTv.
    missingId: {
      id = R.id.endNumTv;
      EditText endNumTv = ViewBindings.findChildViewById(rootView, id);
      if (endNumTv == null) {
        break missingId;
      }

      id = R.id.middleTxt;
      TextView middleTxt = ViewBindings.findChildViewById(rootView, id);
      if (middleTxt == null) {
        break missingId;
      }

      id = R.id.startNumTv;
      EditText startNumTv = ViewBindings.findChildViewById(rootView, id);
      if (startNumTv == null) {
        break missingId;
      }

      return new LayoutInputMumRangeBinding((FrameLayout) rootView, endNumTv, middleTxt,
          startNumTv);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
