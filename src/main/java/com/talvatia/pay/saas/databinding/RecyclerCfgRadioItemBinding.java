/*
 * Binds the recycler_cfg_radio_item layout: a LinearLayout root holding a RadioButton and a
 * TextView found by id. The inflate overloads create the view and pass it to bind. bind fails with
 * NullPointerException naming the first id it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class RecyclerCfgRadioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cfgRadioItemRadio;

  @NonNull
  public final TextView cfgRadioItemTitle;

  private RecyclerCfgRadioItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cfgRadioItemRadio, @NonNull TextView cfgRadioItemTitle) {
    this.rootView = rootView;
    this.cfgRadioItemRadio = cfgRadioItemRadio;
    this.cfgRadioItemTitle = cfgRadioItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCfgRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCfgRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the root to it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.recycler_cfg_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCfgRadioItemBinding bind(@NonNull View rootView) {
    int id;
    // The radio button is checked first, so if both views are absent the exception names
    // cfg_radio_item_radio.
    missingId: {
      id = R.id.cfg_radio_item_radio;
      RadioButton cfgRadioItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (cfgRadioItemRadio == null) {
        break missingId;
      }

      id = R.id.cfg_radio_item_title;
      TextView cfgRadioItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfgRadioItemTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a LinearLayout.
      return new RecyclerCfgRadioItemBinding((LinearLayout) rootView, cfgRadioItemRadio,
          cfgRadioItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
