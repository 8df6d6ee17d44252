/*
 * Binds the order-test screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_order_test and passes it to bind, which finds ten required child views by id
 * in a fixed order and hands them to the private constructor. A root that is not a LinearLayout,
 * or any id with no matching view, ends binding with an exception rather than a partial object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityOrderTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner areaSpinner;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RadioButton heavyRb;

  @NonNull
  public final RadioButton lightRb;

  @NonNull
  public final TextView logTv;

  @NonNull
  public final RadioGroup modeRg;

  @NonNull
  public final EditText productCountEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind after all ten lookups succeeded.
   */
  private ActivityOrderTestBinding(@NonNull LinearLayout rootView, @NonNull Spinner areaSpinner,
      @NonNull TextView backBtn, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull RadioButton heavyRb, @NonNull RadioButton lightRb, @NonNull TextView logTv,
      @NonNull RadioGroup modeRg, @NonNull EditText productCountEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.areaSpinner = areaSpinner;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.heavyRb = heavyRb;
    this.lightRb = lightRb;
    this.logTv = logTv;
    this.modeRg = modeRg;
    this.productCountEt = productCountEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attachment
    // happens below, so the returned root stays the LinearLayout that bind casts; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTestBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the return, with id still set to the id
    // that was not found.
    missingId: {
      id = R.id.areaSpinner;
      Spinner areaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (areaSpinner == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.heavyRb;
      // heavyRb and lightRb are looked up by their own ids, not through modeRg, so each must carry
      // its id in the layout.
      RadioButton heavyRb = ViewBindings.findChildViewById(rootView, id);
      if (heavyRb == null) {
        break missingId;
      }

      id = R.id.lightRb;
      RadioButton lightRb = ViewBindings.findChildViewById(rootView, id);
      if (lightRb == null) {
        break missingId;
      }

      id = R.id.logTv;
      TextView logTv = ViewBindings.findChildViewById(rootView, id);
      if (logTv == null) {
        break missingId;
      }

      id = R.id.modeRg;
      RadioGroup modeRg = ViewBindings.findChildViewById(rootView, id);
      if (modeRg == null) {
        break missingId;
      }

      id = R.id.productCountEt;
      EditText productCountEt = ViewBindings.findChildViewById(rootView, id);
      if (productCountEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast happens only here, after all children were found, so a wrong root type fails even
      // when every id is present.
      return new ActivityOrderTestBinding((LinearLayout) rootView, areaSpinner, backBtn, cancelBtn,
          confirmBtn, heavyRb, lightRb, logTv, modeRg, productCountEt, titleTv);
    }
    // For example, if every view but productCountEt exists, id equals R.id.productCountEt and the
    // message names that resource as package:id/productCountEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
