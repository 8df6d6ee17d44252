/*
 * Binds the four TextViews of the layout_filter_type_popup layout, under a LinearLayout root, to
 * final fields. inflate creates the tree and passes its root to bind. bind finds the four ids in
 * turn and either builds the holder or throws, naming the first id not found.
 */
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

public final class LayoutFilterTypePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterItemCard;

  @NonNull
  public final TextView filterItemEmail;

  @NonNull
  public final TextView filterItemName;

  @NonNull
  public final TextView filterItemPhone;

  /**
   * All four view parameters are TextViews, so the compiler cannot catch arguments in the wrong
   * order; bind passes them as card, email, name, phone, matching this list.
   */
  private LayoutFilterTypePopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterItemCard, @NonNull TextView filterItemEmail,
      @NonNull TextView filterItemName, @NonNull TextView filterItemPhone) {
    this.rootView = rootView;
    this.filterItemCard = filterItemCard;
    this.filterItemEmail = filterItemEmail;
    this.filterItemName = filterItemName;
    this.filterItemPhone = filterItemPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only lends layout params, then adds the root
   * itself when asked and binds it in both cases.
   */
  @NonNull
  public static LayoutFilterTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterTypePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so on break it holds the id that came back null. If
    // filterItemEmail and filterItemPhone are both missing, only filterItemEmail is reported
    // because it is searched first.
    missingId: {
      id = R.id.filterItemCard;
      TextView filterItemCard = ViewBindings.findChildViewById(rootView, id);
      if (filterItemCard == null) {
        break missingId;
      }

      id = R.id.filterItemEmail;
      TextView filterItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (filterItemEmail == null) {
        break missingId;
      }

      id = R.id.filterItemName;
      TextView filterItemName = ViewBindings.findChildViewById(rootView, id);
      if (filterItemName == null) {
        break missingId;
      }

      id = R.id.filterItemPhone;
      TextView filterItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (filterItemPhone == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all four views were found, so a wrong root type
      // surfaces here, after the id checks.
      return new LayoutFilterTypePopupBinding((LinearLayout) rootView, filterItemCard,
          filterItemEmail, filterItemName, filterItemPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
