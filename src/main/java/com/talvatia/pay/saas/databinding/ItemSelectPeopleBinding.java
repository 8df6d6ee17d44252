/*
 * Binds the people-selection row, a RelativeLayout holding a text view for the entry and an image
 * view for its selection mark. The inflate overloads build the view and hand it to bind, which
 * finds peopleTv and then selectIv. bind throws as soon as either view is missing, so a binding
 * never has null fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSelectPeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView peopleTv;

  @NonNull
  public final ImageView selectIv;

  private ItemSelectPeopleBinding(@NonNull RelativeLayout rootView, @NonNull TextView peopleTv,
      @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.peopleTv = peopleTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, which leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the row itself. With attachToParent true,
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_select_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPeopleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.peopleTv;
      TextView peopleTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ItemSelectPeopleBinding((RelativeLayout) rootView, peopleTv, selectIv);
    }
    // The id names whichever lookup failed, and peopleTv is checked before selectIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
