/*
 * Gives typed access to the fragment_cfg_radio layout, whose only required child is a
 * RecyclerView. inflate creates the tree and passes it to bind, which either returns the holder or
 * throws naming the missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentCfgRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cfgRadioList;

  private FragmentCfgRadioBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cfgRadioList) {
    this.rootView = rootView;
    this.cfgRadioList = cfgRadioList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfgRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfgRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cfg_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfgRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cfg_radio_list;
      RecyclerView cfgRadioList = ViewBindings.findChildViewById(rootView, id);
      if (cfgRadioList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCfgRadioBinding((LinearLayout) rootView, cfgRadioList);
    }
    // Reached only through the break, when id still holds R.id.cfg_radio_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
