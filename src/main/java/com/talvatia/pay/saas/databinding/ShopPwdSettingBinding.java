/*
 * Gives typed access to the shop_pwd_setting layout, a FrameLayout root holding an EditText and a
 * TextView. inflate creates the view and calls bind. bind looks up both ids in order and builds
 * the binding only when both are found; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ShopPwdSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as EditText, so a view of another class with this id fails at the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView permissionTv;

  private ShopPwdSettingBinding(@NonNull FrameLayout rootView, @NonNull EditText passwordEt,
      @NonNull TextView permissionTv) {
    this.rootView = rootView;
    this.passwordEt = passwordEt;
    this.permissionTv = permissionTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopPwdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopPwdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shop_pwd_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopPwdSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If passwordEt is missing, id stays R.id.passwordEt and permissionTv is never looked up, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.permissionTv;
      TextView permissionTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionTv == null) {
        break missingId;
      }

      return new ShopPwdSettingBinding((FrameLayout) rootView, passwordEt, permissionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
