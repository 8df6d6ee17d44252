/*
 * Binds the four required children of fragment_member_coupon to fields: a RecyclerView, an
 * app-defined NoDataView, a SmartRefreshLayout and a TextView, all under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind checks each id in order and either builds
 * the binding or throws, naming the first id that was missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentMemberCouponBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout after the lookups; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView memberCouponRv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * Declared as TextView, so the layout element with this id must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView sumbitBtn;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentMemberCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView memberCouponRv, @NonNull NoDataView noDataView,
      @NonNull SmartRefreshLayout srf, @NonNull TextView sumbitBtn) {
    this.rootView = rootView;
    this.memberCouponRv = memberCouponRv;
    this.noDataView = noDataView;
    this.srf = srf;
    this.sumbitBtn = sumbitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_coupon, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here with id holding the failed id, which skips the constructor call.
    missingId: {
      id = R.id.memberCouponRv;
      RecyclerView memberCouponRv = ViewBindings.findChildViewById(rootView, id);
      if (memberCouponRv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed.
      return new FragmentMemberCouponBinding((ConstraintLayout) rootView, memberCouponRv,
          noDataView, srf, sumbitBtn);
    }
    // Builds the message from the resource name; a missing srf, for example, gives a message
    // ending in id/srf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
