/*
 * Gives typed access to the member name list item layout under a ConstraintLayout root. Its nine
 * children include name and phone text views with their LinearLayout containers, a Flow named
 * contentLayout, logo and check images, and balance and level name texts. Inflating always ends in
 * bind, which resolves all nine by ID and either returns the binding or throws. The lookup order
 * fixes which ID is reported when several are missing.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMemberNameListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final Flow contentLayout;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneTv;

  /**
   * Takes every view already resolved; bind is its only caller, so a half-filled binding cannot
   * exist.
   */
  private ItemMemberNameListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceTv, @NonNull ImageView checkIv, @NonNull Flow contentLayout,
      @NonNull TextView levelNameTv, @NonNull ImageView logoIv, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameTv, @NonNull LinearLayout phoneLayout, @NonNull TextView phoneTv) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.checkIv = checkIv;
    this.contentLayout = contentLayout;
    this.levelNameTv = levelNameTv;
    this.logoIv = logoIv;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.phoneLayout = phoneLayout;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberNameListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent and no attach, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberNameListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when parent is given: the parent only shapes layout params here, and
    // the add happens below if asked for, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_member_name_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberNameListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from balanceTv to phoneTv and stop at the first null; if nameTv and phoneTv are
    // both absent, only nameTv is named, since its check comes first.
    missingId: {
      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // A Flow is a ConstraintLayout helper view, so it is found by ID like any other child.
      Flow contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ItemMemberNameListLayoutBinding((ConstraintLayout) rootView, balanceTv, checkIv,
          contentLayout, levelNameTv, logoIv, nameLayout, nameTv, phoneLayout, phoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
