/*
 * Binds the dialog_select_region layout, a LinearLayout root holding three ListViews and two
 * TextViews. inflate creates the tree and hands the root to bind. bind resolves all five children
 * before calling the private constructor, so every field of a returned binding refers to a found
 * view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvCity;

  @NonNull
  public final ListView lvDistrict;

  @NonNull
  public final ListView lvProvince;

  /**
   * A TextView rather than a Button, so the layout element with this ID must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private DialogSelectRegionBinding(@NonNull LinearLayout rootView, @NonNull ListView lvCity,
      @NonNull ListView lvDistrict, @NonNull ListView lvProvince, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.lvCity = lvCity;
    this.lvDistrict = lvDistrict;
    this.lvProvince = lvProvince;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this layout's root and not the parent the
    // inflater would otherwise return.
    View root = inflater.inflate(R.layout.dialog_select_region, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRegionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order lvCity, lvDistrict, lvProvince, tvConfirm, tvReset, which is not
    // the province, city, district order. If lvProvince and lvCity are both missing, lvCity is
    // reported.
    missingId: {
      id = R.id.lvCity;
      ListView lvCity = ViewBindings.findChildViewById(rootView, id);
      if (lvCity == null) {
        break missingId;
      }

      id = R.id.lvDistrict;
      ListView lvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lvDistrict == null) {
        break missingId;
      }

      id = R.id.lvProvince;
      ListView lvProvince = ViewBindings.findChildViewById(rootView, id);
      if (lvProvince == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root element a requirement of this binding.
      return new DialogSelectRegionBinding((LinearLayout) rootView, lvCity, lvDistrict, lvProvince,
          tvConfirm, tvReset);
    }
    // Turns the ID left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
