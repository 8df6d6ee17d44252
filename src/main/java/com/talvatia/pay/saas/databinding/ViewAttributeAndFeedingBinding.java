/*
 * Binds the view_attribute_and_feeding layout, a LinearLayout root with attribute, feeding and
 * auto-show rows, to typed fields. inflate creates the tree and delegates to bind. bind resolves
 * nine child views by id, including one Switch, and aborts at the first absent id. Only bind can
 * construct an instance, so all fields are non-null on any binding a caller holds.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewAttributeAndFeedingBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout arrtriMainRl;

  @NonNull
  public final TextView arrtriTlTv;

  @NonNull
  public final RelativeLayout autoShowLl;

  /**
   * The one stateful widget in this binding; its checked state lives in the view, not in the
   * binding.
   */
  @NonNull
  public final Switch autoShowSw;

  @NonNull
  public final TextView autoShowTitleTv;

  @NonNull
  public final RelativeLayout feedingRl;

  @NonNull
  public final TextView feedingSettingTv;

  @NonNull
  public final TextView feedingTlTv;

  @NonNull
  public final TextView propertiesSettingTv;

  /**
   * Kept private so every instance passes through the null checks in bind.
   */
  private ViewAttributeAndFeedingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout arrtriMainRl, @NonNull TextView arrtriTlTv,
      @NonNull RelativeLayout autoShowLl, @NonNull Switch autoShowSw,
      @NonNull TextView autoShowTitleTv, @NonNull RelativeLayout feedingRl,
      @NonNull TextView feedingSettingTv, @NonNull TextView feedingTlTv,
      @NonNull TextView propertiesSettingTv) {
    this.rootView = rootView;
    this.arrtriMainRl = arrtriMainRl;
    this.arrtriTlTv = arrtriTlTv;
    this.autoShowLl = autoShowLl;
    this.autoShowSw = autoShowSw;
    this.autoShowTitleTv = autoShowTitleTv;
    this.feedingRl = feedingRl;
    this.feedingSettingTv = feedingSettingTv;
    this.feedingTlTv = feedingTlTv;
    this.propertiesSettingTv = propertiesSettingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttributeAndFeedingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttributeAndFeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs in order to
    // search its children.
    View root = inflater.inflate(R.layout.view_attribute_and_feeding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttributeAndFeedingBinding bind(@NonNull View rootView) {
    // Last id attempted, read by the failure path to build the error message.
    int id;
    // Breaking out of this block means one view was not found; falling off its end cannot happen
    // because the block ends in a return.
    missingId: {
      id = R.id.arrtriMainRl;
      RelativeLayout arrtriMainRl = ViewBindings.findChildViewById(rootView, id);
      if (arrtriMainRl == null) {
        break missingId;
      }

      id = R.id.arrtriTlTv;
      TextView arrtriTlTv = ViewBindings.findChildViewById(rootView, id);
      if (arrtriTlTv == null) {
        break missingId;
      }

      id = R.id.autoShowLl;
      RelativeLayout autoShowLl = ViewBindings.findChildViewById(rootView, id);
      if (autoShowLl == null) {
        break missingId;
      }

      id = R.id.autoShowSw;
      Switch autoShowSw = ViewBindings.findChildViewById(rootView, id);
      if (autoShowSw == null) {
        break missingId;
      }

      id = R.id.autoShowTitleTv;
      TextView autoShowTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (autoShowTitleTv == null) {
        break missingId;
      }

      id = R.id.feedingRl;
      RelativeLayout feedingRl = ViewBindings.findChildViewById(rootView, id);
      if (feedingRl == null) {
        break missingId;
      }

      // Looked up by an underscore id while the field is camel case, so the layout id and the
      // field name differ.
      id = R.id.feeding_setting_tv;
      TextView feedingSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (feedingSettingTv == null) {
        break missingId;
      }

      id = R.id.feedingTlTv;
      TextView feedingTlTv = ViewBindings.findChildViewById(rootView, id);
      if (feedingTlTv == null) {
        break missingId;
      }

      // Another underscore id bound to a camel-case field.
      id = R.id.properties_setting_tv;
      TextView propertiesSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (propertiesSettingTv == null) {
        break missingId;
      }

      // The LinearLayout cast fails with a ClassCastException if the layout root is of another
      // type.
      return new ViewAttributeAndFeedingBinding((LinearLayout) rootView, arrtriMainRl,
          arrtriTlTv, autoShowLl, autoShowSw, autoShowTitleTv, feedingRl, feedingSettingTv,
          feedingTlTv, propertiesSettingTv);
    }
    // Resolves the numeric id to its name so the message points at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException so that no binding with missing views is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
