/*
 * Inflates the dialog_connect_server layout, or binds a view already inflated from it, holding
 * typed references to twelve views under a LinearLayout root: two buttons, three text views, four
 * text inputs, a ConstraintHeightListView, a LinearLayout named scanFl and a plain view. Either
 * inflate overload hands the new root to bind, which resolves every id in turn and throws on the
 * first absent one before the private constructor runs. The fields are final and set once, so
 * callers read them straight from the returned instance.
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
import com.talvatia.pay.saas.views.ConstraintHeightListView;

public final class DialogConnectServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final EditText firstIpEt;

  @NonNull
  public final EditText fourthIpEt;

  @NonNull
  public final ConstraintHeightListView ipListView;

  @NonNull
  public final LinearLayout scanFl;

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
   * Private, reached only from bind once all twelve references are known to be non-null; it copies
   * each argument into its field unchanged.
   */
  private DialogConnectServerBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView deviceIdTv, @NonNull EditText firstIpEt, @NonNull EditText fourthIpEt,
      @NonNull ConstraintHeightListView ipListView, @NonNull LinearLayout scanFl,
      @NonNull TextView scanIpTv, @NonNull EditText secondIpEt, @NonNull Button submitBtn,
      @NonNull EditText thirdIpEt, @NonNull TextView titleTv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deviceIdTv = deviceIdTv;
    this.firstIpEt = firstIpEt;
    this.fourthIpEt = fourthIpEt;
    this.ipListView = ipListView;
    this.scanFl = scanFl;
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
  public static DialogConnectServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView when attachToParent
    // is true, and that call needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_connect_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectServerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The order of these checks decides which id is reported: if deviceIdTv and viewLine are both
    // absent, the message names deviceIdTv, since it is checked second and viewLine last.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deviceIdTv;
      TextView deviceIdTv = rootView.findViewById(id);
      if (deviceIdTv == null) {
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

      id = R.id.ipListView;
      // The declared type fixes the class expected at this id; a view of another class fails here
      // with ClassCastException instead of breaking out.
      ConstraintHeightListView ipListView = rootView.findViewById(id);
      if (ipListView == null) {
        break missingId;
      }

      id = R.id.scanFl;
      LinearLayout scanFl = rootView.findViewById(id);
      if (scanFl == null) {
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

      // Runs only after all twelve lookups pass; a root of any class other than LinearLayout
      // throws ClassCastException at this cast.
      return new DialogConnectServerBinding((LinearLayout) rootView, cancelBtn, deviceIdTv,
          firstIpEt, fourthIpEt, ipListView, scanFl, scanIpTv, secondIpEt, submitBtn, thirdIpEt,
          titleTv, viewLine);
    }
    // Only a break reaches this line, so id holds the failed id; getResourceName gives a name in
    // package:type/entry form, for example package:id/scanFl, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
