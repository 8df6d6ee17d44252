/*
 * Binds the fragment_spec_off_on_batch_setting layout: a ConstraintLayout root with a plain View
 * named bView, cancel and submit TextViews and a SpecOffOnSettingView. Inflating hands the root to
 * bind, which looks up the four views in order and either returns a binding holding all of them or
 * throws for the first absent one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SpecOffOnSettingView;

public final class FragmentSpecOffOnBatchSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view type with this ID and callers get only View
   * methods through it.
   */
  @NonNull
  public final View bView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final SpecOffOnSettingView offOnView;

  @NonNull
  public final TextView sumbitTv;

  private FragmentSpecOffOnBatchSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bView, @NonNull TextView cancelTv, @NonNull SpecOffOnSettingView offOnView,
      @NonNull TextView sumbitTv) {
    this.rootView = rootView;
    this.bView = bView;
    this.cancelTv = cancelTv;
    this.offOnView = offOnView;
    this.sumbitTv = sumbitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecOffOnBatchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static FragmentSpecOffOnBatchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spec_off_on_batch_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecOffOnBatchSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and read only after a break, so the exception names the view
    // that failed; with bView and cancelTv found but offOnView absent, the message ends in
    // id/offOnView.
    missingId: {
      id = R.id.bView;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.offOnView;
      SpecOffOnSettingView offOnView = ViewBindings.findChildViewById(rootView, id);
      if (offOnView == null) {
        break missingId;
      }

      id = R.id.sumbitTv;
      TextView sumbitTv = ViewBindings.findChildViewById(rootView, id);
      if (sumbitTv == null) {
        break missingId;
      }

      return new FragmentSpecOffOnBatchSettingBinding((ConstraintLayout) rootView, bView, cancelTv,
          offOnView, sumbitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
