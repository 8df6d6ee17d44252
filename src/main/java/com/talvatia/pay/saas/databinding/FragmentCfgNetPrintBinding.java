/*
 * Gives typed access to the fragment_cfg_net_print layout. inflate builds the view tree and passes
 * its root to bind. bind looks up every required child by ID and returns an immutable holder, or
 * throws if one is absent. The search area is exposed as a nested IncludeSearchLayoutBinding
 * rather than a bare view. Callers then read the public final fields and getRoot, and each
 * instance stays tied to the one view tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCfgNetPrintBinding implements ViewBinding {
  /**
   * The top-level view, cast to ConstraintLayout in bind; it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bandProductTv;

  @NonNull
  public final TextView createPrinterTv;

  @NonNull
  public final NoDataView fgNetPrintNoDataView;

  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final FrameLayout searchFl;

  /**
   * Wraps the included search layout under R.id.searchLy, so its own children are reached through
   * this nested binding.
   */
  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final SmartRefreshLayout srf;

  private FragmentCfgNetPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bandProductTv, @NonNull TextView createPrinterTv,
      @NonNull NoDataView fgNetPrintNoDataView, @NonNull RecyclerView rw,
      @NonNull FrameLayout searchFl, @NonNull IncludeSearchLayoutBinding searchLy,
      @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.bandProductTv = bandProductTv;
    this.createPrinterTv = createPrinterTv;
    this.fgNetPrintNoDataView = fgNetPrintNoDataView;
    this.rw = rw;
    this.searchFl = searchFl;
    this.searchLy = searchLy;
    this.srf = srf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfgNetPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfgNetPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater derive layout
    // params from it, and attaching happens explicitly below. Because addView is called on parent,
    // a caller asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cfg_net_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfgNetPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the
    // child that was absent. For example, if bandProductTv is found but createPrinterTv is not, id
    // holds R.id.createPrinterTv and the message ends with a name of the form
    // package:id/createPrinterTv. Only the first missing view is reported.
    missingId: {
      id = R.id.bandProductTv;
      TextView bandProductTv = ViewBindings.findChildViewById(rootView, id);
      if (bandProductTv == null) {
        break missingId;
      }

      id = R.id.createPrinterTv;
      TextView createPrinterTv = ViewBindings.findChildViewById(rootView, id);
      if (createPrinterTv == null) {
        break missingId;
      }

      id = R.id.fg_net_print_noDataView;
      NoDataView fgNetPrintNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (fgNetPrintNoDataView == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.searchFl;
      FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.searchLy;
      View searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is confirmed present, so a missing
      // include is reported here by its ID.
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      return new FragmentCfgNetPrintBinding((ConstraintLayout) rootView, bandProductTv,
          createPrinterTv, fgNetPrintNoDataView, rw, searchFl, binding_searchLy, srf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
