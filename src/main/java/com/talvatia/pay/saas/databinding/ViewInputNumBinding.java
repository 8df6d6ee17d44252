/*
 * Binds the view_input_num layout, a RelativeLayout with an EditText and a title TextView. inflate
 * creates the view and attaches it only on request. bind resolves both children and throws with
 * the name of the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewInputNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView titleTv;

  private ViewInputNumBinding(@NonNull RelativeLayout rootView, @NonNull EditText inputEt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputNumBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates detached, with no parent and no attachment, so the caller adds getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_input_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputNumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // inputEt is checked before titleTv, so if both are absent only inputEt is reported.
    missingId: {
      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if rootView is another type.
      return new ViewInputNumBinding((RelativeLayout) rootView, inputEt, titleTv);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
