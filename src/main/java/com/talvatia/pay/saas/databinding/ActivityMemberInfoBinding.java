/*
 * Binds the activity_member_info layout, a LinearLayout root with a MemberInfoUView and a
 * TitleBarView, to typed fields. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up both children by id and either returns a holder pointing at them or throws,
 * naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityMemberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MemberInfoUView memberInfoView;

  @NonNull
  public final TitleBarView titleBaseView;

  private ActivityMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MemberInfoUView memberInfoView, @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.memberInfoView = memberInfoView;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so whoever
    // adds the root later supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_info, parent, false);
    // Attaching happens here, after inflating with attachToRoot false, so an attachToParent of
    // true needs a non-null parent or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.memberInfoView;
      MemberInfoUView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, else ClassCastException.
      return new ActivityMemberInfoBinding((LinearLayout) rootView, memberInfoView, titleBaseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
