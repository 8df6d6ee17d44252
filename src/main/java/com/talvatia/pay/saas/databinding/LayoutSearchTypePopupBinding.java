package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the layout "layout_search_type_popup.xml".  This class holds references to any views in that
 * layout that have been assigned IDs by the user.
 */
public final class LayoutSearchTypePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMealCode;

  @NonNull
  public final TextView itemOrderNo;

  @NonNull
  public final TextView itemPhone;

  @NonNull
  public final TextView itemTableName;

  private LayoutSearchTypePopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMealCode, @NonNull TextView itemOrderNo, @NonNull TextView itemPhone,
      @NonNull TextView itemTableName) {
    this.rootView = rootView;
    this.itemMealCode = itemMealCode;
    this.itemOrderNo = itemOrderNo;
    this.itemPhone = itemPhone;
    this.itemTableName = itemTableName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout from XML.
   */
  @NonNull
  public static LayoutSearchTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout from XML.
   * <p>
   * When {@code attachToParent} is {@code true}, the inflated hierarchy is attached to
   * {@code parent}.
   */
  @NonNull
  public static LayoutSearchTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the popup root as the view that bind() receives.
    View root = inflater.inflate(R.layout.layout_search_type_popup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to an already-inflated view hierarchy.
   */
  @NonNull
  public static LayoutSearchTypePopupBinding bind(@NonNull View rootView) {
    int id;
    // The four item views are required and are checked in field order; the first missing one stops
    // the lookup and is named in the exception.
    missingId: {
      id = R.id.itemMealCode;
      TextView itemMealCode = ViewBindings.findChildViewById(rootView, id);
      if (itemMealCode == null) {
        break missingId;
      }

      id = R.id.itemOrderNo;
      TextView itemOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNo == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      TextView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.itemTableName;
      TextView itemTableName = ViewBindings.findChildViewById(rootView, id);
      if (itemTableName == null) {
        break missingId;
      }

      // Reached only with every item found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutSearchTypePopupBinding((LinearLayout) rootView, itemMealCode, itemOrderNo,
          itemPhone, itemTableName);
    }
    // Builds the error from the resource name of the id that failed, not from any later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
