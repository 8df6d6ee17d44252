/*
 * Gives typed, non-null handles to five views of the layout_casiher_auto_complete_setting layout,
 * whose root is a FrameLayout. Both inflate overloads build the view tree and pass it to bind,
 * which finds each required descendant by id and only then calls the private constructor. bind can
 * also be used on a tree that was inflated elsewhere. All fields are final, so a binding always
 * refers to the one tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutCasiherAutoCompleteSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup comleteRg;

  @NonNull
  public final TextView delayTStrTv;

  @NonNull
  public final EditText delayTimeEt;

  @NonNull
  public final RadioButton delayTimeRb;

  @NonNull
  public final RadioButton immediatelyRb;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private LayoutCasiherAutoCompleteSettingBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup comleteRg, @NonNull TextView delayTStrTv,
      @NonNull EditText delayTimeEt, @NonNull RadioButton delayTimeRb,
      @NonNull RadioButton immediatelyRb) {
    this.rootView = rootView;
    this.comleteRg = comleteRg;
    this.delayTStrTv = delayTStrTv;
    this.delayTimeEt = delayTimeEt;
    this.delayTimeRb = delayTimeRb;
    this.immediatelyRb = immediatelyRb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCasiherAutoCompleteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCasiherAutoCompleteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when a parent is given, so the parent only supplies layout
    // params and the returned root stays this layout's own FrameLayout, which bind needs.
    View root = inflater.inflate(R.layout.layout_casiher_auto_complete_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCasiherAutoCompleteSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // this order. For example, if delayTimeEt is absent, id is R.id.delayTimeEt and the later
    // views are not checked.
    missingId: {
      id = R.id.comleteRg;
      RadioGroup comleteRg = ViewBindings.findChildViewById(rootView, id);
      if (comleteRg == null) {
        break missingId;
      }

      id = R.id.delayTStrTv;
      TextView delayTStrTv = ViewBindings.findChildViewById(rootView, id);
      if (delayTStrTv == null) {
        break missingId;
      }

      id = R.id.delayTimeEt;
      EditText delayTimeEt = ViewBindings.findChildViewById(rootView, id);
      if (delayTimeEt == null) {
        break missingId;
      }

      id = R.id.delayTimeRb;
      RadioButton delayTimeRb = ViewBindings.findChildViewById(rootView, id);
      if (delayTimeRb == null) {
        break missingId;
      }

      id = R.id.immediatelyRb;
      RadioButton immediatelyRb = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyRb == null) {
        break missingId;
      }

      return new LayoutCasiherAutoCompleteSettingBinding((FrameLayout) rootView, comleteRg,
          delayTStrTv, delayTimeEt, delayTimeRb, immediatelyRb);
    }
    // Turns the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
