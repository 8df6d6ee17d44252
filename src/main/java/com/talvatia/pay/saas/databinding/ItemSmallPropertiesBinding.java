/*
 * Wraps the item_small_properties layout, a LinearLayout root, and exposes five child views as
 * final fields, one of which is an inner LinearLayout with the ID rootView. The root is kept in
 * the private rootLayout field and returned by getRoot, while the public rootView field holds that
 * inner child, so the two are different views. The inflate overloads feed bind, which finds each
 * child or throws, naming the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSmallPropertiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView nameTv;

  /**
   * This is the inner child with ID rootView, not the view getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox selectCb;

  @NonNull
  public final TextView sourceTypeTv;

  private ItemSmallPropertiesBinding(@NonNull LinearLayout rootLayout, @NonNull TextView addBtn,
      @NonNull TextView nameTv, @NonNull LinearLayout rootView, @NonNull CheckBox selectCb,
      @NonNull TextView sourceTypeTv) {
    this.rootLayout = rootLayout;
    this.addBtn = addBtn;
    this.nameTv = nameTv;
    this.rootView = rootView;
    this.selectCb = selectCb;
    this.sourceTypeTv = sourceTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSmallPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_small_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallPropertiesBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView1 because the parameter rootView is already in scope. findChildViewById
      // searches only beneath that parameter, so the root itself never satisfies this ID even if
      // it carries it.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.selectCb;
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.sourceTypeTv;
      TextView sourceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeTv == null) {
        break missingId;
      }

      // The cast root goes to rootLayout and rootView1 goes to the public rootView field; swapping
      // them would make getRoot return the inner child.
      return new ItemSmallPropertiesBinding((LinearLayout) rootView, addBtn, nameTv, rootView1,
          selectCb, sourceTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
