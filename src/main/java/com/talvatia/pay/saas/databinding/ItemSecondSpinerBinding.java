/*
 * Binds the item_second_spiner layout, a RelativeLayout with a check box and a text view, to typed
 * fields, and exposes the root a second time as secondDropRl. The inflate overloads create the
 * root and pass it to bind. bind finds the two children by id, in order, and builds the binding
 * only if both exist. Otherwise it throws, naming the first one that is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSecondSpinerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox secDropCb;

  @NonNull
  public final TextView secDropTextView;

  /**
   * secondDropRl is never looked up. It is the root cast to RelativeLayout, so it and getRoot()
   * are the same object.
   */
  @NonNull
  public final RelativeLayout secondDropRl;

  private ItemSecondSpinerBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox secDropCb,
      @NonNull TextView secDropTextView, @NonNull RelativeLayout secondDropRl) {
    this.rootView = rootView;
    this.secDropCb = secDropCb;
    this.secDropTextView = secDropTextView;
    this.secondDropRl = secondDropRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondSpinerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondSpinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A null parent is fine unless attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_second_spiner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondSpinerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // secDropCb is checked first. If both children are missing, the message names secDropCb; if
    // only secDropTextView is missing, id has moved on to it.
    missingId: {
      id = R.id.secDropCb;
      CheckBox secDropCb = ViewBindings.findChildViewById(rootView, id);
      if (secDropCb == null) {
        break missingId;
      }

      id = R.id.secDropTextView;
      TextView secDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (secDropTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException. No id lookup
      // guards it.
      RelativeLayout secondDropRl = (RelativeLayout) rootView;

      return new ItemSecondSpinerBinding((RelativeLayout) rootView, secDropCb, secDropTextView,
          secondDropRl);
    }
    // Only a failed lookup reaches here, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
