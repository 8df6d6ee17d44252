/*
 * Holds typed references to the four child views of the fragment_first_level_config layout, three
 * TextViews and one ListViewForScrollView, under a LinearLayout root. Either inflate overload
 * inflates the layout and passes its root to bind. bind requires each view in turn and only then
 * calls the private constructor; a missing view raises a NullPointerException with that view's
 * resource name.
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
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class FragmentFirstLevelConfigBinding implements ViewBinding {
  /**
   * Returned by getRoot; must be a LinearLayout because bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkSecondScreenBtn;

  @NonNull
  public final ListViewForScrollView firstLevelLvList;

  @NonNull
  public final TextView syncBtn;

  @NonNull
  public final TextView syncPrintTemplateBtn;

  /**
   * Reachable only from bind, after each of the four lookups gave a non-null view.
   */
  private FragmentFirstLevelConfigBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkSecondScreenBtn,
      @NonNull ListViewForScrollView firstLevelLvList, @NonNull TextView syncBtn,
      @NonNull TextView syncPrintTemplateBtn) {
    this.rootView = rootView;
    this.checkSecondScreenBtn = checkSecondScreenBtn;
    this.firstLevelLvList = firstLevelLvList;
    this.syncBtn = syncBtn;
    this.syncPrintTemplateBtn = syncPrintTemplateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstLevelConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstLevelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, when given, only supplies the root's layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_first_level_config, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstLevelConfigBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view; with
      // syncBtn absent, id holds R.id.syncBtn and syncPrintTemplateBtn is never looked up.
      id = R.id.checkSecondScreenBtn;
      TextView checkSecondScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkSecondScreenBtn == null) {
        break missingId;
      }

      id = R.id.first_level_lv_list;
      ListViewForScrollView firstLevelLvList = ViewBindings.findChildViewById(rootView, id);
      if (firstLevelLvList == null) {
        break missingId;
      }

      id = R.id.syncBtn;
      TextView syncBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncBtn == null) {
        break missingId;
      }

      id = R.id.syncPrintTemplateBtn;
      TextView syncPrintTemplateBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncPrintTemplateBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentFirstLevelConfigBinding((LinearLayout) rootView, checkSecondScreenBtn,
          firstLevelLvList, syncBtn, syncPrintTemplateBtn);
    }
    // Only a break leads here, so the message names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
