/*
 * Wraps one inflated list-item layout and exposes its eight child views as final fields, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.item_attri_spec_new and pass it to bind. bind resolves each child by id, fails on the
 * first one absent, and only then calls the private constructor. A binding is therefore either
 * fully populated or never created, and getRoot returns the RelativeLayout that every field sits
 * under.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;

public final class ItemAttriSpecNewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as RelativeLayout; bind casts the incoming
   * view to that type, so a layout whose root is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Typed as the app's own MyEditText, so the layout's view with this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MyEditText jjEditText;

  @NonNull
  public final RadioButton noRecommendRb;

  @NonNull
  public final FrameLayout recommendFl;

  @NonNull
  public final RadioButton recommendRb;

  @NonNull
  public final RadioGroup recommendRp;

  @NonNull
  public final CheckBox selectCk;

  @NonNull
  public final TextView specTextV;

  private ItemAttriSpecNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull MyEditText jjEditText, @NonNull RadioButton noRecommendRb,
      @NonNull FrameLayout recommendFl, @NonNull RadioButton recommendRb,
      @NonNull RadioGroup recommendRp, @NonNull CheckBox selectCk, @NonNull TextView specTextV) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.jjEditText = jjEditText;
    this.noRecommendRb = noRecommendRb;
    this.recommendFl = recommendFl;
    this.recommendRb = recommendRb;
    this.recommendRp = recommendRp;
    this.selectCk = selectCk;
    this.specTextV = specTextV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttriSpecNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttriSpecNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent's type, while attachment is left to the check below.
    View root = inflater.inflate(R.layout.item_attri_spec_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttriSpecNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the first
      // of them, deleteIv before jjEditText and so on.
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.jjEditText;
      MyEditText jjEditText = ViewBindings.findChildViewById(rootView, id);
      if (jjEditText == null) {
        break missingId;
      }

      id = R.id.noRecommendRb;
      RadioButton noRecommendRb = ViewBindings.findChildViewById(rootView, id);
      if (noRecommendRb == null) {
        break missingId;
      }

      id = R.id.recommendFl;
      FrameLayout recommendFl = ViewBindings.findChildViewById(rootView, id);
      if (recommendFl == null) {
        break missingId;
      }

      id = R.id.recommendRb;
      RadioButton recommendRb = ViewBindings.findChildViewById(rootView, id);
      if (recommendRb == null) {
        break missingId;
      }

      id = R.id.recommendRp;
      RadioGroup recommendRp = ViewBindings.findChildViewById(rootView, id);
      if (recommendRp == null) {
        break missingId;
      }

      id = R.id.selectCk;
      CheckBox selectCk = ViewBindings.findChildViewById(rootView, id);
      if (selectCk == null) {
        break missingId;
      }

      id = R.id.specTextV;
      TextView specTextV = ViewBindings.findChildViewById(rootView, id);
      if (specTextV == null) {
        break missingId;
      }

      return new ItemAttriSpecNewBinding((RelativeLayout) rootView, deleteIv, jjEditText,
          noRecommendRb, recommendFl, recommendRb, recommendRp, selectCk, specTextV);
    }
    // Only reached through a break; id still holds the failed lookup's id, which getResourceName
    // turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
