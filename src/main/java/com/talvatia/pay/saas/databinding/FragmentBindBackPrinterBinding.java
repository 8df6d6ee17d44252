/*
 * Holds typed references to the views of the fragment_bind_back_printer layout, so callers reach
 * them without repeated lookups. A caller either calls inflate, which builds the layout and hands
 * its root to bind, or passes an existing root straight to bind. bind looks up seven child views
 * in a fixed order and builds an instance only when every one is found; at the first missing view
 * it throws and no instance is made.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class FragmentBindBackPrinterBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; the public child fields below
   * are final and set once by the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final NoDataView noDataIv;

  @NonNull
  public final RecyclerView printerRw;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so within this class bind is the only way to create an instance, and each argument
   * has already been checked for null there.
   */
  private FragmentBindBackPrinterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull Button cancelBtn, @NonNull ImageView closeIv,
      @NonNull NoDataView noDataIv, @NonNull RecyclerView printerRw, @NonNull Button submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.noDataIv = noDataIv;
    this.printerRw = printerRw;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindBackPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindBackPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes the
    // call return the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_bind_back_printer, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindBackPrinterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the view that was
    // not found; if closeIv is absent, bottomLy and cancelBtn were found, id equals R.id.closeIv
    // and the message names that resource.
    missingId: {
      id = R.id.bottomLy;
      // findChildViewById searches the views below rootView, not rootView itself.
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.noDataIv;
      NoDataView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.printerRw;
      RecyclerView printerRw = ViewBindings.findChildViewById(rootView, id);
      if (printerRw == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBindBackPrinterBinding((RelativeLayout) rootView, bottomLy, cancelBtn,
          closeIv, noDataIv, printerRw, submitBtn, titleTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
