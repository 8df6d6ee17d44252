/*
 * Wraps R.layout.fragment_table_batch_oparetion, a ConstraintLayout holding two text views and two
 * plain views, in a binding with one final field per view. inflate creates the tree and calls
 * bind. bind either finds all four ids and returns the binding or throws a NullPointerException
 * naming the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentTableBatchOparetionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batchCreateTv;

  @NonNull
  public final TextView batchDeleteTv;

  /**
   * line and line1 are typed as plain View, so any element type carrying those ids passes the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  private FragmentTableBatchOparetionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView batchCreateTv, @NonNull TextView batchDeleteTv, @NonNull View line,
      @NonNull View line1) {
    this.rootView = rootView;
    this.batchCreateTv = batchCreateTv;
    this.batchDeleteTv = batchDeleteTv;
    this.line = line;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableBatchOparetionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableBatchOparetionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root, not parent, is returned and passed to bind;
    // any attaching then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_table_batch_oparetion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableBatchOparetionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order decides which id is reported when several are missing: with all four
    // absent, only batchCreateTv is named.
    missingId: {
      id = R.id.batchCreateTv;
      TextView batchCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (batchCreateTv == null) {
        break missingId;
      }

      id = R.id.batchDeleteTv;
      TextView batchDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (batchDeleteTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed.
      return new FragmentTableBatchOparetionBinding((ConstraintLayout) rootView, batchCreateTv,
          batchDeleteTv, line, line1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
