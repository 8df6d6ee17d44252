/*
 * Wraps dialog_attri_spinner, so its ListView spinListView is reachable as a field and the
 * LinearLayout root through getRoot(). inflate creates the tree and passes the root to bind. bind
 * finds the list by id and throws a NullPointerException with the resource name when it is absent;
 * otherwise it casts the root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogAttriSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView spinListView;

  private DialogAttriSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView spinListView) {
    this.rootView = rootView;
    this.spinListView = spinListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttriSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttriSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the view joins parent only in the branch below, when attachToParent
    // is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_attri_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttriSpinnerBinding bind(@NonNull View rootView) {
    int id = R.id.spinListView;
    ListView spinListView = ViewBindings.findChildViewById(rootView, id);
    if (spinListView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogAttriSpinnerBinding((LinearLayout) rootView, spinListView);
  }
}
