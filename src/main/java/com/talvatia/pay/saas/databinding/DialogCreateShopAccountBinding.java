/*
 * Keeps typed references to the views of the dialog_create_shop_account layout so callers avoid
 * repeated lookups. Both inflate overloads end in bind, and a caller holding an already inflated
 * view can call bind directly. bind looks up ten child views by resource id and builds the object
 * only when every one is found. Otherwise it throws, naming the first id it could not find. The
 * root and all child fields are final and set once, in the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogCreateShopAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, and callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView hint1Tv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView pwdTv;

  @NonNull
  public final FrameLayout qrCodeFl;

  @NonNull
  public final TextView saveToPhoneBtn;

  @NonNull
  public final LinearLayout saveView;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which has already rejected any null argument.
   */
  private DialogCreateShopAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTv, @NonNull ImageButton closeBtn, @NonNull TextView hint1Tv,
      @NonNull TextView hintTv, @NonNull TextView pwdTv, @NonNull FrameLayout qrCodeFl,
      @NonNull TextView saveToPhoneBtn, @NonNull LinearLayout saveView,
      @NonNull TextView shopNameTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.closeBtn = closeBtn;
    this.hint1Tv = hint1Tv;
    this.hintTv = hintTv;
    this.pwdTv = pwdTv;
    this.qrCodeFl = qrCodeFl;
    this.saveToPhoneBtn = saveToPhoneBtn;
    this.saveView = saveView;
    this.shopNameTv = shopNameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateShopAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateShopAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then adds the root by hand. A non-null
    // parent still supplies layout params. With attachToParent true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_create_shop_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateShopAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id name. id always holds the last id tried, so a break
    // leaves it naming the first missing view. For example, with closeBtn and titleTv both absent,
    // id ends as R.id.closeBtn.
    missingId: {
      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.hint1Tv;
      TextView hint1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint1Tv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.pwdTv;
      TextView pwdTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdTv == null) {
        break missingId;
      }

      id = R.id.qrCodeFl;
      FrameLayout qrCodeFl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFl == null) {
        break missingId;
      }

      id = R.id.saveToPhoneBtn;
      TextView saveToPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveToPhoneBtn == null) {
        break missingId;
      }

      id = R.id.saveView;
      LinearLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogCreateShopAccountBinding((ConstraintLayout) rootView, accountTv, closeBtn,
          hint1Tv, hintTv, pwdTv, qrCodeFl, saveToPhoneBtn, saveView, shopNameTv, titleTv);
    }
    // Turns the numeric id into its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
