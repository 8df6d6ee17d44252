/*
 * Binds the fragment_show_spec layout, rooted in a ConstraintLayout, to five required child views.
 * inflate builds the tree and passes the root to bind. bind finds each view by id, stopping at the
 * first one missing, and only then calls the private constructor, so a returned binding has all
 * five fields set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentShowSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id big_spec_name_tv; only the field name is camel case.
   */
  @NonNull
  public final TextView bigSpecNameTv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final RecyclerView smallSpecRw;

  private FragmentShowSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigSpecNameTv, @NonNull LinearLayout bottomLy, @NonNull ImageView closeIv,
      @NonNull TextView saveTv, @NonNull RecyclerView smallSpecRw) {
    this.rootView = rootView;
    this.bigSpecNameTv = bigSpecNameTv;
    this.bottomLy = bottomLy;
    this.closeIv = closeIv;
    this.saveTv = saveTv;
    this.smallSpecRw = smallSpecRw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so bind receives the layout root.
    // The optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowSpecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and only the first absent id is reported. Example: with
      // bottomLy missing, id is R.id.bottomLy at the break, and closeIv, saveTv and smallSpecRw
      // are skipped.
      id = R.id.big_spec_name_tv;
      TextView bigSpecNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bigSpecNameTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.smallSpecRw;
      RecyclerView smallSpecRw = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecRw == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentShowSpecBinding((ConstraintLayout) rootView, bigSpecNameTv, bottomLy,
          closeIv, saveTv, smallSpecRw);
    }
    // getResourceName gives package:type/entry, so the message ends in, for example, :id/bottomLy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
