/*
 * Binds the prome selection row, a RelativeLayout holding a selection image view and a text view.
 * The inflate overloads build the view and pass it to bind, which looks up selectIv and then
 * txtTv. bind throws on the first one missing, so every binding it returns has both fields set.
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

public final class ItemSelectPromeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView txtTv;

  private ItemSelectPromeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectIv,
      @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.selectIv = selectIv;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPromeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no container, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPromeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the result is the inflated root, then attaches it manually; a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_select_prome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPromeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.txtTv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; another root type throws ClassCastException.
      return new ItemSelectPromeBinding((RelativeLayout) rootView, selectIv, txtTv);
    }
    // If selectIv is missing, id is R.id.selectIv here and txtTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
