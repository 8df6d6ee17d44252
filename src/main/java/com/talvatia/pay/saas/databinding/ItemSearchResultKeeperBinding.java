/*
 * Binds the item_search_result_keeper layout, a LinearLayout row with an icon, a function name, a
 * menu description, an open state text, two action texts and a btnLl layout, to typed fields. The
 * inflate overloads produce the root view and hand it to bind, which resolves seven children by id
 * one after another. The binding is built only when every lookup succeeds. The first miss ends the
 * search and becomes an exception naming that id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSearchResultKeeperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView actionBtn2;

  /**
   * btnLl is looked up on its own rather than derived from the action texts, so the binding
   * records nothing about how these views are nested.
   */
  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final TextView funcNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView menuDescTv;

  @NonNull
  public final TextView openStateTv;

  private ItemSearchResultKeeperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBtn, @NonNull TextView actionBtn2, @NonNull LinearLayout btnLl,
      @NonNull TextView funcNameTv, @NonNull ImageView iconIv, @NonNull TextView menuDescTv,
      @NonNull TextView openStateTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionBtn2 = actionBtn2;
    this.btnLl = btnLl;
    this.funcNameTv = funcNameTv;
    this.iconIv = iconIv;
    this.menuDescTv = menuDescTv;
    this.openStateTv = openStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultKeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultKeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the next step, and only
    // when asked, which is why a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.item_search_result_keeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultKeeperBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, with btnLl and iconIv both absent, id stops at R.id.btnLl and the message names
    // btnLl.
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.actionBtn2;
      TextView actionBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn2 == null) {
        break missingId;
      }

      id = R.id.btnLl;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.funcNameTv;
      TextView funcNameTv = ViewBindings.findChildViewById(rootView, id);
      if (funcNameTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.menuDescTv;
      TextView menuDescTv = ViewBindings.findChildViewById(rootView, id);
      if (menuDescTv == null) {
        break missingId;
      }

      id = R.id.openStateTv;
      TextView openStateTv = ViewBindings.findChildViewById(rootView, id);
      if (openStateTv == null) {
        break missingId;
      }

      // All seven locals are non-null at this point. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemSearchResultKeeperBinding((LinearLayout) rootView, actionBtn, actionBtn2,
          btnLl, funcNameTv, iconIv, menuDescTv, openStateTv);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
