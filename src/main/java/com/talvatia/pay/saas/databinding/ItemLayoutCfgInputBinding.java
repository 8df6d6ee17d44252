/*
 * Holds typed references to the config input item's three child views, an editable field and two
 * labels, under a LinearLayout root. Both inflate methods end in bind, which looks up the children
 * in a fixed order and builds the binding only when all three exist. If any is missing, bind
 * throws with the name of the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCfgInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cfgInputItemEtInput;

  @NonNull
  public final TextView cfgInputItemTvTitle;

  @NonNull
  public final TextView cfgInputItemTvUnit;

  private ItemLayoutCfgInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cfgInputItemEtInput, @NonNull TextView cfgInputItemTvTitle,
      @NonNull TextView cfgInputItemTvUnit) {
    this.rootView = rootView;
    this.cfgInputItemEtInput = cfgInputItemEtInput;
    this.cfgInputItemTvTitle = cfgInputItemTvTitle;
    this.cfgInputItemTvUnit = cfgInputItemTvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCfgInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind always gets the item's own root. When attachToParent is
   * true, the root is added to parent afterwards, and parent must then be non-null.
   */
  @NonNull
  public static ItemLayoutCfgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_cfg_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCfgInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the message after the block names the view that was not
    // found. If the title and the unit are both missing, the title is reported because it is
    // searched first.
    missingId: {
      id = R.id.cfg_input_item_et_input;
      EditText cfgInputItemEtInput = ViewBindings.findChildViewById(rootView, id);
      if (cfgInputItemEtInput == null) {
        break missingId;
      }

      id = R.id.cfg_input_item_tv_title;
      TextView cfgInputItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfgInputItemTvTitle == null) {
        break missingId;
      }

      id = R.id.cfg_input_item_tv_unit;
      TextView cfgInputItemTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (cfgInputItemTvUnit == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the root cast fails with ClassCastException
      // if the inflated root is not a LinearLayout.
      return new ItemLayoutCfgInputBinding((LinearLayout) rootView, cfgInputItemEtInput,
          cfgInputItemTvTitle, cfgInputItemTvUnit);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
