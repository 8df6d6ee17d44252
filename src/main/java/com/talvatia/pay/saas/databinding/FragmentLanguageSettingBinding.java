/*
 * Binds the two required children of fragment_language_setting, a RecyclerView and a Button under
 * a ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up
 * languageRw, then saveBtn, and builds the binding only if both exist; otherwise it throws, naming
 * the id that was missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageRw;

  @NonNull
  public final Button saveBtn;

  /**
   * Private; only bind calls it, after both lookups return non-null.
   */
  private FragmentLanguageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageRw, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.languageRw = languageRw;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_language_setting, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If a lookup fails, execution breaks here with id set to the id that failed, then reaches the
    // throw below.
    missingId: {
      id = R.id.languageRw;
      RecyclerView languageRw = ViewBindings.findChildViewById(rootView, id);
      if (languageRw == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentLanguageSettingBinding((ConstraintLayout) rootView, languageRw, saveBtn);
    }
    // getResourceName gives the package:id/name form, such as a message ending in id/saveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
