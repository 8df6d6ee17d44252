/*
 * Holds the four child views of the item_attri_spec_new_title row plus its RelativeLayout root,
 * resolved once by bind from an inflated or existing view tree. Each inflate overload builds the
 * tree and delegates to bind. bind checks the ids in a fixed order and throws on the first one
 * missing, so a constructed binding never carries a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemAttriSpecNewTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  /**
   * This file's jjEditText field is a plain TextView, while ItemAttriSpecNewBinding binds the same
   * id name as MyEditText.
   */
  @NonNull
  public final TextView jjEditText;

  @NonNull
  public final FrameLayout recommendFl;

  @NonNull
  public final TextView specTextTitleTv;

  private ItemAttriSpecNewTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteIv, @NonNull TextView jjEditText, @NonNull FrameLayout recommendFl,
      @NonNull TextView specTextTitleTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.jjEditText = jjEditText;
    this.recommendFl = recommendFl;
    this.specTextTitleTv = specTextTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttriSpecNewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttriSpecNewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attri_spec_new_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttriSpecNewTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.jjEditText;
      TextView jjEditText = ViewBindings.findChildViewById(rootView, id);
      if (jjEditText == null) {
        break missingId;
      }

      id = R.id.recommendFl;
      FrameLayout recommendFl = ViewBindings.findChildViewById(rootView, id);
      if (recommendFl == null) {
        break missingId;
      }

      id = R.id.specTextTitleTv;
      TextView specTextTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specTextTitleTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ItemAttriSpecNewTitleBinding((RelativeLayout) rootView, deleteIv, jjEditText,
          recommendFl, specTextTitleTv);
    }
    // id holds the value set just before the failed lookup, e.g. R.id.recommendFl if deleteIv and
    // jjEditText were found but recommendFl was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
