/*
 * Binds the dialog_select_discount layout, a RelativeLayout holding a cancel container, a
 * ScrollView, a NoDataView, a submit button, a TagFlowLayout and a title. inflate creates the
 * views and passes the root to bind. bind finds each child by ID and constructs the binding only
 * after all six are present. Callers reach the root through getRoot and the children through the
 * public final fields, which are fixed once construction ends.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogSelectDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a RelativeLayout, not a Button, so the layout element carrying this ID must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final ScrollView cashierSv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  private DialogSelectDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancel, @NonNull ScrollView cashierSv, @NonNull NoDataView noDataView,
      @NonNull Button submit, @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cashierSv = cashierSv;
    this.noDataView = noDataView;
    this.submit = submit;
    this.tagFlowLayout = tagFlowLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the value returned is the layout root that bind
    // expects. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_select_discount, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since the view is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order cancel, cashierSv, noDataView, submit, tagFlowLayout, titleTv.
    // The first null breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cashierSv;
      ScrollView cashierSv = ViewBindings.findChildViewById(rootView, id);
      if (cashierSv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // Each assignment converts the found view to the declared type, so an element of another
      // class under this ID throws ClassCastException rather than returning null.
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast fixes RelativeLayout as the required type of the layout's root element.
      return new DialogSelectDiscountBinding((RelativeLayout) rootView, cancel, cashierSv,
          noDataView, submit, tagFlowLayout, titleTv);
    }
    // Only missing views lead here. getResourceName turns the saved ID into its entry name so the
    // message identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
