/*
 * Holds typed references to the views of the item_setting_text layout: a RelativeLayout root
 * containing a LinearLayout, two FrameLayouts and two TextViews. Either inflate overload inflates
 * the layout and hands the root to bind. bind resolves all five children by id and only then
 * builds the instance, so each public field is set once and is not null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSettingTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final FrameLayout expandView;

  @NonNull
  public final FrameLayout rightFl;

  @NonNull
  public final TextView titleTv;

  private ItemSettingTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentTv,
      @NonNull FrameLayout expandView, @NonNull FrameLayout rightFl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.expandView = expandView;
    this.rightFl = rightFl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and its layout_ attributes produce no layout
    // parameters until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, so parent is used only for the root's layout
    // parameters. The optional addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_setting_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTextBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Lookups run in the order contentLayout, contentTv, expandView, rightFl, titleTv. The first
      // one that returns null stops the rest, so only one missing id is reported.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.expandView;
      FrameLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.rightFl;
      FrameLayout rightFl = ViewBindings.findChildViewById(rootView, id);
      if (rightFl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemSettingTextBinding((RelativeLayout) rootView, contentLayout, contentTv,
          expandView, rightFl, titleTv);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a layout missing
    // rightFl yields a message ending in id/rightFl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
