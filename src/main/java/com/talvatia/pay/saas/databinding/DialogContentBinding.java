/*
 * Binds a small dialog content layout whose LinearLayout root holds a single required EditText,
 * adPhoneNumber. The inflate methods load R.layout.dialog_content and pass it to bind, which
 * returns the holder or throws if the field is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText adPhoneNumber;

  private DialogContentBinding(@NonNull LinearLayout rootView, @NonNull EditText adPhoneNumber) {
    this.rootView = rootView;
    this.adPhoneNumber = adPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView, because attaching is done only
    // there.
    View root = inflater.inflate(R.layout.dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentBinding bind(@NonNull View rootView) {
    // With only one view to resolve, the labeled block used elsewhere is not needed: the ID is
    // already in hand when the lookup fails.
    int id = R.id.ad_phone_number;
    EditText adPhoneNumber = ViewBindings.findChildViewById(rootView, id);
    if (adPhoneNumber == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout; any other type throws
    // ClassCastException.
    return new DialogContentBinding((LinearLayout) rootView, adPhoneNumber);
  }
}
