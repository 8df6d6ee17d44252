/*
 * Binds the tax_fee_list_dialog layout to its close icon, title and RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * three ids in order and throws with the resource name of the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class TaxFeeListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView feeTitleTv;

  @NonNull
  public final RecyclerView taxFeeRecycler;

  private TaxFeeListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView feeTitleTv, @NonNull RecyclerView taxFeeRecycler) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.feeTitleTv = feeTitleTv;
    this.taxFeeRecycler = taxFeeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxFeeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxFeeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root is returned and bound; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.tax_fee_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxFeeListDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A break leaves id holding the failed lookup's id. For example, if closeIv and feeTitleTv
    // resolve but taxFeeRecycler does not, id equals R.id.taxFeeRecycler.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.feeTitleTv;
      TextView feeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTitleTv == null) {
        break missingId;
      }

      id = R.id.taxFeeRecycler;
      RecyclerView taxFeeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (taxFeeRecycler == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new TaxFeeListDialogBinding((ConstraintLayout) rootView, closeIv, feeTitleTv,
          taxFeeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
