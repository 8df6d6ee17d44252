/*
 * Wraps the activity_select_account layout in an object whose final fields reference its account
 * list, its bind-other-account text and its title bar. Both inflate overloads end in bind, and
 * callers may also pass an already inflated root straight to bind. bind finds each required child
 * by id and builds an instance only when all of them are present. The instance holds nothing but
 * these view references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivitySelectAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountRw;

  @NonNull
  public final TextView bindOtherAccountTv;

  @NonNull
  public final TitleBarView titleBar;

  private ActivitySelectAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountRw, @NonNull TextView bindOtherAccountTv,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.accountRw = accountRw;
    this.bindOtherAccountTv = bindOtherAccountTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // gets the right view. A given parent still supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, and no
    // later views are checked. For example, if accountRw is found but bindOtherAccountTv is not,
    // the exception names bindOtherAccountTv.
    missingId: {
      id = R.id.accountRw;
      RecyclerView accountRw = ViewBindings.findChildViewById(rootView, id);
      if (accountRw == null) {
        break missingId;
      }

      id = R.id.bindOtherAccountTv;
      TextView bindOtherAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (bindOtherAccountTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a root of any other type fails this cast with
      // ClassCastException.
      return new ActivitySelectAccountBinding((ConstraintLayout) rootView, accountRw,
          bindOtherAccountTv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
