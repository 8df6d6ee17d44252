/*
 * Inflates the dialog_connect_offline layout, or wraps a view already inflated from it, and keeps
 * typed references to nine of its views under a LinearLayout root: two buttons, four text inputs,
 * two text views and a plain view. Both inflate overloads end in bind, which looks each view up by
 * id in a fixed order and fails on the first one absent. Only when every lookup succeeds does bind
 * build the instance through the private constructor. All fields are final, so a binding never
 * changes after bind returns.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogConnectOfflineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * the plain View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText firstIpEt;

  @NonNull
  public final EditText fourthIpEt;

  @NonNull
  public final TextView scanIpTv;

  @NonNull
  public final EditText secondIpEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText thirdIpEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null; it
   * just stores the arguments as given.
   */
  private DialogConnectOfflineBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText firstIpEt, @NonNull EditText fourthIpEt, @NonNull TextView scanIpTv,
      @NonNull EditText secondIpEt, @NonNull Button submitBtn, @NonNull EditText thirdIpEt,
      @NonNull TextView titleTv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.firstIpEt = firstIpEt;
    this.fourthIpEt = fourthIpEt;
    this.scanIpTv = scanIpTv;
    this.secondIpEt = secondIpEt;
    this.submitBtn = submitBtn;
    this.thirdIpEt = thirdIpEt;
    this.titleTv = titleTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the returned
    // root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and attaching is done by addView below, so the attach step is under
    // attachToParent alone; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_connect_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectOfflineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in this order, so when several views are absent the first in the list is
    // reported: with cancelBtn and titleTv both missing, the message names cancelBtn.
    missingId: {
      id = R.id.cancelBtn;
      // findViewById searches the root and its descendants; a view found under this id but of
      // another class fails at this assignment with ClassCastException rather than at the null
      // check.
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.firstIpEt;
      EditText firstIpEt = rootView.findViewById(id);
      if (firstIpEt == null) {
        break missingId;
      }

      id = R.id.fourthIpEt;
      EditText fourthIpEt = rootView.findViewById(id);
      if (fourthIpEt == null) {
        break missingId;
      }

      id = R.id.scanIpTv;
      TextView scanIpTv = rootView.findViewById(id);
      if (scanIpTv == null) {
        break missingId;
      }

      id = R.id.secondIpEt;
      EditText secondIpEt = rootView.findViewById(id);
      if (secondIpEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.thirdIpEt;
      EditText thirdIpEt = rootView.findViewById(id);
      if (thirdIpEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed; a root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      return new DialogConnectOfflineBinding((LinearLayout) rootView, cancelBtn, firstIpEt,
          fourthIpEt, scanIpTv, secondIpEt, submitBtn, thirdIpEt, titleTv, viewLine);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns it
    // into the package:type/entry form, such as package:id/firstIpEt, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
