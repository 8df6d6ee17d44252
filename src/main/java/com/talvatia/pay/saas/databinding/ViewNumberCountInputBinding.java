/*
 * Binds the view_number_count_input layout: an EditText and three TextViews inside a LinearLayout
 * root, which is also exposed as numberCountInputLl. inflate creates the tree and hands it to
 * bind. bind resolves the four children and throws on the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * @noinspection ALL
 */
public final class ViewNumberCountInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView befourTv;

  @NonNull
  public final EditText countEt;

  /**
   * Same object as rootView, assigned from a cast of the root in bind.
   */
  @NonNull
  public final LinearLayout numberCountInputLl;

  @NonNull
  public final TextView removeCountTv;

  private ViewNumberCountInputBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull TextView befourTv, @NonNull EditText countEt,
      @NonNull LinearLayout numberCountInputLl, @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.befourTv = befourTv;
    this.countEt = countEt;
    this.numberCountInputLl = numberCountInputLl;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberCountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberCountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false for the inflater, so the parent only provides layout params. The explicit
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_number_count_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberCountInputBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out with its id.
    int id;
    // Lookup order is addCountTv, befourTv, countEt, removeCountTv. The root cast sits between
    // countEt and removeCountTv but does not change id, so a break after it still reports
    // removeCountTv.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.befourTv;
      TextView befourTv = ViewBindings.findChildViewById(rootView, id);
      if (befourTv == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root's own reference is bound by
      // a cast. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout numberCountInputLl = (LinearLayout) rootView;

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      return new ViewNumberCountInputBinding((LinearLayout) rootView, addCountTv, befourTv, countEt,
          numberCountInputLl, removeCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
