/*
 * Binds the item_layout_busi_model layout, a ConstraintLayout holding name and content texts, a
 * picture, an info LinearLayout and a FrameLayout with id selectLayout. Either inflate overload
 * inflates that layout and passes its root to bind, which looks up the five children in
 * declaration order. The binding is built only once all five are found. A missing child stops the
 * lookups and raises a NullPointerException naming it, so a partly bound instance is never
 * returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutBusiModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final FrameLayout selectLayout;

  private ItemLayoutBusiModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull LinearLayout infoLayout, @NonNull TextView nameTv,
      @NonNull ImageView picIv, @NonNull FrameLayout selectLayout) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.infoLayout = infoLayout;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBusiModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBusiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent and
    // returns the root itself, which bind needs. attachToParent then triggers addView, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.item_layout_busi_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBusiModelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, and id always
    // holds the last id tried. For example, with picIv absent the message names picIv and
    // selectLayout is not searched.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      return new ItemLayoutBusiModelBinding((ConstraintLayout) rootView, contentTv, infoLayout,
          nameTv, picIv, selectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
