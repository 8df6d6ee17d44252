/*
 * Holds references to the eight required views of the fragment_edit_area_set layout, rooted in a
 * ConstraintLayout. Both inflate overloads end in bind, which checks each id in field order and
 * stores the views through the private constructor, so a returned binding has no null field. The
 * first id not found aborts binding with a NullPointerException carrying its resource name.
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

public final class FragmentEditAreaSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout although its name ends in Tv, so code using it gets a container, not a
   * TextView; the type matches the lookup in bind.
   */
  @NonNull
  public final LinearLayout areaTitleTv;

  @NonNull
  public final TextView bigSpecNameTv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final TextView saveTv;

  /**
   * Only bind calls this, after all eight lookups have returned views.
   */
  private FragmentEditAreaSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout areaTitleTv, @NonNull TextView bigSpecNameTv,
      @NonNull LinearLayout bottomLy, @NonNull ImageView closeIv, @NonNull TextView hintTv,
      @NonNull TextView nameTv, @NonNull RecyclerView rw, @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.areaTitleTv = areaTitleTv;
    this.bigSpecNameTv = bigSpecNameTv;
    this.bottomLy = bottomLy;
    this.closeIv = closeIv;
    this.hintTv = hintTv;
    this.nameTv = nameTv;
    this.rw = rw;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAreaSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the layout root; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_area_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAreaSetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each break leaves id at the view that failed, for example R.id.closeIv when the first three
    // lookups succeeded but closeIv was not found.
    missingId: {
      id = R.id.areaTitleTv;
      LinearLayout areaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTitleTv == null) {
        break missingId;
      }

      // The id resource is big_spec_name_tv while the field is bigSpecNameTv.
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

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentEditAreaSetBinding((ConstraintLayout) rootView, areaTitleTv, bigSpecNameTv,
          bottomLy, closeIv, hintTv, nameTv, rw, saveTv);
    }
    // Reached only through a break; names the missing view for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
