/*
 * Holds typed references to the views of the fragment_more layout so callers reach them without
 * repeated lookups. inflate builds the view tree from R.layout.fragment_more and hands its root to
 * bind. bind looks up each required child by id in a fixed order and, once all eight are found,
 * passes them to the private constructor. A lookup that returns null stops the sequence and raises
 * a NullPointerException naming that id, so a returned binding never has a missing child.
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

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editTv;

  @NonNull
  public final TextView excondClassBusiTv;

  @NonNull
  public final RecyclerView moreRv;

  @NonNull
  public final TextView shopBusiTv;

  @NonNull
  public final ImageView shopImageIv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView shopPeopleTv;

  @NonNull
  public final View topView;

  /**
   * Private so instances come only from bind, which has already null-checked every child view
   * passed here.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView editTv,
      @NonNull TextView excondClassBusiTv, @NonNull RecyclerView moreRv,
      @NonNull TextView shopBusiTv, @NonNull ImageView shopImageIv, @NonNull TextView shopNameTv,
      @NonNull TextView shopPeopleTv, @NonNull View topView) {
    this.rootView = rootView;
    this.editTv = editTv;
    this.excondClassBusiTv = excondClassBusiTv;
    this.moreRv = moreRv;
    this.shopBusiTv = shopBusiTv;
    this.shopImageIv = shopImageIv;
    this.shopNameTv = shopNameTv;
    this.shopPeopleTv = shopPeopleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent still supplies layout params
    // but inflate returns the layout root; with true it would return parent and bind would search
    // the wrong view. Attaching, when requested, happens in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editTv;
      // findChildViewById searches rootView's descendants for the id. For example, if editTv is
      // present but excondClassBusiTv is not, id still holds R.id.excondClassBusiTv at the break,
      // so the exception names that view.
      ImageView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.excondClassBusiTv;
      TextView excondClassBusiTv = ViewBindings.findChildViewById(rootView, id);
      if (excondClassBusiTv == null) {
        break missingId;
      }

      id = R.id.moreRv;
      RecyclerView moreRv = ViewBindings.findChildViewById(rootView, id);
      if (moreRv == null) {
        break missingId;
      }

      id = R.id.shopBusiTv;
      TextView shopBusiTv = ViewBindings.findChildViewById(rootView, id);
      if (shopBusiTv == null) {
        break missingId;
      }

      id = R.id.shopImageIv;
      ImageView shopImageIv = ViewBindings.findChildViewById(rootView, id);
      if (shopImageIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shopPeopleTv;
      TextView shopPeopleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopPeopleTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentMoreBinding((ConstraintLayout) rootView, editTv, excondClassBusiTv, moreRv,
          shopBusiTv, shopImageIv, shopNameTv, shopPeopleTv, topView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
