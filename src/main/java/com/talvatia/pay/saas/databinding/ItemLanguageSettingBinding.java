/*
 * Binds the item_language_setting layout, a ConstraintLayout row with an ImageView and a TextView.
 * The inflate overloads create the view tree and hand it to bind. bind looks up iv_language_select
 * and then tv_language_name, and throws at the first one that is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLanguageSelect;

  @NonNull
  public final TextView tvLanguageName;

  private ItemLanguageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLanguageSelect, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivLanguageSelect = ivLanguageSelect;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation rather than inside the inflater, so the inflater returns
    // the layout's own root rather than the parent, and that root is what bind receives.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_language_select is missing, id stays at this value and tv_language_name is never
      // looked up, so the error names the image view.
      id = R.id.iv_language_select;
      ImageView ivLanguageSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageSelect == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown even though both children were found.
      return new ItemLanguageSettingBinding((ConstraintLayout) rootView, ivLanguageSelect,
          tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
