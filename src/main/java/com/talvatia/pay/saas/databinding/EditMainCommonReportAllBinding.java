/*
 * Gives typed access to the views of R.layout.edit_main_common_report_all: a RecyclerView and a
 * TextView under a LinearLayout root. The inflate overloads build the tree and call bind, which
 * finds both children by id and hands them to the private constructor. A binding is built once and
 * its fields never change.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class EditMainCommonReportAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView funRecycler;

  @NonNull
  public final TextView titleTv;

  private EditMainCommonReportAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView funRecycler, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.funRecycler = funRecycler;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMainCommonReportAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMainCommonReportAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.edit_main_common_report_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMainCommonReportAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // funRecycler is checked before titleTv; if both are missing, only funRecycler is named in the
    // exception.
    missingId: {
      id = R.id.funRecycler;
      RecyclerView funRecycler = ViewBindings.findChildViewById(rootView, id);
      if (funRecycler == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new EditMainCommonReportAllBinding((LinearLayout) rootView, funRecycler, titleTv);
    }
    // id still holds the view that was not found, which getResourceName turns into a readable name
    // such as package:id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
